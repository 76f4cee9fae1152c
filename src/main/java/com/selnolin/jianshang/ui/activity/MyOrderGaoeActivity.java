/*
 * Shows one order's detail screen and lets the user act on it. onCreate reads the user id, key and
 * location from preferences, and the lanmu tab, source and order summary from the intent. huoqu
 * posts the summary's id with a time-based token. On code "1" it stores the reply in productInfo
 * and calls initView. initView fills the header, order fields and picture grid, and sets up the
 * section for lanmu "3", "4" or "5". Wendalist loads page jindex of the list shown in rl_wenda,
 * from initView and the refresh listeners. Clicks go through onViewClicked, which needs
 * productInfo: it opens another screen or a HuiFuDialog, or calls Quxiao to post to
 * /task/cancelOrder and close on success.
 */
package com.selnolin.jianshang.ui.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.selnolin.jianshang.ui.adapter.MyPingjiaWanAdapter;
import com.selnolin.jianshang.ui.adapter.MyPingjiaWoAdapter;
import com.selnolin.jianshang.ui.adapter.WendaListAdapter;
import com.selnolin.jianshang.ui.bean.FoundGaoeBean;
import com.selnolin.jianshang.ui.bean.MyOrderBean;
import com.selnolin.jianshang.ui.bean.MyOrderDetailBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.dialog.HuiFuDialog;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.yolanda.nohttp.NoHttp;

