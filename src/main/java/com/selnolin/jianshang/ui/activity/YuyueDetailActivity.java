/*
 * Shows one worker's details, a seven-day date strip, the time slots for the chosen day and an
 * HTML content block, and opens YuyueActivity on tv_yuyue. onCreate loads stored credentials and
 * location and starts the content request. If the intent carries a worker, it also requests the
 * detail. A successful detail response fills the views through intView, which starts the hour
 * request through huoqu. Each hour response rebuilds the slot grid in huoqudate and re-arms the
 * date click, which requests slots for the tapped day. Every request reuses the shared mRequest
 * and is signed from a seconds timestamp and the stored key.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.DESUtils.JiaMiUtils;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.photoView.ShowOriginPicActivity;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.HorizontalListViewAdapter;
import com.selnolin.jianshang.ui.adapter.KuWoAdapter;
import com.selnolin.jianshang.ui.adapter.YuyuetimeAdapter;
import com.selnolin.jianshang.ui.bean.MyTimeBean;
import com.selnolin.jianshang.ui.bean.SearchHotBean;
import com.selnolin.jianshang.ui.bean.SettingBean;
import com.selnolin.jianshang.ui.bean.YuYueBean;
import com.selnolin.jianshang.ui.listener.OnItemClickListener;
import com.selnolin.jianshang.ui.utils.MyLog;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.HorizontalListView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 预约详情    会跳到预约
 */
public class YuyueDetailActivity extends BaseActivity {
    @BindView(R.id.shijian_list)             //横向的月日
            RecyclerView shijian_list;
    @BindView(R.id.image_list)
    HorizontalListView image_list;
    @BindView(R.id.iv_touxiang)
    AvatarImageView iv_touxiang;
    @BindView(R.id.tv_nicheng)
    TextView tv_nicheng;

