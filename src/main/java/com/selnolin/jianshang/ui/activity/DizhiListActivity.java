/*
 * Lists the user's saved addresses and lets the user delete one, add one, or pick one to return to
 * the caller. Every change goes through send, which on success clears the input and calls load.
 * load replaces the whole list with the server's copy, so the screen shows what the server holds
 * rather than a local edit. All calls are signed and carry the user id through request, and
 * mRequest holds whichever call was built last.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.jianshang.user.R;

import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.DizhilistAdapter;
import com.selnolin.jianshang.ui.bean.DizhiListBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址: the saved addresses; a new one is added at the current position. A tapped row is returned
 * as "selectAddress", "lng", "lat".
 */
public class DizhiListActivity extends BaseActivity {
    /**
     * The adapter shares this list by reference: load changes it in place and then notifies, so
     * the field must never be reassigned.
     */
    private final List<DizhiListBean.DataBean> list = new ArrayList<>();
    private DizhilistAdapter adapter;
    private EditText etDizhi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        changeTitle(title != null ? title : "地址");
        setContentView(R.layout.activity_dizhi_list);
        etDizhi = (EditText) findViewById(R.id.et_dizhi);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_dizhi);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DizhilistAdapter(this, R.layout.item_dizhilist, list);
        // The delete id is read from list at click time, so position must still index the current
        // rows.
        adapter.setClickButtonListener(new DizhilistAdapter.onClickQuxiaoListener() {
            @Override
            public void quxiao(int position) {
                mRequest = request("/address/delete");
                mRequest.add("id", list.get(position).getId());
                send();
            }
        });
        adapter.setOnItemClickListener(new DizhilistAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                DizhiListBean.DataBean d = list.get(position);
                // lng and lat are returned exactly as the row holds them, along with the address
                // text.
                setResult(RESULT_OK, new Intent().putExtra("selectAddress", d.getAddress())
                        .putExtra("lng", d.getLng()).putExtra("lat", d.getLat()));
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves a long press unconsumed.
                return false;
            }
        });
        rv.setAdapter(adapter);
        findViewById(R.id.bt_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input made only of spaces counts as empty.
                if (TextUtils.isEmpty(etDizhi.getText().toString().trim())) {
                    toast("请输入地址");
                    return;
                }
                mRequest = request("/address/add");
                mRequest.add("address", etDizhi.getText().toString().trim());
                // A new address is stored with the last position saved in preferences under "lng"
                // and "lat", not with a position looked up from the typed text.
                mRequest.add("lng", PreferencesUtils.getString(context, "lng"));
                mRequest.add("lat", PreferencesUtils.getString(context, "lat"));
                send();
            }
        });
        load();
    }

    private Request<String> request(String path) {
        // Signing before uid is added makes no difference, because the token covers only the
        // timestamp and the key, not the other parameters.
        Request<String> request = NoHttp.createStringRequest(HttpIP.IPC + path, Const.POST);
        CallServer.sign(context, request);
        request.add("uid", PreferencesUtils.getString(context, "User_id"));
        return request;
    }

    /** Sends an add or a delete, then reloads the list. */
    private void send() {
        // One handler serves both add and delete, since each only needs the list reloaded
        // afterwards.
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    // The input is cleared after a delete as well as after an add.
                    etDizhi.setText("");
                    load();
                }
            }
        }, true);
    }

    private void load() {
        mRequest = request("/address/list");
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<DizhiListBean>(this, true, DizhiListBean.class) {
            @Override
            public void doWork(DizhiListBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    // Clearing before adding drops rows that were deleted on the server.
                    list.clear();
                    list.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        }, true);
    }
}
