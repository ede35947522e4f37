// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager); the real library is not served here.
package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

/**
 * Lets an app swap a request's base URL by domain name at run time. The app registers no domain and
 * marks no request with one, so every request keeps the base URL Retrofit was built with: with()
 * hands the builder back as it is.
 */
public class RetrofitUrlManager {

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
