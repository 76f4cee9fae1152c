/*
 * A screen for composing and submitting a task; the "type" extra in the launching intent selects
 * one of two variants: "1" with a start point and an end point, or "2" with a single location, a
 * head count and a collection choice. onCreate shows the matching rows, loads the tag and duration
 * lists from the server, and builds the photo popup and photo grid. Every bound click reaches
 * onViewClicked, which opens the date and time wheels, the address list screen, the two dropdowns,
 * or Tijiao. Results from the address screen and the camera come back through onActivityResult
 * into fields that Tijiao later checks and sends. Picked photos live in the static
 * Bimp.tempSelectBitmap list, which onCreate empties and the grid adapter reads directly.
 */
package com.selnolin.jianshang.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianshang.user.R;

import com.selnolin.jianshang.DESUtils.JiaMiUtils;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.bean.BiaoQianBean;
import com.selnolin.jianshang.ui.bean.PuTongBean;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.utils.DateUtil;
import com.selnolin.jianshang.ui.utils.DateUtils;
import com.selnolin.jianshang.ui.utils.MyLog;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.SpinerPopWindow;
import com.selnolin.jianshang.ui.view.SpinerPopWindow1;
import com.selnolin.jianshang.ui.widget.datepicker.GetDateListener;
import com.selnolin.jianshang.ui.widget.datepicker.PopWheelDatepicker;
import com.selnolin.jianshang.xiangce.activity.AlbumActivity;
import com.selnolin.jianshang.xiangce.activity.GalleryActivity;
import com.selnolin.jianshang.xiangce.util.Bimp;
import com.selnolin.jianshang.xiangce.util.FileUtils;
import com.selnolin.jianshang.xiangce.util.ImageItem;
import com.selnolin.jianshang.xiangce.util.PublicWay;
import com.selnolin.jianshang.xiangce.util.Res;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * The launching intent must carry a non-null "type" extra: onCreate, huoqu, onViewClicked and
 * Tijiao all call equals on it directly.
 */
public class PuTongTaskActivity extends BaseActivity {
    @BindView(R.id.tv_nianyue)
    TextView tv_nianyue;
    @BindView(R.id.tv_shifen)
    TextView tv_shifen;
    @BindView(R.id.iv_nianyue)
    ImageView iv_nianyue;
    @BindView(R.id.iv_xiaoshi)
    ImageView iv_xiaoshi;
    /**
     * img1 to img3 are set only in Tijiao, one per picked photo in list order, and wrapped as the
     * upload parts pic_1 to pic_3.
     */
    File img1;
    File img2;
    File img3;
    /**
     * Filled by Tijiao from et_andan or et_anshi, depending on price_type, just before the request
     * is built.
     */
    String price;
    /**
     * Coordinates from the GET_END_ADDRESS result; type 2 sends them as lng and lat and refuses to
     * submit while either is null, while type 1 never sends them.
     */
    private String lng1;
    private String lat1;

    /**
     * Task title; it is filled by a tag pick from the dropdown or typed by hand, and it must be
     * non-blank for Tijiao to continue.
     */
    @BindView(R.id.open_store_contact_name)
    EditText open_store_contact_name;
    @BindView(R.id.rl_qidian)
    RelativeLayout rl_qidian;
    @BindView(R.id.rl_zhongdian)
    RelativeLayout rl_zhongdian;
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @BindView(R.id.bt_tijiao)
    Button bt_tijiao;
    @BindView(R.id.tv_qidian)
    TextView tv_qidian;
    @BindView(R.id.tv_zhongdian)
    TextView tv_zhongdian;
    @BindView(R.id.rb_andan)
    RadioButton rb_andan;
    @BindView(R.id.rb_shichang)
    RadioButton rb_shichang;
    @BindView(R.id.et_andan)
    EditText et_andan;
    @BindView(R.id.et_anshi)
    EditText et_anshi;

