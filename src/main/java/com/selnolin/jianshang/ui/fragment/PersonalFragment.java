/*
 * Builds the personal tab's view and refreshes it from the server whenever the fragment resumes.
 * On each resume it sets the dot from the stored "tuisong" flag and, if a "User_id" is stored,
 * posts a signed getUserInfo request. A successful response fills the avatar, name, phone and
 * balance views and is kept in dataBean, which the btn_tixian click needs before it can open
 * TiXianActivity. Every other registered click opens a fixed activity, and the record-style
 * entries share JiLuActivity with a "type" extra.
 */
package com.selnolin.jianshang.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseFragment;
import com.selnolin.jianshang.ui.activity.ConversationListActivity;
import com.selnolin.jianshang.ui.activity.CustomerServiceActivity;
import com.selnolin.jianshang.ui.activity.JiLuActivity;
import com.selnolin.jianshang.ui.activity.PersonInfoActivity;
import com.selnolin.jianshang.ui.activity.TiXianActivity;
import com.selnolin.jianshang.ui.bean.PeopleCenterBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

/**
 * Tab "我的" of the main screen: the user, the balance, and the personal screens and records.
 */
public class PersonalFragment extends BaseFragment implements View.OnClickListener {

    /** The tab on screen, refreshed by the push receiver. */
    public static PersonalFragment personalFragment;

    private ImageView ivTouxiang;
    private TextView tvName, tvPhone, tvYue;
    private View tuisongPoint;
    private PeopleCenterBean.DataBean dataBean;

    @Override
    protected View initView() {
        // The static field is overwritten each time a view is built, so it holds the most recently
        // created instance.
        personalFragment = this;
        View view = View.inflate(mContext, R.layout.fragment_personal, null);
        ((TextView) view.findViewById(R.id.fragment_title)).setText("我的");
        ivTouxiang = (ImageView) view.findViewById(R.id.iv_touxiang);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvYue = (TextView) view.findViewById(R.id.tv_yue);
        tuisongPoint = view.findViewById(R.id.tuisong_point);
        // Each of these seven ids must exist in fragment_personal, because findViewById's result
        // is used without a null check; onClick relies on only these ids reaching it.
        for (int id : new int[]{R.id.ll_person, R.id.btn_tixian, R.id.tv_zhanghu, R.id.rl_tuisong, R.id.tv_xiaoxi,
                R.id.tv_tousu, R.id.tv_kefu}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visibility is recomputed on every resume, so a flag change made while the tab was
        // hidden shows on return; only the exact value "1" shows the dot, and an absent key (null)
        // hides it.
        tuisongPoint.setVisibility("1".equals(PreferencesUtils.getString(mContext, "tuisong")) ? View.VISIBLE : View.GONE);
        // getString returns null for an absent key, so no request is sent until a user id has been
        // stored.
        if (PreferencesUtils.getString(mContext, "User_id") != null) {
            huoquMessage();
        }
    }

    private void huoquMessage() {
        // mRequest is not declared in this class and is replaced on every call, so each resume
        // builds a fresh request.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/public/getUserInfo", Const.POST);
        mRequest.add("uid", PreferencesUtils.getString(mContext, "User_id"));
        // The request is signed after its only parameter is added and before it is queued.
        CallServer.sign(mContext, mRequest);
        CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<PeopleCenterBean>(mContext, true, PeopleCenterBean.class) {
            @Override
            public void doWork(PeopleCenterBean data, String code) {
                // Only code "1" with a non-null payload updates anything; otherwise the views keep
                // their previous text and dataBean stays as it was, possibly null.
                if (TextUtils.equals("1", code) && data.getData() != null) {
                    dataBean = data.getData();
                    // If the photo fails to load, Glide shows the touxiang2_2x mipmap instead.
                    Glide.with(mContext).load(dataBean.getPhoto()).centerCrop().error(R.mipmap.touxiang2_2x).into(ivTouxiang);
                    // The real name is preferred; a null or empty real name falls back to the
                    // nickname.
                    tvName.setText(TextUtils.isEmpty(dataBean.getReal_name()) ? dataBean.getNick_name() : dataBean.getReal_name());
                    tvPhone.setText(dataBean.getMobile());
                    // The balance is concatenated as it comes back, e.g. a balance of 12.5 shows
                    // as "￥12.5元".
                    tvYue.setText("￥" + dataBean.getBalance() + "元");
                }
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_person:
                intent = new Intent(mContext, PersonInfoActivity.class);
                break;
            case R.id.btn_tixian:
                // Before the first successful response there is no balance or phone to pass, so
                // the click does nothing.
                if (dataBean == null) {
                    return;
                }
                intent = new Intent(mContext, TiXianActivity.class);
                // The "jine" and "TEL" extras carry the balance and mobile from the latest
                // response, not a fresh query.
                intent.putExtra("jine", dataBean.getBalance());
                intent.putExtra("TEL", dataBean.getMobile());
                break;
            case R.id.tv_xiaoxi:
                intent = new Intent(mContext, ConversationListActivity.class);
                break;
            case R.id.tv_kefu:
                intent = new Intent(mContext, CustomerServiceActivity.class);
                break;
            // Only tv_zhanghu, tv_tousu and rl_tuisong reach here: tv_tousu sends type "1",
            // rl_tuisong "2", and tv_zhanghu falls through to "3".
            default:
                intent = new Intent(mContext, JiLuActivity.class);
                intent.putExtra("type", v.getId() == R.id.tv_tousu ? "1" : v.getId() == R.id.rl_tuisong ? "2" : "3");
        }
        startActivity(intent);
    }
}
