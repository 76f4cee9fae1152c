/*
 * Runs a search screen that pages results from the /hourWorkerList endpoint and keeps a saved list
 * of past keywords. Two panels share the screen: the paged result list, shown when the search box
 * is blank or a search runs, and the history list, shown while the box holds text. Searches go
 * through initData, which signs each request with a seconds timestamp and the stored app key, and
 * fills hList one page at a time by jindex. History is saved in preferences under HISTORY_NAME;
 * historyName mirrors it and pdata is the copy the history adapter shows, so edits must keep the
 * two in the same order.
 */
package com.selnolin.jianshang.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianshang.user.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selnolin.jianshang.DESUtils.JiaMiUtils;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.SearchAyiAdapter;
import com.selnolin.jianshang.ui.bean.SearchHotBean;
import com.selnolin.jianshang.ui.utils.MyLog;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.search_back)
    TextView searchBack;
    @BindView(R.id.search_canle)
    TextView searchCanle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rearch_hot_recy)
    XRecyclerView rearchHotRecy;
    @BindView(R.id.rl_resou)
    RecyclerView rl_resou;
    @BindView(R.id.la_sousuo)
    LinearLayout la_sousuo;//搜索历史
    @BindView(R.id.search_empty)
    TextView searchEmpty;
    private SearchHistoryAdapter adapter;
    /**
     * Backing list of the result adapter; initData replaces it on page 1 and appends to it on
     * later pages.
     */
    private List<SearchHotBean.DataBean> hList = new ArrayList<>();
    private SearchAyiAdapter searchHotAdapter;
    private GridLayoutManager manager;
    private Context context;


    private String userAppKey, lat, lng;


    /**
     * Page number sent as index; it is reset to 1 for every new search or refresh and raised only
     * by load-more.
     */
    private int jindex = 1;
    private boolean isRefresh = false, isLoadMore = false;
    public Request<String> mRequest;

    private LinearLayoutManager historyManager;
    /**
     * In-memory copy of the saved history, reassigned from preferences on each load; pdata shows
     * the same entries in the same order.
     */
    private List<String> historyName;
    private List<String> pdata = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before initView, which uses every bound view.
        ButterKnife.bind(this);
        context = this;
        appToolbar.setVisibility(View.GONE);
        // These are read before initView because initView ends by refreshing the result list, and
        // initData sends these fields.
        userAppKey = PreferencesUtils.getString(context, "key");
        lat = PreferencesUtils.getString(context, "lat");
        lng = PreferencesUtils.getString(context, "lng");
        initView();
    }


    /**
     * Sends one page request for tags; the value 00 stands for no keyword, so the tag parameter is
     * left out and only the location and page are sent.
     */
    private void initData(String tags) {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "/hourWorkerList", Const.POST);

            Date date = new Date();
            // Milliseconds divided by 1000 give whole seconds, so 5999 ms becomes 5; the same
            // string is sent as timestamp and fed into the token, so both describe one moment.
            long timestamp = date.getTime() / 1000;

            String time = "" + timestamp;

            String key = JiaMiUtils.getkey(time, userAppKey);
            mRequest.add("token", key);
            mRequest.add("lng", lng == null ? null : lng);

            if (!tags.equals("00")) {
                mRequest.add("tag", tags);
            }
            mRequest.add("index", jindex);
            mRequest.add("lat", lat == null ? null : lat);
            mRequest.add("timestamp", time);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<SearchHotBean>(context, true, SearchHotBean.class) {
                @Override
                public void doWork(SearchHotBean data, String code) {
                    // Only code 1 is handled; any other code leaves hList as it was.
                    if (TextUtils.equals("1", code)) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            // Page 1 replaces what is shown and later pages append, so a fresh
                            // search never mixes with older results.
                            if (jindex == 1) {
                                hList.clear();
                            }
                            hList.addAll(data.getData());
                            searchHotAdapter.notifyDataSetChanged();
                        } else  if(jindex == 1 && hList!=null && hList.size() > 0){
                            // An empty page 1 with old results on screen clears them before the
                            // toast; an empty later page only toasts and keeps the pages already
                            // loaded.
                            hList.clear();
                            searchHotAdapter.notifyDataSetChanged();
                            toast("暂无数据");
                        }else{
                            toast("暂无数据");
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // Redraws the list after every response, including failed ones.
                    searchHotAdapter.notifyDataSetChanged();
                }
            }, true);
        } catch (Exception e) {
        }
    }


    private void initView() {
        //历史记录
        historyManager = new LinearLayoutManager(this);
        //设置线性显示
        historyManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_resou.setLayoutManager(historyManager);
        //历史记录适配器
        adapter = new SearchHistoryAdapter(this, R.layout.search_history_item, pdata);
        rl_resou.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping a history entry switches to the result list and searches with that entry
                // as the tag, from page 1.
                String keyWord = pdata.get(position).toString();
                rearchHotRecy.setVisibility(View.VISIBLE);
                la_sousuo.setVisibility(View.GONE);
                rl_resou.setVisibility(View.GONE);
                jindex = 1;
                initData(keyWord);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rearchHotRecy.setLayoutManager(manager);//设置布局

        //设置刷新样式
        rearchHotRecy.setRefreshProgressStyle(22);//设置进度条样式
        rearchHotRecy.setLoadingMoreProgressStyle(7);
        //设置刷新箭头
        rearchHotRecy.setArrowImageView(R.drawable.iconfont_downgrey);
        // Pull-to-refresh and load-more both search with the box text, or with 00 when the box is
        // empty, so they repeat the current keyword if there is one.
        rearchHotRecy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                jindex = 1;
                isRefresh = true;
                if (etSearch.getText().toString() != null && etSearch.getText().toString().length() > 0)
                    initData(etSearch.getText().toString());
                else
                    initData("00");

                rearchHotRecy.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                //是否有数据，有则可以上拉自增
                if (hList != null && !hList.isEmpty() && hList.size() > 0) {
                    // Reached only when results are already loaded; with none there is no next
                    // page, so jindex stays put and loadMoreComplete just closes the footer.
                    jindex++;
                    if (etSearch.getText().toString() != null && etSearch.getText().toString().length() > 0)
                        initData(etSearch.getText().toString());
                    else
                        initData("00");
                }

                rearchHotRecy.loadMoreComplete();
            }
        });

        searchHotAdapter = new SearchAyiAdapter(this, R.layout.search_ayi_item, hList);
        rearchHotRecy.setAdapter(searchHotAdapter);
        // Called after the result adapter is attached, so the first load has a list to fill.
        rearchHotRecy.refresh();

        searchHotAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position includes the XRecyclerView refresh header
                Intent intent = new Intent(context, YuyueDetailActivity.class);
                intent.putExtra("data", hList.get(position - 1));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any non-blank text switches to the history panel and reloads it from preferences
                // on every keystroke; blank text goes back to the results.
                if (s != null && !"".equals((s.toString().trim()))) {
                    rearchHotRecy.setVisibility(View.GONE);
                    la_sousuo.setVisibility(View.VISIBLE);
                    rl_resou.setVisibility(View.VISIBLE);
                    pdata.clear();
                    historyName = PreferencesUtils.getList(context, "HISTORY_NAME");
                    pdata.addAll(historyName);
                    adapter.notifyDataSetChanged();
                } else {
                    rearchHotRecy.setVisibility(View.VISIBLE);
                    la_sousuo.setVisibility(View.GONE);
                    rl_resou.setVisibility(View.GONE);
                }




            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Fills the history panel once at start so that it is ready when text is first typed.
        historyName = PreferencesUtils.getList(context, "HISTORY_NAME");
        MyLog.e("tagha0", PreferencesUtils.getList(context, "HISTORY_NAME").toString());
        pdata.addAll(historyName);
        adapter.notifyDataSetChanged();

    }

    @OnClick({R.id.search_back, R.id.search_canle, R.id.search_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_canle:
                hideInputMethod(SearchActivity.this);
                // Trimmed, so a keyword of only spaces counts as empty and brings up the prompt.
                String keyWord = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    toast("请输入搜索关键字");
                } else {
                    rearchHotRecy.setVisibility(View.VISIBLE);
                    la_sousuo.setVisibility(View.GONE);
                    rl_resou.setVisibility(View.GONE);
                    // Appending and then removing duplicates keeps the first occurrence, so a
                    // repeated keyword stays where it was: history [a, b] plus a gives [a, b, a],
                    // then [a, b].
                    historyName.add(keyWord);
                    delRepeatElements(historyName);
                    // The whole list is written back, replacing the saved history.
                    PreferencesUtils.putList(SearchActivity.this.context, "HISTORY_NAME", historyName);
                    MyLog.e("tagha1", PreferencesUtils.getList(context, "HISTORY_NAME").toString());
                    jindex = 1;
                    initData(keyWord);
                }
                break;
            case R.id.search_empty:
                // Clears the shown list, the in-memory copy and the saved key together, so none of
                // them brings the old entries back.
                pdata.clear();
                if (historyName != null) {
                    historyName.clear();
                }
                adapter.notifyDataSetChanged();
                PreferencesUtils.removeStrList(context, "HISTORY_NAME");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Shows one history keyword per row, each with its own delete button.
     */
    public class SearchHistoryAdapter extends CommonAdapter<String> {
        private Context mContext;

        public SearchHistoryAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
            mContext = context;
        }

        @Override
        protected void convert(ViewHolder holder, String data, final int position) {
            holder.setText(R.id.his_item, data);
            ImageView view = holder.getView(R.id.iv_delete_history);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same index is removed from pdata and historyName, which relies on both
                    // holding the entries in the same order; the shortened list is then saved.
                    pdata.remove(position);
                    historyName.remove(position);
                    PreferencesUtils.putList(SearchActivity.this.context, "HISTORY_NAME", historyName);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * List 去重
     *
     * @param list
     */
    public static void delRepeatElements(List list) {
        // Keeps the first copy of each element in its original order, comparing with equals, so
        // [a, b, a, c] becomes [a, b, c]. Each contains call scans the kept list, so the cost
        // grows with the square of the size. The same list object is refilled, so callers holding
        // it see the result.
        List tempList = new ArrayList();
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            Object obj = it.next();
            if (!tempList.contains(obj)) {
                tempList.add(obj);
            }
        }
        list.clear();
        list.addAll(tempList);
    }

    public static void hideInputMethod(Activity activity) {
        // Does nothing unless a view has focus and is attached to a window, since hiding the
        // keyboard needs that view's window token.
        if (activity != null && activity.getCurrentFocus() != null
                && activity.getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
