package cn.dorrivio.vod.netservice;

import cn.dorrivio.vod.bean.BaseResult;
import cn.dorrivio.vod.bean.StartBean;
import io.reactivex.Observable;
import retrofit2.http.GET;

public interface StartService {
    @GET("start.json")
    Observable<BaseResult<StartBean>> getStartBean();
}
