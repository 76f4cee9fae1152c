/*
 * Shows a service order for the user to confirm and, when the button is tapped, posts a confirm
 * request. The screen is filled either from a product serialized into the intent or from a detail
 * request by id; both paths end in initView, which fills the labels and the picture grid.
 * productInfo is the state shared across these steps: it is set before or by the detail response,
 * then read by Pay for the service id and for the pay_to_type branch. Both requests reuse the
 * inherited mRequest field.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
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

/**
 * 确认订单2
 */

public class ConfirmMoreOrderActivity extends BaseActivity {

    @BindView(R.id.queding_order_btn)
    TextView quedingOrderBtn;
    @BindView(R.id.tv_shijian)
    TextView tv_shijian;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_qidian)
    TextView tv_qidian;
    @BindView(R.id.tv_jine)
    TextView tv_jine;
    @BindView(R.id.tv_miaoshu)
    TextView tv_miaoshu;
    @BindView(R.id.image_layout)
    NoScrollGridView image_layout;
    @BindView(R.id.pro_order_shishou_price)
    TextView pro_order_shishou_price;
    @BindView(R.id.tv_shouqu)
    TextView tv_shouqu;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.ra_shichang)
    RelativeLayout ra_shichang;
    @BindView(R.id.tv_shi)
    TextView tv_shi;

    /**
     * Stays null until the data extra or a detail response with code "1" supplies it. While it is
     * null, Pay sends no service_id.
     */
    private PuTongBean.DataBean productInfo;

    private String userId;
    /**
     * Each request builds its token from this preference value and the current timestamp.
     */
    private String userAppKey;
    private String userAppSecret;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("确认订单");
        setContentView(R.layout.activity_confirm_more_order);
        ButterKnife.bind(this);

        // Read once per onCreate, so a preference changed later does not reach this screen until
        // it is created again.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        // With "0" the product comes from the data extra. With "1" only the id extra is used, and
        // the product is fetched. Any other value leaves every view as the layout defines it.
        if (getIntent().getStringExtra("from").equals("0")) {
            productInfo = (PuTongBean.DataBean) getIntent().getSerializableExtra("data");
            // A missing data extra leaves both the views and productInfo unset.
            if (productInfo != null) {
                initView(productInfo);
            }
        } else if (getIntent().getStringExtra("from").equals("1")) {
            huoqu();
        }


    }

    /**
     * Requests the product detail for the id extra and renders it only when the code is "1"; any
     * other code leaves the screen unfilled.
     */
    private void huoqu() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "/serviceDetail", Const.POST);
        Date date = new Date();
        // Whole seconds since the epoch, for example 1234567890123 ms becomes 1234567890. This one
        // reading feeds both the token and the timestamp parameter, so the two always agree.
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);

        // Both branches yield the extra's value, so the id is sent as null when the extra is
        // absent.
        mRequest.add("id", getIntent().getStringExtra("id") != null ? getIntent().getStringExtra("id") : null);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");
        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<PuTongBean>(context, true, PuTongBean.class) {
            @Override
            public void doWork(PuTongBean data, String code) {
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
     * Expects a non-null product, because every line dereferences it. The parameter shadows the
     * field, and the click listener below captures this parameter.
     */
    private void initView(final PuTongBean.DataBean productInfo) {
        tv_title.setText(productInfo.getTitle());
        tv_shijian.setText(productInfo.getWork_starttime());
        tv_qidian.setText(productInfo.getWork_start_addr());
        tv_jine.setText("￥" + productInfo.getPrice_text());
        // Price type 2 shows the duration row as timenum followed by the hours suffix, so 3 gives
        // "3小时". Any other type hides the row entirely.
        if (productInfo.getPrice_type() == 2) {
            ra_shichang.setVisibility(View.VISIBLE);
            tv_shi.setText(productInfo.getTimenum() + "小时");
        } else {
            ra_shichang.setVisibility(View.GONE);
        }
        tv_miaoshu.setText(productInfo.getContent());
        pro_order_shishou_price.setText("￥" + productInfo.getTotal_price());
        tv_number.setText(productInfo.getPerson_num() + "人");
        // pay_to_type 1 sets the labels "支付" and "立即支付", and any other value sets "收取" and "提交".
        // Pay branches on the same field, so these labels match what the button will do.
        if (productInfo.getPay_to_type() == 1) {
            tv_shouqu.setText("支付");
            quedingOrderBtn.setText("立即支付");
        } else {
            tv_shouqu.setText("收取");
            quedingOrderBtn.setText("提交");
        }

        // The same pics list backs the grid and the click handler, so a grid position indexes
        // straight into it.
        PictureAdapter pictureAdapter = new PictureAdapter(productInfo.getPics(), context);
        image_layout.setAdapter(pictureAdapter);

        image_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent bigger = new Intent(ConfirmMoreOrderActivity.this, ShowOriginPicActivity.class);
                bigger.putExtra("infoList", productInfo.getPics());
                // Sends the whole list together with the string of the tapped entry. For example,
                // tapping the third cell sends getPics().get(2).
                bigger.putExtra("extra.imageUrl", productInfo.getPics().get(position).toString());
                context.startActivity(bigger);
                // Gives the opening screen the zoom-open enter animation; the 0 means this screen
                // gets no exit animation.
                context.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });

    }

    @OnClick({R.id.queding_order_btn})
    public void onViewClicked(View view) {
        // Only the confirm button is registered in the binder, so every call takes this single
        // case.
        switch (view.getId()) {
            case R.id.queding_order_btn:
                Pay();
                break;
        }
    }

    /**
     * Posts a confirm request for the loaded service and user. When the code is "1", pay_to_type 1
     * opens OrderPayActivity with the returned price and order id, while any other type just
     * closes this screen. A code of "0" shows the server message, and any other code does nothing.
     */
    private void Pay() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "/confirm", Const.POST);
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");
        // Without a loaded product, the request goes out with no service_id.
        if (productInfo != null) {
            mRequest.add("service_id", productInfo.getId());
        }
        mRequest.add("uid", userId);
        CallServer.getRequestInstance().add(ConfirmMoreOrderActivity.this, mRequest, new CustomHttpListener<OrderPayBean>(ConfirmMoreOrderActivity.this, true, OrderPayBean.class) {
            @Override
            public void doWork(OrderPayBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    if (productInfo.getPay_to_type() == 1) {
                        Intent intent = new Intent(ConfirmMoreOrderActivity.this, OrderPayActivity.class);
                        intent.putExtra("price", data.getData().getPrice());
                        intent.putExtra("orderid", data.getData().getOrderid());
                        // Fixed extras for the payment screen. Here work_type is "2", whereas
                        // ConfirmOrderActivity sends "1".
                        intent.putExtra("pay_to_type", "1");
                        intent.putExtra("laizi", "1");
                        intent.putExtra("work_type", "2");
                        startActivity(intent);
                        // Finishing after the start means that going back from the payment screen
                        // skips this one.
                        finish();
                    } else {
                        finish();
                    }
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
