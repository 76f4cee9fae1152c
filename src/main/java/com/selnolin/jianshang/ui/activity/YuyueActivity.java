/*
 * Books a worker for one of the next seven days. A horizontal list of days from
 * YuyueDetailActivity.getNextSevenData() selects day (1 to 7), and huoqu() loads that worker's
 * hour grid from /publish/showTimeset into a four-column grid. The grid's adapter reports the
 * picked hours back into timenos. yuyue() posts the booking to /publish/book and moves on to
 * YuOrderActivity with the returned order. Requests here are not passed to CallServer.sign;
 * instead they carry a token from JiaMiUtils.getkey, built from the current Unix time in seconds
 * and the saved key, sent together with that same timestamp.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.DESUtils.JiaMiUtils;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.KuWoAdapter;
import com.selnolin.jianshang.ui.adapter.YuyuetimeAdapter;
import com.selnolin.jianshang.ui.bean.MyTimeBean;
import com.selnolin.jianshang.ui.bean.YuOrderBean;
import com.selnolin.jianshang.ui.listener.OnItemClickListener;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;

/**
 * 预约: pick a day and free hours of the worker passed as "data", then confirm the booking.
 */
public class YuyueActivity extends BaseActivity {

    /**
     * Receives a new YuyuetimeAdapter on every successful load.
     */
    private RecyclerView shijian_xiaoshi;
    private KuWoAdapter dateAdapter;
    /**
     * workerId is the worker whose hours are shown and who gets booked; userId and userAppKey are
     * the signed-in user's saved id and key.
     */
    private String workerId, userId, userAppKey;
    /**
     * 1-based index into the seven-day list; day 1 is the first entry, which is selected at start.
     */
    private int day = 1;
    /**
     * The hour choice as last reported by the grid; empty means nothing is picked, and yuyue()
     * refuses to send.
     */
    private String timenos = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue);
        changeTitle("预约");
        workerId = getIntent().getStringExtra("data");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");

        RecyclerView shijian_list = (RecyclerView) findViewById(R.id.shijian_list);
        shijian_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dateAdapter = new KuWoAdapter(this, YuyueDetailActivity.getNextSevenData());
        // Index 0 is selected so the highlight matches the initial day = 1.
        dateAdapter.setSelectIndex(0);
        dateAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position) {
                dateAdapter.setSelectIndex(position);
                dateAdapter.notifyDataSetChanged();
                // Example: tapping the third date (position 2) sets day to 3 and reloads the hours
                // for it.
                day = position + 1;
                huoqu();
            }
        });
        shijian_list.setAdapter(dateAdapter);
        shijian_xiaoshi = (RecyclerView) findViewById(R.id.shijian_xiaoshi);
        shijian_xiaoshi.setLayoutManager(new GridLayoutManager(this, 4));
        findViewById(R.id.tv_yuyue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yuyue();
            }
        });
        huoqu();
    }

    /** Hours are pickable only while this screen is in front (the detail screen shows them read-only). */
    @Override
    protected void onResume() {
        super.onResume();
        Const.yuyue = "1";
    }

    @Override
    protected void onPause() {
        super.onPause();
        Const.yuyue = "2";
    }

    /** The worker's hours of the chosen day; the choice starts empty. */
    private void huoqu() {
        // Cleared before the request so a choice made for the previous day can never be booked
        // against the new one.
        timenos = "";
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/publish/showTimeset", Const.POST);
        // Seconds since the epoch; one reading feeds both the token and the timestamp field, so
        // the two always agree.
        long time = new Date().getTime() / 1000;
        mRequest.add("uid", workerId);
        mRequest.add("day", day);
        mRequest.add("token", JiaMiUtils.getkey(time + "", userAppKey));
        mRequest.add("timestamp", time + "");
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<MyTimeBean>(this, true, MyTimeBean.class) {
            @Override
            public void doWork(MyTimeBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    // A fresh adapter replaces the old one on every load, dropping any hours
                    // picked for another day.
                    YuyuetimeAdapter adapter = new YuyuetimeAdapter(YuyueActivity.this, data.getData(), data.getData().getSelected());
                    adapter.setClickButtonListener(new YuyuetimeAdapter.onClickQuxiaoListener() {
                        @Override
                        public void xuanqu(String num) {
                            // Keeps whatever string the grid reports last; its format is the
                            // adapter's, and it goes to the server unchanged as timenos.
                            timenos = num;
                        }
                    });
                    shijian_xiaoshi.setAdapter(adapter);
                }
            }
        }, true);
    }

    private void yuyue() {
        if (TextUtils.isEmpty(timenos)) {
            toast("请选择预约时间");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/publish/book", Const.POST);
        long time = new Date().getTime() / 1000;
        mRequest.add("token", JiaMiUtils.getkey(time + "", userAppKey));
        mRequest.add("uid", userId);
        mRequest.add("worker_id", workerId);
        mRequest.add("day", day);
        mRequest.add("timenos", timenos);
        // The address and note are sent as typed, even when empty. The coordinates are the last
        // ones saved in preferences, not a fresh fix.
        mRequest.add("work_start_addr", ((TextView) findViewById(R.id.et_dizhi)).getText().toString());
        mRequest.add("lng", PreferencesUtils.getString(context, "lng"));
        mRequest.add("lat", PreferencesUtils.getString(context, "lat"));
        mRequest.add("content", ((TextView) findViewById(R.id.et_content)).getText().toString());
        mRequest.add("timestamp", time + "");
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<YuOrderBean>(this, true, YuOrderBean.class) {
            @Override
            public void doWork(YuOrderBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    Intent intent = new Intent(YuyueActivity.this, YuOrderActivity.class);
                    // This screen finishes after starting the order screen, so going back from the
                    // order does not return to the filled-in booking form.
                    intent.putExtra("data", data.getData());
                    startActivity(intent);
                    finish();
                }
            }
        }, true);
    }
}
