package cn.dorrivio.vod.utils

import cn.dorrivio.vod.bean.AppConfigBean
import cn.dorrivio.vod.bean.StartBean
import cn.dorrivio.vod.entity.AdvEntity
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

class MMkvUtils private constructor() {
    private val mmkv = MMKV.defaultMMKV()
    private val gson = Gson()

    fun getDomain(): String? = mmkv.decodeString("domain")

    fun saveDomain(domain: String) {
        mmkv.encode("domain", domain)
    }

    fun saveAppConfig(appConfigBean: AppConfigBean) = save("app_config", appConfigBean)

    fun saveAppConfigAd(appConfigBean: AppConfigBean) = save("app_config_ad", appConfigBean)

    fun saveStartBean(startBean: StartBean) = save("start_bean", startBean)

    fun loadStartBean(default: String): StartBean? =
        gson.fromJson(mmkv.decodeString("start_bean", default), StartBean::class.java)

    fun saveSearchHot(searchHot: List<String>?) = save("search_hot", searchHot)

    fun saveAdvEntity(advEntity: AdvEntity) = save("adv_entity", advEntity)

    private fun save(key: String, value: Any?) {
        mmkv.encode(key, gson.toJson(value))
    }

    companion object {
        fun Builds() = MMkvUtils()
    }
}
