// Stand-in for the NoHttp 1.0 library: a request of form fields (and files), answered as text.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final List<Map.Entry<String, Object>> params = new ArrayList<>();

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public String url() {
        return url;
    }

    public void add(String key, String value) {
        params.add(new java.util.AbstractMap.SimpleEntry<String, Object>(key, value == null ? "" : value));
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, double value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, Binary value) {
        params.add(new java.util.AbstractMap.SimpleEntry<String, Object>(key, value));
    }

    /** Sends the request and returns the reply body (worker thread). */
    @SuppressWarnings("unchecked")
    T perform() throws IOException {
        boolean multipart = false;
        for (Map.Entry<String, Object> e : params) {
            multipart |= e.getValue() instanceof Binary;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String boundary = "----NoHttpBoundary" + System.nanoTime();
        for (Map.Entry<String, Object> e : params) {
            if (multipart) {
                body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"").getBytes("UTF-8"));
                if (e.getValue() instanceof Binary) {
                    Binary binary = (Binary) e.getValue();
                    body.write(("; filename=\"" + binary.getFileName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                    body.write(binary.getBytes());
                } else {
                    body.write(("\r\n\r\n" + e.getValue()).getBytes("UTF-8"));
                }
                body.write("\r\n".getBytes("UTF-8"));
            } else {
                if (body.size() > 0) body.write('&');
                body.write((URLEncoder.encode(e.getKey(), "UTF-8") + "=" + URLEncoder.encode((String) e.getValue(), "UTF-8")).getBytes("UTF-8"));
            }
        }
        if (multipart) body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        boolean get = method == RequestMethod.GET;
        HttpURLConnection connection = (HttpURLConnection) new URL(get && body.size() > 0 ? url + "?" + body.toString("UTF-8") : url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        connection.setRequestMethod(method.name());
        if (!get) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=" + boundary
                    : "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                body.writeTo(out);
            }
        }
        int code = connection.getResponseCode();
        try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) reply.write(buffer, 0, n);
            if (code >= 400) throw new IOException("HTTP " + code + " " + url);
            // The body is always handed back as a String, whatever T is; NoHttp's typed requests,
            // such as its JSON object request, parse the reply into that type.
            return (T) reply.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
