/*
 * Builds the Retrofit ApiService instances that HttpUtils calls. getService rebuilds its Retrofit
 * on every call so the base URL follows the stored user, while getServices builds one instance
 * with a fixed "FF/" path and reuses it. Both read the server root from the rfjh.server system
 * property.
 */
package com.ixvafen.rfjh.network;

import android.util.Log;

import com.squareup.okhttp.OkHttpClient;
import com.ixvafen.rfjh.utils.UserUtil;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class Net {
    private static OkHttpClient client = new OkHttpClient();
    private static OkHttpClient clients = new OkHttpClient();
    public static Retrofit retrofit;
    public static Retrofit retrofits;


    public static ApiService getService() {//网络请求设置超时时间
        // The long timeouts are set again on every call, and only on client; clients keeps the
        // OkHttp defaults.
        client.setReadTimeout(20, TimeUnit.MINUTES);
        client.setWriteTimeout(30, TimeUnit.MINUTES);
        Log.e("TAG", UserUtil.getUser() == null || UserUtil.getUser().xiangmu.equals("cang")? "==============北京仓":"============郑州仓");
        // If there is no stored user, or the user's xiangmu equals "cang", the URL is root +
        // "FF/"; any other xiangmu gives root + "cangs/FF/".
        retrofit = new Retrofit.Builder()
                .baseUrl(UserUtil.getUser() == null || UserUtil.getUser().xiangmu.equals("cang")?
                        System.getProperty("rfjh.server", "http://203.0.113.10/") + "FF/":
                        System.getProperty("rfjh.server", "http://203.0.113.10/") + "cangs/FF/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }
    public static ApiService getServices() {
        // Built only on the first call, so later calls keep the same base URL even after the user
        // changes.
        if (retrofits == null) {
            retrofits = new Retrofit.Builder()
                    .baseUrl(System.getProperty("rfjh.server", "http://203.0.113.10/") + "FF/")
                    .client(clients)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofits.create(ApiService.class);
    }
}
