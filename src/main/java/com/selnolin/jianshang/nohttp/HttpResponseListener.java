/*
 * Bridges NoHttp's OnResponseListener to the app's HttpListener and can show a progress dialog
 * between onStart and onFinish. The dialog is built once in the constructor, only when a context
 * is given and isLoading is true. It is always made non-cancelable. onStart and onFinish each
 * check that the dialog exists and that the activity is not finishing before showing or dismissing
 * it. Success and failure calls are forwarded unchanged to the callback when one was supplied.
 */
package com.selnolin.jianshang.nohttp;

import android.app.Activity;

import cn.jianshang.user.R;

import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

/**
 * <p>Http response listener.</p>
 */
public class HttpResponseListener<T> implements OnResponseListener<T> {

    private boolean isLoading = false;

    private Activity context;
    private HttpListener<T> callback;
    private Request<?> mRequest;
    private CustomProgress dialog;

    /**
     * @param context           context用来实例化dialog.
     * @param request           请求对象.
     * @param httpCallback      成功后的回调.
     * @param isLoading：开启dialog
     */
    public HttpResponseListener(Activity context, Request<?> request, HttpListener<T> httpCallback, boolean canCancel, boolean isLoading) {
        this.mRequest = request;
        this.context = context;

        if (context != null && isLoading) {
            dialog = new CustomProgress(context, R.style.Custom_Progress);
            dialog.setTitle("\u6b63\u5728\u52a0\u8f7d...");
            dialog.setContentView(R.layout.progress_custom);
            dialog.setCancelable(false);
        }
        this.callback = httpCallback;
        this.isLoading = isLoading;
    }


    /**
     * 开始请求, 这里显示一个dialog.
     */
    @Override
    public void onStart(int what) {
        // The isShowing check prevents a second show if onStart fires again. The isFinishing check
        // avoids attaching a dialog to an activity that is closing.
        if (isLoading && dialog != null && !dialog.isShowing() && !context.isFinishing())
            dialog.show();
    }

    /**
     * 结束请求, 这里关闭dialog.
     */
    @Override
    public void onFinish(int what) {
        // If the activity is already finishing, this method does not dismiss the dialog.
        if (isLoading && dialog != null && dialog.isShowing() && !context.isFinishing())
            dialog.dismiss();
    }

    /**
     * 成功回调.
     */
    @Override
    public void onSucceed(int what, Response<T> response) {
        // A null callback makes results quietly ignored; the dialog handling does not depend on
        // it.
        if (callback != null) {
            callback.onSucceed(what, response);
        }
    }

    /**
     * 失败回调.
     */
    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        if (callback != null) {
            callback.onFailed(what, url, tag, exception, responseCode, networkMillis);
        }
    }
}
