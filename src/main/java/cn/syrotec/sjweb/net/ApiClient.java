/*
 * Builds one shared Retrofit client from the api_url resource, with Gson conversion and RxJava2
 * adapters, and runs each request on an IO thread while delivering results to its observer on the
 * Android main thread. Boot picture and version responses are unwrapped from their Entity envelope
 * to the data payload; the download statistic keeps the whole Entity.
 */
package cn.syrotec.sjweb.net;

import android.content.Context;

import cn.syrotec.sjweb.entity.Entity;
import cn.syrotec.sjweb.entity.Version;
import cn.syrotec.sjweb.entity.Welcome;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static ApiClient apiClient;
    private Retrofit retrofit;

    private static String API_URL;//请求URL

    private ApiService service;

    private ApiClient(Context context){
        initRetrofit(context);
    }



    private void initRetrofit(Context context){

        API_URL = context.getResources().getString(cn.syrotec.sjweb.R.string.api_url);
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(API_URL)
                .build();
        service = retrofit.create(ApiService.class);
    }


    /**
     * Synchronized so two threads calling first cannot build two clients; the context is only read
     * on the first call and ignored afterwards.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (apiClient == null) {
            apiClient = new ApiClient(context);
        }
        return apiClient;
    }

    /**
     * Gives another service interface sharing the same base URL, converter and call adapter.
     */
    public <T> T createReq(Class<T> reqServer) {
        return retrofit.create(reqServer);
    }


    /**
     * 统一线程处理
     */
    private <T> void subscribeOnobserveOn(Observable o, Observer<T> s) {
        // Request work happens on the IO scheduler, so observers can update UI directly in their
        // callbacks.
        o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /*获取管理启动页*/
    public void getBootPic(String apikey,ResultObserver<Welcome> o){
        subscribeOnobserveOn(service.getBootPic(apikey).map(new ResultFunction<Welcome>()),o);
    }

    /*获取版本信息*/
    public void getVersion(String apikey,ResultObserver<Version> o){
        subscribeOnobserveOn(service.getVersion(apikey).map(new ResultFunction<Version>()),o);
    }


    /*下载统计*/
    public void setDownPv(String cpl,String cpt,String pl,String ti,String au,ResultObserver<Entity> o){
        // No mapping here, so the observer receives the full Entity rather than its data.
        subscribeOnobserveOn(service.setDownPv(cpl,cpt,pl,ti,au),o);
    }

    /**
     * Strips the Entity wrapper so observers get only the payload.
     */
    private class ResultFunction<T> implements Function<Entity<T>,T> {//映射转换函数
        @Override
        public T apply(Entity<T> ts) throws Exception {
            return  ts.getData();
        }
    }





}
