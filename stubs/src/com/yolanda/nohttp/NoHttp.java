// Stand-in for the NoHttp 1.0 library: only the members this app calls. Requests really go over
// HTTP (HttpURLConnection) on worker threads; replies are delivered on the main thread.
package com.yolanda.nohttp;

import android.app.Application;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

public class NoHttp {

    /**
     * Does nothing here, whereas NoHttp itself keeps the application for its later requests.
     */
    public static void initialize(Application application) {
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<>(url, method);
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }
}
