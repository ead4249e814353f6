// Stand-in for com.ashokvarma.android:gander (GanderInterceptor), an on-device HTTP inspector that
// is not served here. It passes every call through unchanged and records nothing.
package com.ashokvarma.gander;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class GanderInterceptor implements Interceptor {

    public enum Period { ONE_HOUR, ONE_DAY, ONE_WEEK, FOREVER }

    public GanderInterceptor(Context context) {
    }

    public GanderInterceptor showNotification(boolean sticky) {
        return this;
    }

    public GanderInterceptor maxContentLength(long max) {
        return this;
    }

    public GanderInterceptor retainDataFor(Period period) {
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
