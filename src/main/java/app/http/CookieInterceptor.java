/*
 * Lets each request through, then copies the JSESSIONID pair from any Set-Cookie response header
 * into SpUtils under "cookie", which HeaderInterceptor sends back on later requests.
 */
package app.http;

import app.util.SpUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 用来存储cookie
 */

public class CookieInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        StringBuilder sb = new StringBuilder();
        if (!response.headers("Set-Cookie").isEmpty()) {
            for (String header: response.headers("Set-Cookie")) {
                sb.append(header);
                if (header.contains("JSESSIONID")) {
                    // Cuts from the name to the next semicolon, or to the end if there is none:
                    // "JSESSIONID=ab; Path=/" stores "JSESSIONID=ab", and a later matching header
                    // overwrites an earlier one.
                    int start = header.indexOf("JSESSIONID");
                    int end = header.indexOf(";", start);
                    SpUtils.putString("cookie", end == -1 ? header.substring(start) : header.substring(start, end));
                }
            }
        }
        return response;
    }
}
