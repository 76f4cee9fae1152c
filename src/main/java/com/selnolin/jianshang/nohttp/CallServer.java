package com.selnolin.jianshang.nohttp;

import android.app.Activity;
import android.content.Context;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

/**
 * The one request queue of the app.
 */
public class CallServer {

    private static CallServer instance;
    private final RequestQueue queue = NoHttp.newRequestQueue();

    public static synchronized CallServer getRequestInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    /**
     * @param isLoading shows the loading dialog while the request runs (only for an Activity)
     */
    public <T> void add(Context context, Request<T> request, HttpListener<T> callback, boolean isLoading) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        queue.add(0, request, new HttpResponseListener<>(activity, request, callback, false, isLoading));
    }
}
