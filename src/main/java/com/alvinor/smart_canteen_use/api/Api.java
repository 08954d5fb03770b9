/*
 * Builds one shared Retrofit client; callers reach its endpoints through getInstance().service,
 * where the first call creates the client and every later call reuses it.
 */
package com.alvinor.smart_canteen_use.api;

import android.content.Context;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.jiarui.base.bases.BaseApplication;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

// The canteen server: base URL from R.string.base_url, the saved login token sent as header "token".
public class Api {

    private static Api instance;

    public final ApiService service;

    /**
     * The interceptor reads the token on each request rather than once here, so a token saved
     * after login applies without rebuilding the client; with none saved the header goes out
     * empty.
     */
    private Api() {
        Context context = BaseApplication.getAppContext();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", SharedPreferencesUtil.get(BaseApplication.getAppContext(), LoginModel.LOGINTOKEN, ""))
                        .build()))
                .build();
        service = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized stops two threads from each building a client on first use.
     */
    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }
}
