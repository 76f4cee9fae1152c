/*
 * Switches between two sides and five status tabs, loading each combination page by page into one
 * XRecyclerView from /require/orderList or /task/orderList. The side decides the data list: oList
 * holds OrderBean rows and mList holds MyOrderBean rows. The tab decides the adapter: tab "5" uses
 * an adapter without row buttons, and the other tabs use one whose buttons call faBuListener or
 * jieDanListener. select records the side and tab, resets to page 1 and calls load; show merges
 * the page and swaps the adapter, while actions go through request, which reloads page 1 on
 * success. show reads jindex and zhuangtai when the reply arrives, not when the request was sent.
 */
package com.selnolin.jianshang.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseFragment;
import com.selnolin.jianshang.ui.activity.MyOrderDaiQueRenActivity;
import com.selnolin.jianshang.ui.activity.MyOrderGaoeActivity;
import com.selnolin.jianshang.ui.activity.MyOrderXiaoshiActivity;
import com.selnolin.jianshang.ui.activity.OrderDaiQueRenActivity;
import com.selnolin.jianshang.ui.activity.OrderGaoeActivity;
import com.selnolin.jianshang.ui.activity.OrderPayActivity;
import com.selnolin.jianshang.ui.activity.OrderXiaoshiActivity;
import com.selnolin.jianshang.ui.adapter.DaiQueRenListAdapter;
import com.selnolin.jianshang.ui.adapter.MyOrderAllListAdapter;
import com.selnolin.jianshang.ui.adapter.OrderAllListAdapter;
import com.selnolin.jianshang.ui.adapter.WodeListAdapter;
import com.selnolin.jianshang.ui.bean.MyOrderBean;
import com.selnolin.jianshang.ui.bean.OrderBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.bean.TokenBean;
import com.selnolin.jianshang.ui.dialog.HuiFuDialog;
import com.selnolin.jianshang.ui.dialog.JiaJiaDialog;
import com.selnolin.jianshang.ui.dialog.JieShuDialog;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab "订单": my published orders ("1") or the orders I took ("2"), by status tab "1".."5" (Const.zhuangtai).
 * Rows and row buttons report XRecyclerView positions, one past the list index.
 */
public class OrderFragment extends BaseFragment implements View.OnClickListener {

    /** The tab on screen, refreshed by the push receiver. */
    public static OrderFragment orderFragment;

    /**
     * Index i is tab i + 1: a click on TABS[2] selects tab "3".
     */
    private static final int[] TABS = {R.id.tv_zhuangtai1, R.id.tv_zhuangtai2, R.id.tv_zhuangtai3, R.id.tv_zhuangtai4, R.id.tv_zhuangtai5};
    private View view;
    private XRecyclerView list_order;
    /**
     * Starts on my published orders, tab "1". Both values are strings and are compared with equals
     * throughout.
     */
    private String side = "1", zhuangtai = "1";
    /**
     * Page number sent as "index". At 1 the list is replaced rather than extended.
     */
    private int jindex = 1;
    /**
     * Each list is shared by two adapters (the tab adapter and the tab "5" adapter), and both
     * lists persist across side switches until the next page 1 clears them.
     */
    private final List<OrderBean.DataBean> oList = new ArrayList<>();
    private final List<MyOrderBean.DataBean> mList = new ArrayList<>();
    private DaiQueRenListAdapter daiQueRenAdapter;
    private OrderAllListAdapter orderAllAdapter;
    private WodeListAdapter wodeAdapter;
    private MyOrderAllListAdapter myAllAdapter;
    /**
     * The adapter now set on list_order. show compares it by identity, so setAdapter runs only
     * when the adapter actually changes.
     */
    private RecyclerView.Adapter shown;

