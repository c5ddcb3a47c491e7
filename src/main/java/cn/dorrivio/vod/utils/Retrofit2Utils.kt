package cn.dorrivio.vod.utils

import cn.dorrivio.vod.ApiConfig
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object Retrofit2Utils {
    private lateinit var mGsonRetrofit: Retrofit

    @JvmStatic
    fun initMGsonRetrofit() {
        mGsonRetrofit = gsonRetrofit(ApiConfig.BASE_URL)
    }

    fun <T> createByGson(service: Class<T>): T = mGsonRetrofit.create(service)

    /** Null when [baseUrl] can't be a base URL. */
    fun <T> createByGson(service: Class<T>, baseUrl: String): T? = try {
        gsonRetrofit(baseUrl).create(service)
    } catch (e: IllegalArgumentException) {
        null
    }

    private fun gsonRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
