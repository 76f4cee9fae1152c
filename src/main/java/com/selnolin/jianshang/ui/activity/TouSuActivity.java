/*
 * Lists the takers of a multi-taker order so the user can pick one to complain about. Depending on
 * "laizi", the takers come either from the order row's Singleuser list, converted one by one with
 * person(), or directly as a serialized list. Either way the people list ends up with one entry
 * per shown row, in the same order. The click handler can therefore forward people.get(position)
 * to TouSuDanActivity with "laizi" "3", passing the order id through.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.TouSuOrderAdapter;
import com.selnolin.jianshang.ui.adapter.TouSuOrderAdapter1;
import com.selnolin.jianshang.ui.bean.OrderBean;
import com.selnolin.jianshang.ui.bean.PeoPleListBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉 on a 多人任务: "laizi" "1" = OrderBean row ("data"), "2" = the takers (ArrayList of PeoPleListBean rows).
 * The picked taker is complained about in TouSuDanActivity.
 */
public class TouSuActivity extends BaseActivity {

    /**
     * Index-aligned with the adapter rows in both modes; the click handler depends on this to find
     * the taker by row position. In mode "2" the whole list is replaced by the one from the
     * intent.
     */
    private List<PeoPleListBean.DataBean> people = new ArrayList<>();

    /** A taker of an order list row in the shape of a taker list row. */
    static PeoPleListBean.DataBean person(OrderBean.DataBean.Singleuser u) {
        PeoPleListBean.DataBean p = new PeoPleListBean.DataBean();
        p.setUid(u.getUid());
        p.setPhoto(u.getPhoto());
        p.setReal_name(u.getReal_name());
        p.setCredit_num(u.getCredit_num());
        return p;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tousu);
        changeTitle("投诉");
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        MultiItemTypeAdapter<?> adapter;
        // Mode "1": each Singleuser is converted and appended in loop order, so people[i] matches
        // users[i] as shown by TouSuOrderAdapter.
        if ("1".equals(getIntent().getStringExtra("laizi"))) {
            List<OrderBean.DataBean.Singleuser> users = ((OrderBean.DataBean) getIntent().getSerializableExtra("data")).getSingleuser();
            for (OrderBean.DataBean.Singleuser u : users) {
                people.add(person(u));
            }
            adapter = new TouSuOrderAdapter(this, R.layout.item_tousuorder, users);
        } else {
            // The adapter and people hold this same list instance, so the rows and the click
            // lookup stay aligned.
            people = (List<PeoPleListBean.DataBean>) getIntent().getSerializableExtra("data");
            adapter = new TouSuOrderAdapter1(this, R.layout.item_tousuorder1, people);
        }
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(TouSuActivity.this, TouSuDanActivity.class);
                intent.putExtra("orderid", getIntent().getStringExtra("orderid"));
                // With "laizi" "3" and a PeoPleListBean row in "data", TouSuDanActivity takes the
                // row's uid as target. A non-null "orderid" forwarded here wins over the row's own
                // order id.
                intent.putExtra("laizi", "3");
                intent.putExtra("data", people.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setAdapter(adapter);
    }
}
