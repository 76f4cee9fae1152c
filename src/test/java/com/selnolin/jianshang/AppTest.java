package com.selnolin.jianshang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.ui.MainActivity;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.rest.RequestQueue;

import jianshang.server.ReplacementServer;

import pay.PaymentProvider;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Base of the app's tests: a fresh replacement server per test, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ReplacementServer server;

    @Before
    public void startServer() {
        PaymentProvider.setAnswerForTests(false);
        server = ReplacementServer.start(0);
        HttpIP.setServer(server.baseUrl());
    }

    @After
    public void stopServer() {
        settle();
        server.stop();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static String pref(String key) {
        return PreferencesUtils.getString(app(), key);
    }

    /** Posts form fields (key, value, …) to a server path, as another device would. */
    protected JSONObject call(String path, String... keysAndValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            try (InputStream in = connection.getInputStream(); Scanner all = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return new JSONObject(all.next());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A user with this mobile (password 123456), made on the server; returns its login reply's data. */
    protected JSONObject newUser(String mobile) {
        server.store().newUser(mobile, "123456", "user" + mobile.substring(7));
        return call("/api/public/login", "mobile", mobile, "pwd", "123456").optJSONObject("data");
    }

    /** Makes a user and stores its login in the preferences, as logging in does. */
    protected JSONObject loginAs(String mobile) {
        JSONObject user = newUser(mobile);
        PreferencesUtils.putString(app(), "User_id", user.optString("uid"));
        PreferencesUtils.putString(app(), "key", user.optString("key"));
        PreferencesUtils.putString(app(), "phone", mobile);
        PreferencesUtils.putString(app(), "User_nick", user.optString("nick_name"));
        PreferencesUtils.putString(app(), "photo", user.optString("photo"));
        PreferencesUtils.putInt(app(), "isLogin", 1);
        return user;
    }

    /** Runs the main thread until every request has been answered and handled. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (RequestQueue.IN_FLIGHT.get() == 0) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("requests still unanswered");
    }

    /** Writes a picture where the camera was told to (the provider's mapping outlives a test). */
    protected static void picture(Uri camera) throws Exception {
        try (OutputStream out = app().getContentResolver().openOutputStream(camera)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Starts the app as Android does: its launcher activity, from the package manager. */
    protected static MainActivity startApp() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        settle();
        return activity;
    }

    /** Starts a screen with the intent that another screen started it with. */
    protected static <T extends Activity> T open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Row position of a list, laid out as on a screen; null when there is none. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        settle();
    }
}
