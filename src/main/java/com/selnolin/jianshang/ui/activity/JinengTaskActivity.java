/*
 * Screen for publishing a skill-help task. The user picks a title from a tag list or types one,
 * sets a date and a time with wheel pickers, chooses a start address in another screen, picks one
 * skill from a radio grid, attaches up to three photos and enters requirement and description
 * text. onCreate reads the stored credentials and starts two requests, one for the tag list
 * (signed) and one for the skill list (unsigned). Photos go through the shared static
 * Bimp.tempSelectBitmap list: onActivityResult and the album screen add to it, and GridAdapter
 * displays it. Tijiao checks the fields in a fixed order, then uploads everything to skillPub and
 * opens the confirmation screen on success.
 */
package com.selnolin.jianshang.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.selnolin.jianshang.ui.bean.JiNengListBean;
import com.selnolin.jianshang.ui.bean.PuTongBean;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.utils.DateUtil;
import com.selnolin.jianshang.ui.utils.DateUtils;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.selnolin.jianshang.ui.view.SpinerPopWindow;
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
 * context, mRequest, toast and changeTitle are used here but not declared in this class, so they
 * come from BaseActivity.
 */
public class JinengTaskActivity extends BaseActivity {

    @BindView(R.id.tv_biaoqian)
    TextView tv_biaoqian;
    @BindView(R.id.open_store_contact_name)
    EditText open_store_contact_name;
    @BindView(R.id.tv_nianyue)
    TextView tv_nianyue;
    @BindView(R.id.iv_nianyue)
    ImageView iv_nianyue;
    @BindView(R.id.iv_xiaoshi)
    ImageView iv_xiaoshi;
    @BindView(R.id.tv_shifen)
    TextView tv_shifen;
    @BindView(R.id.rl_qidian)
    RelativeLayout rl_qidian;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @BindView(R.id.ll_buju)
    LinearLayout parentView;
    @BindView(R.id.bt_tijiao)
    Button bt_tijiao;
    @BindView(R.id.et_yaoqiu)
    EditText et_yaoqiu;
    @BindView(R.id.et_miaoshu)
    EditText et_miaoshu;
    @BindView(R.id.tv_qidian)
    TextView tv_qidian;

    /**
     * Replaced by the tag response in huoqu. The title spinner opens only when this list is
     * non-empty.
     */
    private List<BiaoQianBean.DataBean.Tag> nameList = new ArrayList<>();
    private SpinerPopWindow mSpinerPopWindow;
    private PopWheelDatepicker popWheelDatepicker;
    private GridAdapter adapter;
    private Activity activity;
    /**
     * Placeholder picture decoded once in initView and held in a static field.
     */
    public static Bitmap bimap;
    /**
     * Files built in Tijiao from the image paths, one per selected photo in list order.
     */
    File img1, img2, img3;
    private static final int TAKE_PICTURE = 1;
    private static final int GET_START_ADDRESS = 100;
    private static final int GET_PICTURE_pai = 1001;
    /**
     * Read from preferences in onCreate. userAppKey is the secret that huoqu and Tijiao sign their
     * tokens with.
     */
    private String userId, userAppKey, userAppSecret;
    /**
     * lng and lat arrive together with the start address in onActivityResult. skillName is the
     * name of the skill currently chosen in the radio grid.
     */
    private String lng, lat, lng1, lat1, skillName;
    String work_start_addr;
    /**
     * The radio button that is currently checked. changeRadioBtn unchecks it before checking a new
     * one.
     */
    private RadioButton shangge;
    private MyGridViewAdapter myGridView;
    /**
     * Replaced wholesale by huoqu1's response and read by MyGridViewAdapter for both its count and
     * its labels.
     */
    private List<JiNengListBean.DataBean> mlist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("技能帮助");
        setContentView(R.layout.activity_jineng_task);
        ButterKnife.bind(this);
        // A screen recreated while the camera was open gets back the file the camera writes to.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        Res.init(this);
        // The selection list and counter are shared statics, so they are reset here. Otherwise
        // photos from an earlier visit would show up, and loading would start counting from a
        // stale Bimp.max.
        if (Bimp.tempSelectBitmap != null) {
            Bimp.tempSelectBitmap.clear();
            Bimp.max = 0;
        }
        // Held so MyGridViewAdapter can inflate item views with this activity as its context.
        activity = this;
        // Credentials must be read before initData, because huoqu builds its token from
        // userAppKey.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        initData();
        // Applied to all three text inputs so a typed Enter cannot insert a line break.
        setEditTextInputSpace(open_store_contact_name);
        setEditTextInputSpace(et_miaoshu);
        setEditTextInputSpace(et_yaoqiu);
        // Runs after ButterKnife.bind, because it configures noScrollgridview and uses parentView
        // as the anchor for the popup.
        initView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            newConfig.orientation = Configuration.ORIENTATION_PORTRAIT;
            newConfig.setTo(newConfig);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Keeps exactly one skill radio checked. It unchecks the previous one (shangge), and when an
     * item other than the first is picked it also unchecks item 0, which getView checks until
     * another skill is chosen. skillName receives the skill name.
     */
    private void changeRadioBtn(View view, int i) {
        RadioButton r = (RadioButton) view.findViewById(R.id.radio);
        if (shangge != null) {
            shangge.setChecked(false);
            if (i != 0) {
                View view1 = gridView.getChildAt(0);
                RadioButton dr = (RadioButton) view1.findViewById(R.id.radio);
                dr.setChecked(false);
            }
        }
        r.setChecked(true);
        skillName = mlist.get(i).getSkill_name() + "";
        shangge = r;
    }

