/*
 * Changes the password. xiugai reads the three fields, checks them in order and posts the old and
 * new password to /userinfo/changePwd. On code 1 it shows the server's message and closes the
 * screen.
 */
package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
 * 修改密码
 */
public class ModPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("修改密码");
        setContentView(R.layout.activity_mod_pwd);
        findViewById(R.id.btn_mod_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiugai();
            }
        });
    }

    private void xiugai() {
        // text trims every field, so surrounding spaces never become part of a password.
        String old = text(R.id.et_old_pwd), pwd = text(R.id.et_new_pwd);
        if (TextUtils.isEmpty(old)) {
            toast("请输入原密码");
        } else if (pwd.length() < 6 || pwd.length() > 20) {
            toast("新密码长度为6-20位");
        } else if (!pwd.equals(text(R.id.et_new_pwd2))) {
            toast("两次密码不一致");
        } else {
            mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/userinfo/changePwd", Const.POST);
            mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
            mRequest.add("oldpwd", old);
            mRequest.add("pwd", pwd);
            CallServer.sign(context, mRequest);
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
                @Override
                public void doWork(SuccessBean data, String code) {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        finish();
                    }
                }
            }, true);
        }
    }

    private String text(int id) {
        return ((android.widget.TextView) findViewById(id)).getText().toString().trim();
    }
}