    @BindView(R.id.tv_xinyong)
    TextView tv_xinyong;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_gongsi)
    TextView tv_gongsi;
    @BindView(R.id.tv_danjia)
    TextView tv_danjia;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.web_about_us)
    WebView webAboutUs;
    @BindView(R.id.tv_yuyue)
    TextView tv_yuyue;
    @BindView(R.id.shijian_xiaoshi)
    RecyclerView shijian_xiaoshi;       //小时
    private YuyuetimeAdapter adapter;
    private KuWoAdapter horizontalDateAdapter; //横向日月

    private boolean isFirst = true;

    /**
     * Stays null until a detail response with code "1" arrives. onViewClicked relies on this to
     * ignore taps made before loading finishes.
     */
    private YuYueBean.DataBean dataBean;
    private String userId, userAppKey, lat, lng;

    private int jindex = 0;

    /**
     * One-based day index sent as "day" to /publish/showTimeset. The starting value 1 matches the
     * date strip's initial selection at index 0.
     */
    private int weizhi=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView, or the required view lookups would fail.
        setContentView(R.layout.activity_yuyuedetail);
        ButterKnife.bind(this);
        changeTitle("预约详情");
        // userAppKey signs every request below, and lat/lng are only forwarded with the detail
        // request.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        lat = PreferencesUtils.getString(context, "lat");
        lng = PreferencesUtils.getString(context, "lng");

        Const.yuyue="2";
        // Runs whether or not the intent carries "data". Only the detail and hour requests depend
        // on worker.
        huoquxuzhi();

        // Both the detail request and the hour request read worker.getId(). Without the "data"
        // extra, only the HTML content gets loaded.
        worker = (SearchHotBean.DataBean) getIntent().getSerializableExtra("data");
        if (worker != null) {
            initData();
        }
    }

    private void huoquxuzhi() {
        Date curDate = new Date();
        // Converts milliseconds to whole seconds. The same value is passed to JiaMiUtils.getkey to
        // build the signature.
        long timestamp = curDate.getTime() / 1000L;
        String tocken = JiaMiUtils.getkey(timestamp + "", userAppKey);

        // Overwrites the shared mRequest. initData, which starts next, will overwrite it again.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/common/getContent", Const.POST);

        mRequest.add("type", "6");

        // This request sends only the type and the signature under "tocken", with no timestamp
        // parameter.
        mRequest.add("tocken", tocken);


        CallServer.getRequestInstance().add(YuyueDetailActivity.this, mRequest, new CustomHttpListener<SettingBean>(YuyueDetailActivity.this, true, SettingBean.class) {
            @Override
            public void doWork(SettingBean data, String code){
                try {
                    if (TextUtils.equals("1", code)) {

                        String read = data.getData().getContent();
                        // With a null base URL, the HTML is loaded without any origin for
                        // resolving relative links.
                        webAboutUs.loadDataWithBaseURL(null, read, "text/html", "utf-8", null);

                        webAboutUs.getSettings().setJavaScriptEnabled(true);
                        webAboutUs.setWebChromeClient(new WebChromeClient());

                    }
                } catch (Exception e) {
                    // A failure here only prints the stack trace and leaves the WebView empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
            }
        }, true);

    }

    /**
     * Taken from the "data" extra. initData and huoqu both read its id, so they may run only when
     * it is non-null.
     */
    private SearchHotBean.DataBean worker;
    private MyTimeBean.DataBean datatime;

    /**
     * Fetches the detail for worker's id. A successful response fills dataBean and builds the
     * screen through intView.
     */
    private void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/publish/hourWorkerDetail", Const.POST);

            Date curDate = new Date();
            long timestamp = curDate.getTime() / 1000L;
            String token = JiaMiUtils.getkey(timestamp + "", userAppKey);

            mRequest.add("token", token);
            mRequest.add("uid", worker.getId());  //传过来
            // lat and lng come from preferences and may be null. They are added to the request as
            // they are.
            mRequest.add("lat", lat != null ? lat : null);
            mRequest.add("lng", lng != null ? lng : null);
            mRequest.add("timestamp", timestamp + "");
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<YuYueBean>(context, true, YuYueBean.class) {
                @Override
                public void doWork(YuYueBean data, String code)  {
                    // Only code "1" fills dataBean and the views. On any other code the screen
                    // stays unfilled and dataBean remains null.
                    if (TextUtils.equals("1", code)) {
                        dataBean = data.getData();
                        intView();
                    }
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);

                }
            }, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The date adapter must exist before huoqu runs, because huoqudate attaches the day-click
     * listener to horizontalDateAdapter.
     */
    private void intView() {


        shijian_list.setHasFixedSize(true);   //横向的日月
        // One span laid out horizontally gives a single scrolling row of dates.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        shijian_list.setLayoutManager(layoutManager);
        horizontalDateAdapter = new KuWoAdapter(YuyueDetailActivity.this, getNextSevenData()); //获取7天的日期
        // Index 0 is the first entry from getNextSevenData, which is the current day. This matches
        // weizhi starting at 1.
        horizontalDateAdapter.setSelectIndex(0);
        shijian_list.setAdapter(horizontalDateAdapter);

        huoqu();   //小时

        // If the photo URL fails to load, Glide shows R.drawable.d in the avatar instead.
        Glide.with(YuyueDetailActivity.this).load(dataBean.getPhoto()).centerCrop().error(R.drawable.d).into(iv_touxiang);

        tv_nicheng.setText(dataBean.getReal_name());
        tv_distance.setText(dataBean.getDistance());
        tv_gongsi.setText(dataBean.getMerchant());
        tv_danjia.setText(dataBean.getService_price());
        tv_xinyong.setText(dataBean.getCredit_num());


        HorizontalListViewAdapter mAdapter = new HorizontalListViewAdapter(this, dataBean.getService_photos());
        image_list.setAdapter(mAdapter);

        image_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent bigger = new Intent(YuyueDetailActivity.this, ShowOriginPicActivity.class);
                // The viewer receives the whole photo list, plus the tapped photo's value under
                // "extra.imageUrl". The tapped photo is chosen by its list position.
                bigger.putExtra("infoList", dataBean.getService_photos());
                for(int i=0;i<dataBean.getService_photos().size();i++) {


                }
                bigger.putExtra("extra.imageUrl", dataBean.getService_photos().get(position).toString());

                startActivity(bigger);
                overridePendingTransition(R.anim.activity_zoom_open, 0);

            }
        });
        tv_content.setText(dataBean.getService_content());


    }

    /**
     * Requests time slots for day weizhi for the worker. Each call replaces the shared
     * mRequest.
     */
    private void huoqu() {  //点击哪天获取哪天的时间

        // Starts a new request for each selected day, replacing mRequest. Each response rebuilds
        // the slot grid.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/publish/showTimeset", Const.POST);
        mRequest.add("uid", worker.getId());
        Date curDate = new Date();
        long timestamp = curDate.getTime() / 1000L;
        String key = JiaMiUtils.getkey(timestamp + "", userAppKey);

        mRequest.add("day", weizhi);

        mRequest.add("token", key);
        mRequest.add("timestamp", timestamp + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<MyTimeBean>(this, true, MyTimeBean.class) {
            @Override
            public void doWork(MyTimeBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {

                        datatime = data.getData();
                        // datatime must be stored before huoqudate, because the new adapter is
                        // built from it.
                        huoqudate();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                // Runs after every response and toasts the server's "msg". optString yields an
                // empty string when "msg" is absent.
                toast(obj.optString("msg"));
            }
        }, true);


    }


    /**
     * Each call installs a fresh four-column grid and a new YuyuetimeAdapter, and replaces the
     * date strip's click listener with an equivalent one.
     */
    private void huoqudate() {

        shijian_xiaoshi.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new YuyuetimeAdapter(this, datatime, datatime.getSelected());
        shijian_xiaoshi.setAdapter(adapter);


        horizontalDateAdapter.setOnItemClickListener(new OnItemClickListener<String>() {  //点击哪天
            @Override
            public void onItemClick(String item, int position) {

                horizontalDateAdapter.setSelectIndex(position);
                horizontalDateAdapter.notifyDataSetChanged();

                // Converts the zero-based strip position to the one-based day. Tapping the third
                // date (position 2) requests day 3.
                weizhi = position + 1;
                huoqu();
            }
        });

    }

    @OnClick({R.id.tv_yuyue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yuyue:
                // Taps before the detail has loaded do nothing. The worker detail id is passed on
                // as a string.
                if (dataBean != null) {

                    Intent intent = new Intent(this, YuyueActivity.class);
                    intent.putExtra("data", dataBean.getId() + "");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * These static fields are shared by all instances and are rewritten on every call to
     * getNextSevenData.
     */
    private static int mYear;
    private static int mMonth;
    private static int mDay;
    private static int mWeek;
    /**
     * The current day plus dayAmount further days gives seven entries.
     */
    private static int dayAmount = 6;

    /**
     * Returns seven "year-month-day" strings without zero padding, starting today in GMT+8. Each
     * following entry is the previous day plus one. It also stores today's string in Const.xingqi.
     */
    public static List<String> getNextSevenData() {
        List<String> dates = new ArrayList<>();
        String date;
        int maxDay;
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // The month length comes from the current month only. It decides when the day counter
        // wraps back to 1.
        maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        mYear = c.get(Calendar.YEAR); // 获取当前年份
        // Calendar months are zero-based, so 1 is added to get 1 to 12.
        mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        mWeek = c.get(Calendar.DAY_OF_WEEK);
        date = mYear + "-" + mMonth + "-" + mDay;
        dates.add(date);

//当前日期
        Const.xingqi= mYear + "-" + mMonth + "-" + mDay;

        for (int i = 0; i < dayAmount; i++) {
            // In a 30-day month starting on day 29, the entries run 29, 30, then day 1 of the next
            // month. After month 12, the year increases and the month becomes 1.
            if ((mDay + 1) > maxDay) {
                if ((mMonth + 1) > 12) {
                    mYear++;
                    mMonth = 1;
                } else {
                    mMonth++;
                }
                mDay = 1;
            } else {
                mDay++;
            }
            date = mYear + "-" + mMonth + "-" + mDay;
            dates.add(date);

            // Logs each generated date under the tag "tagriqi".
            MyLog.e("tagriqi",date);
        }

        return dates;
    }

}
