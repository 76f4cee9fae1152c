/*
 * Edits the user's tags and service description: onCreate fetches the profile and fills both
 * fields, and the save button posts them back and closes the screen on success. Both calls are
 * built by request, which sets mRequest to a signed request carrying the user id; each caller adds
 * its own fields and then queues mRequest.
 */
package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.bean.PeopleCenterBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

/**
 * 个人标签: the user's tags (comma-separated) and service content.
 */
public class BiaoQianActivity extends BaseActivity {

    private TextView etBiaoqian, etFuwu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("个人标签");
        setContentView(R.layout.activity_biaoqian);
        etBiaoqian = (TextView) findViewById(R.id.et_biaoqian);
        etFuwu = (TextView) findViewById(R.id.et_fuwu);
        findViewById(R.id.btn_biaoqian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baocun();
            }
        });
        // request only builds mRequest; the add call below is what sends it.
        request("/public/getUserInfo");
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<PeopleCenterBean>(this, true, PeopleCenterBean.class) {
            @Override
            public void doWork(PeopleCenterBean data, String code) {
                if (TextUtils.equals("1", code) && data.getData() != null) {
                    if (data.getData().getTag() != null) {
                        // The tags arrive as a collection and are shown comma-joined, so [a, b]
                        // becomes "a,b".
                        etBiaoqian.setText(TextUtils.join(",", data.getData().getTag()));
                    }
                    etFuwu.setText(data.getData().getService_content());
                }
            }
        }, true);
    }

    private void request(String path) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + path, Const.POST);
        // Every call from this screen carries the uid and the signature.
        mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
        CallServer.sign(context, mRequest);
    }

    private void baocun() {
        request("/userinfo/saveTags");
        // Full-width commas typed by the user become ASCII commas, so the server gets one
        // separator: "a，b" is sent as "a,b".
        mRequest.add("tags", etBiaoqian.getText().toString().replace('，', ',').trim());
        mRequest.add("service_content", etFuwu.getText().toString().trim());
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    // The server's message is shown before closing; on any other code the screen
                    // stays open with the typed text kept.
                    toast(data.getMsg());
                    finish();
                }
            }
        }, true);
    }
}
