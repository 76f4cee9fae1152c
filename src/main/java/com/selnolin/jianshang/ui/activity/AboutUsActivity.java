/*
 * Shows a server-fetched content page in a WebView. The title comes from extra "name" (default
 * 关于我们) and the request's type from extra "type" (default "2"). One request is sent with a loading
 * dialog, and on success its HTML body is rendered.
 */
package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.bean.SettingBean;
import com.yolanda.nohttp.NoHttp;

/**
 * 关于 / 协议：标题为 extra name，内容为 extra type 的页面
 */
public class AboutUsActivity extends BaseActivity {

    private WebView webAboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("name");
        String type = getIntent().getStringExtra("type");
        changeTitle(name == null ? "关于我们" : name);
        setContentView(R.layout.activity_about_us);
        webAboutUs = (WebView) findViewById(R.id.web_about_us);
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/common/getContent", Const.POST);
        mRequest.add("type", type == null ? "2" : type);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SettingBean>(this, true, SettingBean.class) {
            @Override
            public void doWork(SettingBean data, String code) {
                // Only code "1" with a non-null data object renders; any other reply leaves the
                // WebView blank.
                if (TextUtils.equals("1", code) && data.getData() != null) {
                    // With a null base URL, relative links and images in the HTML do not resolve
                    // against the server.
                    webAboutUs.loadDataWithBaseURL(null, data.getData().getContent(), "text/html", "utf-8", null);
                }
            }
        }, true);
    }
}
