/*
 * Walks each publish form of the app from the publish tab to a stored, confirmed and paid task,
 * with one signed-in user at fixed coordinates. A form is filled by typing, popup picks and
 * addresses chosen on the address list screen, whose result is handed back to the form by hand.
 * Submitting stores the task on the in-process server and opens a confirm screen, which leads
 * either to the pay screen or back to the main screen. The payment answer is a static switch of
 * PaymentProvider, set to unpaid before and after each test so a paid answer never carries over.
 * Other tests cover picture picking, camera results across recreation, a broken picture download
 * and the forms' required fields.
 */
package com.selnolin.jianshang.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.AppTest;
import com.selnolin.jianshang.photoView.ShowOriginPicActivity;
import com.selnolin.jianshang.ui.MainActivity;
import com.selnolin.jianshang.ui.activity.AgreementRuleActivity;
import com.selnolin.jianshang.ui.activity.ConfirmGaoeOrderActivity;
import com.selnolin.jianshang.ui.activity.ConfirmJinengOrderActivity;
import com.selnolin.jianshang.ui.activity.ConfirmKuaisuOrderActivity;
import com.selnolin.jianshang.ui.activity.ConfirmMoreOrderActivity;
import com.selnolin.jianshang.ui.activity.ConfirmOrderActivity;
import com.selnolin.jianshang.ui.activity.DizhiListActivity;
import com.selnolin.jianshang.ui.activity.GaoETaskActivity;
import com.selnolin.jianshang.ui.activity.JinengTaskActivity;
import com.selnolin.jianshang.ui.activity.KuaisuTaskActivity;
import com.selnolin.jianshang.ui.activity.OrderPayActivity;
import com.selnolin.jianshang.ui.activity.PuTongTaskActivity;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.xiangce.activity.AlbumActivity;
import com.selnolin.jianshang.xiangce.util.Bimp;

import com.sun.net.httpserver.HttpServer;

import jianshang.server.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import pay.PaymentProvider;

public class PublishTest extends AppTest {
    /**
     * Every form gets this start day; confirm screens show it followed by the typed time.
     */
    private static final String DAY = "2049-05-01";

    @Before
    public void logIn() {
        // Each test starts with payments answering unpaid; confirmAndPay switches them to paid
        // partway through.
        PaymentProvider.setAnswerForTests(false);
        loginAs("13800000001");
        // These coordinates are the ones the address list returns with a picked address, as
        // addressesAreAddedAndDeleted checks.
        PreferencesUtils.putString(app(), "lat", "31.23");
        PreferencesUtils.putString(app(), "lng", "121.47");
    }

