/*
 * Declares three Retrofit GET endpoints, each returning an RxJava Observable of the wrapped
 * response, with every argument sent as a URL query parameter under its annotated key.
 */
package cn.syrotec.sjweb.net;

import cn.syrotec.sjweb.entity.Entity;
import cn.syrotec.sjweb.entity.Version;
import cn.syrotec.sjweb.entity.Welcome;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    @GET("bootpic")
    Observable<Entity<Welcome>> getBootPic(@Query("apikey") String apikey);

    @GET("version")
    Observable<Entity<Version>> getVersion(@Query("apikey") String apikey);

    /**
     * Uses the raw Entity type, so only the code is typed here.
     */
    @GET("downpv")
    Observable<Entity> setDownPv(@Query("cpl") String cpl, @Query("cpt") String cpt, @Query("pl") String pl,
            @Query("ti") String ti, @Query("au") String au);
}
