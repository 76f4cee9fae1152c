/*
 * Shows one person's detail screen for an item passed in the "date" extra. onCreate reads the
 * stored user id and key, fetches the person's detail, and pages that person's comments into a
 * RecyclerView. The detail reply fills productInfo and triggers inview. inview fills the views and
 * sets up the comment list, its adapter and pull-to-refresh. Refresh and load-more move the page
 * number jindex and re-run the comment fetch, which merges each page into pList. Four buttons act
 * on the loaded data: place a phone call, open an RongIM private chat, select the person (then
 * open payment), or ignore them. Every request reuses the inherited mRequest field and signs
 * itself with a token built from the current time in seconds and userAppKey.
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
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.utils.MyLog;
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

/**
 * 描述:技师的详情的点击的
 */

public class JieShiPeopleActivity extends BaseActivity {


    /**
     * These fields are filled by the generated binder during ButterKnife.bind and set back to null
     * by its unbind.
     */
    @BindView(R.id.image_list)
    HorizontalListView image_list;
    @BindView(R.id.image_list1)
    HorizontalListView image_list1;
    @BindView(R.id.renwu_item_logo)
    AvatarImageView renwu_item_logo;
    @BindView(R.id.renwu_item_name)
    TextView renwu_item_name;
    @BindView(R.id.item_xinyong)
    TextView item_xinyong;

