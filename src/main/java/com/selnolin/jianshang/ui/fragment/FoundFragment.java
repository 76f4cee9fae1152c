/*
 * Shows a paged, filterable list of tasks fetched from the server and opens a detail screen for
 * the one tapped. initView binds the views, reads the stored credentials and location, and wires
 * pull-to-refresh and load-more to initRight; initData fills the three option lists; a filter tab
 * opens a dropdown, and a choice there stores a filter value and reloads page 1. initRight is the
 * single request path: it posts the page number jindex, the filters and a time-based token, and
 * its callback replaces sList on page 1 or appends to it on later pages. The adapter shares sList,
 * so each change is followed by notifyDataSetChanged.
 */
package com.selnolin.jianshang.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jianshang.user.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selnolin.jianshang.DESUtils.JiaMiUtils;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseFragment;
import com.selnolin.jianshang.ui.activity.FoundGaoEDetailActivity;
import com.selnolin.jianshang.ui.activity.FoundOrderDetailActivity;
import com.selnolin.jianshang.ui.activity.LoginActivity;
import com.selnolin.jianshang.ui.adapter.FoundListAdapter;
import com.selnolin.jianshang.ui.bean.DuoXuanBean;
import com.selnolin.jianshang.ui.bean.FoundBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.SpinerPopWindow3;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 任务
 */

public class FoundFragment extends BaseFragment {

