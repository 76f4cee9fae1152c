/*
 * Lists the takers of one order so each can be rated. The order arrives in extra "data" as one of
 * two bean types chosen by "laizi", and both are reduced to the order number, two time fields and
 * a list of PeoPleListBean people. The adapter shows the bean's own taker rows, and a tap opens
 * EvaluateActivity with the person at the same position plus the order fields.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.PingjiarenAdapter;
import com.selnolin.jianshang.ui.adapter.PingjiarenAdapter1;
import com.selnolin.jianshang.ui.bean.OrderBean;
import com.selnolin.jianshang.ui.bean.OrderDetailBean;
import com.selnolin.jianshang.ui.bean.PeoPleListBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价 the takers of a 多人任务: "laizi" "1" = OrderBean row, "2" = OrderDetailBean ("data"). Each picked
 * taker is rated in EvaluateActivity ("laizi" "3").
 */
public class EvaluateDuoActivity extends BaseActivity {

    /**
     * Filled in the same order as the adapter's rows, so a tap's position indexes it directly.
     */
    private final List<PeoPleListBean.DataBean> people = new ArrayList<>();
    /**
     * Copied out in onCreate because the click listener runs later and needs them without the
     * bean.
     */
    private String orderno;
    private String kaishi;
    private String jieshu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_duo);
        changeTitle("评价");
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        MultiItemTypeAdapter<?> adapter;
        // Any laizi other than "1", including a missing one, takes the OrderDetailBean branch.
        if ("1".equals(getIntent().getStringExtra("laizi"))) {
            OrderBean.DataBean d = (OrderBean.DataBean) getIntent().getSerializableExtra("data");
            orderno = d.getOrderno();
            kaishi = d.getDate4();
            jieshu = d.getTime4();
            for (OrderBean.DataBean.Singleuser u : d.getSingleuser()) {
                // Here TouSuActivity.person converts each taker; the other branch copies the
                // fields by hand.
                people.add(TouSuActivity.person(u));
            }
            adapter = new PingjiarenAdapter(this, R.layout.item_pingjiaren, d.getSingleuser());
        } else {
            OrderDetailBean.DataBean d = (OrderDetailBean.DataBean) getIntent().getSerializableExtra("data");
            orderno = d.getOrderno();
            kaishi = d.getDate4();
            jieshu = d.getTime4();
            for (OrderDetailBean.DataBean.Singleuser u : d.getSingleuser()) {
                // Only uid, photo, name and credit are copied; the rest of the new PeoPleListBean
                // keeps its defaults.
                PeoPleListBean.DataBean p = new PeoPleListBean.DataBean();
                p.setUid(u.getUid());
                p.setPhoto(u.getPhoto());
                p.setReal_name(u.getReal_name());
                p.setCredit_num(u.getCredit_num());
                people.add(p);
            }
            adapter = new PingjiarenAdapter1(this, R.layout.item_pingjiaren1, d.getSingleuser());
        }
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(EvaluateDuoActivity.this, EvaluateActivity.class);
                intent.putExtra("orderno", orderno);
                intent.putExtra("data", people.get(position));
                intent.putExtra("kaishi", kaishi);
                intent.putExtra("jieshu", jieshu);
                intent.putExtra("laizi", "3");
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