    /**
     * Path of the last camera capture, set in onActivityResult from tempFile.
     */
    String pic;
    /**
     * Duration label; Tijiao sends its text as timenum and treats it as unset while it still
     * contains the placeholder text.
     */
    @BindView(R.id.tv_shichang)
    TextView tv_shichang;
    @BindView(R.id.tv_biaoqian)
    TextView tv_biaoqian;
    @BindView(R.id.et_miaoshu)
    EditText et_miaoshu;
    @BindView(R.id.ll_buju)
    LinearLayout parentView;
    @BindView(R.id.rl_shouqufangshi)
    RelativeLayout rl_shouqufangshi;
    @BindView(R.id.ll_renshu)
    LinearLayout ll_renshu;
    @BindView(R.id.rb_zhifu)
    RadioButton rb_zhifu;
    @BindView(R.id.rb_shouqu)
    RadioButton rb_shouqu;
    /**
     * Head count, required only for type 2 and sent as person_num after trimming.
     */
    @BindView(R.id.et_renshu)
    EditText et_renshu;
    /**
     * Label of the end-point row; type 2 rewrites it so the row reads as the task location.
     */
    @BindView(R.id.tv_zhogdain)
    TextView tv_zhogdain;

    /**
     * Coordinates from the GET_START_ADDRESS result, checked and sent only for type 1.
     */
    private String lng;
    private String lat;
    /**
     * work_start_addr is the type-1 start address; work_end_addr is the type-1 end address and,
     * for type 2, is sent under the work_start_addr name.
     */
    String work_start_addr;
    String work_end_addr;
    // 自定义组件
    private SpinerPopWindow mSpinerPopWindow;
    /**
     * Replaced wholesale by the server response in huoqu; while it is empty, tapping the tag label
     * shows a toast instead of a dropdown.
     */
    private List<BiaoQianBean.DataBean.Tag> nameList = new ArrayList<>();
    // 自定义组件
    private SpinerPopWindow1 mSpinerPopWindow1;
    /**
     * Replaced along with nameList in huoqu; while it is empty, tapping the duration label does
     * nothing.
     */
    private List<BiaoQianBean.DataBean.Time> xiaoshiList = new ArrayList<>();
    PopWheelDatepicker popWheelDatepicker;
    /**
     * "1" after rb_andan (per order), "2" after rb_shichang (by duration); it is null until one of
     * them is tapped, and Tijiao rejects a null value.
     */
    String price_type;
    /**
     * Sheet inside the photo popup that gets the slide-in animation; each way of closing the popup
     * clears that animation.
     */
    LinearLayout ll_popup;
    private GridAdapter adapter;

