/*
 * Posts the requested type to the version endpoint and compares the returned data.versionCode with
 * the installed package's versionCode. When the server's number is larger, a dialog offers to open
 * the returned url; otherwise a toast reports that the app is current, unless auto is set. The one
 * context is used for the request, the toast, the dialog and the started activity.
 */
package com.selnolin.jianshang.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

/**
 * Asks the server for the current version and offers the download when it is newer than this app.
 */
public class UpdateManager {

    private final Context context;
    /** true: checked by itself at start, so nothing is said when the app is up to date. */
    private final boolean auto;

    public UpdateManager(Context context, boolean auto) {
        this.context = context;
        this.auto = auto;
    }

    public void checkUpdate(String type) {
        Request<String> request = NoHttp.createStringRequest(HttpIP.IPC + "/common/version", Const.POST);
        request.add("type", type);
        CallServer.getRequestInstance().add(context, request, new CustomHttpListener<JSONObject>(context, false, null) {
            @Override
            public void doWork(JSONObject json, String code) {
                JSONObject data = json.optJSONObject("data");
                // optInt gives 0 for a missing versionCode, so no dialog appears in that case;
                // e.g. server 12 against installed 11 shows the dialog, while 11 against 11 goes
                // to the else branch.
                if (data != null && data.optInt("versionCode") > currentVersion()) {
                    showUpdate(data.optString("versionName"), data.optString("url"));
                } else if (!auto) {
                    // Reached both when the app is current and when the response has no data
                    // object.
                    com.selnolin.jianshang.nohttp.ToastUtil.showToast(context, "已是最新版本");
                }
            }
        }, false);
    }

    /**
     * Falls back to 0 when the package info cannot be read, so any positive server versionCode
     * then offers the update.
     */
    private int currentVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * url is final because the anonymous click listener captures it.
     */
    private void showUpdate(String versionName, final String url) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("新版本 " + versionName + "，是否更新？")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_VIEW hands the url to whichever app handles it, such as a
                        // browser; the negative button has no listener, so it only dismisses the
                        // dialog.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
