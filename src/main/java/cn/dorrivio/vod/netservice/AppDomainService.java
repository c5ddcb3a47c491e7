package cn.dorrivio.vod.netservice;

import cn.dorrivio.vod.bean.DomainConfig;
import io.reactivex.Observable;
import retrofit2.http.GET;

public interface AppDomainService {
    @GET("domain.json")
    Observable<DomainConfig> getDomain();
}
