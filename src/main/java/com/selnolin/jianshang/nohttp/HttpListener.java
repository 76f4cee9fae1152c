package com.selnolin.jianshang.nohttp;

import com.yolanda.nohttp.rest.Response;

/**
 * Request回调.
 */
public interface HttpListener<T> {

    /**
     * 成功回调.
     */
    void onSucceed(int what, Response<T> response);

    /**
     * 失败回调.
     */
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);

}
