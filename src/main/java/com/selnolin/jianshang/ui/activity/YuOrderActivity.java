/*
 * Shows a service booking for confirmation, submits it to the server and then moves on to payment.
 * onCreate binds the views, reads the stored user id and key, sets up a vertical list, and fills
 * the screen from the serialized booking passed under "data" when present. Tapping the confirm
 * button runs Pay, which posts a signed request to the confirm endpoint. On result code "1" it
 * opens OrderPayActivity with the returned price, order id and service id; on "0" it only shows
 * the server message.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianshang.user.R;

import com.selnolin.jianshang.DESUtils.JiaMiUtils;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.TimeAdapter;
import com.selnolin.jianshang.ui.bean.OrderPayBean;
import com.selnolin.jianshang.ui.bean.TimeBean;
import com.selnolin.jianshang.ui.bean.YuOrderBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class YuOrderActivity extends BaseActivity {

    @BindView(R.id.tv_leixing)
    TextView tv_leixing;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_dizhi)
    TextView tv_dizhi;
    @BindView(R.id.tv_riqi)
    TextView tv_riqi;
    @BindView(R.id.tv_shijian)
    TextView tv_shijian;
    @BindView(R.id.tv_totalyuan)
    TextView tv_totalyuan;
    @BindView(R.id.tv_danjia)
    TextView tv_danjia;
    @BindView(R.id.pro_order_shishou_price)
    TextView pro_order_shishou_price;
    @BindView(R.id.queding_order_btn)
    TextView queding_order_btn;
    @BindView(R.id.shijian_list)
    RecyclerView shijian_list;

    private String userId;
    private String userAppKey;
    List<TimeBean.DataBean> list;
    private TimeAdapter adapter;
    private YuOrderBean.DataBean dataBean;
    private String daytime;
    private String timenum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_order);
        ButterKnife.bind(this);
        changeTitle("订单确认");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");

        // The list needs a layout manager before it can show rows. It is set even when no booking
        // arrives, which leaves the list empty.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        shijian_list.setLayoutManager(manager);

        dataBean = (YuOrderBean.DataBean) getIntent().getSerializableExtra("data");
        if (dataBean != null) {
            intView();
        }

    }

    /**
     * Requires a non-null dataBean. Besides the text fields, it hands the booking's time slots to
     * TimeAdapter using the time_list_item row layout.
     */
    private void intView() {
        tv_leixing.setText(dataBean.getWork_type_text());
        tv_name.setText(dataBean.getSingle_person());
        tv_dizhi.setText(dataBean.getWork_start_addr());
        // Day and weekday are joined as day(week). For example, "06-01" and "Mon" give
        // "06-01(Mon)".
        tv_riqi.setText(dataBean.getDay_text()+"("+dataBean.getWeek_text()+")");
        tv_shijian.setText(dataBean.getTime_text());
        // The total and the amount due both show total_price wrapped as ￥…元, so a value of 120
        // reads "￥120元" in both.
        tv_totalyuan.setText("￥"+dataBean.getTotal_price()+"元");
        pro_order_shishou_price.setText("￥"+dataBean.getTotal_price()+"元");
        tv_danjia.setText(dataBean.getPrice_text());
        adapter=new TimeAdapter(this,R.layout.time_list_item,dataBean.getTimes());
        shijian_list.setAdapter(adapter);

    }


    @OnClick(R.id.queding_order_btn)
    public void onViewClicked(View view) {
        // Only the confirm button is routed here, so any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.queding_order_btn:
                Pay();
                break;
        }
    }

    private void Pay() {
        // mRequest is an inherited field, so each tap replaces the previous request object.
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "/confirm", Const.POST);
        Date date = new Date();
        // getTime is in milliseconds and the request uses whole seconds, so 1700000000123 becomes
        // 1700000000.
        long time = date.getTime() / 1000;
        // The token comes from this timestamp string and the stored user key. The timestamp sent
        // on the next line must be this same value.
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");
        // Without a booking, the service_id parameter is left out entirely.
        if (dataBean != null) {
            mRequest.add("service_id", dataBean.getId());
        }
        mRequest.add("uid", userId);

        // The listener is given OrderPayBean.class to parse the response into the bean that doWork
        // receives.
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<OrderPayBean>(this, true, OrderPayBean.class) {

            @Override
            public void doWork(OrderPayBean DQbean, String code) {
                // TextUtils.equals tolerates a null code, which simply matches neither branch, so
                // nothing happens.
                if (TextUtils.equals("1",code)) {
                    toast(DQbean.getMsg());
                    Intent intent = new Intent(YuOrderActivity.this, OrderPayActivity.class);
                    // getData() is dereferenced unchecked and is assumed present whenever the code
                    // is "1".
                    intent.putExtra("price", DQbean.getData().getPrice());
                    intent.putExtra("orderid", DQbean.getData().getOrderid());
                    intent.putExtra("server_id", DQbean.getData().getService_id());
                    // These three extras are fixed strings, sent the same way for every confirmed
                    // booking.
                    intent.putExtra("pay_to_type", "1");
                    intent.putExtra("laizi", "5");
                    intent.putExtra("work_type", "3");
                    startActivity(intent);
                } else if ("0".equals(code)) {
                    toast(DQbean.getMsg());
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
            }
        }, true);
    }
}
