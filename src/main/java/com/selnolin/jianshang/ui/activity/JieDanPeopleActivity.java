/*
 * Shows one order taker's details: the entry passed in the Intent gives an id, onCreate posts a
 * signed singleDetail request for it, and on success inview fills the profile views, photo strip,
 * tag grid, refresh handlers and comment list. In parallel huoquliebiao fetches the taker's
 * comments page by page into pList, which the PingjiaListAdapter built in inview displays; jindex
 * is the page that refresh resets to 1 and load-more increments. Both requests carry a token built
 * from the current second and the stored User_appId. The two buttons dial the taker's mobile or
 * open a RongIM private chat, and do nothing until productInfo has arrived.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.selnolin.jianshang.photoView.ShowOriginPicActivity;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.GridTagAdapter;
import com.selnolin.jianshang.ui.adapter.HorizontalListViewAdapter;
import com.selnolin.jianshang.ui.adapter.PingjiaListAdapter;
import com.selnolin.jianshang.ui.bean.PeoPleListBean;
import com.selnolin.jianshang.ui.bean.PeopleBean;
import com.selnolin.jianshang.ui.bean.PeopleDetailBean;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.HorizontalListView;
import com.selnolin.jianshang.ui.view.MyRecyclerView;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class JieDanPeopleActivity extends BaseActivity {

    @BindView(R.id.image_list)
    HorizontalListView image_list;
    @BindView(R.id.renwu_item_logo)
    AvatarImageView renwu_item_logo;
    @BindView(R.id.renwu_item_name)
    TextView renwu_item_name;
    @BindView(R.id.item_xinyong)
    TextView item_xinyong;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;

    @BindView(R.id.tv_bohao)
    TextView tv_bohao;
    @BindView(R.id.tv_zixun)
    TextView tv_zixun;
    @BindView(R.id.tv_jieshao)
    TextView tv_jieshao;
    @BindView(R.id.list_pingjia)
    MyRecyclerView list_pingjia;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.ra_wushuju1)
    RelativeLayout ra_wushuju1;

    /**
     * Set only when the singleDetail response code is "1"; while it stays null the call and chat
     * buttons do nothing.
     */
    private PeopleBean.DataBean productInfo;
    /**
     * Its id selects the detail record and its uid selects the comments.
     */
    private PeoPleListBean.DataBean taker;
    /**
     * Shared with the adapter and only changed in place (cleared and appended), so
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<PeopleDetailBean.DataBean> pList = new ArrayList<>();

    private PingjiaListAdapter adapter;
    /**
     * 1-based page of comments to request; the value 1 also tells doWork to replace pList instead
     * of appending.
     */
    private int jindex = 1;
    /**
     * Guards onRefresh against running its body while another run is marked in progress.
     */
    private boolean isRefresh = false;
    /**
     * Same guard for onLoadMore.
     */
    private boolean isLoadMore = false;


    private String userId;
    private String userAppId;

    /**
     * Preconditions: the launching Intent must carry a PeoPleListBean.DataBean under "date", or
     * taker.getId() throws. "User_appId" is read from preferences before any request is
     * signed.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("接单人详情");
        setContentView(R.layout.activity_jiedanpeople);
        ButterKnife.bind(this);
        userId = PreferencesUtils.getString(context, "User_id");
        userAppId = PreferencesUtils.getString(context, "User_appId");
        taker = (PeoPleListBean.DataBean) getIntent().getSerializableExtra("date");
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/singleDetail", Const.POST);
        Date date = new Date();
        // Milliseconds to whole seconds, e.g. 12,345,678 ms gives 12345; the same value is sent as
        // timestamp and fed into the token, so the two fields agree.
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey("" + time, userAppId);
        mRequest.add("single_id", taker.getId());
        mRequest.add("token", key);
        mRequest.add("timestamp", "" + time);
        mRequest.add("all", 1);
        mRequest.add("lng", PreferencesUtils.getString(context, "lng"));
        mRequest.add("lat", PreferencesUtils.getString(context, "lat"));
        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<PeopleBean>(context, true, PeopleBean.class) {
            @Override
            public void doWork(PeopleBean data, String code) {
                // Only code "1" counts as success; any other code leaves productInfo null and
                // inview never runs, so photos, tags, refresh handlers and the comment adapter are
                // never set up.
                if (TextUtils.equals("1", code)) {
                    productInfo = data.getData();
                    inview();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
            }
        }, true);

        // Started without waiting for the detail response; while adapter is still null doWork just
        // fills pList, and inview later hands that same pList to the new adapter.
        huoquliebiao();
    }

    /**
     * 获取列表
     */
    private void huoquliebiao() {
        // Keyed by the taker's uid rather than the order id, with jindex as the page number.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/public/orderCommentList", Const.POST);
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey("" + time, userAppId);
        mRequest.add("uid", taker.getUid());
        mRequest.add("index", jindex);
        mRequest.add("token", key);
        mRequest.add("timestamp", "" + time);
        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<PeopleDetailBean>(context, true, PeopleDetailBean.class) {
            @Override
            public void doWork(PeopleDetailBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        list_pingjia.setVisibility(View.VISIBLE);
                        ra_wushuju1.setVisibility(View.GONE);
                        // On page 1 old rows are dropped first, so a refresh replaces the list;
                        // later pages append.
                        if (jindex == 1 && pList != null) {
                            pList.clear();
                        }
                        pList.addAll(data.getData());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page after the first leaves the shown rows alone; only an empty
                        // first page swaps the list for the ra_wushuju1 placeholder.
                        if (jindex == 1) {
                            list_pingjia.setVisibility(View.GONE);
                            ra_wushuju1.setVisibility(View.VISIBLE);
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

    /**
     * Called only from a successful detail response, so the refresh and load-more listeners and
     * the comment adapter exist only after it has run.
     */
    private void inview() {

        Glide.with(this).load(productInfo.getPhoto()).centerCrop().error(R.mipmap.da_tu).into(renwu_item_logo);
        renwu_item_name.setText(productInfo.getReal_name());

        item_xinyong.setText("信用" + productInfo.getCredit_num());

        tv_distance.setText(productInfo.getDistance_text());

        tv_jieshao.setText("" + productInfo.getService_content());

        // The photo strip and its click handler are set only when at least one service photo
        // exists; otherwise image_list gets no adapter.
        if (productInfo.getService_photo() != null && productInfo.getService_photo().size() > 0) {
            /* 适配器 */
            HorizontalListViewAdapter mAdapter = new HorizontalListViewAdapter(this, productInfo.getService_photo());
            image_list.setAdapter(mAdapter);
            image_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent bigger = new Intent(JieDanPeopleActivity.this, ShowOriginPicActivity.class);
                    // Sends the whole photo list plus, as extra.imageUrl, the tapped item's
                    // string, e.g. tapping position 2 sends get(2).toString().
                    bigger.putExtra("infoList", productInfo.getService_photo());
                    bigger.putExtra("extra.imageUrl", productInfo.getService_photo().get(position).toString());
                    startActivity(bigger);
                    overridePendingTransition(R.anim.activity_zoom_open, 0);
                }
            });
        }

        // The tag grid shows only if the first tag is non-empty, so a list holding just "" hides
        // it even though its size is 1.
        if (productInfo.getTag() != null && productInfo.getTag().size() > 0 && productInfo.getTag().get(0) != null && productInfo.getTag().get(0).length() > 0) {
            gridView.setVisibility(View.VISIBLE);
            GridTagAdapter gridTagAdapter = new GridTagAdapter(this, productInfo.getTag());
            gridView.setAdapter(gridTagAdapter);
        } else {
            gridView.setVisibility(View.GONE);
        }

        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (!isRefresh) {
                    isRefresh = true;
                    // Resetting to page 1 makes the response replace pList rather than append to
                    // it.
                    jindex = 1;
                    huoquliebiao();
                    isRefresh = false;
                    // The indicator closes as soon as the request is queued; the rows change
                    // later, in doWork.
                    refreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (!isLoadMore) {
                    isLoadMore = true;
                    // Only advances when rows already exist; with an empty pList jindex keeps its
                    // value and no request is sent.
                    if (pList != null && !pList.isEmpty() && pList.size() > 0) {
                        jindex++;
                        huoquliebiao();
                    }
                    isLoadMore = false;
                    refreshLayout.finishLoadmore();
                }


            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(true);//设置滚动动画
        manager.setAutoMeasureEnabled(true);//设置自动测量
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list_pingjia.setLayoutManager(manager);
        list_pingjia.setHasFixedSize(true);
        list_pingjia.setNestedScrollingEnabled(false);
        // Built on pList itself, so rows that huoquliebiao added before this point are shown from
        // the start.
        adapter = new PingjiaListAdapter(this, R.layout.pingjia_list_item, pList);
        list_pingjia.setAdapter(adapter);
    }


    @OnClick({R.id.tv_bohao, R.id.tv_zixun})
    public void onViewClicked(View view) {
        // Both buttons check productInfo, so taps before the detail response arrives are ignored.
        switch (view.getId()) {
            case R.id.tv_bohao:
                if (productInfo != null) {
                    CommonUtil.call(this, "tel:" + productInfo.getMobile());
                }
                break;
            case R.id.tv_zixun:
                if (productInfo != null) {
                    // The local user, from preferences, and the taker are both put into RongIM's
                    // user info cache before the private chat keyed by the taker's uid starts.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, PreferencesUtils.getString(context, "User_nick"), Uri.parse(PreferencesUtils.getString(context, "photo"))));
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(productInfo.getUid(), productInfo.getNick_name(), Uri.parse(productInfo.getPhoto())));
                    RongIM.getInstance().startPrivateChat(this, productInfo.getUid(), productInfo.getNick_name());
                }
                break;
            default:
                break;
        }
    }
}
