/*
 * Edits one profile field and saves it to /userinfo/saveUserInfo. Subclasses set title and field
 * before calling onCreate, which uses them for the title, the hint and the keyboard. baocun sends
 * the trimmed text under that field name. On code 1 it returns the text to the caller as extra
 * "name" and finishes.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
 * 姓名: saves one profile field and returns it as extra "name". ModAgeActivity and
 * ModGongAgeActivity edit their field the same way.
 */
public class ModNameActivity extends BaseActivity {

    /** Title, and the field of /userinfo/saveUserInfo it saves. */
    protected String title = "姓名", field = "real_name";
    private EditText etMod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle(title);
        setContentView(R.layout.activity_mod_name);
        etMod = (EditText) findViewById(R.id.et_mod);
        etMod.setHint("请输入" + title);
        // Every field other than real_name gets a numeric keyboard, which is how the age screens
        // accept digits only.
        if (!"real_name".equals(field)) {
            etMod.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        findViewById(R.id.btn_mod).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baocun();
            }
        });
    }

    private void baocun() {
        final String value = etMod.getText().toString().trim();
        // Blank or whitespace-only input is refused before any request is made.
        if (TextUtils.isEmpty(value)) {
            toast("请输入" + title);
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/userinfo/saveUserInfo", Const.POST);
        mRequest.add("id", PreferencesUtils.getString(context, "User_id"));
        CallServer.sign(context, mRequest);
        mRequest.add(field, value);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    // The value goes back under "name" for every field, so ModAgeActivity also
                    // returns the age as "name".
                    setResult(RESULT_OK, new Intent().putExtra("name", value));
                    finish();
                }
            }
        }, true);
    }
}
