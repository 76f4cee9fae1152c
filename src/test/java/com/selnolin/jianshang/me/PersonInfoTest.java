/*
 * Exercises the profile screen and the edit screens it opens, checking both what the profile shows
 * and what the server's Store holds. profile() logs in and builds the profile activity by hand,
 * keeping its controller in info so a test can pause and resume it to make it load again. Edit
 * screens are started for a result. started() checks the screen and its request code, and
 * returnFrom() feeds the child's result back into the profile before bringing it to the front
 * again. Several tests change the Store user directly and then resume the profile, to check what
 * it reads.
 */
package com.selnolin.jianshang.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.PopupWindow;

import cn.jianshang.user.R;

import com.selnolin.jianshang.AppTest;
import com.selnolin.jianshang.ui.activity.ChangePhoneActivity;
import com.selnolin.jianshang.ui.activity.ModAgeActivity;
import com.selnolin.jianshang.ui.activity.ModGongAgeActivity;
import com.selnolin.jianshang.ui.activity.ModNameActivity;
import com.selnolin.jianshang.ui.activity.ModPwdActivity;
import com.selnolin.jianshang.ui.activity.PersonInfoActivity;
import com.selnolin.jianshang.ui.activity.RenZhengAcitvity;
import com.selnolin.jianshang.ui.activity.SuoshugongsiActivity;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;

import jianshang.server.Store;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile screen (started from the me tab) and the screens it opens. */
public class PersonInfoTest extends AppTest {

    private static final String MOBILE = "13800000021";

    /**
     * Controller of the profile under test, set by profile() or by the test that builds the
     * profile itself; pause and resume go through it.
     */
    private ActivityController<PersonInfoActivity> info;
    /**
     * uid of the logged-in user, used by me() to find the user in Store and by the direct API
     * calls.
     */
    private String uid;

    /**
     * Finds the logged-in user by comparing each Store id, as a string, with uid; fails if none
     * matches.
     */
    private Store.User me() {
        for (Store.User u : server.store().users) {
            if (String.valueOf(u.id).equals(uid)) return u;
        }
        throw new AssertionError();
    }

    /** Logs in and opens the profile as the me tab does. */
    private PersonInfoActivity profile() {
        uid = loginAs(MOBILE).optString("uid");
        info = Robolectric.buildActivity(PersonInfoActivity.class, new Intent(app(), PersonInfoActivity.class)).setup();
        settle();
        return info.get();
    }

    private Intent started(int id, Class<?> screen, int requestCode) {
        click(info.get(), id);
        // Only activities started for a result are seen here, so the request code can be checked.
        IntentForResult next = shadowOf(info.get()).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    /** The finished child's result goes back to the profile, which then comes to the front again. */
    private void returnFrom(Activity child, Intent request) {
        assertTrue(child.isFinishing());
        // Hands the child's result code and intent to the profile, as onActivityResult would
        // receive them.
        shadowOf(info.get()).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Pausing and resuming brings the profile to the front again, and the checks that follow
        // read what it loads then.
        info.pause().resume();
        settle();
    }

    private void edit(int row, Class<?> screen, int requestCode, String value) {
        Intent request = started(row, screen, requestCode);
        Activity mod = open(request);
        type(mod, R.id.et_mod, value);
        click(mod, R.id.btn_mod);
        // Every edit screen returns the new value in the name extra, whichever field it edits.
        assertEquals(value, shadowOf(mod).getResultIntent().getStringExtra("name"));
        returnFrom(mod, request);
    }

    @Test
    public void nameAgeWorkAgeAndSexAreSavedAndShownAgain() {
        PersonInfoActivity activity = profile();
        assertEquals(MOBILE, text(activity, R.id.person_phone));
        // Request codes 108, 110 and 109 go with name, age and work age.
        edit(R.id.edit_info_name, ModNameActivity.class, 108, "赵六");
        edit(R.id.edit_info_age, ModAgeActivity.class, 110, "30");
        edit(R.id.edit_info_publicage, ModGongAgeActivity.class, 109, "5");
        assertEquals("赵六", text(activity, R.id.person_name));
        assertEquals("30", text(activity, R.id.person_age));
        assertEquals("5", text(activity, R.id.person_publicage));

        click(activity, R.id.edit_info_xingbie);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_man).performClick();
        // The dialog's man option shows 男 at once; Store gets it only after the save button.
        assertEquals("男", text(activity, R.id.person_sex));
        info.pause().resume(); // the reload keeps the sex picked but not saved yet
        settle();
        assertEquals("男", text(activity, R.id.person_sex));
        click(activity, R.id.base_right);
        info.pause().resume();
        settle();
        assertEquals("男", text(activity, R.id.person_sex));
        // The sex is stored as 1 for 男, together with the three edited fields.
        assertEquals("1", me().sex);
        assertEquals("赵六", me().real_name);
        assertEquals("30", me().age);
        assertEquals("5", me().work_age);
    }

