/*
 * Loads the content page named by extra "type" into a WebView and waits for the user to agree or
 * decline. Either button ends the screen with RESULT_OK and the answer in "taidu", so the caller
 * must read that extra, not the result code, to tell which was chosen.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
 * 保证金协议: shows the content page of extra "type"; returns "taidu" "2" when agreed, "1" when not.
 */
public class AgreementRuleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        changeTitle(title != null ? title : "保证金协议");
        setContentView(R.layout.activity_agreement_rule);
        final WebView web = (WebView) findViewById(R.id.web_rule);
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/common/getContent", Const.POST);
        // Unlike AboutUsActivity, this screen has no default type, so the caller must pass the
        // extra.
        mRequest.add("type", getIntent().getStringExtra("type"));
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SettingBean>(this, true, SettingBean.class) {
            @Override
            public void doWork(SettingBean data, String code) {
                // The page renders only on code "1"; otherwise the buttons still work over a blank
                // view.
                if (TextUtils.equals("1", code)) {
                    web.loadDataWithBaseURL(null, data.getData().getContent(), "text/html", "utf-8", null);
                }
            }
        }, true);
        findViewById(R.id.bt_agree).setOnClickListener(answer("2"));
        findViewById(R.id.bt_disagree).setOnClickListener(answer("1"));
    }

    /**
     * Builds one listener per answer, so both buttons share the same result-and-finish path;
     * leaving by the back button sets no result.
     */
    private View.OnClickListener answer(final String taidu) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("taidu", taidu));
                finish();
            }
        };
    }
}