import cn.jianshang.user.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MyOrderGaoeActivity extends BaseActivity {
    @BindView(R.id.tv_dingdanbianhao)
    TextView tv_dingdanbianhao;
    @BindView(R.id.tv_zhuti1)
    TextView tv_zhuti1;
    @BindView(R.id.tv_liulan)
    TextView tv_liulan;
    @BindView(R.id.tv_zhuizong)
    TextView tv_zhuizong;
    @BindView(R.id.tv_zhonglei)
    TextView tv_zhonglei;
    @BindView(R.id.tv_jine)
    TextView tv_jine;
    @BindView(R.id.tv_yifu)
    TextView tv_yifu;
    @BindView(R.id.tv_miaoshu)
    TextView tv_miaoshu;
    @BindView(R.id.image_layout)
    NoScrollGridView image_layout;
    @BindView(R.id.la_wenti)
    LinearLayout la_wenti;
    @BindView(R.id.la_zhengju)
    LinearLayout la_zhengju;
    @BindView(R.id.la_jiehsu)
    LinearLayout la_jiehsu;

    @BindView(R.id.la_jiedantime)
    LinearLayout la_jiedantime;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_date3)
    TextView tv_date3;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.tv_date4)
    TextView tv_date4;
    @BindView(R.id.tv_time4)
    TextView tv_time4;

    @BindView(R.id.la_jinxing)
    LinearLayout la_jinxing;

    @BindView(R.id.la_daipingjia)
    LinearLayout la_daipingjia;
    @BindView(R.id.la_pingjialist)
    LinearLayout la_pingjialist;

    @BindView(R.id.tv_queren)
    TextView tv_queren;
    @BindView(R.id.rl_wenda)
    RecyclerView rl_wenda;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.ra_jiehsu)
    RelativeLayout ra_jiehsu;

    @BindView(R.id.rl_wode)
    RecyclerView rl_wode;
    @BindView(R.id.rl_kehu)
    RecyclerView rl_kehu;
    @BindView(R.id.tv_fabushijian1)
    TextView tv_fabushijian1;

    @BindView(R.id.item_wodeimage)
    AvatarImageView item_wodeimage;
    @BindView(R.id.tv_name)
    TextView tv_name;


    @BindView(R.id.ra_wushuju)
    RelativeLayout ra_wushuju;
    @BindView(R.id.ra_wushuju1)
    RelativeLayout ra_wushuju1;
    @BindView(R.id.ra_wushuju2)
    RelativeLayout ra_wushuju2;

    /**
     * Pages gathered from /task/dialogList. It is cleared only when a page-1 reply has rows, and
     * load-more asks for another page only while it is non-empty.
     */
    private List<FoundGaoeBean.DataBean> sList = new ArrayList<>();
    private WendaListAdapter sAdapter;

    private String userId;
    private String lng;
    private String lat;
    private String userAppKey;
    /**
     * The detail from huoqu. It stays null until a reply with code "1" and non-null data arrives,
     * and onViewClicked ignores taps while it is null.
     */
    private MyOrderDetailBean.DataBean productInfo;
    /**
     * Starts at 1. Refresh resets it to 1, load-more increments it before the request, and the
     * reply handler reads it to choose between clearing and appending.
     */
    private int jindex = 1;                         // 页码
    private boolean isRefresh = false;              // 是否在刷新
    private boolean isLoadMore = false;             // 是否在加载
    /**
     * Intent extra that chooses which section initView shows; Quxiao also sends it as type.
     */
    private String lanmu;
    private String laiyuan;
    /**
     * Order summary passed as the "data" extra. Its id keys the detail request, and getIf_person
     * decides one visibility in the cancelled lanmu "4" case.
     */
    private MyOrderBean.DataBean productInfo0;

    //评论
    private MyPingjiaWanAdapter pingjiaWanAdapter;
    private MyPingjiaWoAdapter pingjiaWanWoAdapter;
    /**
     * Comment lists from the detail, read and shown only for lanmu "5".
     */
    private List<MyOrderDetailBean.DataBean.Single_comment> singleCommentList;
    private List<MyOrderDetailBean.DataBean.Mycomment> mycomment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("任务详情");
        setContentView(R.layout.activity_gaoe_myorder);
        // Must come after setContentView, because the generated binder looks up views in the
        // inflated layout and throws if one is missing.
        ButterKnife.bind(this);

        userId = PreferencesUtils.getString(context,"User_id");
        userAppKey = PreferencesUtils.getString(context,"key");
        lat = PreferencesUtils.getString(this, "lat");
        lng = PreferencesUtils.getString(this, "lng");
        laiyuan = getIntent().getStringExtra("laiyuan");
        lanmu = getIntent().getStringExtra("lanmu");
        productInfo0 = (MyOrderBean.DataBean) getIntent().getSerializableExtra("data");

        // Without the "data" extra no request is made, productInfo stays null, the layout keeps
        // its XML defaults and clicks do nothing.
        if (productInfo0 != null)
            huoqu();
    }

    /**
     * Posts the summary's id to /task/taskOrderDetail with a token and timestamp; the reply drives
     * the whole screen.
     */
    private void huoqu() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/taskOrderDetail", Const.POST);
        mRequest.add("single_id", productInfo0.getId());

        // The token comes from the current time in whole seconds and the user's key, and the same
        // seconds value goes out as timestamp, so both must come from one reading; for example
        // 12,345,678 ms gives "12345".
        Date date = new Date();
        long timestamp_start = date.getTime();                              //获取系统时间毫秒级
        long timestamp = timestamp_start / 1000;                          //转换时间戳，精度到秒
        String token = JiaMiUtils.getkey("" + timestamp, userAppKey);   //token
        mRequest.add("token", token);
        mRequest.add("timestamp", "" + timestamp);

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<MyOrderDetailBean>(this, true, MyOrderDetailBean.class) {
            @Override
            public void doWork(MyOrderDetailBean data, String code) {
                try {
                    // Only code "1" with non-null data goes on to initView. An exception thrown in
                    // that work is caught and dropped, leaving the screen unfilled.
                    if (TextUtils.equals("1", code)) {
                        productInfo = data.getData();

                        if (productInfo != null)
                            initView();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                toast(obj.optString("msg"));
            }
        }, true);
    }

    /**
     * Runs after a successful detail reply. It configures the refresh layout and rl_wenda, fills
     * fields from productInfo, sets up sections by lanmu, then starts the first Wendalist load.
     */
    private void initView() {
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Back to page 1 so the reply handler replaces sList instead of appending to it.
                if (!isRefresh) {
                    isRefresh = true;
                    jindex = 1;

                    Wendalist();

                    // The flag and the refresh indicator are cleared as soon as the request is
                    // queued, not when its reply comes back.
                    isRefresh = false;
                    refreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (!isLoadMore) {
                    isLoadMore = true;
                    // Asks for the next page only when rows are already loaded; with an empty list
                    // the indicator just closes and jindex stays put. For example, with page 1
                    // loaded, jindex becomes 2 and that reply is appended.
                    if (sList != null && !sList.isEmpty() && sList.size() > 0) {
                        jindex++;
                        Wendalist();
                    }
                    isLoadMore = false;
                    refreshLayout.finishLoadmore();
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rl_wenda.setLayoutManager(manager);
        rl_wenda.setHasFixedSize(true);
        rl_wenda.setNestedScrollingEnabled(false);


        // getPub_user_info is dereferenced with no check, so the detail must include it.
        tv_name.setText(productInfo.getPub_user_info().getReal_name());
        tv_fabushijian1.setText("发布时间 " + productInfo.getCreate_time());

        // Glide falls back to R.drawable.touxiang when the photo fails to load.
        Glide.with(MyOrderGaoeActivity.this).load(productInfo.getPub_user_info().getPhoto()).centerCrop().error(R.drawable.touxiang).into(item_wodeimage);

        // lanmu must be present, since equals is called on it. Any value other than "3", "4" or
        // "5" leaves these sections as the layout defines them, and only "5" sets up the two
        // comment lists.
        if (lanmu.equals("3")) {//进行中
            la_jiedantime.setVisibility(View.GONE);//接单时间 完成时间 完成时间
            la_daipingjia.setVisibility(View.GONE);

            la_jinxing.setVisibility(View.VISIBLE);

            la_pingjialist.setVisibility(View.GONE);

            // The deposit is shown for "3" and "4"; "5" never sets tv_yifu.
            tv_yifu.setText("￥" + productInfo.getDeposit() + "元");

            ra_jiehsu.setVisibility(View.VISIBLE);
            tv_queren.setText("进行中");

        } else if (lanmu.equals("4")) {//待评价
            la_jiedantime.setVisibility(View.VISIBLE);//接单时间 完成时间 完成时间
            la_pingjialist.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.VISIBLE);
            ra_jiehsu.setVisibility(View.VISIBLE);
            la_jinxing.setVisibility(View.GONE);

            tv_yifu.setText("￥" + productInfo.getDeposit() + "元");

            // A "quxiao" extra equal to "1" marks a cancelled order. The label changes, and
            // la_daipingjia stays shown only when productInfo0.getIf_person() is positive; 0 hides
            // it.
            if (getIntent().getStringExtra("quxiao") != null && getIntent().getStringExtra("quxiao").equals("1")) {
                tv_queren.setText("已取消");

                if (productInfo0.getIf_person() > 0) {
                    la_daipingjia.setVisibility(View.VISIBLE);
                } else {
                    la_daipingjia.setVisibility(View.GONE);

                }
            } else {
                tv_queren.setText("待评价");

            }
            tv_date1.setText(productInfo.getDate1());
            tv_time1.setText(productInfo.getTime1());
            tv_date3.setText(productInfo.getDate3());
            tv_time3.setText(productInfo.getTime3());
            tv_date4.setText(productInfo.getDate4());
            tv_time4.setText(productInfo.getTime4());

        } else if (lanmu.equals("5")) {//已完成
            la_jiedantime.setVisibility(View.VISIBLE);//接单时间 完成时间 完成时间
            la_pingjialist.setVisibility(View.VISIBLE);
            la_daipingjia.setVisibility(View.GONE);
            ra_jiehsu.setVisibility(View.GONE);
            la_jinxing.setVisibility(View.GONE);
            tv_queren.setText("已完成");


            tv_date1.setText(productInfo.getDate1());
            tv_time1.setText(productInfo.getTime1());
            tv_date3.setText(productInfo.getDate3());
            tv_time3.setText(productInfo.getTime3());
            tv_date4.setText(productInfo.getDate4());
            tv_time4.setText(productInfo.getTime4());

            singleCommentList = productInfo.getSingle_comment();
            // Each list's empty-state view replaces the list when it is null or empty; the two
            // checks are independent.
            if (singleCommentList != null && singleCommentList.size() > 0) {
                rl_wode.setVisibility(View.VISIBLE);
                ra_wushuju1.setVisibility(View.GONE);
            } else {
                rl_wode.setVisibility(View.GONE);
                ra_wushuju1.setVisibility(View.VISIBLE);
            }

            mycomment = productInfo.getMycomment();
            if (mycomment != null && mycomment.size() > 0) {
                rl_kehu.setVisibility(View.VISIBLE);
                ra_wushuju2.setVisibility(View.GONE);
            } else {
                rl_kehu.setVisibility(View.GONE);
                ra_wushuju2.setVisibility(View.VISIBLE);
            }

            // rl_kehu shows mycomment and rl_wode shows singleCommentList, matching the
            // empty-state checks above. The adapters are set even when the lists are empty, so
            // visibility alone decides what the user sees.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            rl_kehu.setLayoutManager(layoutManager);
            rl_kehu.setHasFixedSize(true);
            rl_kehu.setNestedScrollingEnabled(false);

            pingjiaWanAdapter = new MyPingjiaWanAdapter(this, R.layout.pingjia_list_item, mycomment);
            rl_kehu.setAdapter(pingjiaWanAdapter);


            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
            layoutManager1.setSmoothScrollbarEnabled(true);
            layoutManager1.setAutoMeasureEnabled(true);
            rl_wode.setLayoutManager(layoutManager1);
            rl_wode.setHasFixedSize(true);
            rl_wode.setNestedScrollingEnabled(false);

            pingjiaWanWoAdapter = new MyPingjiaWoAdapter(this, R.layout.pingjia_list_item, singleCommentList);
            rl_wode.setAdapter(pingjiaWanWoAdapter);
        }


        // First page load for every lanmu value; jindex is still at its starting value of 1 here.
        Wendalist();

        // Sets the shared Const flags Dingdan and Leixing to "1" each time a detail is shown.
        Const.setDingdan("1");
        Const.setLeixing("1");
        tv_dingdanbianhao.setText(productInfo.getOrderno());
        tv_zhuti1.setText(productInfo.getTitle());
        tv_jine.setText("￥" + productInfo.getTotal_price() + "元");
        tv_miaoshu.setText(productInfo.getContent());

        tv_zhuizong.setText(productInfo.getSingle_num());
        tv_liulan.setText(productInfo.getBrowse_num());
        tv_zhonglei.setText(productInfo.getReward_type_text() + "");

        // The same getPics list feeds the grid and the full-size viewer, so a grid position
        // indexes directly into it.
        PictureAdapter pictureAdapter = new PictureAdapter(productInfo.getPics(), context);
        image_layout.setAdapter(pictureAdapter);
        image_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the whole list and the tapped item's string to ShowOriginPicActivity,
                // then plays the zoom-open animation with no exit animation.
                Intent bigger = new Intent(MyOrderGaoeActivity.this, ShowOriginPicActivity.class);
                bigger.putExtra("infoList", productInfo.getPics());
                bigger.putExtra("extra.imageUrl", productInfo.getPics().get(position).toString());
                context.startActivity(bigger);
                context.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });
    }

    /**
     * Handles the five ids wired by the generated binder. Every branch uses productInfo, its oid
     * or its id, which is why taps are ignored until the detail has loaded.
     */
    @OnClick({R.id.la_tousu, R.id.la_pingjia, R.id.la_wenti, R.id.la_zhengju, R.id.la_jiehsu})
    public void onViewClicked(View view) {
        // productInfo is null until huoqu succeeds; until then a tap does nothing.
        if (productInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.la_tousu: {
                Intent intent = new Intent(this, TouSuDanActivity.class);
                // oid is sent as a string, together with laizi "5".
                intent.putExtra("orderid", productInfo.getOid() + "");
                intent.putExtra("laizi", "5");
                startActivity(intent);
                break;
            }
            case R.id.la_pingjia: {
                Intent intent = new Intent(this, EvaluateActivity.class);
                // Passes the whole detail object, so EvaluateActivity receives it as a
                // Serializable extra.
                intent.putExtra("data", productInfo);
                intent.putExtra("laizi", "5");
                startActivity(intent);
                break;
            }
            case R.id.la_jiehsu:
                Quxiao();
                break;

            case R.id.la_wenti: {
                // Any dialog already under the "HuiFuDialog" tag is removed in the same
                // transaction that shows the new one, so repeated taps do not stack dialogs under
                // that tag.
                FragmentTransaction mFragTransaction = getFragmentManager().beginTransaction();
                Fragment fragment = getFragmentManager().findFragmentByTag("HuiFuDialog");
                if (fragment != null) {
                    mFragTransaction.remove(fragment);
                }
                // la_wenti opens the dialog with "3" and la_zhengju with "4"; both pass oid as a
                // string.
                HuiFuDialog dialog = HuiFuDialog.newInstance(productInfo.getOid() + "", "3");
                dialog.show(mFragTransaction, "HuiFuDialog");

                // The dismiss listener is empty, so closing the dialog reloads nothing.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                break;
            }
            case R.id.la_zhengju: {
                FragmentTransaction mFragTransaction = getFragmentManager().beginTransaction();
                Fragment fragment = getFragmentManager().findFragmentByTag("HuiFuDialog");
                if (fragment != null) {
                    mFragTransaction.remove(fragment);
                }
                HuiFuDialog dialog = HuiFuDialog.newInstance(productInfo.getOid() + "", "4");
                dialog.show(mFragTransaction, "HuiFuDialog");

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                break;
            }
        }
    }

    /**
     * Posts oid, the lanmu extra as type, and the detail id to /task/cancelOrder, using the same
     * seconds-based token as huoqu.
     */
    private void Quxiao() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/cancelOrder", Const.POST);

        mRequest.add("orderid", productInfo.getOid());
        mRequest.add("type", getIntent().getStringExtra("lanmu"));
        mRequest.add("single_id", productInfo.getId());

        Date date = new Date();
        long timestamp_start = date.getTime();                              //获取系统时间毫秒级
        long timestamp = timestamp_start / 1000;                          //转换时间戳，精度到秒
        String token = JiaMiUtils.getkey("" + timestamp, userAppKey);   //token
        mRequest.add("token", token);
        mRequest.add("timestamp", "" + timestamp);

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                try {
                    // On code "1" it shows the reply's msg, sets Const's Shuaxin flag to "1" and
                    // finishes this activity; other codes leave the screen open.
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        Const.setShuaxin("1");
                        finish();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                // Shows the raw reply's msg text. On success this comes in addition to the toast
                // shown in doWork.
                toast(obj.optString("msg"));
            }
        }, true);
    }

    /**
     * Requests page jindex of the dialog list for this order and user. It reads productInfo, so it
     * is only called once the detail has loaded.
     */
    private void Wendalist() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/dialogList", Const.POST);
        Date date = new Date();
        long timestamp_start = date.getTime();                              //获取系统时间毫秒级
        long timestamp = timestamp_start / 1000;                          //转换时间戳，精度到秒
        String token = JiaMiUtils.getkey("" + timestamp, userAppKey);   //token

        mRequest.add("orderid", productInfo.getOid());
        mRequest.add("token", token);
        // Sent as the current jindex, so a load-more has already incremented it before this
        // request.
        mRequest.add("index", jindex);
        mRequest.add("timestamp", "" + timestamp);
        mRequest.add("uid", userId);

        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<FoundGaoeBean>(context, true, FoundGaoeBean.class) {
            @Override
            public void doWork(FoundGaoeBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    // A non-empty page shows the list. Page 1 clears sList first and later pages
                    // append; for example, 10 rows on page 2 after 10 on page 1 give 20.
                    if (data.getData() != null && data.getData().size() > 0) {
                        rl_wenda.setVisibility(View.VISIBLE);
                        ra_wushuju.setVisibility(View.GONE);

                        if (jindex == 1) {
                            sList.clear();
                        }
                        sList.addAll(data.getData());

                        // A new adapter over all of sList is created and set on every non-empty
                        // reply.
                        sAdapter = new WendaListAdapter(context, R.layout.wenda_list_item, sList);
                        rl_wenda.setAdapter(sAdapter);
                        sAdapter.notifyDataSetChanged();

                    } else if (jindex == 1) {
                        rl_wenda.setVisibility(View.GONE);
                        ra_wushuju.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
            }
        }, true);
    }

}