    @Test
    public void tapsBeforeTheProfileHasLoadedDoNothing() {
        uid = loginAs(MOBILE).optString("uid");
        me().real_name = "赵六";
        me().age = "30";
        PersonInfoActivity activity;
        synchronized (server.store()) { // the server answers the load only after the taps
            info = Robolectric.buildActivity(PersonInfoActivity.class, new Intent(app(), PersonInfoActivity.class)).setup();
            activity = info.get();
            activity.findViewById(R.id.edit_info_shenfen).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ends the rows' click debounce
            activity.findViewById(R.id.edit_info_gongsi).performClick();
            activity.findViewById(R.id.base_right).performClick();
        }
        settle();
        // None of the three taps started a screen or saved anything, and the name shown once
        // loading finishes is the one set in Store.
        assertEquals(null, nextStarted(activity));
        assertEquals("赵六", me().real_name);
        assertEquals("30", me().age);
        assertEquals("赵六", text(activity, R.id.person_name));
    }

    @Test
    public void newAvatarIsUploaded() throws Exception {
        PersonInfoActivity activity = profile();
        click(activity, R.id.edit_info_pic);
        // The avatar tap opens a popup window, and its photo item starts the album with request
        // code 0.
        PopupWindow popup = shadowOf((Application) app()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0, album.requestCode);
        // An album result carrying a content URI makes the screen start the crop action.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // the crop writes its picture to the path the screen stored
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        // Writes the bytes to that path by hand, since the started crop activity never runs in the
        // test.
        Files.write(new File(PreferencesUtils.getString(app(), "head_image_out_path")).toPath(), png);
        // The crop result carries no data intent; the upload checked below holds the bytes that
        // were written to the file.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        settle();

        String photo = call("/api/public/getUserInfo", "uid", uid).optJSONObject("data").optString("photo");
        assertTrue(photo.startsWith(server.baseUrl() + "/upload/"));
        // The file name after the last slash is the key of the stored upload, and its bytes must
        // equal those written.
        assertArrayEquals(png, server.store().uploads.get(photo.substring(photo.lastIndexOf('/') + 1)));
    }

