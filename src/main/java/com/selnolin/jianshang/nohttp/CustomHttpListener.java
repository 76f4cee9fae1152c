/*
 * Turns raw string responses into typed callbacks. onSucceed parses the body as a JSONObject and
 * branches on its code field. Code "0" only shows msg as a toast. Code "404" shows msg, clears the
 * stored login fields and opens LoginActivity. Any other code goes to the subclass's doWork,
 * either Gson-decoded into dataM or as the raw JSONObject. An empty body and a network failure
 * each produce a toast instead, and onFailed also calls the onFinally hook.
 */
package com.selnolin.jianshang.nohttp;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.selnolin.jianshang.ui.activity.LoginActivity;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * httplistener的简单封装  只需写一个doWork即可处理onSucceed
 *
 * @param <T> 需要gson解析的实体类
 */
public abstract class CustomHttpListener<T> implements HttpListener<String> {
    /***
     * 上下文
     */
    private Context context;
    /**
     * 是否使用gson解析
     */
    private boolean isGson;
    /**
     * 泛型解析类
     */
    private Class<T> dataM;

    /**
     * @param context
     * @param isGson  是否使用gson解析
     */
    public CustomHttpListener(Context context, boolean isGson, Class<T> dM) {
        this.context = context;
        this.isGson = isGson;
        this.dataM = dM;
    }

    /**
     * Kept as a field so the finally block can tell whether a JSONObject was built from this
     * response; cleared before each parse.
     */
    private JSONObject object;

    @Override
    public void onSucceed(int what, Response<String> response) {
        // A null response, a null body or a zero-length body skips parsing and falls through to
        // the network-error toast.
        if (response != null && response.get() != null && response.get().length() > 0) {
            Log.iJsonFormat("XufengSucceed", response.get(), true);
            object = null;
            try {
                object = new JSONObject(response.get());
                // getString throws a JSONException when code is absent. That exception lands in
                // the catch below, so none of the branches runs.
                if ("0".equals(object.getString("code"))) {
                    ToastUtil.showToast(context, object.getString("msg"));
                } else if ("404".equals(object.getString("code"))) {
                    ToastUtil.showToast(context, object.getString("msg"));
                    //注销
                    PreferencesUtils.putString(context, "User_id", null);
                    PreferencesUtils.putString(context, "key", null);
                    PreferencesUtils.putString(context, "User_nick", null);
                    PreferencesUtils.putString(context, "User_head", null);
                    PreferencesUtils.putString(context, "real_name", null);
                    PreferencesUtils.putString(context, "publish_lasttime", null);
                    PreferencesUtils.putString(context, "user_status", null);
                    PreferencesUtils.putInt(context, "isLogin", 0);
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);

                } else if (!"0".equals(object.getString("code"))) {
                    // Gson decodes the entire response object, not a nested field.
                    if (isGson && dataM != null) {
                        Gson gson = new Gson();
                        doWork(gson.fromJson(object.toString(), dataM), object.getString("code"));
                    } else {
                        // The cast is unchecked, so this mode suits subclasses whose T is
                        // JSONObject.
                        doWork((T) object, object.getString("code"));
                    }
                }
            } catch (Exception e) {
                // Exceptions from parsing, Gson or doWork itself are printed and otherwise
                // dropped.
                e.printStackTrace();
            } finally {
                try {
                    if (!isGson && object != null && !"0".equals(object.getString("code"))) {
                    }
                    // The error toast appears when the body was not valid JSON and object stayed
                    // null. When code is missing, getString throws again here, and the inner catch
                    // absorbs it.
                    if (object == null || object.getString("code") == null) {
                        ToastUtil.showToast(context, "\u670d\u52a1\u5668\u9519\u8bef\uff01");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtil.showToast(context, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u91cd\u8bd5\uff01");
        }
    }

    /**
     * This is an empty hook for subclasses. Among the methods shown, only onFailed calls it.
     */
    public void onFinally(JSONObject object, String msg, boolean isSucceed) {
    }


    /**
     * @param json    解析后的实体类，未使用gson解析时为JSONObject
     * @param msgcode
     */
    public abstract void doWork(T json, String msgcode);

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        Log.i("onFailed", "\u8bf7\u6c42\u5931\u8d25\uff1a\n" + exception.getMessage());
        ToastUtil.showToast(context, "\u7f51\u7edc\u8bf7\u6c42\u6570\u636e\u5931\u8d25");
        // A failure reports an empty object, the message code "-1" and isSucceed false.
        onFinally(new JSONObject(), "-1", false);
    }

}
