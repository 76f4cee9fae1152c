/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, then types the code
 * and a new password twice. onViewClicked dispatches the two buttons. The code button validates
 * the phone and calls getCheckCode, which starts a 60-second countdown on the button, posts the
 * number and stores the returned code in getcode. The submit button runs goFindPwd, which
 * validates every field locally, including that the phone and code match what getCheckCode used
 * and received, before posting to the reset endpoint. Because submit relies on phone and getcode,
 * a code must be requested before it can pass.
 */
package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianshang.user.R;

import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.bean.TokenBean;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class FindPasswordActivity extends BaseActivity {

    /**
     * Number last sent to getCheckCode. goFindPwd compares the current input against it, so a code
     * fetched for one number is rejected with another.
     */
    private String phone ;
    /**
     * Code taken from the send response. It stays null until a response arrives, so submit fails
     * the code check until then.
     */
    private String getcode ;
    private String code ;
    private String pwd ;
    private String pwd2 ;
    /**
     * Assigned by ButterKnife.bind in onCreate through the view binder. The field is
     * package-private so the binder can set it.
     */
    @BindView(R.id.findpwd_et_phone)
    EditText findpwdEtPhone;
    @BindView(R.id.findpwd_et_yzm)
    EditText findpwdEtYzm;
    @BindView(R.id.findpwd_get_yzm)
    Button findpwdGetYzm;
    @BindView(R.id.findpwd_et_pwd)
    EditText findpwdEtPwd;
    @BindView(R.id.findpwd_et_pwd2)
    EditText findpwdEtPwd2;
    @BindView(R.id.findpwd_btn)
    Button findpwdBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title text comes from the "name" extra of the launching intent.
        changeTitle(getIntent().getStringExtra("name"));
        context = this;

        setContentView(R.layout.activity_find_password);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just inflated.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.findpwd_btn, R.id.findpwd_get_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.findpwd_get_yzm:
                // Stored in the field rather than a local, so that goFindPwd can later detect a
                // number edited after the code was sent.
                phone = findpwdEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonUtil.showToask(FindPasswordActivity.this,"手机号不能为空!");
                } else {
                    //手机号码验证规则
                    boolean isPhone = CommonUtil.isMobileNO(phone);
                    if (!isPhone) {
                        CommonUtil.showToask(FindPasswordActivity.this,"手机号格式错误!");
                    } else {
                        getCheckCode(phone);
                    }
                }
                break;
            case R.id.findpwd_btn:
                goFindPwd();
                break;
        }
    }

    private void goFindPwd() {

        try {
            // This local shadows the phone field, which still holds the number the code was
            // requested for.
            String phone  = findpwdEtPhone.getText().toString().trim();      //手机号
            code = findpwdEtYzm.getText().toString().trim();       //验证码
            pwd  = findpwdEtPwd.getText().toString().trim();       //新密码
            pwd2 = findpwdEtPwd2.getText().toString().trim();      //确认密码

            if (TextUtils.isEmpty(phone)) {
                CommonUtil.showToask(FindPasswordActivity.this,"请输入手机号!");
            } else {
                //手机号码验证规则
                boolean isPhone = CommonUtil.isMobileNO(phone);
                if (!isPhone) {
                    CommonUtil.showToask(FindPasswordActivity.this,"手机号格式错误!");
                } else {
                    String yanZm = findpwdEtYzm.getText().toString().trim();
                    if (TextUtils.isEmpty(yanZm)) {
                        CommonUtil.showToask(FindPasswordActivity.this,"请输入验证码！");
                    } else {
                        if (TextUtils.isEmpty(pwd)) {
                            CommonUtil.showToask(FindPasswordActivity.this,"请输入新密码!");
                        } else {
                            if (TextUtils.isEmpty(pwd2)) {
                                CommonUtil.showToask(FindPasswordActivity.this, "请再次输入新密码!");
                            } else {
                                //判断是否存在中文
                                boolean isContain = CommonUtil.isContainChinese(pwd);
                                if (isContain) {
                                    CommonUtil.showToask(FindPasswordActivity.this, "密码格式错误!");
                                } else {
                                    int length = pwd.length();
                                    if (length < 6 || length > 20) {
                                        CommonUtil.showToask(FindPasswordActivity.this, "密码长度6~20");
                                    } else {
                                        if (!pwd.equals(pwd2)) {
                                            CommonUtil.showToask(FindPasswordActivity.this, "俩次密码输入不一致");
                                        } else {
                                            // Example: a code is requested for one number, then
                                            // the phone box is edited. this.phone now differs, so
                                            // submit stops here with the code-error toast.
                                            if (!TextUtils.equals(phone, this.phone)) {
                                                CommonUtil.showToask(FindPasswordActivity.this, "验证码错误!");
                                            } else {
                                                // The typed code is matched against the one the send
                                                // response returned before the reset endpoint is
                                                // contacted at all.
                                                if (!TextUtils.equals(yanZm, getcode)){
                                                    CommonUtil.showToask(FindPasswordActivity.this, "验证码错误！");
                                                } else {
                                                    // Both password copies are sent, and at this point
                                                    // they are known to be equal.
                                                    mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/public/forgetPass",Const.POST);
                                                    mRequest.add("mobile", phone);
                                                    mRequest.add("pwd",pwd);
                                                    mRequest.add("pwdagain",pwd2);
                                                    mRequest.add("code",yanZm);
                                                    CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {
                                                        @Override
                                                        public void doWork(JSONObject responseObj, String resultCode) {
                                                            // resultCode "1" is treated as success both here and
                                                            // in onFinally, and each path toasts and finishes.
                                                            if (TextUtils.equals("1", resultCode)) {
                                                                toast("修改成功");
                                                                finish();
                                                            }
                                                        }

                                                        @Override
                                                        public void onFinally(JSONObject requestResult, String resultCode,boolean isSuccess) {
                                                            super.onFinally(requestResult, resultCode,isSuccess);

                                                            try {
                                                                if(TextUtils.equals("1",resultCode)){
                                                                    toast(requestResult.getString("msg"));
                                                                    finish();
                                                                }else if ("0".equals(resultCode)) {
                                                                    toast( requestResult.getString("msg"));
                                                                }
                                                            }catch (Exception e){
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    },true);
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Declared as an inner class so that onTick and onFinish can reach the activity's
     * findpwdGetYzm button.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            findpwdGetYzm.setClickable(false);
            // Integer division shows whole seconds left, so 59,400 ms displays 59.
            findpwdGetYzm.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            findpwdGetYzm.setText("重新获取");
            findpwdGetYzm.setClickable(true);
        }
    }

    private TimeCount count;
    public void getCheckCode(String mobile) {
        // A 60,000 ms total with a 1,000 ms interval gives about one tick per second for a minute.
        // The timer starts before the request is sent, so the button locks even if sending fails.
        count = new TimeCount(60 * 1000, 1000);
        count.start();
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/send/getSendSM",Const.POST);
            mRequest.add("mobile", mobile);
            mRequest.add("type", "2");
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<TokenBean>(context, true, TokenBean.class) {
                @Override
                public void doWork(TokenBean responseObj, String resultCode) {
                    CommonUtil.showToask(FindPasswordActivity.this.context,responseObj.getMsg());
                    // getcode is assigned only in doWork, so if a send produces no doWork call, it
                    // keeps its earlier value, which is null on first use.
                    getcode = responseObj.getData().getResult();
                }

                @Override
                public void onFinally(JSONObject requestResult, String resultCode,boolean isSuccess) {
                    super.onFinally(requestResult, resultCode,isSuccess);
                }
            },true);
        }catch (Exception e){

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // count is null until the first code request. Cancelling it stops further ticks from
        // writing to the button once the screen is destroyed.
        if (count != null) {
            count.cancel();
        }
    }
}
