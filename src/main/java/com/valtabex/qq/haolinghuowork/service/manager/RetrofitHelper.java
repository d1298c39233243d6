/*
 * Builds one shared Retrofit client and hands out the RetrofitService that Retrofit generates from
 * it. An OkHttp interceptor sits in front of every call and copies the saved token into a request
 * header before the request goes out. Responses are parsed with Gson and can be returned as
 * RxJava2 types. Callers reach the service only through getInstance, which builds everything on
 * the first call and returns the same helper afterwards.
 */
package com.valtabex.qq.haolinghuowork.service.manager;

import android.content.Context;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit单例：服务器地址取自字符串资源base_url，每个请求都在请求头token里带上登录保存的token
 */
public class RetrofitHelper {
    /**
     * Process-wide single instance; stays null until the first getInstance call and is never
     * cleared here.
     */
    private static RetrofitHelper instance;
    /**
     * Built once in the constructor, so every caller of getService shares this one proxy and its
     * client.
     */
    private RetrofitService mRetrofitService;

    private RetrofitHelper(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        //每次请求时重新读取，登录之后马上生效
                        String token = MyApplication.getSharedreferences().getString("token", "");
                        // header() replaces any token header the caller already set instead of
                        // adding a second one.
                        Request request = chain.request().newBuilder()
                                .header("token", token)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        // The base URL is read once, when the helper is first built, so a later change to the
        // resource is not picked up by the existing instance.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getApplicationContext().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mRetrofitService = retrofit.create(RetrofitService.class);
    }

    /**
     * synchronized so that two threads calling at the same moment cannot each build a helper. Only
     * the first call's context is used, through its application context; context arguments on
     * later calls are ignored.
     */
    public static synchronized RetrofitHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitHelper(context);
        }
        return instance;
    }

    public RetrofitService getService() {
        return mRetrofitService;
    }
}
