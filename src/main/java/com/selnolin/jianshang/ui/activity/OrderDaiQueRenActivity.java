/*
 * Shows one task order to the user who published it and runs the actions allowed at each stage of
 * that order. onCreate reads the laizi extra to take either an OrderBean row or a push payload,
 * and huoqu loads the order detail into productInfo. Only after that reply does initView pick a
 * layout by the lanmu extra (values "1" to "5") and by the work-type text, and start the list
 * loads. Jiedanlist pages takers into pList for rl_lingqu, and huoqupinglun pages comments into
 * mList for rl_wode; both are driven by the shared jindex counter. Every request carries a token
 * and timestamp; on success most actions finish the screen or open a payment screen, while Hulue
 * reloads the takers and zhongZhi removes one.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianshang.user.R;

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
import com.selnolin.jianshang.ui.adapter.LingQuJinengListAdapter;
import com.selnolin.jianshang.ui.adapter.LingQuListAdapter;
import com.selnolin.jianshang.ui.adapter.PingjiaWanAdapter;
import com.selnolin.jianshang.ui.adapter.PingjiaWoNewAdapter;
import com.selnolin.jianshang.ui.bean.OrderBean;
import com.selnolin.jianshang.ui.bean.OrderDetailBean;
import com.selnolin.jianshang.ui.bean.PeoPleListBean;
import com.selnolin.jianshang.ui.bean.PingjiaListBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.bean.TokenBean;
import com.selnolin.jianshang.ui.bean.TuiSongBean;
import com.selnolin.jianshang.ui.dialog.JiaJiaDialog;
import com.selnolin.jianshang.ui.dialog.JieShuDialog;
import com.selnolin.jianshang.ui.dialog.ZhongzhiDialog;
import com.selnolin.jianshang.ui.dialog.ZhuiJiaDialog;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 代确认页面
 */
public class OrderDaiQueRenActivity extends BaseActivity {

    @BindView(R.id.la_weizhi)
    LinearLayout la_weizhi;
    @BindView(R.id.la_pingjia)
    LinearLayout la_pingjia;
    @BindView(R.id.la_tousu)
    LinearLayout la_tousu;
    @BindView(R.id.la_zhuijia)
    LinearLayout la_zhuijia;
    @BindView(R.id.li_quxiao)
    LinearLayout li_quxiao;
    @BindView(R.id.ll_pingjia)
    LinearLayout ll_pingjia;
    @BindView(R.id.la_lingqu)
    LinearLayout la_lingqu;
    @BindView(R.id.la_jineng)
    LinearLayout la_jineng;
    @BindView(R.id.la_pingjialist)
    LinearLayout la_pingjialist;
    /**
     * Action bar that initView shows only for lanmu "2"; every other lanmu branch hides it.
     */
    @BindView(R.id.la_renwu_daiwancheng)
    LinearLayout la_renwu_daiwancheng;
    @BindView(R.id.la_jiajia)
    LinearLayout la_jiajia;
    /**
     * Action bar that initView shows only for lanmu "3"; lanmu "1", "2", "4" and "5" hide it.
     */
    @BindView(R.id.la_jinxingzhong)
    LinearLayout la_jinxingzhong;
    /**
     * Action bar shown only for lanmu "4"; the other lanmu branches that touch it hide it.
     */
    @BindView(R.id.la_daipingjia)
    LinearLayout la_daipingjia;
    @BindView(R.id.la_jiehsu)
    LinearLayout la_jiehsu;
    /**
     * Action bar shown for lanmu "1" when the work type is "普通任务" or "多人任务", and hidden for "技能帮助"
     * and for lanmu "2" to "5".
     */
    @BindView(R.id.la_renwu)
    LinearLayout la_renwu;
    @BindView(R.id.tv_rencanjia)
    TextView tv_rencanjia;
    @BindView(R.id.la_jiedantime)
    LinearLayout la_jiedantime;
    @BindView(R.id.tv_zhutidetail)
    TextView tv_zhutidetail;
    @BindView(R.id.tv_fabushijian)
    TextView tv_fabushijian;
    @BindView(R.id.rl_shijian)
    RelativeLayout rl_shijian;
    @BindView(R.id.rl_zhongdian)
    RelativeLayout rl_zhongdian;
    @BindView(R.id.tv_didian)
    TextView tv_didian;
    @BindView(R.id.tv_zhongdian)
    TextView tv_zhongdian;
    @BindView(R.id.rl_shifujine)
    RelativeLayout rl_shifujine;
    @BindView(R.id.rl_jine)
    RelativeLayout rl_jine;
    @BindView(R.id.tv_jine)
    TextView tv_jine;
    @BindView(R.id.tv_miaoshu)
    TextView tv_miaoshu;
    /**
     * Divider shown with the amount rows and hidden in every "技能帮助" branch, together with rl_jine
     * and rl_shifujine.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_zhuti1)
    TextView tv_zhuti1;
    /**
     * Stage label; each lanmu branch of initView writes its own stage text here, and lanmu "4"
     * chooses between two texts by the quxiao extra.
     */
    @BindView(R.id.tv_queren)
    TextView tv_queren;