    @BindView(R.id.tv_baojia)
    TextView tv_baojia;
    @BindView(R.id.tv_gongsiname)
    TextView tv_gongsiname;
    @BindView(R.id.tv_disatance)
    TextView tv_disatance;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.tv_bohao)
    TextView tv_bohao;
    @BindView(R.id.tv_zixun)
    TextView tv_zixun;
    @BindView(R.id.tv_xuanqu)
    TextView tv_xuanqu;
    @BindView(R.id.tv_jieshao)
    TextView tv_jieshao;
    @BindView(R.id.tv_gongsijieshao)
    TextView tv_gongsijieshao;
    @BindView(R.id.list_pingjia)
    MyRecyclerView list_pingjia;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_hulue)
    TextView tv_hulue;
    @BindView(R.id.ra_wushuju1)
    RelativeLayout ra_wushuju1;
    private PingjiaListAdapter adapter;


    /**
     * userAppKey signs every request token together with the timestamp; userId is the local user's
     * id in the chat.
     */
    private String userAppKey, userId;
    /**
     * The list item this screen was opened with; every request reads its ids, so it must be
     * non-null.
     */
    private PeoPleListBean.DataBean taker;
    /**
     * Stays null until the detail request returns code "1"; the call and chat handlers check it
     * for that reason.
     */
    private PeopleBean.DataBean productInfo;
    /**
     * The same list object is given to PingjiaListAdapter, so changes made here followed by
     * notifyDataSetChanged update the comment view.
     */
    private List<PeopleDetailBean.DataBean> pList = new ArrayList<>();
    /**
     * 1-based comment page number, sent as "index".
     */
    private int jindex = 1;
    /**
     * Each flag is set and cleared inside a single listener callback, around the request being
     * queued.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("技师详情");
        setContentView(R.layout.activity_jieshipeople);
        // Must follow setContentView, since the binder looks the views up in that layout.
        ButterKnife.bind(this);

        // These preferences are read before any request, because the token in each request needs
        // userAppKey.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        taker = (PeoPleListBean.DataBean) getIntent().getSerializableExtra("date");
        // "lanmu" equal to "1" shows the select and ignore buttons, and any other value hides
        // them; the extra must be present, since equals is called on it.
        if (getIntent().getStringExtra("lanmu").equals("1")) {
            tv_xuanqu.setVisibility(View.VISIBLE);
            tv_hulue.setVisibility(View.VISIBLE);
        } else {
            tv_xuanqu.setVisibility(View.GONE);
            tv_hulue.setVisibility(View.GONE);
        }
        huoquliebiao();

        // mRequest is reassigned for each call, so each request is fully built here before it is
        // queued.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/singleDetail", Const.POST);
        Date date = new Date();
        // The token uses whole seconds: a getTime() of 12345678 ms gives time 12345, which is sent
        // as "timestamp" and also passed into getkey.
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("single_id", taker.getId());
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");
        // The stored lng and lat are sent along, and inview later shows the distance_text from the
        // reply.
        mRequest.add("all", 1);
        mRequest.add("lng", PreferencesUtils.getString(context, "lng"));
        mRequest.add("lat", PreferencesUtils.getString(context, "lat"));
        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<PeopleBean>(context, true, PeopleBean.class) {
            @Override
            public void doWork(PeopleBean data, String code) {
                // Only code "1" fills productInfo and builds the screen; any other code leaves the
                // views empty and productInfo null, so the call and chat buttons then do nothing.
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
        // Queues the same comment page again; with jindex still 1, each reply clears pList before
        // adding, so two replies leave one page, not a doubled list.
        huoquliebiao();
    }

    /**
     * Fetches page jindex of comments for the uid from taker. A non-empty page 1 replaces
     * pList, and a non-empty later page is appended. An empty page 1 shows the empty placeholder,
     * and an empty later page leaves the list as it was.
     */
    private void huoquliebiao() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/public/orderCommentList", Const.POST);
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("uid", taker.getUid());
        mRequest.add("index", jindex);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");
        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<PeopleDetailBean>(context, true, PeopleDetailBean.class) {
            @Override
            public void doWork(PeopleDetailBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    if(data.getData() != null && data.getData().size() > 0){
                        list_pingjia.setVisibility(View.VISIBLE);
                        ra_wushuju1.setVisibility(View.GONE);
                        if (jindex == 1) {
                            pList.clear();
                        }
                        pList.addAll(data.getData());
                        // The adapter is only created in inview, so comments that arrive before
                        // the detail reply are kept in pList and shown once inview builds the
                        // adapter over that list.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }else{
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
     * Must run only after productInfo is set; getCompany() is dereferenced without a check, so the
     * detail must include a company.
     */
    private void inview() {
        Glide.with(this)//联网请求图片
                .load(productInfo.getPhoto())
                .centerCrop()//展示图片的设置，图片将会在imageview中显示
                .error(R.mipmap.da_tu)//异常时候显示的图片
                .into(renwu_item_logo);
        renwu_item_name.setText(productInfo.getNick_name());
        MyLog.e("tagdianhua",productInfo.getMobile());
        item_xinyong.setText(productInfo.getCredit_num());
        tv_baojia.setText("报价￥ " + productInfo.getPrice());
        tv_gongsiname.setText(productInfo.getCompany().getMer_name());
        tv_disatance.setText(productInfo.getDistance_text());
        tv_jieshao.setText(productInfo.getService_content());
        // A gallery is only wired up when its photo list is non-empty; otherwise the list view
        // gets no adapter and no click handler.
        if (productInfo.getService_photo() != null && productInfo.getService_photo().size() > 0) {
            HorizontalListViewAdapter mAdapter = new HorizontalListViewAdapter(this, productInfo.getService_photo());
            image_list.setAdapter(mAdapter);
            image_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent bigger = new Intent(JieShiPeopleActivity.this, ShowOriginPicActivity.class);
                    // The viewer receives the whole list plus the tapped URL; position indexes the
                    // same list the adapter was built from.
                    bigger.putExtra("infoList", productInfo.getService_photo());
                    for  (int i = 0; i < productInfo.getService_photo().size(); i++){
                        MyLog.e("tagtupian",productInfo.getService_photo().get(i));
                    }
                    MyLog.e("tagtutu",productInfo.getService_photo().get(position).toString());
                    bigger.putExtra("extra.imageUrl", productInfo.getService_photo().get(position).toString());
                    startActivity(bigger);
                    // Uses the zoom-open animation for the entering screen; 0 means no animation
                    // for this one.
                    JieShiPeopleActivity.this.overridePendingTransition(R.anim.activity_zoom_open, 0);
                }
            });
        }
        if (productInfo.getCompany().getPics() != null && productInfo.getCompany().getPics().size() > 0) {
            HorizontalListViewAdapter mAdapter1 = new HorizontalListViewAdapter(this, productInfo.getCompany().getPics());
            image_list1.setAdapter(mAdapter1);
            image_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent bigger = new Intent(JieShiPeopleActivity.this, ShowOriginPicActivity.class);
                    bigger.putExtra("infoList", productInfo.getCompany().getPics());
                    bigger.putExtra("extra.imageUrl", productInfo.getCompany().getPics().get(position).toString());
                    startActivity(bigger);
                    JieShiPeopleActivity.this.overridePendingTransition(R.anim.activity_zoom_open, 0);
                }
            });

        }
        tv_gongsijieshao.setText(productInfo.getCompany().getRemark());
        // The tag grid is hidden entirely when there are no tags, rather than shown empty.
        if (productInfo.getTag() != null && productInfo.getTag().size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            GridTagAdapter gridTagAdapter = new GridTagAdapter(this, productInfo.getTag());
            gridView.setAdapter(gridTagAdapter);
        } else {
            gridView.setVisibility(View.GONE);

        }

        // A vertical manager with auto-measure lets the list take the height of its items, and
        // nested scrolling is turned off so the list does not take scroll gestures itself.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        list_pingjia.setLayoutManager(manager);
        list_pingjia.setHasFixedSize(true);
        list_pingjia.setNestedScrollingEnabled(false);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        // The header text color is given as an opaque ARGB int.
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting jindex to 1 makes the reply replace pList; the header is closed as
                // soon as the request is queued, without waiting for the reply.
                if (!isRefresh) {
                    isRefresh = true;
                    jindex = 1;
                    huoquliebiao();
                    isRefresh = false;
                    refreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (!isLoadMore) {
                    isLoadMore = true;
                    // The next page is requested only when pList already has items. For example,
                    // with 10 items and jindex 1, jindex becomes 2 and page 2 is appended. If that
                    // page comes back empty, jindex stays at 2, so the next pull asks for page 3.
                    if (pList != null && !pList.isEmpty() && pList.size() > 0) {
                        jindex++;
                        huoquliebiao();
                    }
                    isLoadMore = false;
                    refreshLayout.finishLoadmore();
                }
            }
        });
        // The adapter is created over pList here, which includes any comments already loaded.
        adapter = new PingjiaListAdapter(this, R.layout.pingjia_list_item, pList);
        list_pingjia.setAdapter(adapter);
    }

    /**
     * The listed IDs match the four views the generated binder wires to this method; the switch
     * tells them apart by ID.
     */
    @OnClick({R.id.tv_bohao, R.id.tv_xuanqu,R.id.tv_hulue, R.id.tv_zixun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bohao:
                // Does nothing until the detail has loaded with a mobile number; the number is
                // passed as a "tel:" URI.
                if(productInfo != null && productInfo.getMobile() != null) {
                    CommonUtil.call(this, "tel:" + productInfo.getMobile());
                }
                break;
            case R.id.tv_zixun:
                if (productInfo == null) {
                    break;
                }
                // Both users' names and avatars are put into the RongIM cache before the chat
                // opens: the local user from preferences and the other side from productInfo. The
                // other side's uid is the chat target.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, PreferencesUtils.getString(context, "User_nick"), Uri.parse(PreferencesUtils.getString(context,"photo"))));
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(productInfo.getUid(), productInfo.getNick_name(), Uri.parse(productInfo.getPhoto())));

                RongIM.getInstance().startPrivateChat(this, productInfo.getUid(), productInfo.getNick_name());
                break;
            case R.id.tv_hulue:
                Hulue();
                break;
            case R.id.tv_xuanqu:
                Xuanqu();
                break;
        }
    }

    /**
     * Selects this technician for taker's order. On code "1" it opens payment for that
     * order's price, sets the shared refresh flag, and closes this screen.
     */
    private void Xuanqu() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/selectPerson", Const.POST);
        // Sends the order id and the item's own id as "ids".
        mRequest.add("orderid", taker.getOrderid());
        mRequest.add("ids", taker.getId());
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
                        Intent intent = new Intent(JieShiPeopleActivity.this,OrderPayActivity.class);
                        // Price and order id come from taker, not productInfo, so payment works
                        // from the list item passed in.
                        intent.putExtra("price",taker.getPrice());
                        intent.putExtra("orderid",taker.getOrderid());
                        intent.putExtra("pay_to_type","1");
                        intent.putExtra("laizi","1");
                        intent.putExtra("work_type","5");
                        startActivity(intent);
                        Const.setShuaxin("1");
                        finish();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                // Runs for every outcome and shows the server "msg"; optString gives an empty
                // string when the key is absent.
                toast(obj.optString("msg"));
            }
        }, true);
    }

    /**
     * Ignores this technician for taker's order. On code "1" it sets the shared
     * refresh flag and closes this screen, and onFinally then shows the server "msg".
     */
    private void Hulue() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/neglect", Const.POST);
        // Unlike Xuanqu, the request identifies the person by taker's uid, not by the item id.
        mRequest.add("orderid", taker.getOrderid());
        mRequest.add("uid", taker.getUid());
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
}
