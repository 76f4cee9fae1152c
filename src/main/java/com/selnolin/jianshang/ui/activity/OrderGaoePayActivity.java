/*
 * Shows a confirmation screen for a high-value order that arrives as a serialized
 * PingjiaListBean.DataBean in the "data" extra. onCreate binds the views, and only when that extra
 * is present does initView fill in the order number, title, total, deposit, the seller's avatar,
 * name and credit, and the remaining amount, which is the total minus the deposit. Pressing
 * confirm opens OrderPayActivity with the order id, the displayed remaining-amount text and three
 * fixed type extras.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.bean.PingjiaListBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.AvatarImageView;

import java.math.BigDecimal;

/**
 * Description： 高额订单确认支付
 */
public class OrderGaoePayActivity extends BaseActivity {

    @BindView(R.id.tv_bianhao)
    TextView tv_bianhao;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_jine)
    TextView tv_jine;
    @BindView(R.id.tv_yajin)
    TextView tv_yajin;
    @BindView(R.id.store_item_lingqu)
    AvatarImageView store_item_lingqu;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    @BindView(R.id.tv_xinyong)
    TextView tv_xinyong;
    @BindView(R.id.pro_order_shishou_price)
    TextView pro_order_shishou_price;
    @BindView(R.id.queding_order_btn)
    TextView queding_order_btn;

    /**
     * Set once in onCreate and null when the "data" extra is missing; in that case initView is
     * skipped and the views keep whatever the layout gives them.
     */
    private PingjiaListBean.DataBean productInfo;

    private String userId, userAppKey, userAppSecret;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("确认支付");
        setContentView(R.layout.activity_gaoe_order_pay);
        // Binding has to come before initView, because every view field is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        // The cast assumes the caller put this exact type under "data"; any other serializable
        // type there would make the cast throw.
        productInfo = (PingjiaListBean.DataBean) getIntent().getSerializableExtra("data");

        if (productInfo != null)
            initView();

    }

    private void Pay() {

    }

    /**
     * Requires productInfo to be non-null; onCreate calls this only after checking that.
     */
    private void initView() {
        tv_bianhao.setText(productInfo.getOrderno());
        tv_title.setText(productInfo.getTitle());
        tv_jine.setText("￥" + productInfo.getTotal_price() + "元");
        tv_yajin.setText("￥" + productInfo.getDeposit() + "元");
        // Subtracted in decimal, so cents come out exact (300.6 - 60.12 is 240.48, not 240.48000000000002).
        double shengyu = new BigDecimal(productInfo.getTotal_price()).subtract(new BigDecimal(productInfo.getDeposit())).doubleValue();
        // If the photo fails to load, the avatar shows the touxiang2_2x image instead.
        Glide.with(this)
                .load(productInfo.getPhoto())
                .centerCrop()
                .error(R.mipmap.touxiang2_2x)
                .into(store_item_lingqu);
        // The remainder is printed with String.valueOf on a double, so a total of 300 and a
        // deposit of 60 show as "￥240.0元", with one decimal place even when the amount is whole.
        pro_order_shishou_price.setText("￥" + String.valueOf(shengyu) + "元");
        tv_item_name.setText(productInfo.getReal_name());
        tv_xinyong.setText("信用" + productInfo.getCredit_num());
    }


    @OnClick(R.id.queding_order_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.queding_order_btn:
                Intent intent = new Intent(OrderGaoePayActivity.this, OrderPayActivity.class);
                intent.putExtra("orderid", productInfo.getOrderid());
                // Navigation stops if the amount label is empty; this label is only filled by
                // initView.
                if (pro_order_shishou_price.getText().toString() == null || pro_order_shishou_price.getText().toString().length() <= 0)
                    return;
                // The price passed on is the label text itself, currency sign and "元" suffix
                // included, for example "￥240.0元", not a bare number.
                intent.putExtra("price", pro_order_shishou_price.getText().toString());
                // These three fixed string flags are passed unchanged to OrderPayActivity, which
                // decides what they mean.
                intent.putExtra("pay_to_type", "1");
                intent.putExtra("laizi", "1");
                intent.putExtra("work_type", "4");
                startActivity(intent);
                break;
        }
    }


}
