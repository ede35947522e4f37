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
        Request.Builder builder = chain.request().f();
        builder.a("Cookie", SpUtils.getString("cookie"));
        builder.a("token", SpUtils.getString("token"));
        builder.a("clientType", "android");
        // Appending "" means a null stored value goes out as the text "null".
        builder.a("Latitude",SpUtils.getString("Latitude")+"");
        builder.a("longitude",SpUtils.getString("Longitude")+"");
        // This is a fixed string and does not change with the app build.
        builder.a("version", "2.0.1");
        return chain.proceed(builder.a());
    }
}
