/*
 * Shows one posted task from the serialized "data" intent extra and lets the user accept it, phone
 * the poster or chat with them. onCreate binds the views, reads the stored user id and key, picks
 * which rows are visible from the task's work type, fills in the text and the picture grid, then
 * sends a browse-count request. The confirm button opens a dialog whose OK path calls jiedan. Both
 * request methods sign with a seconds timestamp plus a token built from the stored key, and each
 * one overwrites the shared mRequest field.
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
import com.selnolin.jianshang.ui.bean.DiTuBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.dialog.JiNengDialog;
import com.selnolin.jianshang.ui.dialog.PinDanDialog;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

public class FoundOrderDetailActivity1 extends BaseActivity {

    /**
     * Filled by the generated view binder during ButterKnife.bind, and set back to null when it
     * unbinds.
     */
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

    /**
     * Read once in onCreate and used only as input when building the request token.
     */
    private String userAppKey;
    private String userId;
    /**
     * Taken from the intent in onCreate; every displayed value and the id sent in both requests
     * come from it.
     */
    private DiTuBean.Servicelist productInfo;
    private List<DiTuBean.Servicelist> pList;
    /**
     * Set only by the JiNengDialog OK callback. jiedan sends it as bj_price when it is non-empty,
     * and the field keeps its last value between calls.
     */
    private String baojia;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("任务详情");
        setContentView(R.layout.activity_found_order);
        // Must follow setContentView, because the lookups search the inflated layout; the field
        // accesses below depend on it.
        ButterKnife.bind(this);

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");

        productInfo = (DiTuBean.Servicelist) getIntent().getSerializableExtra("data");
        // Only work types 1, 2 and 5 are handled. For any other value tv_renwu gets no text and
        // the rows keep their layout visibility.
        if (productInfo.getWork_type() == 1) {
            tv_renwu.setText("普通任务");
            // A price type of "1" hides rl_shichang. Any other value shows it filled with the time
            // number.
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
                shichang.setText(productInfo.getTimenum());
                rl_yaoqiu.setVisibility(View.GONE);
            }
        } else if (productInfo.getWork_type() == 2) {
            tv_renwu.setText("多人任务");
            rl_shichang.setVisibility(View.VISIBLE);
            rl_renshu.setVisibility(View.VISIBLE);
            rl_pay.setVisibility(View.VISIBLE);
            rl_jine.setVisibility(View.VISIBLE);
            rl_yaoqiu.setVisibility(View.GONE);
            shichang.setText(productInfo.getTimenum());
            renshu.setText(productInfo.getPerson_num());
            // A pay-to type of "1" selects one label for tv_shouzhi; every other value selects the
            // second label.
            if (productInfo.getPay_to_type().equals("1")) {
                tv_shouzhi.setText("支付");
            } else {
                tv_shouzhi.setText("收款");
            }
        } else if (productInfo.getWork_type() == 5) {
            tv_renwu.setText("技能帮助");
            rl_jine.setVisibility(View.GONE);
            rl_shichang.setVisibility(View.GONE);
            rl_renshu.setVisibility(View.GONE);
            rl_pay.setVisibility(View.GONE);
            rl_yaoqiu.setVisibility(View.VISIBLE);
            tv_jishi.setText(productInfo.getRequire());

        }
        // Runs before the remaining fields are filled; it only queues a network request and does
        // not touch the views.
        yuedu();
        // If the photo cannot be loaded, the bundled drawable is shown in its place.
        Glide.with(this).load(productInfo.getPhoto())
                .centerCrop()
                .error(R.drawable.d)
                .into(item_logo);
        tv_name.setText(productInfo.getReal_name());
        tv_time.setText(productInfo.getCreate_time());
        tv_distance.setText(productInfo.getDistance());
        tv_title.setText(productInfo.getTitle());
        tv_jine.setText(productInfo.getPrice_text());
        tv_renwushijian.setText(productInfo.getStart_time());
        tv_didian.setText(productInfo.getWork_start_addr());
        tv_miaoshu.setText(productInfo.getContent());

        // The grid shows the task's picture list, so a grid position indexes that same list.
        PictureAdapter pictureAdapter = new PictureAdapter(productInfo.getPics(), context);
        image_layout.setAdapter(pictureAdapter);
        image_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent bigger = new Intent(FoundOrderDetailActivity1.this, ShowOriginPicActivity.class);
                bigger.putExtra("infoList", productInfo.getPics());
                // The viewer gets the whole list plus the tapped item's string form. For example,
                // tapping the third picture passes getPics().get(2).
                bigger.putExtra("extra.imageUrl", productInfo.getPics().get(position).toString());
                context.startActivity(bigger);
                context.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });

    }

    private void yuedu() {
        // Reports one view of this task by posting its id as service_id.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/find/addBrowsenum", Const.POST);
        mRequest.add("service_id", productInfo.getId());
        Date date = new Date();
        // Milliseconds become whole seconds; for example, 12,345,678 ms gives 12345.
        long time = date.getTime() / 1000;
        // The token is derived from the same time string that is sent as timestamp, so both must
        // come from this one value.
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


    @OnClick({R.id.queding_order_btn, R.id.la_hujiao, R.id.la_liaotian})
    public void onViewClicked(View view) {
        // Dispatches on the id of the three views wired in the binder; any other id does nothing.
        switch (view.getId()) {
            case R.id.queding_order_btn:
                // Without task data the confirm tap is ignored.
                if (productInfo != null) {
                    // Work type 5 asks for an amount through JiNengDialog. Every other type gets
                    // PinDanDialog, whose OK carries no value; NO does nothing in either dialog.
                    if (productInfo.getWork_type() == 5) {
                        JiNengDialog confirmDialog = new JiNengDialog(FoundOrderDetailActivity1.this, new JiNengDialog.CallBack() {
                            @Override
                            public void OK(String jine) {
                                // Stored before jiedan runs, because jiedan reads the field rather
                                // than taking a parameter.
                                baojia = jine;
                                jiedan();
                            }

                            @Override
                            public void NO() {

                            }
                        });
                        confirmDialog.show();
                    } else {
                        PinDanDialog confirmDialog = new PinDanDialog(FoundOrderDetailActivity1.this, new PinDanDialog.CallBack() {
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
                // Dials through CommonUtil with a tel: URI built from the poster's mobile number.
                CommonUtil.call(this, "tel:" + productInfo.getMobile());
                break;
            case R.id.la_liaotian:
                // A private chat with the poster, as on FoundOrderDetailActivity.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, PreferencesUtils.getString(context, "User_nick"), Uri.parse(PreferencesUtils.getString(context, "photo"))));
                // Caches the poster's name and photo so the chat screen can show them, then opens
                // the conversation keyed by the poster's uid.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(productInfo.getUid(), productInfo.getReal_name(), Uri.parse(productInfo.getPhoto())));
                RongIM.getInstance().startPrivateChat(this, productInfo.getUid(), productInfo.getReal_name());
                break;
        }
    }

    private void jiedan() {
        // Posts an order for this task, using the same signing steps as yuedu.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/find/order", Const.POST);
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("uid", userId);
        // bj_price is sent only when a non-empty amount was entered; null or empty leaves it out.
        if (baojia != null && baojia.length() > 0) {
            mRequest.add("bj_price", baojia);
        }
        // orderid carries the task id, the same value yuedu sends as service_id.
        mRequest.add("orderid", productInfo.getId());
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {

                try {
                    // Only response code "1" shows the returned message from the parsed bean.
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                // Shows the msg field from the raw response whatever the outcome, including
                // failures.
                super.onFinally(obj, code, isSucceed);
                toast(obj.optString("msg"));
            }
        }, true);

    }

}
