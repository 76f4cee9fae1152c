/*
 * Shows the details of one found order and lets the user accept it, dial its mobile number or open
 * a chat with its owner. onCreate reads the user id, key and coordinates from preferences and the
 * order id from the "data" extra, then huoqu posts to /find/findlistdetail. On code "1" the reply
 * goes into productInfo, the page becomes visible, rows are shown or hidden by work type and price
 * type, and yuedu posts a browse count. The confirm button opens JiNengDialog for work type "5"
 * (its entered amount becomes baojia) or PinDanDialog otherwise, and confirming either calls
 * jiedan. The click handlers and jiedan read productInfo, so they rely on huoqu having filled it
 * first.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.DESUtils.JiaMiUtils;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.photoView.PictureAdapter;
import com.selnolin.jianshang.photoView.ShowOriginPicActivity;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.bean.FoundBean;
import com.selnolin.jianshang.ui.bean.FoundDetailBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.dialog.JiNengDialog;
import com.selnolin.jianshang.ui.dialog.PinDanDialog;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class FoundOrderDetailActivity extends BaseActivity {

    @BindView(R.id.queding_order_btn)
    TextView quedingOrderBtn;
    @BindView(R.id.rl_shichang)
    RelativeLayout rl_shichang;
    @BindView(R.id.rl_renshu)
    RelativeLayout rl_renshu;
    @BindView(R.id.rl_pay)
    RelativeLayout rl_pay;
    @BindView(R.id.item_logo)
    AvatarImageView item_logo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_renwu)
    TextView tv_renwu;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_jine)
    TextView tv_jine;
    @BindView(R.id.shichang)
    TextView shichang;
    @BindView(R.id.tv_renwushijian)
    TextView tv_renwushijian;
    @BindView(R.id.tv_didian)
    TextView tv_didian;
    @BindView(R.id.tv_miaoshu)
    TextView tv_miaoshu;
    @BindView(R.id.image_layout)
    NoScrollGridView image_layout;
    @BindView(R.id.tv_shouzhi)
    TextView tv_shouzhi;
    @BindView(R.id.renshu)
    TextView renshu;
    @BindView(R.id.la_hujiao)
    LinearLayout la_hujiao;
    @BindView(R.id.la_liaotian)
    LinearLayout la_liaotian;
    @BindView(R.id.rl_yaoqiu)
    RelativeLayout rl_yaoqiu;
    @BindView(R.id.rl_jine)
    RelativeLayout rl_jine;
    @BindView(R.id.tv_jishi)
    TextView tv_jishi;
    @BindView(R.id.ra_yemian)
    RelativeLayout ra_yemian;
    /**
     * Order id from the "data" intent extra; when it is absent no request is sent and the page
     * stays hidden.
     */
    private String id;
    private String userId;
    /**
     * Preference "key", combined with the current second to build each request's token.
     */
    private String userAppKey;
    private String lat, lng;
    /**
     * Filled only when the detail request returns code "1", and while it is null the confirm
     * button does nothing.
     */
    private FoundDetailBean.DataBean productInfo;
    private List<FoundBean.DataBean> pList;
    /**
     * Amount entered in JiNengDialog; only that dialog sets it, so the other work types leave
     * bj_price out of jiedan's request.
     */
    private String baojia;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("任务详情");
        setContentView(R.layout.activity_found_order);
        ButterKnife.bind(this);
        // Hidden until the detail arrives, so a missing id or a failed load leaves the details out
        // of view.
        ra_yemian.setVisibility(View.GONE);
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        lat = PreferencesUtils.getString(context, "lat");
        lng = PreferencesUtils.getString(context, "lng");
        id = getIntent().getStringExtra("data");
        if (id != null) {
            huoqu();
        }
    }

    private void huoqu() {

        // The inherited mRequest field is replaced by each request builder here, huoqu, yuedu and
        // jiedan alike.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/find/findlistdetail", Const.POST);
        mRequest.add("orderid", id);
        Date date = new Date();
        // Token time in whole seconds, for example getTime() 1234567 ms gives 1234, and the same
        // value goes out as timestamp so token and timestamp come from one instant.
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("lat", lat);
        mRequest.add("lng", lng);
        mRequest.add("timestamp", time + "");
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<FoundDetailBean>(this, true, FoundDetailBean.class) {
            @Override
            public void doWork(FoundDetailBean data, String code) {
                try {
                    // Only code "1" fills the page; any other code leaves it hidden.
                    if (TextUtils.equals("1", code)) {
                        ra_yemian.setVisibility(View.VISIBLE);
                        productInfo = data.getData();
                        tv_renwushijian.setText(productInfo.getWork_starttime());
                        // Rows are chosen by work type, then price type. Type "1" with price "1"
                        // shows only rl_jine. Type "1" with another price type also shows
                        // rl_shichang, with timenum plus "小时", so timenum 3 gives "3小时". Work
                        // types other than "1", "2" and "5" leave the rows as the layout has them.
                        if (productInfo.getWork_type().equals("1")) {
                            if (productInfo.getPrice_type().equals("1")) {
                                rl_shichang.setVisibility(View.GONE);
                                rl_jine.setVisibility(View.VISIBLE);
                                rl_renshu.setVisibility(View.GONE);
                                rl_pay.setVisibility(View.GONE);
                                rl_yaoqiu.setVisibility(View.GONE);
                            } else {
                                rl_shichang.setVisibility(View.VISIBLE);
                                rl_renshu.setVisibility(View.GONE);
                                rl_pay.setVisibility(View.GONE);
                                rl_jine.setVisibility(View.VISIBLE);
                                shichang.setText(productInfo.getTimenum() + "小时");
                                rl_yaoqiu.setVisibility(View.GONE);
                            }

                        } else if (productInfo.getWork_type().equals("2")) {
                            // Type "2" shows the people, pay and amount rows, adds rl_shichang
                            // only for price type "2", and labels tv_shouzhi "支付" when pay_to_type
                            // is "1" and "收款" for any other value.
                            rl_renshu.setVisibility(View.VISIBLE);
                            rl_pay.setVisibility(View.VISIBLE);
                            rl_jine.setVisibility(View.VISIBLE);
                            rl_yaoqiu.setVisibility(View.GONE);
                            if (productInfo.getPrice_type().equals("2")) {
                                rl_shichang.setVisibility(View.VISIBLE);
                                shichang.setText(productInfo.getTimenum() + "小时");
                            } else {
                                rl_shichang.setVisibility(View.GONE);
                            }
                            renshu.setText(productInfo.getPerson_num());
                            if (productInfo.getPay_to_type().equals("1")) {
                                tv_shouzhi.setText("支付");
                            } else {
                                tv_shouzhi.setText("收款");
                            }
                        } else if (productInfo.getWork_type().equals("5")) {
                            // Type "5" hides every priced row and shows only the requirement text.
                            rl_jine.setVisibility(View.GONE);
                            rl_shichang.setVisibility(View.GONE);
                            rl_renshu.setVisibility(View.GONE);
                            rl_pay.setVisibility(View.GONE);
                            rl_yaoqiu.setVisibility(View.VISIBLE);
                            tv_jishi.setText(productInfo.getRequire());
                        }
                        // Runs after productInfo is set because yuedu reads productInfo.getId();
                        // it also replaces mRequest, which this listener no longer needs.
                        yuedu();
                        // Loads the owner's photo into the avatar, cropped to fill it, and shows
                        // drawable d if loading fails.
                        Glide.with(FoundOrderDetailActivity.this)
                                .load(productInfo.getPhoto())
                                .centerCrop()
                                .error(R.drawable.d)
                                .into(item_logo);
                        tv_name.setText(productInfo.getReal_name());
                        tv_renwu.setText(productInfo.getWork_type_text());
                        tv_time.setText(productInfo.getCreate_time());
                        tv_distance.setText(productInfo.getDistance_text());
                        tv_title.setText(productInfo.getTitle());
                        tv_jine.setText(productInfo.getPrice_text());

                        tv_didian.setText(productInfo.getWork_start_addr());
                        tv_miaoshu.setText(productInfo.getContent());
                        // The grid and the tap handler use the same pics list, so a tapped
                        // position indexes the picture that was shown there.
                        final PictureAdapter pictureAdapter = new PictureAdapter(productInfo.getPics(), context);
                        image_layout.setAdapter(pictureAdapter);
                        image_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Opens ShowOriginPicActivity with the whole list plus the tapped
                                // picture's URL, zooming in with the open animation.
                                Intent bigger = new Intent(FoundOrderDetailActivity.this, ShowOriginPicActivity.class);
                                bigger.putExtra("infoList", productInfo.getPics());
                                bigger.putExtra("extra.imageUrl", productInfo.getPics().get(position).toString());
                                context.startActivity(bigger);
                                context.overridePendingTransition(R.anim.activity_zoom_open, 0);
                            }
                        });
                    }
                } catch (Exception e) {
                }


            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);

                // Shows the reply's msg field as a toast after the base listener's handling.
                toast(obj.optString("msg"));
            }
        }, true);
    }

    /**
     * Reports a browse of the loaded order with the user id and a fresh token; its doWork takes no
     * action for any code.
     */
    private void yuedu() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/find/addBrowsenum", Const.POST);
        mRequest.add("service_id", productInfo.getId());
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("uid", userId);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                if (TextUtils.equals("1", code)) {
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
            }
        }, false);
    }

    /**
     * One handler for all three clickable views, branching on the view id.
     */
    @OnClick({R.id.queding_order_btn, R.id.la_hujiao, R.id.la_liaotian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.queding_order_btn:
                // Before the detail has loaded, a tap on the confirm button is ignored.
                if (productInfo != null) {
                    // Work type "5" asks for an amount first; OK stores it in baojia before
                    // calling jiedan so the request carries it.
                    if (productInfo.getWork_type().equals("5")) {
                        final JiNengDialog confirmDialog = new JiNengDialog(FoundOrderDetailActivity.this, new JiNengDialog.CallBack() {
                            @Override
                            public void OK(String jine) {
                                baojia = jine;
                                jiedan();
                            }

                            @Override
                            public void NO() {

                            }
                        });
                        confirmDialog.show();
                    } else {
                        // Other work types only need a yes or no before the order is taken.
                        PinDanDialog confirmDialog = new PinDanDialog(FoundOrderDetailActivity.this, new PinDanDialog.CallBack() {
                            @Override
                            public void OK() {
                                jiedan();
                            }

                            @Override
                            public void NO() {

                            }
                        });
                        confirmDialog.show();
                    }

                }
                break;
            case R.id.la_hujiao:
                // Dials the order's mobile number through CommonUtil.call with a "tel:" URI.
                CommonUtil.call(FoundOrderDetailActivity.this, "tel:" + productInfo.getMobile());
                break;
            case R.id.la_liaotian:
                //设置使用者的userInfo
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, PreferencesUtils.getString(context, "User_nick"), Uri.parse(PreferencesUtils.getString(context, "photo"))));
                //设置对方的。
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(productInfo.getUid(),
                        productInfo.getNick_name(),
                        Uri.parse(productInfo.getPhoto())));
                // After both users' names and photos are put into RongIM's user info cache, opens
                // a private chat with the order owner's uid, titled with their nick name.
                RongIM.getInstance().startPrivateChat(FoundOrderDetailActivity.this, productInfo.getUid(), productInfo.getNick_name());
                break;
        }
    }

    /**
     * Takes the order by posting the user id, the order's orderid and a fresh token to
     * /find/order, with bj_price only when baojia holds an amount.
     */
    private void jiedan() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/find/order", Const.POST);
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("uid", userId);
        // A null or empty baojia, for example "", leaves bj_price out of the request.
        if (baojia != null && baojia.length() > 0) {
            mRequest.add("bj_price", baojia);
        }
        mRequest.add("orderid", productInfo.getOrderid());
        mRequest.add("timestamp", time + "");
        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());

                        // Only work type "2" with pay_to_type "2" goes on to OrderPayActivity,
                        // passing the order price, the orderid from the reply's data and fixed
                        // extras; every other success just closes the page.
                        if (productInfo.getWork_type().equals("2") && productInfo.getPay_to_type().equals("2")) {
                            Intent intent = new Intent(FoundOrderDetailActivity.this, OrderPayActivity.class);
                            intent.putExtra("price", productInfo.getPrice());
                            intent.putExtra("orderid", data.getData().toString());
                            intent.putExtra("pay_to_type", "2");
                            intent.putExtra("laizi", "1");
                            intent.putExtra("work_type", "3");
                            startActivity(intent);
                            // Finishing after the start removes this page from the back stack, so
                            // back from the payment page does not return here.
                            finish();
                        } else {
                            finish();
                        }
                    }

                } catch (Exception e) {
                }


            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);

                // Shows the reply's msg as a toast, so the user also sees the server's text when
                // no payment page follows.
                toast(obj.optString("msg"));
            }
        }, true);
    }
}
