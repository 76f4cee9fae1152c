/*
 * Covers rating and complaining after a task has ended, for one taker and for several. Each test
 * builds an ended task through direct server calls in ended(), then reaches the screens the way a
 * user does, through the order tab's waiting-for-rating filter. When the taker acts, use() first
 * switches the logged-in user. Results are checked in the server's Store: its comments,
 * complaints, and task and single-order states. Selected pictures travel through the static
 * Bimp.tempSelectBitmap list, which picture() appends to before a submit.
 */
package com.selnolin.jianshang.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.jianshang.user.R;

import com.google.gson.Gson;
import com.selnolin.jianshang.AppTest;
import com.selnolin.jianshang.ui.MainActivity;
import com.selnolin.jianshang.ui.activity.EvaluateActivity;
import com.selnolin.jianshang.ui.activity.EvaluateDuoActivity;
import com.selnolin.jianshang.ui.activity.TouSuActivity;
import com.selnolin.jianshang.ui.activity.TouSuDanActivity;
import com.selnolin.jianshang.ui.activity.TouSuDetailActivity;
import com.selnolin.jianshang.ui.bean.OrderDetailBean;
import com.selnolin.jianshang.ui.bean.PeoPleListBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.xiangce.util.Bimp;
import com.selnolin.jianshang.xiangce.util.ImageItem;

