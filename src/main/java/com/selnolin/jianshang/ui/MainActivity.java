/*
 * Runs the app's five-tab main screen. onCreate binds the views, takes back any tab fragments the
 * FragmentManager kept under tags "1" to "5", opens tab 3, registers the push alias and checks for
 * updates. setTabSelection resets every tab's icon and colour, hides each fragment created so far,
 * and then shows the chosen one in a single transaction, creating and adding it the first time. A
 * red badge follows the "tuisong" preference and is rechecked on create, resume and restart. The
 * static mainActivity reference lets restartWithPush replace the running screen with one carrying
 * push data, which onCreate turns into a dialog whose answer tuisong posts to the server.
 */
package com.selnolin.jianshang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianshang.user.R;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.selnolin.jianshang.DESUtils.JiaMiUtils;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.activity.LoginActivity;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.bean.TuiSongBean;
import com.selnolin.jianshang.ui.dialog.TuisongXiaoshiDanDialog;
import com.selnolin.jianshang.ui.fragment.FoundFragment;
import com.selnolin.jianshang.ui.fragment.HomeFragment;
import com.selnolin.jianshang.ui.fragment.MapFragment;
import com.selnolin.jianshang.ui.fragment.OrderFragment;
import com.selnolin.jianshang.ui.fragment.PersonalFragment;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.utils.UpdateManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_main_fragment)
    FrameLayout mContainer;
    /**
     * Taken in onCreate; every later transaction comes from it.
     */
    private FragmentManager manager;
    /**
     * Replaced on each tab switch and committed at the end of setTabSelection.
     */
    private FragmentTransaction transaction;
    private HomeFragment homeFragment;
    /**
     * The field has the same name as its class; in "new FoundFragment()" Java still resolves the
     * name as the type.
     */
    private FoundFragment FoundFragment;
    private MapFragment mapFragment;
    private PersonalFragment personalFragment;
    private OrderFragment orderFragment;
    private ArrayList<BaseFragment> fragments;
    private Fragment tempFragment;
    private Context context;
    /**
     * The user id seen at creation time; onResume compares the stored id against it to decide
     * whether the push alias must be registered again.
     */
    private String uid;

    @BindView(R.id.home_fragment_iv_1)
    ImageView homeFragmentIv1;
    @BindView(R.id.home_fragment_tv_1)
    TextView homeFragmentTv1;
    @BindView(R.id.home_fragment_ll_1)
    LinearLayout homeFragmentLl1;
    @BindView(R.id.home_fragment_iv_2)
    ImageView homeFragmentIv2;
    @BindView(R.id.home_fragment_tv_2)
    TextView homeFragmentTv2;
    @BindView(R.id.home_fragment_ll_2)
    LinearLayout homeFragmentLl2;
    @BindView(R.id.home_fragment_iv_3)
    ImageView homeFragmentIv3;
    @BindView(R.id.home_fragment_ll_3)
    LinearLayout homeFragmentLl3;
    @BindView(R.id.home_fragment_iv_4)
    ImageView homeFragmentIv4;
    @BindView(R.id.home_fragment_tv_4)
    TextView homeFragmentTv4;
    @BindView(R.id.home_fragment_ll_4)
    LinearLayout homeFragmentLl4;
    @BindView(R.id.home_fragment_iv_5)
    ImageView homeFragmentIv5;
    @BindView(R.id.home_fragment_tv_5)
    TextView homeFragmentTv5;
    @BindView(R.id.home_fragment_ll_5)
    RelativeLayout homeFragmentLl5;
    @BindView(R.id.red_point)
    TextView red_point;

    private int position = 0;
    /**
     * Filled only in onCreate from the "data1" extra; tuisong reads it, so tuisong works only
     * after that extra was present.
     */
    private TuiSongBean tuiSongBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        appToolbar.setVisibility(View.GONE);
        context = this;
        // This static reference lets restartWithPush finish the current instance before
        // opening a new one.
        mainActivity = this;

        PreferencesUtils.putInt(context, "isFirst", 1);
        uid = PreferencesUtils.getString(this, "User_id");

        // 收消息
        if (red_point != null) {
            // getString is called twice: once to rule out null before equals, and once for the
            // comparison. Any value other than "1", null included, hides the badge.
            if (PreferencesUtils.getString(context, "tuisong") != null
                    && PreferencesUtils.getString(context, "tuisong").equals("1"))
                red_point.setVisibility(View.VISIBLE);
            else
                red_point.setVisibility(View.GONE);
        }

        manager = getSupportFragmentManager();
        // Restored from saved state, the manager already holds the tab fragments; they are taken
        // back by their tab's tag, so they are hidden and shown instead of added a second time.
        homeFragment = (HomeFragment) manager.findFragmentByTag("1");
        FoundFragment = (FoundFragment) manager.findFragmentByTag("2");
        mapFragment = (MapFragment) manager.findFragmentByTag("3");
        orderFragment = (OrderFragment) manager.findFragmentByTag("4");
        personalFragment = (PersonalFragment) manager.findFragmentByTag("5");
        // Tab 3 is the starting tab and is never redirected to login, so the first screen always
        // opens.
        setTabSelection(3);
        loginJPush();
        gengxin();

        // This block runs only when the activity was started through restartWithPush with
        // a "data1" extra. Confirming sends type "2". Declining sends type "1" only when the order
        // type is "2", so declining any other order type sends nothing.
        if (getIntent().getSerializableExtra("data1") != null) {
            tuiSongBean = (TuiSongBean) getIntent().getSerializableExtra("data1");

            TuisongXiaoshiDanDialog tuisongXiaoshiDanDialog = new TuisongXiaoshiDanDialog(this, "取消接单", tuiSongBean.getReal_name(), new TuisongXiaoshiDanDialog.CallBack() {
                @Override
                public void OK() {
                    tuisong("2");
                }

                @Override
                public void NO() {
                    if (tuiSongBean.getOrder_type().equals("2"))
                        tuisong("1");
                }
            });
            tuisongXiaoshiDanDialog.show();
        }
    }

    private void gengxin() {
        new UpdateManager(this, true).checkUpdate("1");
    }

    /**
     * Posts the user's answer to a pushed order. It sends the order id, the user id, the order
     * type, the chosen type, and a token derived from the current second and the stored "key"
     * preference.
     */
    private void tuisong(String type) {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/require/comfirmMsg", Const.POST);
        mRequest.add("orderid", tuiSongBean.getOrderid());
        mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
        mRequest.add("order_type", tuiSongBean.getOrder_type());
        mRequest.add("type", type);
        Date date = new Date();
        // The server takes the timestamp in whole seconds, so the millisecond time is cut down by
        // integer division; for example 12,345 ms becomes 12. The token and the "timestamp" field
        // must be built from this same value or they will not match.
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", PreferencesUtils.getString(context, "key"));
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        // doWork shows the server message only when the code is "1". onFinally runs the base
        // handling and then shows the raw response's "msg" field.
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        toast(data.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                toast(obj.optString("msg"));
            }
        }, true);
    }


    /**
     * Registers the alias "apkpro_" followed by the stored user id. With no stored id, Java string
     * concatenation gives "apkpro_null". The callback only logs the result code, so a failed
     * registration is not retried here.
     */
    private void loginJPush() {
        JPushInterface.setAlias(this, "apkpro_" + PreferencesUtils.getString(context, "User_id"), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.e("极光推送别名设置结果", "gotResult: -------->" + "i: " + i + " s: " + s);
            }
        });
    }

    /**
     * Set in onCreate and cleared in onDestroy only if it still refers to the same instance.
     */
    public static MainActivity mainActivity;
    public static boolean isForeground = false;

    /**
     * 关闭已有主界面，带推送数据重新打开
     *
     * @param context
     * @param push
     */
    public static void restartWithPush(Context context, TuiSongBean push) {
        // The old screen is finished first so that only the relaunched instance stays.
        if (mainActivity != null) {
            mainActivity.finish();
        }
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is required because the caller's context may not be an activity, and starting
        // an activity from a non-activity context needs this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read back with getSerializableExtra under the same key in onCreate, which triggers the
        // confirmation dialog.
        intent.putExtra("data1", push);
        context.startActivity(intent);
    }


    /**
     * Maps each tab container to its index 1 to 5; setTabSelection decides whether that tab may
     * open.
     */
    @OnClick({R.id.home_fragment_ll_1, R.id.home_fragment_ll_2, R.id.home_fragment_ll_3, R.id.home_fragment_ll_4, R.id.home_fragment_ll_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_fragment_ll_1:
                setTabSelection(1);
                break;
            case R.id.home_fragment_ll_2:
                setTabSelection(2);
                break;
            case R.id.home_fragment_ll_3:
                setTabSelection(3);
                break;
            case R.id.home_fragment_ll_4:
                setTabSelection(4);
                break;
            case R.id.home_fragment_ll_5:
                setTabSelection(5);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back sends the whole task to the background instead of finishing, so this screen and its
        // fragments stay alive; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            moveTaskToBack(false);
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();

        // A changed stored id means another user logged in since creation, so the alias is
        // registered again.
        String now_userid = PreferencesUtils.getString(this, "User_id");
        if (now_userid != null) {
            if (!now_userid.equals(uid)) {
                loginJPush();
            }
        } else {
            // With no stored user id, each resume opens the login screen.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        //收消息
        if (red_point != null) {
            if (PreferencesUtils.getString(context, "tuisong") != null
                    && PreferencesUtils.getString(context, "tuisong").equals("1"))
                red_point.setVisibility(View.VISIBLE);
            else
                red_point.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have taken the static reference.
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        //收消息
        if (red_point != null) {
            if (PreferencesUtils.getString(context, "tuisong") != null
                    && PreferencesUtils.getString(context, "tuisong").equals("1"))
                red_point.setVisibility(View.VISIBLE);
            else
                red_point.setVisibility(View.GONE);
        }
    }

    public void setTabSelection(int index) {
        // Without isLogin == 1 tab 4 opens the login screen and nothing else changes: the tab
        // shown before stays on screen and marked. TAG 4 is passed so LoginActivity knows which
        // tab asked for the login.
        if (index == 4 && PreferencesUtils.getInt(context, "isLogin", 0) != 1) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("TAG", 4);
            startActivity(intent);
            return;
        }
        // Every icon and label is put back to its unselected look first; the chosen case below
        // then marks only its own tab.
        resetBtn();
        transaction = manager.beginTransaction();
        // Hiding every existing fragment and then showing one in the same transaction leaves
        // exactly one tab visible, because the operations run in order.
        hideFragments(transaction);

        switch (index) {
            case 1:
                Const.Index = 1;
                homeFragmentIv1.setImageResource(R.drawable.fabu2_2x);
                homeFragmentTv1.setTextColor(getResources().getColor(R.color.theme));
                if (null == homeFragment) {
                    homeFragment = new HomeFragment();
                    // The tag matches the one findFragmentByTag looks up in onCreate, so a
                    // restored activity reuses this fragment instead of stacking a duplicate.
                    transaction.add(R.id.fl_main_fragment, homeFragment, "1");
                }
                transaction.show(homeFragment);
                break;
            case 2:
                Const.Index = 2;
                homeFragmentTv2.setTextColor(getResources().getColor(R.color.theme));
                homeFragmentIv2.setImageResource(R.drawable.faxian2_2x);
                if (null == FoundFragment) {
                    FoundFragment = new FoundFragment();
                    transaction.add(R.id.fl_main_fragment, FoundFragment, "2");
                }
                transaction.show(FoundFragment);
                break;
            case 3:
                Const.Index = 3;
                // Tab 3 has only an icon and no label, so no text colour changes here.
                homeFragmentIv3.setImageResource(R.drawable.shouye_2x);
                if (null == mapFragment) {
                    mapFragment = new MapFragment();
                    transaction.add(R.id.fl_main_fragment, mapFragment, "3");
                }
                transaction.show(mapFragment);
                break;
            case 4:
                Const.Index = 4;
                homeFragmentIv4.setImageResource(R.drawable.dingdan2_2x);
                homeFragmentTv4.setTextColor(getResources().getColor(R.color.theme));
                if (null == orderFragment) {
                    orderFragment = new OrderFragment();
                    transaction.add(R.id.fl_main_fragment, orderFragment, "4");
                }

                transaction.show(orderFragment);
                break;
            case 5:
                homeFragmentIv5.setImageResource(R.drawable.wode2_2x);
                homeFragmentTv5.setTextColor(getResources().getColor(R.color.theme));
                if (null == personalFragment) {
                    personalFragment = new PersonalFragment();
                    transaction.add(R.id.fl_main_fragment, personalFragment, "5");
                }
                transaction.show(personalFragment);
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved.
        // The switch is then lost if the activity is later restored from that state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Four labels are reset because tab 3 has no text view.
     */
    private void resetBtn() {
        homeFragmentIv1.setImageResource(R.drawable.fabu_2x);
        homeFragmentIv2.setImageResource(R.drawable.faxian_2x);
        homeFragmentIv3.setImageResource(R.drawable.shouye2_2x);
        homeFragmentIv4.setImageResource(R.drawable.dingdan_12x);
        homeFragmentIv5.setImageResource(R.drawable.wode_2x);
        homeFragmentTv1.setTextColor(getResources().getColor(R.color.First));
        homeFragmentTv2.setTextColor(getResources().getColor(R.color.First));
        homeFragmentTv4.setTextColor(getResources().getColor(R.color.First));
        homeFragmentTv5.setTextColor(getResources().getColor(R.color.First));
    }

    /**
     * Only fragments already created are hidden; a null entry has never been added, so there is
     * nothing to hide.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (null != homeFragment) {
            transaction.hide(homeFragment);
        }
        if (null != FoundFragment) {
            transaction.hide(FoundFragment);
        }
        if (null != mapFragment) {
            transaction.hide(mapFragment);
        }
        if (null != personalFragment) {
            transaction.hide(personalFragment);
        }
        if (null != orderFragment) {
            transaction.hide(orderFragment);
        }
    }
}
