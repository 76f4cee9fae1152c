/*
 * Signs the user in with phone and password. login checks that both fields are non-blank after
 * trimming and posts them to /public/login. On code 1 with a data object, save stores the account
 * fields in preferences, marks isLogin as 1 and connects RongIM with the returned token. done runs
 * after that connection attempt whatever its outcome; it switches MainActivity to tab 4 when asked
 * and closes the screen.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.jianshang.user.R;

import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.MainActivity;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

import io.rong.imkit.RongIM;

/**
 * 登录：手机号 + 密码
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone, etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("登录");
        setContentView(R.layout.activity_login);
        etPhone = (EditText) findViewById(R.id.login_et_phone);
        etPwd = (EditText) findViewById(R.id.login_et_pwd);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.login_tv_register).setOnClickListener(this);
        findViewById(R.id.login_tv_forget).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.login_tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_tv_forget:
                Intent intent = new Intent(this, FindPasswordActivity.class);
                intent.putExtra("name", "忘记密码");
                startActivity(intent);
                break;
        }
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            CommonUtil.showToask(this, "请输入手机号!");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            CommonUtil.showToask(this, "请输入密码!");
            return;
        }
        // Unlike the signed-in screens, this request is not passed through CallServer.sign.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/public/login", Const.POST);
        mRequest.add("mobile", phone);
        mRequest.add("pwd", pwd);
        // The listener is given no bean class and receives the reply as a JSONObject. A missing
        // data object is handled like a failure, and nothing is saved.
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JSONObject>(this, false, null) {
            @Override
            public void doWork(JSONObject json, String code) {
                JSONObject data = json.optJSONObject("data");
                if (TextUtils.equals("1", code) && data != null) {
                    save(data);
                }
            }
        }, true);
    }

    private void save(JSONObject d) {
        // Every value is read with optString, so a missing key is stored as an empty string
        // instead of failing.
        PreferencesUtils.putString(this, "User_id", d.optString("uid"));
        PreferencesUtils.putString(this, "key", d.optString("key"));
        PreferencesUtils.putString(this, "User_appId", d.optString("appId"));
        PreferencesUtils.putString(this, "User_appSecret", d.optString("appSecret"));
        PreferencesUtils.putString(this, "User_nick", d.optString("nick_name"));
        // The same photo value is stored under both User_head and photo.
        PreferencesUtils.putString(this, "User_head", d.optString("photo"));
        PreferencesUtils.putString(this, "photo", d.optString("photo"));
        PreferencesUtils.putString(this, "real_name", d.optString("real_name"));
        PreferencesUtils.putString(this, "phone", d.optString("mobile"));
        PreferencesUtils.putString(this, "user_status", d.optString("user_status"));
        PreferencesUtils.putString(this, "publish_lasttime", d.optString("publish_lasttime"));
        // isLogin is set before the RongIM connection, so the user counts as logged in even if
        // that connection fails.
        PreferencesUtils.putInt(this, "isLogin", 1);
        // Both callbacks call done, so a failed chat connection never blocks leaving the login
        // screen.
        RongIM.getInstance().connect(d.optString("token"), new RongIM.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                done();
            }

            @Override
            public void onError(String error) {
                done();
            }
        });
    }

    private void done() {
        // Callers that pass TAG 4 get tab 4 selected on the running MainActivity. The static
        // reference is checked for null because no main screen may exist.
        if (getIntent().getIntExtra("TAG", 0) == 4 && MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTabSelection(4);
        }
        finish();
    }
}
