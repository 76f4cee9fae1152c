/*
 * Screen that moves the user's phone binding from the stored number to a new one. The user
 * requests an SMS code for the old number and another for the new number. Each request starts a
 * 60-second countdown on its button and stores the code returned by the server in getcode or
 * getcodexin. On submit, goChangePhone checks the typed codes against those stored codes, and the
 * typed number against the one the new code was sent to, then posts the binding request. On
 * success it returns the new mobile to the caller and finishes.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.selnolin.jianshang.ui.bean.TokenBean;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;

import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.bt_get_yzm)
    Button bt_get_yzm;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.xin_get_yzm)
    Button xin_get_yzm;
    @BindView(R.id.et_xin_yzm)
    EditText et_xin_yzm;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Kept as fields so onDestroy can cancel them; a running timer would otherwise keep updating
     * the button views after the screen is gone.
     */
    private TimeCount count;
    private TimeCount1 count1;
    /**
     * phone is the number the new-number code was sent to, and phone1 is the number typed at
     * submit; goChangePhone requires the two to be equal.
     */
    private String oldphone, phone, phone1, code, codexin;
    /**
     * getcode and getcodexin stay null until a send-code response arrives, so a submit made before
     * then fails the code equality checks.
     */
    private String getcode, getcodexin, userAppKey, userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("更改绑定手机号码");
        context = this;
        setContentView(R.layout.activity_change_phone);
        oldphone = PreferencesUtils.getString(this, "phone");
        userId = PreferencesUtils.getString(this, "User_id");
        userAppKey = PreferencesUtils.getString(this, "key");
        // Views and click handlers are bound only when a stored phone exists; when it is null, the
        // annotated fields stay unset.
        if (oldphone != null) {
            ButterKnife.bind(this);
            tv_phone.setText(oldphone);
        }
    }

    /**
     * One handler for all three buttons, chosen by view id. The old-number code needs no input,
     * while the new-number code first checks that the typed number is non-empty and well formed.
     */
    @OnClick({R.id.bt_get_yzm, R.id.xin_get_yzm, R.id.findpwd_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_get_yzm:   //获取旧手机验证码
                getCheckCode(oldphone);
                break;
            case R.id.xin_get_yzm:  //获取新手机验证码
                // Remembered in phone so that submit can confirm the number finally entered is the
                // one the code was requested for.
                phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonUtil.showToask(this, "手机号不能为空!");
                } else if (!CommonUtil.isMobileNO(phone)) {
                    CommonUtil.showToask(this, "手机号格式错误!");
                } else {
                    getNewCheckCode(phone);
                }
                break;
            case R.id.findpwd_btn:
                goChangePhone();
                break;
        }

    }

    /**
     * The countdown starts before the request is built, so the button is locked for the full 60
     * seconds whether or not the request succeeds.
     */
    private void getNewCheckCode(String dianhua) {
        count1 = new TimeCount1(60000, 1000);
        count1.start();
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/send/getSendSM", Const.POST);
            mRequest.add("mobile", dianhua);
            Date date = new Date();
            // Converts to whole seconds, for example 12,345 ms becomes 12. The same value is sent
            // as timestamp and is passed with the app key to JiaMiUtils.getkey to make the token,
            // so both must come from this one reading.
            long time = date.getTime() / 1000;
            String key = JiaMiUtils.getkey("" + time, this.userAppKey);
            mRequest.add("token", key);
            mRequest.add("type", "4");
            mRequest.add("timestamp", "" + time);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<TokenBean>(context, true, TokenBean.class) {
                @Override
                public void doWork(TokenBean data, String code) {
                    toast(data.getMsg());
                    // The server's result becomes the expected new-number code that goChangePhone
                    // compares against.
                    getcodexin = data.getData().getResult();
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                }
            }, true);
        } catch (Exception e) {
        }
    }

    /**
     * Validation runs in this order: new number present, number format, old code present, new code
     * present, number unchanged since the new code was requested, then each typed code equal to
     * its stored one. The first failure shows a toast and nothing is sent.
     */
    private void goChangePhone() {
        try {
            phone1 = et_phone.getText().toString().trim();
            code = et_yzm.getText().toString().trim();
            codexin = et_xin_yzm.getText().toString().trim();
            if (TextUtils.isEmpty(phone1)) {
                CommonUtil.showToask(this, "设输入新的手机号!");
            } else if (!CommonUtil.isMobileNO(phone1)) {
                CommonUtil.showToask(this, "手机号格式错误!");
            } else {
                String yanZm = et_yzm.getText().toString().trim();
                if (TextUtils.isEmpty(yanZm)) {
                    CommonUtil.showToask(this, "请输入旧手机号验证码！");
                } else {
                    String yanZmxin = et_xin_yzm.getText().toString().trim();
                    if (TextUtils.isEmpty(yanZmxin)) {
                        CommonUtil.showToask(this, "请输入新手机号验证码！");
                    } else if (!TextUtils.equals(phone, phone1)) {
                        CommonUtil.showToask(this, "验证码输入错误!");
                    } else if (!TextUtils.equals(yanZm, getcode)) {
                        CommonUtil.showToask(this, "旧手机号输入验证码错误！");
                    } else if (!TextUtils.equals(yanZmxin, getcodexin)) {
                        CommonUtil.showToask(this, "新手机号输入验证码错误！");
                    } else {
                        // Only reached once every local check passes; both codes are sent together
                        // with the user id and the new number.
                        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/public/binding", Const.POST);
                        mRequest.add("uid", userId);
                        mRequest.add("mobile", phone1);
                        mRequest.add("code", yanZm);
                        mRequest.add("new_code", yanZmxin);
                        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<TokenBean>(this, true, TokenBean.class) {
                            @Override
                            public void doWork(TokenBean data, String code) {
                                // Returns the mobile from the response to the caller under the
                                // extra name, with RESULT_OK.
                                CommonUtil.showToask(ChangePhoneActivity.this, "更改成功");
                                Intent intent = new Intent();
                                intent.putExtra("name", data.getData().getMobile());
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                                super.onFinally(obj, code, isSucceed);
                                try {
                                    // Also handles the raw response code: code 1 shows the server
                                    // message and finishes, while code 0 shows the message and
                                    // keeps the screen open for another try.
                                    if (TextUtils.equals("1", code)) {
                                        toast(obj.getString("msg"));
                                        finish();
                                    } else if ("0".equals(code)) {
                                        toast(obj.getString("msg"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, true);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same request as getNewCheckCode, but the result goes to getcode. The phone parameter shadows
     * the field, so the field that holds the new number is left untouched.
     */
    public void getCheckCode(String phone) {
        count = new TimeCount(60000, 1000);
        count.start();
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/send/getSendSM", Const.POST);
            mRequest.add("mobile", phone);
            Date date = new Date();
            long time = date.getTime() / 1000;
            mRequest.add("type", "4");
            String key = JiaMiUtils.getkey("" + time, this.userAppKey);
            mRequest.add("token", key);
            mRequest.add("timestamp", "" + time);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<TokenBean>(context, true, TokenBean.class) {
                @Override
                public void doWork(TokenBean data, String code) {
                    toast(data.getMsg());
                    getcode = data.getData().getResult();
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                }
            }, true);
        } catch (Exception e) {
        }
    }

    /**
     * Cancels whichever countdowns were started; either may still be null if its button was never
     * pressed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (count != null) {
            count.cancel();
        }
        if (count1 != null) {
            count1.cancel();
        }
    }

    //获取新手机验证码
    public class TimeCount1 extends CountDownTimer {
        /**
         * Called with 60000 and 1000, this ticks about once per second for a minute.
         */
        public TimeCount1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Making the button clickable again here is what lets the user request another code.
            xin_get_yzm.setText("重新获取");
            xin_get_yzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            xin_get_yzm.setClickable(false);
            // Integer division truncates, so for example 59,400 ms left shows as 59秒.
            xin_get_yzm.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    //获取旧手机验证码
    public class TimeCount extends CountDownTimer {
        /**
         * Same countdown as TimeCount1, but it drives the old-number button.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the old-number button once the minute has passed.
            bt_get_yzm.setText("重新获取");
            bt_get_yzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            bt_get_yzm.setClickable(false);
            bt_get_yzm.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
