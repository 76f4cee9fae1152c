/*
 * Shows one task order's details for the signed-in user and drives its actions. onCreate reads the
 * list item passed as the "data" extra and, if it is present, fetches the full detail with huoqu.
 * The callback stores the detail in productInfo, and initView fills the screen and shows or hides
 * sections according to the "lanmu" extra and the task's work type text, writing several values
 * into Const. Taps arrive through onViewClicked or through listeners added in initView and lead to
 * dialogs, other activities, or POST requests, each signed with a seconds timestamp and a token
 * derived from userAppKey. Successful cancel or finish requests set Const.setShuaxin("1") and
 * close the screen, while a successful makeup push reloads the detail.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.selnolin.jianshang.ui.adapter.MyPingjiaWanAdapter;
import com.selnolin.jianshang.ui.adapter.MyPingjiaWoAdapter;
import com.selnolin.jianshang.ui.bean.JiajiaBean;
import com.selnolin.jianshang.ui.bean.MyOrderBean;
import com.selnolin.jianshang.ui.bean.MyOrderDetailBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.dialog.JiaJiaDialog;
import com.selnolin.jianshang.ui.dialog.ZhifuDialog;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.utils.MyLog;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * context, mRequest, toast and changeTitle are not declared in this class, so they are inherited
 * from BaseActivity or one of its ancestors.
 */
public class MyOrderDaiQueRenActivity extends BaseActivity {

