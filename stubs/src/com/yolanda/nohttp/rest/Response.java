// Stand-in for the NoHttp 1.0 library: a finished request's reply.
package com.yolanda.nohttp.rest;

public class Response<T> {

    private final T result;

    Response(T result) {
        this.result = result;
    }

    public T get() {
        return result;
    }
}
