/*
 * Shows one of three paged record lists in a pull-to-refresh XRecyclerView. Extra "type" is read
 * once and fixes the title, the adapter, the server path and the bean class the reply is parsed
 * into. All three lists share one untyped rows list and one page counter: a refresh resets the
 * counter to 1 and clears rows on reply, and load-more advances the counter and appends. For push
 * messages, the screen also handles the adapter's buttons; each turns a row into a TuiSongBean and
 * then accepts the order, opens the publisher's order, or opens the reward detail.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.jianshang.user.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.TouSuAdapter;
import com.selnolin.jianshang.ui.adapter.TuisongAdapter;
import com.selnolin.jianshang.ui.adapter.ZhanghuAdapter;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.bean.TuiSongBean;
import com.selnolin.jianshang.ui.bean.TuisonglistBean;
import com.selnolin.jianshang.ui.bean.UseredCouponsListBean;
import com.selnolin.jianshang.ui.bean.ZhanghuListBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's records, one list chosen by extra "type": "1" complaints, "2" push messages, "3" account records.
 */
public class JiLuActivity extends BaseActivity implements TuisongAdapter.onClickQuxiaoListener {

    private XRecyclerView list;
    private String type;
    /**
     * A 1-based page number sent as "index"; onRefresh resets it and onLoadMore advances it before
     * the request.
     */
    private int index = 1;
    /**
     * Untyped because it holds a different row type on each screen; the adapter and huoqu agree on
     * that type through the same "type" test.
     */
    private List rows = new ArrayList();
    private RecyclerView.Adapter adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        changeTitle("1".equals(type) ? "投诉记录" : "2".equals(type) ? "消息通知" : "账户明细");
        setContentView(R.layout.activity_jilu);
        list = (XRecyclerView) findViewById(R.id.list_jilu);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Any type other than "1" or "2", including none, gives the account records list, matching
        // the fallbacks in the title and in huoqu.
        if ("1".equals(type)) {
            adapter = new TouSuAdapter(this, R.layout.item_tousu, rows);
        } else if ("2".equals(type)) {
            TuisongAdapter tuisongAdapter = new TuisongAdapter(this, R.layout.item_tuisong, rows);
            tuisongAdapter.setClickButtonListener(this);
            adapter = tuisongAdapter;
            // the messages are read: MainActivity's and the me tab's red dots go
            PreferencesUtils.putString(this, "tuisong", "0");
        } else {
            adapter = new ZhanghuAdapter(this, R.layout.item_zhanghu, rows);
        }
        list.setAdapter(adapter);
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                index = 1;
                huoqu();
            }

            @Override
            public void onLoadMore() {
                index++;
                huoqu();
            }
        });
        // refresh() shows the pull indicator and calls onRefresh, which makes the first request,
        // so no separate initial load is needed.
        list.refresh();
    }

    private void huoqu() {
        String path = "1".equals(type) ? "/complain/list" : "2".equals(type) ? "/userinfo/pushList" : "/account/records";
        // The class passed to the listener decides how the reply is parsed, so the Object in
        // doWork is one of these three beans.
        Class bean = "1".equals(type) ? UseredCouponsListBean.class : "2".equals(type) ? TuisonglistBean.class : ZhanghuListBean.class;
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + path, Const.POST);
        mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
        mRequest.add("index", index);
        CallServer.sign(context, mRequest);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<Object>(this, true, bean) {
            @Override
            @SuppressWarnings("unchecked")
            public void doWork(Object data, String code) {
                // Both indicators stop first, so a reply with another code still ends the refresh
                // or load-more animation.
                list.refreshComplete();
                list.loadMoreComplete();
                if (!TextUtils.equals("1", code)) {
                    return;
                }
                List got = data instanceof UseredCouponsListBean ? ((UseredCouponsListBean) data).getData()
                        : data instanceof TuisonglistBean ? ((TuisonglistBean) data).getData() : ((ZhanghuListBean) data).getData();
                // Page 1 replaces the rows and later pages append, so two pages of 10 rows each
                // leave 20.
                if (index == 1) {
                    rows.clear();
                }
                // A page with null data adds nothing, but the view and the empty label are still
                // updated.
                if (got != null) {
                    rows.addAll(got);
                }
                adapter.notifyDataSetChanged();
                // The empty label reflects all loaded rows, not only this page.
                findViewById(R.id.tv_wushuju).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, true);
    }

    /** Row positions in the list are one past the indexes of rows (its header is row 0). */
    private TuiSongBean tuisong(int position) {
        // Position 1 maps to rows.get(0); the cast holds because only the push-message list wires
        // these callbacks.
        TuisonglistBean.DataBean row = (TuisonglistBean.DataBean) rows.get(position - 1);
        // Only the four fields the callbacks need are copied.
        TuiSongBean bean = new TuiSongBean();
        bean.setOrderid(row.getOrderid());
        bean.setOrder_type(row.getOrder_type());
        bean.setReal_name(row.getReal_name());
        bean.setAmount(row.getAmount());
        return bean;
    }

    /** 接单: accepts the order, as confirming the push in MainActivity does. */
    @Override
    public void yuyue(int position) {
        TuiSongBean bean = tuisong(position);
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/comfirmMsg", Const.POST);
        mRequest.add("orderid", bean.getOrderid());
        mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
        mRequest.add("order_type", bean.getOrder_type());
        mRequest.add("type", "2");
        CallServer.sign(context, mRequest);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                // The server's message is shown whatever the code, and the list is not reloaded.
                toast(data.getMsg());
            }
        }, true);
    }

    /** 加价: the publisher's order, where the taker's add-price request is paid. */
    @Override
    public void jiajia(int position) {
        OrderDaiQueRenActivity.startFromPush(this, tuisong(position));
    }

    /** 立即追踪: the reward's detail. */
    @Override
    public void zhuizong(int position) {
        Intent intent = new Intent(this, FoundGaoEDetailActivity.class);
        // Only the order id is passed, under "data".
        intent.putExtra("data", tuisong(position).getOrderid());
        startActivity(intent);
    }
}
