/*
 * Shows one task record with its question-and-answer list and lets the user order it or post a
 * question. onCreate reads the user id, key and location from preferences and the record id from
 * the "data" extra, then starts the detail request and the paged question request. A successful
 * detail response stores productInfo, sends the browse count and runs initView, which also
 * installs the refresh listeners, so paging waits on the detail. All requests reuse the shared
 * mRequest field and carry a token built from the current second and the user key.
 */
package com.selnolin.jianshang.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.selnolin.jianshang.DESUtils.JiaMiUtils;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.photoView.PictureAdapter;
import com.selnolin.jianshang.photoView.ShowOriginPicActivity;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.WendaListAdapter;
import com.selnolin.jianshang.ui.bean.FoundDetailBean;
import com.selnolin.jianshang.ui.bean.FoundGaoeBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.dialog.HuiFuDialog;
import com.selnolin.jianshang.ui.dialog.SuccessDialog;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class FoundGaoEDetailActivity extends BaseActivity {
    @BindView(R.id.queding_order_btn)
    TextView quedingOrderBtn;
    @BindView(R.id.store_item_logo)
    AvatarImageView store_item_logo;
    @BindView(R.id.item_name)
    TextView item_name;
    @BindView(R.id.tv_fabutime)
    TextView tv_fabutime;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_zhuti)
    TextView tv_zhuti;
    @BindView(R.id.tv_liulan)
    TextView tv_liulan;
    @BindView(R.id.tv_zhuizong)
    TextView tv_zhuizong;
    @BindView(R.id.tv_zhonglei)
    TextView tv_zhonglei;
    @BindView(R.id.tv_jine)
    TextView tv_jine;
    @BindView(R.id.tv_yajin)
    TextView tv_yajin;
    @BindView(R.id.tv_miaoshu)
    TextView tv_miaoshu;
    @BindView(R.id.image_layout)
    NoScrollGridView image_layout;
    @BindView(R.id.wenda_recy)
    RecyclerView wenda_recy;
    @BindView(R.id.tv_tiwen)
    TextView tv_tiwen;
    @BindView(R.id.la_dingbu)
    LinearLayout la_dingbu;

    /**
     * Null until the detail request succeeds. onViewClicked checks it, so taps before loading do
     * nothing.
     */
    private FoundDetailBean.DataBean productInfo;

    /**
     * One-based page number sent as "index". Page 1 replaces the list; higher pages append to it.
     */
    private int jindex = 1;
    /**
     * Holds every page loaded so far and backs the adapter on screen.
     */
    private List<FoundGaoeBean.DataBean> sList = new ArrayList<>();
    private WendaListAdapter sAdapter;

    private String id, userId, userAppKey;
    private String lat, lng;

    /**
     * Static handle to the latest instance, assigned in onCreate.
     */
    public static Activity foundGaoEDetailActivity;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.ra_wushuju)
    RelativeLayout ra_wushuju;
    /**
     * True from a pull-to-refresh until its list response arrives. Load-more is ignored during
     * that time, so it cannot request a page beyond the one being reset.
     */
    private boolean isRefresh =  false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("任务详情");
        setContentView(R.layout.activity_found_gaoe);
        foundGaoEDetailActivity = this;
        // Binding needs the layout set first. It must also come before the requests below, because
        // their callbacks write to these views.
        ButterKnife.bind(this);
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        lat = PreferencesUtils.getString(context, "lat");
        lng = PreferencesUtils.getString(context, "lng");
        // The record id. If the extra is missing, neither request is sent and the screen stays
        // unfilled.
        id = getIntent().getStringExtra("data");

        if (id != null) {
            huoqu();
            huoquwenda();
        }
    }

    /**
     * Loads the record detail. Only the status string "1" counts as success, and only then is the
     * browse count sent and the views filled.
     */
    private void huoqu() {  //具体数据请求
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/find/findlistdetail", Const.POST);
        mRequest.add("orderid", id);


        Date date = new Date();
        // Timestamp in whole seconds; for example, 12,345 ms becomes 12. The same value is sent as
        // "timestamp" and fed to the token, so both describe one moment.
        long t = date.getTime() / 1000;
        String keyString = JiaMiUtils.getkey("" + t, userAppKey);
        mRequest.add("token", keyString);
        mRequest.add("lat", lat);
        mRequest.add("lng", lng);
        mRequest.add("timestamp", "" + t);

        CallServer.getRequestInstance().add(FoundGaoEDetailActivity.this, mRequest, new CustomHttpListener<FoundDetailBean>(this, true, FoundDetailBean.class) {

            @Override
            public void doWork(FoundDetailBean data, String s) {
                try {
                    if (TextUtils.equals("1", s)) {
                        productInfo = data.getData();
                        // yuedu reads productInfo.getId, so productInfo must be assigned first.
                        yuedu();
                        initView();
                    }

                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jo, String s, boolean b) {
                super.onFinally(jo, s, b);
                // Runs after every response here, so the server's msg is shown whether or not the
                // detail succeeded.
                toast(jo.optString("msg"));

            }
        }, true);

    }

    /**
     * Requests one page of questions for this record, using jindex as the page. It shares mRequest
     * with the other requests and replaces whatever request object was stored there.
     */
    private void huoquwenda() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/find/dialogList", Const.POST);
        Date date = new Date();
        long t = date.getTime() / 1000;
        String keyString = JiaMiUtils.getkey("" + t, userAppKey);
        mRequest.add("uid", userId);
        mRequest.add("index", jindex);
        mRequest.add("orderid", id);
        mRequest.add("token", keyString);

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<FoundGaoeBean>(this, true, FoundGaoeBean.class) {

            @Override
            public void doWork(FoundGaoeBean data, String s) {
                // Cleared on the response so that load-more can resume after a refresh.
                isRefresh = false;
                if (TextUtils.equals("1", s)) {

                    if (data.getData() != null && data.getData().size() > 0) {
                        wenda_recy.setVisibility(View.VISIBLE);
                        ra_wushuju.setVisibility(View.GONE);
                        // Page 1 comes from the first load or a refresh, so old entries are
                        // dropped before adding. For example, a refresh after pages 1 to 3 leaves
                        // only the new first page.
                        if (jindex == 1) {
                            sList.clear();
                        }
                        sList.addAll(data.getData());
                        // A new adapter is built over the whole accumulated list for every page,
                        // so the view shows all of sList again.
                        sAdapter = new WendaListAdapter(context, R.layout.wenda_list_item, sList);
                        wenda_recy.setAdapter(sAdapter);
                        sAdapter.notifyDataSetChanged();
                    } else {
                        // An empty later page leaves the list as it is. Only an empty first page
                        // swaps in the no-data layout.
                        if (jindex == 1) {
                            wenda_recy.setVisibility(View.GONE);
                            ra_wushuju.setVisibility(View.VISIBLE);
                        }

                    }

                }

            }

            @Override
            public void onFinally(JSONObject jo, String s, boolean b) {
                super.onFinally(jo, s, b);
                isRefresh = false;
            }
        }, false);
    }

    //阅读
    private void yuedu() {
        // Reports that the record was viewed. The result is not used, so a failed call changes
        // nothing on screen.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/find/addBrowsenum", Const.POST);
        mRequest.add("service_id", productInfo.getId());
        Date date = new Date();
        long t = date.getTime() / 1000;
        String keyString = JiaMiUtils.getkey("" + t, userAppKey);
        mRequest.add("uid", userId);
        mRequest.add("token", keyString);
        mRequest.add("timestamp", "" + t);

        CallServer.getRequestInstance().add(FoundGaoEDetailActivity.this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {

            @Override
            public void doWork(SuccessBean data, String s) {
                if (TextUtils.equals("1", s)) {
                }

            }

            @Override
            public void onFinally(JSONObject jo, String s, boolean b) {
                super.onFinally(jo, s, b);
            }
        }, false);
    }

    /**
     * Fills the views from productInfo and sets up the image grid, the question list and the
     * refresh layout. It runs once for each successful detail response.
     */
    private void initView() {
        la_dingbu.setFocusable(true);
        la_dingbu.setFocusableInTouchMode(true);
        la_dingbu.requestFocus();

        // Glide loads the photo URL asynchronously and falls back to R.drawable.d if loading
        // fails.
        Glide.with(FoundGaoEDetailActivity.this).load(productInfo.getPhoto()).centerCrop().error(R.drawable.d).into(store_item_logo);
        item_name.setText(productInfo.getReal_name());
        tv_fabutime.setText(productInfo.getCreate_time());
        tv_distance.setText(productInfo.getDistance_text());
        tv_liulan.setText(productInfo.getBrowse_num());
        // Amounts are wrapped in the currency sign and unit; for example, a price of 50 shows as
        // "￥50元".
        tv_jine.setText("￥" + productInfo.getPrice() + "元");
        tv_yajin.setText("￥" + productInfo.getDeposit() + "元");
        tv_zhonglei.setText(productInfo.getReward_type_text() + "");
        tv_miaoshu.setText(productInfo.getContent());
        PictureAdapter pictureAdapter = new PictureAdapter(productInfo.getPics(), context);
        image_layout.setAdapter(pictureAdapter);
        // The tapped position indexes the same pics list that backs the grid. The whole list
        // travels in the "infoList" extra and the tapped item's string in "extra.imageUrl".
        image_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                Intent bigger = new Intent(FoundGaoEDetailActivity.this, ShowOriginPicActivity.class);
                bigger.putExtra("infoList", productInfo.getPics());
                bigger.putExtra("extra.imageUrl", productInfo.getPics().get(position).toString());
                context.startActivity(bigger);
                // Zoom animation for the screen being opened, and none for the one being left.
                context.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        wenda_recy.setLayoutManager(manager); // 布局管理器。
        wenda_recy.setHasFixedSize(true); // 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        wenda_recy.setNestedScrollingEnabled(false); // 不和Touch下的滚动效果冲突。

        tv_zhuizong.setText(productInfo.getSingle_num());
        tv_zhuti.setText(productInfo.getTitle());


        // Sets the pull-to-refresh header's arrow and text colour. A LoadingView serves as the
        // footer for load-more.
        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(context);
        refreshLayout.setBottomView(loadingView);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

               // Pull-to-refresh restarts at page 1, so the list is cleared when the response
               // arrives.
               jindex = 1;
                isRefresh = true;
                huoquwenda();
                // The spinner is closed right after the request is queued, not when the response
                // comes back.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more runs only when no refresh is pending and at least one item is shown.
                // For example, with an empty list the page stays at 1.
                if (!isRefresh && sList!=null && sList.size()>0){
                    jindex++;
                    huoquwenda();
                }
                refreshLayout.finishLoadmore();
            }
        });


    }

    /**
     * Shared handler for both clickable views. Both cases do nothing until productInfo has loaded.
     */
    @OnClick({R.id.queding_order_btn, R.id.tv_tiwen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.queding_order_btn:
                if (productInfo != null) {
                    Pay();
                }
                break;
            case R.id.tv_tiwen:
                if (productInfo != null) {
                    // Any existing HuiFuDialog is removed in the same transaction that shows the
                    // new one, so only one copy stays under that tag.
                    FragmentTransaction mFragTransaction = getFragmentManager().beginTransaction();
                    Fragment fragment = getFragmentManager().findFragmentByTag("HuiFuDialog");
                    if (fragment != null) {
                        mFragTransaction.remove(fragment);
                    }
                    HuiFuDialog.newInstance("" + productInfo.getOrderid(), "1").show(mFragTransaction, "HuiFuDialog");
                }
                break;
        }
    }

    /**
     * Places the order for this record. On status "1" it shows the server message and a success
     * dialog, then closes the screen after 3000 ms; on status "0" it shows only the message.
     */
    private void Pay() {   //确认下单
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/find/order", Const.POST);
        Date date = new Date();
        long t = date.getTime() / 1000;
        String keyString = JiaMiUtils.getkey("" + t, userAppKey);
        mRequest.add("token", keyString);
        mRequest.add("uid", userId);
        mRequest.add("orderid", productInfo.getOrderid());
        mRequest.add("timestamp", "" + t);
        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {

            @Override
            public void doWork(SuccessBean data, String s) {
                if (TextUtils.equals("1", s)) {
                    toast(data.getMsg());
                    SuccessDialog successDialog = new SuccessDialog(FoundGaoEDetailActivity.this);
                    successDialog.show();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 3000);
                } else if ("0".equals(s)) {
                    toast(data.getMsg());
                }


            }

            @Override
            public void onFinally(JSONObject jo, String s, boolean b) {
                super.onFinally(jo, s, b);
            }
        }, true);
    }

    /**
     * Created along with the activity on the main thread, so the delayed finish in Pay runs on
     * that thread.
     */
    Handler handler = new Handler();
}