    @BindView(R.id.list_faxian)
    XRecyclerView list_faxian;
    @BindView(R.id.ra_wushuju)
    RelativeLayout ra_wushuju;
    @BindView(R.id.area_layout)
    LinearLayout area_layout;
    @BindView(R.id.class_layout)
    LinearLayout class_layout;
    @BindView(R.id.wage_layout)
    LinearLayout wage_layout;
    @BindView(R.id.area_textView)
    TextView areaText;
    @BindView(R.id.class_textView)
    TextView classText;
    @BindView(R.id.wage_textView)
    TextView wageText;
    @BindView(R.id.area_img)
    ImageView areaImg;
    @BindView(R.id.class_img)
    ImageView classImg;
    @BindView(R.id.wage_img)
    ImageView WageImg;

    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView.
     */
    Unbinder unbinder;
    private FoundListAdapter sAdapter;
    private String typeId;
    /**
     * isRefresh and isLoadMore mark which loading indicator onFinally has to close once the
     * request ends.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Page number sent as index; 1 is the first page and makes the response replace sList instead
     * of extending it.
     */
    private int jindex = 1;
    /**
     * Backing list handed to the adapter; it is changed in place and never reassigned, so the
     * adapter keeps seeing it.
     */
    private List<FoundBean.DataBean> sList = new ArrayList<>();
    /**
     * Option lists for the type, amount and distance dropdowns, filled by initData.
     */
    private List<DuoXuanBean> leixingList = new ArrayList<>();
    private List<DuoXuanBean> jineList = new ArrayList<>();
    private List<DuoXuanBean> juliList = new ArrayList<>();
    /**
     * Which dropdown is open: "1" type, "2" amount, "3" distance; set by onViewClicked and read by
     * the item listener.
     */
    private String laizi = null;
    private String userAppKey, lat, lng;
    private String uid;

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_faxian, null);
        unbinder = ButterKnife.bind(this, view);

        // Read once here; onResume reads the user id and key again, so that a later login signs
        // the next request. A location stored later is not seen until the view is rebuilt.
        userAppKey = PreferencesUtils.getString(mContext, "key");
        lat = PreferencesUtils.getString(mContext, "lat");
        lng = PreferencesUtils.getString(mContext, "lng");
        uid = PreferencesUtils.getString(mContext, "User_id");


        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list_faxian.setLayoutManager(manager);

        list_faxian.setPullRefreshEnabled(true);
        list_faxian.setLoadingMoreEnabled(true);
        list_faxian.setRefreshProgressStyle(22);
        list_faxian.setLoadingMoreProgressStyle(7);
        list_faxian.setArrowImageView(R.drawable.iconfont_downgrey);
        list_faxian.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over at page 1, and the flag lets onFinally close the
                // refresh indicator.
                jindex = 1;
                isRefresh = true;
                initRight();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // The page advances only when something is already loaded, so an empty list never
                // asks for page 2.
                if (sList != null && sList.size() > 0) {
                    jindex++;
                    initRight();
                }
            }
        });

        // The adapter holds sList itself, so responses update the screen by changing sList and
        // notifying.
        sAdapter = new FoundListAdapter(mContext, R.layout.found_list_item, sList);
        list_faxian.setAdapter(sAdapter);

        // Puts the list into its refreshing state once the adapter is attached.
        list_faxian.refresh();
        sAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent ;
                // The adapter position is one ahead of the sList index, so position 1 opens the
                // first task; work type "4" (高额悬赏 in initData) goes to its own detail screen and
                // any other type to the ordinary one, each getting the task id as text.
                if(sList.get(position - 1).getWork_type().equals("4")){
                     intent = new Intent(mContext, FoundGaoEDetailActivity.class);
                     intent.putExtra("data", "" + sList.get(position - 1).getId());
                }else{
                     intent = new Intent(mContext, FoundOrderDetailActivity.class);
                     intent.putExtra("data", "" + sList.get(position - 1).getId());
                }

                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-null user id reloads page 1 on every resume, as that user, and the current filters
        // are kept.
        String now_userid = PreferencesUtils.getString(mContext, "User_id");
        if (now_userid != null) {
            uid = now_userid;
            userAppKey = PreferencesUtils.getString(mContext, "key");
            jindex = 1;
            initRight();
        }else{
            // Without a stored user id no request is made, and the login screen opens instead.
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Selected filter ids from the dropdowns; 0 is the first option of each list and means the
     * parameter is left out of the request.
     */
    private int leixing,jine,juli;
    private void initRight() {
        try {
            // A new request object is built on each call and kept in the inherited mRequest field.
            mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/find/findlist", Const.POST);
            Date date = new Date();
            // Seconds since the epoch; the same value feeds the token and the timestamp parameter,
            // so both come from one clock reading.
            long time = date.getTime() / 1000;

            String key = JiaMiUtils.getkey(time + "", userAppKey);
            mRequest.add("uid", uid);
            mRequest.add("index", jindex);
            mRequest.add("token", key);
            // Example: choosing 高额悬赏 sets leixing to 4 and sends work_type=4, while choosing 综合
            // leaves leixing at 0 and sends no work_type at all.
            if (leixing != 0 )mRequest.add("work_type", leixing);
            if (jine != 0 )mRequest.add("moneysort", jine);
            if (juli != 0 )mRequest.add("distancesort", juli);
            mRequest.add("lng", lng);
            mRequest.add("lat", lat);
            mRequest.add("timestamp", time + "");
            CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<FoundBean>(getActivity(), true, FoundBean.class) {
                @Override
                public void doWork(FoundBean data, String code) {
                    // Only code "1" is handled here; with any other code the list stays as it was,
                    // and onFinally still closes the indicators.
                    if (TextUtils.equals("1", code)) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            list_faxian.setVisibility(View.VISIBLE);
                            ra_wushuju.setVisibility(View.GONE);
                            // Page 1 replaces the list, so a refresh or filter change drops
                            // earlier pages; later pages append. Example: if pages 1 and 2 each
                            // return ten tasks, sList holds twenty.
                            if (jindex == 1) {
                                sList.clear();
                                list_faxian.refreshComplete();
                            } else {
                                list_faxian.loadMoreComplete();
                            }
                            sList.addAll(data.getData());
                            sAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page swaps the list for the empty-state layout and
                            // clears old entries, so tasks from earlier filters are not shown; an
                            // empty later page only shows the server message and keeps what is
                            // loaded.
                            if (jindex == 1) {
                                list_faxian.setVisibility(View.GONE);
                                ra_wushuju.setVisibility(View.VISIBLE);
                                if (sList != null && sList.size() > 0) {
                                    sList.clear();
                                }
                                sAdapter.notifyDataSetChanged();
                                toast("暂无数据");
                            } else {
                                toast(data.getMsg());
                            }
                            // Both indicators are closed here, because an empty reply may answer
                            // either a refresh or a load-more.
                            list_faxian.refreshComplete();
                            list_faxian.loadMoreComplete();
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // Runs after every response, so the flags are reset even when doWork changed
                    // nothing, and the adapter is notified again.
                    if (isRefresh) {
                        list_faxian.refreshComplete();
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        list_faxian.loadMoreComplete();
                        isLoadMore = false;
                    }

                    sAdapter.notifyDataSetChanged();
                }
            }, false);

        } catch (Exception e) {
            // An error while building or sending the request is only printed, and the list keeps
            // its current state.
            e.printStackTrace();
        }
    }

   @Override
   public void onDestroyView() {
       super.onDestroyView();
       // Clears the fields and listeners set by the bind in initView; the view fields are null
       // afterwards.
       unbinder.unbind();
   }

    @Override
    protected void initData() {
        // Each entry's number is the id sent to the server and its text is the dropdown label;
        // order matters, because the item listener indexes these lists by the tapped position.
        leixingList.add(new DuoXuanBean(0, "综合", false));
        leixingList.add(new DuoXuanBean(1, "普通任务", false));
        leixingList.add(new DuoXuanBean(2, "多人任务", false));
        leixingList.add(new DuoXuanBean(4, "高额悬赏", false));
        leixingList.add(new DuoXuanBean(5, "技能帮助", false));
        jineList.add(new DuoXuanBean(0, "全部", false));
        jineList.add(new DuoXuanBean(1, "从高到低", false));
        jineList.add(new DuoXuanBean(2, "从低到高", false));
        juliList.add(new DuoXuanBean(0, "默认排序", false));
        juliList.add(new DuoXuanBean(1, "从近到远", false));
        juliList.add(new DuoXuanBean(2, "从远到近", false));
    }

    private boolean[] tabStateArr = new boolean[4];
    private SpinerPopWindow3 mSpinerPopWindow;

    /**
     * Each tab records its source in laizi, flips its own open state and closes the other two,
     * then opens a new dropdown under the tapped layout with that tab's option list.
     */
    @OnClick({R.id.area_layout, R.id.class_layout, R.id.wage_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_layout:
                laizi = "1";
                tabStateArr[0] = !tabStateArr[0];
                setTabState(areaImg, areaText, tabStateArr[0]);
                tabStateArr[1] = false;
                setTabState(WageImg, wageText, tabStateArr[1]);
                tabStateArr[2] = false;
                setTabState(classImg, classText, tabStateArr[2]);
                mSpinerPopWindow = new SpinerPopWindow3(mContext, "1", leixingList, itemClickListener1);
                mSpinerPopWindow.showAsDropDown(area_layout, 0, 0);
                break;
            case R.id.class_layout:
                laizi = "2";
                tabStateArr[0] = false;
                setTabState(areaImg, areaText, tabStateArr[0]);
                tabStateArr[1] = !tabStateArr[1];
                setTabState(classImg, classText, tabStateArr[1]);
                tabStateArr[2] = false;
                setTabState(WageImg, wageText, tabStateArr[2]);
                mSpinerPopWindow = new SpinerPopWindow3(mContext, "2", jineList, itemClickListener1);
                mSpinerPopWindow.showAsDropDown(class_layout, 0, 0);
                break;
            case R.id.wage_layout:
                laizi = "3";
                tabStateArr[0] = false;
                setTabState(areaImg, areaText, tabStateArr[0]);
                tabStateArr[1] = false;
                setTabState(classImg, classText, tabStateArr[1]);
                tabStateArr[2] = !tabStateArr[2];
                setTabState(WageImg, wageText, tabStateArr[2]);
                mSpinerPopWindow = new SpinerPopWindow3(mContext, "3", juliList, itemClickListener1);
                mSpinerPopWindow.showAsDropDown(wage_layout, 0, 0);
                break;
        }
        // The dropdown's cancel button only dismisses it, and no filter changes.
        mSpinerPopWindow.setClickButtonListener(new SpinerPopWindow3.onClickQuxiaoListener() {
            @Override
            public void xuanqu() {
                if (mSpinerPopWindow != null) {
                    mSpinerPopWindow.dismiss();
                }
            }
        });
    }

    /**
     * 多选控件tab状态
     */
    private void setTabState(ImageView imageView, TextView textView, boolean isUp) {
    }

    private AdapterView.OnItemClickListener itemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped position indexes the same list that was handed to the dropdown, chosen
            // through laizi.
            if (mSpinerPopWindow != null) {
                mSpinerPopWindow.dismiss();
            }
            if (laizi.equals("1")) {
                areaText.setText(leixingList.get(position).name);
                tabStateArr[0] = !tabStateArr[0];
                setTabState(areaImg, areaText, tabStateArr[0]);
                tabStateArr[1] = false;
                setTabState(WageImg, wageText, tabStateArr[1]);
                tabStateArr[2] = false;
                setTabState(classImg, classText, tabStateArr[2]);
                // The chosen id replaces only this filter; the other filters keep their values,
                // and the reload starts over at page 1.
                leixing = leixingList.get(position).id;
                jindex =1;
                initRight();
            } else if (laizi.equals("2")) {
                classText.setText(jineList.get(position).name);
                tabStateArr[0] = false;
                setTabState(areaImg, areaText, tabStateArr[0]);
                tabStateArr[1] = !tabStateArr[1];
                setTabState(classImg, classText, tabStateArr[1]);
                tabStateArr[2] = false;
                setTabState(WageImg, wageText, tabStateArr[2]);
                jine = jineList.get(position).id;
                jindex =1;
                initRight();
            } else if (laizi.equals("3")) {
                wageText.setText(juliList.get(position).name);
                tabStateArr[0] = false;
                setTabState(areaImg, areaText, tabStateArr[0]);
                tabStateArr[1] = false;
                setTabState(classImg, classText, tabStateArr[1]);
                tabStateArr[2] = !tabStateArr[2];
                setTabState(WageImg, wageText, tabStateArr[2]);
                juli = juliList.get(position).id;
                jindex =1;
                initRight();
            }
        }
    };

}
