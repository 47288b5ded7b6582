/*
 * HTTP interceptor that honours server Retry-After hints per URL through the ApiClient's shared
 * retryAfterMap, which maps a URL string to a deadline in epoch milliseconds. Before forwarding a
 * request, it answers a URL whose deadline is at least a whole second away with a local 500
 * response and skips the network; a passed deadline is removed. After forwarding, a 429, 500, 502
 * or 503 reply with a positive numeric Retry-After header records a new deadline.
 */
package com.vungle.warren;

import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class RetryAfterInterceptor implements se.s_2 {
    public final ApiClient apiClient;

    public RetryAfterInterceptor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override // se.s_2
    public final se.c0_2 a(we.f_2 interceptorChain) {
        se.z_2 request = interceptorChain.e;
        String urlString = request.a.e();
        ApiClient apiClient = this.apiClient;
        Long l = (Long) apiClient.retryAfterMap.get(urlString);
        ConcurrentHashMap concurrentHashMap = apiClient.retryAfterMap;
        if (l != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Truncates the remaining wait to whole seconds: a deadline 2,500 ms away gives 2,
            // while 800 ms gives 0 and lets the request go out.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(l.longValue() - currentTimeMillis);
            if (seconds > 0) {
                se.b0_2 responseBuilder = new se.b0_2();
                responseBuilder.a = request;
                // The local reply carries the remaining seconds in its own Retry-After header, so
                // callers see how long to wait.
                responseBuilder.f.a("Retry-After", String.valueOf(seconds));
                responseBuilder.c = 500;
                responseBuilder.b = se.w_2.HTTP_1_1;
                se.t_2 mediaType = null;
                responseBuilder.d = "Server is busy";
                Charset UTF_8 = StandardCharsets.UTF_8;
                try {
                    mediaType = se.t_2.a("application/json; charset=utf-8");
                } catch (IllegalArgumentException unused) {
                }
                if (mediaType != null) {
                    try {
                        String str = mediaType.b;
                        UTF_8 = str != null ? Charset.forName(str) : null;
                    } catch (IllegalArgumentException unused2) {
                        UTF_8 = null;
                    }
                    // If the media type has no charset or an unusable one, the body is encoded as
                    // UTF-8 and charset=utf-8 is appended to the type.
                    if (UTF_8 == null) {
                        UTF_8 = StandardCharsets.UTF_8;
                        try {
                            mediaType = se.t_2.a(mediaType + "; charset=utf-8");
                        } catch (IllegalArgumentException unused3) {
                            mediaType = null;
                        }
                    }
                }
                cf.f_2 buffer = new cf.f_2();
                // Encodes all 23 characters of the JSON error body, which is the string's full
                // length.
                buffer.j0("{\"Error\":\"Retry-After\"}", 0, 23, UTF_8);
                responseBuilder.g = new se.d0_2(mediaType, buffer.b, buffer);
                return responseBuilder.a();
            }
            // The deadline has passed or is under a second away, so the entry is dropped and later
            // requests skip this check.
            concurrentHashMap.remove(urlString);
        }
        se.c0_2 proceed = interceptorChain.a(request);
        int i = proceed.c;
        if (i == 429 || i == 500 || i == 502 || i == 503) {
            String str2 = proceed.f.c("Retry-After");
            if (!TextUtils.isEmpty(str2)) {
                try {
                    long parseLong = Long.parseLong(str2);
                    if (parseLong > 0) {
                        // The header value is in seconds, so 30 stores the current time plus
                        // 30,000 ms; zero or negative values store nothing.
                        concurrentHashMap.put(urlString, Long.valueOf((parseLong * 1000) + System.currentTimeMillis()));
                    }
                } catch (NumberFormatException unused4) {
                    // A non-numeric header, such as an HTTP date, is only logged, and the real
                    // response is still returned unchanged.
                    Log.d("com.vungle.warren.x1", "Retry-After value is not an valid value");
                }
            }
        }
        return proceed;
    }
}
