/*
 * A form screen that gathers a title, amount, deposit rate, description, one of three type choices
 * and up to three photos, then posts them to /rewardPub. Tag and rate options come from a /tagList
 * request and fill two popup pickers. Photos live in the shared static list Bimp.tempSelectBitmap,
 * which onCreate clears and which the camera result and the album screen add to; GridAdapter shows
 * that list plus an add tile. The type grid and changeRadioBtn keep the checked row, shangge,
 * reward_type and the intent's "style" extra in step. A successful publish opens
 * ConfirmGaoeOrderActivity with the returned data and finishes this screen.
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
import android.widget.CheckBox;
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
import com.selnolin.jianshang.ui.utils.MyLog;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.selnolin.jianshang.ui.view.SpinerPopWindow;
import com.selnolin.jianshang.ui.view.SpinerPopWindow2;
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

public class GaoETaskActivity extends BaseActivity {

    @BindView(R.id.tv_biaoqian)
    TextView tv_biaoqian;
    @BindView(R.id.open_store_contact_name)
    EditText open_store_contact_name;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.tv_yajinxieyi)
    TextView tv_yajinxieyi;
    @BindView(R.id.ll_buju)
    LinearLayout parentView;
    @BindView(R.id.tv_shichang)
    TextView tv_shichang;
    @BindView(R.id.bt_tijiao)
    Button bt_tijiao;
    @BindView(R.id.et_miaoshu)
    EditText et_miaoshu;
    @BindView(R.id.tv_jine)
    EditText tv_jine;
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @BindView(R.id.cb_tiaoyue)
    CheckBox cb_tiaoyue;
    /**
     * Read from preferences in onCreate; userAppKey seeds each request token, and lat and lng are
     * sent with the publish request.
     */
    private String userId, userAppKey, lng, lat;
    private PopWheelDatepicker popWheelDatepicker;
    private SpinerPopWindow mSpinerPopWindow;
    private SpinerPopWindow2 mSpinerPopWindow2;
    /**
     * Start empty and are replaced when the tag request succeeds; the tag picker shows a message
     * instead of opening while nameList is empty.
     */
    private List<BiaoQianBean.DataBean.Tag> nameList = new ArrayList<>();
    private List<BiaoQianBean.DataBean.Rate> xiaoshiList = new ArrayList<>();
    private GridAdapter adapter;
    private Activity activity;
    /**
     * Request codes matched in onActivityResult: TAKE_PICTURE expects a thumbnail in the result
     * extras, GET_AGREEMENT returns the checkbox state and GET_PICTURE_pai is the full-size camera
     * capture started by photo().
     */
    private static final int TAKE_PICTURE = 1;
    public static Bitmap bimap;
    private static int GET_PICTURE_1 = 100;
    private static final int GET_AGREEMENT = 201;
    private static final int GET_PICTURE_pai = 1001;
    LinearLayout ll_popup;
    /**
     * Marks which picker is open, "1" for tags and "2" for rates; itemClickListener1 and
     * showSpinWindow branch on it, and onViewClicked sets it before either popup is built.
     */
    private String laizi = null;
    private PopupWindow pop = null;
    /**
     * The radio button checked last, kept so the next tap can uncheck it by hand.
     */
    private RadioButton shangge;
    private MyGridViewAdapter myGridView;

    /**
     * File the camera writes to, created in photo(); its path is saved across recreation so the
     * GET_PICTURE_pai result can still be read.
     */
    private File tempFile;
    private ArrayList<String> pic_1;
    File img1;
    File img2;
    File img3;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    /**
     * One listener serves both popups, so laizi decides whether position indexes nameList or
     * xiaoshiList.
     */
    private AdapterView.OnItemClickListener itemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (laizi.equals("1")) {
                mSpinerPopWindow.dismiss();
                setHero(position);
            } else if (laizi.equals("2")) {
                mSpinerPopWindow2.dismiss();
                setHours(position);
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("高额悬赏");
        setContentView(R.layout.activity_gaoe_task);
        // Binding must come before any use of the annotated fields below, such as cb_tiaoyue.
        ButterKnife.bind(this);
        // A screen recreated while the camera was open gets back the file the camera writes to.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        Res.init(this);
        // Photos left in the static list by an earlier screen are dropped and Bimp.max, the count
        // the loader thread has caught up to, is reset so the grid starts empty.
        if (Bimp.tempSelectBitmap != null) {
            Bimp.tempSelectBitmap.clear();
            Bimp.max = 0;
        }
        activity = this;

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        lat = PreferencesUtils.getString(context, "lat");
        lng = PreferencesUtils.getString(context, "lng");
        // The agreement box starts checked; the agreement screen can change it through
        // GET_AGREEMENT.
        cb_tiaoyue.setChecked(true);
        initData();
        PuTongTaskActivity.setEditTextInputSpace(open_store_contact_name);
        PuTongTaskActivity.setEditTextInputSpace(et_miaoshu);

        // Init builds the photo-source popup that the add tile shows, so it runs before the grid's
        // click listener is set.
        Init();
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        // Starts the loader thread, which refreshes the grid once Bimp.max matches the list size.
        adapter.update();
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                //点击最后一张“增加按钮形状的”图片时弹出选图窗口，否则预览已添加的图片
                if (position == Bimp.tempSelectBitmap.size()) {
                    Log.i("ddddddd", "----------");

                    // The popup's panel slides in each time it is shown; every close path in Init
                    // clears this animation.
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(GaoETaskActivity.this,
                            R.anim.activity_translate_in));
                    pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                } else {
                    Intent intent = new Intent(GaoETaskActivity.this,
                            GalleryActivity.class);
                    intent.putExtra("position", "1");
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });
        // The type grid reads the "style" extra in getView, so the launching intent is expected to
        // carry one.
        initView();
    }

    private void initView() {
        myGridView = new MyGridViewAdapter();
        gridView.setAdapter(myGridView);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeRadioBtn(view, position);

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape configurations are rewritten to portrait before the base class sees them;
        // portrait ones pass through unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            newConfig.orientation = Configuration.ORIENTATION_PORTRAIT;
            newConfig.setTo(newConfig);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Type code sent as reward_type, set either by a tap in changeRadioBtn or by getView's
     * preselection.
     */
    String reward_type;

    /**
     * Each row of the type grid is a separately inflated RadioButton without a shared group, so
     * single choice is kept by hand: uncheck the last choice, then check the tapped row.
     */
    private void changeRadioBtn(View view, int position) {
        RadioButton r = (RadioButton) view.findViewById(R.id.radio);

        if (shangge != null) {
            shangge.setChecked(false);
            // When a row other than 0 is tapped, row 0's button is unchecked too, in case it still
            // shows a check that shangge does not point to.
            if (position != 0) {
                View view1 = gridView.getChildAt(0);
                RadioButton dr = (RadioButton) view1.findViewById(R.id.radio);
                dr.setChecked(false);
            }
        }

        r.setChecked(true);

        // Row 0 is 人 and maps to "2", row 1 is 事 and maps to "3", and row 2 is 物 and maps to "1".
        // The order must match rewardTypes and getView.
        if (position == 0) {
            reward_type = "2";
        } else if (position == 1) {
            reward_type = "3";
        } else if (position == 2) {
            reward_type = "1";
        }
        // The tapped row becomes the "style" that getView checks again on every layout pass.
        getIntent().putExtra("style", new String[]{"ren", "shi", "wu"}[position]);

        shangge = r;
    }

    /**
     * Labels for the three type rows; their index order pairs with the codes in changeRadioBtn and
     * getView.
     */
    String[] rewardTypes;

    private void initData() {

        huoqu();

        rewardTypes = new String[]{"人", "事", "物"};


    }

    private void huoqu() {
        // Requests the tag and rate lists with type "4"; the answer fills both pickers and the
        // default rate.
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "/tagList", Const.POST);
        mRequest.add("type", "4");
        Date date = new Date();
        // The token comes from the current Unix time in seconds and the user key, and the same
        // seconds value goes out as timestamp; for example 1234567890123 ms gives 1234567890.
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");

        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<BiaoQianBean>(context, true, BiaoQianBean.class) {
            @Override
            public void doWork(BiaoQianBean data, String code) {
                try {
                    // Code "1" means success; other codes leave the lists and grid as they were.
                    if (TextUtils.equals("1", code)) {

                        nameList = data.getData().getTag();
                        xiaoshiList = data.getData().getRate();

                        // The first rate's value becomes the shown default, and Tijiao later reads
                        // this text as a percentage.
                        if (data.getData().getRate().get(0).toString() != null) {
                            tv_shichang.setText(data.getData().getRate().get(0).getParam_value());
                        }

                        // Rebuilding the adapter makes getView run again. That re-checks the row
                        // matching the "style" extra (the current choice) and its reward_type.
                        myGridView = new MyGridViewAdapter();
                        gridView.setAdapter(myGridView);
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
                // The server's msg is shown after every response, whether or not doWork applied
                // the data.
                toast(obj.optString("msg"));
            }
        }, true);

    }

    @Override
    protected void onRestart() {
        // Returning from the album screen or the camera may have added photos to the shared list,
        // so the loader runs again to refresh the grid.
        adapter.update();
        super.onRestart();
    }

    /**
     * Shows the photos in Bimp.tempSelectBitmap followed by an add tile, with at most three cells
     * in all.
     */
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
         * Two photos give three cells, the two photos and the add tile; three photos give three
         * cells and no add tile.
         */
        public int getCount() {
            if (Bimp.tempSelectBitmap == null) {
                return 0;
            }
            if (Bimp.tempSelectBitmap.size() == 3) {
                return 3;
            }
            //返回的图片数量  + 增加按钮形状的图片
            return (Bimp.tempSelectBitmap.size() + 1);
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
         * GridView Item设置
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are reused through a ViewHolder, so every call must set the image again for its
            // position.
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

            //设置为按钮形状的图片
            if (position == Bimp.tempSelectBitmap.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.icon_addpic_unfocused));
                if (position == 3) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                //设置已经添加了的图片
                holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
            }

            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }

        /**
         * A background thread raises Bimp.max one step at a time until it equals the list size,
         * posting a refresh after each step and once more on the match. With max 0 and three
         * photos it sends four messages: three steps and the final match.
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

        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Refreshes through the activity's adapter field, which holds this same
                        // GridAdapter.
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes every activity recorded in PublicWay.activityList before this one. Back is
        // consumed; other keys get their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (int i = 0; i < PublicWay.activityList.size(); i++) {
                if (null != PublicWay.activityList.get(i)) {
                    PublicWay.activityList.get(i).finish();
                }
            }
            finish();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only taken while fewer than three photos are held; the thumbnail is saved under the
            // current millisecond time and added without an image path.
            case TAKE_PICTURE:
                if (Bimp.tempSelectBitmap.size() < 3 && resultCode == RESULT_OK) {

                    String fileName = String.valueOf(System.currentTimeMillis());
                    Bitmap bm = (Bitmap) data.getExtras().get("data");
                    FileUtils.saveBitmap(bm, fileName);

                    ImageItem takePhoto = new ImageItem();
                    takePhoto.setBitmap(bm);
                    Bimp.tempSelectBitmap.add(takePhoto);
                }
                break;
            case GET_AGREEMENT:
                if (requestCode == GET_AGREEMENT && resultCode == RESULT_OK) {
                    // A "taidu" of "2" from the agreement screen checks the box; any other value
                    // unchecks it.
                    if (data.getStringExtra("taidu").equals("2")) {
                        cb_tiaoyue.setChecked(true);
                    } else {
                        cb_tiaoyue.setChecked(false);
                    }
                }
            // Control from the GET_AGREEMENT case continues into this one, so the requestCode test
            // limits this block to camera results.
            case GET_PICTURE_pai:
                if (requestCode == GET_PICTURE_pai && resultCode == RESULT_OK) {
                    if (Bimp.tempSelectBitmap.size() < 3 && resultCode == RESULT_OK) {
                        // tempFile is set by photo() or restored in onCreate after recreation.
                        String pic = tempFile.getPath();
                        // The full camera file is decoded downsampled to about 480 by 800 before
                        // being kept in memory.
                        Bitmap bm = getSmallBitmap(pic);
                        String fileName = String.valueOf(System.currentTimeMillis());
                        FileUtils.saveBitmap(bm, fileName);
                        ImageItem takePhoto = new ImageItem();
                        takePhoto.setBitmap(bm);
                        // The camera file's own path, not the saved copy, is what Tijiao later
                        // uploads.
                        takePhoto.setImagePath(tempFile.getPath());
                        Bimp.tempSelectBitmap.add(takePhoto);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.tv_biaoqian, R.id.tv_yajinxieyi, R.id.tv_shichang, R.id.bt_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_biaoqian:
                // laizi is set before the popup is built so its item clicks reach the tag branch.
                laizi = "1";
                if (nameList != null && nameList.size() > 0) {
                    mSpinerPopWindow = new SpinerPopWindow(this, nameList, itemClickListener1);
                    showSpinWindow();
                } else {
                    toast("暂无标签!");
                }

                break;
            case R.id.tv_shichang:
                // The keyboard is hidden from the title field before the rate list opens below its
                // label.
                changeEditStatus();
                laizi = "2";
                if (xiaoshiList != null && xiaoshiList.size() > 0) {
                    mSpinerPopWindow2 = new SpinerPopWindow2(this, xiaoshiList, itemClickListener1);
                    MyLog.e("tagname", nameList.toString());
                    showSpinWindow();
                }

                break;
            case R.id.tv_yajinxieyi:
                Intent intent = new Intent(activity, AgreementRuleActivity.class);
                intent.putExtra("type", "7");
                intent.putExtra("title", "押金协议");
                // The agreement screen's answer comes back under GET_AGREEMENT and sets the
                // checkbox.
                startActivityForResult(intent, GET_AGREEMENT);
                break;
            case R.id.bt_tijiao:
                Tijiao();
                break;
        }
    }

    /**
     * Checks title, amount, rate, agreement and description in that order and shows a message for
     * the first one that fails; only when all pass is the publish request built and sent.
     */
    private void Tijiao() {
        try {
            if (!TextUtils.isEmpty(open_store_contact_name.getText().toString().trim())) {
                if (tv_jine.getText() != null && tv_jine.length() > 0) {
                    if (tv_shichang.getText() != null && tv_shichang.length() > 0) {

                        if (cb_tiaoyue.isChecked()) {
                            if (!TextUtils.isEmpty(et_miaoshu.getText().toString().trim())) {


                                mRequest = NoHttp.createStringRequest(HttpIP.IP + "/rewardPub", Const.POST);

                                mRequest.add("uid", userId);
                                mRequest.add("title", open_store_contact_name.getText().toString());

                                // Each held photo's file goes out as pic_1, pic_2 and pic_3 in
                                // list order; with no photos none of these fields is sent.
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

                                mRequest.add("lat", lat);
                                mRequest.add("lng", lng);
                                mRequest.add("reward_type", reward_type);
                                // The rate text is a percentage, so "30%" gives 30 × 0.01 = 0.3 as
                                // deposit_rate; text that is not a number throws, the catch below
                                // absorbs it and nothing is sent.
                                double num = Double.parseDouble(tv_shichang.getText().toString().replace("%", "")) * 0.01;
                                mRequest.add("deposit_rate", num);

                                mRequest.add("price", tv_jine.getText().toString() != null ? tv_jine.getText().toString() : null);
                                mRequest.add("content", et_miaoshu.getText().toString() != null ? et_miaoshu.getText().toString() : null);


                                CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<PuTongBean>(GaoETaskActivity.this, true, PuTongBean.class) {
                                    @Override
                                    public void doWork(PuTongBean data, String code) {

                                        // Code "1" shows the message, opens the confirmation
                                        // screen with the returned data and finishes; code "0"
                                        // only shows the message.
                                        if (TextUtils.equals("1", code)) {
                                            toast(data.getMsg());
                                            Intent intent = new Intent(GaoETaskActivity.this, ConfirmGaoeOrderActivity.class);
                                            intent.putExtra("from", "0");
                                            intent.putExtra("data", data.getData());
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

                            } else {
                                CommonUtil.showToask(this, "请输入您的任务描述");
                            }
                        } else {
                            toast("请同意押金协议");
                        }
                    } else {
                        CommonUtil.showToask(this, "请选择押金比例");
                    }
                } else {
                    CommonUtil.showToask(this, "请输入金额");
                }
            } else {
                CommonUtil.showToask(this, "请选择任务主题");
            }

        } catch (Exception e) {

        }
    }


    //显示下拉选择框
    private void showSpinWindow() {
        // The tag popup is 50 px narrower than its label and shifted 17 px right; the rate popup
        // matches its label's width exactly.
        if (laizi.equals("1")) {
            Log.e("taglai", String.valueOf(tv_biaoqian.getWidth()));
            mSpinerPopWindow.setWidth(tv_biaoqian.getWidth() - 50);
            mSpinerPopWindow.showAsDropDown(tv_biaoqian, 17, 0);

        } else if (laizi.equals("2")) {
            mSpinerPopWindow2.setWidth(tv_shichang.getWidth());
            mSpinerPopWindow2.showAsDropDown(tv_shichang, 0, 0);
        }
    }

    /**
     * Shows the chosen rate's value, which Tijiao later parses as a percentage.
     */
    private void setHours(int pos) {
        if (pos >= 0 && pos <= xiaoshiList.size()) {
            String value = xiaoshiList.get(pos).getParam_value();
            tv_shichang.setText(value);
        }
    }

    /**
     * Puts the chosen tag's name into the title field, where the user can still edit it.
     */
    private void setHero(int pos) {
        if (pos >= 0 && pos <= nameList.size()) {
            String value = nameList.get(pos).getTagname();
            open_store_contact_name.setText(value);

        }
    }

    /**
     * 动态隐藏软键盘
     */
    protected void changeEditStatus() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(open_store_contact_name.getWindowToken(), 0);
    }

    /**
     * Builds the bottom popup the add tile opens: the camera button runs photo(), the album button
     * opens AlbumActivity, which adds to the shared list, and cancel or a tap on the backdrop only
     * closes it.
     */
    public void Init() {


        bimap = BitmapFactory.decodeResource(
                getResources(),
                R.drawable.zhaopian_2x);

        pop = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.item_popupwindows,
                null);

        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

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
                Intent intent = new Intent(GaoETaskActivity.this,
                        AlbumActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_translate_in,
                        R.anim.activity_translate_out);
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


    /**
     * Camera captures are written to a "gridview" folder at the root of external storage.
     */
    private final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/gridview/";// 创建文件所存放的地址
    private final String PHOTO_FILE_NAME = "temp_photo.jpg";// 文件名

    public boolean hasSdcard() {  // 判断Sd卡是否存在
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    // 拍照

    public void photo() {

        // Creates a file named with a millisecond prefix, such as 1234567890123_temp_photo.jpg,
        // hands its URI to the camera and waits for GET_PICTURE_pai.
        if (hasSdcard()) {

            File PHOTO_DIR = new File(IMAGE_DIR);
            if (!PHOTO_DIR.exists()) {
                PHOTO_DIR.mkdir();
            }
            tempFile = new File(PHOTO_DIR, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, "cn.jianshang.user.fileprovider", tempFile);
            }else{
                uri = Uri.fromFile(tempFile);
            }

            Intent intent = new Intent();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE); // 将拍得照片保存到path路径
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivityForResult(intent, GET_PICTURE_pai);
        } else {
            Toast.makeText(this, "未找到存储卡，无法拍照！", Toast.LENGTH_SHORT).show();
        }
    }

    public String getString(String s) {
        String path = null;
        if (s == null)
            return "";
        for (int i = s.length() - 1; i > 0; i--) {
            s.charAt(i);
        }
        return path;
    }

    //    对图片质量进行处理
    private static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);// 调用calculateInSampleSize计算inSampleSize值
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    //    计算缩放比，包含在上面的函数中
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The factor is the smaller of the rounded height and width ratios: 3000×4000 gives
        // round(4000/800) = 5 and round(3000/480) = 6, so 5. An image within 480×800 keeps 1.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Three-row type grid built from rewardTypes; each row's click goes straight to the listener
     * given to setOnItemClickListener rather than through the GridView.
     */
    private class MyGridViewAdapter extends BaseAdapter {
        private AdapterView.OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getCount() {
            return rewardTypes.length;
        }

        @Override
        public Object getItem(int position) {
            return rewardTypes[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each row is inflated fresh on every call, so the "style" check below runs again on
            // every layout pass.
            View v = LayoutInflater.from(activity).inflate(R.layout.item_gridview, parent, false);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes a null parent and an id of 1; changeRadioBtn uses only the view and
                    // position.
                    onItemClickListener.onItemClick(null, v, position, 1);
                }
            });

            RadioButton r = (RadioButton) v.findViewById(R.id.radio);
            // The "style" extra preselects a row. "ren" selects row 0 ("2"), "shi" selects row 1
            // ("3") and "wu" selects row 2 ("1"). These are the same values changeRadioBtn
            // assigns, and it stores the tapped row as the new "style", so every getView call
            // checks the current choice.
            if (getIntent().getStringExtra("style").equals("ren")) {
                if (position == 0) {
                    r.setChecked(true);
                    shangge = r;
                    reward_type = "2";

                }
            } else if (getIntent().getStringExtra("style").equals("shi")) {

                if (position == 1) {
                    r.setChecked(true);
                    shangge = r;
                    reward_type = "3";
                }

            } else if (getIntent().getStringExtra("style").equals("wu")) {
                if (position == 2) {
                    r.setChecked(true);
                    shangge = r;
                    reward_type = "1";
                }
            }

            // The label comes from rewardTypes, so the row order here matches the codes above.
            r.setText(rewardTypes[position]);

            return v;
        }
    }
}
