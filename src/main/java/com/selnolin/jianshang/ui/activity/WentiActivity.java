/*
 * Shows the questions asked on one of the user's reward orders in three tabs, and lets the owner
 * ignore, answer or adopt them. A tab click sets status and resets the page, and huoqu() loads
 * that page of /require/questionList into wList. XRecyclerView's refresh and load-more drive the
 * page number jindex. Every action goes through deal(), which posts to the given path and on
 * success reloads the current tab from page one. onCreate ends by clicking the first tab, so the
 * first load runs exactly as a user tap would.
 */
package com.selnolin.jianshang.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.GaoEWendaAdapter;
import com.selnolin.jianshang.ui.bean.GaoeWendaBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题: the questions on my reward (extra "orderid"), by status: "1" new (ignore, answer), "2" answered
 * (ignore, adopt), "3" adopted. The status is also the row style GaoEWendaAdapter reads from Const.type.
 */
public class WentiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The tab's position gives the status: index 0, 1, 2 map to "1", "2", "3".
     */
    private static final int[] TABS = {R.id.tv_wenti1, R.id.tv_wenti2, R.id.tv_wenti3};
    private XRecyclerView list_wenti;
    private GaoEWendaAdapter adapter;
    private final List<GaoeWendaBean.DataBean> wList = new ArrayList<>();
    /**
     * status is the tab being shown; jindex is the 1-based page of that tab last requested.
     */
    private String orderid, status = "1";
    private int jindex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("问题");
        setContentView(R.layout.activity_wenti);
        orderid = getIntent().getStringExtra("orderid");
        for (int id : TABS) findViewById(id).setOnClickListener(this);
        list_wenti = (XRecyclerView) findViewById(R.id.list_wenti);
        list_wenti.setLayoutManager(new LinearLayoutManager(this));
        list_wenti.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                jindex = 1;
                huoqu();
            }

            @Override
            public void onLoadMore() {
                // With no rows loaded there is nothing to page past, so load-more only stops its
                // spinner instead of asking for page 2.
                if (wList.isEmpty()) {
                    list_wenti.loadMoreComplete();
                } else {
                    jindex++;
                    huoqu();
                }
            }
        });
        adapter = new GaoEWendaAdapter(this, R.layout.item_gaoewenda, wList);
        adapter.setClickButtonListener(new GaoEWendaAdapter.GaoewendaListener() {
            @Override
            public void hulue(int position) {
                // Ignore and adopt share the dealQuestion endpoint and differ only in the status
                // sent: "4" ignores, "3" adopts.
                deal("/require/dealQuestion", "id", wList.get(position).getId(), "status", "4");
            }

            @Override
            public void huifu(final int position) {
                // The answer is read from this EditText only when the positive button is pressed;
                // an empty answer is still sent.
                final EditText et = new EditText(context);
                new AlertDialog.Builder(context).setTitle("回复").setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // deal() pairs its varargs as name, value. Here five pairs go to
                                // /task/huifu, with type "2" and the question's id as qid.
                                deal("/task/huifu", "uid", PreferencesUtils.getString(context, "User_id"), "orderid", orderid,
                                        "type", "2", "qid", wList.get(position).getId(), "content", et.getText().toString());
                            }
                        }).setNegativeButton("取消", null).show();
            }

            @Override
            public void yiru(int position) {
                deal("/require/dealQuestion", "id", wList.get(position).getId(), "status", "3");
            }
        });
        list_wenti.setAdapter(adapter);
        onClick(findViewById(TABS[0]));
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(v.getId() == TABS[i] ? R.color.theme : R.color.First));
            // Example: tapping the second tab colours it with theme, colours the others with
            // First, and sets status to "2".
            if (v.getId() == TABS[i]) status = String.valueOf(i + 1);
        }
        jindex = 1;
        huoqu();
    }

    private void huoqu() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/questionList", Const.POST);
        mRequest.add("orderid", orderid);
        mRequest.add("status", status);
        mRequest.add("index", jindex);
        CallServer.sign(context, mRequest);
        // status is captured when the request is sent. If the user switches tab before the reply
        // arrives, Const.type still gets the status the rows were fetched for, and the adapter
        // styles them for that tab.
        final String shown = status;
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<GaoeWendaBean>(this, true, GaoeWendaBean.class) {
            @Override
            public void doWork(GaoeWendaBean data, String code) {
                if (!TextUtils.equals("1", code)) return;
                Const.type = shown;
                // Page 1 replaces the rows; any later page is appended to them.
                if (jindex == 1) wList.clear();
                if (data.getData() != null) wList.addAll(data.getData());
                adapter.notifyDataSetChanged();
                // Both spinners are stopped whichever caller started the load, since refresh,
                // load-more, tab clicks and deal() all end here.
                list_wenti.refreshComplete();
                list_wenti.loadMoreComplete();
                // The empty placeholder is shown only when no row is loaded at all.
                findViewById(R.id.ra_wushuju).setVisibility(wList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, true);
    }

    /** Ignores, adopts or answers a question, then reloads the tab. */
    private void deal(String path, String... kv) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + path, Const.POST);
        // kv must hold names and values alternately, with even length: kv[0] is the first name,
        // kv[1] its value, and so on.
        for (int i = 0; i < kv.length; i += 2) mRequest.add(kv[i], kv[i + 1]);
        CallServer.sign(context, mRequest);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    toast(data.getMsg());
                    jindex = 1;
                    huoqu();
                }
            }
        }, true);
    }
}