    @After
    public void unpaid() {
        PaymentProvider.setAnswerForTests(false);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private Store.Task task() {
        // The form's task is read as the store's first; the call throws when no task was stored.
        return server.store().tasks.get(0);
    }

    /** Opens the publish tab and taps one of its entries; returns the started form. */
    private <T extends Activity> T fromPublishTab(int entry, Class<T> form) {
        MainActivity main = startApp();
        // home_fragment_ll_1 opens the publish tab; the started intent must name the expected form
        // before it is opened.
        click(main, R.id.home_fragment_ll_1);
        click(main, entry);
        Intent intent = nextStarted(main);
        assertEquals(form.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private static PopupWindow popup() {
        // The latest popup shown anywhere in the application, which is how the label, duration and
        // photo menus are reached.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void pickFromPopup(int position) {
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        // The click goes through the ListView's item listener with no view, using the position as
        // the id too.
        list.performItemClick(null, position, position);
    }

    /** Taps an address row, adds the address on the list screen, taps it and hands the result back. */
    private static void pickAddress(Activity form, int row, int requestCode, String address) {
        click(form, row);
        // The list screen is started for a result with the request code of the tapped row, so
        // earlier plain starts are passed over.
        ShadowActivity.IntentForResult asked = startedForResult(form, requestCode);
        DizhiListActivity list = open(asked.intent);
        type(list, R.id.et_dizhi, address);
        click(list, R.id.bt_add);
        // The added address is row 0; tapping it sets the result and finishes the list.
        rows(list).getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        // Robolectric does not deliver the result by itself, so the list's result intent is handed
        // to the form's onActivityResult here.
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    /** The activity this one started for this request code (earlier plain starts are skipped). */
    private static ShadowActivity.IntentForResult startedForResult(Activity activity, int requestCode) {
        ShadowActivity.IntentForResult started;
        // Started-for-result intents are taken in order until the code matches; there must be such
        // a start, since once the queue is empty the call yields null and reading its code throws.
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started.requestCode != requestCode);
        return started;
    }

    private static RecyclerView rows(DizhiListActivity list) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_dizhi);
        // A RecyclerView creates its child views only in a layout pass, so it is measured and laid
        // out at a fixed 480 × 800 on every call, and the children follow the latest data.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    /** Confirms on the confirm screen, then pays on the pay screen: first unpaid, then paid. */
    private void confirmAndPay(Activity confirm, String workType, String price) {
        // The confirm button opens the pay screen with the kind's work_type, and the pay screen
        // must show the same price after a ￥ sign.
        click(confirm, R.id.queding_order_btn);
        Intent toPay = nextStarted(confirm);
        assertEquals(workType, toPay.getStringExtra("work_type"));
        OrderPayActivity pay = open(toPay);
        assertEquals("￥" + price, text(pay, R.id.tv_pay_amount));
        // The first try, with payments answering unpaid, gives a toast and the screen stays; the
        // second, answering paid, finishes it, and the store records the full price as paid.
        click(pay, R.id.bt_pay);
        assertEquals("支付未完成", toast());
        assertFalse(pay.isFinishing());
        PaymentProvider.setAnswerForTests(true);
        click(pay, R.id.bt_pay);
        assertTrue(pay.isFinishing());
        assertEquals(Double.parseDouble(price), task().paid, 0.001);
    }

    @Test
    public void publishTabOffersEveryTaskKind() {
        MainActivity main = startApp();
        click(main, R.id.home_fragment_ll_1);
        int[] entries = {R.id.home_putong, R.id.home_duoren, R.id.home_jineng, R.id.home_kuaisu,
                R.id.home_gaoe_ren, R.id.home_gaoe_shi, R.id.home_gaoe_wu};
        String[] started = {"PuTongTaskActivity 1", "PuTongTaskActivity 2", "JinengTaskActivity null",
                "KuaisuTaskActivity null", "GaoETaskActivity ren", "GaoETaskActivity shi", "GaoETaskActivity wu"};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            Intent intent = nextStarted(main);
            // Forms take either a type or a style extra; when neither is there the string reads
            // null, as for the skill and hourly forms.
            String extra = intent.hasExtra("type") ? intent.getStringExtra("type") : intent.getStringExtra("style");
            // The regex drops everything up to the last dot, leaving the bare class name.
            assertEquals(started[i], intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + extra);
        }
    }

    @Test
    public void ordinaryTaskIsPublishedConfirmedAndPaid() {
        PuTongTaskActivity form = fromPublishTab(R.id.home_putong, PuTongTaskActivity.class);
        click(form, R.id.tv_biaoqian);
        // Position 0 of the label popup fills the title with 代取快递.
        pickFromPopup(0);
        assertEquals("代取快递", text(form, R.id.open_store_contact_name));
        type(form, R.id.tv_nianyue, DAY);
        type(form, R.id.tv_shifen, "09:30");
        // Start and end addresses use request codes 200 and 201 on this form.
        pickAddress(form, R.id.rl_qidian, 200, "人民路1号");
        pickAddress(form, R.id.rl_zhongdian, 201, "南京路2号");
        click(form, R.id.rb_andan);
        type(form, R.id.et_andan, "50");
        type(form, R.id.et_miaoshu, "取一个快递");
        click(form, R.id.bt_tijiao);

        Intent next = nextStarted(form);
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // Submitting stores the task, opens its confirm screen and closes the form.
        assertTrue(form.isFinishing());
        ConfirmOrderActivity confirm = open(next);
        assertEquals("人民路1号", text(confirm, R.id.tv_qidian));
        assertEquals("南京路2号", text(confirm, R.id.tv_zhongdian));
        assertEquals(DAY + " 09:30", text(confirm, R.id.tv_shijian));
        assertEquals("￥50", text(confirm, R.id.pro_order_shishou_price));
        Store.Task t = task();
        // Before paying, the task has pay_status 1 and the longitude of the first stored address,
        // the start one; paying gives pay_status 2.
        assertEquals("1", t.pay_status);
        assertEquals(server.store().addresses.get(0).lng, t.lng);

        confirmAndPay(confirm, "1", "50");
        assertEquals("2", t.pay_status);
    }

    @Test
    public void multiPersonTaskPaidPerHourIsPublishedConfirmedAndPaid() {
        PuTongTaskActivity form = fromPublishTab(R.id.home_duoren, PuTongTaskActivity.class);
        // The multi-person entry hides the start-address row, so only the end address is picked
        // and the title is typed.
        assertEquals(View.GONE, form.findViewById(R.id.rl_qidian).getVisibility());
        type(form, R.id.open_store_contact_name, "活动帮手");
        type(form, R.id.tv_nianyue, DAY);
        type(form, R.id.tv_shifen, "10:00");
        pickAddress(form, R.id.rl_zhongdian, 201, "体育馆");
        click(form, R.id.rb_zhifu);
        type(form, R.id.et_renshu, "3");
        click(form, R.id.rb_shichang);
        type(form, R.id.et_anshi, "20");
        click(form, R.id.tv_shichang);
        // Position 1 of the duration popup gives 2 hours, as the confirm screen shows; 3 people ×
        // 2 hours × 20 gives the 120 paid.
        pickFromPopup(1);
        type(form, R.id.et_miaoshu, "布置会场");
        click(form, R.id.bt_tijiao);

        ConfirmMoreOrderActivity confirm = open(nextStarted(form));
        assertEquals("3人", text(confirm, R.id.tv_number));
        assertEquals("2小时", text(confirm, R.id.tv_shi));
        assertEquals("支付", text(confirm, R.id.tv_shouqu));
        // With rb_zhifu chosen, the confirm button reads 立即支付, and paying also finishes the
        // confirm screen.
        assertEquals("立即支付", text(confirm, R.id.queding_order_btn));
        confirmAndPay(confirm, "2", "120");
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void skillHelpWithAlbumPictureIsPublishedAndConfirmed() throws Exception {
        // An 8 × 8 PNG is written to the app's external pictures folder first, so the album has a
        // picture to list.
        picture(new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "lock.png"));
        JinengTaskActivity form = fromPublishTab(R.id.home_jineng, JinengTaskActivity.class);
        click(form, R.id.tv_biaoqian);
        pickFromPopup(1);
        type(form, R.id.tv_nianyue, DAY);
        type(form, R.id.tv_shifen, "14:00");
        pickAddress(form, R.id.rl_qidian, 100, "幸福小区");
        ViewGroup skills = (ViewGroup) form.findViewById(R.id.gridView);
        // Child 3 of the skills grid is the kind shown on the confirm screen as 开锁, while position
        // 1 of the label popup set the stored title 水电维修.
        skills.getChildAt(3).performClick();
        type(form, R.id.et_yaoqiu, "带工具");
        type(form, R.id.et_miaoshu, "门锁坏了");

        AdapterView<?> photos = (AdapterView<?>) form.findViewById(R.id.noScrollgridview);
        // Tapping the first photo cell opens the photo popup, whose album entry starts
        // AlbumActivity; its first picture is picked, and the view whose text starts with 完成
        // closes it.
        photos.performItemClick(null, 0, 0);
        popup().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        AlbumActivity album = open(nextStarted(form));
        find((ViewGroup) album.getWindow().getDecorView(), AdapterView.class).performItemClick(null, 0, 0);
        find((ViewGroup) album.getWindow().getDecorView(), TextView.class, "完成").performClick();
        assertTrue(album.isFinishing());
        click(form, R.id.bt_tijiao);

        ConfirmJinengOrderActivity confirm = open(nextStarted(form));
        assertEquals("开锁", text(confirm, R.id.tv_zhonglei));
        assertEquals("带工具", text(confirm, R.id.et_yaoqiu));
        Store.Task t = task();
        assertEquals("水电维修", t.title);
        // The one picture is stored with the task, and tapping it on the confirm screen passes the
        // stored list to the full-size viewer.
        assertEquals(1, t.pics.size());
        AdapterView<?> shown = (AdapterView<?>) confirm.findViewById(R.id.image_layout);
        shown.performItemClick(null, 0, 0);
        Intent big = nextStarted(confirm);
        assertEquals(ShowOriginPicActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(t.pics, big.getStringArrayListExtra("infoList"));

        // A skill order goes to no pay screen: confirming returns to MainActivity, closes the
        // confirm screen and leaves the task at state 1.
        click(confirm, R.id.queding_order_btn);
        assertEquals(MainActivity.class.getName(), nextStarted(confirm).getComponent().getClassName());
        assertTrue(confirm.isFinishing());
        assertEquals(1, t.state);
    }

    @Test
    public void aPictureWhoseDownloadBrokeOffIsDownloadedAgainWhenOpenedNext() throws Exception {
        AtomicInteger downloads = new AtomicInteger();
        HttpServer net = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The first request sends 8 bytes with no declared length and then throws, so that
        // response breaks off; later requests send all 16 bytes.
        net.createContext("/", ex -> {
            boolean dropped = downloads.incrementAndGet() == 1;
            ex.sendResponseHeaders(200, dropped ? 0 : 16);
            ex.getResponseBody().write(new byte[dropped ? 8 : 16]);
            if (dropped) {
                throw new IOException("connection lost");
            }
            ex.close();
        });
        net.start();
        // AsyncTasks run on the calling thread, so each open() has finished its download by the
        // time it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Port 0 let the system choose a free port, read back here for the picture URL.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://127.0.0.1:" + net.getAddress().getPort() + "/upload/a.png"));
        try {
            viewer(urls);
            // Opening the same URL twice must fetch it twice, since the first copy broke off and
            // must not be reused.
            viewer(urls);
            assertEquals(2, downloads.get());
        } finally {
            // The server is stopped even when an assertion fails, which frees its port.
            net.stop(0);
        }
    }

    private static void viewer(ArrayList<String> urls) {
        // The viewer receives the URL list and the URL to show first.
        open(new Intent(app(), ShowOriginPicActivity.class).putExtra("infoList", urls).putExtra("extra.imageUrl", urls.get(0)));
    }

    private static void picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // An 8 × 8 ARGB bitmap compressed to PNG at quality 100; the parent folders are made
            // first, since the file may be the first in them.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(ViewGroup root, Class<V> type, String... text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            // When a text is given, the view's text must also start with it, so the type asked for
            // must then be a TextView.
            if (type.isInstance(v) && (text.length == 0 || ((TextView) v).getText().toString().startsWith(text[0]))) {
                return (V) v;
            }
            // Children are searched depth first and the first match in child order wins; null
            // comes back when none matches.
            V found = v instanceof ViewGroup ? find((ViewGroup) v, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void hourlyWorkerOrderIsPublishedConfirmedAndPaid() {
        KuaisuTaskActivity form = fromPublishTab(R.id.home_kuaisu, KuaisuTaskActivity.class);
        click(form, R.id.tv_biaoqian);
        // Position 1 of the label popup gives 做饭, as the confirm screen shows.
        pickFromPopup(1);
        type(form, R.id.tv_nianyue, DAY);
        type(form, R.id.tv_shifen, "08:00");
        // On this form the address row is tv_qidian, with request code 100.
        pickAddress(form, R.id.tv_qidian, 100, "阳光花园");
        type(form, R.id.et_renshu, "2");
        click(form, R.id.tv_shichang);
        pickFromPopup(2);
        type(form, R.id.et_anshi, "30");
        type(form, R.id.et_miaoshu, "做午饭");
        click(form, R.id.bt_tijiao);

        ConfirmKuaisuOrderActivity confirm = open(nextStarted(form));
        assertTrue(form.isFinishing());
        assertEquals("做饭", text(confirm, R.id.tv_zhonglei));
        assertEquals("阳光花园", text(confirm, R.id.tv_qidian));
        assertEquals("2人", text(confirm, R.id.tv_number));
        // The 180 shown is the amount the pay screen must also charge, with work_type 3.
        assertEquals("￥180", text(confirm, R.id.pro_order_shishou_price));
        Store.Task t = task();
        // The hourly task is stored at state 0 and reaches state 2 once paid.
        assertEquals(0, t.state);
        confirmAndPay(confirm, "3", "180");
        assertEquals(2, t.state);
    }

    @Test
    public void rewardWithCameraPictureNeedsTheDepositAgreementThenIsConfirmedAndPaid() throws Exception {
        GaoETaskActivity form = fromPublishTab(R.id.home_gaoe_shi, GaoETaskActivity.class);
        click(form, R.id.tv_biaoqian);
        // The confirm screen later shows the kind 事 and a 20% deposit for this amount of 1000, so
        // 1000 × 0.2 = 200 is what gets charged.
        pickFromPopup(2);
        type(form, R.id.tv_jine, "1000");
        click(form, R.id.tv_shichang);
        pickFromPopup(1);
        type(form, R.id.et_miaoshu, "走失的小狗");
        ((AdapterView<?>) form.findViewById(R.id.noScrollgridview)).performItemClick(null, 0, 0);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        popup().getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        // The camera is started for a result with code 1001 and an output URI; the test writes the
        // picture there itself and returns RESULT_OK with no data.
        ShadowActivity.IntentForResult camera = startedForResult(form, 1001);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(out);
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The agreement is refused first (taidu 1), which leaves the box unchecked and makes
        // submit fail with no task stored, then accepted (taidu 2), which ticks the box.
        for (String taidu : new String[]{"1", "2"}) {
            click(form, R.id.tv_yajinxieyi);
            // The agreement screen uses request code 201, and its result intent carries taidu back
            // to the form.
            ShadowActivity.IntentForResult asked = startedForResult(form, 201);
            AgreementRuleActivity rule = open(asked.intent);
            click(rule, taidu.equals("2") ? R.id.bt_agree : R.id.bt_disagree);
            assertEquals(taidu, shadowOf(rule).getResultIntent().getStringExtra("taidu"));
            shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(rule).getResultIntent());
            assertEquals(taidu.equals("2"), ((CheckBox) form.findViewById(R.id.cb_tiaoyue)).isChecked());
            if (taidu.equals("1")) {
                click(form, R.id.bt_tijiao);
                assertEquals("请同意押金协议", toast());
                assertTrue(server.store().tasks.isEmpty());
            }
        }
        click(form, R.id.bt_tijiao);

        ConfirmGaoeOrderActivity confirm = open(nextStarted(form));
        assertEquals("事", text(confirm, R.id.tv_zhonglei));
        assertEquals("20%", text(confirm, R.id.tv_yajin));
        Store.Task t = task();
        assertEquals("3", t.reward_type);
        assertEquals(1, t.pics.size());
        confirmAndPay(confirm, "6", "200");
        // The paid reward task is at state 3, with reward_type 3 and its one picture.
        assertEquals(3, t.state);
    }

    @Test
    public void cameraPictureIsKeptWhenTheFormIsRecreatedMeanwhile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Both picture forms are built straight from intents with style ren, without the publish
        // tab.
        for (Class<? extends Activity> type : Arrays.asList(JinengTaskActivity.class, GaoETaskActivity.class)) {
            ActivityController<? extends Activity> form = Robolectric.buildActivity(type, new Intent(app(), type).putExtra("style", "ren")).setup();
            settle();
            ((AdapterView<?>) form.get().findViewById(R.id.noScrollgridview)).performItemClick(null, 0, 0);
            popup().getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
            Uri out = startedForResult(form.get(), 1001).intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            picture(out);
            // Recreating between the camera start and its result gives a new form instance, which
            // must still know where the camera wrote.
            form.recreate(); // the system dropped the form while the camera was open
            settle();
            // The result reaches the recreated instance by request code 1001, and the picture it
            // adds must point at the file written, which is not empty.
            shadowOf(form.get()).callOnActivityResult(1001, Activity.RESULT_OK, null);
            assertTrue(new File(Bimp.tempSelectBitmap.get(0).getImagePath()).length() > 0);
        }
    }

    @Test
    public void rewardTypeTappedIsKeptThroughALayoutPassAndSent() {
        GaoETaskActivity form = fromPublishTab(R.id.home_gaoe_ren, GaoETaskActivity.class);
        AdapterView<?> kinds = (AdapterView<?>) form.findViewById(R.id.gridView);
        // Child 2 of the kinds grid is tapped, then a layout pass rebinds the grid; its radio
        // button must stay checked.
        kinds.getChildAt(2).performClick();
        kinds.requestLayout();
        settle();
        assertTrue(((RadioButton) kinds.getChildAt(2)).isChecked());
        type(form, R.id.open_store_contact_name, "寻猫");
        type(form, R.id.tv_jine, "100");
        type(form, R.id.et_miaoshu, "橘猫");
        ((CheckBox) form.findViewById(R.id.cb_tiaoyue)).setChecked(true);
        click(form, R.id.bt_tijiao);
        // That kind is shown as 物 on the confirm screen and sent as reward_type 1.
        assertEquals("物", text(open(nextStarted(form)), R.id.tv_zhonglei));
        assertEquals("1", task().reward_type);
    }

    @Test
    public void addressesAreAddedAndDeleted() {
        Intent intent = new Intent(app(), DizhiListActivity.class).putExtra("title", "任务起点");
        DizhiListActivity list = open(intent);
        click(list, R.id.bt_add);
        // Adding with an empty field only shows a toast.
        assertEquals("请输入地址", toast());
        for (String address : new String[]{"人民路1号", "南京路2号"}) {
            type(list, R.id.et_dizhi, address);
            click(list, R.id.bt_add);
        }
        assertEquals(2, rows(list).getChildCount());
        // Deleting row 0 left 人民路1号, so row 0 held the later 南京路2号: the list shows the newest
        // address first, and deleting also removes it from the server.
        rows(list).getChildAt(0).findViewById(R.id.tv_quxiao).performClick();
        settle();
        assertEquals(1, rows(list).getChildCount());
        assertEquals("人民路1号", server.store().addresses.get(0).address);
        assertEquals(1, server.store().addresses.size());
        rows(list).getChildAt(0).performClick();
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("人民路1号", picked.getStringExtra("selectAddress"));
        // The picked result carries the address with the coordinates stored in preferences before
        // each test.
        assertEquals("121.47", picked.getStringExtra("lng"));
        assertEquals("31.23", picked.getStringExtra("lat"));
    }

    @Test
    public void formsRefuseAnEmptyRequiredField() {
        // The ordinary form refuses with the toast of the first empty required field: the title
        // first, then, once title, day and time are typed, the start address.
        PuTongTaskActivity putong = open(new Intent(app(), PuTongTaskActivity.class).putExtra("type", "1"));
        click(putong, R.id.bt_tijiao);
        assertEquals("请选择任务主题", toast());
        type(putong, R.id.open_store_contact_name, "排队");
        type(putong, R.id.tv_nianyue, DAY);
        type(putong, R.id.tv_shifen, "09:00");
        click(putong, R.id.bt_tijiao);
        assertEquals("请选择任务起点", toast());

        JinengTaskActivity jineng = open(new Intent(app(), JinengTaskActivity.class));
        type(jineng, R.id.open_store_contact_name, "家教");
        type(jineng, R.id.tv_nianyue, DAY);
        type(jineng, R.id.tv_shifen, "09:00");
        pickAddress(jineng, R.id.rl_qidian, 100, "学校");
        click(jineng, R.id.bt_tijiao);
        // The skill form, with an address but no requirement, stops at the requirement.
        assertEquals("请输入您对技师的要求", toast());

        KuaisuTaskActivity kuaisu = open(new Intent(app(), KuaisuTaskActivity.class));
        type(kuaisu, R.id.tv_biaoqian, "保洁");
        type(kuaisu, R.id.tv_nianyue, DAY);
        type(kuaisu, R.id.tv_shifen, "09:00");
        click(kuaisu, R.id.bt_tijiao);
        // The hourly form stops at the missing place, and none of the refused submits stored a
        // task.
        assertEquals("请选择服务地点", toast());
        assertTrue(server.store().tasks.isEmpty());
    }
}
