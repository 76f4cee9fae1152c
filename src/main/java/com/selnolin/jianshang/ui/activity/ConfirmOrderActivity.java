/*
 * Shows a service order with its start and end addresses for confirmation, and on the button tap
 * posts a confirm request that leads to the payment screen. onCreate reads the user id and key
 * from preferences and picks the product's source from the "from" extra: either the serialized
 * data extra or a detail request by id. Both paths end in initView. productInfo is the state
 * shared between these steps, and Pay reads its id as the service_id. Both requests reuse the
 * inherited mRequest field.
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

/**
 * 确认订单
 */

public class ConfirmOrderActivity extends BaseActivity {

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
    @BindView(R.id.tv_qidian)
    TextView tv_qidian;
    @BindView(R.id.tv_zhongdian)
    TextView tv_zhongdian;
    @BindView(R.id.tv_shijian)
    TextView tv_shijian;

    /**
     * Null until the data extra or a detail response with code "1" sets it. While it is null, the
     * confirm request carries no service_id.
     */
    private PuTongBean.DataBean productInfo;

    private String userId;
    /**
     * Each request derives its token from this value and the current timestamp.
     */
    private String userAppKey;
    private String userAppSecret;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("确认订单");
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);

        // Read once when the screen is created; later changes to the preferences are not seen
        // here.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        // With "0" the product is read from the data extra; with "1" it is fetched by the id
        // extra. Any other value leaves the layout's default content.
        if (getIntent().getStringExtra("from").equals("0")) {
            productInfo = (PuTongBean.DataBean) getIntent().getSerializableExtra("data");
            if (productInfo != null) {
                initView(productInfo);
            }
        } else if (getIntent().getStringExtra("from").equals("1")) {
            huoqu();
        }


    }

    /**
     * Fetches the product detail and redraws only on code "1"; any other code leaves the views
     * unfilled.
     */
    private void huoqu() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "/serviceDetail", Const.POST);
        Date date = new Date();
        // Milliseconds are divided down to whole seconds, so 1234567890123 becomes 1234567890. The
        // same value goes into both the token and the timestamp parameter.
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);

        // Sends the id extra directly, which is null when the caller did not supply it.
        mRequest.add("id", getIntent().getStringExtra("id"));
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
     * Needs a non-null product, since every line dereferences it. Unlike ConfirmMoreOrderActivity,
     * this method shows getPrice and the end address and has no branch on price type or payment
     * type.
     */
    private void initView(final PuTongBean.DataBean productInfo) {
        tv_title.setText(productInfo.getTitle());
        tv_jine.setText("￥" + productInfo.getPrice());
        tv_shijian.setText(productInfo.getWork_starttime());
        tv_miaoshu.setText(productInfo.getContent());
        tv_qidian.setText(productInfo.getWork_start_addr());
        tv_zhongdian.setText(productInfo.getWork_end_addr());
        // The total is shown with the same ￥ prefix as the unit price above.
        pro_order_shishou_price.setText("￥" + productInfo.getTotal_price());

        PictureAdapter pictureAdapter = new PictureAdapter(productInfo.getPics(), context);
        image_layout.setAdapter(pictureAdapter);

        // The listener captures this method's parameter, so it keeps showing the pictures of the
        // product passed here.
        image_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent bigger = new Intent(ConfirmOrderActivity.this, ShowOriginPicActivity.class);
                bigger.putExtra("infoList", productInfo.getPics());
                // A grid position indexes the same pics list the adapter uses; tapping the first
                // cell sends getPics().get(0).
                bigger.putExtra("extra.imageUrl", productInfo.getPics().get(position).toString());
                context.startActivity(bigger);
                // Only the enter animation is set; 0 leaves this screen without an exit animation.
                context.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });

    }

    @OnClick({R.id.queding_order_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.queding_order_btn:
                Pay();
                break;
        }
    }

    /**
     * Posts the confirm request for the loaded service and the user id. On code "1" it opens
     * OrderPayActivity with the returned price and order id. On code "0" it shows the server
     * message, and any other code does nothing.
     */
    private void Pay() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "/confirm", Const.POST);
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");
        // With no product loaded yet, the request is sent without service_id.
        if (productInfo != null) {
            mRequest.add("service_id", productInfo.getId());
        }
        mRequest.add("uid", userId);
        CallServer.getRequestInstance().add(ConfirmOrderActivity.this, mRequest, new CustomHttpListener<OrderPayBean>(ConfirmOrderActivity.this, true, OrderPayBean.class) {
            @Override
            public void doWork(OrderPayBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    Intent intent = new Intent(ConfirmOrderActivity.this, OrderPayActivity.class);
                    intent.putExtra("price", data.getData().getPrice());
                    intent.putExtra("orderid", data.getData().getOrderid());
                    intent.putExtra("pay_to_type", "1");
                    intent.putExtra("laizi", "1");
                    // work_type "1" marks this flow, whereas ConfirmMoreOrderActivity passes "2".
                    // The other extras are the same fixed values in both files.
                    intent.putExtra("work_type", "1");

                    // This screen is not finished here, so it stays on the back stack beneath the
                    // payment screen.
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
