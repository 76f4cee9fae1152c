/*
 * Smoke-tests every activity the app's manifest declares. It first drives the replacement server
 * through publishing, paying, taking, replying and complaining, so that real replies exist. It
 * turns those replies into the bean types the screens read, then opens each manifest activity with
 * the extras recorded for its simple name. The extras map is filled by screen() and emptied by the
 * manifest loop, so every screen() call must come before the loop; whatever is left afterwards
 * names no manifest activity.
 */
package com.selnolin.jianshang;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;

import com.google.gson.Gson;
import com.selnolin.jianshang.ui.MainActivity;
import com.selnolin.jianshang.ui.bean.DiTuBean;
import com.selnolin.jianshang.ui.bean.FoundBean;
import com.selnolin.jianshang.ui.bean.MyOrderBean;
import com.selnolin.jianshang.ui.bean.OrderBean;
import com.selnolin.jianshang.ui.bean.OrderDetailBean;
import com.selnolin.jianshang.ui.bean.PeoPleListBean;
import com.selnolin.jianshang.ui.bean.PingjiaListBean;
import com.selnolin.jianshang.ui.bean.PuTongBean;
import com.selnolin.jianshang.ui.bean.SearchHotBean;
import com.selnolin.jianshang.ui.bean.UseredCouponsListBean;
import com.selnolin.jianshang.ui.bean.YuOrderBean;
import com.selnolin.jianshang.xiangce.util.Bimp;
import com.selnolin.jianshang.xiangce.util.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Every activity of the manifest opens in the host with the extras its callers pass, and shows. */
public class EveryScreenTest extends AppTest {

    /**
     * Keyed by an activity's simple class name; each value is a flat array alternating extra name
     * and value, so {"type", "1"} gives one String extra. Entries are removed as their activity is
     * opened, which is how the last assertion finds names that matched nothing.
     */
    private final Map<String, Object[]> extras = new HashMap<>();

    /**
     * Wraps the inherited call and fails unless the reply's "code" is the string "1". The failure
     * message carries the path and the whole reply, so a refused setup step shows the server's
     * answer.
     */
    private JSONObject ok(String path, String... kv) {
        JSONObject reply = call(path, kv);
        assertTrue(path + " " + reply, "1".equals(reply.optString("code")));
        return reply;
    }

    /**
     * Converts an org.json value into a Gson bean by re-serialising it with toString, so the bean
     * reads exactly the server's field names. The value may be a JSONObject or an element taken
     * from a JSONArray.
     */
    private static <T> T bean(Object json, Class<T> type) {
        return new Gson().fromJson(json.toString(), type);
    }

    /**
     * Registers the extras for one screen; a second call with the same name replaces the first,
     * since HashMap.put overwrites.
     */
    private void screen(String name, Object... keysAndValues) {
        extras.put(name, keysAndValues);
    }

