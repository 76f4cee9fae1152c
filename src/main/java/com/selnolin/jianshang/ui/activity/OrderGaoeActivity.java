/*
 * Shows one order's details and lets the user act on it, for the user whose id and key are stored
 * in preferences. onCreate reads that key and the order passed as the "data" extra, then huoqu
 * fetches the full detail. Only after that succeeds does initView set up the refresh layout, pick
 * sections by the "lanmu" extra, fill the common views and call Jiedanlist for the taker list.
 * Every request reuses the inherited mRequest and is signed with a token from JiaMiUtils.getkey
 * over the current time in seconds, with that time also sent as "timestamp". onViewClicked routes
 * taps to other screens or to Jiajia and jieShu, and for lanmu "5" pull-to-refresh pages the
 * comment list through huoqupinglun.
 */
package com.selnolin.jianshang.ui.activity;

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
import com.selnolin.jianshang.ui.adapter.LingQuListAdapter;
import com.selnolin.jianshang.ui.adapter.PingjiaWanAdapter;
import com.selnolin.jianshang.ui.adapter.PingjiaWoNewAdapter;
import com.selnolin.jianshang.ui.bean.OrderBean;
import com.selnolin.jianshang.ui.bean.OrderDetailBean;
import com.selnolin.jianshang.ui.bean.PeoPleListBean;
import com.selnolin.jianshang.ui.bean.PingjiaListBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.bean.TokenBean;
import com.selnolin.jianshang.ui.dialog.JiaJiaDialog;
import com.selnolin.jianshang.ui.dialog.JieShuDialog;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * mRequest, context, toast and changeTitle are not declared here and are inherited. mRequest is a
 * single field that each request method overwrites just before queuing it.
 */
public class OrderGaoeActivity extends BaseActivity {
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
    @BindView(R.id.la_zhuijia)
    LinearLayout la_zhuijia;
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
    @BindView(R.id.la_lingqu)
    LinearLayout la_lingqu;
    @BindView(R.id.la_daipingjia)
    LinearLayout la_daipingjia;
    @BindView(R.id.tv_zailaiyidan)
    TextView tv_zailaiyidan;
    @BindView(R.id.rl_lingqu)
    RecyclerView rl_lingqu;
    /**
     * Recreated together with pList on every successful Jiedanlist response.
     */
    private LingQuListAdapter mAdapter;
    /**
     * Also read by onLoadMore, where a null or empty list stops paging.
     */
    private List<PeoPleListBean.DataBean> pList;