    @Test
    public void newPasswordLogsIn() {
        PersonInfoActivity activity = profile();
        click(activity, R.id.edit_info_mima);
        Activity pwd = open(nextStarted(activity));
        assertEquals(ModPwdActivity.class, pwd.getClass());
        // The mismatch is reported even though the old password is also wrong, so that check comes
        // first.
        type(pwd, R.id.et_old_pwd, "000000");
        type(pwd, R.id.et_new_pwd, "654321");
        type(pwd, R.id.et_new_pwd2, "654320");
        click(pwd, R.id.btn_mod_pwd);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_new_pwd2, "654321");
        click(pwd, R.id.btn_mod_pwd);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // 123456 is the password this user logs in with; only with it does the screen finish.
        type(pwd, R.id.et_old_pwd, "123456");
        click(pwd, R.id.btn_mod_pwd);
        assertTrue(pwd.isFinishing());
        // Login now succeeds with code 1 for the new password and fails with 0 for the old one.
        assertEquals("1", call("/api/public/login", "mobile", MOBILE, "pwd", "654321").optString("code"));
        assertEquals("0", call("/api/public/login", "mobile", MOBILE, "pwd", "123456").optString("code"));
    }

    @Test
    public void realNameVerificationIsSubmitted() {
        PersonInfoActivity activity = profile();
        click(activity, R.id.edit_info_shenfen);
        Activity renzheng = open(nextStarted(activity));
        assertEquals(RenZhengAcitvity.class, renzheng.getClass());
        type(renzheng, R.id.et_real_name, "赵六");
        // Ends in A, which is refused; the same number ending in X is accepted.
        type(renzheng, R.id.et_id_card, "11010119900101123A");
        click(renzheng, R.id.btn_renzheng);
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        type(renzheng, R.id.et_id_card, "11010119900101123X");
        click(renzheng, R.id.btn_renzheng);
        assertTrue(renzheng.isFinishing());
        // A successful submit sets user_status to 5 in Store; after the reload, the entry only
        // toasts that the user is verified.
        assertEquals("5", me().user_status);

        info.pause().resume();
        settle();
        click(activity, R.id.edit_info_shenfen);
        assertEquals("已认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void companyAndTagsAreShownAndSaved() {
        PersonInfoActivity activity = profile();
        click(activity, R.id.edit_info_gongsi);
        // Without a merchantid, the company entry only shows a toast.
        assertEquals("您尚未加入任何公司!", ShadowToast.getTextOfLatestToast());
        // Set in Store and read on resume, so the next tap passes 555 as the gongsi extra.
        me().merchantid = 555;
        me().mer_name = "甲家政";
        info.pause().resume();
        settle();
        click(activity, R.id.edit_info_gongsi);
        Intent company = nextStarted(activity);
        assertEquals(555, company.getIntExtra("gongsi", 0));
        Activity gongsi = open(company);
        assertEquals(SuoshugongsiActivity.class, gongsi.getClass());
        assertEquals("甲家政", text(gongsi, R.id.et_mer_name));
        type(gongsi, R.id.et_mer_name, "乙家政");
        click(gongsi, R.id.btn_gongsi);
        assertEquals("乙家政", me().mer_name);

        me().tag.add("保洁");
        click(activity, R.id.edit_info_biaoqian);
        Activity tags = open(nextStarted(activity));
        assertEquals("保洁", text(tags, R.id.et_biaoqian));
        // Tags are split at the full-width comma into the Store list [保洁, 搬家].
        type(tags, R.id.et_biaoqian, "保洁，搬家");
        type(tags, R.id.et_fuwu, "日常保洁");
        click(tags, R.id.btn_biaoqian);
        assertEquals("[保洁, 搬家]", me().tag.toString());
        assertEquals("日常保洁", me().service_content);
    }

    @Test
    public void boundPhoneIsChanged() {
        PersonInfoActivity activity = profile();
        Intent request = started(R.id.edit_info_phone, ChangePhoneActivity.class, 120);
        Activity change = open(request);
        click(change, R.id.bt_get_yzm);
        type(change, R.id.et_phone, "13800000022");
        click(change, R.id.xin_get_yzm);
        // Codes are kept per mobile, and both the old and the new mobile received one.
        type(change, R.id.et_yzm, server.store().codes.get(MOBILE + "|4"));
        type(change, R.id.et_xin_yzm, server.store().codes.get("13800000022|4"));
        // Binding calls made directly without the codes, or with a wrong old code, are refused and
        // leave the mobile unchanged.
        assertEquals("验证码错误", call("/api/public/binding", "uid", uid, "mobile", "13800000023").optString("msg"));
        assertEquals("验证码错误", call("/api/public/binding", "uid", uid, "mobile", "13800000022", "code", "0",
                "new_code", server.store().codes.get("13800000022|4")).optString("msg"));
        assertEquals(MOBILE, me().mobile);
        // Only the screen's submit with both codes changes the mobile, and the profile shows it
        // once the result comes back.
        click(change, R.id.findpwd_btn);
        assertEquals("13800000022", me().mobile);
        returnFrom(change, request);
        assertEquals("13800000022", text(activity, R.id.person_phone));
    }
}