    @BindView(R.id.tv_renwutime)
    TextView tv_renwutime;
    @BindView(R.id.tv_didian)
    TextView tv_didian;
    @BindView(R.id.tv_zhongdian)
    TextView tv_zhongdian;
    @BindView(R.id.tv_jine)
    TextView tv_jine;
    @BindView(R.id.tv_miaoshu)
    TextView tv_miaoshu;
    @BindView(R.id.image_layout)
    NoScrollGridView image_layout;
    @BindView(R.id.tv_zongjine)
    TextView tv_zongjine;
    @BindView(R.id.tv_shichang)
    TextView tv_shichang;
    @BindView(R.id.rl_shichang)
    RelativeLayout rl_shichang;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.rl_shouzhi)
    RelativeLayout rl_shouzhi;
    @BindView(R.id.tv_shouzhi)
    TextView tv_shouzhi;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_renshu)
    TextView tv_renshu;
    @BindView(R.id.rl_renshu)
    RelativeLayout rl_renshu;
    @BindView(R.id.rl_shijian)
    RelativeLayout rl_shijian;
    @BindView(R.id.rl_zhongdian)
    RelativeLayout rl_zhongdian;
    @BindView(R.id.rl_jine)
    RelativeLayout rl_jine;
    @BindView(R.id.rl_shifujine)
    RelativeLayout rl_shifujine;
    @BindView(R.id.la_renwu_daiwancheng)
    LinearLayout la_renwu_daiwancheng;
    @BindView(R.id.la_renwu)
    LinearLayout la_renwu;
    @BindView(R.id.la_jinxingzhong)
    LinearLayout la_jinxingzhong;
    @BindView(R.id.la_jiehsu)
    LinearLayout la_jiehsu;
    @BindView(R.id.la_zhuijia)
    LinearLayout la_zhuijia;
    @BindView(R.id.rl_daiwancheng)
    RelativeLayout rl_daiwancheng;
    @BindView(R.id.tv_dingdanbianhao)
    TextView tv_dingdanbianhao;
    @BindView(R.id.tv_zhuti1)
    TextView tv_zhuti1;
    @BindView(R.id.tv_fabushijian1)
    TextView tv_fabushijian1;
    @BindView(R.id.tv_queren)
    TextView tv_queren;
    @BindView(R.id.la_kaishi)
    LinearLayout la_kaishi;
    @BindView(R.id.la_quxiao1)
    LinearLayout la_quxiao1;
    @BindView(R.id.tv_leixing1)
    TextView tv_leixing1;
    @BindView(R.id.rl_leixing)
    RelativeLayout rl_leixing;
    @BindView(R.id.tv_renwu_daiwancheng)
    TextView tv_renwu_daiwancheng;
    @BindView(R.id.rl_jishiyaoqiu)
    RelativeLayout rl_jishiyaoqiu;
    @BindView(R.id.tv_yaoqiu)
    TextView tv_yaoqiu;
    @BindView(R.id.la_jiedantime)
    LinearLayout la_jiedantime;
    @BindView(R.id.la_jiedan)
    LinearLayout la_jiedan;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_date3)
    TextView tv_date3;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.tv_date4)
    TextView tv_date4;
    @BindView(R.id.tv_time4)
    TextView tv_time4;
    @BindView(R.id.la_daipingjia)
    LinearLayout la_daipingjia;
    @BindView(R.id.iv_jiedan)
    ImageView iv_jiedan;
    @BindView(R.id.item_wodeimage)
    AvatarImageView item_wodeimage;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tuichurenwu)
    TextView tv_tuichurenwu;
    @BindView(R.id.tv_40)
    TextView tv_40;
    /**
     * Both values are read once in onCreate. Every later request builds its token from userAppKey
     * as it was stored at that moment, and userId names the current user in the chat cache.
     */
    private String userId;
    private String userAppKey;
    private String laiyuan;
    /**
     * productInfo holds the full detail from the server and stays null until huoqu succeeds.
     * productInfo0 is the summary item passed in by the caller; it supplies the request id here
     * and getIf_person and getOrderid later.
     */
    private MyOrderDetailBean.DataBean productInfo;
    private MyOrderBean.DataBean productInfo0;
    private String renchoose;
    private String renshu;
    @BindView(R.id.la_quxiao)
    LinearLayout la_quxiao;
    @BindView(R.id.la_jiajia)
    LinearLayout la_jiajia;
    @BindView(R.id.la_wancheng)
    LinearLayout la_wancheng;
    @BindView(R.id.la_tousu)
    LinearLayout la_tousu;
    @BindView(R.id.la_pingjia)
    LinearLayout la_pingjia;
    @BindView(R.id.la_pingjialist)
    LinearLayout la_pingjialist;
    @BindView(R.id.rl_wode)
    RecyclerView rl_wode;
    @BindView(R.id.ra_wushuju)
    RelativeLayout ra_wushuju;
    @BindView(R.id.ra_wushuju1)
    RelativeLayout ra_wushuju1;
    @BindView(R.id.rl_kehu)
    RecyclerView rl_kehu;
    @BindView(R.id.rl_jiedan)
    RelativeLayout rl_jiedan;
    @BindView(R.id.tv_jiedan)
    TextView tv_jiedan;
    @BindView(R.id.tv_42)
    TextView tv_42;
    @BindView(R.id.tv_bohao_putong)
    TextView tv_bohao_putong;
    @BindView(R.id.tv_zixun_putong)
    TextView tv_zixun_putong;
    private MyPingjiaWanAdapter pingjiaWanAdapter;
    private MyPingjiaWoAdapter pingjiaWanWoAdapter;
    /**
     * Both lists are taken from the detail only in the lanmu "5" branch of initView, where they
     * feed the two comment adapters.
     */
    private List<MyOrderDetailBean.DataBean.Single_comment> singleCommentList;
    private List<MyOrderDetailBean.DataBean.Mycomment> mycomment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("任务详情");
        setContentView(R.layout.activity_daiqueren_myorder);
        // bind must come after setContentView, because the binder looks up each id in the inflated
        // layout and throws if any is absent.
        ButterKnife.bind(this);

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");

        laiyuan = getIntent().getStringExtra("laiyuan");
        // The caller passes a MyOrderBean.DataBean as a Serializable extra. Without it no request
        // is made, and the layout stays as inflated.
        productInfo0 = (MyOrderBean.DataBean) getIntent().getSerializableExtra("data");
        if (productInfo0 != null) {
            huoqu();
        }

    }

    private void huoqu() {

        // mRequest is reassigned by every request method in this class, so the field always holds
        // the request built last. Each method builds and queues its request before returning.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/taskOrderDetail", Const.POST);

        mRequest.add("single_id", productInfo0.getId());

        Date date = new Date();
        // Converts milliseconds to whole seconds, for example 5999 ms becomes 5. The same value
        // goes into the timestamp field and into getkey, so token and timestamp always match.
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);

        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");


        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<MyOrderDetailBean>(this, true, MyOrderDetailBean.class) {

            @Override
            public void doWork(MyOrderDetailBean data, String code) {
                try {
                    // Only code "1" counts as success. Any other code leaves productInfo as it
                    // was, so on first load the screen stays unfilled.
                    if (TextUtils.equals("1", code)) {
                        productInfo = data.getData();
                        if (productInfo != null) {
                            // initView reads productInfo throughout, so it runs only after a
                            // non-null detail has arrived. Any exception it throws is caught
                            // below, leaving the views as far as initView got.
                            initView();
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                // Shows the msg field of the raw JSON for every outcome passed to onFinally, not
                // only failures.
                toast(obj.optString("msg"));
            }
        }, true);
    }

    /**
     * The header (publisher name, avatar, create time) is filled first. Then one lanmu branch sets
     * section visibility, labels and Const values, nested by work type text. The shared tail after
     * the branches fills addresses, price, description, pictures and total. When a reload calls
     * this again, only the views the chosen branch touches are updated; all other views keep their
     * previous state.
     */
    private void initView() {

        tv_name.setText(productInfo.getPub_user_info().getReal_name());
        tv_fabushijian1.setText("发布时间:" + productInfo.getCreate_time());

        // Glide loads the publisher photo cropped to fill the avatar and shows the touxiang2_2x
        // mipmap if loading fails.
        Glide.with(this).load(productInfo.getPub_user_info().getPhoto())
                .centerCrop()
                .error(R.mipmap.touxiang2_2x)
                .into(item_wodeimage);

        // The caller must supply "lanmu", because equals is called on the extra itself. Values
        // other than "1" to "5" match no branch, and only the header and shared tail are filled.
        if (getIntent().getStringExtra("lanmu").equals("1")) {

            la_renwu.setVisibility(View.GONE);

            rl_jishiyaoqiu.setVisibility(View.GONE);
            la_jiedantime.setVisibility(View.GONE);
            rl_jiedan.setVisibility(View.GONE);

            // Const holds values shared beyond this screen. This branch sets Dingdan "0" and
            // Leixing "1", and the work type branches below may change Leixing.
            Const.setDingdan("0");

            Const.setLeixing("1");
            tv_queren.setText("待确认");
            la_jinxingzhong.setVisibility(View.GONE);
            tv_tuichurenwu.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.GONE);
            rl_leixing.setVisibility(View.GONE);
            rl_daiwancheng.setVisibility(View.VISIBLE);

            tv_dingdanbianhao.setText(productInfo.getOrderno());

            tv_zhuti1.setText(productInfo.getTitle());

            la_pingjialist.setVisibility(View.GONE);

            // Replaces the create-time text set at the top of initView, so in this branch the
            // label has no colon.
            tv_fabushijian1.setText("发布时间" + productInfo.getCreate_time());

            // Work type is matched on its display text. A text other than these three leaves the
            // rows at their layout defaults within this branch.
            if (productInfo.getWork_type_text().equals("普通任务")) {

                rl_leixing.setVisibility(View.GONE);
                rl_shijian.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);

                tv_leixing1.setText("普通任务");
                tv_renwutime.setText(productInfo.getWork_starttime());
                tv_2.setText("服务地址");
                tv_zhongdian.setText(productInfo.getWork_end_addr());

                la_jinxingzhong.setVisibility(View.GONE);
                tv_tuichurenwu.setVisibility(View.VISIBLE);
                // tv_tuichurenwu is not in the @OnClick list, so its listener is added here, only
                // on the paths that make it visible. Tapping it calls jieShu directly, without a
                // dialog.
                tv_tuichurenwu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jieShu();
                    }
                });


            } else if (productInfo.getWork_type_text().equals("多人任务")) {
                rl_shijian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.GONE);

                // Price type "2" shows the duration row as timenum plus "小时", for example timenum
                // 3 gives "3小时". Any other value hides the row.
                if (productInfo.getPrice_type().equals("2")) {
                    rl_shichang.setVisibility(View.VISIBLE);
                    tv_shichang.setText(productInfo.getTimenum() + "小时");
                } else {
                    rl_shichang.setVisibility(View.GONE);
                }

                // Every 多人任务 path under lanmu "1" shows the pay row and the paid-amount row and
                // hides la_renwu_daiwancheng.
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);
                la_renwu_daiwancheng.setVisibility(View.GONE);
                rl_leixing.setVisibility(View.GONE);

                tv_2.setText("任务地点");

                tv_leixing1.setText("多人任务");

                // Pay-to type "1" sets Leixing "1" and offers the exit action. Any other value
                // sets Leixing "2" and then branches on pay status.
                if (productInfo.getPay_to_type().equals("1")) {
                    tv_shouzhi.setText("支付");
                    Const.setLeixing("1");
                    la_jinxingzhong.setVisibility(View.GONE);
                    tv_tuichurenwu.setVisibility(View.VISIBLE);
                    tv_tuichurenwu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jieShu();
                        }
                    });

                } else {
                    Const.setLeixing("2");
                    la_jinxingzhong.setVisibility(View.GONE);
                    tv_tuichurenwu.setVisibility(View.GONE);
                    // Pay status "1" shows la_renwu with two actions wired here rather than
                    // through @OnClick: la_quxiao calls jieShu, and la_jiajia opens
                    // OrderPayActivity.
                    if (productInfo.getPay_status().equals("1")) {
                        tv_shouzhi.setText("未缴纳");
                        la_renwu.setVisibility(View.VISIBLE);
                        la_quxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                jieShu();
                            }
                        });
                        la_jiajia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The payment screen receives the price, the detail id as text
                                // under "orderid", pay_to_type "2", laizi "1" and work_type "2".
                                Intent intent = new Intent(MyOrderDaiQueRenActivity.this, OrderPayActivity.class);
                                intent.putExtra("price", productInfo.getPrice());
                                intent.putExtra("orderid", productInfo.getId() + "");
                                intent.putExtra("pay_to_type", "2");
                                intent.putExtra("laizi", "1");
                                intent.putExtra("work_type", "2");
                                startActivity(intent);
                            }
                        });

                    } else {
                        tv_shouzhi.setText("缴纳");
                        la_jinxingzhong.setVisibility(View.GONE);
                        tv_tuichurenwu.setVisibility(View.VISIBLE);
                        tv_tuichurenwu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                jieShu();
                            }
                        });
                    }

                }

                tv_4.setText("人均金额");
                tv_renwutime.setText(productInfo.getWork_starttime());
                rl_renshu.setVisibility(View.VISIBLE);
                tv_renshu.setText(productInfo.getPerson_num() + "人");
            } else if (productInfo.getWork_type_text().equals("技能帮助")) {
                rl_shijian.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_jine.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_shifujine.setVisibility(View.GONE);
                la_renwu_daiwancheng.setVisibility(View.GONE);
                rl_leixing.setVisibility(View.VISIBLE);

                la_jinxingzhong.setVisibility(View.GONE);
                tv_tuichurenwu.setVisibility(View.VISIBLE);
                rl_jishiyaoqiu.setVisibility(View.VISIBLE);
                tv_leixing1.setText("技能帮助");
                // For skill-help tasks, tv_40 relabels the price row and tv_renwu_daiwancheng
                // shows the skill text from the detail.
                tv_40.setText("任务报价");
                tv_tuichurenwu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jieShu();
                    }
                });
                tv_renwu_daiwancheng.setText(productInfo.getSkill_text());
                tv_2.setText("任务地点");
                tv_yaoqiu.setText(productInfo.getRequire());
            }

        } else if (getIntent().getStringExtra("lanmu").equals("2")) {
            // Lanmu "2" starts with Dingdan "1" and Leixing "1". The rl_jiedan row shows the
            // create time.
            Const.setDingdan("1");

            Const.setLeixing("1");
            la_pingjialist.setVisibility(View.GONE);
            rl_jiedan.setVisibility(View.VISIBLE);
            tv_jiedan.setText(productInfo.getCreate_time());
            la_renwu.setVisibility(View.GONE);
            la_jiedantime.setVisibility(View.GONE);

            rl_jishiyaoqiu.setVisibility(View.GONE);
            la_jinxingzhong.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.GONE);
            rl_leixing.setVisibility(View.GONE);
            la_renwu_daiwancheng.setVisibility(View.VISIBLE);
            tv_queren.setText("待完成");

            rl_daiwancheng.setVisibility(View.VISIBLE);

            tv_zhuti1.setText(productInfo.getTitle());

            tv_dingdanbianhao.setText(productInfo.getOrderno());

            tv_fabushijian1.setText("发布时间  " + productInfo.getCreate_time());

            if (productInfo.getWork_type_text().equals("普通任务")) {
                // In lanmu "2" to "5", Daileixing records the work type: "1" for 普通任务 and "2" for
                // 多人任务. 技能帮助 leaves it unchanged.
                Const.setDaileixing("1");
                rl_shijian.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);
                rl_shouzhi.setVisibility(View.GONE);

                tv_leixing1.setText("普通任务");
                tv_renwutime.setText(productInfo.getWork_starttime());

                // Price type "1" hides the duration row. Any other value shows timenum as it is,
                // without the unit that the lanmu "1" branch appends.
                if (productInfo.getPrice_type().equals("1")) {
                    rl_shichang.setVisibility(View.GONE);
                } else {
                    rl_shichang.setVisibility(View.VISIBLE);
                    tv_shichang.setText(productInfo.getTimenum());
                }
                rl_renshu.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                tv_2.setText("任务起点");
                tv_4.setText("任务金额");


                // Sets Dingdan "1" again, the same value this branch set at its top.
                Const.setDingdan("1");

            } else if (productInfo.getWork_type_text().equals("多人任务")) {
                Const.setDaileixing("2");

                tv_leixing1.setText("多人任务");

                rl_shijian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.VISIBLE);
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);

                tv_2.setText("任务地点");

                tv_shichang.setText(productInfo.getTimenum());

                if (productInfo.getPay_to_type().equals("1")) {
                    tv_shouzhi.setText("支付");
                    Const.setLeixing("1");

                } else {
                    // When pay-to type is not "1", pay status "1" shows "未缴纳" and any other status
                    // shows "收取". Leixing becomes "2" either way.
                    if (productInfo.getPay_status().equals("1")) {
                        tv_shouzhi.setText("未缴纳");
                    } else {
                        tv_shouzhi.setText("收取");
                    }
                    Const.setLeixing("2");


                }
                tv_4.setText("人均金额");
                tv_renwutime.setText(productInfo.getWork_starttime());
                rl_renshu.setVisibility(View.VISIBLE);
                tv_renshu.setText(productInfo.getPerson_num() + "人");

            } else if (productInfo.getWork_type_text().equals("技能帮助")) {
                rl_shijian.setVisibility(View.VISIBLE);
                tv_leixing1.setText("技能帮助");
                rl_zhongdian.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_jine.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_shifujine.setVisibility(View.GONE);
                rl_leixing.setVisibility(View.VISIBLE);
                rl_jishiyaoqiu.setVisibility(View.VISIBLE);
                tv_yaoqiu.setText(productInfo.getSkill_text());
                tv_renwu_daiwancheng.setText(productInfo.getRequire_skill_text());
                tv_2.setText("任务地点");
            }

        } else if (getIntent().getStringExtra("lanmu").equals("3")) {
            // Lanmu "3" shows la_jinxingzhong and labels the tv_42 row as the start time, filled
            // with work_starttime.
            la_jiedantime.setVisibility(View.GONE);

            la_renwu.setVisibility(View.GONE);
            rl_jiedan.setVisibility(View.VISIBLE);
            tv_42.setText("开始时间");
            tv_jiedan.setText(productInfo.getWork_starttime());

            Const.setDingdan("2");

            Const.setLeixing("1");
            la_pingjialist.setVisibility(View.GONE);
            rl_jishiyaoqiu.setVisibility(View.GONE);
            rl_leixing.setVisibility(View.GONE);
            la_renwu_daiwancheng.setVisibility(View.GONE);
            la_jinxingzhong.setVisibility(View.VISIBLE);
            la_daipingjia.setVisibility(View.GONE);
            tv_queren.setText("进行中");

            rl_daiwancheng.setVisibility(View.VISIBLE);

            tv_zhuti1.setText(productInfo.getTitle());

            tv_dingdanbianhao.setText(productInfo.getOrderno());
            // la_zhuijia is hidden for every work type here and shown again only in the 技能帮助
            // branch below.
            la_zhuijia.setVisibility(View.GONE);
            tv_fabushijian1.setText("发布时间  " + productInfo.getCreate_time());

            if (productInfo.getWork_type_text().equals("普通任务")) {
                Const.setDaileixing("1");
                rl_shijian.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);

                tv_leixing1.setText("普通任务");
                tv_renwutime.setText(productInfo.getWork_starttime());

                if (productInfo.getPrice_type().equals("1")) {
                    rl_shichang.setVisibility(View.GONE);
                } else {
                    rl_shichang.setVisibility(View.VISIBLE);
                    tv_shichang.setText(productInfo.getTimenum());
                }
                rl_renshu.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                tv_2.setText("任务起点");
                tv_4.setText("任务金额");


                // This runs after the Dingdan "2" set at the top of the branch, so a 普通任务 under
                // lanmu "3" ends with Dingdan "1".
                Const.setDingdan("1");

            } else if (productInfo.getWork_type_text().equals("多人任务")) {
                Const.setDaileixing("2");

                tv_leixing1.setText("多人任务");

                rl_shijian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.VISIBLE);
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);

                tv_2.setText("任务地点");

                tv_shichang.setText(productInfo.getTimenum());

                if (productInfo.getPay_to_type().equals("1")) {
                    tv_shouzhi.setText("支付");
                    Const.setLeixing("1");

                } else {
                    // Unlike lanmu "2", pay status is not checked here. Any pay-to type other than
                    // "1" shows "收取".
                    tv_shouzhi.setText("收取");
                    Const.setLeixing("2");
                }
                tv_4.setText("人均金额");
                tv_renwutime.setText(productInfo.getWork_starttime());
                rl_renshu.setVisibility(View.VISIBLE);
                tv_renshu.setText(productInfo.getPerson_num() + "人");

            } else if (productInfo.getWork_type_text().equals("技能帮助")) {
                rl_shijian.setVisibility(View.VISIBLE);
                tv_leixing1.setText("技能帮助");
                la_zhuijia.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_jine.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_shifujine.setVisibility(View.GONE);
                rl_leixing.setVisibility(View.VISIBLE);
                rl_jishiyaoqiu.setVisibility(View.VISIBLE);
                tv_yaoqiu.setText(productInfo.getSkill_text());
                tv_renwu_daiwancheng.setText(productInfo.getRequire_skill_text());
                tv_2.setText("任务地点");
            }
        } else if (getIntent().getStringExtra("lanmu").equals("4")) {

            // Lanmu "4" starts with Dingdan "3". As in lanmu "3", the 普通任务 branch later overwrites
            // it with "1".
            Const.setDingdan("3");

            Const.setLeixing("1");

            la_renwu.setVisibility(View.GONE);

            la_jiedantime.setVisibility(View.VISIBLE);
            rl_jiedan.setVisibility(View.VISIBLE);
            tv_42.setText("结束时间");
            tv_jiedan.setText(productInfo.getWork_endtime());

            rl_jishiyaoqiu.setVisibility(View.GONE);
            rl_leixing.setVisibility(View.GONE);
            la_renwu_daiwancheng.setVisibility(View.GONE);
            la_pingjialist.setVisibility(View.GONE);
            la_jinxingzhong.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.VISIBLE);
            // The null check lets callers omit "quxiao". Only "1" switches the status to "已取消",
            // and la_daipingjia then shows only when productInfo0.getIf_person() is above zero: 0
            // hides it, 2 shows it.
            if (getIntent().getStringExtra("quxiao") != null && getIntent().getStringExtra("quxiao").equals("1")) {
                tv_queren.setText("已取消");
                if (productInfo0.getIf_person() > 0) {
                    la_daipingjia.setVisibility(View.VISIBLE);
                } else {
                    la_daipingjia.setVisibility(View.GONE);
                }
            } else {
                tv_queren.setText("待评价");
            }

            rl_daiwancheng.setVisibility(View.VISIBLE);

            tv_zhuti1.setText(productInfo.getTitle());

            tv_dingdanbianhao.setText(productInfo.getOrderno());

            tv_fabushijian1.setText("发布时间  " + productInfo.getCreate_time());
            // The four date and time pairs come straight from the detail, in the order date1 to
            // date4.
            tv_date1.setText(productInfo.getDate1());
            tv_time1.setText(productInfo.getTime1());
            tv_date2.setText(productInfo.getDate2());
            tv_time2.setText(productInfo.getTime2());
            tv_date3.setText(productInfo.getDate3());
            tv_time3.setText(productInfo.getTime3());
            tv_date4.setText(productInfo.getDate4());
            tv_time4.setText(productInfo.getTime4());

            if (productInfo.getWork_type_text().equals("普通任务")) {
                Const.setDaileixing("1");
                rl_shijian.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);


                tv_leixing1.setText("普通任务");
                // la_jiedan and iv_jiedan are shown only for 普通任务. The other two work types hide
                // them.
                la_jiedan.setVisibility(View.VISIBLE);
                iv_jiedan.setVisibility(View.VISIBLE);
                tv_renwutime.setText(productInfo.getWork_starttime());

                if (productInfo.getPrice_type().equals("1")) {
                    rl_shichang.setVisibility(View.GONE);
                } else {
                    rl_shichang.setVisibility(View.VISIBLE);
                    tv_shichang.setText(productInfo.getTimenum());
                }
                rl_renshu.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                tv_2.setText("任务起点");
                tv_4.setText("任务金额");


                Const.setDingdan("1");

            } else if (productInfo.getWork_type_text().equals("多人任务")) {
                Const.setDaileixing("2");

                tv_leixing1.setText("多人任务");

                rl_shijian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.VISIBLE);
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);
                la_jiedan.setVisibility(View.GONE);
                iv_jiedan.setVisibility(View.GONE);
                tv_2.setText("任务地点");

                tv_shichang.setText(productInfo.getTimenum());

                if (productInfo.getPay_to_type().equals("1")) {
                    tv_shouzhi.setText("支付");
                    Const.setLeixing("1");

                } else {
                    tv_shouzhi.setText("收取");
                    Const.setLeixing("2");
                }
                tv_4.setText("人均金额");
                tv_renwutime.setText(productInfo.getWork_starttime());
                rl_renshu.setVisibility(View.VISIBLE);
                tv_renshu.setText(productInfo.getPerson_num() + "人");

            } else if (productInfo.getWork_type_text().equals("技能帮助")) {
                rl_shijian.setVisibility(View.VISIBLE);
                tv_leixing1.setText("技能帮助");
                rl_zhongdian.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_jine.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_shifujine.setVisibility(View.GONE);
                rl_leixing.setVisibility(View.VISIBLE);
                rl_jishiyaoqiu.setVisibility(View.VISIBLE);
                la_jiedan.setVisibility(View.GONE);
                iv_jiedan.setVisibility(View.GONE);
                tv_yaoqiu.setText(productInfo.getSkill_text());
                tv_renwu_daiwancheng.setText(productInfo.getRequire_skill_text());
                tv_2.setText("任务地点");
            }

        } else if (getIntent().getStringExtra("lanmu").equals("5")) {
            // Lanmu "5" shows the comment section and la_pingjia. Its Dingdan "4" is also
            // overwritten with "1" by the 普通任务 branch.
            Const.setDingdan("4");

            Const.setLeixing("1");
            la_pingjialist.setVisibility(View.VISIBLE);
            la_renwu.setVisibility(View.GONE);
            la_jiedantime.setVisibility(View.VISIBLE);
            rl_jishiyaoqiu.setVisibility(View.GONE);
            rl_leixing.setVisibility(View.GONE);
            rl_jiedan.setVisibility(View.VISIBLE);
            tv_42.setText("结束时间");
            tv_jiedan.setText(productInfo.getWork_endtime());
            la_renwu_daiwancheng.setVisibility(View.GONE);
            la_jinxingzhong.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.GONE);
            tv_queren.setText("已完成");

            rl_daiwancheng.setVisibility(View.VISIBLE);

            la_pingjia.setVisibility(View.VISIBLE);

            tv_zhuti1.setText(productInfo.getTitle());

            tv_dingdanbianhao.setText(productInfo.getOrderno());

            tv_fabushijian1.setText("发布时间  " + productInfo.getCreate_time());
            tv_date1.setText(productInfo.getDate1());
            tv_time1.setText(productInfo.getTime1());
            tv_date2.setText(productInfo.getDate2());
            tv_time2.setText(productInfo.getTime2());
            tv_date3.setText(productInfo.getDate3());
            tv_time3.setText(productInfo.getTime3());
            tv_date4.setText(productInfo.getDate4());
            tv_time4.setText(productInfo.getTime4());

            singleCommentList = productInfo.getSingle_comment();
            // A null or empty list shows the ra_wushuju placeholder instead of rl_wode. For
            // example, a list of size 0 hides rl_wode.
            if (singleCommentList != null && singleCommentList.size() > 0) {
                rl_wode.setVisibility(View.VISIBLE);
                ra_wushuju.setVisibility(View.GONE);
            } else {
                rl_wode.setVisibility(View.GONE);
                ra_wushuju.setVisibility(View.VISIBLE);
            }

            mycomment = productInfo.getMycomment();
            // mycomment drives the other list, rl_kehu, with ra_wushuju1 as its placeholder.
            if (mycomment != null && mycomment.size() > 0) {
                rl_kehu.setVisibility(View.VISIBLE);
                ra_wushuju1.setVisibility(View.GONE);
            } else {
                rl_kehu.setVisibility(View.GONE);
                ra_wushuju1.setVisibility(View.VISIBLE);
            }
            //个人
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setSmoothScrollbarEnabled(true);
            // Auto-measure lets the RecyclerView size itself from its items when its height wraps
            // its content.
            layoutManager.setAutoMeasureEnabled(true);
            rl_kehu.setLayoutManager(layoutManager);
            // Fixed size tells RecyclerView that adapter changes do not change its own size.
            // Turning off nested scrolling keeps the list from taking part in nested scrolling
            // with an enclosing scrolling parent.
            rl_kehu.setHasFixedSize(true);
            rl_kehu.setNestedScrollingEnabled(false);
            // The adapters are built even when their list is null or empty. The visibility chosen
            // above decides whether the list is seen.
            pingjiaWanAdapter = new MyPingjiaWanAdapter(this, R.layout.pingjia_list_item, mycomment);
            rl_kehu.setAdapter(pingjiaWanAdapter);

            //我
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
            layoutManager1.setSmoothScrollbarEnabled(true);
            layoutManager1.setAutoMeasureEnabled(true);
            rl_wode.setLayoutManager(layoutManager1);
            rl_wode.setHasFixedSize(true);
            rl_wode.setNestedScrollingEnabled(false);
            // The 我 list uses singleCommentList and the same item layout as the customer list.
            pingjiaWanWoAdapter = new MyPingjiaWoAdapter(this, R.layout.pingjia_list_item, singleCommentList);
            rl_wode.setAdapter(pingjiaWanWoAdapter);
            // The work type rows are set after the comment lists, with the same rules as in lanmu
            // "4".
            if (productInfo.getWork_type_text().equals("普通任务")) {
                Const.setDaileixing("1");
                rl_shijian.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);


                tv_leixing1.setText("普通任务");
                la_jiedan.setVisibility(View.VISIBLE);
                iv_jiedan.setVisibility(View.VISIBLE);
                tv_renwutime.setText(productInfo.getWork_starttime());

                if (productInfo.getPrice_type().equals("1")) {
                    rl_shichang.setVisibility(View.GONE);
                } else {
                    rl_shichang.setVisibility(View.VISIBLE);
                    tv_shichang.setText(productInfo.getTimenum());
                }
                rl_renshu.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                tv_2.setText("任务起点");
                tv_4.setText("任务金额");


                Const.setDingdan("1");

            } else if (productInfo.getWork_type_text().equals("多人任务")) {
                Const.setDaileixing("2");

                tv_leixing1.setText("多人任务");

                rl_shijian.setVisibility(View.VISIBLE);
                rl_jine.setVisibility(View.VISIBLE);
                rl_zhongdian.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.VISIBLE);
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_shifujine.setVisibility(View.VISIBLE);
                la_jiedan.setVisibility(View.GONE);
                iv_jiedan.setVisibility(View.GONE);
                tv_2.setText("任务地点");

                tv_shichang.setText(productInfo.getTimenum());

                // Same pay-to rule as lanmu "3" and "4": "1" shows "支付" with Leixing "1", and
                // anything else shows "收取" with Leixing "2".
                if (productInfo.getPay_to_type().equals("1")) {
                    tv_shouzhi.setText("支付");
                    Const.setLeixing("1");

                } else {
                    tv_shouzhi.setText("收取");
                    Const.setLeixing("2");
                }
                tv_4.setText("人均金额");
                tv_renwutime.setText(productInfo.getWork_starttime());
                rl_renshu.setVisibility(View.VISIBLE);
                tv_renshu.setText(productInfo.getPerson_num() + "人");

            } else if (productInfo.getWork_type_text().equals("技能帮助")) {
                rl_shijian.setVisibility(View.VISIBLE);
                tv_leixing1.setText("技能帮助");
                rl_zhongdian.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_jine.setVisibility(View.GONE);
                rl_shichang.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_shifujine.setVisibility(View.GONE);
                rl_leixing.setVisibility(View.VISIBLE);
                rl_jishiyaoqiu.setVisibility(View.VISIBLE);
                la_jiedan.setVisibility(View.GONE);
                iv_jiedan.setVisibility(View.GONE);
                tv_yaoqiu.setText(productInfo.getSkill_text());
                tv_renwu_daiwancheng.setText(productInfo.getRequire_skill_text());
                tv_2.setText("任务地点");
            }
        }
        // Shared tail for every lanmu value. tv_zhongdian is written even in branches that hid
        // rl_zhongdian; the row simply stays hidden.
        tv_didian.setText(productInfo.getWork_start_addr());
        tv_zhongdian.setText(productInfo.getWork_end_addr());
        tv_jine.setText(productInfo.getPrice_text());
        tv_miaoshu.setText(productInfo.getContent());
        // The grid adapter and the click handler both use getPics(), so position maps one to one
        // onto that list.
        PictureAdapter pictureAdapter = new PictureAdapter(productInfo.getPics(), context);
        image_layout.setAdapter(pictureAdapter);
        image_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent bigger = new Intent(MyOrderDaiQueRenActivity.this, ShowOriginPicActivity.class);
                // The whole list is sent as "infoList" and the tapped entry's toString as
                // "extra.imageUrl".
                bigger.putExtra("infoList", productInfo.getPics());
                bigger.putExtra("extra.imageUrl", productInfo.getPics().get(position).toString());
                context.startActivity(bigger);
                // Plays the zoom-open animation for the entering screen and none for the leaving
                // one.
                context.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });

        // Wraps the total in currency marks, for example 120 becomes "￥120元".
        tv_zongjine.setText("￥" + productInfo.getTotal_price() + "元");
    }


    /**
     * Handles exactly the ids listed here, the same set the ViewBinder wires up. Every case reads
     * productInfo, so a tap before the detail has loaded does nothing.
     */
    @OnClick({R.id.tv_bohao_putong, R.id.tv_zixun_putong, R.id.la_quxiao1, R.id.la_kaishi, R.id.la_tousu, R.id.la_jiehsu, R.id.la_zhuijia, R.id.la_pingjia, R.id.la_wancheng})
    public void onViewClicked(View view) {
        if (productInfo == null) {
            return;
        }
        // Cases are matched by view id. Views outside the nine ids in @OnClick never reach this
        // method.
        switch (view.getId()) {
            case R.id.tv_bohao_putong:
                // Passes a tel: URI to CommonUtil.call, for example mobile 555 gives "tel:555".
                CommonUtil.call(this, "tel:" + productInfo.getPub_user_info().getMobile());
                break;
            case R.id.tv_zixun_putong:
                // Both the current user and the publisher are written into the RongIM user cache
                // before the chat opens, so the conversation has a name and avatar for each side.
                // The publisher id is turned into text by appending an empty string.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId,
                        PreferencesUtils.getString(this, "User_nick"),
                        Uri.parse(PreferencesUtils.getString(this, "photo"))));
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(productInfo.getPub_user_info().getId() + "",
                        productInfo.getPub_user_info().getNick_name(),
                        Uri.parse(productInfo.getPub_user_info().getPhoto())));
                RongIM.getInstance().startPrivateChat(this, productInfo.getPub_user_info().getId() + "",
                        productInfo.getPub_user_info().getNick_name());
                break;
            case R.id.la_quxiao1:

                Quxiao();

                break;
            case R.id.la_kaishi:

                // A payment dialog comes first only when pay-to type is "2" and pay status is "1".
                // Every other combination calls Kaishi at once; for example, pay-to "2" with
                // status "0" goes straight to Kaishi.
                if (productInfo.getPay_to_type().equals("2")) {
                    if (productInfo.getPay_status().equals("1")) {
                        ZhifuDialog zhifuDialog = new ZhifuDialog(MyOrderDaiQueRenActivity.this, productInfo.getPrice().toString(), new ZhifuDialog.CallBack() {
                            @Override
                            public void OK() {
                                Intent intent = new Intent(MyOrderDaiQueRenActivity.this, OrderPayActivity.class);
                                // single_id here comes from productInfo0, the item passed in, not
                                // from the loaded detail. After paying, this screen does not call
                                // Kaishi.
                                intent.putExtra("single_id", productInfo0.getOrderid());
                                intent.putExtra("amount", productInfo.getPrice());
                                intent.putExtra("laizi", "2");
                                startActivity(intent);
                            }

                            @Override
                            public void NO() {

                            }
                        });
                        zhifuDialog.show();
                    } else {
                        Kaishi();
                    }

                } else {
                    Kaishi();
                }
                break;
            case R.id.la_tousu:
                // The complaint screen receives oid as text, laizi "5" and the whole detail as
                // "data". putExtra accepts the detail only because its type is Serializable or
                // Parcelable.
                Intent intent = new Intent(this, TouSuDanActivity.class);
                intent.putExtra("orderid", "" + productInfo.getOid());
                intent.putExtra("laizi", "5");
                intent.putExtra("data", productInfo);
                startActivity(intent);
                break;
            case R.id.la_pingjia:
                // The evaluation screen receives the same detail and laizi "5".
                Intent intent11 = new Intent(this, EvaluateActivity.class);
                intent11.putExtra("data", productInfo);
                intent11.putExtra("laizi", "5");
                startActivity(intent11);
                break;
            case R.id.la_jiehsu:
                jieShu();
                break;
            case R.id.la_zhuijia:

                MyLog.e("tag", productInfo.getPrice_text());
                // Float.parseFloat requires getPrice_int to be numeric text: "50" gives 50.0, and
                // other text throws NumberFormatException before the dialog shows. On OK, the
                // amount string from the dialog goes to MyJiajia.
                JiaJiaDialog jiaJiaDialog = new JiaJiaDialog(MyOrderDaiQueRenActivity.this, productInfo.getPrice_text(), Float.parseFloat(productInfo.getPrice_int()), new JiaJiaDialog.CallBack() {
                    @Override
                    public void OK(String amount) {
                        MyJiajia(amount);
                    }

                    @Override
                    public void NO() {

                    }
                });

                jiaJiaDialog.show();

                break;
            case R.id.la_wancheng:
                Mywancheng();
                break;

        }
    }

    private void MyJiajia(String amount) {

        // Sends a makeup push for this order: orderid from the detail, the chosen amount, uid set
        // to the publisher id, and skiller set to the detail's uid.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/makeupPush", Const.POST);
        mRequest.add("orderid", productInfo.getOrderid());
        mRequest.add("amount", amount);
        mRequest.add("uid", productInfo.getPub_user_info().getId());
        mRequest.add("skiller", productInfo.getUid() + "");

        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);

        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {

            @Override
            public void doWork(SuccessBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        // On success the detail is fetched again, and its callback runs initView
                        // with the new values.
                        huoqu();
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                toast(obj.optString("msg"));
            }
        }, true);

    }

    private void Mywancheng() {

        // Posts single_id to /task/cancelTask. On code "1" it toasts, sets Shuaxin "1" through
        // Const and finishes.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/cancelTask", Const.POST);
        mRequest.add("single_id", productInfo.getId());

        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);

        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {

            @Override
            public void doWork(SuccessBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        // Shuaxin is set before finish, so the value is already stored when this
                        // screen closes.
                        Const.setShuaxin("1");
                        finish();
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                toast(obj.optString("msg"));
            }
        }, true);
    }

    private void Kaishi() {
        // Starts the task with orderid and single_id. Success only shows a toast; the screen keeps
        // its current state and is not reloaded.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/startTask", Const.POST);
        mRequest.add("orderid", productInfo.getOrderid());
        mRequest.add("single_id", productInfo.getId());

        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);

        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                toast(obj.optString("msg"));
            }
        }, true);
    }

    private void Quxiao() {
        // Posts to /task/cancelOrder with the detail's oid, the lanmu extra as type, and the
        // detail id. jieShu sends the same three fields to the same path.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/cancelOrder", Const.POST);
        mRequest.add("orderid", productInfo.getOid());
        // type carries the lanmu value as it arrived, for example "3" on the in-progress view.
        mRequest.add("type", getIntent().getStringExtra("lanmu"));
        mRequest.add("single_id", productInfo.getId());

        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);

        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {

            @Override
            public void doWork(SuccessBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        Const.setShuaxin("1");
                        finish();
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                toast(obj.optString("msg"));
            }
        }, true);

    }

    private void Jiajia(int amount) {
        // Makeup payment request that sends amount as an int along with price_type. timenum is
        // added only for price type "2", so price type "1" sends only orderid, amount and
        // price_type before the token and timestamp.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/makeupPay", Const.POST);
        mRequest.add("orderid", productInfo.getOid());
        mRequest.add("amount", amount);
        mRequest.add("price_type", productInfo.getPrice_type() + "");
        if (productInfo.getPrice_type().equals("2")) {
            mRequest.add("timenum", productInfo.getTimenum() + "");
        }

        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);

        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JiajiaBean>(this, true, JiajiaBean.class) {
            @Override
            public void doWork(JiajiaBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        Const.setShuaxin("1");
                        finish();
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                toast(obj.optString("msg"));
            }
        }, true);
    }

    private void jieShu() {

        // Reached from la_jiehsu, tv_tuichurenwu and la_quxiao. It posts the same fields as Quxiao
        // and, on code "1", toasts, sets Shuaxin "1" and finishes.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/cancelOrder", Const.POST);

        mRequest.add("orderid", productInfo.getOid());
        mRequest.add("single_id", productInfo.getId());
        mRequest.add("type", getIntent().getStringExtra("lanmu"));

        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);

        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {

            @Override
            public void doWork(SuccessBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        Const.setShuaxin("1");
                        finish();
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                toast(obj.optString("msg"));
            }
        }, true);
    }
}
