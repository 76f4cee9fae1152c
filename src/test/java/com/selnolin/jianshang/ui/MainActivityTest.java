/*
 * Checks MainActivity's bottom tab bar: which fragment is visible, which drawable each tab icon
 * was loaded from, and each label's colour. It covers the start state, every tab click, a recreate
 * from saved state, and the order tab's login gate. The prefs tuisong, User_id and isLogin are
 * written before or between steps to pick the path under test. In the icons, the selected state
 * usually carries a "2" (fabu2_2x, faxian2_2x, wode2_2x, dingdan2_2x). The third tab is the
 * reverse: it is selected as shouye_2x and unselected as shouye2_2x.
 */
package com.selnolin.jianshang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jianshang.user.R;
import cn.jpush.android.api.JPushInterface;

import com.selnolin.jianshang.AppTest;
import com.selnolin.jianshang.ui.activity.LoginActivity;
import com.selnolin.jianshang.ui.fragment.FoundFragment;
import com.selnolin.jianshang.ui.fragment.HomeFragment;
import com.selnolin.jianshang.ui.fragment.MapFragment;
import com.selnolin.jianshang.ui.fragment.OrderFragment;
import com.selnolin.jianshang.ui.fragment.PersonalFragment;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

    private static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        // Fails with "one tab at a time" when two fragments are visible at once, rather than
        // letting the instanceof check pass on the first one. Returns null when none is visible.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("one tab at a time", visible);
                visible = fragment;
            }
        }
        return visible;
    }

    private static int icon(MainActivity activity, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so it can be
        // compared with R.drawable constants. A view that is not an ImageView fails the cast.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int color(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void startsOnTabThreeAndAsksForLogin() {
        // tuisong is set before start, so the red dot is visible from the first frame.
        PreferencesUtils.putString(app(), "tuisong", "1");
        MainActivity activity = startApp();

        assertTrue(shown(activity) instanceof MapFragment);
        assertEquals(R.drawable.shouye_2x, icon(activity, R.id.home_fragment_iv_3));
        assertEquals(R.drawable.fabu_2x, icon(activity, R.id.home_fragment_iv_1));
        assertEquals(activity.getResources().getColor(R.color.First), color(activity, R.id.home_fragment_tv_1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.red_point).getVisibility());
        assertEquals(View.GONE, activity.appToolbar.getVisibility());
        // The alias is "apkpro_" plus the User_id; with no User_id it becomes "apkpro_null", and
        // with User_id 7 it is "apkpro_7".
        assertEquals("apkpro_null", JPushInterface.getAlias());
        // no User_id: the login screen is opened
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void eachTabShowsItsFragmentAndMarksItsButton() {
        PreferencesUtils.putString(app(), "User_id", "7");
        MainActivity activity = startApp();
        assertEquals("apkpro_7", JPushInterface.getAlias());
        // With no tuisong written, the dot stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.red_point).getVisibility());
        // theme marks a selected label and First an unselected one.
        int theme = activity.getResources().getColor(R.color.theme);
        int first = activity.getResources().getColor(R.color.First);

        click(activity, R.id.home_fragment_ll_1);
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals(R.drawable.fabu2_2x, icon(activity, R.id.home_fragment_iv_1));
        // Selecting tab 1 switches tab 3 to its unselected icon, shouye2_2x.
        assertEquals(R.drawable.shouye2_2x, icon(activity, R.id.home_fragment_iv_3));
        assertEquals(theme, color(activity, R.id.home_fragment_tv_1));

        click(activity, R.id.home_fragment_ll_2);
        assertTrue(shown(activity) instanceof FoundFragment);
        assertEquals(R.drawable.faxian2_2x, icon(activity, R.id.home_fragment_iv_2));
        assertEquals(R.drawable.fabu_2x, icon(activity, R.id.home_fragment_iv_1));
        assertEquals(theme, color(activity, R.id.home_fragment_tv_2));
        // Only the tab that was just left is checked for reverting to First.
        assertEquals(first, color(activity, R.id.home_fragment_tv_1));

        click(activity, R.id.home_fragment_ll_5);
        assertTrue(shown(activity) instanceof PersonalFragment);
        assertEquals(R.drawable.wode2_2x, icon(activity, R.id.home_fragment_iv_5));
        assertEquals(theme, color(activity, R.id.home_fragment_tv_5));

        click(activity, R.id.home_fragment_ll_3);
        assertTrue(shown(activity) instanceof MapFragment);
        assertEquals(R.drawable.shouye_2x, icon(activity, R.id.home_fragment_iv_3));
        assertEquals(first, color(activity, R.id.home_fragment_tv_5));
    }

    @Test
    public void aScreenRestoredFromSavedStateStillShowsOneTabAtATime() {
        PreferencesUtils.putString(app(), "User_id", "7");
        // setup runs the activity through create, start and resume; recreate then destroys it and
        // rebuilds it from the saved state.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.home_fragment_ll_2);
        main.recreate();
        settle();
        // The map tab shows again after recreate even though tab 2 was selected, so the chosen tab
        // is not restored.
        assertTrue(shown(main.get()) instanceof MapFragment);
        click(main.get(), R.id.home_fragment_ll_5);
        assertTrue(shown(main.get()) instanceof PersonalFragment);
        // Map and Found, kept over the recreate, plus the newly shown Personal make 3; a second
        // copy of any of them would raise the count.
        assertEquals(3, main.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void orderTabNeedsLogin() {
        PreferencesUtils.putString(app(), "User_id", "7");
        MainActivity activity = startApp();

        // User_id alone does not unlock the order tab: without isLogin 1, the tab starts
        // LoginActivity with TAG 4. It also leaves the map tab selected and tab 4 on dingdan_12x.
        click(activity, R.id.home_fragment_ll_4);
        Intent login = nextStarted(activity);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(4, login.getIntExtra("TAG", 0));
        assertTrue(shown(activity) instanceof MapFragment);
        assertEquals(R.drawable.shouye_2x, icon(activity, R.id.home_fragment_iv_3));
        assertEquals(R.drawable.dingdan_12x, icon(activity, R.id.home_fragment_iv_4));

        // Once isLogin is 1, the same click shows OrderFragment, so the gate is judged by isLogin.
        PreferencesUtils.putInt(app(), "isLogin", 1);
        click(activity, R.id.home_fragment_ll_4);
        assertTrue(shown(activity) instanceof OrderFragment);
        assertEquals(R.drawable.dingdan2_2x, icon(activity, R.id.home_fragment_iv_4));
    }
}
