/*
 * Rebuilds each outgoing request with session, token, client type, location and version headers.
 * The stored values are read from SpUtils on every call, so an update applies to the next request.
 */
package app.http;

import app.util.SpUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用来设置header
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("Cookie", SpUtils.getString("cookie"));
        builder.addHeader("token", SpUtils.getString("token"));
        builder.addHeader("clientType", "android");
        // Latitude and longitude come from the keys "Latitude" and "Longitude"; appending "" turns
        // a null value into the text "null".
        builder.addHeader("Latitude",SpUtils.getString("Latitude")+"");
        builder.addHeader("longitude",SpUtils.getString("Longitude")+"");
        builder.addHeader("version", "2.0.1");
        return chain.proceed(builder.build());
    }
}
