/*
 * Lists the evidence waiting for review on one reward order, and lets the owner approve it, reject
 * it or chat with the person who sent it. huoqu() loads the pending items (status "1", page 1
 * only) from /require/evidenceList into zList. Two of the adapter's button callbacks call deal(),
 * which posts the decision to /require/dealEvidence and reloads; the third opens a RongIM private
 * chat. Approving also hands the evidence row to OrderGaoePayActivity.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.jianshang.user.R;

import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.ShenHeAdapter;
import com.selnolin.jianshang.ui.bean.PingjiaListBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 证据: the evidence waiting for review on my reward (extra "orderid"). Approving one opens
 * OrderGaoePayActivity to pay the rest of the reward to its finder; rejecting drops it.
 */
public class ZhengJuListActivity extends BaseActivity {

    /**
     * The adapter's backing list; it is cleared and refilled in place on each load, so the adapter
     * keeps the same instance.
     */
    private final List<PingjiaListBean.DataBean> zList = new ArrayList<>();
    private ShenHeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("证据");
        setContentView(R.layout.activity_zhengju_list);
        RecyclerView list = (RecyclerView) findViewById(R.id.list_zhengju);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShenHeAdapter(this, R.layout.item_shenhe, zList);
        adapter.setClickButtonListener(new ShenHeAdapter.onClickQuxiaoListener() {
            @Override
            public void shenhe(int position) {
                // The row is looked up in zList by position at click time.
                deal(zList.get(position), "2");
            }

            @Override
            public void cuowu(int position) {
                deal(zList.get(position), "3");
            }

            @Override
            public void zixun(int position) {
                PingjiaListBean.DataBean d = zList.get(position);
                // Both users' ids, names and photos are pushed into RongIM's user cache before the
                // chat opens, so the chat can show them. The user's own data comes from saved
                // preferences, with an empty photo string as the default.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(PreferencesUtils.getString(context, "User_id"), PreferencesUtils.getString(context, "User_nick"), Uri.parse(PreferencesUtils.getString(context, "photo", ""))));
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(d.getUid(), d.getReal_name(), Uri.parse(d.getPhoto())));
                RongIM.getInstance().startPrivateChat(context, d.getUid(), d.getReal_name());
            }
        });
        list.setAdapter(adapter);
        huoqu();
    }

    private void huoqu() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/evidenceList", Const.POST);
        mRequest.add("orderid", getIntent().getStringExtra("orderid"));
        // Only status "1" items are requested, and only page 1. Each reload clears and refills the
        // list, so anything the server no longer lists under status "1" drops out.
        mRequest.add("status", "1");
        mRequest.add("index", 1);
        CallServer.sign(context, mRequest);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<PingjiaListBean>(this, true, PingjiaListBean.class) {
            @Override
            public void doWork(PingjiaListBean data, String code) {
                if (!TextUtils.equals("1", code)) return;
                zList.clear();
                if (data.getData() != null) zList.addAll(data.getData());
                adapter.notifyDataSetChanged();
                // The empty placeholder is shown only when nothing is pending.
                findViewById(R.id.ra_wushuju).setVisibility(zList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, true);
    }

    /** status "2" approves (then the rest is paid on OrderGaoePayActivity), "3" rejects. */
    private void deal(final PingjiaListBean.DataBean d, final String status) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/dealEvidence", Const.POST);
        mRequest.add("id", d.getId());
        mRequest.add("status", status);
        CallServer.sign(context, mRequest);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                // On any code but "1" nothing changes here: no toast, no payment screen and no
                // reload.
                if (!TextUtils.equals("1", code)) return;
                toast(data.getMsg());
                if (status.equals("2")) {
                    Intent intent = new Intent(context, OrderGaoePayActivity.class);
                    // The evidence row itself goes out as "data". It was captured as a final
                    // parameter, so it is still the reviewed row after zList is refilled.
                    intent.putExtra("data", d);
                    startActivity(intent);
                }
                // Reloads after both approve and reject; on approve, the pay screen has already
                // been started on top of the list.
                huoqu();
            }
        }, true);
    }
}