    /**
     * Full order detail from huoqu. It stays null until that request returns code "1" with data,
     * and initView and most click cases read it.
     */
    private OrderDetailBean.DataBean productInfo;
    /**
     * Order summary from the launching intent. It supplies the order id for the detail request and
     * two click cases, the order number for the comment list, and if_person for the
     * cancelled-order checks.
     */
    private OrderBean.DataBean productInfo0;
    /**
     * Taken from the detail only when lanmu is "5", and shown through pingjiaWanAdapter.
     */
    private List<OrderDetailBean.DataBean.Mycomment> mycomment;
    @BindView(R.id.tv_queren)
    TextView tv_queren;
    private String userId;
    /**
     * Combined with the current time in every request's token.
     */
    private String userAppKey;
    private String laiyuan;
    /**
     * "3", "4" or "5" select which sections initView shows. Any other value keeps the layout's own
     * visibility but still fills the common fields.
     */
    private String lanmu;
    /**
     * Last choice made in JieShuDialog: "1" for OK, "2" for NO.
     */
    private String jieshu;
    @BindView(R.id.la_pingjialist)
    LinearLayout la_pingjialist;
    @BindView(R.id.rl_kehu)
    RecyclerView rl_kehu;
    private PingjiaWanAdapter pingjiaWanAdapter;
    @BindView(R.id.rl_wode)
    RecyclerView rl_wode;
    // 刷新控件
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    // 完成评价列表
    private List<PingjiaListBean.DataBean> mList = new ArrayList();
    /**
     * Built over mList itself, so huoqupinglun changes that same list with clear and addAll
     * instead of replacing it. initView never fills mList, so it stays empty until a
     * pull-to-refresh runs huoqupinglun.
     */
    private PingjiaWoNewAdapter pingjiaWanWoAdapter;
    /**
     * Page number for huoqupinglun, starting at 1. Refresh resets it to 1, and load more adds 1
     * only when the current list is non-empty.
     */
    private int jindex = 1;
    /**
     * Guards the refresh and load-more callbacks. Each flag is set and cleared within the same
     * callback, around a request that is only queued there.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    @BindView(R.id.ra_wushuju)
    RelativeLayout ra_wushuju;
    @BindView(R.id.ra_wushuju1)
    RelativeLayout ra_wushuju1;

    /**
     * setContentView must run before ButterKnife.bind, because every bound view is required and
     * the lookup throws if the layout is not yet in place. Without the "data" extra no request is
     * made and the views keep their layout defaults.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("任务详情");
        setContentView(R.layout.activity_gaoe_order);
        ButterKnife.bind(OrderGaoeActivity.this);
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        laiyuan = getIntent().getStringExtra("laiyuan");
        lanmu = getIntent().getStringExtra("lanmu");
        // getSerializableExtra returns null when the extra is missing, which the check below
        // relies on.
        productInfo0 = (OrderBean.DataBean) getIntent().getSerializableExtra("data");
        if (productInfo0 != null) {
            huoqu();
        }
    }

    /**
     * Builds a POST with the order id plus the signed token and timestamp. On code "1" with
     * non-null data it stores productInfo and calls initView.
     */
    private void huoqu() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/requireOrderDetail", Const.POST);
        mRequest.add("orderid", productInfo0.getOid());
        Date d = new Date();
        // Integer division truncates to whole seconds; for example, 1234567890999 ms gives
        // 1234567890. The same value feeds both the token and the timestamp field, so the two
        // match.
        long time = d.getTime() / 1000;
        String key = JiaMiUtils.getkey("" + time, userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", "" + time);
        CallServer.getRequestInstance().add(OrderGaoeActivity.this, mRequest, new CustomHttpListener<OrderDetailBean>(OrderGaoeActivity.this, true, OrderDetailBean.class) {
            @Override
            public void doWork(OrderDetailBean data, String code) {
                // An exception from initView is caught here and dropped, leaving any views not yet
                // filled as they were.
                try {
                    if (TextUtils.equals("1", code)) {
                        productInfo = data.getData();
                        if (productInfo != null) {
                            initView();
                        }
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                // Receives isSucceed but toasts msg regardless of it.
                super.onFinally(obj, code, isSucceed);
                toast(obj.optString("msg"));
            }
        }, true);
    }

    /**
     * Requires productInfo to be set. It configures the pull-to-refresh header, footer and
     * listener, shows the sections for lanmu, fills the fields shared by every lanmu, sets up the
     * picture grid, and finally starts the taker list request.
     */
    private void initView() {
        SinaRefreshView headerView = new SinaRefreshView(OrderGaoeActivity.this);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(OrderGaoeActivity.this);
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // On refresh, jindex returns to 1 so that huoqupinglun clears mList before adding
                // the first page again.
                if (!isRefresh) {
                    isRefresh = true;
                    jindex = 1;

                    // Reads lanmu again from the intent: "5" refreshes the comment list, and any
                    // other value reloads Jiedanlist.
                    if (getIntent().getStringExtra("lanmu").equals("5")) {
                        huoqupinglun();
                    } else {
                        Jiedanlist();
                    }
                    // Both lines are reached right after the request is queued, so the refresh
                    // indicator stops before the response arrives.
                    isRefresh = false;
                    refreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (!isLoadMore) {
                    isLoadMore = true;
                    if (getIntent().getStringExtra("lanmu").equals("5")) {
                        // Paging needs at least one item already loaded. For example, with ten
                        // comments on page 1, jindex becomes 2 and huoqupinglun appends page 2,
                        // while an empty list just finishes the load-more gesture.
                        if (mList != null && !mList.isEmpty() && mList.size() > 0) {
                            jindex++;
                            huoqupinglun();
                        }
                    } else {
                        // The taker list follows the same rule; Jiedanlist then replaces pList and
                        // its adapter with whatever the response holds.
                        if (pList != null && !pList.isEmpty() && pList.size() > 0) {
                            jindex++;
                            Jiedanlist();
                        }
                    }

                    isLoadMore = false;
                    refreshLayout.finishLoadmore();
                }
            }
        });

        // Each known lanmu writes its own value into Const.setDingdan: "3" stores "2", "4" stores
        // "3" and "5" stores "4". The Const.setLeixing("1") call below runs for every lanmu.
        if (lanmu.equals("3")) {
            la_jiedantime.setVisibility(View.GONE);
            la_lingqu.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.GONE);
            tv_zailaiyidan.setVisibility(View.GONE);
            la_pingjialist.setVisibility(View.GONE);
            tv_queren.setText("进行中");
            Const.setDingdan("2");
            la_jinxing.setVisibility(View.VISIBLE);
        } else if (lanmu.equals("4")) {
            Const.setDingdan("3");
            // The extra is null-checked first because it may be absent; only the value "1" picks
            // the cancelled status text.
            if (getIntent().getStringExtra("quxiao") != null && getIntent().getStringExtra("quxiao").equals("1")) {
                tv_queren.setText("已取消");
            } else {
                tv_queren.setText("待评价");
            }
            la_jiedantime.setVisibility(View.VISIBLE);
            la_lingqu.setVisibility(View.VISIBLE);
            la_daipingjia.setVisibility(View.VISIBLE);
            la_pingjialist.setVisibility(View.GONE);
            la_jinxing.setVisibility(View.GONE);
            tv_zailaiyidan.setVisibility(View.GONE);
        } else if (lanmu.equals("5")) {
            Const.setDingdan("4");
            tv_queren.setText("已完成");
            la_jiedantime.setVisibility(View.VISIBLE);
            la_lingqu.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.GONE);
            la_pingjialist.setVisibility(View.VISIBLE);
            la_jinxing.setVisibility(View.GONE);
            tv_zailaiyidan.setVisibility(View.VISIBLE);
            // A null or empty list hides rl_kehu and shows the ra_wushuju placeholder; the adapter
            // below is still built over the same reference.
            mycomment = productInfo.getMycomment();

