/*
 * Owns the app's single request queue, created lazily, and sends each request through a response
 * listener bound to the calling screen and an optional loading dialog. sign adds the
 * authentication fields for a logged-in call, so callers build a request, sign it, then add it
 * here.
 */
package com.selnolin.jianshang.nohttp;

import android.app.Activity;
import android.content.Context;

import com.selnolin.jianshang.DESUtils.JiaMiUtils;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

import java.util.Date;

/**
 * The one request queue of the app.
 */
public class CallServer {

    private static CallServer instance;
    private final RequestQueue queue = NoHttp.newRequestQueue();

    /**
     * synchronized so two threads racing on the first call cannot create two queues.
     */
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
        // A context that is not an Activity, such as the Application, yields null, so no dialog
        // can be attached.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        // Every call passes the same 0 as the first argument, so responses are told apart by their
        // listener, not by that number.
        queue.add(0, request, new HttpResponseListener<>(activity, request, callback, false, isLoading));
    }

    /** Signs a request for the logged-in user: the token and the timestamp of one clock reading. */
    public static void sign(Context context, Request<?> request) {
        // A single clock reading in whole seconds feeds both fields, so the hashed timestamp and
        // the sent one always match; for example, 1234567 ms becomes "1234".
        long time = new Date().getTime() / 1000;
        request.add("token", JiaMiUtils.getkey(time + "", PreferencesUtils.getString(context, "key")));
        request.add("timestamp", time + "");
    }
}
