/*
 * Submits the user's real name and ID card number to /userinfo/realName. Extra type "1" only
 * changes the title to 重新认证. On code 1 the server message is shown and the screen closes.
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
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

/**
 * 实名认证 (extra "type" "1": 重新认证)
 */
public class RenZhengAcitvity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any type value other than "1", or no value at all, gives the title 实名认证.
        changeTitle("1".equals(getIntent().getStringExtra("type")) ? "重新认证" : "实名认证");
        setContentView(R.layout.activity_renzheng);
        findViewById(R.id.btn_renzheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tijiao();
            }
        });
    }

    private void tijiao() {
        String name = ((TextView) findViewById(R.id.et_real_name)).getText().toString().trim();
        String card = ((TextView) findViewById(R.id.et_id_card)).getText().toString().trim();
        // Both fields are trimmed first. The name must be non-blank, and the card number must be
        // exactly 18 characters, so a 17-character entry is refused. The check is on length alone.
        if (TextUtils.isEmpty(name)) {
            toast("请输入真实姓名");
            return;
        } else if (card.length() != 18) {
            toast("请输入18位身份证号");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/userinfo/realName", Const.POST);
        mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
        mRequest.add("real_name", name);
        mRequest.add("id_card", card);
        CallServer.sign(context, mRequest);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                // Any other code leaves the form open with its entries.
                if (TextUtils.equals("1", code)) {
                    toast(data.getMsg());
                    finish();
                }
            }
        }, true);
    }
}