    @BindView(R.id.image_layout)
    NoScrollGridView image_layout;
    @BindView(R.id.tv_renwutime)
    TextView tv_renwutime;
    @BindView(R.id.rl_shichang)
    RelativeLayout rl_shichang;
    @BindView(R.id.tv_leixing)
    TextView tv_leixing;
    @BindView(R.id.rl_leixing)
    RelativeLayout rl_leixing;
    @BindView(R.id.tv_renshu)
    TextView tv_renshu;
    @BindView(R.id.rl_renshu)
    RelativeLayout rl_renshu;
    @BindView(R.id.tv_shichang)
    TextView tv_shichang;
    @BindView(R.id.tv_shouzhi)
    TextView tv_shouzhi;
    @BindView(R.id.rl_shouzhi)
    RelativeLayout rl_shouzhi;
    @BindView(R.id.tv_fabushijian1)
    TextView tv_fabushijian1;
    @BindView(R.id.tv_dingdanbianhao)
    TextView tv_dingdanbianhao;
    /**
     * Takers list; Jiedanlist attaches either LingQuListAdapter or LingQuJinengListAdapter to it,
     * both backed by pList.
     */
    @BindView(R.id.rl_lingqu)
    RecyclerView rl_lingqu;
    /**
     * Paged comment list backed by mList; its adapter is built only in the lanmu "5" branch.
     */
    @BindView(R.id.rl_wode)
    RecyclerView rl_wode;
    /**
     * The four date/time pairs are filled only for lanmu "4" and "5", from date1..date4 and
     * time1..time4 of the detail.
     */
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_date3)
    TextView tv_date3;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.tv_date4)
    TextView tv_date4;
    @BindView(R.id.tv_time4)
    TextView tv_time4;
    @BindView(R.id.tv_leixing1)
    TextView tv_leixing1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_4)
    TextView tv_4;
    /**
     * Shows the count that LingQuListAdapter reports through its xuanqu callback; the same count
     * is kept in renshu.
     */
    @BindView(R.id.tv_xuanqurenshu)
    TextView tv_xuanqurenshu;
    @BindView(R.id.la_quxiao)
    LinearLayout la_quxiao;
    /**
     * Visible only for lanmu "5", which is also the only branch that gives it a click listener.
     */
    @BindView(R.id.tv_zailaiyidan)
    TextView tv_zailaiyidan;
    @BindView(R.id.ra_wushuju)
    RelativeLayout ra_wushuju;
    @BindView(R.id.la_jiedan)
    LinearLayout la_jiedan;
    @BindView(R.id.iv_jiedan)
    ImageView iv_jiedan;
    @BindView(R.id.rl_daiqueren)
    RelativeLayout rl_daiqueren;
    @BindView(R.id.rl_daiwancheng)
    RelativeLayout rl_daiwancheng;
    @BindView(R.id.tv_jiajia)
    TextView tv_jiajia;
    @BindView(R.id.rl_jishiyaoqiu)
    RelativeLayout rl_jishiyaoqiu;
    @BindView(R.id.tv_renwu_daiwancheng)
    TextView tv_renwu_daiwancheng;
    @BindView(R.id.la_kaishi)
    LinearLayout la_kaishi;
    @BindView(R.id.la_quxiao1)
    LinearLayout la_quxiao1;
    /**
     * Whole page container; hidden in onCreate and shown only when huoqu receives a non-null
     * detail.
     */
    @BindView(R.id.ra_yemian)
    RelativeLayout ra_yemian;
    @BindView(R.id.tv_yaoqiu)
    TextView tv_yaoqiu;
    /**
     * Pull-to-refresh wrapper; its header, footer and listener are set up at the start of
     * initView.
     */
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.ra_wushuju1)
    RelativeLayout ra_wushuju1;
    @BindView(R.id.rl_jineng)
    RelativeLayout rl_jineng;
    /**
     * Lists the comments that arrive inside the order detail (mycomment), as opposed to the paged
     * list in rl_wode.
     */
    @BindView(R.id.rl_kehu)
    RecyclerView rl_kehu;
    @BindView(R.id.tv_zongjine)
    TextView tv_zongjine;
    /**
     * Order detail from huoqu; null until its reply, and every method below that reads it assumes
     * initView has already run.
     */
    private OrderDetailBean.DataBean productInfo;
    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static OrderDaiQueRenActivity orderDaiQueRenActivity;
    /**
     * Adapter for the laizi "1" takers list; created once on the first successful Jiedanlist reply
     * and reused for later pages.
     */
    private LingQuListAdapter mAdapter;
    /**
     * Adapter for the laizi "2" ("技能帮助") takers list; it wraps the same pList as mAdapter.
     */
    private LingQuJinengListAdapter lingQuJinengListAdapter;
    private String userId;
    private String userAppKey;
    /**
     * Selected taker ids as reported by LingQuListAdapter; Xuanqu() sends this string unchanged as
     * ids.
     */
    private String renchoose;
    /**
     * Selected taker count as text; the tv_rencanjia click parses it with Integer.parseInt, so it
     * must hold digits.
     */
    private String renshu;
    /**
     * Sent by Quxiao as order_status; comes from the laiyuan extra on the list path and is fixed
     * to "3" on the push path.
     */
    private String laiyuan;
    /**
     * Takers shown in rl_lingqu; both takers adapters wrap this same instance, so it is cleared
     * and appended in place rather than replaced.
     */
    private ArrayList<PeoPleListBean.DataBean> pList = new ArrayList<>();
    /**
     * Push payload, set only when laizi is not "1"; read again in initView for the lanmu "3"
     * "技能帮助" price request dialog.
     */
    private TuiSongBean tuiSongBean;
    private OrderBean.DataBean productInfo0;
    /**
     * Page number sent as index by Jiedanlist and huoqupinglun; it starts at 1, refresh and Hulue
     * reset it to 1, and load-more raises it by one.
     */
    private int jindex = 1;
    /**
     * Re-entry guards for the refresh and load-more callbacks; each is set before the request is
     * queued and cleared right after.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Comment rows from huoqupinglun; the instance handed to pingjiaWanWoAdapter is kept, so it is
     * only cleared and appended.
     */
    private List<PingjiaListBean.DataBean> mList = new ArrayList<>();
    private PingjiaWanAdapter pingjiaWanAdapter;
    private PingjiaWoNewAdapter pingjiaWanWoAdapter;
    /**
     * Comment list taken from the detail in the lanmu "5" branch; it may be null, which initView
     * treats like an empty list.
     */
    private List<OrderDetailBean.DataBean.Mycomment> mycomment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title text "任务详情" is set through the inherited changeTitle before the layout is
        // inflated.
        changeTitle("任务详情");
        setContentView(R.layout.activity_daiqueren_order);
        ButterKnife.bind(this);
        // Hiding the page keeps the empty layout out of sight until huoqu's reply fills it through
        // initView.
        ra_yemian.setVisibility(View.GONE);
        orderDaiQueRenActivity = this;
        // userId is the local side of RongIM chats; userAppKey is the secret that seeds every
        // request token in this class.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");

        // The laizi extra must always be present, since equals is called on it directly. "1" means
        // the data extra is an OrderBean.DataBean; any other value treats data as a TuiSongBean.
        if (getIntent().getStringExtra("laizi").equals("1")) {
            // productInfo0 is assigned only on this branch. The pingjia, tousu and
            // huoqupinglun paths all read it, so they assume the screen was opened with laizi "1".
            productInfo0 = (OrderBean.DataBean) getIntent().getSerializableExtra("data");
            // Without a data extra nothing is requested, the page stays hidden and laiyuan stays
            // null.
            if (productInfo0 != null) {
                huoqu(productInfo0.getOid() + "");
                laiyuan = getIntent().getStringExtra("laiyuan");
            }
        } else {
            // Push-opened orders always cancel with order_status "3".
            laiyuan = "3";
            tuiSongBean = (TuiSongBean) getIntent().getSerializableExtra("data");
            // The push path loads the order by the orderid string carried in the push, with no
            // null check on the payload.
            huoqu(tuiSongBean.getOrderid());
        }
    }

    /**
     * Loads the order detail for one order id. On code "1" with non-null data it stores
     * productInfo, reveals the page and builds it through initView; any other reply leaves the
     * page hidden.
     */
    private void huoqu(String orderid) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/requireOrderDetail", Const.POST);
        mRequest.add("orderid", orderid);

        Date date = new Date();
        // Milliseconds become whole seconds by integer division, e.g. getTime() 1234567 gives time
        // 1234. The same value is both sent as timestamp and passed to getkey, so the two must
        // come from one time reading.
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<OrderDetailBean>(this, true, OrderDetailBean.class) {

            @Override
            public void doWork(OrderDetailBean data, String code) {
                try {
                    // Only code "1" counts as success; a non-null body with another code is
                    // ignored here.
                    if (TextUtils.equals("1", code)) {
                        productInfo = data.getData();
                        if (productInfo != null) {
                            ra_yemian.setVisibility(View.VISIBLE);
                            initView();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                // The server msg is shown after every reply, success or failure, so a successful
                // load still shows a toast.
                toast(obj.optString("msg"));
            }
        }, true);
    }

    /**
     * Opens this screen from a push. laizi "2" sends onCreate down the TuiSongBean path and lanmu
     * "3" selects the 进行中 layout, where a "技能帮助" order also pops ZhuiJiaDialog.
     * FLAG_ACTIVITY_NEW_TASK is required by Android when startActivity is called with a context
     * that is not an Activity.
     */
    public static void startFromPush(Context context, TuiSongBean tuiSong) {
        Intent intent = new Intent(context, OrderDaiQueRenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("laizi", "2");
        intent.putExtra("data", tuiSong);
        intent.putExtra("lanmu", "3");
        context.startActivity(intent);
    }

    /**
     * Builds the whole page from productInfo and starts the list loads, so it must run only after
     * huoqu has set productInfo. The lanmu extra must be present, since equals is called on it
     * directly in each branch and in the refresh callbacks.
     */
    private void initView() {

        // Pull-down header with the grey arrow drawable and a brown text colour given as ARGB
        // 0xff745D5C.
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);

        LoadingView mLoadingView = new LoadingView(this);
        refreshLayout.setBottomView(mLoadingView);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh starts over at page 1, so the reply replaces the list instead of
                // appending to it. lanmu "5" refreshes comments; every other lanmu refreshes
                // takers, with "2" selecting the "技能帮助" adapter.
                if (!isRefresh) {
                    isRefresh = true;
                    jindex = 1;
                    if (getIntent().getStringExtra("lanmu").equals("5")) {
                        huoqupinglun();
                    } else {
                        if (productInfo.getWork_type_text().equals("技能帮助")) {
                            Jiedanlist("2");
                        } else {
                            Jiedanlist("1");
                        }
                    }
                    // Both the guard and the spinner are cleared as soon as the request is queued;
                    // the list itself changes later, when the reply arrives.
                    isRefresh = false;
                    refreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (!isLoadMore) {
                    isLoadMore = true;
                    if (getIntent().getStringExtra("lanmu").equals("5")) {
                        // Load-more runs only when the list already has rows, and jindex moves
                        // ahead before the request, e.g. from 1 to 2, so the reply is appended.
                        if (mList != null && !mList.isEmpty() && mList.size() > 0) {
                            jindex++;
                            huoqupinglun();
                        }
                    } else {
                        // Same rule for takers: nothing is requested while pList is empty.
                        if (pList != null && !pList.isEmpty() && pList.size() > 0) {
                            jindex++;
                            if (productInfo.getWork_type_text().equals("技能帮助")) {
                                Jiedanlist("2");
                            } else {
                                Jiedanlist("1");
                            }
                        }
                    }
                    isLoadMore = false;
                    refreshLayout.finishLoadmore();
                }
            }
        });

        // Vertical manager for the takers list. Nested scrolling is off and auto-measure on, so
        // the list takes its full height and scrolls with the outer page instead of by itself.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rl_lingqu.setLayoutManager(manager);
        rl_lingqu.setHasFixedSize(true);
        rl_lingqu.setNestedScrollingEnabled(false);

        // lanmu "1" is the 待确认 layout: rl_daiqueren is shown and rl_daiwancheng hidden, while
        // later lanmu branches do the reverse. Const's Dingdan and Leixing are written here as
        // shared state for other screens.
        if (getIntent().getStringExtra("lanmu").equals("1")) {
            rl_jishiyaoqiu.setVisibility(View.GONE);
            la_jiedantime.setVisibility(View.GONE);
            la_pingjialist.setVisibility(View.GONE);
            Const.setDingdan("0");
            Const.setLeixing("1");
            tv_queren.setText("待确认");
            la_jinxingzhong.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.GONE);
            tv_zailaiyidan.setVisibility(View.GONE);
            rl_leixing.setVisibility(View.GONE);
            rl_daiqueren.setVisibility(View.VISIBLE);
            rl_daiwancheng.setVisibility(View.GONE);
            tv_zhutidetail.setText(productInfo.getTitle());
            tv_zhuti1.setText(productInfo.getTitle());
            tv_fabushijian.setText("发布时间  " + productInfo.getCreate_time());
            // "普通任务" shows the route and amount rows and requests no takers here; pList stays
            // empty until a refresh calls Jiedanlist.
            if (productInfo.getWork_type_text().equals("普通任务")) {
                la_lingqu.setVisibility(View.GONE);
                rl_shijian.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);
                la_renwu.setVisibility(View.VISIBLE);
                // pay_status "1" relabels la_jiajia as a pay button. onViewClicked repeats the
                // same check to choose between OrderPayActivity and JiaJiaDialog, so the two
                // checks must stay in step.
                if (productInfo.getPay_status().equals("1")) {
                    tv_jiajia.setText("立即支付");
                } else {
                    tv_jiajia.setText("我要加价");
                }
                la_renwu_daiwancheng.setVisibility(View.GONE);
                la_jineng.setVisibility(View.GONE);
                rl_jineng.setVisibility(View.GONE);
                li_quxiao.setVisibility(View.GONE);
                tv_renwutime.setText(productInfo.getWork_starttime());
                // price_type "1" hides the duration row; any other value shows timenum with "小时",
                // e.g. timenum 3 gives "3小时".
                if (productInfo.getPrice_type().equals("1")) {
                    rl_shichang.setVisibility(View.GONE);
                } else {
                    rl_shichang.setVisibility(View.VISIBLE);
                    tv_shichang.setText(productInfo.getTimenum() + "小时");
                }
                rl_renshu.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                tv_2.setText("任务起点");
                tv_leixing.setText("普通任务");
                tv_4.setText("任务金额");
            } else if (productInfo.getWork_type_text().equals("多人任务")) {
                // The first takers page is requested before the rows are set up; its reply fills
                // pList later through mAdapter.
                Jiedanlist("1");
                la_lingqu.setVisibility(View.VISIBLE);
                rl_shijian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.VISIBLE);
                rl_shouzhi.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);
                la_renwu.setVisibility(View.VISIBLE);
                la_renwu_daiwancheng.setVisibility(View.GONE);
                la_jineng.setVisibility(View.GONE);
                rl_jineng.setVisibility(View.VISIBLE);
                li_quxiao.setVisibility(View.GONE);
                tv_leixing.setText("多人任务");
                if (productInfo.getPay_status().equals("1")) {
                    tv_jiajia.setText("立即支付");
                } else {
                    tv_jiajia.setText("我要加价");
                }
                tv_2.setText("任务地点");
                // Here tv_shichang is filled after the check, so the text is set even when its row
                // is hidden.
                if (productInfo.getPrice_type().equals("1")) {
                    rl_shichang.setVisibility(View.GONE);
                } else {
                    rl_shichang.setVisibility(View.VISIBLE);
                }
                tv_shichang.setText(productInfo.getTimenum() + "小时");
                // pay_to_type "1" labels the row "支付" and keeps Leixing "1". Any other value
                // labels it "收取", hides both price-raise buttons and writes Leixing "2".
                if (productInfo.getPay_to_type().equals("1")) {
                    tv_shouzhi.setText("支付");
                    Const.setLeixing("1");
                } else {
                    tv_shouzhi.setText("收取");
                    la_jiajia.setVisibility(View.GONE);
                    la_zhuijia.setVisibility(View.GONE);
                    Const.setLeixing("2");
                }
                tv_4.setText("人均金额");
                tv_renwutime.setText(productInfo.getWork_starttime());
                rl_renshu.setVisibility(View.VISIBLE);
                tv_renshu.setText(productInfo.getPerson_num() + "人");
            } else if (productInfo.getWork_type_text().equals("技能帮助")) {
                rl_shijian.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_jine.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                rl_shifujine.setVisibility(View.GONE);
                la_lingqu.setVisibility(View.VISIBLE);
                la_renwu.setVisibility(View.GONE);
                la_renwu_daiwancheng.setVisibility(View.GONE);
                la_jineng.setVisibility(View.VISIBLE);
                rl_jineng.setVisibility(View.GONE);
                rl_leixing.setVisibility(View.VISIBLE);
                tv_leixing.setText("技能帮助");
                li_quxiao.setVisibility(View.VISIBLE);
                tv_renwu_daiwancheng.setText(productInfo.getSkills());
                tv_yaoqiu.setText(productInfo.getRequire());
                tv_2.setText("任务地点");
                Jiedanlist("2");
            }
        } else if (getIntent().getStringExtra("lanmu").equals("2")) {
            Const.setDingdan("1");
            Const.setLeixing("1");
            la_jiedantime.setVisibility(View.GONE);
            rl_jishiyaoqiu.setVisibility(View.GONE);
            la_jinxingzhong.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.GONE);
            tv_zailaiyidan.setVisibility(View.GONE);
            la_pingjialist.setVisibility(View.GONE);
            rl_leixing.setVisibility(View.GONE);
            la_renwu_daiwancheng.setVisibility(View.VISIBLE);
            la_renwu.setVisibility(View.GONE);
            la_jineng.setVisibility(View.GONE);
            rl_jineng.setVisibility(View.GONE);
            tv_queren.setText("待完成");
            rl_daiqueren.setVisibility(View.GONE);
            rl_daiwancheng.setVisibility(View.VISIBLE);
            tv_zhuti1.setText(productInfo.getTitle());
            tv_dingdanbianhao.setText(productInfo.getOrderno());
            tv_fabushijian1.setText("发布时间  " + productInfo.getCreate_time());
            // Each work type writes Daileixing into Const: "1" for "普通任务", "2" for "多人任务"; "技能帮助"
            // leaves it unchanged.
            if (productInfo.getWork_type_text().equals("普通任务")) {
                Const.setDaileixing("1");
                la_lingqu.setVisibility(View.VISIBLE);
                rl_shijian.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);
                li_quxiao.setVisibility(View.GONE);
                tv_leixing1.setText("普通任务");
                tv_renwutime.setText(productInfo.getWork_starttime());
                if (productInfo.getPrice_type().equals("1")) {
                    rl_shichang.setVisibility(View.GONE);
                } else {
                    rl_shichang.setVisibility(View.VISIBLE);
                    tv_shichang.setText(productInfo.getTimenum() + "小时");
                }
                rl_renshu.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                tv_2.setText("任务起点");
                tv_leixing.setText("普通任务");
                tv_4.setText("任务金额");
                // For "普通任务" Dingdan is written again as "1" at the end of the branch; in lanmu
                // "3", "4" and "5" this replaces the stage value written at the start.
                Const.setDingdan("1");
                Jiedanlist("1");
            } else if (productInfo.getWork_type_text().equals("多人任务")) {
                Const.setDaileixing("2");
                Jiedanlist("1");
                tv_leixing1.setText("多人任务");
                la_lingqu.setVisibility(View.VISIBLE);
                rl_shijian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.VISIBLE);
                rl_shouzhi.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);
                li_quxiao.setVisibility(View.GONE);
                tv_2.setText("任务地点");
                if (productInfo.getPrice_type().equals("1")) {
                    rl_shichang.setVisibility(View.GONE);
                } else {
                    rl_shichang.setVisibility(View.VISIBLE);
                }
                tv_shichang.setText(productInfo.getTimenum() + "小时");
                if (productInfo.getPay_to_type().equals("1")) {
                    tv_shouzhi.setText("支付");
                    Const.setLeixing("1");
                } else {
                    tv_shouzhi.setText("收取");
                    la_jiajia.setVisibility(View.GONE);
                    la_zhuijia.setVisibility(View.GONE);
                    Const.setLeixing("2");

                }
                tv_4.setText("人均金额");
                tv_renwutime.setText(productInfo.getWork_starttime());
                rl_renshu.setVisibility(View.VISIBLE);
                tv_renshu.setText(productInfo.getPerson_num() + "人");
            } else if (productInfo.getWork_type_text().equals("技能帮助")) {
                rl_shijian.setVisibility(View.VISIBLE);
                tv_leixing1.setText("技能帮助");
                rl_zhongdian.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_jine.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                rl_shifujine.setVisibility(View.GONE);
                la_lingqu.setVisibility(View.VISIBLE);
                li_quxiao.setVisibility(View.VISIBLE);
                rl_leixing.setVisibility(View.VISIBLE);
                rl_jishiyaoqiu.setVisibility(View.VISIBLE);
                tv_yaoqiu.setText(productInfo.getRequire());
                tv_renwu_daiwancheng.setText(productInfo.getSkill_text());
                tv_2.setText("任务地点");
                Jiedanlist("2");
            }
        } else if (getIntent().getStringExtra("lanmu").equals("3")) {
            la_jiedantime.setVisibility(View.GONE);
            Const.setDingdan("2");
            Const.setLeixing("1");
            rl_jishiyaoqiu.setVisibility(View.GONE);
            rl_leixing.setVisibility(View.GONE);
            la_renwu_daiwancheng.setVisibility(View.GONE);
            la_renwu.setVisibility(View.GONE);
            la_jinxingzhong.setVisibility(View.VISIBLE);
            la_daipingjia.setVisibility(View.GONE);
            tv_zailaiyidan.setVisibility(View.GONE);
            la_jineng.setVisibility(View.GONE);
            rl_jineng.setVisibility(View.GONE);
            la_pingjialist.setVisibility(View.GONE);
            tv_queren.setText("进行中");
            rl_daiqueren.setVisibility(View.GONE);
            rl_daiwancheng.setVisibility(View.VISIBLE);
            tv_zhuti1.setText(productInfo.getTitle());
            tv_dingdanbianhao.setText(productInfo.getOrderno());
            tv_fabushijian1.setText("发布时间  " + productInfo.getCreate_time());
            if (productInfo.getWork_type_text().equals("普通任务")) {
                Const.setDaileixing("1");
                la_lingqu.setVisibility(View.VISIBLE);
                rl_shijian.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);
                li_quxiao.setVisibility(View.GONE);
                tv_leixing1.setText("普通任务");
                tv_renwutime.setText(productInfo.getWork_starttime());
                if (productInfo.getPrice_type().equals("1")) {
                    rl_shichang.setVisibility(View.GONE);
                } else {
                    rl_shichang.setVisibility(View.VISIBLE);
                    tv_shichang.setText(productInfo.getTimenum() + "小时");
                }
                rl_renshu.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                tv_2.setText("任务起点");
                tv_leixing.setText("普通任务");
                tv_4.setText("任务金额");
                // Overwrites the "2" written at the start of lanmu "3" with "1" for ordinary
                // tasks.
                Const.setDingdan("1");
                Jiedanlist("1");
            } else if (productInfo.getWork_type_text().equals("多人任务")) {
                Const.setDaileixing("2");
                Jiedanlist("1");
                tv_leixing1.setText("多人任务");
                la_lingqu.setVisibility(View.VISIBLE);
                rl_shijian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.VISIBLE);
                rl_shouzhi.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);
                li_quxiao.setVisibility(View.GONE);
                tv_2.setText("任务地点");
                tv_shichang.setText(productInfo.getTimenum() + "小时");
                if (productInfo.getPrice_type().equals("1")) {
                    rl_shichang.setVisibility(View.GONE);
                } else {
                    rl_shichang.setVisibility(View.VISIBLE);
                }
                if (productInfo.getPay_to_type().equals("1")) {
                    tv_shouzhi.setText("支付");
                    Const.setLeixing("1");
                } else {
                    tv_shouzhi.setText("收取");
                    la_jiajia.setVisibility(View.GONE);
                    Const.setLeixing("2");
                }
                tv_4.setText("人均金额");
                tv_renwutime.setText(productInfo.getWork_starttime());
                rl_renshu.setVisibility(View.VISIBLE);
                tv_renshu.setText(productInfo.getPerson_num() + "人");
            } else if (productInfo.getWork_type_text().equals("技能帮助")) {
                rl_shijian.setVisibility(View.VISIBLE);
                tv_leixing1.setText("技能帮助");
                rl_zhongdian.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_jine.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                rl_shifujine.setVisibility(View.GONE);
                la_lingqu.setVisibility(View.VISIBLE);
                li_quxiao.setVisibility(View.VISIBLE);
                rl_leixing.setVisibility(View.VISIBLE);
                la_jiajia.setVisibility(View.GONE);
                rl_jishiyaoqiu.setVisibility(View.VISIBLE);
                tv_yaoqiu.setText(productInfo.getRequire());
                la_zhuijia.setVisibility(View.GONE);
                tv_renwu_daiwancheng.setText(productInfo.getSkills());
                tv_2.setText("任务地点");
                Jiedanlist("2");

                // laizi "2" is the push path, the only one on which tuiSongBean is set. The dialog
                // shows the push sender's real name with "申请加价" and the amount from the push.
                if (getIntent().getStringExtra("laizi").equals("2")) {
                    ZhuiJiaDialog zhuiJiaDialog = new ZhuiJiaDialog(this, tuiSongBean.getReal_name() + "申请加价", tuiSongBean.getAmount(), new ZhuiJiaDialog.CallBack() {
                        @Override
                        public void OK(String qianshu) {
                            // OK sends the amount carried by the push, not the qianshu value that
                            // the dialog hands back.
                            Jiajia(tuiSongBean.getAmount() + "");
                        }

                        @Override
                        public void NO() {

                        }
                    });
                    zhuiJiaDialog.show();
                }
            }
        } else if (getIntent().getStringExtra("lanmu").equals("4")) {
            Const.setDingdan("3");
            Const.setLeixing("1");
            la_jiedantime.setVisibility(View.VISIBLE);
            rl_jishiyaoqiu.setVisibility(View.GONE);
            rl_leixing.setVisibility(View.GONE);
            la_renwu_daiwancheng.setVisibility(View.GONE);
            la_renwu.setVisibility(View.GONE);
            la_jinxingzhong.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.VISIBLE);
            tv_zailaiyidan.setVisibility(View.GONE);
            la_jineng.setVisibility(View.GONE);
            rl_jineng.setVisibility(View.GONE);
            la_pingjialist.setVisibility(View.GONE);
            // The quxiao extra is optional and null-checked; "1" labels the order "已取消", and any
            // other value or no extra labels it "待评价".
            if (getIntent().getStringExtra("quxiao") != null && getIntent().getStringExtra("quxiao").equals("1")) {
                tv_queren.setText("已取消");
            } else {
                tv_queren.setText("待评价");
            }
            rl_daiqueren.setVisibility(View.GONE);
            rl_daiwancheng.setVisibility(View.VISIBLE);
            tv_zhuti1.setText(productInfo.getTitle());
            tv_dingdanbianhao.setText(productInfo.getOrderno());
            tv_fabushijian1.setText("发布时间  " + productInfo.getCreate_time());
            tv_date1.setText(productInfo.getDate1());
            tv_time1.setText(productInfo.getTime1());
            tv_date2.setText(productInfo.getDate2());
            tv_time2.setText(productInfo.getTime2());
            tv_date3.setText(productInfo.getDate3());
            tv_time3.setText(productInfo.getTime3());
            tv_date4.setText(productInfo.getDate4());
            tv_time4.setText(productInfo.getTime4());
            if (productInfo.getWork_type_text().equals("普通任务")) {
                Const.setDaileixing("1");
                la_lingqu.setVisibility(View.VISIBLE);
                rl_shijian.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);
                li_quxiao.setVisibility(View.GONE);
                tv_leixing1.setText("普通任务");
                // la_jiedan and iv_jiedan are shown only for "普通任务"; the other two work types hide
                // them.
                la_jiedan.setVisibility(View.VISIBLE);
                iv_jiedan.setVisibility(View.VISIBLE);
                tv_renwutime.setText(productInfo.getWork_starttime());
                if (productInfo.getPrice_type().equals("1")) {
                    rl_shichang.setVisibility(View.GONE);
                } else {
                    rl_shichang.setVisibility(View.VISIBLE);
                    tv_shichang.setText(productInfo.getTimenum() + "小时");
                }
                rl_renshu.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                tv_2.setText("任务起点");
                tv_leixing.setText("普通任务");
                tv_4.setText("任务金额");
                // Overwrites the "3" written at the start of lanmu "4" with "1" for ordinary
                // tasks.
                Const.setDingdan("1");
                Jiedanlist("1");
            } else if (productInfo.getWork_type_text().equals("多人任务")) {
                Const.setDaileixing("2");
                Jiedanlist("1");
                tv_leixing1.setText("多人任务");
                la_lingqu.setVisibility(View.VISIBLE);
                rl_shijian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.VISIBLE);
                rl_shouzhi.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);
                li_quxiao.setVisibility(View.GONE);
                la_jiedan.setVisibility(View.GONE);
                iv_jiedan.setVisibility(View.GONE);
                tv_2.setText("任务地点");
                if (productInfo.getPrice_type().equals("1")) {
                    rl_shichang.setVisibility(View.GONE);
                } else {
                    rl_shichang.setVisibility(View.VISIBLE);
                }
                tv_shichang.setText(productInfo.getTimenum() + "小时");
                if (productInfo.getPay_to_type().equals("1")) {
                    tv_shouzhi.setText("支付");
                    Const.setLeixing("1");
                } else {
                    tv_shouzhi.setText("收取");
                    la_jiajia.setVisibility(View.GONE);
                    la_zhuijia.setVisibility(View.GONE);
                    Const.setLeixing("2");
                }
                tv_4.setText("人均金额");
                tv_renwutime.setText(productInfo.getWork_starttime());
                rl_renshu.setVisibility(View.VISIBLE);
                tv_renshu.setText(productInfo.getPerson_num() + "人");
            } else if (productInfo.getWork_type_text().equals("技能帮助")) {
                rl_shijian.setVisibility(View.VISIBLE);
                tv_leixing1.setText("技能帮助");
                rl_zhongdian.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_jine.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                rl_shifujine.setVisibility(View.GONE);
                la_lingqu.setVisibility(View.VISIBLE);
                li_quxiao.setVisibility(View.VISIBLE);
                rl_leixing.setVisibility(View.VISIBLE);
                rl_jishiyaoqiu.setVisibility(View.VISIBLE);
                la_jiedan.setVisibility(View.GONE);
                iv_jiedan.setVisibility(View.GONE);
                tv_yaoqiu.setText(productInfo.getRequire());
                tv_renwu_daiwancheng.setText(productInfo.getSkills());
                tv_2.setText("任务地点");
                Jiedanlist("2");
            }
        } else if (getIntent().getStringExtra("lanmu").equals("5")) {
            Const.setDingdan("4");
            Const.setLeixing("1");

            // The comment request is queued before the comment adapters below are created. On the
            // first build jindex is still 1, so the reply fills mList from empty.
            huoqupinglun();
            mycomment = productInfo.getMycomment();
            // A null or empty mycomment hides rl_kehu and shows ra_wushuju in its place.
            if (mycomment != null && mycomment.size() > 0) {
                rl_kehu.setVisibility(View.VISIBLE);
                ra_wushuju.setVisibility(View.GONE);
            } else {
                rl_kehu.setVisibility(View.GONE);
                ra_wushuju.setVisibility(View.VISIBLE);
            }
            la_jiedantime.setVisibility(View.VISIBLE);
            rl_jishiyaoqiu.setVisibility(View.GONE);
            rl_leixing.setVisibility(View.GONE);
            la_renwu_daiwancheng.setVisibility(View.GONE);
            la_renwu.setVisibility(View.GONE);
            la_jinxingzhong.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.GONE);
            tv_zailaiyidan.setVisibility(View.VISIBLE);
            la_lingqu.setVisibility(View.GONE);
            la_jineng.setVisibility(View.GONE);
            rl_jineng.setVisibility(View.GONE);
            la_pingjialist.setVisibility(View.VISIBLE);
            tv_queren.setText("已完成");
            rl_daiqueren.setVisibility(View.GONE);
            rl_daiwancheng.setVisibility(View.VISIBLE);
            tv_zhuti1.setText(productInfo.getTitle());
            tv_dingdanbianhao.setText(productInfo.getOrderno());
            tv_fabushijian1.setText("发布时间  " + productInfo.getCreate_time());
            tv_date1.setText(productInfo.getDate1());
            tv_time1.setText(productInfo.getTime1());
            tv_date2.setText(productInfo.getDate2());
            tv_time2.setText(productInfo.getTime2());
            tv_date3.setText(productInfo.getDate3());
            tv_time3.setText(productInfo.getTime3());
            tv_date4.setText(productInfo.getDate4());
            tv_time4.setText(productInfo.getTime4());

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            rl_kehu.setLayoutManager(layoutManager);
            rl_kehu.setHasFixedSize(true);
            rl_kehu.setNestedScrollingEnabled(false);
            // rl_kehu shows the detail's own comments; the adapter is given the mycomment list
            // read above.
            pingjiaWanAdapter = new PingjiaWanAdapter(this, R.layout.pingjia_list_item, mycomment);
            rl_kehu.setAdapter(pingjiaWanAdapter);

            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
            layoutManager1.setSmoothScrollbarEnabled(true);
            layoutManager1.setAutoMeasureEnabled(true);
            rl_wode.setLayoutManager(layoutManager1);
            rl_wode.setHasFixedSize(true);
            rl_wode.setNestedScrollingEnabled(false);
            // The adapter holds mList itself, so huoqupinglun's clear and addAll calls followed by
            // notifyDataSetChanged update this list.
            pingjiaWanWoAdapter = new PingjiaWoNewAdapter(this, R.layout.pingjia_list_item, mList);
            rl_wode.setAdapter(pingjiaWanWoAdapter);

            // Opens the publish form that matches this order's work type, so the same kind of task
            // can be posted again. "普通任务" and "多人任务" share PuTongTaskActivity with type "1" or
            // "2"; text outside the five listed types does nothing.
            tv_zailaiyidan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (productInfo.getWork_type_text().equals("普通任务")) {
                        Intent intent = new Intent(OrderDaiQueRenActivity.this, PuTongTaskActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    } else if (productInfo.getWork_type_text().equals("多人任务")) {
                        Intent intent = new Intent(OrderDaiQueRenActivity.this, PuTongTaskActivity.class);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    } else if (productInfo.getWork_type_text().equals("技能帮助")) {
                        Intent intent = new Intent(OrderDaiQueRenActivity.this, JinengTaskActivity.class);
                        startActivity(intent);
                    } else if (productInfo.getWork_type_text().equals("小时工")) {
                        Intent intent = new Intent(OrderDaiQueRenActivity.this, KuaisuTaskActivity.class);
                        startActivity(intent);
                    } else if (productInfo.getWork_type_text().equals("高额悬赏")) {
                        Intent intent = new Intent(OrderDaiQueRenActivity.this, GaoETaskActivity.class);
                        intent.putExtra("style", "ren");
                        startActivity(intent);
                    }
                }
            });

            // The work-type part of lanmu "5" sets the same rows as lanmu "4" but requests no
            // takers.
            if (productInfo.getWork_type_text().equals("普通任务")) {
                Const.setDaileixing("1");
                rl_shijian.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);
                li_quxiao.setVisibility(View.GONE);
                tv_leixing1.setText("普通任务");
                la_jiedan.setVisibility(View.VISIBLE);
                iv_jiedan.setVisibility(View.VISIBLE);
                tv_renwutime.setText(productInfo.getWork_starttime());
                if (productInfo.getPrice_type().equals("1")) {
                    rl_shichang.setVisibility(View.GONE);
                } else {
                    rl_shichang.setVisibility(View.VISIBLE);
                    tv_shichang.setText(productInfo.getTimenum() + "小时");
                }
                rl_renshu.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                tv_2.setText("任务起点");
                tv_leixing.setText("普通任务");
                tv_4.setText("任务金额");
                // Overwrites the "4" written at the start of lanmu "5" with "1" for ordinary
                // tasks.
                Const.setDingdan("1");
            } else if (productInfo.getWork_type_text().equals("多人任务")) {
                Const.setDaileixing("2");
                tv_leixing1.setText("多人任务");
                rl_shijian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.VISIBLE);
                rl_shouzhi.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);
                li_quxiao.setVisibility(View.GONE);
                la_jiedan.setVisibility(View.GONE);
                iv_jiedan.setVisibility(View.GONE);
                tv_2.setText("任务地点");
                if (productInfo.getPrice_type().equals("1")) {
                    rl_shichang.setVisibility(View.GONE);
                } else {
                    rl_shichang.setVisibility(View.VISIBLE);
                }
                tv_shichang.setText(productInfo.getTimenum() + "小时");
                if (productInfo.getPay_to_type().equals("1")) {
                    tv_shouzhi.setText("支付");
                    Const.setLeixing("1");
                } else {
                    tv_shouzhi.setText("收取");
                    la_jiajia.setVisibility(View.GONE);
                    la_zhuijia.setVisibility(View.GONE);
                    Const.setLeixing("2");
                }
                tv_4.setText("人均金额");
                tv_renwutime.setText(productInfo.getWork_starttime());
                rl_renshu.setVisibility(View.VISIBLE);
                tv_renshu.setText(productInfo.getPerson_num() + "人");
            } else if (productInfo.getWork_type_text().equals("技能帮助")) {
                rl_shijian.setVisibility(View.VISIBLE);
                tv_leixing1.setText("技能帮助");
                rl_zhongdian.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_jine.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                rl_shifujine.setVisibility(View.GONE);
                li_quxiao.setVisibility(View.VISIBLE);
                rl_leixing.setVisibility(View.VISIBLE);
                rl_jishiyaoqiu.setVisibility(View.VISIBLE);
                la_jiedan.setVisibility(View.GONE);
                iv_jiedan.setVisibility(View.GONE);
                tv_yaoqiu.setText(productInfo.getRequire());
                tv_renwu_daiwancheng.setText(productInfo.getSkills());
                tv_2.setText("任务地点");
            }
        }

        // Runs for every lanmu: route addresses, unit price, description, photo grid and total
        // price.
        tv_didian.setText(productInfo.getWork_start_addr());
        tv_zhongdian.setText(productInfo.getWork_end_addr());
        // The unit price text gets a "￥" prefix, e.g. "50" becomes "￥50".
        tv_jine.setText("￥" + productInfo.getPrice_text());
        tv_miaoshu.setText(productInfo.getContent());
        PictureAdapter pictureAdapter = new PictureAdapter(productInfo.getPics(), context);
        image_layout.setAdapter(pictureAdapter);
        //点击图片，查看原图
        image_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Hands over the whole picture list plus the URL at the tapped position. The list
                // is cast to Serializable, so getPics must return a serializable List such as
                // ArrayList.
                Intent bigger = new Intent(OrderDaiQueRenActivity.this, ShowOriginPicActivity.class);
                bigger.putExtra("infoList", (Serializable) productInfo.getPics());
                bigger.putExtra("extra.imageUrl", productInfo.getPics().get(position).toString());
                context.startActivity(bigger);
                // The viewer opens with the zoom animation; 0 gives the current screen no exit
                // animation.
                context.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });

        //任务总价
        tv_zongjine.setText("￥" + productInfo.getTotal_price() + "元");
    }

    /**
     * Requests one page of takers, page jindex, for this order. The laizi parameter picks the
     * adapter and row layout and is passed on to Hulue; it is separate from the intent's laizi
     * extra. all is 1 for lanmu "1" and 2 otherwise, and the order's lng and lat are sent too.
     */
    private void Jiedanlist(final String laizi) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/singleList", Const.POST);
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("orderid", productInfo.getOid());
        mRequest.add("token", key);
        mRequest.add("index", jindex);
        mRequest.add("timestamp", time + "");
        // The all flag follows the lanmu extra, not the work type.
        if (getIntent().getStringExtra("lanmu").equals("1")) {
            mRequest.add("all", 1);
        } else {
            mRequest.add("all", 2);
        }
        mRequest.add("index", jindex);
        mRequest.add("lng", productInfo.getLng());
        mRequest.add("lat", productInfo.getLat());

        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<PeoPleListBean>(context, true, PeoPleListBean.class) {

            @Override
            public void doWork(PeoPleListBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    // laizi "1" shows takers through LingQuListAdapter; the adapter is created and
                    // attached once, and later pages only notify it.
                    if (laizi.equals("1")) {
                        if (mAdapter == null) {
                            mAdapter = new LingQuListAdapter(OrderDaiQueRenActivity.this, R.layout.lingqu_list_item, pList);
                            rl_lingqu.setAdapter(mAdapter);
                        }
                        // An empty page shows the server message. An empty page 1 (a refresh, or a
                        // reload after the last taker was dismissed) also empties the list.
                        if (data.getData() != null && data.getData().size() == 0) {
                            toast(data.getMsg());
                            if (jindex == 1) {
                                pList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Page 1 replaces the list and later pages append to it: with 10 rows
                            // shown, a page 2 of 10 gives 20, while a refresh returning 8 gives 8.
                            if (jindex == 1 && pList != null && pList.size() > 0) {
                                pList.clear();
                            }
                            pList.addAll(data.getData());
                            mAdapter.notifyDataSetChanged();
                            // The button listener is registered again after each non-empty page;
                            // it reads pList by position, so it always sees the current rows.
                            mAdapter.setClickButtonListener(new LingQuListAdapter.onClickQuxiaoListener() {
                                @Override
                                public void xuanqu(String ids, String count) {
                                    tv_xuanqurenshu.setText(count);
                                    renshu = count;
                                    renchoose = ids;
                                }

                                @Override
                                public void zhongzhi(int position) {
                                    zhongZhi(position);
                                }

                                @Override
                                public void hulue(int position) {
                                    // Hulue gets this list's laizi, so its reload refills the same
                                    // adapter.
                                    Hulue(position, laizi);
                                }

                                @Override
                                public void pingjia(int position) {
                                    Intent intent = new Intent(OrderDaiQueRenActivity.this, EvaluateActivity.class);
                                    intent.putExtra("orderno", productInfo0.getOrderno() + "");
                                    intent.putExtra("data", pList.get(position));
                                    intent.putExtra("kaishi", productInfo0.getDate4());
                                    intent.putExtra("jieshu", productInfo0.getTime4());
                                    intent.putExtra("laizi", "3");
                                    startActivity(intent);
                                }

                                @Override
                                public void tousu(int position) {
                                    Intent intent = new Intent(OrderDaiQueRenActivity.this, TouSuDanActivity.class);
                                    intent.putExtra("orderid", productInfo0.getOid() + "");
                                    intent.putExtra("data", pList.get(position));
                                    intent.putExtra("laizi", "3");
                                    startActivity(intent);
                                }

                                @Override
                                public void zixun(int position) {
                                    // Before opening the chat, the local user's nick and photo
                                    // from preferences and the taker's nick and photo are put into
                                    // RongIM's user cache; the chat is then opened by the taker's
                                    // uid.
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, PreferencesUtils.getString(context, "User_nick"), Uri.parse(PreferencesUtils.getString(context, "photo"))));
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(pList.get(position).getUid(), pList.get(position).getNick_name(), Uri.parse(pList.get(position).getPhoto())));
                                    RongIM.getInstance().startPrivateChat(OrderDaiQueRenActivity.this, pList.get(position).getUid(), pList.get(position).getNick_name());
                                }
                            });

                            mAdapter.notifyDataSetChanged();
                            mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    // Tapping a row opens JieDanPeopleActivity with that taker
                                    // under the "date" extra.
                                    Intent intent = new Intent(OrderDaiQueRenActivity.this, JieDanPeopleActivity.class);
                                    intent.putExtra("date", pList.get(position));
                                    startActivity(intent);
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    return false;
                                }
                            });
                        }
                    } else if (laizi.equals("2")) {
                        // laizi "2" uses LingQuJinengListAdapter over the same pList; the work
                        // type decides which adapter a given order uses.
                        if (lingQuJinengListAdapter == null) {
                            lingQuJinengListAdapter = new LingQuJinengListAdapter(OrderDaiQueRenActivity.this, R.layout.lingqujineng_list_item, pList);
                            rl_lingqu.setAdapter(lingQuJinengListAdapter);
                        }
                        if (data.getData() != null && data.getData().size() == 0) {
                            toast(data.getMsg());
                            if (jindex == 1) {
                                pList.clear();
                                lingQuJinengListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (jindex == 1 && pList != null && pList.size() > 0) {
                                pList.clear();
                            }
                            pList.addAll(data.getData());
                            lingQuJinengListAdapter.notifyDataSetChanged();
                            // Here xuanqu gives a position and selects that one taker at once
                            // through Xuanqu(int), instead of storing a multi-select for the
                            // tv_rencanjia button.
                            lingQuJinengListAdapter.setClickButtonListener(new LingQuJinengListAdapter.onClickQuxiaoListener() {
                                @Override
                                public void hulue(int position) {
                                    Hulue(position, laizi);
                                }

                                @Override
                                public void xuanqu(int position) {
                                    Xuanqu(position);
                                }

                                @Override
                                public void zixun(int position) {
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, PreferencesUtils.getString(context, "User_nick"), Uri.parse(PreferencesUtils.getString(context, "photo"))));
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(pList.get(position).getUid(), pList.get(position).getNick_name(), Uri.parse(pList.get(position).getPhoto())));
                                    RongIM.getInstance().startPrivateChat(OrderDaiQueRenActivity.this, pList.get(position).getUid(), pList.get(position).getNick_name());
                                }
                            });
                            lingQuJinengListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    // "技能帮助" rows open JieShiPeopleActivity and also pass on the
                                    // lanmu extra.
                                    Intent intent = new Intent(OrderDaiQueRenActivity.this, JieShiPeopleActivity.class);
                                    intent.putExtra("date", pList.get(position));
                                    intent.putExtra("lanmu", getIntent().getStringExtra("lanmu"));
                                    startActivity(intent);
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    return false;
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
            }
        }, true);
    }

    @OnClick({R.id.la_kaishi, R.id.la_quxiao1, R.id.la_quxiao, R.id.la_jiajia, R.id.la_zhuijia, R.id.la_jiehsu, R.id.tv_rencanjia, R.id.la_weizhi, R.id.ll_pingjia, R.id.li_quxiao, R.id.la_pingjia, R.id.la_tousu
    })
    public void onViewClicked(View view) {
        // Three cancel buttons (la_quxiao1, la_quxiao, li_quxiao) all go to Quxiao; which of them
        // is visible depends on the lanmu and the work type.
        switch (view.getId()) {
            case R.id.la_quxiao1:
                Quxiao();
                break;
            case R.id.la_kaishi:
                Kaishi();
                break;
            case R.id.la_quxiao:
                Quxiao();
                break;
            case R.id.la_jiajia:
                // pay_status "1" means the order still has to be paid, so the button opens
                // OrderPayActivity and closes this screen. work_type is only sent for "普通任务" ("1")
                // and "多人任务" ("2").
                if (productInfo.getPay_status().equals("1")) {
                    Intent intent = new Intent(OrderDaiQueRenActivity.this, OrderPayActivity.class);
                    if (productInfo.getWork_type_text().equals("普通任务")) {
                        intent.putExtra("work_type", "1");
                    } else if (productInfo.getWork_type_text().equals("多人任务")) {
                        intent.putExtra("work_type", "2");
                    }
                    intent.putExtra("price", productInfo.getPrice() + "");
                    intent.putExtra("orderid", productInfo.getOid() + "");
                    intent.putExtra("pay_to_type", "1");
                    intent.putExtra("laizi", "1");
                    startActivity(intent);
                    finish();
                } else {
                    // price_int is parsed as a float, so it must hold numeric text, e.g. "50"
                    // gives 50.0f. The amount the user picks in the dialog is sent by Jiajia.
                    JiaJiaDialog jiaJiaDialog = new JiaJiaDialog(this, productInfo.getPrice_text(), Float.parseFloat(productInfo.getPrice_int()), new JiaJiaDialog.CallBack() {
                        @Override
                        public void OK(String qianshu) {
                            Jiajia(qianshu);
                        }

                        @Override
                        public void NO() {

                        }
                    });
                    jiaJiaDialog.show();
                }
                break;
            case R.id.la_tousu:
                // A complaint is blocked only for a cancelled order ("quxiao" "1") that no one
                // took (if_person 0 or below). && stops early, so productInfo0 is read only when
                // quxiao is "1".
                if (getIntent().getStringExtra("quxiao")!=null&&getIntent().getStringExtra("quxiao").equals("1")&&productInfo0.getIf_person()<=0){
                    toast("无人接单，不能投诉");
                }else {
                    // "多人任务" complaints go to TouSuActivity with the whole loaded pList; other
                    // types go to TouSuDanActivity with the order detail.
                    if (productInfo.getWork_type_text().equals("多人任务")) {
                        Intent intent = new Intent(this, TouSuActivity.class);
                        intent.putExtra("orderid", productInfo0.getOid() + "");
                        intent.putExtra("laizi", "2");
                        intent.putExtra("data", pList);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, TouSuDanActivity.class);
                        intent.putExtra("orderid", productInfo.getOid() + "");
                        intent.putExtra("laizi", "2");
                        intent.putExtra("data", productInfo);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.la_pingjia:
                // Same rule as the complaint button: a cancelled order with no taker cannot be
                // rated.
                if (getIntent().getStringExtra("quxiao")!=null&&getIntent().getStringExtra("quxiao").equals("1")&&productInfo0.getIf_person()<=0){
                    toast("无人接单，不能评价");
                }else {
                    // "多人任务" orders are rated in EvaluateDuoActivity; every other type uses
                    // EvaluateActivity, both given the order detail.
                    if (productInfo.getWork_type_text().equals("多人任务")) {
                        Intent intent = new Intent(this, EvaluateDuoActivity.class);
                        intent.putExtra("data", productInfo);
                        intent.putExtra("laizi", "2");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, EvaluateActivity.class);
                        intent.putExtra("data", productInfo);
                        intent.putExtra("laizi", "2");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.la_jiehsu:
                // type "1" ends the task at once with "1". Any other type first asks through
                // JieShuDialog, where OK sends "1" and NO sends "2"; jieShu forwards that value
                // only when type is "2".
                if (productInfo.getType().equals("1")) {
                    jieShu("1");
                } else {
                    JieShuDialog jieShuDialog = new JieShuDialog(this, new JieShuDialog.CallBack() {
                        @Override
                        public void OK() {
                            jieShu("1");
                        }

                        @Override
                        public void NO() {
                            jieShu("2");
                        }
                    });
                    jieShuDialog.show();
                }
                break;
            case R.id.la_zhuijia:
                // Unlike la_jiajia, this button opens the raise dialog whatever the pay_status.
                JiaJiaDialog jiaJiaDialog = new JiaJiaDialog(this, productInfo.getPrice_text(), Float.parseFloat(productInfo.getPrice_int()), new JiaJiaDialog.CallBack() {
                    @Override
                    public void OK(String qianshu) {
                        Jiajia(qianshu);
                    }

                    @Override
                    public void NO() {

                    }
                });
                jiaJiaDialog.show();
                break;
            case R.id.tv_rencanjia:
                // renshu comes from the multi-select callback and must be numeric. A non-"多人任务"
                // order allows one taker only, e.g. renshu "2" on a "普通任务" shows a toast and sends
                // nothing; zero or no selection asks the user to pick.
                if (renshu != null && Integer.parseInt(renshu) > 0) {
                    if (!productInfo.getWork_type_text().equals("多人任务")) {
                        if (Integer.parseInt(renshu) > 1) {
                            toast("只能选取一位接单人");
                            return;
                        }
                    }
                    Xuanqu();
                } else {
                    toast("请选取接单人");
                }
                break;
            case R.id.la_weizhi:
                // The location screen opens only once at least one taker is loaded, and gets the
                // order id.
                if (pList != null && pList.size() > 0) {
                    Intent intent = new Intent(this, WeiZhiActivity.class);
                    intent.putExtra("data", productInfo.getOid());
                    startActivity(intent);
                }
                break;
            case R.id.ll_pingjia:
                // Same work-type mapping as the tv_zailaiyidan listener in initView, so a change
                // to one should also be made to the other.
                if (productInfo.getWork_type_text().equals("普通任务")) {
                    Intent intent = new Intent(OrderDaiQueRenActivity.this, PuTongTaskActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else if (productInfo.getWork_type_text().equals("多人任务")) {
                    Intent intent = new Intent(OrderDaiQueRenActivity.this, PuTongTaskActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                } else if (productInfo.getWork_type_text().equals("技能帮助")) {
                    Intent intent = new Intent(OrderDaiQueRenActivity.this, JinengTaskActivity.class);
                    startActivity(intent);
                } else if (productInfo.getWork_type_text().equals("小时工")) {
                    Intent intent = new Intent(OrderDaiQueRenActivity.this, KuaisuTaskActivity.class);
                    startActivity(intent);
                } else if (productInfo.getWork_type_text().equals("高额悬赏")) {
                    Intent intent = new Intent(OrderDaiQueRenActivity.this, GaoETaskActivity.class);
                    intent.putExtra("style", "ren");
                    startActivity(intent);
                }
                break;
            case R.id.li_quxiao:
                Quxiao();
                break;
            default:
                break;
        }
    }

    /**
     * Starts the task. On success it raises the shared Shuaxin flag and finishes.
     */
    private void Kaishi() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/startTask", Const.POST);
        mRequest.add("orderid", productInfo.getOid());

        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {

            @Override
            public void doWork(SuccessBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        // Shuaxin "1" is written into Const before finish(), as shared state for
                        // other screens.
                        Const.setShuaxin("1");
                        finish();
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
     * Cancels the order. work_type is mapped from the type text to "1" through "5"; an unlisted
     * type sends no work_type. if_pay is always "2".
     */
    private void Quxiao() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/cancelOrder", Const.POST);
        mRequest.add("orderid", productInfo.getOid());

        // laiyuan is the laiyuan extra on the list path, "3" on the push path, and null when a
        // list caller passed no laiyuan.
        mRequest.add("order_status", laiyuan);
        if (productInfo.getWork_type_text().equals("普通任务")) {
            mRequest.add("work_type", "1");
        } else if (productInfo.getWork_type_text().equals("多人任务")) {
            mRequest.add("work_type", "2");
        } else if (productInfo.getWork_type_text().equals("小时工")) {
            mRequest.add("work_type", "3");
        } else if (productInfo.getWork_type_text().equals("高额悬赏")) {
            mRequest.add("work_type", "4");
        }else if (productInfo.getWork_type_text().equals("技能帮助")) {
            mRequest.add("work_type", "5");
        }
        mRequest.add("if_pay", "2");

        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {

            @Override
            public void doWork(SuccessBean data, String code) {
                try {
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
                toast(obj.optString("msg"));
            }
        }, true);
    }

    /**
     * Asks the server for an extra payment of amount on this order and, on success, opens
     * OrderPayActivity with the order number and amount that come back. amount comes from
     * JiaJiaDialog or, on the push path, from the push.
     */
    private void Jiajia(String amount) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/makeupPay", Const.POST);
        mRequest.add("orderid", productInfo.getOid());
        mRequest.add("amount", amount);
        mRequest.add("price_type", productInfo.getPrice_type() + "");
        // timenum is sent only for price_type "2", the case in which initView shows the duration
        // row.
        if (productInfo.getPrice_type().equals("2")) {
            mRequest.add("timenum", productInfo.getTimenum() + "");
        }

        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<TokenBean>(this, true, TokenBean.class) {

            @Override
            public void doWork(TokenBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        Intent intent = new Intent(OrderDaiQueRenActivity.this, OrderPayActivity.class);
                        // The payment screen is driven by the new order_no and amount in the
                        // reply, with laizi "3", and this screen closes.
                        intent.putExtra("orderno", data.getData().getOrder_no());
                        intent.putExtra("amount", data.getData().getAmount());
                        intent.putExtra("laizi", "3");
                        startActivity(intent);
                        finish();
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
     * Dismisses one taker, using the order id and uid from that row. On success it reloads page 1
     * with the same laizi, which replaces pList.
     */
    private void Hulue(final int position, final String laizi) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/neglect", Const.POST);
        mRequest.add("orderid", pList.get(position).getOrderid());
        mRequest.add("uid", pList.get(position).getUid());

        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {

            @Override
            public void doWork(SuccessBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        // Starting again at page 1 makes the reload replace pList instead of
                        // appending to it.
                        jindex = 1;
                        Jiedanlist(laizi);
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
     * Selects one taker by row: both orderid and ids come from that pList entry. "技能帮助" orders
     * then go to payment with that row's price and work_type "5"; other types write Shuaxin and
     * close.
     */
    private void Xuanqu(final int position) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/selectPerson", Const.POST);
        mRequest.add("orderid", pList.get(position).getOrderid());

        mRequest.add("ids", pList.get(position).getId());

        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {

            @Override
            public void doWork(SuccessBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        if (productInfo.getWork_type_text().equals("技能帮助")) {
                            Intent intent = new Intent(OrderDaiQueRenActivity.this, OrderPayActivity.class);
                            intent.putExtra("price", pList.get(position).getPrice());
                            intent.putExtra("orderid", productInfo.getOid());
                            intent.putExtra("pay_to_type", "1");
                            intent.putExtra("laizi", "1");
                            intent.putExtra("work_type", "5");
                            startActivity(intent);
                            finish();
                        } else {
                            Const.setShuaxin("1");
                            finish();
                        }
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
     * Multi-select variant of Xuanqu, driven by tv_rencanjia: it sends the order's own id and the
     * stored renchoose string. A "技能帮助" order pays the order price instead of a row price.
     */
    private void Xuanqu() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/selectPerson", Const.POST);
        mRequest.add("orderid", productInfo.getOid());

        mRequest.add("ids", renchoose);

        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {

            @Override
            public void doWork(SuccessBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        if (productInfo.getWork_type_text().equals("技能帮助")) {
                            Intent intent = new Intent(OrderDaiQueRenActivity.this, OrderPayActivity.class);
                            intent.putExtra("price", productInfo.getPrice());
                            intent.putExtra("orderid", productInfo.getOid());
                            intent.putExtra("pay_to_type", "1");
                            intent.putExtra("laizi", "1");
                            intent.putExtra("work_type", "5");
                            startActivity(intent);
                            finish();
                        } else {
                            Const.setShuaxin("1");
                            finish();
                        }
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
     * Stops one taker by the order id and that row's uid. It is reached only from
     * LingQuListAdapter's zhongzhi callback, so mAdapter is set by the time the reply is handled.
     */
    private void zhongZhi(final int position) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/stopPerson", Const.POST);
        mRequest.add("orderid", productInfo.getOid());

        mRequest.add("uid", pList.get(position).getUid());

        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {

            @Override
            public void doWork(SuccessBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        // keep the stopped person, the entry is removed from the list below
                        final PeoPleListBean.DataBean stoppedPerson = pList.get(position);
                        // The dialog is built from the captured person, so OK can still open a
                        // complaint (TouSuDanActivity) against that person after the row is gone.
                        ZhongzhiDialog zhongzhiDialog = new ZhongzhiDialog(OrderDaiQueRenActivity.this, stoppedPerson.getReal_name(), new ZhongzhiDialog.CallBack() {
                            @Override
                            public void OK() {
                                Intent intent = new Intent(OrderDaiQueRenActivity.this, TouSuDanActivity.class);
                                intent.putExtra("orderid", productInfo.getOid() + "");
                                intent.putExtra("data", stoppedPerson);
                                intent.putExtra("laizi", "3");
                                startActivity(intent);
                            }

                            @Override
                            public void NO() {
                            }
                        });
                        zhongzhiDialog.show();
                        // The row is removed only after the dialog is built from the captured
                        // bean; later rows shift up by one, e.g. removing position 2 of 5 leaves 4
                        // rows with the old position 3 now at 2.
                        pList.remove(position);
                        mAdapter.notifyDataSetChanged();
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
     * Ends the task with the order's type; ifPay becomes if_pay only when type is "2", so the
     * value is ignored for other types. On success Shuaxin is written and the screen closes.
     */
    private void jieShu(String ifPay) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/cancelTask", Const.POST);
        mRequest.add("orderid", productInfo.getOid());
        mRequest.add("type", productInfo.getType());
        if (productInfo.getType().equals("2")) {
            mRequest.add("if_pay", ifPay);
        }
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {

            @Override
            public void doWork(SuccessBean data, String code) {
                try {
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
                toast(obj.optString("msg"));
            }
        }, true);
    }

    /**
     * Loads page jindex of comments for this order by its order number, taken from productInfo0
     * rather than from the loaded detail.
     */
    private void huoqupinglun() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/orderCommentList", Const.POST);
        mRequest.add("orderno", productInfo0.getOrderno());
        mRequest.add("index", jindex);

        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<PingjiaListBean>(this, true, PingjiaListBean.class) {

            @Override
            public void doWork(PingjiaListBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        // A non-empty page shows the list; page 1 clears mList first and later
                        // pages append, e.g. 10 rows plus a page 2 of 5 gives 15.
                        if (data.getData() != null && data.getData().size() > 0) {
                            rl_wode.setVisibility(View.VISIBLE);
                            ra_wushuju1.setVisibility(View.GONE);
                            if (jindex == 1) {
                                mList.clear();
                            }
                            mList.addAll(data.getData());
                            pingjiaWanWoAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page 1 swaps the list for ra_wushuju1; an empty later page
                            // leaves the rows already shown as they are.
                            if (jindex == 1) {
                                rl_wode.setVisibility(View.GONE);
                                ra_wushuju1.setVisibility(View.VISIBLE);
                            }
                        }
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

}
