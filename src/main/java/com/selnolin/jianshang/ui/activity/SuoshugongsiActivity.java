/*
 * Shows and edits the company the user belongs to. onCreate shows the company number from the int
 * extra gongsi, then loads mer_name and remark from /public/getUserInfo into the two fields.
 * baocun saves the trimmed name and remark to /userinfo/saveCompany and closes on code 1. Both
 * requests are built by request, which replaces the shared mRequest each time.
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
 * 所属公司: the company (extra "gongsi" = its id) the user belongs to; its name and remark are saved.
 */
public class SuoshugongsiActivity extends BaseActivity {

    private TextView etMerName, etRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("所属公司");
        setContentView(R.layout.activity_suoshugongsi);
        ((TextView) findViewById(R.id.tv_gongsi)).setText("公司编号：" + getIntent().getIntExtra("gongsi", 0));
        etMerName = (TextView) findViewById(R.id.et_mer_name);
        etRemark = (TextView) findViewById(R.id.et_remark);
        findViewById(R.id.btn_gongsi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baocun();
            }
        });
        request("/public/getUserInfo");
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<PeopleCenterBean>(this, true, PeopleCenterBean.class) {
            @Override
            public void doWork(PeopleCenterBean data, String code) {
                // A reply without data leaves the fields empty for the user to fill.
                if (TextUtils.equals("1", code) && data.getData() != null) {
                    etMerName.setText(data.getData().getMer_name());
                    etRemark.setText(data.getData().getRemark());
                }
            }
        }, true);
    }

    /**
     * Builds a fresh signed request carrying uid and stores it in mRequest. Callers add their own
     * fields afterwards and then queue it.
     */
    private void request(String path) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + path, Const.POST);
        mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
        CallServer.sign(context, mRequest);
    }

    private void baocun() {
        String name = etMerName.getText().toString().trim();
        // Only the name is required; the remark may be empty.
        if (TextUtils.isEmpty(name)) {
            toast("请输入公司名称");
            return;
        }
        request("/userinfo/saveCompany");
        mRequest.add("mer_name", name);
        mRequest.add("remark", etRemark.getText().toString().trim());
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
