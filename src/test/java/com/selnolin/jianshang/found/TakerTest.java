/*
 * Sets up users and tasks for the found tests, all through calls to the test server. user
 * registers and logs in, signIn copies that login into the preferences the app reads, and publish
 * posts a task and immediately pays for it. user must run before signIn, because signIn takes
 * user's login data, and publish needs that same data for its uid.
 */
package com.selnolin.jianshang.found;

import static org.junit.Assert.assertEquals;


import com.selnolin.jianshang.AppTest;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;

import org.json.JSONObject;

/** Users, tasks and sign-in for the taker's tests, made through the replacement server's own paths. */
abstract class TakerTest extends AppTest {

    /** Logs in (registering first, with an SMS code, when a nick name is given); returns the login data. */
    JSONObject user(String mobile, String nick) {
        // A null nick skips both the SMS code and registration. Either way, every account uses the
        // password 123456, and the code from the SMS call is passed straight into register, which
        // must answer code 1.
        if (nick != null) {
            String code = call("/api/send/getSendSM", "mobile", mobile, "type", "1").optJSONObject("data").optString("result");
            assertEquals("1", call("/api/public/register", "mobile", mobile, "pwd", "123456", "nick_name", nick, "code", code).optString("code"));
        }
        return call("/api/public/login", "mobile", mobile, "pwd", "123456").optJSONObject("data");
    }

    /** Writes what LoginActivity and the location keep, so the app runs as this user. */
    static void signIn(JSONObject login) {
        PreferencesUtils.putString(app(), "User_id", login.optString("uid"));
        PreferencesUtils.putString(app(), "key", login.optString("key"));
        PreferencesUtils.putString(app(), "User_nick", login.optString("nick_name"));
        PreferencesUtils.putString(app(), "photo", login.optString("photo"));
        // The location is fixed, close to the lng and lat that publish gives every task.
        PreferencesUtils.putString(app(), "lng", "116.40");
        PreferencesUtils.putString(app(), "lat", "39.90");
        PreferencesUtils.putInt(app(), "isLogin", 1);
    }

    /** Publishes through /index/<path> as this user and pays it; returns the task id. */
    String publish(JSONObject by, String path, String... fields) {
        // The ten base fields fill the front of the array and the caller's key-value pairs come
        // after them, so callers can add fields but the base ones are always sent first.
        String[] all = new String[fields.length + 10];
        String[] base = {"uid", by.optString("uid"), "content", "说明", "work_start_addr", "北京", "lng", "116.41", "lat", "39.91"};
        System.arraycopy(base, 0, all, 0, 10);
        System.arraycopy(fields, 0, all, 10, fields.length);
        String id = call("/index/" + path, all).optJSONObject("data").optString("id");
        // Every task is paid right after publishing, using the id from the publish response.
        call("/api/pay/notify", "uid", by.optString("uid"), "orderid", id, "pay_type", "1");
        return id;
    }
}
