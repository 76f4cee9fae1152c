/*
 * Runs phone registration: the user asks for an SMS code and then submits the phone number, the
 * code, a password entered twice and a nickname. getCheckCode posts the number to /send/getSendSM;
 * when the request succeeds, it starts a 60-second countdown that locks the button and stores the
 * code the server sends back. goReg checks the input locally before posting to /public/register: a
 * valid phone number, a non-empty code, a 6 to 20 character password with no Chinese that matches
 * its repeat, the same number the code was sent to, and a code equal to the stored one. On a "1"
 * response, the screen closes. The shared fields phone and getcode link the two requests, and
 * count is cancelled in onDestroy.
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

import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.bean.TokenBean;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.utils.MyLog;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * Description：注册界面
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.reg_et_phone)
    EditText regEtPhone;
    @BindView(R.id.reg_et_yzm)
    EditText regEtYzm;
    @BindView(R.id.reg_get_yzm)
    Button regGetYzm;
    @BindView(R.id.reg_et_pwd)
    EditText regEtPwd;
    @BindView(R.id.reg_et_pwd2)
    EditText regEtPwd2;
    @BindView(R.id.reg_btn_regist)
    Button regBtnRegist;
    @BindView(R.id.reg_tv_xieyi)
    TextView regTvXieyi;
    @BindView(R.id.reg_et_nick)
    EditText reg_et_nick;

    /**
     * phone holds the number from the last code request and getcode holds the code the server
     * returned; both stay null until a code request has succeeded, so goReg rejects every
     * registration before then.
     */
    private String phone, pwd, pwd2,getcode;
    /**
     * The countdown for the get-code button; it is null until a code is sent and is cancelled in
     * onDestroy.
     */
    private TimeCount count;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("注册");
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // The activity itself acts as the text watcher for the four fields; nickname changes are
        // not watched.
        regEtPhone.addTextChangedListener(this);
        regEtYzm.addTextChangedListener(this);
        regEtPwd.addTextChangedListener(this);
        regEtPwd2.addTextChangedListener(this);

    }

    @OnClick({R.id.reg_get_yzm, R.id.reg_btn_regist, R.id.reg_tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reg_get_yzm:
                // The number is stored before it is checked, so even a rejected request replaces
                // the number that goReg later compares against.
                phone = regEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonUtil.showToask(this, "请输入手机号!");
                    break;
                } else if (!CommonUtil.isMobileNO(phone)) {
                    CommonUtil.showToask(this, "手机号格式错误!");
                    break;
                }
                getCheckCode(phone);
                break;
            case R.id.reg_btn_regist:
                goReg();
                break;
            case R.id.reg_tv_xieyi:
                Intent intent=new Intent(RegisterActivity.this,AboutUsActivity.class);
                intent.putExtra("name","用户协议");
                intent.putExtra("type","1");
                startActivity(intent);
                break;
        }
    }

    /**
     * 注册
     */
    private void goReg() {
        try {
            String phone1 = regEtPhone.getText().toString().trim();
            pwd = regEtPwd.getText().toString().trim();
            pwd2 = regEtPwd2.getText().toString().trim();
            // The checks run in a fixed order, and the first one that fails shows its message and
            // stops. For example, the password "abc12" passes the empty and Chinese checks and
            // then stops at the length check, because it has 5 characters.
            if (TextUtils.isEmpty(phone1)) {
                CommonUtil.showToask(this, "请输入手机号!");
                return;
            } else if (!CommonUtil.isMobileNO(phone1)) {
                CommonUtil.showToask(this, "手机号码格式错误!");
                return;
            }

            String yanZm = regEtYzm.getText().toString().trim();
            if (TextUtils.isEmpty(yanZm)) {
                CommonUtil.showToask(this, "请输入验证码！");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                CommonUtil.showToask(this, "设置6~20位登录密码");
                return;
            }
            if (TextUtils.isEmpty(pwd2)) {
                CommonUtil.showToask(this, "请再次输入密码");
                return;
            }
            if (CommonUtil.isContainChinese(pwd)) {
                CommonUtil.showToask(this, "密码格式错误!");
                return;
            }
            // The length is counted after trimming, so spaces at either end do not count toward
            // the 6 to 20 characters.
            if (pwd.length() < 6 || pwd.length() > 20) {
                CommonUtil.showToask(this, "密码长度为6~20位");
                return;
            }
            if (!pwd.equals(pwd2)) {
                CommonUtil.showToask(this, "两次密码输入不一致!");
                return;
            }
            // the number must be the one the code was sent to
            if (!TextUtils.equals(phone, phone1)) {
                CommonUtil.showToask(this, "验证码错误!");
                return;
            }
            // The typed code is compared with the code stored by getCheckCode; if that is still
            // null, any non-empty input fails here.
            if (!TextUtils.equals(yanZm, getcode)) {
                CommonUtil.showToask(this, "验证码错误！");
                return;
            }
            // Reuses the mRequest field that the code request also writes, so the two requests
            // share one slot.
            mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/public/register", Const.POST);
            mRequest.add("mobile", phone1);
            mRequest.add("pwd", pwd);
            mRequest.add("code", yanZm);
            // Unlike the other fields, the nickname is sent as typed, without trimming or any
            // check, and may be empty.
            mRequest.add("nick_name",reg_et_nick.getText().toString());
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject jsonObject, String code) {
                    // Only the server code "1" counts as success; any other code leaves the screen
                    // open so the user can fix the input and try again.
                    if (TextUtils.equals("1", code)) {
                        CommonUtil.showToask(RegisterActivity.this, "注册成功");
                          MyLog.e("tagzhuce",jsonObject.toString());
                        Intent intent=new Intent(RegisterActivity.this,LoginActivity.class);
                        finish();
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String code, boolean isSuccess) {
                    super.onFinally(jsonObject, code, isSuccess);
                    try {
                        // The server's "msg" is shown for codes "1" and "0"; other codes show
                        // nothing here, and a missing "msg" only prints a stack trace.
                        if (TextUtils.equals("1", code)) {
                            toast(jsonObject.getString("msg"));
                        } else if ("0".equals(code)) {
                            toast(jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, true);
        } catch (Exception e) {
        }

    }

    //获取验证码
    public void getCheckCode(String phon) {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/send/getSendSM", Const.POST);
            mRequest.add("mobile",phon);
            mRequest.add("type", "1");
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<TokenBean>(context, true, TokenBean.class) {
                @Override
                public void doWork(TokenBean jsonBean, String code) {
                    // A new 60-second timer that ticks every second; onTick shows the whole
                    // seconds left, so 45,500 ms remaining displays as "45秒".
                    count = new TimeCount(60000, 1000);
                    count.start();
                    CommonUtil.showToask(context, jsonBean.getMsg());
                    // The server returns the code itself, and it is kept for the local comparison
                    // in goReg.
                    getcode = jsonBean.getData().getResult();
                }

                @Override
                public void onFinally(JSONObject jsonObject, String code, boolean isSuccess) {
                    super.onFinally(jsonObject,code,isSuccess);
                }
            }, true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the button after the activity is destroyed.
        if (count != null) {
            count.cancel();
        }
    }

    /**
     * This is an inner class rather than a static one so that it can reach regGetYzm.
     */
    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            regGetYzm.setText("重新获取");
            regGetYzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Setting the button unclickable on every tick keeps it locked through the countdown;
            // only onFinish makes it clickable again.
            regGetYzm.setClickable(false);
            regGetYzm.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

    }
}
