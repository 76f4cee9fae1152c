/*
 * Shows the services near the user in a plain list. initView binds an ArrayAdapter to the rows
 * list and opens the matching service on a tap. initData starts LocationTool, whose callback calls
 * huoqu on the first fix and whenever start and end differ. huoqu posts the position stored in
 * preferences under "lng" and "lat" (not the callback's coordinates), then refills sList and the
 * row texts together, so that row i of the list always describes sList entry i. onDestroy stops
 * the location tool.
 */
package com.selnolin.jianshang.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.baidu.mapapi.model.LatLng;
import com.selnolin.jianshang.DESUtils.JiaMiUtils;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.location.service.LocationTool;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseFragment;
import com.selnolin.jianshang.ui.activity.FoundOrderDetailActivity1;
import com.selnolin.jianshang.ui.activity.SearchActivity;
import com.selnolin.jianshang.ui.bean.DiTuBean;
import com.selnolin.jianshang.ui.bean.LanLats;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Tab "首页" of the main screen: locates the user and lists the services near that position.
 */
public class MapFragment extends BaseFragment {

    /**
     * Kept index-aligned with rows: the item click relies on row i showing entry i.
     */
    private final List<DiTuBean.Servicelist> sList = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private LocationTool locationTool;
    /**
     * False until the first callback, so the first fix always loads, even when its start and end
     * coincide.
     */
    private boolean loaded;

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_map, null);
        ((TextView) view.findViewById(R.id.fragment_title)).setText("首页");
        view.findViewById(R.id.et_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchActivity.class));
            }
        });
        ListView list = (ListView) view.findViewById(R.id.map_list);
        // ListView shows this view while the adapter has no rows, including before the first
        // reply.
        list.setEmptyView(view.findViewById(R.id.ra_wushuju));
        // The adapter is bound to the rows list itself, so refilling rows and calling
        // notifyDataSetChanged is enough to redraw.
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(mContext, FoundOrderDetailActivity1.class);
                // position is a plain ListView index with no header rows, so it indexes sList
                // directly.
                intent.putExtra("data", sList.get(position));
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        locationTool = new LocationTool(getActivity()).setCongxindingwei(new LocationTool.CallBack() {
            @Override
            public void callBack(Object result) {
                LatLng now = ((LanLats) result).getStart(), before = ((LanLats) result).getEnd();
                // Exact comparison: any change in either coordinate, however small, reloads.
                // Example: the first fix loads because loaded is false; a later fix whose start
                // equals its end is skipped.
                if (!loaded || now.latitude != before.latitude || now.longitude != before.longitude) {
                    loaded = true;
                    huoqu();
                }
            }
        });
        locationTool.startDurationm();
    }

    /** The services near the stored position, nearest first. */
    private void huoqu() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/find/nearby", Const.POST);
        // Seconds since the epoch. The same value is sent as timestamp and fed to
        // JiaMiUtils.getkey with the stored key, so both come from one reading.
        long time = new Date().getTime() / 1000;
        mRequest.add("token", JiaMiUtils.getkey(time + "", PreferencesUtils.getString(mContext, "key")));
        // uid is added only when isLogin is 1; otherwise the request goes without it.
        if (PreferencesUtils.getInt(mContext, "isLogin", 0) == 1) {
            mRequest.add("uid", PreferencesUtils.getString(mContext, "User_id"));
        }
        mRequest.add("lng", PreferencesUtils.getString(mContext, "lng"));
        mRequest.add("lat", PreferencesUtils.getString(mContext, "lat"));
        mRequest.add("timestamp", time + "");
        CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<DiTuBean>(getActivity(), true, DiTuBean.class) {
            @Override
            public void doWork(DiTuBean data, String code) {
                // A code other than "1" or a null list leaves the previous rows on screen.
                if (TextUtils.equals("1", code) && data.getServicelist() != null) {
                    // Both lists are cleared together to stay aligned; each reply replaces the
                    // rows and never appends to them.
                    sList.clear();
                    rows.clear();
                    sList.addAll(data.getServicelist());
                    for (DiTuBean.Servicelist s : sList) {
                        // Row text is title, price text and distance on one line and the address
                        // on the next. A null field shows as "null" through string concatenation.
                        rows.add(s.getTitle() + "  " + s.getPrice_text() + "  " + s.getDistance() + "\n" + s.getWork_start_addr());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if initData never ran. Otherwise this stops the tool started there.
        if (locationTool != null) {
            locationTool.stop();
        }
    }
}
