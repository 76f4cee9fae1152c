/*
 * Shows a service order with its price and totals for confirmation, then creates the order and
 * moves to payment. onCreate loads the user id and key from preferences and branches on the "from"
 * extra. With "0" the serialized PuTongBean.DataBean comes from the intent; with "1", huoqu
 * requests it from /serviceDetail by the "id" extra. Both routes end in initView, which fills the
 * bound views and the picture grid. Pay posts to /confirm, and on code "1" it opens
 * OrderPayActivity with the price and order id from the response, leaving this screen open.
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
 * Uses context, mRequest, changeTitle and toast from BaseActivity.
 */
public class ConfirmKuaisuOrderActivity extends BaseActivity {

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
    @BindView(R.id.tv_zhonglei)
    TextView tv_zhonglei;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_shichang)
    TextView tv_shichang;
    /**
     * Sent as uid when the order is confirmed.
     */
    private String userId;
    /**
     * userAppKey is combined with the timestamp to form each request token.
     */
    private String userAppKey, userAppSecret;
    /**
     * Filled from the intent or from /serviceDetail. Pay reads its id, and initView and the
     * picture handler read the rest.
     */
    private PuTongBean.DataBean productInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("确认订单");
        setContentView(R.layout.activity_confirm_kuaisu_order);
        // Comes after setContentView so the bound ids resolve to existing views.
        ButterKnife.bind(this);
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        // Values other than "0" and "1" skip both branches, leaving the views blank.
        if (getIntent().getStringExtra("from").equals("0")){
            productInfo = (PuTongBean.DataBean) getIntent().getSerializableExtra("data");
            if (productInfo != null){
                initView(productInfo);
            }
        }else if(getIntent().getStringExtra("from").equals("1")){
            huoqu();
        }

    }

    private void huoqu() {
        // Each call replaces the shared mRequest.
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "/serviceDetail", Const.POST);
        Date date = new Date();
        // Milliseconds are divided down to seconds, e.g. 5,999 ms gives 5. That one value feeds
        // both the token and the timestamp parameter.
        long time = date.getTime()/ 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        // A missing id extra is added as null.
        mRequest.add("id",getIntent().getStringExtra("id")!=null?getIntent().getStringExtra("id"):null);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");
        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<PuTongBean>(context, true, PuTongBean.class) {
            @Override
            public void doWork(PuTongBean data, String code) {
                // Only code "1" stores the bean and fills the views.
                if(TextUtils.equals("1",code)){
                    productInfo = data.getData();
                    initView(productInfo);
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
            }
        },true
        );
    }

    /**
     * Uses the parameter rather than the field, so the click handler keeps the picture list
     * captured here.
     */
    private void initView(final PuTongBean.DataBean productInfo) {
        tv_title.setText(productInfo.getTitle());
        tv_shijian.setText(productInfo.getWork_starttime());
        tv_qidian.setText(productInfo.getWork_start_addr());
        // The price is shown as received with a ￥ prefix, e.g. a price of 50 reads ￥50, with no
        // formatting or rounding.
        tv_jine.setText("￥"+productInfo.getPrice());
        tv_miaoshu.setText(productInfo.getContent());
        tv_zhonglei.setText(productInfo.getTag());
        // The person count gets the 人 suffix, so 3 shows as 3人.
        tv_number.setText(productInfo.getPerson_num()+"人");
        tv_shichang.setText(productInfo.getTimenum());
        // The total comes from getTotal_price, separate from getPrice, so the two displayed
        // amounts can differ.
        pro_order_shishou_price.setText("￥"+productInfo.getTotal_price());
        PictureAdapter pictureAdapter = new PictureAdapter(productInfo.getPics(),context);
        image_layout.setAdapter(pictureAdapter);
        image_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The viewer gets the full list and the tapped entry, e.g. position 1 sends
                // pics.get(1).toString().
                Intent bigger = new Intent(ConfirmKuaisuOrderActivity.this,ShowOriginPicActivity.class);
                bigger.putExtra("infoList", productInfo.getPics()); // 大图网址的List
                bigger.putExtra("extra.imageUrl", productInfo.getPics().get(position).toString()); // 当前点击图
                context.startActivity(bigger);
                // 0 means no exit animation for the current screen.
                context.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });
    }

    @OnClick(R.id.queding_order_btn)
    public void onViewClicked(View view) {
        // The confirm button is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.queding_order_btn:
                Pay();
                break;
        }
    }

    /**
     * 生成订单
     */
    private void Pay() {
        // The token and timestamp are rebuilt on each tap, the same way as in huoqu.
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "/confirm", Const.POST);
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");
        // With no product loaded, the request goes out without service_id.
        if(productInfo!=null){
            mRequest.add("service_id", productInfo.getId());
        }
        mRequest.add("uid", userId);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<OrderPayBean>(this, true, OrderPayBean.class) {
                    @Override
                    public void doWork(OrderPayBean data, String code) {
                        if (TextUtils.equals("1", code)) {
                            // Code "1" passes the response's price and orderid plus fixed
                            // pay_to_type, laizi and work_type markers to OrderPayActivity. Unlike
                            // the other confirm screen, this one does not call finish, so Back
                            // returns here. Code "0" toasts the server message.
                            Intent intent = new Intent(ConfirmKuaisuOrderActivity.this, OrderPayActivity.class);
                            intent.putExtra("price",data.getData().getPrice());
                            intent.putExtra("orderid",data.getData().getOrderid());
                            intent.putExtra("pay_to_type","1");
                            intent.putExtra("laizi","1");
                            intent.putExtra("work_type","3");
                            startActivity(intent);
                        } else if ("0".equals(code)) {
                            toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                        super.onFinally(obj, code, isSucceed);
                    }


                }

                , true);
    }
}
