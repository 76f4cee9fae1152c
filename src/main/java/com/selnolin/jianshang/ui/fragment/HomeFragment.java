/*
 * Wires seven publish buttons to one click handler that maps the tapped view to the screen for
 * that kind of task. Ordinary and multi-person tasks share PuTongTaskActivity and are told apart
 * by the extra "type" ("1" or "2"). The three high-value buttons share GaoETaskActivity with the
 * extra "style".
 */
package com.selnolin.jianshang.ui.fragment;

import android.content.Intent;
import android.view.View;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.BaseFragment;
import com.selnolin.jianshang.ui.activity.GaoETaskActivity;
import com.selnolin.jianshang.ui.activity.JinengTaskActivity;
import com.selnolin.jianshang.ui.activity.KuaisuTaskActivity;
import com.selnolin.jianshang.ui.activity.PuTongTaskActivity;

/**
 * Tab "发布": the publish entries — ordinary and multi-person tasks, skill help, hourly worker and
 * the high-value reward for a person, a matter or a thing.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_home, null);
        // Every id here must be handled in onClick; an id matched by none of its tests falls into
        // the last branch.
        int[] ids = {R.id.home_putong, R.id.home_duoren, R.id.home_jineng, R.id.home_kuaisu,
                R.id.home_gaoe_ren, R.id.home_gaoe_shi, R.id.home_gaoe_wu};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;
        if (id == R.id.home_putong || id == R.id.home_duoren) {
            // Example: home_duoren opens PuTongTaskActivity with type "2".
            intent = new Intent(mContext, PuTongTaskActivity.class).putExtra("type", id == R.id.home_putong ? "1" : "2");
        } else if (id == R.id.home_jineng) {
            intent = new Intent(mContext, JinengTaskActivity.class);
        } else if (id == R.id.home_kuaisu) {
            intent = new Intent(mContext, KuaisuTaskActivity.class);
        } else {
            // Only home_gaoe_ren and home_gaoe_shi are tested, so every other id that reaches this
            // line, home_gaoe_wu included, gets "wu".
            String style = id == R.id.home_gaoe_ren ? "ren" : id == R.id.home_gaoe_shi ? "shi" : "wu";
            intent = new Intent(mContext, GaoETaskActivity.class).putExtra("style", style);
        }
        // The activity is started from the fragment, with mContext as the Intent's context.
        startActivity(intent);
    }
}
