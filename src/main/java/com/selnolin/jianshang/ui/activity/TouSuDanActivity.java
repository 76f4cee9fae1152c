/*
 * Builds and submits a complaint against one user tied to an order. onCreate resolves that user's
 * uid, photo and name from whichever bean type arrives in "data", and resets the shared Bimp
 * picture buffer. AlbumActivity fills that buffer, and onResume redraws the chosen thumbnails in
 * front of the add button each time the user comes back. tijiao() then posts the text, order id,
 * target uid and up to three pictures to /complain/add, and closes the screen on success.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.bean.MyOrderBean;
import com.selnolin.jianshang.ui.bean.MyOrderDetailBean;
import com.selnolin.jianshang.ui.bean.OrderBean;
import com.selnolin.jianshang.ui.bean.OrderDetailBean;
import com.selnolin.jianshang.ui.bean.PeoPleListBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.xiangce.activity.AlbumActivity;
import com.selnolin.jianshang.xiangce.util.Bimp;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.io.Serializable;

/**
 * 投诉: one counterpart of the order "orderid". "data" is the bean of "laizi" 1-5 (as EvaluateActivity);
 * without it the server takes the order's publisher.
 */
public class TouSuDanActivity extends BaseActivity implements View.OnClickListener {

    private EditText etContent;
    private LinearLayout llPics;
    private View ivAddpic;
    private String orderid;
    /**
     * Set once in onCreate from the uid or id field of the matched bean; stays null when "data"
     * matches none of the handled types.
     */
    private String targetUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tousu_dan);
        changeTitle("投诉");
        // Bimp's list and max are static and shared with the album screens. Picks left over from
        // an earlier screen are cleared here, otherwise they would appear and be uploaded with
        // this complaint.
        Bimp.tempSelectBitmap.clear();
        Bimp.max = 0;
        etContent = (EditText) findViewById(R.id.et_content);
        llPics = (LinearLayout) findViewById(R.id.ll_pics);
        ivAddpic = findViewById(R.id.iv_addpic);
        ivAddpic.setOnClickListener(this);
        findViewById(R.id.btn_tijiao).setOnClickListener(this);

        orderid = getIntent().getStringExtra("orderid");
        Serializable data = getIntent().getSerializableExtra("data");
        String photo = null;
        String name = null;
        // Each branch reads the target uid, photo and name from the fields its bean type exposes.
        // For an OrderBean row the uid is single_uid, while photo and name come from the first
        // Singleuser if there is one, so those two may stay null.
        if (data instanceof OrderBean.DataBean) {
            OrderBean.DataBean d = (OrderBean.DataBean) data;
            targetUid = d.getSingle_uid();
            if (d.getSingleuser() != null && !d.getSingleuser().isEmpty()) {
                photo = d.getSingleuser().get(0).getPhoto();
                name = d.getSingleuser().get(0).getReal_name();
            }
        } else if (data instanceof OrderDetailBean.DataBean) {
            OrderDetailBean.DataBean.Singleuser u = ((OrderDetailBean.DataBean) data).getSingleuser().get(0);
            targetUid = u.getUid();
            photo = u.getPhoto();
            name = u.getReal_name();
        } else if (data instanceof PeoPleListBean.DataBean) {
            PeoPleListBean.DataBean d = (PeoPleListBean.DataBean) data;
            targetUid = d.getUid();
            photo = d.getPhoto();
            name = d.getReal_name();
            // The "orderid" extra takes priority; the row's own order id is used only when no
            // extra came in.
            if (orderid == null) {
                orderid = d.getOrderid();
            }
        } else if (data instanceof MyOrderBean.DataBean) {
            MyOrderBean.DataBean.Pub_user_info u = ((MyOrderBean.DataBean) data).getPub_user_info();
            targetUid = u.getId();
            photo = u.getPhoto();
            name = u.getReal_name();
        } else if (data instanceof MyOrderDetailBean.DataBean) {
            MyOrderDetailBean.DataBean.Pub_user_info u = ((MyOrderDetailBean.DataBean) data).getPub_user_info();
            targetUid = u.getId();
            photo = u.getPhoto();
            name = u.getReal_name();
        }
        // The touxiang drawable stands in when the photo cannot be loaded, and a null name shows
        // the employer label instead.
        Glide.with(this).load(photo).centerCrop().error(R.drawable.touxiang).into((ImageView) findViewById(R.id.iv_logo));
        ((TextView) findViewById(R.id.tv_nicheng)).setText(name == null ? "雇主" : name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The last child of llPics is the add button and every other child is a thumbnail from an
        // earlier pass, so all but the last are removed before redrawing. Example: two thumbnails
        // plus the button make 3 children, and two removals leave only the button.
        while (llPics.getChildCount() > 1) {
            llPics.removeViewAt(0);
        }
        for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
            ImageView iv = new ImageView(this);
            iv.setImageBitmap(Bimp.tempSelectBitmap.get(i).getBitmap());
            // Inserting at index i keeps the thumbnails in pick order ahead of the button, each
            // sized with a copy of the add button's layout params.
            llPics.addView(iv, i, new LinearLayout.LayoutParams(ivAddpic.getLayoutParams()));
        }
        // Hides the add button once three pictures are picked, matching the three-picture cap in
        // tijiao().
        ivAddpic.setVisibility(Bimp.tempSelectBitmap.size() < 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the add button and the submit button register this listener, so any other id means
        // submit.
        if (v.getId() == R.id.iv_addpic) {
            startActivity(new Intent(this, AlbumActivity.class));
        } else {
            tijiao();
        }
    }

    private void tijiao() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CommonUtil.showToask(this, "请填写投诉内容");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/complain/add", Const.POST);
        mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
        mRequest.add("orderid", orderid);
        mRequest.add("target_uid", targetUid);
        mRequest.add("content", content);
        // Sends at most three pictures, as pic_1 to pic_3, even if the shared buffer holds more.
        for (int i = 0; i < Bimp.tempSelectBitmap.size() && i < 3; i++) {
            mRequest.add("pic_" + (i + 1), new FileBinary(new File(Bimp.tempSelectBitmap.get(i).getImagePath())));
        }
        CallServer.sign(context, mRequest);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                // Only code "1" finishes the screen; on any other code nothing happens here, so
                // the typed text and pictures stay for another try.
                if (TextUtils.equals("1", code)) {
                    toast(data.getMsg());
                    finish();
                }
            }
        }, true);
    }
}
