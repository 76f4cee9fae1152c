/*
 * Withdrawal screen that collects an amount, an account, an account name and an SMS verification
 * code, and lets the user pick one of two mutually exclusive payout methods. onCreate shows the
 * maximum amount and phone number from intent extras and reads user credentials from preferences.
 * onViewClicked dispatches the four clickable views. Requesting a code starts a 60-second
 * TimeCount that locks the button, and the code the server returns is stored in getcode. goCommit
 * sends the withdraw request only when the typed code equals getcode, so a code must be fetched
 * first.
 */
package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianshang.user.R;

import com.selnolin.jianshang.DESUtils.JiaMiUtils;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.bean.PersonInfoBean;
import com.selnolin.jianshang.ui.bean.TokenBean;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;

import org.json.JSONObject;

/**
 * 提现
 */
public class TiXianActivity extends BaseActivity {

    @BindView(R.id.withdrawals_money)
    EditText withdrawalsMoney;
    @BindView(R.id.withdrawals_max_money)
    TextView withdrawalsMaxMoney;
    @BindView(R.id.withdrawals_cb_zfb)
    CheckBox withdrawalsCbZfb;
    @BindView(R.id.withdrawals_cb_wx)
    CheckBox withdrawalsCbWx;
    @BindView(R.id.withdrawals_account)
    EditText withdrawalsAccount;
    @BindView(R.id.withdrawals_account_name)
    EditText withdrawalsAccountName;
    @BindView(R.id.withdrawals_phone)
    TextView withdrawalsPhone;
    @BindView(R.id.withdrawals_yzm)
    EditText withdrawalsYzm;
    @BindView(R.id.withdrawals_get_yzm)
    Button withdrawalsGetYzm;
    @BindView(R.id.withdrawals_btn_commit)
    Button withdrawalsBtnCommit;
    /**
     * method becomes "1" or "0" in goCommit, and getcode stays null until a code request returns
     * with code "1".
     */
    private String userId, userAppId, userAppSecret, method, getcode, phone;
    private TimeCount count;
    private String uTel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);
        changeTitle("提现");
        // The maximum amount is shown exactly as passed in the intent and is not parsed here.
        withdrawalsMaxMoney.setText(getIntent().getStringExtra("jine"));
        // The credentials are read once here; userAppId is what both requests feed into the token
        // key.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppId = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        // The phone number is only displayed here, and the code request later reads it back from
        // the TextView, not from uTel.
        uTel = getIntent().getStringExtra("TEL");
        withdrawalsPhone.setText(uTel);
    }

    @OnClick({R.id.withdrawals_cb_zfb, R.id.withdrawals_cb_wx, R.id.withdrawals_get_yzm, R.id.withdrawals_btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdrawals_cb_zfb:
                // The two checkboxes behave like radio buttons. A click always forces the tapped
                // box checked and the other unchecked, so tapping an already checked box leaves it
                // checked.
                withdrawalsCbZfb.setChecked(true);
                withdrawalsCbWx.setChecked(false);
                break;
            case R.id.withdrawals_cb_wx:
                withdrawalsCbZfb.setChecked(false);
                withdrawalsCbWx.setChecked(true);
                break;
            case R.id.withdrawals_get_yzm:          //获取验证码
                phone = withdrawalsPhone.getText().toString().trim();
                if ((TextUtils.isEmpty(phone))) {
                    CommonUtil.showToask(this, "手机号为空!");
                } else if (!CommonUtil.isMobileNO(phone)) {
                    CommonUtil.showToask(this, "手机号格式错误!");
                } else {
                    // Total 60000 ms with 1000 ms ticks. The timer starts before the request so
                    // the button locks at once, and onFinally unlocks it early if the request
                    // returns code "0".
                    count = new TimeCount(60000, 1000);
                    count.start();
                    getCheckCode(phone);
                }
                break;
            case R.id.withdrawals_btn_commit:
                goCommit();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getCheckCode(String phone) {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/send/getSendSM", Const.POST);
            mRequest.add("mobile", phone);

            Date date = new Date();
            // The timestamp is in whole seconds since the epoch, and the same value goes into the
            // key and into the timestamp parameter.
            long timestamp = date.getTime() / 1000;
            String key = JiaMiUtils.getkey(timestamp + "", userAppId);
            mRequest.add("token", key);
            mRequest.add("type", "3");
            mRequest.add("timestamp", timestamp + "");
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<TokenBean>(context, true, TokenBean.class) {
                @Override
                public void doWork(TokenBean tokenBean, String code) {
                    // On "1" the server's message is shown and the result is kept as the expected
                    // code; on "0" only the message is shown; any other code is ignored.
                    if (TextUtils.equals("1", code)) {
                        toast(tokenBean.getMsg());
                        getcode = tokenBean.getData().getResult();
                    } else if ("0".equals(code))
                        CommonUtil.showToask(TiXianActivity.this.context, tokenBean.getMsg());
                }

                @Override
                public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                    super.onFinally(jo, code, isSucceed);
                    // Calling onFinish directly after cancel restores the button's text and
                    // clickability immediately, because a cancelled CountDownTimer never calls
                    // onFinish itself.
                    if ("0".equals(code) && count != null) {
                        count.cancel();
                        count.onFinish();
                    }
                }
            }, true);


        } catch (Exception e) {
        }
    }

    //确认提交
    private void goCommit() {
        final String price = withdrawalsMoney.getText().toString().trim();
        String zhanghao = withdrawalsAccount.getText().toString().trim();
        String code = withdrawalsYzm.getText().toString().trim();
        // The checks run in order: amount, then account, then payout method, then code. The
        // account name is sent even when it is empty.
        if (TextUtils.isEmpty(price)) {
            toast("请输入提现金额");
            return;
        } else if (TextUtils.isEmpty(zhanghao)) {
            toast("请输入提现账号");
            return;
        }
        // When neither box is checked, method falls back to "0", the same value used for the
        // second box.
        if (withdrawalsCbZfb.isChecked()) {
            method = "1";
        } else {
            method = "0";
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
        } else if (code.equals(getcode)) {
            try {
                Date date = new Date();
                long timestamp = date.getTime() / 1000;
                String key = JiaMiUtils.getkey(timestamp + "", userAppId);
                mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/account/withdraw", Const.POST);
                mRequest.add("uid", userId);
                mRequest.add("ali_num", zhanghao);
                mRequest.add("tocken", key);
                mRequest.add("timestamp", timestamp);
                mRequest.add("amount", price);
                mRequest.add("method", method);
                mRequest.add("account_name", withdrawalsAccountName.getText().toString().trim());
                mRequest.add("code", code);
                CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<PersonInfoBean>(context, true, PersonInfoBean.class) {
                    @Override
                    public void doWork(PersonInfoBean personInfoBean, String code) {
                        // Only code "1" closes the screen, and the outcome message is shown in
                        // onFinally either way.
                        if (TextUtils.equals("1", code)) {
                            finish();
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                        super.onFinally(jo, code, isSucceed);
                        // The message is read from the raw JSON, so it appears for success and
                        // failure alike.
                        toast(jo.optString("msg"));
                    }
                }, true);

            } catch (Exception e) {
            }


        } else {
            toast("验证码输入错误");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further onTick calls from touching the button after the activity
        // is destroyed.
        if (count != null) {
            count.cancel();
        }
    }

    //验证码定时器
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval); // 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // This runs both when the countdown ends and when getCheckCode's failure path calls it
            // directly.
            withdrawalsGetYzm.setText("重新获取");
            withdrawalsGetYzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Clickability is reset to false on every tick, and only onFinish turns it back on.
            withdrawalsGetYzm.setClickable(false);
            // Integer division truncates the remaining time; for example, 45500 ms left shows
            // "45秒".
            withdrawalsGetYzm.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
