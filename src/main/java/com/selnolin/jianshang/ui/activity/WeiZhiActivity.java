/*
 * Fetches the current positions of an order's takers from /require/takerLocation and prints them
 * as plain text, one line per taker. The order id is read with getExtras().get instead of a typed
 * getter. String.valueOf then turns it into the request value whether "data" was put as a string
 * or a number.
 */
package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.bean.PeoPleListBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

/**
 * 位置: where the takers of the order (extra "data", the order id) are, one line per taker.
 */
public class WeiZhiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("位置");
        setContentView(R.layout.activity_weizhi);
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/takerLocation", Const.POST);
        mRequest.add("orderid", String.valueOf(getIntent().getExtras().get("data")));
        CallServer.sign(context, mRequest);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<PeoPleListBean>(this, true, PeoPleListBean.class) {
            @Override
            public void doWork(PeoPleListBean data, String code) {
                if (!TextUtils.equals("1", code)) return;
                // When no taker rows come back, the builder stays empty and the server's message
                // is shown instead; otherwise the trailing newline is trimmed off.
                StringBuilder lines = new StringBuilder();
                for (PeoPleListBean.DataBean p : data.getData()) {
                    // Example: a taker named A at lng 116.3, lat 39.9 gives the line "A  116.3,
                    // 39.9".
                    lines.append(p.getReal_name()).append("  ").append(p.getLng()).append(", ").append(p.getLat()).append('\n');
                }
                ((TextView) findViewById(R.id.tv_weizhi)).setText(lines.length() == 0 ? data.getMsg() : lines.toString().trim());
            }
        }, true);
    }
}