import jianshang.server.Store;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class EvaluateComplainTest extends AppTest {

    private JSONObject pub;
    private JSONObject a;
    private JSONObject b;

    @Before
    public void people() {
        pub = loginAs("13800000001");
        a = newUser("13800000002");
        b = newUser("13800000003");
    }

    /**
     * Switches the app's identity by writing only the user id and key preferences; later screens
     * and server calls then act as that user.
     */
    private static void use(JSONObject user) {
        PreferencesUtils.putString(app(), "User_id", user.optString("uid"));
        PreferencesUtils.putString(app(), "key", user.optString("key"));
    }

    /** pub's task taken by these users, who are chosen; then started and ended: 待评价. Returns its id. */
    private String ended(String path, JSONObject... takers) {
        // person_num equals the number of takers, so every taker can take the task.
        String id = call(path, "uid", pub.optString("uid"), "title", "搬家", "price", "100", "person_num",
                "" + takers.length, "content", "三楼").optJSONObject("data").optString("id");
        String ids = "";
        for (JSONObject u : takers) {
            // Each take returns its single-order id in "data"; the ids are joined with commas, so
            // two takes answered 11 and 12 give "11,12" for selectPerson.
            ids += (ids.isEmpty() ? "" : ",") + call("/api/find/order", "uid", u.optString("uid"), "orderid", id).optString("data");
        }
        // Selecting, starting, then calling cancelTask with if_pay 1 leaves the task waiting for
        // rating, the state the order tab's fourth filter lists.
        call("/api/require/selectPerson", "orderid", id, "ids", ids);
        call("/api/require/startTask", "orderid", id);
        call("/api/require/cancelTask", "orderid", id, "if_pay", "1");
        return id;
    }

    /**
     * Parses the whole reply, not just its data, so the bean's own getData gives the list or
     * object.
     */
    private <T> T get(Class<T> type, String path, String... params) {
        return new Gson().fromJson(call(path, params).toString(), type);
    }

    /** From the app's start: the order tab, side (tv_fabu / tv_jiedan), 待评价; clicks id in the first row. */
    private Intent fromOrderTab(int side, int id) {
        MainActivity main = startApp();
        // Order tab, then the publisher or taker side, then the fourth status filter; the row's
        // button then starts the screen whose intent is returned unopened.
        click(main, R.id.home_fragment_ll_4);
        click(main, side);
        click(main, R.id.tv_zhuangtai4);
        row(main, R.id.list_order, 1).findViewById(id).performClick();
        return nextStarted(main);
    }

    /**
     * Adapts the inherited RecyclerView row lookup to an activity and a list id.
     */
    private static View row(Activity activity, int list, int position) {
        return row((RecyclerView) activity.findViewById(list), position);
    }

    private static String name(Activity activity, int list, int position) {
        return text(row(activity, list, position), R.id.tv_nicheng);
    }

    /**
     * Local overload for a view, since rows are views rather than activities.
     */
    private static String text(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    private static void picture() throws Exception {
        // A three-byte temp file stands in the list as an image path; each call adds one more
        // picture, and the tests expect exactly one upload per call.
        File file = File.createTempFile("pic", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.setImagePath(file.getPath());
        Bimp.tempSelectBitmap.add(item);
    }

    /** Picks the first tag, the given stars and text, and submits. */
    private static void rate(EvaluateActivity screen, int stars, String content) {
        // Always picks the first tag; the Store then records that tag's text.
        row(screen, R.id.rl_biaoqian, 0).performClick();
        ((ViewGroup) screen.findViewById(R.id.evaluate_star_count)).getChildAt(stars - 1).performClick();
        type(screen, R.id.evaluate_et_content, content);
        click(screen, R.id.evaluate_btn);
    }

    private String comments(String path, String key, String value) {
        // The comment list as JSON text, for contains checks on the content.
        return call(path, key, value).optJSONArray("data").toString();
    }

    @Test
    public void publisherAndTakerRateEachOther() throws Exception {
        String id = ended("/index/generalPub", a);
        Store.Task task = server.store().tasks.get(0);

        // The publisher's side passes laizi "1" to the rating screen.
        Intent intent = fromOrderTab(R.id.tv_fabu, R.id.pingjia_alarm04);
        assertEquals("1", intent.getStringExtra("laizi"));
        EvaluateActivity screen = open(intent);
        assertEquals("user0002", text(screen, R.id.item_name));
        assertEquals("信用100", text(screen, R.id.tv_xinyong));
        picture();
        rate(screen, 4, "干活利索");
        assertTrue(screen.isFinishing());
        Store.Comment comment = server.store().comments.get(0);
        assertEquals(a.optInt("uid"), comment.target);
        assertEquals(4f, comment.score, 0);
        assertEquals("准时守约", comment.tags);
        assertEquals(1, comment.imgs.size());
        // Rating the only taker moves the task to state 5.
        assertEquals(5, task.state);
        assertTrue(comments("/api/public/orderCommentList", "uid", a.optString("uid")).contains("干活利索"));
        assertTrue(comments("/api/require/orderCommentList", "orderno", task.orderno).contains("干活利索"));

        use(a);
        // The taker's side passes laizi "4", and the screen shows the publisher to be rated.
        intent = fromOrderTab(R.id.tv_jiedan, R.id.pingjia_alarm04);
        assertEquals("4", intent.getStringExtra("laizi"));
        screen = open(intent);
        assertEquals("user0001", text(screen, R.id.item_name));
        rate(screen, 5, "雇主爽快");
        assertEquals(pub.optInt("uid"), server.store().comments.get(1).target);
        // The taker's rating moves the single order, not the task, to state 5.
        assertEquals(5, server.store().singles.get(0).state);
        assertTrue(comments("/api/public/orderCommentList", "uid", pub.optString("uid")).contains("雇主爽快"));
        assertEquals(id, String.valueOf(server.store().comments.get(1).task));
    }

    @Test
    public void cameraPhotoIsKeptWhenTheScreenIsRecreatedMeanwhile() throws Exception {
        ended("/index/generalPub", a);
        // External storage is mounted so the camera branch can pick an output file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Built through a controller rather than open so that it can be recreated below.
        ActivityController<EvaluateActivity> controller = Robolectric.buildActivity(EvaluateActivity.class,
                fromOrderTab(R.id.tv_fabu, R.id.pingjia_alarm04)).setup();
        settle();
        GridView photos = (GridView) controller.get().findViewById(R.id.noScrollgridview);
        // Tapping the first grid cell opens the popup whose camera item starts the camera for a
        // result.
        photos.performItemClick(null, 0, 0);
        shadowOf((Application) app()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        picture((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)); // as the camera does

        controller.recreate(); // the system dropped the screen while the camera was open
        settle();
        EvaluateActivity screen = controller.get();
        // Result code 102 with null data reaches the new instance, so the screen must have kept
        // the output Uri across the recreation; the upload must still hold one image.
        shadowOf(screen).callOnActivityResult(102, Activity.RESULT_OK, null);
        rate(screen, 4, "干活利索");
        assertEquals(1, server.store().comments.get(0).imgs.size());
    }

    @Test
    public void severalTakersAreRatedOneByOne() {
        // With several takers, the publisher's rate button opens EvaluateDuoActivity, which lists
        // takers in the order they took the task.
        String id = ended("/index/manyPub", a, b);
        Intent intent = fromOrderTab(R.id.tv_fabu, R.id.pingjia_alarm04);
        assertEquals(EvaluateDuoActivity.class.getName(), intent.getComponent().getClassName());
        EvaluateDuoActivity duo = open(intent);
        assertEquals("user0002", name(duo, R.id.rv_list, 0));
        assertEquals("user0003", name(duo, R.id.rv_list, 1));

        row(duo, R.id.rv_list, 1).performClick();
        intent = nextStarted(duo);
        // Choosing a taker from the list passes laizi "3".
        assertEquals("3", intent.getStringExtra("laizi"));
        EvaluateActivity screen = open(intent);
        assertEquals("user0003", text(screen, R.id.item_name));
        rate(screen, 3, "还行");
        Store.Comment comment = server.store().comments.get(0);
        assertEquals(b.optInt("uid"), comment.target);
        assertEquals(id, String.valueOf(comment.task));
        // One rated taker out of two is enough to move the task to state 5.
        assertEquals(5, server.store().tasks.get(0).state);

        // from the order's detail screen
        OrderDetailBean.DataBean detail = get(OrderDetailBean.class, "/api/require/requireOrderDetail", "orderid", id).getData();
        // Opened from the order detail instead, with laizi "2" and the detail bean; the same taker
        // list shows.
        duo = open(new Intent(app(), EvaluateDuoActivity.class).putExtra("laizi", "2").putExtra("data", detail));
        assertEquals("user0002", name(duo, R.id.rv_list, 0));
    }

    @Test
    public void nothingFilledInIsRefused() {
        ended("/index/generalPub", a);
        EvaluateActivity screen = open(fromOrderTab(R.id.tv_fabu, R.id.pingjia_alarm04));
        // An empty submit is refused for missing content first; only once content is typed is the
        // missing tag reported.
        click(screen, R.id.evaluate_btn);
        assertEquals("请您填写评价内容", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.evaluate_et_content, "好");
        click(screen, R.id.evaluate_btn);
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().comments.isEmpty());

        TouSuDanActivity complaint = open(fromOrderTab(R.id.tv_fabu, R.id.tousu_alarm04));
        // A complaint without content is refused, nothing reaches the Store, and the screen stays
        // open.
        click(complaint, R.id.btn_tijiao);
        assertEquals("请填写投诉内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().complaints.isEmpty());
        assertFalse(complaint.isFinishing());
    }

    @Test
    public void takerComplainsAboutThePublisherAndSeesTheRecord() throws Exception {
        String id = ended("/index/generalPub", a);
        use(a);
        // The taker's complaint screen names the publisher it targets.
        TouSuDanActivity screen = open(fromOrderTab(R.id.tv_jiedan, R.id.tousu_alarm04));
        assertEquals("user0001", text(screen, R.id.tv_nicheng));
        picture();
        type(screen, R.id.et_content, "不付钱");
        click(screen, R.id.btn_tijiao);
        assertTrue(screen.isFinishing());
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());
        Store.Complaint complaint = server.store().complaints.get(0);
        assertEquals(pub.optInt("uid"), complaint.target);
        assertEquals(id, String.valueOf(complaint.task));
        assertEquals(1, complaint.imgs.size());

        // its record, from the me tab
        MainActivity main = startApp();
        // The me tab's complaint record list; its row opens the detail with status, target, time
        // and content.
        click(main, R.id.home_fragment_ll_5);
        click(main, R.id.tv_tousu);
        Activity records = open(nextStarted(main));
        row(records, R.id.list_jilu, 1).performClick();
        TouSuDetailActivity record = open(nextStarted(records));
        assertEquals("待处理", text(record, R.id.tv_zhuangtai));
        assertEquals("user0001", text(record, R.id.tv_nicheng));
        // The time shown is the label followed by the Store's create_time string as stored.
        assertEquals("投诉时间" + complaint.create_time, text(record, R.id.tv_shijian));
        assertEquals("不付钱", text(record, R.id.tv_content));

        // MyOrderGaoeActivity passes no "data": the order's publisher is complained about
        screen = open(new Intent(app(), TouSuDanActivity.class).putExtra("orderid", id).putExtra("laizi", "5"));
        // Without "data" and with laizi "5", the complaint goes to the order's publisher.
        type(screen, R.id.et_content, "态度差");
        click(screen, R.id.btn_tijiao);
        assertEquals(pub.optInt("uid"), server.store().complaints.get(1).target);
    }

    @Test
    public void publisherComplainsAboutOneOfSeveralTakers() {
        String id = ended("/index/manyPub", a, b);
        // With several takers, the publisher's complaint button opens TouSuActivity to choose a
        // taker.
        Intent intent = fromOrderTab(R.id.tv_fabu, R.id.tousu_alarm04);
        assertEquals(TouSuActivity.class.getName(), intent.getComponent().getClassName());
        TouSuActivity list = open(intent);
        assertEquals("user0002", name(list, R.id.rv_list, 0));
        row(list, R.id.rv_list, 1).performClick();
        TouSuDanActivity screen = open(nextStarted(list));
        assertEquals("user0003", text(screen, R.id.tv_nicheng));
        type(screen, R.id.et_content, "迟到");
        click(screen, R.id.btn_tijiao);
        Store.Complaint complaint = server.store().complaints.get(0);
        assertEquals(b.optInt("uid"), complaint.target);
        assertEquals(id, String.valueOf(complaint.task));

        // from the order's detail screen, with its taker list
        ArrayList<PeoPleListBean.DataBean> takers = new ArrayList<>(get(PeoPleListBean.class, "/api/require/singleList", "orderid", id).getData());
        // From the order detail the taker list comes as a Serializable ArrayList under "data"; row
        // 0 then targets the first taker.
        list = open(new Intent(app(), TouSuActivity.class).putExtra("orderid", id).putExtra("laizi", "2").putExtra("data", takers));
        row(list, R.id.rv_list, 0).performClick();
        screen = open(nextStarted(list));
        assertEquals("user0002", text(screen, R.id.tv_nicheng));
    }
}
