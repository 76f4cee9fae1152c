/*
 * Exercises account flows end to end through the real screens against the replacement server:
 * registering with a verification code, logging in, resetting the password, changing the phone
 * number, being logged out as an unknown user, and the update prompt. Tests drive widgets with the
 * inherited type and click helpers and follow screen changes with nextStarted and open. They check
 * three places: the latest toast, the preferences the app writes, and the server's Store.
 * Verification codes are read straight from the Store rather than from any message.
 */
package com.selnolin.jianshang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.AppTest;
import com.selnolin.jianshang.ui.MainActivity;
import com.selnolin.jianshang.ui.activity.AboutUsActivity;
import com.selnolin.jianshang.ui.activity.ChangePhoneActivity;
import com.selnolin.jianshang.ui.activity.FindPasswordActivity;
import com.selnolin.jianshang.ui.activity.LoginActivity;
import com.selnolin.jianshang.ui.activity.PersonInfoActivity;
import com.selnolin.jianshang.ui.activity.RegisterActivity;
import com.selnolin.jianshang.ui.fragment.OrderFragment;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;

import jianshang.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    /**
     * The account the login tests use; logging in with "123456" succeeds for it until a test
     * changes the password.
     */
    private static final String WORKER = "13900000001";

    /** The login screen the app's start opens when nobody is logged in. */
    private LoginActivity loginScreen() {
        // With nobody logged in, the first intent the start fires must be the login screen, which
        // is then opened.
        Intent intent = nextStarted(startApp());
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /**
     * Only types and clicks; callers check the outcome afterwards through the toast, the
     * preferences or isFinishing.
     */
    private static void logIn(LoginActivity login, String phone, String pwd) {
        type(login, R.id.login_et_phone, phone);
        type(login, R.id.login_et_pwd, pwd);
        click(login, R.id.login_btn);
    }

    /**
     * The Store keys codes by mobile, a bar and the code type; code("13800000009", "1") reads key
     * "13800000009|1". The tests use type 1 for registering, 2 for a forgotten password and 4 for
     * a phone change. The result is null when no code was sent.
     */
    private String code(String mobile, String type) {
        return server.store().codes.get(mobile + "|" + type);
    }

    /**
     * Only the latest toast is kept, so each assertion must directly follow the action that raised
     * its toast.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Linear scan of the Store's users; returns the first with that mobile, or null, which the
     * register test uses to prove no account was created.
     */
    private Store.User user(String mobile) {
        for (Store.User u : server.store().users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    @Test
    public void registerChecksTheSmsCodeAndCreatesTheUser() {
        LoginActivity login = loginScreen();
        click(login, R.id.login_tv_register);
        RegisterActivity reg = open(nextStarted(login));

        // The agreement link must open AboutUsActivity with its title set and the agreement HTML
        // loaded into the web view.
        click(reg, R.id.reg_tv_xieyi);
        AboutUsActivity about = open(nextStarted(reg));
        assertEquals("用户协议", text(about, R.id.base_title));
        String html = shadowOf((WebView) about.findViewById(R.id.web_about_us)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("用户协议"));

        type(reg, R.id.reg_et_phone, "13800000009");
        click(reg, R.id.reg_get_yzm);
        assertEquals("验证码已发送", toast());
        String code = code("13800000009", "1");
        type(reg, R.id.reg_et_nick, "小新");
        type(reg, R.id.reg_et_pwd, "abc123");
        click(reg, R.id.reg_btn_regist);
        // The code field is still empty, so the code toast is expected even though the repeated
        // password is also blank.
        assertEquals("请输入验证码！", toast());
        // Appending a digit makes a code that can never equal the one sent.
        type(reg, R.id.reg_et_yzm, code + "1");
        type(reg, R.id.reg_et_pwd2, "abc123");
        click(reg, R.id.reg_btn_regist);
        assertEquals("验证码错误！", toast());
        // The endpoint is also called directly with no code at all, and must refuse too; no user
        // may exist afterwards.
        assertEquals("验证码错误", call("/api/public/register", "mobile", "13800000009", "pwd", "abc123").optString("msg"));
        assertNull(user("13800000009"));

        type(reg, R.id.reg_et_yzm, code);
        click(reg, R.id.reg_btn_regist);
        assertEquals("注册成功", toast());
        assertTrue(reg.isFinishing());
        assertEquals("小新", user("13800000009").nick_name);
        // The password is stored in the Store exactly as typed.
        assertEquals("abc123", user("13800000009").pwd);
    }

    @Test
    public void loginRefusesAWrongPasswordThenWritesTheUserAndShowsTheOrderTab() {
        MainActivity main = startApp();
        // Consumes the login intent the start fired, so the next nextStarted returns the one
        // raised by tapping the order tab.
        nextStarted(main);
        click(main, R.id.home_fragment_ll_4);
        Intent intent = nextStarted(main);
        // Tapping the order tab while logged out passes TAG 4 to the login screen.
        assertEquals(4, intent.getIntExtra("TAG", 0));
        LoginActivity login = open(intent);

        click(login, R.id.login_tv_forget);
        Intent forget = nextStarted(login);
        // The forgot link's intent is only checked, never opened, so the login screen stays in
        // front for the attempts below.
        assertEquals(FindPasswordActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals("忘记密码", forget.getStringExtra("name"));

        logIn(login, WORKER, "654321");
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());
        // A refused login leaves the screen open and writes no user id.
        assertNull(pref("User_id"));

        logIn(login, WORKER, "123456");
        Store.User u = user(WORKER);
        assertTrue(login.isFinishing());
        assertEquals(String.valueOf(u.id), pref("User_id"));
        // The user's key is written twice, under "key" and "User_appId".
        assertEquals(u.key, pref("key"));
        assertEquals(u.key, pref("User_appId"));
        assertEquals(u.nick_name, pref("User_nick"));
        assertEquals(WORKER, pref("phone"));
        assertEquals(u.user_status, pref("user_status"));
        assertEquals(1, PreferencesUtils.getInt(app(), "isLogin", 0));
        // After login, the main activity must show its OrderFragment, the tab that asked for the
        // login.
        boolean orders = false;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            orders |= f instanceof OrderFragment && f.isVisible();
        }
        assertTrue(orders);
    }

    @Test
    public void forgottenPasswordReplacesTheOldOne() {
        LoginActivity login = loginScreen();
        click(login, R.id.login_tv_forget);
        FindPasswordActivity find = open(nextStarted(login));
        assertEquals("忘记密码", text(find, R.id.base_title));
        type(find, R.id.findpwd_et_phone, WORKER);
        click(find, R.id.findpwd_get_yzm);
        // Type 2 is the code sent for a forgotten password; a direct call without it is refused
        // first.
        String code = code(WORKER, "2");
        assertEquals("验证码错误", call("/api/public/forgetPass", "mobile", WORKER, "pwd", "other1").optString("msg"));
        type(find, R.id.findpwd_et_yzm, code);
        type(find, R.id.findpwd_et_pwd, "newpass1");
        type(find, R.id.findpwd_et_pwd2, "newpass1");
        click(find, R.id.findpwd_btn);
        assertEquals("修改成功", toast());
        assertTrue(find.isFinishing());
        // Reusing the same code with another password is answered with code "0", so a code works
        // only once here.
        assertEquals("0", call("/api/public/forgetPass", "mobile", WORKER, "pwd", "other1", "code", code).optString("code"));

        // The login screen opened at the start is still in place; the old password now fails and
        // the new one logs in.
        logIn(login, WORKER, "123456");
        assertEquals("密码错误", toast());
        logIn(login, WORKER, "newpass1");
        assertEquals(String.valueOf(user(WORKER).id), pref("User_id"));
    }

    @Test
    public void changedPhoneIsShownAndLogsIn() {
        // Logs in first, so PersonInfoActivity opens for a known user.
        logIn(loginScreen(), WORKER, "123456");
        PersonInfoActivity info = open(new Intent(app(), PersonInfoActivity.class));
        click(info, R.id.edit_info_phone);
        Intent intent = nextStarted(info);
        ChangePhoneActivity change = open(intent);
        assertEquals(WORKER, text(change, R.id.tv_phone));
        // One code goes to the old phone and one to the new; both have type 4 and both must be
        // entered.
        click(change, R.id.bt_get_yzm);
        type(change, R.id.et_phone, "13700000007");
        click(change, R.id.xin_get_yzm);
        type(change, R.id.et_yzm, code(WORKER, "4"));
        type(change, R.id.et_xin_yzm, code("13700000007", "4"));
        click(change, R.id.findpwd_btn);
        assertTrue(change.isFinishing());
        Intent result = shadowOf(change).getResultIntent();
        assertEquals("13700000007", result.getStringExtra("name"));
        // Robolectric does not deliver the result by itself, so it is handed back to the info
        // screen with the same request intent; the shown phone must then update.
        shadowOf(info).receiveResult(intent, Activity.RESULT_OK, result);
        assertEquals("13700000007", text(info, R.id.person_phone));

        // Clearing the user id makes the start show the login screen again, where the new number
        // logs in with the unchanged password.
        PreferencesUtils.putString(app(), "User_id", null);
        logIn(loginScreen(), "13700000007", "123456");
        assertEquals(String.valueOf(user("13700000007").id), pref("User_id"));
    }

    @Test
    public void unknownUserIsLoggedOutAndSentToLogin() {
        // Preferences for a user id the Store does not contain.
        PreferencesUtils.putString(app(), "User_id", "999");
        PreferencesUtils.putString(app(), "key", "k");
        PreferencesUtils.putInt(app(), "isLogin", 1);
        PersonInfoActivity info = open(new Intent(app(), PersonInfoActivity.class));
        assertEquals("请重新登录", toast());
        assertNull(pref("User_id"));
        assertNull(pref("key"));
        // Reading with default 1 proves that 0 was actually written, not merely left absent.
        assertEquals(0, PreferencesUtils.getInt(app(), "isLogin", 1));
        assertEquals(LoginActivity.class.getName(), nextStarted(info).getComponent().getClassName());
    }

    @Test
    public void updateIsOfferedOnlyForANewerVersion() {
        // With the Store's version unchanged, no update dialog may appear.
        startApp();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Raising versionCode to 2 makes the next start offer the update, naming the versionName
        // in its message.
        server.store().data.getAsJsonObject("version").addProperty("versionCode", 2);
        server.store().data.getAsJsonObject("version").addProperty("versionName", "1.1");
        MainActivity main = startApp();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新版本 1.1，是否更新？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The positive button may start other intents first, so started intents are skipped until
        // an ACTION_VIEW carrying the apk URL.
        Intent view = nextStarted(main);
        while (view != null && !Intent.ACTION_VIEW.equals(view.getAction())) view = nextStarted(main);
        assertEquals(server.baseUrl() + "/upload/jianshang.apk", view.getDataString());
    }
}