    public static void setEditTextInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" drops an insertion that is exactly one "\n", while null keeps the
                // input unchanged. Pasted text such as "a\nb" is not equal to "\n" and passes
                // through whole.
                return source.toString().contentEquals("\n") ? "" : null;
            }
        };

        editText.setFilters(new InputFilter[]{filter});
    }

    @Override
    protected void onRestart() {
        // Returning from the album or gallery screen may have changed Bimp.tempSelectBitmap, so
        // the photo grid is recounted and redrawn here.
        adapter.update();
        super.onRestart();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes every non-null activity recorded in PublicWay.activityList and then this
        // one. The method returns true for every key code, so keys other than Back are consumed
        // and do nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (int i = 0; i < PublicWay.activityList.size(); i++) {
                if (null != PublicWay.activityList.get(i)) {
                    PublicWay.activityList.get(i).finish();
                }
            }
            finish();
        }
        return true;
    }

    private void initData() {
        // Both requests start at once and each writes only its own list, so the order in which
        // they finish does not matter.
        huoqu();
        huoqu1();
    }


    /**
     * Loads the skill list from HttpIP.DL without a token. On code "1" it replaces mlist, rebinds
     * the grid and preselects the first skill name, so getView checks the radio at position 0
     * until another is chosen. An empty list throws at get(0), the catch ignores it, and skillName
     * stays unset.
     */
    private void huoqu1() {
        // Uses the HttpIP.DL base and sends no uid or token, unlike the requests that go to
        // HttpIP.IP.
        mRequest = NoHttp.createStringRequest(HttpIP.DL + "/getSkill", Const.POST);
        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JiNengListBean>(context, true, JiNengListBean.class) {
            @Override
            public void doWork(JiNengListBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        mlist = data.getData();
                        myGridView = new MyGridViewAdapter();
                        gridView.setAdapter(myGridView);
                        skillName = mlist.get(0).getSkill_name() + "";
                        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                changeRadioBtn(view, position);
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                // Runs after every response, success or not, and shows the server's msg field.
                toast(obj.optString("msg"));
            }
        }, true);

    }

    private void huoqu() {
        try {
            // type 5 selects which tag list the server returns. The token is derived from the
            // timestamp in whole seconds and userAppKey; for example 12,345,678 ms becomes the
            // timestamp "12345".
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "/tagList", Const.POST);
            mRequest.add("type", "5");
            Date date = new Date();
            long time = date.getTime() / 1000;
            String key = JiaMiUtils.getkey(time + "", userAppKey);
            mRequest.add("token", key);
            mRequest.add("timestamp", time + "");
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<BiaoQianBean>(context, true, BiaoQianBean.class) {
                @Override
                public void doWork(BiaoQianBean data, String code) {
                    try {
                        if (TextUtils.equals("1", code)) {
                            // On any other code, or on an exception, nameList keeps its previous
                            // value, which starts out empty, so tapping the title shows the
                            // no-tags toast.
                            nameList = data.getData().getTag();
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
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles three request codes. TAKE_PICTURE (1) reads a thumbnail from the "data" extra. 100
     * is the start-address picker launched with GET_START_ADDRESS. 1001 is the camera started by
     * photo(), which writes to tempFile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE:
                // The cap of three matches pic_1 to pic_3 in Tijiao and the GridAdapter cell count.
                if (Bimp.tempSelectBitmap.size() < 3 && resultCode == RESULT_OK) {
                    String fileName = String.valueOf(System.currentTimeMillis());
                    // The camera's "data" extra holds only a small thumbnail. It is saved under a
                    // millisecond timestamp name and added to the shared list with a bitmap but no
                    // image path.
                    Bitmap bm = (Bitmap) data.getExtras().get("data");
                    FileUtils.saveBitmap(bm, fileName);

                    ImageItem takePhoto = new ImageItem();
                    takePhoto.setBitmap(bm);
                    Bimp.tempSelectBitmap.add(takePhoto);
                }
                break;
            case GET_START_ADDRESS:
                if (resultCode == RESULT_OK) {
                    work_start_addr = data.getStringExtra("selectAddress");
                    tv_qidian.setText(work_start_addr);
                    lng = data.getStringExtra("lng");
                    lat = data.getStringExtra("lat");

                }
                break;
            case GET_PICTURE_pai:
                if (resultCode == RESULT_OK) {
                    if (Bimp.tempSelectBitmap.size() < 3 && resultCode == RESULT_OK) {
                        // tempFile was set by photo() before the camera started, or restored from
                        // the saved state if the screen was recreated meanwhile.
                        String pic = tempFile.getPath();
                        // The full photo is decoded downsampled for display, as traced in
                        // calculateInSampleSize.
                        Bitmap bm = getSmallBitmap(pic);
                        String fileName = String.valueOf(System.currentTimeMillis());
                        FileUtils.saveBitmap(bm, fileName);

                        ImageItem takePhoto = new ImageItem();
                        takePhoto.setBitmap(bm);
                        // The path of the full-size file is recorded so that Tijiao uploads the
                        // original photo and not the reduced bitmap.
                        takePhoto.setImagePath(tempFile.getPath());
                        Bimp.tempSelectBitmap.add(takePhoto);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.tv_biaoqian, R.id.bt_tijiao, R.id.tv_nianyue, R.id.iv_nianyue, R.id.tv_shifen, R.id.iv_xiaoshi, R.id.rl_qidian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_biaoqian:
                if (nameList != null && nameList.size() > 0) {
                    // laizi tells showSpinWindow and itemClickListener1 which spinner is open.
                    // Only "1", the title tag list, is ever set.
                    laizi = "1";
                    mSpinerPopWindow = new SpinerPopWindow(this, nameList, itemClickListener1);
                    showSpinWindow();
                } else {
                    toast("暂无标签!");
                }
                break;
            case R.id.bt_tijiao:

                Tijiao();
                break;
            case R.id.tv_nianyue:
                // The keyboard is hidden first so it does not cover the wheel picker.
                changeEditStatus();
                // Years run from the current year to 2050. A picked date is kept only when
                // DateUtils.isDateOneBigger accepts it; otherwise the field keeps its old value
                // and a toast asks for a later date.
                popWheelDatepicker = new PopWheelDatepicker(this, new Date(), "yyyy-MM-dd",
                        DateUtil.getCurrYear(), 2050, "选择年月日");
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

            case R.id.iv_nianyue:
                changeEditStatus();
                popWheelDatepicker = new PopWheelDatepicker(this, new Date(), "yyyy-MM-dd",
                        DateUtil.getCurrYear(), 2050, "选择年月日");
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
            case R.id.tv_shifen:
                changeEditStatus();
                // Time needs a date first, because acceptance is checked on the joined string,
                // e.g. "2030-05-01" + " " + "09:30".
                if (tv_nianyue.getText() != null && tv_nianyue.getText().length() > 0) {
                    changeEditStatus();
                    popWheelDatepicker = new PopWheelDatepicker(this, new Date(), "HH:mm",
                            DateUtil.getCurrYear(), 2050, "选择时间");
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
            // Same flow as tv_shifen: the icon and the text open the same time picker.
            case R.id.iv_xiaoshi:
                changeEditStatus();
                if (tv_nianyue.getText() != null && tv_nianyue.getText().length() > 0) {
                    changeEditStatus();
                    popWheelDatepicker = new PopWheelDatepicker(this, new Date(), "HH:mm",
                            DateUtil.getCurrYear(), 2050, "选择时间");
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
            case R.id.rl_qidian:
                Intent intent = new Intent(this, DizhiListActivity.class);
                intent.putExtra("title", "任务起点");
                // GET_START_ADDRESS is 100, the code onActivityResult handles as the address result.
                startActivityForResult(intent, GET_START_ADDRESS);
                break;
        }
    }

    /**
     * Checks run in this order: title, date, time, combined time later than now, start address,
     * requirement, description. The first failure shows a toast and nothing is sent. Any exception
     * thrown while building or sending the request ends the method without a message.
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
                // All three values are set together by the GET_START_ADDRESS result, so this is
                // null only while no address has been chosen.
                if (lng != null && lat != null && work_start_addr != null) {
                    if (TextUtils.isEmpty(et_yaoqiu.getText().toString().trim())) {
                        CommonUtil.showToask(this, "请输入您对技师的要求");
                    } else if (TextUtils.isEmpty(et_yaoqiu.getText().toString().trim())) {
                        CommonUtil.showToask(this, "请输入您对技师的要求");
                    } else if (TextUtils.isEmpty(et_miaoshu.getText().toString().trim())) {
                        CommonUtil.showToask(this, "请输入您的任务描述");
                    } else {

                        mRequest = NoHttp.createStringRequest(HttpIP.IP + "/skillPub", Const.POST);
                        mRequest.add("uid", userId);
                        Date date = new Date();
                        long time = date.getTime() / 1000;
                        String key = JiaMiUtils.getkey(time + "", userAppKey);
                        mRequest.add("token", key);
                        mRequest.add("timestamp", time + "");

                        mRequest.add("title", open_store_contact_name.getText().toString());
                        mRequest.add("work_starttime", tv_nianyue.getText().toString() + " " + tv_shifen.getText().toString());
                        // Files go into pic_1 to pic_3 in list order, e.g. two photos send pic_1
                        // and pic_2. With an empty list no picture field is sent.
                        if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.size() > 0) {
                            if (Bimp.tempSelectBitmap.size() == 1) {
                                img1 = new File(Bimp.tempSelectBitmap.get(0).getImagePath());
                                mRequest.add("pic_1", new FileBinary(img1));
                            } else if (Bimp.tempSelectBitmap.size() == 2) {
                                img1 = new File(Bimp.tempSelectBitmap.get(0).getImagePath());
                                mRequest.add("pic_1", new FileBinary(img1));

                                img2 = new File(Bimp.tempSelectBitmap.get(1).getImagePath());
                                mRequest.add("pic_2", new FileBinary(img2));
                            } else if (Bimp.tempSelectBitmap.size() == 3) {
                                img1 = new File(Bimp.tempSelectBitmap.get(0).getImagePath());
                                mRequest.add("pic_1", new FileBinary(img1));

                                img2 = new File(Bimp.tempSelectBitmap.get(1).getImagePath());
                                mRequest.add("pic_2", new FileBinary(img2));

                                img3 = new File(Bimp.tempSelectBitmap.get(2).getImagePath());
                                mRequest.add("pic_3", new FileBinary(img3));
                            }
                        }
                        mRequest.add("work_start_addr", work_start_addr);
                        mRequest.add("lng", lng);
                        mRequest.add("lat", lat);

                        // skillName is preset to the first skill in huoqu1 and changed by
                        // changeRadioBtn, so it is empty only if the skill list never loaded.
                        mRequest.add("skills", skillName);
                        mRequest.add("require", et_yaoqiu.getText().toString() != null ? et_yaoqiu.getText().toString() : null);
                        mRequest.add("content", et_miaoshu.getText().toString() != null ? et_miaoshu.getText().toString() : null);

                        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<PuTongBean>(this, true, PuTongBean.class) {
                            @Override
                            public void doWork(PuTongBean data, String code) {
                                // Code "1" opens ConfirmJinengOrderActivity with the returned data
                                // and from "0", then closes this screen. Code "0" shows the server
                                // message. Any other code does nothing here.
                                if (TextUtils.equals("1", code)) {
                                    Intent intent = new Intent(JinengTaskActivity.this, ConfirmJinengOrderActivity.class);
                                    intent.putExtra("data", data.getData());
                                    intent.putExtra("from", "0");
                                    startActivity(intent);
                                    finish();
                                } else if ("0".equals(code)) {
                                    toast(data.getMsg());
                                }
                            }

                            @Override
                            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                                super.onFinally(obj, code, isSucceed);
                            }
                        }, true);
                    }
                } else {
                    CommonUtil.showToask(this, "请选择任务起点");
                }

            } else {
                toast("请选择大于当前具体时间");
            }
        } catch (Exception e) {

        }
    }

    ImageView jishi_iv_3;

    private void showSpinWindow() {
        // The popup is 50 px narrower than the title field and drops 17 px to the right of it.
        if (laizi.equals("1")) {
            Log.e("taglai", String.valueOf(tv_biaoqian.getWidth()));
            mSpinerPopWindow.setWidth(tv_biaoqian.getWidth() - 50);
            mSpinerPopWindow.showAsDropDown(tv_biaoqian, 17, 0);
        } else if (laizi.equals("2")) {

        }
    }

    ;

    private String laizi = null;

    /**
     * Closes the spinner and, for the title list, copies the chosen tag name into the title field.
     */
    private AdapterView.OnItemClickListener itemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow.dismiss();
            if (laizi.equals("1")) {
                setHero(position);
            } else if (laizi.equals("2")) {
            }

        }
    };

    private void setHero(int pos) {
        if (pos >= 0 && pos <= nameList.size()) {
            // The tag name becomes editable title text, so the user can still change it before
            // submitting.
            String value = nameList.get(pos).getTagname();
            open_store_contact_name.setText(value);
        }
    }


    protected void changeEditStatus() {
        // hideSoftInputFromWindow works per window, so passing the title field's token hides the
        // keyboard whichever field on this screen has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(open_store_contact_name.getWindowToken(), 0);
    }

    public String getString(String s) {
        String path = null;
        if (s == null) {
            path = "";
        } else {
            for (int i = s.length() - 1; i > 0; i--) {
                s.charAt(i);
            }
        }
        return path;
    }

    /**
     * Photo grid backed by the static Bimp.tempSelectBitmap, with an extra "add" cell after the
     * photos until three are selected.
     */
    public class GridAdapter extends BaseAdapter {
        private int selectedPosition = -1;
        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        private LayoutInflater inflater;

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            loading();
        }

        @Override
        public int getCount() {

            // Number of cells is photo count plus the add cell, capped at 3: 0 photos give 1, 2
            // give 3, and 3 give 3 with no add cell.
            if (Bimp.tempSelectBitmap == null) {
                return 0;
            } else if (Bimp.tempSelectBitmap.size() == 3) {
                return 3;
            } else return (Bimp.tempSelectBitmap.size() + 1);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Recycled cells keep their ViewHolder as a tag, so the image view is looked up only
            // when a cell is first inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The cell just past the last photo is the add cell and shows the add-picture icon.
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
         * A worker thread raises Bimp.max one step at a time until it equals the list size,
         * sending a refresh for each step plus one at the end. For example max 0 and size 2 give
         * max 1, then 2, and three refresh messages in total.
         */
        public void loading() {
            new Thread(new Runnable() {
                @Override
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

    public void photo() {
        if (hasSdcard()) {
            // mkdir creates only the last folder of IMAGE_DIR, under the external storage root.
            File dir = new File(IMAGE_DIR);
            if (!dir.exists()) {
                dir.mkdir();
            }
            // A new millisecond-named file for each shot, so earlier shots are not overwritten. It
            // is kept in tempFile until the camera returns.
            tempFile = new File(dir, System.currentTimeMillis() + "_temp_photo.jpg");

            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, "cn.jianshang.user.fileprovider", tempFile);
            } else {
                uri = Uri.fromFile(tempFile);
            }
            Intent intent = new Intent();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Returns through GET_PICTURE_pai (1001) in onActivityResult, where tempFile is read.
            startActivityForResult(intent, GET_PICTURE_pai);
        } else {
            Toast.makeText(this, "未找到存储卡，无法拍照！", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    LinearLayout ll_popup;
    PopupWindow pop = null;
    File tempFile;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            // Saving the path lets onCreate restore tempFile when the screen is destroyed while
            // the camera app is in front.
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    /**
     * Builds the bottom popup with camera, album and cancel buttons, and wires the photo grid.
     * Tapping the add cell opens the popup, and tapping a photo opens GalleryActivity at that
     * index.
     */
    private void initView() {
        bimap = BitmapFactory.decodeResource(
                getResources(),
                R.drawable.zhaopian_2x);

        pop = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);

        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button bt1 = (Button) view
                .findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                // Each way of closing the popup also stops the slide-in animation that was started
                // on ll_popup when it opened.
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
                Intent intent = new Intent(JinengTaskActivity.this, AlbumActivity.class);
                // The album screen is started without a result code. Its choices reach this screen
                // through the shared Bimp list and are shown after onRestart calls update.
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
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        // The count is refreshed before the adapter is attached, so the first layout reflects any
        // photos already in the shared list.
        adapter.update();
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Only the position equal to the photo count, the add cell, opens the picker
                // popup. Any lower position is an existing photo.
                if (position == Bimp.tempSelectBitmap.size()) {
                    Log.i("ddddddd", "----------");
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(JinengTaskActivity.this,
                            R.anim.activity_translate_in));
                    pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                } else {
                    Intent intent = new Intent(JinengTaskActivity.this,
                            GalleryActivity.class);
                    // The gallery receives the tapped photo's index as ID together with a position
                    // value of "1".
                    intent.putExtra("position", "1");
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });

    }

    private final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/gridview/";
    private final String PHOTO_FILE_NAME = "temp_photo.jpg";

    /**
     * Two-pass decode: the first pass reads only the image size into options, and the second
     * decodes pixels with the computed sample size, so the full-size bitmap is never held in
     * memory.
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

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {


            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);


            // The smaller of the two ratios is used, so neither side falls well below its target.
            // A 1920×1080 photo gives widthRatio round(4.0) = 4 and heightRatio round(1.35) = 1,
            // so it decodes at full size. A 4000×3000 photo gives 8 and 4, so it decodes at 1/4,
            // about 1000×750.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Radio grid of skills. A fresh view is inflated on every call, and binding the skill named by
     * skillName checks its radio and makes it shangge again. Clicks are forwarded to
     * onItemClickListener with a null parent, so that listener must not use the parent argument.
     */
    private class MyGridViewAdapter extends BaseAdapter {
        /**
         * Set by huoqu1 just after the adapter is attached, and called for every item tap through
         * the click listener created in getView.
         */
        private AdapterView.OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_gridview, parent, false);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(null, v, position, 1);
                }
            });
            RadioButton r = (RadioButton) v.findViewById(R.id.radio);
            if ((mlist.get(position).getSkill_name() + "").equals(skillName)) {
                r.setChecked(true);
                shangge = r;
            }
            // The label is set after the check, so the checked state depends only on the skill
            // name matching skillName, not on the text shown.
            r.setText(mlist.get(position).getSkill_name());
            return v;
        }
    }
}