    @Test
    public void everyScreenOpens() throws Exception {
        // p publishes and t takes; both uids are read as strings from the login replies and reused
        // as request parameters below.
        String p = loginAs("13800000001").getString("uid");
        String t = newUser("13800000002").getString("uid");
        // A two-person task; its id comes from the reply's data object and feeds many of the
        // screens registered below.
        String many = ok("/index/manyPub", "uid", p, "title", "发传单", "price", "30", "person_num", "2", "pay_to_type", "1",
                "work_starttime", "2030-01-01 09:00", "work_start_addr", "人民广场", "lng", "121.47", "lat", "31.23").getJSONObject("data").getString("id");
        // The pay notification is posted for each order right after it is published, before t
        // searches for work and takes it.
        ok("/api/pay/notify", "uid", p, "orderid", many, "pay_type", "1");
        String reward = ok("/index/rewardPub", "uid", p, "title", "寻猫", "price", "100", "deposit_rate", "0.2", "reward_type", "2",
                "work_start_addr", "人民广场").getJSONObject("data").getString("id");
        ok("/api/pay/notify", "uid", p, "orderid", reward, "pay_type", "1");
        // The find list is read before t takes anything, and only its first element is used, for
        // FoundGaoEDetailActivity1.
        JSONArray found = ok("/api/find/findlist", "uid", t, "lng", "121.47", "lat", "31.23", "index", "1").getJSONArray("data");
        ok("/api/find/order", "uid", t, "orderid", many);
        ok("/api/find/order", "uid", t, "orderid", reward);
        // The type 4 reply on the reward task and the complaint on the many task give the evidence
        // and complaint lookups below at least one row each.
        ok("/api/task/huifu", "uid", t, "orderid", reward, "type", "4", "content", "猫在楼下");
        ok("/api/complain/add", "uid", p, "orderid", many, "target_uid", t, "content", "迟到");

        // Each lookup takes element 0 of a list, so the setup above must have produced at least
        // one row; otherwise JSONArray.get throws before any screen opens.
        OrderBean.DataBean order = bean(ok("/api/require/orderList", "uid", p, "status", "3").getJSONArray("data").get(0), OrderBean.DataBean.class);
        MyOrderBean.DataBean taken = bean(ok("/api/task/orderList", "uid", t, "status", "3").getJSONArray("data").get(0), MyOrderBean.DataBean.class);
        OrderDetailBean.DataBean detail = bean(ok("/api/require/requireOrderDetail", "uid", p, "orderid", reward).get("data"), OrderDetailBean.DataBean.class);
        ArrayList<PeoPleListBean.DataBean> takers = new ArrayList<>();
        takers.add(bean(ok("/api/require/singleList", "uid", p, "orderid", many, "all", "1").getJSONArray("data").get(0), PeoPleListBean.DataBean.class));
        PuTongBean.DataBean task = bean(ok("/index/serviceDetail", "id", many).get("data"), PuTongBean.DataBean.class);
        PingjiaListBean.DataBean evidence = bean(ok("/api/require/evidenceList", "orderid", reward, "status", "1").getJSONArray("data").get(0), PingjiaListBean.DataBean.class);
        SearchHotBean.DataBean worker = bean(ok("/index/hourWorkerList", "uid", p, "index", "1").getJSONArray("data").get(0), SearchHotBean.DataBean.class);
        // The booking needs a worker id from the hour-worker list, so it runs after that lookup,
        // and the id is sent as a string.
        YuOrderBean.DataBean booking = bean(ok("/api/publish/book", "uid", p, "worker_id", String.valueOf(worker.getId()), "day", "1", "timenos", "3",
                "work_start_addr", "人民广场").get("data"), YuOrderBean.DataBean.class);
        DiTuBean.Servicelist near = bean(ok("/api/find/nearby", "uid", t, "lng", "121.47", "lat", "31.23").getJSONArray("servicelist").get(0), DiTuBean.Servicelist.class);
        UseredCouponsListBean.DataBean complaint = bean(ok("/api/complain/list", "uid", p, "index", "1").getJSONArray("data").get(0), UseredCouponsListBean.DataBean.class);
        // One picture URL under the server's upload path feeds both ShowOriginPicActivity's list
        // and its imageUrl extra.
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add(server.baseUrl() + "/upload/none.png");
        ImageItem picture = new ImageItem();
        picture.setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Bimp.tempSelectBitmap is a static list shared by every screen opened here. Clearing it
        // and adding one 8×8 ARGB bitmap fixes what the picture screens find, whatever earlier
        // code left in it.
        Bimp.tempSelectBitmap.clear();
        Bimp.tempSelectBitmap.add(picture);

        screen("AboutUsActivity", "name", "用户协议", "type", "1");
        screen("AgreementRuleActivity", "type", "7", "title", "押金协议");
        for (String confirm : new String[]{"ConfirmOrderActivity", "ConfirmMoreOrderActivity", "ConfirmJinengOrderActivity",
                "ConfirmKuaisuOrderActivity", "ConfirmGaoeOrderActivity"}) {
            // The five confirm screens get the same extras: the many task's detail bean under
            // "data" and "from" set to "0".
            screen(confirm, "from", "0", "data", task);
        }
        screen("DizhiListActivity", "title", "任务起点");
        screen("EvaluateActivity", "data", order, "laizi", "1");
        screen("EvaluateDuoActivity", "data", order, "laizi", "1");
        screen("FindPasswordActivity", "name", "忘记密码");
        screen("FoundGaoEDetailActivity", "data", reward);
        screen("FoundGaoEDetailActivity1", "data", bean(found.get(0), FoundBean.DataBean.class));
        screen("FoundOrderDetailActivity", "data", many);
        screen("FoundOrderDetailActivity1", "data", near);
        screen("GaoETaskActivity", "style", "ren");
        screen("JieDanPeopleActivity", "date", takers.get(0));
        screen("JieShiPeopleActivity", "date", takers.get(0), "lanmu", "1");
        screen("JiLuActivity", "type", "1");
        // Integer values such as this 4 become int extras in the loop below, so the screen has to
        // read them with getIntExtra.
        screen("LoginActivity", "TAG", 4);
        for (String mine : new String[]{"MyOrderDaiQueRenActivity", "MyOrderGaoeActivity", "MyOrderXiaoshiActivity"}) {
            screen(mine, "data", taken, "lanmu", "1", "quxiao", "0");
        }
        for (String published : new String[]{"OrderDaiQueRenActivity", "OrderGaoeActivity", "OrderXiaoshiActivity"}) {
            screen(published, "data", order, "laizi", "1", "lanmu", "1", "quxiao", "0");
        }
        screen("OrderGaoePayActivity", "data", evidence);
        screen("OrderPayActivity", "price", "60", "orderid", many, "pay_to_type", "1", "laizi", "1", "work_type", "2");
        screen("PuTongTaskActivity", "type", "1");
        screen("RenZhengAcitvity", "type", "1");
        screen("ShowOriginPicActivity", "infoList", pictures, "extra.imageUrl", pictures.get(0));
        screen("SuoshugongsiActivity", "gongsi", 0);
        screen("TiXianActivity", "jine", "100", "TEL", "13800000001");
        screen("TouSuActivity", "orderid", many, "laizi", "2", "data", takers);
        screen("TouSuDanActivity", "orderid", many, "laizi", "2", "data", detail);
        screen("TouSuDetailActivity", "data", complaint);
        screen("WeiZhiActivity", "data", many);
        screen("WentiActivity", "orderid", reward);
        screen("YuOrderActivity", "data", booking);
        screen("YuyueActivity", "data", String.valueOf(worker.getId()));
        screen("YuyueDetailActivity", "data", worker);
        screen("ZhengJuListActivity", "orderid", reward);
        screen("GalleryActivity", "position", "1", "ID", 0);

        // Walks the activities the manifest declares rather than the screen() list, so an activity
        // with no registered extras is still opened, just without extras.
        PackageManager pm = app().getPackageManager();
        for (ActivityInfo info : pm.getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // MainActivity is skipped and has no entry in extras, so skipping it does not trip the
            // final check.
            if (info.name.equals(MainActivity.class.getName())) {
                continue;
            }
            Intent intent = new Intent().setClassName(app(), info.name);
            // The key is the text after the last dot, so
            // com.selnolin.jianshang.ui.activity.LoginActivity gives LoginActivity. Two activities
            // with the same simple name in different packages would share one entry, and the first
            // one reached removes it.
            Object[] kv = extras.remove(info.name.substring(info.name.lastIndexOf('.') + 1));
            // A null kv, where no screen() call was made, leaves the intent without extras. Values
            // are dispatched by runtime type: Integer to an int extra, String to a String extra,
            // and anything else is cast to Serializable, which throws ClassCastException for a
            // value that is none of these.
            for (int i = 0; kv != null && i < kv.length; i += 2) {
                if (kv[i + 1] instanceof Integer) {
                    intent.putExtra((String) kv[i], (int) (Integer) kv[i + 1]);
                } else if (kv[i + 1] instanceof String) {
                    intent.putExtra((String) kv[i], (String) kv[i + 1]);
                } else {
                    intent.putExtra((String) kv[i], (Serializable) kv[i + 1]);
                }
            }
            Activity activity = open(intent);
            // android.R.id.content is the frame that holds the activity's layout; the two
            // assertions require it to exist and to sit in a shown hierarchy once open returns.
            View content = activity.findViewById(android.R.id.content);
            assertNotNull(info.name, content);
            assertTrue(info.name, content.isShown());
        }
        // Any name still here was registered with screen() but matched no manifest activity, such
        // as a misspelt or removed screen.
        assertTrue("screens not in the manifest: " + extras.keySet(), extras.isEmpty());
    }
}
