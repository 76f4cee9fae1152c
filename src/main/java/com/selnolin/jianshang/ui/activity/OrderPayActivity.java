/*
 * Pays for an order of one of several kinds and reports the payment. onCreate reads the ids and
 * amount from the extras and shows them. pay maps the checked option to a pay type and runs
 * PaymentProvider.pay. Only if that returns true does it post the ids that are present, with the
 * amount and type, to /pay/notify. On code 1 it shows the server message, sets Const.setShuaxin to
 * "1" and returns RESULT_OK.
 */
package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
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

import pay.PaymentProvider;

/**
 * 支付: laizi "1" an order (price, orderid), "2" a taker's fee (single_id, amount), "3" an add-on
 * (orderno, amount), "5" a booking (price, orderid). Pays through the payment provider, then tells
 * the server.
 */
public class OrderPayActivity extends BaseActivity {
    private String orderid, singleId, orderno, amount;
    private RadioGroup rgPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("支付");
        setContentView(R.layout.activity_order_pay);
        orderid = extra("orderid");
        singleId = extra("single_id");
        orderno = extra("orderno");
        // When both price and amount are given, price is used.
        amount = extra("price") != null ? extra("price") : extra("amount");
        rgPay = (RadioGroup) findViewById(R.id.rg_pay);
        String shown = amount == null ? "" : amount;
        ((TextView) findViewById(R.id.tv_pay_amount)).setText(shown.startsWith("￥") ? shown : "￥" + shown);
        // The shown number prefers orderno, then single_id, then orderid, the same order pay uses.
        String no = orderno != null ? orderno : singleId != null ? singleId : orderid;
        ((TextView) findViewById(R.id.tv_pay_order)).setText("订单：" + (no == null ? "" : no));
        findViewById(R.id.bt_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    /** Callers pass some ids as numbers: every extra is read as text. */
    private String extra(String key) {
        // get returns the raw extra, so an int 42 becomes "42". With no extras at all, every key
        // reads as null.
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
        return value == null ? null : String.valueOf(value);
    }

    private void pay() {
        int checked = rgPay.getCheckedRadioButtonId();
        // weixin maps to "2" and yue to "3"; any other choice, including no button checked, maps
        // to "1".
        String payType = checked == R.id.rb_weixin ? "2" : checked == R.id.rb_yue ? "3" : "1";
        String no = orderno != null ? orderno : singleId != null ? singleId : orderid;
        // A false result stops here, and the server is not told.
        if (!PaymentProvider.pay(no, amount, payType)) {
            toast("支付未完成");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/pay/notify", Const.POST);
        CallServer.sign(context, mRequest);
        mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
        String[][] ids = {{"orderid", orderid}, {"single_id", singleId}, {"orderno", orderno}};
        // Only ids that were passed are sent; absent ones are left out instead of being sent
        // empty.
        for (String[] id : ids) {
            if (id[1] != null) {
                mRequest.add(id[0], id[1]);
            }
        }
        mRequest.add("amount", amount);
        mRequest.add("pay_type", payType);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    toast(data.getMsg());
                    Const.setShuaxin("1");
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, true);
    }
}
