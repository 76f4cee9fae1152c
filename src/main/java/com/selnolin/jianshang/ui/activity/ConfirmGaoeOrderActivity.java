/*
 * Order confirmation screen for a service. The extra from selects where the details come from: 0
 * reads a serialized PuTongBean.DataBean from the data extra, and 1 fetches it from the server
 * with the id extra through huoqu. Both paths end in initView. productInfo is the shared state
 * that Pay later reads for service_id. Pay posts the order and, on success, opens OrderPayActivity
 * with the returned price and order id.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnolin.jianshang.DESUtils.JiaMiUtils;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.photoView.PictureAdapter;
import com.selnolin.jianshang.photoView.ShowOriginPicActivity;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.bean.OrderPayBean;
import com.selnolin.jianshang.ui.bean.PuTongBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.yolanda.nohttp.NoHttp;

import cn.jianshang.user.R;

import java.util.Date;

import org.json.JSONObject;

public class ConfirmGaoeOrderActivity extends BaseActivity {
    @BindView(R.id.queding_order_btn)
    TextView quedingOrderBtn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_jine)
    TextView tv_jine;
    @BindView(R.id.tv_miaoshu)
    TextView tv_miaoshu;
    @BindView(R.id.image_layout)
    NoScrollGridView image_layout;
    @BindView(R.id.pro_order_shishou_price)
    TextView pro_order_shishou_price;
    @BindView(R.id.tv_yajin)
    TextView tv_yajin;
    @BindView(R.id.tv_zhonglei)
    TextView tv_zhonglei;

    /**
     * Null until one of the two loading paths fills it.
     */
    private PuTongBean.DataBean productInfo;
    private String userId, userAppKey, userAppSecret;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("确认订单");
        setContentView(R.layout.activity_confirm_gaoe_order);
        ButterKnife.bind(this);
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        // Any value of from other than 0 or 1 leaves the details unfilled.
        if (getIntent().getStringExtra("from").equals("0")) {
            productInfo = (PuTongBean.DataBean) getIntent().getSerializableExtra("data");
            if (productInfo != null) {
                initView(productInfo);
            }
        } else if (getIntent().getStringExtra("from").equals("1")) {
            huoqu();
        }
    }

    private void huoqu() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "/serviceDetail", Const.POST);
        //加密验证
        Date date = new Date();
        // Seconds since the epoch; the same value is sent as timestamp and is used with the app
        // key to derive the token.
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey("" + time, this.userAppKey);
        mRequest.add("id", getIntent().getStringExtra("id"));
        mRequest.add("token", key);
        mRequest.add("timestamp", "" + time);
        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<PuTongBean>(context, true, PuTongBean.class) {
            @Override
            public void doWork(PuTongBean data, String code) {
                // Only response code 1 fills the screen; any other code leaves the views empty.
                if (TextUtils.equals("1", code)) {
                    productInfo = data.getData();
                    initView(productInfo);
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
            }
        }, true);
    }

    /**
     * Both price fields are shown as ￥ + value + 元, while the deposit and reward type texts are
     * shown exactly as the server sent them.
     */
    private void initView(final PuTongBean.DataBean productInfo) {
        tv_title.setText(productInfo.getTitle());
        tv_jine.setText("￥" + productInfo.getPrice() + "元");
        tv_miaoshu.setText(productInfo.getContent());
        pro_order_shishou_price.setText("￥" + productInfo.getTotal_price() + "元");
        tv_yajin.setText(productInfo.getDeposit_rate());
        tv_zhonglei.setText(productInfo.getReward_type_text());
        PictureAdapter pictureAdapter = new PictureAdapter(productInfo.getPics(), context);
        image_layout.setAdapter(pictureAdapter);
        // Tapping a thumbnail opens ShowOriginPicActivity with the full picture list and the
        // tapped URL, using a zoom-in enter animation and no exit animation.
        image_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent bigger = new Intent(ConfirmGaoeOrderActivity.this, ShowOriginPicActivity.class);
                bigger.putExtra("infoList", productInfo.getPics());//传递的是集合
                // position indexes getPics, the same list the adapter displays, so it stays in
                // range.
                bigger.putExtra("extra.imageUrl", productInfo.getPics().get(position).toString());
                context.startActivity(bigger);
                context.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });
    }

    @OnClick(R.id.queding_order_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.queding_order_btn:
                Pay();
                break;
        }
    }

    /**
     * Posts the order with the same seconds-based token scheme as huoqu.
     */
    private void Pay() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "/confirm", Const.POST);
        //加密验证
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey("" + time, this.userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", "" + time);
        // If productInfo is still null, for example because the fetch has not returned yet, the
        // request goes out without service_id.
        if (productInfo != null) {
            mRequest.add("service_id", productInfo.getId());
        }
        mRequest.add("uid", userId);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<OrderPayBean>(this, true, OrderPayBean.class) {

            @Override
            public void doWork(OrderPayBean data, String code) {
                // On code 1 the payment screen is started without finishing this one, so pressing
                // back returns here. Code 0 shows the server message instead.
                if (TextUtils.equals("1", code)) {
                    Intent intent = new Intent(ConfirmGaoeOrderActivity.this, OrderPayActivity.class);
                    intent.putExtra("price", data.getData().getPrice());
                    intent.putExtra("orderid", data.getData().getOrderid());
                    intent.putExtra("pay_to_type", "1");
                    intent.putExtra("laizi", "1");
                    intent.putExtra("work_type", "6");
                    startActivity(intent);
                } else if ("0".equals(code)) {
                    toast(data.getMsg());
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
            }
        }, true);
    }

}