            if (mycomment != null && mycomment.size() > 0) {
                rl_kehu.setVisibility(View.VISIBLE);
                ra_wushuju.setVisibility(View.GONE);
            } else {
                rl_kehu.setVisibility(View.GONE);
                ra_wushuju.setVisibility(View.VISIBLE);
            }
            // The three date and time pairs are filled only for lanmu "5". For "4", la_jiedantime
            // is shown but left as laid out.
            tv_date1.setText(productInfo.getDate1());
            tv_time1.setText(productInfo.getTime1());

            tv_date3.setText(productInfo.getDate3());
            tv_time3.setText(productInfo.getTime3());

            tv_date4.setText(productInfo.getDate4());
            tv_time4.setText(productInfo.getTime4());


            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            rl_kehu.setLayoutManager(layoutManager);
            //设置固定大小
            rl_kehu.setHasFixedSize(true);
            // Auto-measure plus disabled nested scrolling lets the list size itself to its items
            // instead of scrolling on its own; rl_wode below gets the same setup.
            rl_kehu.setNestedScrollingEnabled(false);
            //创建并设置Adapter
            pingjiaWanAdapter = new PingjiaWanAdapter(this, R.layout.pingjia_list_item, mycomment);
            rl_kehu.setAdapter(pingjiaWanAdapter);

            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
            layoutManager1.setSmoothScrollbarEnabled(true);
            layoutManager1.setAutoMeasureEnabled(true);
            rl_wode.setLayoutManager(layoutManager1);
            //设置固定大小
            rl_wode.setHasFixedSize(true);
            rl_wode.setNestedScrollingEnabled(false);
            //创建并设置Adapter
            pingjiaWanWoAdapter = new PingjiaWoNewAdapter(this, R.layout.pingjia_list_item, mList);
            // rl_wode is shown or hidden only by huoqupinglun, depending on whether the first page
            // came back empty.
            rl_wode.setAdapter(pingjiaWanWoAdapter);
        }
        // Runs for every lanmu, including values that matched none of the branches above.
        Const.setLeixing("1");

        tv_dingdanbianhao.setText(productInfo.getOrderno());
        tv_zhuti1.setText(productInfo.getTitle());
        // Amounts are wrapped as they come; for example, a total_price of "200" becomes "￥200元".
        tv_jine.setText("￥" + productInfo.getTotal_price() + "元");
        tv_yifu.setText("￥" + productInfo.getDeposit() + "元");
        tv_miaoshu.setText(productInfo.getContent());
        tv_zhuizong.setText(productInfo.getSingle_num());
        tv_liulan.setText(productInfo.getBrowse_num());
        tv_zhonglei.setText("" + productInfo.getReward_type_text());
        // The grid shows productInfo.getPics(), the same list the tap handler below passes on.
        PictureAdapter pictureAdapter = new PictureAdapter(productInfo.getPics(), context);
        image_layout.setAdapter(pictureAdapter);
        image_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent bigger = new Intent(OrderGaoeActivity.this, ShowOriginPicActivity.class);
                bigger.putExtra("infoList", productInfo.getPics());
                // Passes the whole picture list plus the tapped item's string value, chosen by
                // grid position. The zoom animation replaces the default opening transition.
                bigger.putExtra("extra.imageUrl", productInfo.getPics().get(position).toString());
                context.startActivity(bigger);
                context.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is set here, before Jiedanlist's response attaches an adapter.
        rl_lingqu.setLayoutManager(manager);
        Jiedanlist();

    }

    /**
     * Posts the order id, the signed token and timestamp, fixed values all=2 and index=1, and the
     * order's lng and lat. On code "1" it replaces pList, builds a new LingQuListAdapter over it
     * and sets that on rl_lingqu, so each response replaces the list instead of appending to it.
     */
    private void Jiedanlist() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/singleList", Const.POST);
        Date d = new Date();
        long time = d.getTime() / 1000;
        String timestamp = time + "";
        String key = JiaMiUtils.getkey(timestamp, userAppKey);
        mRequest.add("orderid", productInfo.getOid());
        mRequest.add("token", key);
        mRequest.add("timestamp", timestamp);
        mRequest.add("all", 2);
        mRequest.add("index", 1);
        mRequest.add("lng", productInfo.getLng());
        mRequest.add("lat", productInfo.getLat());
        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<PeoPleListBean>(context, true, PeoPleListBean.class) {
            @Override
            public void doWork(PeoPleListBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    pList = data.getData();
                    mAdapter = new LingQuListAdapter(OrderGaoeActivity.this, R.layout.lingqu_list_item, pList);
                    rl_lingqu.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Intent intent = new Intent(OrderGaoeActivity.this, JieDanPeopleActivity.class);
                            // Reads the pList field at tap time. pList and the adapter are always
                            // replaced together, so the position indexes the same list the adapter
                            // shows.
                            intent.putExtra("date", pList.get(position));
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Returning false leaves long presses unhandled.
                            return false;
                        }
                    });
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                // Unlike the other requests, this one shows no toast on completion.
                super.onFinally(obj, code, isSucceed);
            }
        }, true);

    }

    /**
     * A single handler serves all eight ids, reached through the binder's debounced listeners and
     * dispatched on view.getId().
     */
    @OnClick({R.id.la_wenti, R.id.la_zhengju, R.id.la_jiehsu, R.id.la_zhuijia, R.id.tv_zailaiyidan, R.id.ll_pingjia, R.id.la_tousu, R.id.la_pingjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.la_wenti:
                // la_wenti checks the order id for null first; la_zhengju below has no such check.
                if (productInfo0.getOid() != null) {
                    Intent intent = new Intent(OrderGaoeActivity.this, WentiActivity.class);
                    intent.putExtra("orderid", productInfo0.getOid());
                    startActivity(intent);
                }
                break;
            case R.id.la_zhengju:
                Intent intent = new Intent(OrderGaoeActivity.this, ZhengJuListActivity.class);
                intent.putExtra("orderid", productInfo0.getOid());
                startActivity(intent);
                break;
            case R.id.la_jiehsu:
                // Type "1" calls jieShu at once, and jieShu sends if_pay only for type "2". Any
                // other type asks through JieShuDialog, where OK sends "1" and NO sends "2".
                if (productInfo.getType().equals("1")) {
                    jieShu("1");
                } else {
                    JieShuDialog jieShuDialog = new JieShuDialog(OrderGaoeActivity.this, new JieShuDialog.CallBack() {
                        @Override
                        public void OK() {
                            jieshu = "1";
                            jieShu(jieshu);
                        }

                        @Override
                        public void NO() {
                            jieshu = "2";
                            jieShu(jieshu);
                        }
                    });
                    jieShuDialog.show();
                }
                break;
            case R.id.la_zhuijia:
                // The price is parsed with Float.parseFloat before the dialog opens; for example,
                // "50" gives 50.0f, and a non-numeric value throws NumberFormatException on the
                // tap. Only OK acts, passing the entered amount to Jiajia.
                JiaJiaDialog jiaJiaDialog = new JiaJiaDialog(OrderGaoeActivity.this, productInfo.getPrice_text(), Float.parseFloat(productInfo.getPrice_int()), new JiaJiaDialog.CallBack() {
                    @Override
                    public void OK(String amount) {
                        Jiajia(amount);
                    }

                    @Override
                    public void NO() {

                    }
                });
                jiaJiaDialog.show();
                break;

            case R.id.tv_zailaiyidan:
                Intent yiduan = new Intent(OrderGaoeActivity.this, GaoETaskActivity.class);
                yiduan.putExtra("style", "ren");
                startActivity(yiduan);
                // finish() closes this screen after starting the new one, so Back does not return
                // to it.
                finish();
                break;

            case R.id.ll_pingjia:
                // For a cancelled order (quxiao "1"), the next screen opens only if
                // productInfo0.getIf_person() is above zero; otherwise only a toast appears. Any
                // other order opens it directly.
                if (getIntent().getStringExtra("quxiao") != null && getIntent().getStringExtra("quxiao").equals("1")) {
                    if (productInfo0.getIf_person() > 0) {
                        Intent mIntent2 = new Intent(OrderGaoeActivity.this, GaoETaskActivity.class);
                        mIntent2.putExtra("style", "ren");
                        startActivity(mIntent2);
                    } else {
                        toast("无人接单，不能评价");
                    }
                } else {
                    Intent mIntent2 = new Intent(OrderGaoeActivity.this, GaoETaskActivity.class);
                    mIntent2.putExtra("style", "ren");
                    startActivity(mIntent2);

                }
                break;
            case R.id.la_tousu:
                // Uses the same gate as ll_pingjia, but opens TouSuDanActivity with the order id
                // as a string, laizi "2" and the whole detail bean.
                if (getIntent().getStringExtra("quxiao") != null && getIntent().getStringExtra("quxiao").equals("1")) {
                    if (productInfo0.getIf_person() > 0) {
                        Intent mintent = new Intent(OrderGaoeActivity.this, TouSuDanActivity.class);
                        mintent.putExtra("orderid", productInfo.getOid() + "");
                        mintent.putExtra("laizi", "2");
                        mintent.putExtra("data", productInfo);
                        startActivity(mintent);
                    } else {
                        toast("无人接单，不能投诉");
                    }
                } else {
                    Intent mintent = new Intent(OrderGaoeActivity.this, TouSuDanActivity.class);
                    mintent.putExtra("orderid", productInfo.getOid() + "");
                    mintent.putExtra("laizi", "2");
                    mintent.putExtra("data", productInfo);
                    startActivity(mintent);
                }
                break;
            case R.id.la_pingjia:
                // la_pingjia has no cancelled-order gate.
                Intent mintent = new Intent(OrderGaoeActivity.this, EvaluateActivity.class);
                mintent.putExtra("data", productInfo);
                mintent.putExtra("laizi", "2");
                startActivity(mintent);

                break;
            default:
                break;
        }
    }

    /**
     * Posts the order id, the dialog's amount and price_type, adding timenum only when price_type
     * is "2". On code "1" it opens OrderPayActivity with the order_no and amount returned by the
     * server and laizi "3".
     */
    private void Jiajia(String amount) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/makeupPay", Const.POST);
        mRequest.add("orderid", productInfo.getOid());
        mRequest.add("amount", amount);
        mRequest.add("price_type", productInfo.getPrice_type() + "");
        if (productInfo.getPrice_type().equals("2")) {
            mRequest.add("timenum", productInfo.getTimenum() + "");
        }
        Date d = new Date();
        long time = d.getTime() / 1000;
        String key = JiaMiUtils.getkey("" + time, userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", "" + time);
        CallServer.getRequestInstance().add(OrderGaoeActivity.this, mRequest, new CustomHttpListener<TokenBean>(OrderGaoeActivity.this, true, TokenBean.class) {
            @Override
            public void doWork(TokenBean data, String code) {
                try {

                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        toast(data.getMsg());
                        Intent intent = new Intent(OrderGaoeActivity.this, OrderPayActivity.class);
                        intent.putExtra("orderno", data.getData().getOrder_no());
                        intent.putExtra("amount", data.getData().getAmount());
                        intent.putExtra("laizi", "3");
                        startActivity(intent);
                    }

                } catch (Exception ex) {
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
     * 结束任务
     */
    private void jieShu(String ifPay) {
        // Posts the order id and type, adding if_pay only for type "2", plus token and timestamp.
        // On code "1" it toasts the reply and finishes this activity.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/cancelTask", Const.POST);
        mRequest.add("orderid", productInfo.getOid());
        if (productInfo.getType().equals("2")) {
            mRequest.add("if_pay", ifPay);
        }
        mRequest.add("type", productInfo.getType());
        Date d = new Date();
        long time = d.getTime() / 1000;
        String key = JiaMiUtils.getkey("" + time, userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", "" + time);
        CallServer.getRequestInstance().add(OrderGaoeActivity.this, mRequest, new CustomHttpListener<SuccessBean>(OrderGaoeActivity.this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                try {

                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        // The activity finishes only on code "1"; otherwise it stays open, and
                        // onFinally's toast is the only feedback.
                        finish();
                    }

                } catch (Exception ex) {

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
     * Requests page jindex of the comment list for productInfo0's order number and merges the
     * result into mList.
     */
    private void huoqupinglun() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/orderCommentList", Const.POST);
        mRequest.add("orderno", productInfo0.getOrderno());
        mRequest.add("index", jindex);
        Date d = new Date();
        long time = d.getTime() / 1000;
        String key = JiaMiUtils.getkey("" + time, userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", "" + time);
        CallServer.getRequestInstance().add(OrderGaoeActivity.this, mRequest, new CustomHttpListener<PingjiaListBean>(OrderGaoeActivity.this, true, PingjiaListBean.class) {
            @Override
            public void doWork(PingjiaListBean data, String code) {
                try {

                    if (TextUtils.equals("1", code)) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            rl_wode.setVisibility(View.VISIBLE);
                            ra_wushuju1.setVisibility(View.GONE);
                            // Page 1 replaces the list and later pages append to it; for example,
                            // page 1 with ten items followed by page 2 with ten gives twenty.
                            if (jindex == 1) {
                                mList.clear();
                            }
                            mList.addAll(data.getData());
                            pingjiaWanWoAdapter.notifyDataSetChanged();

                        } else if (jindex == 1) {
                            // Reached only for an empty first page. An empty later page changes
                            // nothing, so the earlier pages stay visible.
                            rl_wode.setVisibility(View.GONE);
                            ra_wushuju1.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception ex) {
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