    @Override
    protected View initView() {
        // Stored in a static field so other classes can reach the tab. It refers to the last
        // instance that ran initView.
        orderFragment = this;
        view = View.inflate(mContext, R.layout.fragment_order, null);
        ((TextView) view.findViewById(R.id.fragment_title)).setText("订单");
        view.findViewById(R.id.tv_fabu).setOnClickListener(this);
        view.findViewById(R.id.tv_jiedan).setOnClickListener(this);
        for (int id : TABS) view.findViewById(id).setOnClickListener(this);
        list_order = (XRecyclerView) view.findViewById(R.id.list_order);
        list_order.setLayoutManager(new LinearLayoutManager(mContext));
        list_order.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 of the current side and tab.
                jindex = 1;
                load();
            }

            @Override
            public void onLoadMore() {
                // With an empty list there is no page to follow, so the footer is just closed and
                // jindex stays as it is.
                if ((side.equals("1") ? oList : mList).isEmpty()) {
                    list_order.loadMoreComplete();
                } else {
                    // Raised before load reads it, so the next request asks for the following
                    // page.
                    jindex++;
                    load();
                }
            }
        });
        // daiQueRenAdapter and orderAllAdapter both draw oList, and wodeAdapter and myAllAdapter
        // both draw mList; only the first of each pair gets button listeners.
        daiQueRenAdapter = new DaiQueRenListAdapter(mContext, R.layout.item_daiquerenlist, oList);
        daiQueRenAdapter.setClickButtonListener(faBuListener);
        orderAllAdapter = new OrderAllListAdapter(mContext, R.layout.item_orderalllist, oList);
        wodeAdapter = new WodeListAdapter(mContext, R.layout.item_wodelist, mList);
        wodeAdapter.setClickButtonListener(jieDanListener);
        myAllAdapter = new MyOrderAllListAdapter(mContext, R.layout.item_myorderalllist, mList);
        // One listener serves all four adapters. open reads side and zhuangtai to decide which
        // list to index.
        MultiItemTypeAdapter.OnItemClickListener rowClick = new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // XRecyclerView counts its refresh header as position 0, so position 1 becomes
                // list index 0.
                open(position - 1);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        };
        daiQueRenAdapter.setOnItemClickListener(rowClick);
        orderAllAdapter.setOnItemClickListener(rowClick);
        wodeAdapter.setOnItemClickListener(rowClick);
        myAllAdapter.setOnItemClickListener(rowClick);
        return view;
    }

    /**
     * Shown first, back on screen, or called by PushReceiver when a notification arrives: page 1
     * of the list on screen is loaded again, as FoundFragment does.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload while this tab is hidden; onHiddenChanged reloads when it is shown
        // again.
        if (isAdded() && !isHidden()) select(side, zhuangtai);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) select(side, zhuangtai);
    }

    @Override
    public void onClick(View v) {
        // Switching side keeps the tab, and a tab click keeps the side. Every click reloads page
        // 1, even when nothing changed.
        if (v.getId() == R.id.tv_fabu) select("1", zhuangtai);
        else if (v.getId() == R.id.tv_jiedan) select("2", zhuangtai);
        else for (int i = 0; i < TABS.length; i++) if (v.getId() == TABS[i]) select(side, String.valueOf(i + 1));
    }

    private void select(String side, String zhuangtai) {
        this.side = side;
        this.zhuangtai = zhuangtai;
        int on = getResources().getColor(R.color.theme), off = getResources().getColor(R.color.First);
        ((TextView) view.findViewById(R.id.tv_fabu)).setTextColor(side.equals("1") ? on : off);
        ((TextView) view.findViewById(R.id.tv_jiedan)).setTextColor(side.equals("2") ? on : off);
        // Exactly one tab gets the theme colour: the one whose 1-based number equals zhuangtai.
        for (int i = 0; i < TABS.length; i++) ((TextView) view.findViewById(TABS[i])).setTextColor(zhuangtai.equals(String.valueOf(i + 1)) ? on : off);
        // Any switch starts over at page 1, so show clears the list before adding.
        jindex = 1;
        load();
    }

    /** Loads page jindex of the side and tab on screen; "已完成" asks for finished and cancelled orders (status "0"). */
    private void load() {
        final boolean mine = side.equals("1");
        // mine and all are fixed for this request, so the reply fills the list and adapter of the
        // side and tab it was sent for, even after a switch.
        final boolean all = zhuangtai.equals("5");
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + (mine ? "/require/orderList" : "/task/orderList"), Const.POST);
        mRequest.add("uid", PreferencesUtils.getString(mContext, "User_id"));
        // Tabs "1" to "4" are sent as their own numbers.
        mRequest.add("status", all ? "0" : zhuangtai);
        mRequest.add("index", jindex);
        // Signed after all fields are added.
        CallServer.sign(mContext, mRequest);
        if (mine) {
            CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<OrderBean>(mContext, true, OrderBean.class) {
                @Override
                public void doWork(OrderBean data, String code) {
                    // Only code "1" reaches show; on any other code the list is left untouched.
                    if (TextUtils.equals("1", code)) show(oList, data.getData(), all ? orderAllAdapter : daiQueRenAdapter);
                }
            }, true);
        } else {
            CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<MyOrderBean>(mContext, true, MyOrderBean.class) {
                @Override
                public void doWork(MyOrderBean data, String code) {
                    if (TextUtils.equals("1", code)) show(mList, data.getData(), all ? myAllAdapter : wodeAdapter);
                }
            }, true);
        }
    }

    private <T> void show(List<T> list, List<T> page, RecyclerView.Adapter adapter) {
        // Ignores replies that arrive after the fragment has left its activity.
        if (!isAdded()) return;
        // Records the current tab in Const before the redraw below.
        Const.setZhuangtai(zhuangtai);
        // Example: jindex 1 replaces the rows, while jindex 3 appends page 3 after pages 1 and 2.
        if (jindex == 1) list.clear();
        // A null page leaves the list as it is, which is empty on page 1.
        if (page != null) list.addAll(page);
        // setAdapter resets the scroll position, so it runs only on a real change; a later page
        // keeps the user's place.
        if (shown != adapter) {
            shown = adapter;
            list_order.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        // Both indicators are closed, since refresh and load-more share this path.
        list_order.refreshComplete();
        list_order.loadMoreComplete();
        // The empty view follows the merged list, not the size of the last page.
        view.findViewById(R.id.ra_wushuju).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens the row's detail screen by work type, with the tab as "lanmu" (a cancelled order: "4" and quxiao "1"). */
    private void open(int index) {
        boolean mine = side.equals("1");
        // The row's type text picks the screen, and its order_status is passed on as "laiyuan".
        String type = mine ? oList.get(index).getWork_type_text() : mList.get(index).getWork_type_text();
        String status = mine ? oList.get(index).getOrder_status() : mList.get(index).getOrder_status();
        String lanmu = zhuangtai, quxiao = "0";
        // Worked example: on tab "5", side "1" with status "3" opens as lanmu "4", quxiao "1",
        // while status "7" keeps lanmu "5", quxiao "0". Side "2" tests "8" instead.
        if (zhuangtai.equals("5") && !status.equals(mine ? "7" : "8")) {
            lanmu = "4";
            quxiao = "1";
        }
        Class<?> screen;
        // A type text other than "高额悬赏" or "小时工" falls through to the DaiQueRen screens.
        if (type.equals("高额悬赏")) screen = mine ? OrderGaoeActivity.class : MyOrderGaoeActivity.class;
        else if (type.equals("小时工")) screen = mine ? OrderXiaoshiActivity.class : MyOrderXiaoshiActivity.class;
        else screen = mine ? OrderDaiQueRenActivity.class : MyOrderDaiQueRenActivity.class;
        Intent intent = new Intent(mContext, screen);
        // "data" carries an OrderBean row for side "1" and a MyOrderBean row for side "2", so each
        // target screen expects its own type.
        if (mine) intent.putExtra("data", oList.get(index));
        else intent.putExtra("data", mList.get(index));
        intent.putExtra("laizi", "1");
        intent.putExtra("lanmu", lanmu);
        intent.putExtra("laiyuan", status);
        intent.putExtra("quxiao", quxiao);
        startActivity(intent);
    }

    /** Posts an action on an order; on success shows the server's message and reloads the list. */
    private void request(String path, String... kv) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + path, Const.POST);
        // kv is read as key/value pairs; an odd count throws ArrayIndexOutOfBoundsException at the
        // last key.
        for (int i = 0; i < kv.length; i += 2) mRequest.add(kv[i], kv[i + 1]);
        CallServer.sign(mContext, mRequest);
        CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<SuccessBean>(mContext, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    toast(data.getMsg());
                    // Success reloads page 1 of the tab on screen, so the changed order shows its
                    // new state.
                    jindex = 1;
                    load();
                }
            }
        }, true);
    }

    /** The add-price dialog; its amount goes to the publisher's makeupPay (then payment) or the taker's makeupPush. */
    private void jiaJia(String jiage, String danjia, final String orderid, final boolean mine, final String... kv) {
        // Float.parseFloat throws on a null or non-numeric price_int before the dialog opens.
        new JiaJiaDialog(getActivity(), jiage, Float.parseFloat(danjia), new JiaJiaDialog.CallBack() {
            @Override
            public void OK(String amount) {
                if (!mine) {
                    // kv must hold four entries here, two key/value pairs; jieDanListener passes
                    // uid and skiller.
                    request("/task/makeupPush", "orderid", orderid, "amount", amount, kv[0], kv[1], kv[2], kv[3]);
                    return;
                }
                // The publisher side first asks makeupPay for an order number and amount, then
                // opens payment with them. Unlike request, it reloads nothing.
                mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/makeupPay", Const.POST);
                mRequest.add("orderid", orderid);
                mRequest.add("amount", amount);
                CallServer.sign(mContext, mRequest);
                CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<TokenBean>(mContext, true, TokenBean.class) {
                    @Override
                    public void doWork(TokenBean data, String code) {
                        if (TextUtils.equals("1", code)) {
                            toast(data.getMsg());
                            Intent intent = new Intent(mContext, OrderPayActivity.class);
                            intent.putExtra("orderno", data.getData().getOrder_no());
                            intent.putExtra("amount", data.getData().getAmount());
                            // "3" marks payment for an added price, where zhifu passes "1".
                            intent.putExtra("laizi", "3");
                            startActivity(intent);
                        }
                    }
                }, true);
            }

            // Cancelling the dialog sends nothing.
            @Override
            public void NO() {
            }
        }).show();
    }

    private final DaiQueRenListAdapter.onClickQuxiaoListener faBuListener = new DaiQueRenListAdapter.onClickQuxiaoListener() {
        @Override
        public void quxiao(int position) {
            // position - 1 turns the XRecyclerView position into an oList index.
            OrderBean.DataBean d = oList.get(position - 1);
            // The 1-based index of the matching text becomes work_type: "小时工" gives "3". A text
            // not in the array leaves workType null, and it is sent that way.
            String[] types = {"普通任务", "多人任务", "小时工", "高额悬赏", "技能帮助"};
            String workType = null;
            for (int i = 0; i < types.length; i++) if (types[i].equals(d.getWork_type_text())) workType = String.valueOf(i + 1);
            // if_pay is always "2" when cancelling from this button.
            request("/require/cancelOrder", "orderid", d.getOid(), "order_status", d.getOrder_status(), "work_type", workType, "if_pay", "2");
        }

        @Override
        public void jiajia(int position) {
            OrderBean.DataBean d = oList.get(position - 1);
            // No kv is passed, which only the makeupPay path allows.
            jiaJia(d.getPrice_text(), d.getPrice_int(), d.getOid(), true);
        }

        @Override
        public void zhuijia(int position) {
            // Adding to the price behaves exactly like jiajia.
            jiajia(position);
        }

        @Override
        public void kaishi(int position) {
            request("/require/startTask", "orderid", oList.get(position - 1).getOid());
        }

        @Override
        public void zhifu(int position, int ss) {
            OrderBean.DataBean d = oList.get(position - 1);
            Intent intent = new Intent(mContext, OrderPayActivity.class);
            // work_type comes from the adapter's ss argument, not from the row's type text.
            intent.putExtra("work_type", ss + "");
            intent.putExtra("price", d.getTotal_price());
            intent.putExtra("orderid", d.getOid());
            // Always "1" for a first payment from this list, together with laizi "1".
            intent.putExtra("pay_to_type", "1");
            intent.putExtra("laizi", "1");
            startActivity(intent);
        }

        @Override
        public void jieshu(int position) {
            final OrderBean.DataBean d = oList.get(position - 1);
            // A row of type "1" is ended at once without asking about payment. Other types ask
            // through JieShuDialog, where OK sends if_pay "1" and NO sends "2".
            if ("1".equals(d.getType())) {
                request("/require/cancelTask", "orderid", d.getOid(), "type", "1");
                return;
            }
            new JieShuDialog(getActivity(), new JieShuDialog.CallBack() {
                @Override
                public void OK() {
                    request("/require/cancelTask", "orderid", d.getOid(), "type", d.getType(), "if_pay", "1");
                }

                @Override
                public void NO() {
                    request("/require/cancelTask", "orderid", d.getOid(), "type", d.getType(), "if_pay", "2");
                }
            }).show();
        }
    };

    private final WodeListAdapter.onClickQuxiaoListener jieDanListener = new WodeListAdapter.onClickQuxiaoListener() {
        @Override
        public void quxiao(int position) {
            MyOrderBean.DataBean d = mList.get(position - 1);
            // type is the current tab number, not the order's work type.
            request("/task/cancelOrder", "orderid", d.getOrderid(), "single_id", d.getId(), "type", zhuangtai);
        }

        @Override
        public void kaishi(int position) {
            MyOrderBean.DataBean d = mList.get(position - 1);
            request("/task/startTask", "orderid", d.getOrderid(), "single_id", d.getId());
        }

        @Override
        public void jieshu(int position) {
            // Ending a taken order sends the same cancelOrder request as quxiao.
            quxiao(position);
        }

        @Override
        public void wancheng(int position) {
            // Only single_id is sent, with no order id.
            request("/task/cancelTask", "single_id", mList.get(position - 1).getId());
        }

        @Override
        public void zhuijia(int position) {
            MyOrderBean.DataBean d = mList.get(position - 1);
            // Sends the publisher's id as uid and the stored own id as skiller. These become the
            // extra pairs of makeupPush.
            jiaJia(d.getPrice_text(), d.getPrice_int(), d.getOrderid(), false,
                    "uid", d.getPub_user_info().getId(), "skiller", PreferencesUtils.getString(mContext, "User_id"));
        }

        @Override
        public void zixun(int position) {
            MyOrderBean.DataBean.Pub_user_info pub = mList.get(position - 1).getPub_user_info();
            // Both users' names and photos go into RongIM's user cache before the chat opens; the
            // own photo defaults to "" when none is stored.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(PreferencesUtils.getString(mContext, "User_id"), PreferencesUtils.getString(mContext, "User_nick"), Uri.parse(PreferencesUtils.getString(mContext, "photo", ""))));
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(pub.getId(), pub.getReal_name(), Uri.parse(pub.getPhoto())));
            RongIM.getInstance().startPrivateChat(getActivity(), pub.getId(), pub.getReal_name());
        }

        @Override
        public void tiwen(int position) {
            // Type "3" shows the "提问" title. HuiFuDialog is an android.app DialogFragment, hence
            // the activity's framework FragmentManager.
            HuiFuDialog.newInstance(mList.get(position - 1).getOrderid(), "3").show(getActivity().getFragmentManager(), "HuiFuDialog");
        }

        @Override
        public void tijiao(int position) {
            // Type "4" shows the "提交证据" title and sends the text as evidence.
            HuiFuDialog.newInstance(mList.get(position - 1).getOrderid(), "4").show(getActivity().getFragmentManager(), "HuiFuDialog");
        }
    };
}
