// Stand-in for the NoHttp 1.0 library: runs requests on worker threads and answers on the main thread.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {

    private final ExecutorService workers = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "NoHttp");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Requests whose callbacks have not run yet, in every queue. */
    public static final AtomicInteger IN_FLIGHT = new AtomicInteger();

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        IN_FLIGHT.incrementAndGet();
        listener.onStart(what);
        workers.execute(() -> {
            long start = System.currentTimeMillis();
            try {
                final Response<T> response = new Response<>(request.perform());
                main.post(() -> {
                    try {
                        listener.onSucceed(what, response);
                        listener.onFinish(what);
                    } finally {
                        IN_FLIGHT.decrementAndGet();
                    }
                });
            } catch (final Exception e) {
                final long millis = System.currentTimeMillis() - start;
                main.post(() -> {
                    try {
                        // Tag is always null and response code always -1 here, whereas NoHttp
                        // passes the request's tag and the server's status code.
                        listener.onFailed(what, request.url(), null, e, -1, millis);
                        listener.onFinish(what);
                    } finally {
                        IN_FLIGHT.decrementAndGet();
                    }
                });
            }
        });
    }
}
