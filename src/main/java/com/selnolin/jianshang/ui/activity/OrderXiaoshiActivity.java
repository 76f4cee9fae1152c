/*
 * Shows one order's detail and lets the user act on it. onCreate reads the summary order from the
 * intent, plus the stored user id and key. huoqu then fetches the full detail, and on success
 * initView picks the visible sections from the "lanmu" extra, fills the fields and sets up the
 * lists and the pull-to-refresh layout. The lists are paged with jindex: Jiedanlist loads people
 * into pList, and huoqupinglun loads comments into mList. Each request signs a seconds timestamp
 * with the stored key and sends both. The click handlers either send a state-changing request,
 * which finishes the screen on success, or open another activity.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.LingQuJinengListAdapter;
import com.selnolin.jianshang.ui.adapter.PingjiaWanAdapter;
import com.selnolin.jianshang.ui.adapter.PingjiaWoNewAdapter;
import com.selnolin.jianshang.ui.bean.JiajiaBean;
import com.selnolin.jianshang.ui.bean.OrderBean;
import com.selnolin.jianshang.ui.bean.OrderDetailBean;
import com.selnolin.jianshang.ui.bean.PeoPleListBean;
import com.selnolin.jianshang.ui.bean.PingjiaListBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.dialog.JieShuDialog;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class OrderXiaoshiActivity extends BaseActivity {
    @BindView(R.id.tv_dingdanbianhao)
    TextView tv_dingdanbianhao;
    @BindView(R.id.tv_zhuti1)
    TextView tv_zhuti1;
    @BindView(R.id.tv_zhuti0)
    TextView tv_zhuti0;
    @BindView(R.id.tv_didian)
    TextView tv_didian;
    @BindView(R.id.tv_riqi)
    TextView tv_riqi;
    @BindView(R.id.tv_shijian)
    TextView tv_shijian;
    @BindView(R.id.tv_totalyuan)
    TextView tv_totalyuan;
    @BindView(R.id.tv_danjia)
    TextView tv_danjia;
    @BindView(R.id.rl_lingqu)
    RecyclerView rl_lingqu;
    @BindView(R.id.la_renwu_daiwancheng)
    LinearLayout la_renwu_daiwancheng;
    @BindView(R.id.la_jinxingzhong)
    LinearLayout la_jinxingzhong;
    @BindView(R.id.la_kaishi)
    LinearLayout la_kaishi;
    @BindView(R.id.la_quxiao1)
    LinearLayout la_quxiao1;
    @BindView(R.id.la_weizhi)
    LinearLayout la_weizhi;
    @BindView(R.id.la_jiehsu)
    LinearLayout la_jiehsu;
    @BindView(R.id.la_jiedantime)
    LinearLayout la_jiedantime;
    @BindView(R.id.la_daipingjia)
    LinearLayout la_daipingjia;
    @BindView(R.id.la_jiedan)
    LinearLayout la_jiedan;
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
    @BindView(R.id.iv_jiedan)
    ImageView iv_jiedan;
    @BindView(R.id.la_pingjialist)
    LinearLayout la_pingjialist;
    @BindView(R.id.la_lingqu)
    LinearLayout la_lingqu;
    @BindView(R.id.rl_kehu)
    RecyclerView rl_kehu;
    @BindView(R.id.rl_wode)
    RecyclerView rl_wode;
    @BindView(R.id.tv_zailaiyidan)
    TextView tv_zailaiyidan;
    @BindView(R.id.ll_pingjia)
    LinearLayout ll_pingjia;
    @BindView(R.id.la_tousu)
    LinearLayout la_tousu;
    @BindView(R.id.la_pingjia)
    LinearLayout la_pingjia;
    /**
     * Created near the end of initView over pList; each non-empty response of Jiedanlist notifies
     * it and installs its listeners.
     */
    private LingQuJinengListAdapter mAdapter;
    /**
     * Shows mycomment from the detail in rl_kehu; created only in the "5" branch of initView.
     */
    private PingjiaWanAdapter pingjiaWanAdapter;
    /**
     * Shows mList in rl_wode; created only in the "5" branch, which is also the only case in which
     * huoqupinglun is called.
     */
    private PingjiaWoNewAdapter pingjiaWanWoAdapter;
    /**
     * People list: a page-1 response replaces its contents and later pages append to it. It also
     * gates load-more and the location button.
     */
    private List<PeoPleListBean.DataBean> pList = new ArrayList<>();
    /**
     * Comment list for tab "5", paged by huoqupinglun in the same way that pList is paged.
     */
    private List<PingjiaListBean.DataBean> mList = new ArrayList<>();
    /**
     * Summary order from the "data" extra. Its oid drives the detail request, its orderno drives
     * the comment request, and its person count gates complaints and reviews.
     */
    private OrderBean.DataBean productInfo0;
    /**
     * Full detail, set only by a successful huoqu response; initView runs only after this is
     * non-null.
     */
    private OrderDetailBean.DataBean productInfo;
    private List<OrderDetailBean.DataBean.Mycomment> mycomment;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_queren)
    TextView tv_queren;
    @BindView(R.id.ra_wushuju)
    RelativeLayout ra_wushuju;
    @BindView(R.id.ra_wushuju1)
    RelativeLayout ra_wushuju1;
    private String userAppKey;
    private String userId;
    /**
     * Page number shared by both paged requests, starting at 1. A refresh resets it to 1 and a
     * load-more increments it before requesting.
     */
    private int jindex = 1;
    /**
     * Re-entry guards for the refresh listener; each one is set and cleared within a single
     * callback.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * laiyuan is sent unchanged as order_status when the order is cancelled.
     */
    private String lanmu, laiyuan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("任务详情");
        // setContentView must come before ButterKnife.bind, because every bound view is looked up
        // in this layout.
        setContentView(R.layout.activity_xiaoshi_order);
        ButterKnife.bind(this);
        // userAppKey is the key that signs every request's token; userId is used only to build the
        // chat user-cache entry.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        productInfo0 = (OrderBean.DataBean) getIntent().getSerializableExtra("data");
        laiyuan = getIntent().getStringExtra("laiyuan");
        lanmu = getIntent().getStringExtra("lanmu");
        // Without the order extra nothing is requested, so the views keep their layout defaults
        // and no refresh listener is installed.
        if (productInfo0 != null) {
            huoqu();
        }
    }

    /**
     * Requests the detail for productInfo0's oid. On code "1" with non-null data it stores
     * productInfo and builds the screen through initView. Any other code leaves the screen
     * unfilled, and any exception thrown in that path is caught and dropped.
     */
    private void huoqu() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/requireOrderDetail", Const.POST);
        mRequest.add("orderid", productInfo0.getOid());
        Date date = new Date();
        // Milliseconds are divided down to whole seconds, e.g. 1234567 ms becomes 1234. The same
        // value is given to getkey and sent as timestamp, so the token and the timestamp describe
        // one instant.
        long miao = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(miao + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", miao + "");

        CallServer.getRequestInstance().add(OrderXiaoshiActivity.this, mRequest, new CustomHttpListener<OrderDetailBean>(OrderXiaoshiActivity.this, true, OrderDetailBean.class) {
            @Override
            public void doWork(OrderDetailBean data, String code) {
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
                super.onFinally(obj, code, isSucceed);
                // Toasts the msg field of the raw response JSON after the base class has handled
                // the result.
                toast(obj.optString("msg"));
            }
        }, true);
    }

    /**
     * Branches on the "lanmu" extra, from "2" to "5". Each branch sets Const's order flags, the
     * status text in tv_queren and which sections are visible. Tabs "2" to "4" then load the
     * people list. Tab "5" instead fills the timeline and sets up the two comment lists, loading
     * comments only on refresh. Any other value skips every branch. In all cases the method then
     * fills the shared order fields, builds rl_lingqu's adapter and installs the refresh and
     * load-more listeners.
     */
    private void initView() {
        if (getIntent().getStringExtra("lanmu").equals("2")) {
            Const.setDingdan("0");
            Const.setLeixing("1");
            tv_queren.setText("待完成");
            la_renwu_daiwancheng.setVisibility(View.VISIBLE);
            la_jinxingzhong.setVisibility(View.GONE);
            la_jiedantime.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.GONE);
            tv_zailaiyidan.setVisibility(View.GONE);
            la_lingqu.setVisibility(View.VISIBLE);
            la_pingjialist.setVisibility(View.GONE);
            Jiedanlist();
        } else if (getIntent().getStringExtra("lanmu").equals("3")) {
            Const.setDingdan("0");
            Const.setLeixing("1");
            tv_queren.setText("进行中");
            la_renwu_daiwancheng.setVisibility(View.GONE);
            la_jinxingzhong.setVisibility(View.VISIBLE);
            la_jiedantime.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.GONE);
            la_pingjialist.setVisibility(View.GONE);
            la_lingqu.setVisibility(View.VISIBLE);
            tv_zailaiyidan.setVisibility(View.GONE);
            Jiedanlist();
        } else if (getIntent().getStringExtra("lanmu").equals("4")) {
            Const.setDingdan("0");
            Const.setLeixing("1");
            // A "quxiao" extra equal to "1" selects the first status text; an absent extra or any
            // other value selects the second.
            if (getIntent().getStringExtra("quxiao") != null && getIntent().getStringExtra("quxiao").equals("1")) {
                tv_queren.setText("已取消");
            } else {
                tv_queren.setText("待评价");
            }
            la_renwu_daiwancheng.setVisibility(View.GONE);
            la_jinxingzhong.setVisibility(View.GONE);
            la_jiedantime.setVisibility(View.VISIBLE);
            la_daipingjia.setVisibility(View.VISIBLE);
            la_lingqu.setVisibility(View.VISIBLE);
            la_pingjialist.setVisibility(View.GONE);
            tv_zailaiyidan.setVisibility(View.GONE);
            // Tabs "4" and "5" both show the four date and time pairs taken from the detail.
            tv_date1.setText(productInfo.getDate1());
            tv_time1.setText(productInfo.getTime1());
            tv_date2.setText(productInfo.getDate2());
            tv_time2.setText(productInfo.getTime2());
            tv_date3.setText(productInfo.getDate3());
            tv_time3.setText(productInfo.getTime3());
            tv_date4.setText(productInfo.getDate4());
            tv_time4.setText(productInfo.getTime4());
            Jiedanlist();
        } else if (getIntent().getStringExtra("lanmu").equals("5")) {
            Const.setDingdan("0");
            Const.setLeixing("1");
            tv_queren.setText("已完成");
            la_renwu_daiwancheng.setVisibility(View.GONE);
            la_jinxingzhong.setVisibility(View.GONE);
            la_jiedantime.setVisibility(View.VISIBLE);
            la_daipingjia.setVisibility(View.GONE);
            la_lingqu.setVisibility(View.GONE);
            tv_date1.setText(productInfo.getDate1());
            tv_time1.setText(productInfo.getTime1());
            tv_date2.setText(productInfo.getDate2());
            tv_time2.setText(productInfo.getTime2());
            tv_date3.setText(productInfo.getDate3());
            tv_time3.setText(productInfo.getTime3());
            tv_date4.setText(productInfo.getDate4());
            tv_time4.setText(productInfo.getTime4());
            la_pingjialist.setVisibility(View.VISIBLE);
            tv_zailaiyidan.setVisibility(View.GONE);
            // Each comment list gets its own LinearLayoutManager. Nested scrolling is turned off
            // so that the lists do not scroll on their own inside the enclosing view.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
            layoutManager1.setSmoothScrollbarEnabled(true);
            layoutManager1.setAutoMeasureEnabled(true);
            rl_wode.setLayoutManager(layoutManager1);
            rl_wode.setHasFixedSize(true);
            rl_wode.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            rl_kehu.setLayoutManager(layoutManager);
            rl_kehu.setHasFixedSize(true);
            rl_kehu.setNestedScrollingEnabled(false);
            // mycomment from the detail feeds rl_kehu; when it is null or empty, ra_wushuju is
            // shown in its place.
            mycomment = productInfo.getMycomment();
            if (mycomment != null && mycomment.size() > 0) {
                rl_kehu.setVisibility(View.VISIBLE);
                ra_wushuju.setVisibility(View.GONE);
            } else {
                rl_kehu.setVisibility(View.GONE);
                ra_wushuju.setVisibility(View.VISIBLE);
            }

            pingjiaWanAdapter = new PingjiaWanAdapter(this, R.layout.pingjia_list_item, mycomment);
            rl_kehu.setAdapter(pingjiaWanAdapter);
            pingjiaWanAdapter.notifyDataSetChanged();
            // rl_wode starts over mList, which stays empty until a refresh calls huoqupinglun.
            pingjiaWanWoAdapter = new PingjiaWoNewAdapter(this, R.layout.pingjia_list_item, mList);
            rl_wode.setAdapter(pingjiaWanWoAdapter);
        }
        // Order type "2" hides both title views; any other type shows them.
        if (productInfo.getOrder_type().equals("2")) {
            tv_zhuti0.setVisibility(View.GONE);
            tv_zhuti1.setVisibility(View.GONE);
        } else {
            tv_zhuti0.setVisibility(View.VISIBLE);
            tv_zhuti1.setVisibility(View.VISIBLE);
            tv_zhuti1.setText(productInfo.getTitle());
        }
        tv_dingdanbianhao.setText(productInfo.getOrderno());
        // The title is set whatever the order type, so it is already in place if the views are
        // shown.
        tv_zhuti1.setText(productInfo.getTitle());
        tv_didian.setText(productInfo.getWork_start_addr());
        // Joins day and week text, e.g. day "A" and week "B" give "A(B)".
        tv_riqi.setText(productInfo.getDay_text() + "(" + productInfo.getWeek_text() + ")");
        tv_shijian.setText(productInfo.getTime_text());
        // Wraps the total in currency marks, e.g. a total of 50 gives "￥50元".
        tv_totalyuan.setText("￥" + productInfo.getTotal_price() + "元");
        tv_danjia.setText(productInfo.getPrice_text());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rl_lingqu.setLayoutManager(manager);
        rl_lingqu.setHasFixedSize(true);
        rl_lingqu.setNestedScrollingEnabled(false);
        // Built after the tab branch, so the Jiedanlist request started above receives this
        // adapter when its response is handled.
        mAdapter = new LingQuJinengListAdapter(this, R.layout.lingqujineng_list_item, pList);
        rl_lingqu.setAdapter(mAdapter);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        refreshLayout.setHeaderView(headerView);
        // Enables load-more, with LoadingView as the footer and the Sina-style header for
        // pull-down.
        refreshLayout.setEnableLoadmore(true);

        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The flag is set and cleared within this one call, around the request.
                // finishRefreshing runs as soon as the request call returns.
                if (!isRefresh) {
                    isRefresh = true;
                    // Returning to page 1 makes the response handler clear the list before adding
                    // the new items.
                    jindex = 1;
                    // Tab "5" refreshes comments; every other tab refreshes the people list.
                    if (getIntent().getStringExtra("lanmu").equals("5")) {
                        huoqupinglun();
                    } else {
                        Jiedanlist();
                    }
                    isRefresh = false;
                    refreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (!isLoadMore) {
                    isLoadMore = true;
                    // The next page is requested only when the tab's list (mList on tab "5",
                    // pList on the others) already holds items.
                    if (getIntent().getStringExtra("lanmu").equals("5") ? !mList.isEmpty() : pList != null && !pList.isEmpty() && pList.size() > 0) {
                        // Advances the page only when the list already has items; e.g. with page 1
                        // shown, jindex becomes 2 and that response is appended.
                        jindex++;
                        if (getIntent().getStringExtra("lanmu").equals("5")) {
                            huoqupinglun();
                        } else {
                            Jiedanlist();
                        }
                    }
                    isLoadMore = false;
                    // Ends the footer animation straight after the request call, matching the
                    // refresh path.
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * Loads page jindex of comments for productInfo0's orderno. On code "1" it shows rl_wode when
     * the page has entries, clears mList on page 1, appends the page and notifies the adapter. On
     * any other code it swaps rl_wode for ra_wushuju1, but only on page 1.
     */
    private void huoqupinglun() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/orderCommentList", Const.POST);
        mRequest.add("orderno", productInfo0.getOrderno());
        mRequest.add("index", jindex);
        Date date = new Date();
        long miao = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(miao + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", miao + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<PingjiaListBean>(this, true, PingjiaListBean.class) {
            @Override
            public void doWork(PingjiaListBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            rl_wode.setVisibility(View.VISIBLE);
                            ra_wushuju1.setVisibility(View.GONE);
                        }
                        // Page 1 replaces the list and later pages append, so a failed later page
                        // leaves the current entries in place.
                        if (jindex == 1) {
                            mList.clear();
                        }
                        mList.addAll(data.getData());
                        pingjiaWanWoAdapter.notifyDataSetChanged();
                    } else {
                        if (jindex == 1) {
                            rl_wode.setVisibility(View.GONE);
                            ra_wushuju1.setVisibility(View.VISIBLE);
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
     * Requests page jindex of people for this order. It sends the order's coordinates, and sends
     * "all" as 1 only when lanmu is "1", otherwise as 2. On code "1" an empty page only toasts the
     * server message. Otherwise page 1 clears pList, the page is appended, and the adapter's
     * listeners are installed.
     */
    private void Jiedanlist() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/singleList", Const.POST);
        Date date = new Date();
        long miao = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(miao + "", userAppKey);
        mRequest.add("orderid", productInfo.getOid());
        mRequest.add("token", key);
        mRequest.add("timestamp", miao + "");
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
                    // An empty page leaves pList as it was, so loading past the end keeps the
                    // items already shown.
                    if (data.getData() != null && data.getData().size() == 0) {
                        toast(data.getMsg());
                    } else {
                        // Clears only on page 1 and only when there is something to clear.
                        if (jindex == 1 && pList != null && pList.size() > 0) {
                            pList.clear();
                        }
                        pList.addAll(data.getData());
                        mAdapter.notifyDataSetChanged();
                        // The listeners are installed again after every non-empty page, each time
                        // over the same pList.
                        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                Intent intent = new Intent(OrderXiaoshiActivity.this, JieDanPeopleActivity.class);
                                // Opens the person at the clicked position of pList, passing it as
                                // the "date" extra.
                                intent.putExtra("date", pList.get(position));
                                startActivity(intent);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });

                        mAdapter.setClickButtonListener(new LingQuJinengListAdapter.onClickQuxiaoListener() {

                            // The first two button callbacks do nothing here; only zixun acts.
                            @Override
                            public void hulue(int pos) {

                            }

                            @Override
                            public void xuanqu(int pos) {

                            }

                            @Override
                            public void zixun(int pos) {
                                // A person without a uid is ignored. Otherwise RongIM's user cache
                                // is refreshed for both sides, the current user from stored nick
                                // and photo and the chosen person from the list entry, before a
                                // private chat is opened with that person.
                                if (pList.get(pos).getUid() != null) {
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, PreferencesUtils.getString(context, "User_nick"), Uri.parse(PreferencesUtils.getString(context, "photo"))));
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(pList.get(pos).getUid(), pList.get(pos).getNick_name(), Uri.parse(pList.get(pos).getPhoto())));
                                    RongIM.getInstance().startPrivateChat(OrderXiaoshiActivity.this, pList.get(pos).getUid(), pList.get(pos).getNick_name());
                                }
                            }
                        });
                    }

                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
            }
        }, true);
    }


    /**
     * One handler for all eight clickable views, dispatching on view id. Cancel, start and end
     * send requests. Complaint, review, reorder, location and ll_pingjia open other activities.
     */
    @OnClick({R.id.la_quxiao1, R.id.la_kaishi, R.id.la_jiehsu, R.id.tv_zailaiyidan, R.id.la_weizhi, R.id.ll_pingjia, R.id.la_tousu, R.id.la_pingjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.la_quxiao1://取消任务
                Quxiao();
                break;
            case R.id.la_kaishi://开始任务
                Kaishi();
                break;
            case R.id.la_tousu://投诉
                // When the "quxiao" extra is "1", a complaint needs productInfo0's getIf_person()
                // to be above zero; otherwise the user gets a toast and nothing opens.
                if (getIntent().getStringExtra("quxiao") != null && getIntent().getStringExtra("quxiao").equals("1")) {
                    if (productInfo0.getIf_person() <= 0) {
                        toast("无人接单，不能投诉");
                        return;
                    }
                }
                Intent intent = new Intent(this, TouSuDanActivity.class);
                intent.putExtra("orderid", productInfo.getOid() + "");
                intent.putExtra("laizi", "2");
                intent.putExtra("data", productInfo);
                startActivity(intent);
                break;
            case R.id.la_pingjia://评价
                // The review button has the same gate: with "quxiao" equal to "1" and no person,
                // it toasts and returns.
                if (getIntent().getStringExtra("quxiao") != null && getIntent().getStringExtra("quxiao").equals("1")) {
                    if (productInfo0.getIf_person() <= 0) {
                        toast("无人接单，不能评价");
                        return;
                    }
                }
                Intent intent1 = new Intent(OrderXiaoshiActivity.this, EvaluateActivity.class);
                intent1.putExtra("data", productInfo);
                intent1.putExtra("laizi", "2");
                startActivity(intent1);
                break;
            case R.id.la_jiehsu:
                // Type "1" ends the task at once with "1". Any other type asks through
                // JieShuDialog, whose OK sends "1" and whose NO sends "2".
                if (productInfo.getType().equals("1")) {
                    jieShu("1");
                } else {
                    JieShuDialog jieShuDialog = new JieShuDialog(OrderXiaoshiActivity.this, new JieShuDialog.CallBack() {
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
            case R.id.tv_zailaiyidan://再来一单
                // Passes the order id with "from" set to "1" to the order confirmation screen.
                Intent intent2 = new Intent(this, ConfirmKuaisuOrderActivity.class);
                intent2.putExtra("id", productInfo.getOid());
                intent2.putExtra("from", "1");
                startActivity(intent2);
                break;
            case R.id.la_weizhi://位置
                // Location opens only once the people list has entries, and passes productInfo0's
                // orderid.
                if (pList != null && pList.size() > 0) {
                    Intent intent3 = new Intent(this, WeiZhiActivity.class);
                    intent3.putExtra("data", productInfo0.getOrderid());
                    startActivity(intent3);
                }
                break;
            case R.id.ll_pingjia:
                Intent intent4 = new Intent(this, KuaisuTaskActivity.class);
                startActivity(intent4);
                break;
        }
    }

    /**
     * Requests a payment top-up of amount for this order. timenum is sent only when price_type is
     * "2". On code "1" it toasts, sets Const's Shuaxin flag to "1" and closes the screen.
     */
    private void Jiajia(int amount) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/makeupPay", Const.POST);
        mRequest.add("orderid", productInfo.getOid());
        mRequest.add("amount", amount);
        mRequest.add("price_type", productInfo.getPrice_type() + "");
        if (productInfo.getPrice_type().equals("2")) {
            mRequest.add("timenum", productInfo.getTimenum() + "");
        }

        Date date = new Date();
        long miao = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(miao + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", miao + "");

        CallServer.getRequestInstance().add(OrderXiaoshiActivity.this, mRequest, new CustomHttpListener<JiajiaBean>(OrderXiaoshiActivity.this, true, JiajiaBean.class) {
            @Override
            public void doWork(JiajiaBean data, String code) {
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
     * Starts the task for this order. On code "1" it toasts, sets Const's Shuaxin flag to "1" and
     * closes the screen; other codes keep the screen open.
     */
    private void Kaishi() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/startTask", Const.POST);
        mRequest.add("orderid", productInfo.getOid());

        Date date = new Date();
        long miao = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(miao + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", miao + "");

        CallServer.getRequestInstance().add(OrderXiaoshiActivity.this, mRequest, new CustomHttpListener<SuccessBean>(OrderXiaoshiActivity.this, true, SuccessBean.class) {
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
     * Cancels the order, sending laiyuan as order_status and "2" as if_pay. On code "1" it toasts,
     * sets the Shuaxin flag and closes the screen.
     */
    private void Quxiao() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/cancelOrder", Const.POST);
        mRequest.add("orderid", productInfo.getOid());
        mRequest.add("order_status", laiyuan);

        // Maps the detail's work-type label to a code from "1" to "5"; a label outside these five
        // sends no work_type at all.
        if (productInfo.getWork_type_text().equals("普通任务")) {
            mRequest.add("work_type", "1");
        } else if (productInfo.getWork_type_text().equals("多人任务")) {
            mRequest.add("work_type", "2");
        } else if (productInfo.getWork_type_text().equals("小时工")) {
            mRequest.add("work_type", "3");
        } else if (productInfo.getWork_type_text().equals("高额悬赏")) {
            mRequest.add("work_type", "4");
        } else if (productInfo.getWork_type_text().equals("技能帮助")) {
            mRequest.add("work_type", "5");
        }
        mRequest.add("if_pay", "2");

        Date date = new Date();
        long miao = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(miao + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", miao + "");

        CallServer.getRequestInstance().add(OrderXiaoshiActivity.this, mRequest, new CustomHttpListener<SuccessBean>(OrderXiaoshiActivity.this, true, SuccessBean.class) {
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
     * Ends the task through /require/cancelTask. type is always sent, and if_pay only for type
     * "2". For example, type "1" sends only type, while type "2" after the dialog's NO also sends
     * if_pay "2". On code "1" it toasts, sets the Shuaxin flag and closes the screen.
     */
    private void jieShu(String ifPay) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/cancelTask", Const.POST);
        mRequest.add("orderid", productInfo.getOid());
        if (productInfo.getType().equals("2")) {
            mRequest.add("if_pay", ifPay);
        }
        mRequest.add("type", productInfo.getType());

        Date date = new Date();
        long miao = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(miao + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", miao + "");

        CallServer.getRequestInstance().add(OrderXiaoshiActivity.this, mRequest, new CustomHttpListener<SuccessBean>(OrderXiaoshiActivity.this, true, SuccessBean.class) {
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
}