    // 下拉来源："1" 标签，"2" 时长
    private String laizi = null;
    /**
     * Created in Init, which onCreate calls before the grid listener that shows it can fire.
     */
    private PopupWindow pop = null;
    /**
     * "1" after rb_zhifu, "2" after rb_shouqu; required for type 2 and sent there as pay_to_type.
     */
    private String shouqu;
    /**
     * Shared by both dropdowns: it closes whichever popup exists, then uses laizi, set by the tap
     * that opened the list, to apply the position as a tag or a duration.
     */
    private AdapterView.OnItemClickListener itemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mSpinerPopWindow != null) {
                mSpinerPopWindow.dismiss();
            }
            if (mSpinerPopWindow1 != null) {
                mSpinerPopWindow1.dismiss();
            }
            if (laizi.equals("1")) {
                setHero(position);
            } else if (laizi.equals("2")) {
                setHours(position);
            }
        }
    };
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;

    private String userId;
    private String userAppKey;
    private String userAppSecret;

    /**
     * Request codes for the address list screen; both results carry selectAddress, lng and lat
     * extras, and the code decides which fields receive them.
     */
    private static int GET_START_ADDRESS = 200;
    private static int GET_END_ADDRESS = 201;
    /**
     * Request code for the full-size capture started by photo(); the TAKE_PICTURE branch instead
     * reads a bitmap from the result's "data" extra.
     */
    private static int GET_PICTURE_pai = 1001;
    private static final int TAKE_PICTURE = 0x000001;

    /**
     * Decoded in Init; being static, it is shared by every instance of the activity.
     */
    public static Bitmap bimap;
    /**
     * photo() writes captures into this folder under external storage, named like
     * <millis>_temp_photo.jpg.
     */
    private final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/gridview/";
    private final String PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Set by photo() before the camera starts and read back in onActivityResult, so it must
     * survive the camera round trip.
     */
    private File tempFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("type").equals("1")) {
            changeTitle("普通任务");
        } else {
            changeTitle("多人任务");
        }
        setContentView(R.layout.activity_putong_task);
        // Binding must come before the visibility changes below, which use the bound fields.
        ButterKnife.bind(this);
        // Type 1 shows the start-point row and hides the head-count and collection rows; type 2
        // does the reverse and relabels the end-point row. Any other value leaves the layout's
        // defaults.
        if (getIntent().getStringExtra("type").equals("1")) {
            rl_qidian.setVisibility(View.VISIBLE);
            ll_renshu.setVisibility(View.GONE);
            rl_shouqufangshi.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        } else
            if (getIntent().getStringExtra("type").equals("2")) {
                rl_qidian.setVisibility(View.GONE);
                ll_renshu.setVisibility(View.VISIBLE);
                rl_shouqufangshi.setVisibility(View.VISIBLE);
                tv_zhogdain.setText("任务地点");
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
            }

        Res.init(this);
        // The picked-photo list is static and could still hold photos from an earlier screen, so
        // it is emptied and Bimp.max reset, letting the grid's loading counter start again from
        // zero.
        if (Bimp.tempSelectBitmap != null) {
            Bimp.tempSelectBitmap.clear();
            Bimp.max = 0;
        }

        // userAppKey is combined with a timestamp to make the token for each request; userId is
        // sent as uid on submit.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        // Only these two fields get the newline filter; the other inputs still accept line breaks.
        setEditTextInputSpace(open_store_contact_name);
        setEditTextInputSpace(et_miaoshu);

        initView();
        Init();
        // The grid shows up to three photos plus an add tile at the index equal to the list size.
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        adapter.update();
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tile at index size() is the add tile (see GridAdapter.getCount), so tapping
                // it opens the camera/album popup; a lower index opens the gallery on that photo.
                if (position == Bimp.tempSelectBitmap.size()) {
                    Log.i("ddddddd", "----------");
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(PuTongTaskActivity.this, R.anim.activity_translate_in));
                    // The popup is anchored on the root layout and pinned to the bottom of the
                    // screen.
                    pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                } else {
                    Intent intent = new Intent(PuTongTaskActivity.this, GalleryActivity.class);
                    intent.putExtra("position", "1");
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * setFilters replaces any filters already on the field with this single one.
     */
    public static void setEditTextInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Returning empty text drops an insertion that is exactly one newline; returning
                // null keeps the input as typed, so pasted text such as "a\nb" still goes through.
                return source.toString().contentEquals("\n")
                        ? "" : null;

            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    //获取标签和时长列表
    private void initView() {
        huoqu();


    }

    /**
     * Posts the task type and a token to /tagList; on code "1" it replaces nameList and
     * xiaoshiList from the response.
     */
    private void huoqu() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "/tagList", Const.POST);
            if (getIntent().getStringExtra("type").equals("1")) {
                mRequest.add("type", "1");
            } else {
                mRequest.add("type", "2");
            }
            Date date = new Date();
            // Seconds since the epoch; the same value feeds both the token and the timestamp
            // field.
            long time = (date.getTime() / 1000);
            String key = JiaMiUtils.getkey(time + "", userAppKey);
            mRequest.add("token", key);
            mRequest.add("timestamp", time + "");
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<BiaoQianBean>(context, true, BiaoQianBean.class) {
                @Override
                public void doWork(BiaoQianBean data, String code) {
                    try {
                        if (TextUtils.equals("1", code)) {
                            // The lists are replaced only on success; otherwise the earlier,
                            // initially empty, lists remain.
                            nameList = data.getData().getTag();
                            xiaoshiList = data.getData().getTime();
                        }

                    } catch (Exception e) {

                    }

                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // Shows the response's msg each time onFinally runs, whatever the code.
                    toast(obj.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        // Restarts the loading thread so changes made to Bimp.tempSelectBitmap while this screen
        // was stopped show up in the grid.
        adapter.update();
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes every activity registered in PublicWay.activityList, skipping null slots,
        // and then this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (int i = 0; i < PublicWay.activityList.size(); i++) {
                if (null != PublicWay.activityList.get(i)) {
                    PublicWay.activityList.get(i).finish();
                }
            }
            this.finish();
        }
        // true is returned for every key code, back or not, so no key-down reaches the default
        // handling.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PICTURE) {
            // A photo is added only while fewer than three are picked, matching the grid's
            // three-slot limit.
            if (Bimp.tempSelectBitmap.size() < 3 && resultCode == RESULT_OK) {
                // The current millis becomes the saved file name, so each capture is written to
                // its own file.
                String fileName = String.valueOf(System.currentTimeMillis());
                Bitmap bm = (Bitmap) data.getExtras().get("data");
                FileUtils.saveBitmap(bm, fileName);

                ImageItem takePhoto = new ImageItem();
                takePhoto.setBitmap(bm);
                Bimp.tempSelectBitmap.add(takePhoto);
            }
        } else
            if (requestCode == GET_START_ADDRESS && resultCode == RESULT_OK) {
                work_start_addr = data.getStringExtra("selectAddress");
                tv_qidian.setText(work_start_addr);
                lng = data.getStringExtra("lng");
                lat = data.getStringExtra("lat");
            } else
                if (requestCode == GET_END_ADDRESS && resultCode == RESULT_OK) {
                    work_end_addr = data.getStringExtra("selectAddress");
                    tv_zhongdian.setText(work_end_addr);
                    lng1 = data.getStringExtra("lng");
                    lat1 = data.getStringExtra("lat");
                } else
                    if (requestCode == GET_PICTURE_pai && resultCode == RESULT_OK) {
                        // Relies on the tempFile that photo() set before launching the camera; an
                        // empty file means nothing was captured, so nothing is added.
                        if (Bimp.tempSelectBitmap.size() < 3 && resultCode == RESULT_OK && resultCode == RESULT_OK) {
                            if (tempFile.getPath() != null && tempFile.length() > 0) {
                                pic = tempFile.getPath();
                                // The bitmap is decoded at reduced size (see getSmallBitmap) for
                                // the grid thumbnail, while the image path keeps the full-size
                                // file, which Tijiao uploads.
                                Bitmap bm = getSmallBitmap(pic);
                                String fileName = String.valueOf(System.currentTimeMillis());
                                FileUtils.saveBitmap(bm, fileName);

                                ImageItem takePhoto = new ImageItem();
                                takePhoto.setBitmap(bm);
                                takePhoto.setImagePath(tempFile.getPath());
                                Bimp.tempSelectBitmap.add(takePhoto);
                            }
                        }
                    }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            newConfig.orientation = Configuration.ORIENTATION_PORTRAIT;
            newConfig.setTo(newConfig);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * One handler serves all thirteen bound clicks and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_biaoqian, R.id.tv_shichang, R.id.tv_nianyue, R.id.iv_nianyue, R.id.tv_shifen, R.id.rl_qidian, R.id.bt_tijiao, R.id.rb_shichang, R.id.rb_zhifu, R.id.rb_shouqu, R.id.rb_andan, R.id.rl_zhongdian, R.id.iv_xiaoshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // rb_andan and rb_shichang are unchecked against each other by hand, and price_type
            // records whichever was tapped last.
            case R.id.rb_andan:
                price_type = "1";
                rb_shichang.setChecked(false);
                break;

            // Both types pick this address with GET_END_ADDRESS, so its result fills work_end_addr,
            // lng1 and lat1; only the title differs.
            case R.id.rl_zhongdian:
                Intent intent1 = new Intent(this, DizhiListActivity.class);
                if (getIntent().getStringExtra("type").equals("1")) {
                    intent1.putExtra("title", "任务终点");
                    startActivityForResult(intent1, GET_END_ADDRESS);
                } else
                    if (getIntent().getStringExtra("type").equals("2")) {
                        intent1.putExtra("title", "任务地点");
                        startActivityForResult(intent1, GET_END_ADDRESS);
                    }
                break;
            case R.id.rl_qidian:
                Intent intent = new Intent(this, DizhiListActivity.class);
                intent.putExtra("title", "任务起点");
                startActivityForResult(intent, GET_START_ADDRESS);
                break;
            case R.id.bt_tijiao:
                Tijiao();
                break;
            // The time picker opens only once a date is set, because its callback joins the date
            // text, a space and the picked HH:mm and keeps the time only if
            // DateUtils.isDate2Bigger accepts the combined value.
            case R.id.iv_xiaoshi:
                changeEditStatus();
                if (tv_nianyue.getText() != null && tv_nianyue.getText().length() > 0) {
                    changeEditStatus();
                    // The wheel spans the current year up to 2050 and returns HH:mm text.
                    popWheelDatepicker = new PopWheelDatepicker(this, new Date(), "HH:mm", DateUtil.getCurrYear(), 2050, "选择时间");
                    popWheelDatepicker.setGetDateListener(new GetDateListener() {
                        @Override
                        public void getdate(String date) {
                            if (DateUtils.isDate2Bigger(tv_nianyue.getText().toString() + " " + date)) {
                                tv_shifen.setText(date);
                            } else {
                                toast("请选择大于当前具体时间");
                            }

                        }
                    });
                    popWheelDatepicker.showAtLocation(getWindow().getDecorView());
                } else {
                    toast("请设置年月日");
                }
                break;
            // Same flow as iv_xiaoshi, which additionally hides the keyboard a second time after
            // its first call.
            case R.id.tv_shifen:
                changeEditStatus();
                if (tv_nianyue.getText() != null && tv_nianyue.getText().length() > 0) {
                    popWheelDatepicker = new PopWheelDatepicker(this, new Date(), "HH:mm", DateUtil.getCurrYear(), 2050, "选择时间");
                    popWheelDatepicker.setGetDateListener(new GetDateListener() {
                        @Override
                        public void getdate(String date) {
                            if (DateUtils.isDate2Bigger(tv_nianyue.getText().toString() + " " + date)) {
                                tv_shifen.setText(date);
                            } else {
                                toast("请选择大于当前具体时间");
                            }
                        }
                    });
                    popWheelDatepicker.showAtLocation(getWindow().getDecorView());
                } else {
                    toast("请设置年月日");
                }
                break;
            // A picked date is kept only if DateUtils.isDateOneBigger accepts it; a rejected pick
            // leaves the previous date and shows a toast. Changing the date does not re-check a
            // time already chosen, so Tijiao checks the pair again.
            case R.id.iv_nianyue:
                changeEditStatus();
                popWheelDatepicker = new PopWheelDatepicker(this, new Date(), "yyyy-MM-dd", DateUtil.getCurrYear(), 2050, "选择年月日");
                popWheelDatepicker.setGetDateListener(new GetDateListener() {
                    @Override
                    public void getdate(String date) {
                        if (DateUtils.isDateOneBigger(date)) {
                            tv_nianyue.setText(date);
                        } else {
                            toast("请选择大于当前年月日");
                        }
                    }
                });
                popWheelDatepicker.showAtLocation(getWindow().getDecorView());
                break;

            // Same picker and check as iv_nianyue.
            case R.id.tv_nianyue:
                changeEditStatus();
                popWheelDatepicker = new PopWheelDatepicker(this, new Date(), "yyyy-MM-dd", DateUtil.getCurrYear(), 2050, "选择年月日");
                popWheelDatepicker.setGetDateListener(new GetDateListener() {
                    @Override
                    public void getdate(String date) {
                        if (DateUtils.isDateOneBigger(date)) {
                            tv_nianyue.setText(date);
                        } else {
                            toast("请选择大于当前年月日");
                        }
                    }
                });
                popWheelDatepicker.showAtLocation(getWindow().getDecorView());
                break;

            case R.id.rb_shichang:
                price_type = "2";
                rb_andan.setChecked(false);
                break;
            // rb_zhifu and rb_shouqu only set shouqu; unlike the billing buttons, neither unchecks
            // the other here.
            case R.id.rb_zhifu:
                shouqu = "1";
                break;
            case R.id.rb_shouqu:
                shouqu = "2";
                break;
            // laizi must be set before the dropdown opens, because both showSpinWindow and the
            // shared item listener branch on it.
            case R.id.tv_shichang:
                laizi = "2";
                if (xiaoshiList != null && xiaoshiList.size() > 0) {
                    // A new popup is built from the current list on every tap, so a list refreshed
                    // by huoqu shows up the next time.
                    mSpinerPopWindow1 = new SpinerPopWindow1(PuTongTaskActivity.this, xiaoshiList, itemClickListener1);
                    MyLog.e("tagname", nameList.toString());
                    showSpinWindow();
                }
                break;
            // Unlike the duration list, an empty tag list shows a toast.
            case R.id.tv_biaoqian:
                laizi = "1";
                if (nameList != null && nameList.size() > 0) {
                    mSpinerPopWindow = new SpinerPopWindow(PuTongTaskActivity.this, nameList, itemClickListener1);
                    MyLog.e("tagname", nameList.toString());
                    showSpinWindow();
                } else {
                    toast("暂无标签!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the keyboard using the title field's window token; every view in this window shares
     * that token.
     */
    protected void changeEditStatus() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(open_store_contact_name.getWindowToken(), 0);
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: title, date, time,
     * date-time in the future, the type-specific location fields, end address, billing type and
     * amount, then description. Only then does it build the request for the type, attach photos
     * and post it. An exception anywhere inside is caught with no further action.
     */
    private void Tijiao() {
        try {
            if (TextUtils.isEmpty(open_store_contact_name.getText().toString().trim())) {
                CommonUtil.showToask(this, "请选择任务主题");
            } else if (TextUtils.isEmpty(tv_nianyue.getText().toString().trim())) {
                CommonUtil.showToask(this, "请选择年月日");
            } else if (TextUtils.isEmpty(tv_shifen.getText().toString().trim())) {
                CommonUtil.showToask(this, "请选择具体时间");
            } else if (DateUtils.isDate2Bigger(tv_nianyue.getText().toString() + " " + tv_shifen.getText().toString())) {
                if (getIntent().getStringExtra("type").equals("1")) {
                    if (lng == null || lat == null || work_start_addr == null) {
                        CommonUtil.showToask(this, "请选择任务起点");
                        return;
                    }
                } else
                    if (getIntent().getStringExtra("type").equals("2")) {
                        // Type 2 requires the single location with its coordinates, a collection
                        // choice and a non-empty head count.
                        if (lng1 == null || lat1 == null || work_end_addr == null) {
                            toast("请选择任务终点");
                            return;
                        } else if (shouqu == null) {
                            toast("请选择收取方式");
                            return;
                        } else if (et_renshu.getText() == null || et_renshu.getText().length() <= 0) {
                            toast("请输入任务人数");
                            return;
                        }
                    }
                // For type 1 this is the end-point check; for type 2 the same address was already
                // required above.
                if (work_end_addr != null) {
                    if (price_type != null) {
                        if (price_type.equals("2")) {

                        }
                        // The amount must match the billing type: per order reads et_andan, while
                        // by duration reads et_anshi and also needs a duration picked, which is
                        // detected by the label no longer containing its placeholder.
                        if (price_type.equals("1") && et_andan.getText() != null && et_andan.getText().length() > 0) {
                            price = et_andan.getText().toString().trim();
                        } else if (price_type.equals("2") && et_anshi.getText() != null && et_anshi.getText().length() > 0) {
                            if (tv_shichang.getText().toString().contains("选择时长")) {
                                toast("请选择时长");
                                return;
                            }
                            price = et_anshi.getText().toString().trim();
                        } else {
                            CommonUtil.showToask(this, "请输入计费金额");
                            return;
                        }
                        // et_miaoshu.length() is the length of the field's text, so an empty
                        // description blocks submission.
                        if (et_miaoshu.getText() != null && et_miaoshu.length() > 0) {
                            if (getIntent().getStringExtra("type").equals("1")) {
                                mRequest = NoHttp.createStringRequest(HttpIP.IP + "/generalPub", Const.POST);
                            } else if (getIntent().getStringExtra("type").equals("2")) {
                                mRequest = NoHttp.createStringRequest(HttpIP.IP + "/manyPub", Const.POST);
                            }
                            Date date = new Date();
                            long time = (date.getTime() / 1000);
                            String key = JiaMiUtils.getkey(time + "", userAppKey);
                            mRequest.add("token", key);
                            mRequest.add("timestamp", time + "");
                            mRequest.add("uid", userId);
                            mRequest.add("title", open_store_contact_name.getText().toString());
                            mRequest.add("work_starttime", tv_nianyue.getText().toString() + " " + tv_shifen.getText().toString());
                            // Photos are attached as pic_1 to pic_3 in list order from each item's
                            // image path; with two photos only pic_1 and pic_2 are sent.
                            if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.size() > 0) {
                                if (Bimp.tempSelectBitmap.size() == 1) {
                                    img1 = new File(Bimp.tempSelectBitmap.get(0).getImagePath());
                                    mRequest.add("pic_1", new FileBinary(img1));
                                } else
                                    if (Bimp.tempSelectBitmap.size() == 2) {
                                        img1 = new File(Bimp.tempSelectBitmap.get(0).getImagePath());
                                        mRequest.add("pic_1", new FileBinary(img1));
                                        img2 = new File(Bimp.tempSelectBitmap.get(1).getImagePath());
                                        mRequest.add("pic_2", new FileBinary(img2));
                                    } else
                                        if (Bimp.tempSelectBitmap.size() == 3) {
                                            img1 = new File(Bimp.tempSelectBitmap.get(0).getImagePath());
                                            mRequest.add("pic_1", new FileBinary(img1));
                                            img2 = new File(Bimp.tempSelectBitmap.get(1).getImagePath());
                                            mRequest.add("pic_2", new FileBinary(img2));
                                            img3 = new File(Bimp.tempSelectBitmap.get(2).getImagePath());
                                            mRequest.add("pic_3", new FileBinary(img3));
                                        }
                            }

                            // Type 1 sends the start address with its coordinates, and the end
                            // address as text only; lng1 and lat1 are not sent.
                            if (getIntent().getStringExtra("type").equals("1")) {
                                mRequest.add("work_start_addr", work_start_addr);
                                mRequest.add("lng", lng);
                                mRequest.add("lat", lat);
                                mRequest.add("work_end_addr", work_end_addr);
                            } else
                                if (getIntent().getStringExtra("type").equals("2")) {
                                    mRequest.add("lng", lng1);
                                    mRequest.add("lat", lat1);
                                    mRequest.add("work_start_addr", work_end_addr);
                                    mRequest.add("pay_to_type", shouqu);
                                    mRequest.add("person_num", et_renshu.getText().toString().trim());
                                }
                            // timenum carries the duration label's text whichever billing type was
                            // chosen.
                            mRequest.add("timenum", tv_shichang.getText().toString() != null ? tv_shichang.getText().toString() : null);
                            mRequest.add("price_type", price_type);
                            mRequest.add("price", price);
                            mRequest.add("content", et_miaoshu.getText().toString() + "");

                            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<PuTongBean>(this, true, PuTongBean.class) {
                                @Override
                                public void doWork(PuTongBean data, String code) {
                                    // On code "1" the response data goes to the confirmation
                                    // screen for this type and this screen finishes; on code "0"
                                    // the server message is shown.
                                    if (TextUtils.equals("1", code)) {
                                        if (getIntent().getStringExtra("type").equals("1")) {
                                            Intent intent = new Intent(PuTongTaskActivity.this, ConfirmOrderActivity.class);
                                            intent.putExtra("from", "0");
                                            intent.putExtra("data", data.getData());
                                            startActivity(intent);
                                            finish();
                                        } else
                                            if (getIntent().getStringExtra("type").equals("2")) {
                                                Intent intent = new Intent(PuTongTaskActivity.this, ConfirmMoreOrderActivity.class);
                                                intent.putExtra("data", data.getData());
                                                intent.putExtra("from", "0");
                                                startActivity(intent);
                                                finish();
                                            }
                                    } else
                                        if ("0".equals(code)) {
                                            toast(data.getMsg());
                                        }

                                }

                                @Override
                                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                                    super.onFinally(obj, code, isSucceed);
                                }
                            }, true);
                        } else {
                            CommonUtil.showToask(this, "请输入您的任务描述");
                            return;
                        }


                    } else {
                        CommonUtil.showToask(this, "请选择任务计费方式");
                        return;
                    }
                } else {
                    CommonUtil.showToask(this, "请选择任务终点");
                    return;
                }
            } else {
                toast("请选择大于当前具体时间");
                return;
            }
        } catch (Exception e) {

        }


    }

    /**
     * 显示PopUpWindow
     */
    private void showSpinWindow() {
        // The tag dropdown is 50 px narrower than its anchor and shifted 17 px right; the duration
        // dropdown matches its anchor's width with no offset.
        if (laizi.equals("1")) {
            Log.e("taglai", String.valueOf(tv_biaoqian.getWidth()));
            mSpinerPopWindow.setWidth(tv_biaoqian.getWidth() - 50);
            mSpinerPopWindow.showAsDropDown(tv_biaoqian, 17, 0);
        } else if (laizi.equals("2")) {
            mSpinerPopWindow1.setWidth(tv_shichang.getWidth());
            mSpinerPopWindow1.showAsDropDown(tv_shichang, 0, 0);
        }
    }

    /**
     * 设置任务时长
     */
    private void setHours(int pos) {
        // Copies the chosen duration's text into tv_shichang, where Tijiao later reads it as
        // timenum and checks it against the placeholder.
        if (pos >= 0 && pos <= xiaoshiList.size()) {
            String value = xiaoshiList.get(pos).getTimestr();
            tv_shichang.setText(value);
        }
    }

    /**
     * 设置标签
     */
    private void setHero(int pos) {
        // The chosen tag's name becomes the task title text, which the user can still edit
        // afterwards.
        if (pos >= 0 && pos <= nameList.size()) {
            String value = nameList.get(pos).getTagname();
            open_store_contact_name.setText(value);
        }
    }


    /**
     * Builds the photo-source popup once: a full-width, focusable sheet that closes on outside
     * touch, with three buttons that take a camera photo, open AlbumActivity or cancel; tapping
     * the backdrop also closes it.
     */
    public void Init() {

        bimap = BitmapFactory.decodeResource(getResources(), R.drawable.zhaopian_2x);

        pop = new PopupWindow(PuTongTaskActivity.this);

        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);

        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                photo();
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No result is requested here; the grid picks up list changes when onRestart
                // reloads it.
                Intent intent = new Intent(PuTongTaskActivity.this, AlbumActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }


    //判断是否有SD卡
    public boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts; read-only or absent storage returns false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Creates the photo folder if needed, points a new tempFile at it, and asks the camera to
     * write the full image there under GET_PICTURE_pai; without mounted storage it only shows a
     * toast.
     */
    public void photo() {
        if (hasSdcard()) {
            File dir = new File(IMAGE_DIR);
            //如果存在相片存储目录直接跳转到相机 不存在则创建后再跳转
            if (!dir.exists()) {
                dir.mkdir();
            }
            // Each capture gets a fresh name, so an earlier photo file is never overwritten.
            tempFile = new File(dir, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, "cn.jianshang.user.fileprovider", tempFile);
            } else {
                uri = Uri.fromFile(tempFile);
            }
            Intent intent = new Intent();
            // EXTRA_OUTPUT makes the camera write the full image into tempFile instead of
            // returning only a thumbnail, which is why the GET_PICTURE_pai branch reads that file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivityForResult(intent, GET_PICTURE_pai);
        } else {
            Toast.makeText(this, "未找到存储卡，无法拍照！", Toast.LENGTH_SHORT).show();
        }
    }

    public String getString(String s) {
        String path = null;
        if (s == null) {
            return "";
        }
        for (int i = s.length() - 1; i > 0; i--) {
            s.charAt(i);
        }
        return path;
    }

    /**
     * Reads Bimp.tempSelectBitmap directly on every call instead of keeping its own copy, so the
     * grid reflects the static list each time it redraws.
     */
    @SuppressLint("HandlerLeak")
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int selectedPosition = -1;
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            loading();
        }

        /**
         * One tile per photo plus an add tile, capped at three: 0 photos give 1 tile, 2 give 3,
         * and 3 give 3 with no add tile.
         */
        public int getCount() {
            if (Bimp.tempSelectBitmap == null) {
                return 0;
            } else {
                if (Bimp.tempSelectBitmap.size() == 3) {
                    return 3;
                }

                return (Bimp.tempSelectBitmap.size() + 1);
            }
        }

        public Object getItem(int arg0) {
            return null;
        }

        public long getItemId(int arg0) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * A recycled row keeps its ViewHolder in the view tag, so findViewById runs only when a
         * row is first inflated.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The index equal to the list size is the add tile and gets the add icon; any other
            // index shows that photo's bitmap.
            if (position == Bimp.tempSelectBitmap.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.icon_addpic_unfocused));
                if (position == 3) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
            }
            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }

        /**
         * Created while the adapter is being built in onCreate, so it runs on the main thread; it
         * refreshes through the activity's adapter field.
         */
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        /**
         * A background thread raises Bimp.max one step at a time until it equals the list size,
         * posting a refresh for each step; with max 0 and two photos it posts three messages: two
         * increments, then the final match.
         */
        public void loading() {
            new Thread(new Runnable() {
                public void run() {
                    while (true) {
                        if (Bimp.max == Bimp.tempSelectBitmap.size()) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            break;
                        } else {
                            Bimp.max += 1;
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }
                }
            }).start();
        }
    }


    /**
     * Decodes twice: first bounds only, to learn the size without allocating pixels, then the real
     * pixels with a sample size computed for a 480x800 target.
     */
    private static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Takes the smaller of the two rounded ratios, so neither side ends far below its target. A
     * 3000x4000 image against 480x800 gives heightRatio round(5.0)=5 and widthRatio round(6.25)=6,
     * so 5; an image within both bounds keeps 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
