/*
 * Shows one task order in detail. The order entry arrives in the intent, its full detail is
 * fetched from the server, and the "lanmu" extra chooses which status section and which action
 * buttons are visible. onCreate reads the stored user id and key, then huoqu posts the detail
 * request; on success it stores productInfo and calls initView to fill the views. productInfo
 * gates every click, so no action works until the fetch has succeeded. Clicks either open dialing,
 * chat, complaint or evaluation, or send one of four signed POST requests. Each request, on code
 * "1", sets a flag through Const and closes the screen.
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
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.MyPingjiaWanAdapter;
import com.selnolin.jianshang.ui.adapter.MyPingjiaWoAdapter;
import com.selnolin.jianshang.ui.bean.MyOrderBean;
import com.selnolin.jianshang.ui.bean.MyOrderDetailBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Relies on BaseActivity for context, mRequest, toast and changeTitle. Every request method
 * assigns a new request to the inherited mRequest field before queuing it.
 */
public class MyOrderXiaoshiActivity extends BaseActivity {

    @BindView(R.id.tv_dingdanbianhao)
    TextView tv_dingdanbianhao;
    @BindView(R.id.tv_zhuti1)
    TextView tv_zhuti1;
    @BindView(R.id.tv_zongjine)
    TextView tv_zongjine;
    @BindView(R.id.item_wodeimage)
    AvatarImageView item_wodeimage;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_fabushijian1)
    TextView tv_fabushijian1;
    @BindView(R.id.tv_didian)
    TextView tv_didian;
    @BindView(R.id.tv_riqi)
    TextView tv_riqi;
    @BindView(R.id.tv_shijian)
    TextView tv_shijian;
    @BindView(R.id.tv_totalyuan)
    TextView tv_totalyuan;
    @BindView(R.id.tv_danjia)
    TextView tv_danjia;
    @BindView(R.id.la_jinxingzhong)
    LinearLayout la_jinxingzhong;
    @BindView(R.id.la_jiehsu)
    LinearLayout la_jiehsu;
    @BindView(R.id.la_zhuijia)
    LinearLayout la_zhuijia;
    @BindView(R.id.la_jinxing)
    LinearLayout la_jinxing;
    @BindView(R.id.tv_zhujia)
    TextView tv_zhujia;
    @BindView(R.id.la_tuichu)
    LinearLayout la_tuichu;
    @BindView(R.id.la_wancheng)
    LinearLayout la_wancheng;
    @BindView(R.id.tv_queren)
    TextView tv_queren;
    @BindView(R.id.la_daipingjia)
    LinearLayout la_daipingjia;
    @BindView(R.id.la_tousu)
    LinearLayout la_tousu;
    @BindView(R.id.la_pingjia)
    LinearLayout la_pingjia;
    @BindView(R.id.la_jiedantime)
    LinearLayout la_jiedantime;
    @BindView(R.id.rl_zhuti)
    RelativeLayout rl_zhuti;
    @BindView(R.id.la_pingjialist)
    LinearLayout la_pingjialist;
    @BindView(R.id.rl_wode)
    RecyclerView rl_wode;
    @BindView(R.id.rl_kehu)
    RecyclerView rl_kehu;
    @BindView(R.id.tv_bohao_putong)
    TextView tv_bohao_putong;
    @BindView(R.id.tv_zixun_putong)
    TextView tv_zixun_putong;
    @BindView(R.id.rl_renwushijian)
    RelativeLayout rl_renwushijian;
    @BindView(R.id.tv_shijian11)
    TextView tv_shijian11;
    @BindView(R.id.tv_kaishishijian)
    TextView tv_kaishishijian;
    @BindView(R.id.ra_wushuju)
    RelativeLayout ra_wushuju;
    @BindView(R.id.ra_wushuju1)
    RelativeLayout ra_wushuju1;

    /**
     * The order entry passed in as the "data" extra. It supplies the id for the detail request
     * and, for lanmu "4", the if_person count.
     */
    private MyOrderBean.DataBean productInfo0;
    /**
     * The detail returned by huoqu. It stays null until a response with code "1" carries data, and
     * onViewClicked does nothing while it is null.
     */
    private MyOrderDetailBean.DataBean productInfo;
    /**
     * Both values come from preferences in onCreate. userAppKey signs every request, and userId
     * identifies this user in chat.
     */
    private String userId;
    private String userAppKey;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("任务详情");
        setContentView(R.layout.activity_xiaoshi_myorder);
        ButterKnife.bind(this);

        // Read before any request is built, because every request signs its token with userAppKey.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");

        productInfo0 = (MyOrderBean.DataBean) getIntent().getSerializableExtra("data");

        // With no order entry, nothing is fetched, so the screen keeps its layout defaults and
        // ignores taps.
        if (productInfo0 != null){
            huoqu();
        }

    }

    /**
     * Fetches the order detail for productInfo0's id. This is the only place productInfo is set
     * and the only caller of initView.
     */
    private void huoqu() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/taskOrderDetail", Const.POST);
        mRequest.add("single_id", productInfo0.getId());
        Date date = new Date();
        // Milliseconds divided by 1000 and truncated; for example, 12,345 ms becomes 12. The same
        // seconds value is sent as the timestamp and fed into the token.
        long time = date.getTime() / 1000; // 转换为秒
        // JiaMiUtils.getkey derives the token from the seconds string and the stored key. The same
        // scheme is repeated in every request method below.
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<MyOrderDetailBean>(this, true, MyOrderDetailBean.class) {
            @Override
            public void doWork(MyOrderDetailBean data, String code) {
                try {
                    // Only code "1" counts as success. Any other code leaves productInfo null, so
                    // the screen stays empty and ignores taps.
                    if (TextUtils.equals("1", code)) {
                        productInfo = data.getData();

                        if (productInfo != null){
                            initView();
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                // Runs after the base handler and shows the response's "msg" to the user.
                toast(obj.optString("msg"));
            }
        }, true);
    }

    /**
     * Comment lists from the detail response. They are read only in the lanmu "5" branch of
     * initView and handed to the two adapters there.
     */
    private List<MyOrderDetailBean.DataBean.Single_comment> singleCommentList;
    private List<MyOrderDetailBean.DataBean.Mycomment> mycomment;
    private MyPingjiaWanAdapter pingjiaWanAdapter;
    private MyPingjiaWoAdapter pingjiaWanWoAdapter;

    /**
     * Fills the shared order fields first, then applies one status layout chosen by the "lanmu"
     * extra. A value outside "1" to "5" leaves every status section as the layout defines it.
     */
    private void initView() {
        tv_dingdanbianhao.setText(productInfo.getOrderno());

        // Checks for null before comparing, so a missing order type shows the title row just as
        // any value other than "2" does.
        if (productInfo.getOrder_type() != null && productInfo.getOrder_type().equals("2")){
            rl_zhuti.setVisibility(View.GONE);
        }else {
            rl_zhuti.setVisibility(View.VISIBLE);
            tv_zhuti1.setText(productInfo.getTitle());
        }


        // Falls back to the bundled drawable if the employer's photo fails to load. center-crop
        // fills the avatar view.
        Glide.with(this).load(productInfo.getPub_user_info().getPhoto()).centerCrop().error(R.mipmap.touxiang2_2x).into(item_wodeimage);
        // The same total price is shown twice, here and in tv_totalyuan. For example, a total of
        // 80 displays as ￥80元 in both.
        tv_zongjine.setText("￥" + productInfo.getTotal_price() + "元");
        tv_name.setText(productInfo.getPub_user_info().getReal_name());
        tv_didian.setText(productInfo.getWork_start_addr());
        tv_fabushijian1.setText("发布时间 " + productInfo.getCreate_time());

        // Joins the day and week text, for example "D" and "W" become "D(W)".
        tv_riqi.setText(productInfo.getDay_text() + "(" + productInfo.getWeek_text() + ")");
        tv_shijian.setText(productInfo.getTime_text());
        tv_totalyuan.setText("￥" + productInfo.getTotal_price() + "元");
        tv_danjia.setText("￥" + productInfo.getPrice_text());

        // Each branch below sets visibility on its own. A section a branch does not touch, such as
        // rl_renwushijian in this branch, keeps whatever state the layout gives it.
        if (getIntent().getStringExtra("lanmu").equals("1")) {//待接单
            la_jinxingzhong.setVisibility(View.VISIBLE);
            la_jinxing.setVisibility(View.GONE);
            la_jiedantime.setVisibility(View.GONE);
            la_pingjialist.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.GONE);

            tv_kaishishijian.setVisibility(View.GONE);

            tv_queren.setText("待确认");
        } else if (getIntent().getStringExtra("lanmu").equals("2")) {//确认
            la_jinxingzhong.setVisibility(View.VISIBLE);
            // Differs from "1" by showing the task-time row with the creation time. It also
            // relabels la_zhuijia's text, and onViewClicked routes that button to Kaishi for this
            // value.
            rl_renwushijian.setVisibility(View.VISIBLE);

            tv_kaishishijian.setVisibility(View.GONE);

            la_jinxing.setVisibility(View.GONE);
            la_jiedantime.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.GONE);
            la_pingjialist.setVisibility(View.GONE);

            tv_zhujia.setText("开始任务");
            tv_queren.setText("待确认");
            tv_shijian11.setText(productInfo.getCreate_time());
        } else if (getIntent().getStringExtra("lanmu").equals("3")) {//进行中
            la_jinxingzhong.setVisibility(View.GONE);
            la_jinxing.setVisibility(View.VISIBLE);
            rl_renwushijian.setVisibility(View.GONE);

            la_daipingjia.setVisibility(View.GONE);
            la_pingjialist.setVisibility(View.GONE);
            la_jiedantime.setVisibility(View.GONE);

            // From "3" on, tv_kaishishijian is visible and shows the start time here or the end
            // time in "4" and "5".
            tv_kaishishijian.setVisibility(View.VISIBLE);

            tv_queren.setText("进行中");
            tv_kaishishijian.setText("开始时间 " + productInfo.getWork_starttime());
        } else if (getIntent().getStringExtra("lanmu").equals("4")) {//待评价
            la_jinxingzhong.setVisibility(View.GONE);
            la_jinxing.setVisibility(View.GONE);
            rl_renwushijian.setVisibility(View.GONE);

            la_daipingjia.setVisibility(View.VISIBLE);
            la_pingjialist.setVisibility(View.GONE);
            la_jiedantime.setVisibility(View.VISIBLE);

            tv_kaishishijian.setVisibility(View.VISIBLE);

            tv_kaishishijian.setText("结束时间 " + productInfo.getWork_endtime());

            // When the "quxiao" extra is "1", the order shows as cancelled. The evaluation section
            // is then kept only if productInfo0's if_person is above zero: 0 hides it, 2 shows it.
            // Otherwise the section stays visible from the line above.
            if (getIntent().getStringExtra("quxiao") != null && getIntent().getStringExtra("quxiao").equals("1")) {
                tv_queren.setText("已取消");
                if (productInfo0.getIf_person() > 0){
                    la_daipingjia.setVisibility(View.VISIBLE);
                }else {
                    la_daipingjia.setVisibility(View.GONE);
                }
            } else {
                tv_queren.setText("待评价");
            }
        } else if (getIntent().getStringExtra("lanmu").equals("5")) {//已完成
            la_jinxingzhong.setVisibility(View.GONE);
            la_jinxing.setVisibility(View.GONE);
            la_daipingjia.setVisibility(View.GONE);
            la_jiedantime.setVisibility(View.VISIBLE);
            rl_renwushijian.setVisibility(View.GONE);
            la_pingjialist.setVisibility(View.VISIBLE);
            tv_queren.setText("已完成");

            tv_kaishishijian.setVisibility(View.VISIBLE);

            tv_kaishishijian.setText("结束时间 " + productInfo.getWork_endtime());
            // For each comment list, a non-empty list shows its RecyclerView and hides its
            // placeholder, while a null or empty list does the reverse.
            singleCommentList = productInfo.getSingle_comment();
            if (singleCommentList != null && singleCommentList.size() > 0){
                rl_wode.setVisibility(View.VISIBLE);
                ra_wushuju.setVisibility(View.GONE);
            }else {
                rl_wode.setVisibility(View.GONE);
                ra_wushuju.setVisibility(View.VISIBLE);
            }

            mycomment = productInfo.getMycomment();
            if (mycomment != null && mycomment.size() > 0){
                rl_kehu.setVisibility(View.VISIBLE);
                ra_wushuju1.setVisibility(View.GONE);
            }else {
                rl_kehu.setVisibility(View.GONE);
                ra_wushuju1.setVisibility(View.VISIBLE);
            }

            // Auto-measure lets the list size itself to its items, and turning off nested
            // scrolling keeps it from scrolling on its own.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            rl_kehu.setLayoutManager(layoutManager);
            rl_kehu.setHasFixedSize(true);
            rl_kehu.setNestedScrollingEnabled(false);

            // mycomment feeds rl_kehu through MyPingjiaWanAdapter, while singleCommentList below
            // feeds rl_wode through MyPingjiaWoAdapter. Both use the same item layout.
            pingjiaWanAdapter = new MyPingjiaWanAdapter(this, R.layout.pingjia_list_item, mycomment);
            rl_kehu.setAdapter(pingjiaWanAdapter);


            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
            layoutManager1.setSmoothScrollbarEnabled(true);
            layoutManager1.setAutoMeasureEnabled(true);
            rl_wode.setLayoutManager(layoutManager1);
            rl_wode.setHasFixedSize(true);
            rl_wode.setNestedScrollingEnabled(false);

            pingjiaWanWoAdapter = new MyPingjiaWoAdapter(this, R.layout.pingjia_list_item, singleCommentList);
            rl_wode.setAdapter(pingjiaWanWoAdapter);
        }
    }

    /**
     * Every branch reads productInfo, which is set only after huoqu's request succeeds; until
     * then a tap does nothing.
     */
    @OnClick({R.id.tv_bohao_putong, R.id.tv_zixun_putong, R.id.la_tousu, R.id.la_pingjia, R.id.la_jiehsu, R.id.la_zhuijia,
            R.id.la_wancheng, R.id.la_tuichu})
    public void onViewClicked(View view) {
        if (productInfo == null) {
            return;
        }
        // la_jiehsu and la_tuichu both lead to jieShu. la_zhuijia branches on lanmu.
        switch (view.getId()) {
            case R.id.tv_bohao_putong://雇主拨号
                // Builds a "tel:" URI from the employer's mobile number and hands it to
                // CommonUtil.call.
                CommonUtil.call(this, "tel:" + productInfo.getPub_user_info().getMobile());
                break;
            case R.id.tv_zixun_putong://雇主资讯
                // Refreshes the chat user cache for this user from preferences and for the
                // employer from productInfo, so both names and avatars are set before the private
                // chat opens.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, PreferencesUtils.getString(this, "User_nick"), Uri.parse(PreferencesUtils.getString(this, "photo"))));
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(productInfo.getPub_user_info().getId() + "", productInfo.getPub_user_info().getNick_name(), Uri.parse(productInfo.getPub_user_info().getPhoto())));
                RongIM.getInstance().startPrivateChat(this, productInfo.getPub_user_info().getId() + "", productInfo.getPub_user_info().getNick_name());
                break;
            case R.id.la_tousu://投诉
                Intent intent = new Intent(this, TouSuDanActivity.class);
                // The order's oid is passed as a string, "laizi" is "5", and the whole detail bean
                // goes along as "data".
                intent.putExtra("orderid", productInfo.getOid() + "");
                intent.putExtra("laizi", "5");
                intent.putExtra("data", productInfo);
                startActivity(intent);
                break;
            case R.id.la_pingjia://评价
                Intent intent1 = new Intent(this, EvaluateActivity.class);
                intent1.putExtra("data", productInfo);
                intent1.putExtra("laizi", "5");
                startActivity(intent1);
                break;
            case R.id.la_jiehsu://结束
                jieShu();
                break;
            case R.id.la_zhuijia://接单、开始任务
                // "1" accepts the order through jieDan and "2" starts the task through Kaishi. Any
                // other lanmu makes this button do nothing.
                if (getIntent().getStringExtra("lanmu").equals("1")) {
                    jieDan();
                } else if (getIntent().getStringExtra("lanmu").equals("2")) {
                    Kaishi();
                }
                break;
            case R.id.la_wancheng://完成任务
                Mywancheng();
                break;
            case R.id.la_tuichu://退出任务
                jieShu();
                break;
        }
    }

    /**
     * Posts orderid, taken from getOrderid rather than getOid, to startTask. On code "1" it toasts
     * the reply, sets Const.setShuaxin to "1" and finishes this screen.
     */
    private void Kaishi() {//开始任务
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/startTask", Const.POST);
        mRequest.add("orderid", productInfo.getOrderid());
        Date date = new Date();
        long time = date.getTime() / 1000; // 转换为秒
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                        // Set before finish(), so the flag is already in place when this screen
                        // closes.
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

    /**
     * Posts single_id with the current lanmu as "type" to confirmOrder. On code "1" it ends
     * exactly as Kaishi does.
     */
    private void jieDan() {//接单
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/confirmOrder", Const.POST);
        mRequest.add("single_id", productInfo.getId());
        mRequest.add("type", getIntent().getStringExtra("lanmu"));
        Date date = new Date();
        long time = date.getTime() / 1000; // 转换为秒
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

    /**
     * Posts only single_id to /task/cancelTask. On code "1" it sets the same flag and finishes.
     */
    private void Mywancheng() {//完成任务
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/cancelTask", Const.POST);
        mRequest.add("single_id", productInfo.getId());
        Date date = new Date();
        long time = date.getTime() / 1000; // 转换为秒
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

    /**
     * Posts getOid as orderid together with single_id and lanmu as "type". Both la_jiehsu and
     * la_tuichu call this, so the server tells them apart only by type.
     */
    private void jieShu() {//结束任务
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/cancelOrder", Const.POST);
        mRequest.add("orderid", productInfo.getOid());
        mRequest.add("single_id", productInfo.getId());
        mRequest.add("type", getIntent().getStringExtra("lanmu"));
        Date date = new Date();
        long time = date.getTime() / 1000; // 转换为秒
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
