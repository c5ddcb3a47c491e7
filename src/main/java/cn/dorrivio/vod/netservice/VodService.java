package cn.dorrivio.vod.netservice;

import cn.dorrivio.vod.bean.AppConfigBean;
import cn.dorrivio.vod.entity.AdvEntity;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface VodService {
    @GET("play_ad_{type}.json")
    Observable<AppConfigBean> getPlayAd(@Path("type") String type);

    @GET("adv.json")
    Observable<AdvEntity> getAdv();
}
