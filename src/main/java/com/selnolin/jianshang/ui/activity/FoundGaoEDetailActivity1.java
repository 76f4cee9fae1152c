/*
 * Shows one item passed in the intent under "data", reports a browse to the server, and fills a
 * paged, pull-to-refresh list from the server for that item. onCreate binds the views, reads the
 * user id and key from preferences and, only when the item is present, runs initView, yuedu and
 * huoqu in that order. Both requests carry a token built from the current time in seconds and the
 * stored key. jindex and sList carry paging state between huoqu calls, which the list's refresh
 * and load-more callbacks start.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selnolin.jianshang.DESUtils.JiaMiUtils;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.photoView.PictureAdapter;
import com.selnolin.jianshang.photoView.ShowOriginPicActivity;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.WendaListAdapter;
import com.selnolin.jianshang.ui.bean.FoundBean;
import com.selnolin.jianshang.ui.bean.FoundGaoeBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class FoundGaoEDetailActivity1 extends BaseActivity {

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
    XRecyclerView wenda_recy;
    @BindView(R.id.tv_tiwen)
    TextView tv_tiwen;
    /**
     * Page number sent as "index": starts at 1, set back to 1 by pull-to-refresh and raised by one
     * on each load-more.
     */
    private int jindex = 1;
    private String userId;
    private String userAppKey;
    private WendaListAdapter sAdapter;
    /**
     * Holds every loaded page in order; cleared only when a page-1 reply brings at least one
     * entry.
     */
    private List<FoundGaoeBean.DataBean> sList = new ArrayList<>();
    /**
     * Stays null if the intent has no "data" extra, in which case no view is filled and no request
     * is sent.
     */
    private FoundBean.DataBean productInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("任务详情");
        setContentView(R.layout.activity_found_gaoe);
        // Must come after setContentView, since binding looks the annotated views up in the layout
        // just set.
        ButterKnife.bind(this);

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        productInfo = (FoundBean.DataBean) getIntent().getSerializableExtra("data");
        if (productInfo != null) {
            initView();
            yuedu();
            huoqu();
        }
    }

    /**
     * Posts uid, service_id, page jindex and a time-based token for the current item. A successful,
     * non-empty reply fills wenda_recy.
     */
    private void huoqu() {
        // mRequest is replaced on each call; the request is handed to CallServer before any later
        // call overwrites the field.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/find/findlistdetail",
                Const.POST);

        Date date = new Date();
        // Whole seconds, e.g. 12,345,678 ms gives 12,345; the fraction is dropped before the
        // string goes to getkey.
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);

        mRequest.add("uid", userId);
        mRequest.add("service_id", productInfo.getId());
        mRequest.add("index", jindex);
        mRequest.add("token", key);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<FoundGaoeBean>(this, true, FoundGaoeBean.class) {

            @Override
            public void doWork(FoundGaoeBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    // An empty or missing data list changes nothing, so an empty later page leaves
                    // earlier entries on screen while jindex stays advanced.
                    if (data.getData() != null && data.getData().size() > 0) {
                        // Page 1 replaces the list; other pages append, e.g. 10 entries then 10
                        // more give 20.
                        if (jindex == 1) {
                            sList.clear();
                        }
                        sList.addAll(data.getData());
                        // A fresh adapter over the same sList is set on every successful reply, so
                        // the list always shows the full accumulated data.
                        sAdapter = new WendaListAdapter(FoundGaoEDetailActivity1.this.context,
                                R.layout.wenda_list_item, sList);
                        wenda_recy.setAdapter(sAdapter);
                        sAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                // Runs whatever the outcome, so the load-more indicator stops even after an error
                // or an empty reply.
                wenda_recy.loadMoreComplete();
            }
        }, false);

    }

    /**
     * Unlike huoqu, also sends the raw timestamp next to the token; the reply code is checked but
     * nothing in the screen changes.
     */
    private void yuedu() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/find/addBrowsenum",
                Const.POST);

        mRequest.add("service_id", productInfo.getId());
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("uid", userId);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {

            @Override
            public void doWork(SuccessBean data, String code) {
                if (TextUtils.equals("1", code)) {

                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
            }
        }, false);
    }


    private void initView() {
        // Shows the fallback drawable if the photo cannot be loaded.
        Glide.with(this).load(productInfo.getPhoto())
                .centerCrop().error(R.drawable.d)
                .into(store_item_logo);

        item_name.setText(productInfo.getReal_name());
        tv_fabutime.setText(productInfo.getCreate_time());
        tv_distance.setText(productInfo.getDistance_text());
        tv_liulan.setText(productInfo.getIs_read());
        tv_jine.setText(productInfo.getPrice_text());
        tv_yajin.setText(productInfo.getDeposit());
        tv_zhonglei.setText(productInfo.getReward_type());
        tv_miaoshu.setText(productInfo.getContent());


        // Grid of the item's pictures; a tap opens them full size.
        PictureAdapter pictureAdapter = new PictureAdapter(productInfo.getPics(), context);
        image_layout.setAdapter(pictureAdapter);
        image_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent bigger = new Intent(FoundGaoEDetailActivity1.this, ShowOriginPicActivity.class);
                bigger.putExtra("infoList", productInfo.getPics());
                // Passes the whole picture list plus the tapped picture's URL, so the viewer can
                // start at the chosen position.
                bigger.putExtra("extra.imageUrl", productInfo.getPics().get(position).toString());
                context.startActivity(bigger);
                context.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        wenda_recy.setLayoutManager(manager);
        wenda_recy.setPullRefreshEnabled(true);
        wenda_recy.setLoadingMoreEnabled(true);
        wenda_recy.setRefreshProgressStyle(22);
        wenda_recy.setLoadingMoreProgressStyle(7);
        wenda_recy.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next non-empty reply clear sList instead of appending
                // to it.
                jindex = 1;
                huoqu();
                // Called right after the request is queued, so the refresh indicator stops before
                // the reply arrives.
                wenda_recy.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Paging only advances once something has loaded, e.g. an empty list keeps jindex
                // at 1 and sends no request.
                if (sList != null && sList.size() > 0) {
                    jindex += 1;
                    huoqu();
                }
                wenda_recy.loadMoreComplete();

            }
        });

    }

    /**
     * Both bound views call this method and are told apart by id.
     */
    @OnClick({R.id.queding_order_btn, R.id.tv_tiwen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tiwen:
                if (productInfo != null) {
                }
                break;
        }
    }
}
