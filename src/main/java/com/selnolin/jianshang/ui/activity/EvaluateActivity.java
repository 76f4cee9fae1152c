/*
 * Shows a rating screen where the user scores the other party of a task order with stars, text,
 * one tag and up to three photos, and then posts it to the server. A laizi extra chooses which of
 * five bean types the data extra holds; initView and Tijiao each test laizi again to pick the
 * stored bean for names, ids and order number. The tag choices come from a signed request in
 * huoqu, and each request carries a token computed from a seconds timestamp and the stored key.
 * Photos live in the static list Bimp.tempSelectBitmap: onCreate clears it, the camera path and
 * album screen fill it, GridAdapter shows it, and Tijiao uploads from it.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.DESUtils.JiaMiUtils;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.adapter.TechangAdapter;
import com.selnolin.jianshang.ui.bean.MyOrderBean;
import com.selnolin.jianshang.ui.bean.MyOrderDetailBean;
import com.selnolin.jianshang.ui.bean.OrderBean;
import com.selnolin.jianshang.ui.bean.OrderDetailBean;
import com.selnolin.jianshang.ui.bean.PeoPleListBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.bean.TeChangBean;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.RatingBar;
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
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 任务评价
 */

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.evaluate_star_count)
    RatingBar evaluateStarCount;
    @BindView(R.id.evaluate_et_content)
    EditText evaluateEtContent;
    @BindView(R.id.evaluate_btn)
    Button evaluateBtn;

    @BindView(R.id.item_logo)
    AvatarImageView item_logo;
    @BindView(R.id.item_name)
    TextView item_name;
    @BindView(R.id.tv_xinyong)
    TextView tv_xinyong;
    @BindView(R.id.tv_guzhu)
    TextView tv_guzhu;
    @BindView(R.id.tv_shijian)
    TextView tv_shijian;
    @BindView(R.id.rl_biaoqian)
    RecyclerView rl_biaoqian;
    private TechangAdapter techangAdapter;
    /**
     * Tag entries from the taglist response; the TechangAdapter in rl_biaoqian shows them.
     */
    private List<TeChangBean.DataBean> hlist;
    /**
     * Only one of these five beans is set per screen, chosen by the laizi extra; the other four
     * stay null.
     */
    private OrderBean.DataBean productInfo;
    private OrderDetailBean.DataBean productInfo1;
    private PeoPleListBean.DataBean productInfo2;
    private MyOrderBean.DataBean productInfo3;
    private MyOrderDetailBean.DataBean productInfo4;
    /**
     * Both are read from preferences in onCreate; userId is sent as uid, while userAppKey is only
     * used to derive the token.
     */
    private String userId;
    private String userAppKey;
    /**
     * Score sent with the comment; initView starts it at 5 and the rating bar listener then sets
     * it in whole steps.
     */
    private int starCount;
    /**
     * Last tag reported by the tag adapter; Tijiao sends nothing while this is null or blank.
     */
    private String tags;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A landscape configuration is rewritten to portrait before the superclass handles it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            newConfig.orientation = Configuration.ORIENTATION_PORTRAIT;
            newConfig.setTo(newConfig);
        }else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {}

        super.onConfigurationChanged(newConfig);

    }
    /**
     * Static, so the decoded bitmap is shared by all instances and outlives this screen.
     */
    public static Bitmap bimap;
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    private GridAdapter adapter;
    /**
     * Inner layout of the popup; it is animated when the popup opens and its animation is cleared
     * on every dismissal.
     */
    LinearLayout ll_popup;
    @BindView(R.id.ll_buju)
    LinearLayout parentView;
    /**
     * Init creates it; the grid's add-slot tap needs Init to have run first.
     */
    private PopupWindow pop = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // Must follow setContentView, because binding looks up the ids in the layout just
        // inflated.
        ButterKnife.bind(this);
        // A screen recreated while the camera was open gets back the file the camera writes to.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }

        Res.init(this);
        // Clearing the shared list and its counter starts each evaluation with no photos, so
        // pictures left from an earlier screen are neither shown nor uploaded.
        if (Bimp.tempSelectBitmap != null) {
            Bimp.tempSelectBitmap.clear();
            Bimp.max = 0;
        }

        // Runs before the grid gets its listener because the listener uses pop and ll_popup, which
        // Init creates.
        Init();
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter( this);
        // Starts the background counter that pushes grid refreshes through the adapter's handler.
        adapter.update();
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The cell at index size is the add slot, because getCount adds one cell while
                // there are fewer than three photos; with two photos, position 2 opens the picker
                // popup, while 0 or 1 opens the gallery on that photo.
                if (position == Bimp.tempSelectBitmap.size()) {
                    Log.i("ddddddd", "----------");
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(EvaluateActivity.this, R.anim.activity_translate_in));
                    pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                } else {
                    Intent intent = new Intent(EvaluateActivity.this,
                            GalleryActivity.class);
                    // The gallery gets "position" as the string "1" and the tapped index as ID.
                    intent.putExtra("position", "1");
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });

        changeTitle("评价");

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");

        // A laizi extra must be present, and its value picks the bean class that the data extra is
        // cast to; values 1 to 4 show the credit line and hide tv_guzhu, while 5 does the reverse.
        if(getIntent().getStringExtra("laizi").equals("1")){
            productInfo = (OrderBean.DataBean) getIntent().getSerializableExtra("data");
            tv_guzhu.setVisibility(View.GONE);
            tv_xinyong.setVisibility(View.VISIBLE);
            initView();
            huoqu();
        }else if(getIntent().getStringExtra("laizi").equals("2")){
            productInfo1 = (OrderDetailBean.DataBean) getIntent().getSerializableExtra("data");
            tv_guzhu.setVisibility(View.GONE);
            tv_xinyong.setVisibility(View.VISIBLE);
            initView();
            huoqu();
        }else if(getIntent().getStringExtra("laizi").equals("3")){
            productInfo2 = (PeoPleListBean.DataBean) getIntent().getSerializableExtra("data");
            tv_guzhu.setVisibility(View.GONE);
            tv_xinyong.setVisibility(View.VISIBLE);
            initView();
            huoqu();
        }else if(getIntent().getStringExtra("laizi").equals("4")){
            productInfo3 = (MyOrderBean.DataBean) getIntent().getSerializableExtra("data");
            tv_guzhu.setVisibility(View.GONE);
            tv_xinyong.setVisibility(View.VISIBLE);
            initView();
            huoqu();
        }else if(getIntent().getStringExtra("laizi").equals("5")){
            productInfo4 = (MyOrderDetailBean.DataBean) getIntent().getSerializableExtra("data");
            tv_guzhu.setVisibility(View.VISIBLE);
            tv_xinyong.setVisibility(View.GONE);
            initView();
            huoqu();
        }
    }

    /**
     * Fetches the tag list by posting type 1 with uid, token and timestamp; on code "1" it fills
     * the tag grid and installs the callback that records the chosen tag.
     */
    private void huoqu() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/userinfo/taglist", Const.POST);
        mRequest.add("type", "1");
        Date date = new Date();
        // Milliseconds are cut to whole seconds by integer division; 12,345 ms becomes 12.
        long time = date.getTime() / 1000;
        // The token is computed from the same timestamp string that is sent below, so both must
        // come from this one time value.
        String key = JiaMiUtils.getkey("" + time, userAppKey);
        mRequest.add("uid", userId);
        mRequest.add("token", key);
        mRequest.add("timestamp", "" + time);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<TeChangBean>(this, true, TeChangBean.class) {

            @Override
            public void doWork(TeChangBean data, String code) {
                try {
                    // Only code "1" installs the adapter; any other code leaves the tag grid empty
                    // and tags null, which later blocks submission.
                    if (TextUtils.equals("1", code)) {
                        hlist = data.getData();

                        techangAdapter = new TechangAdapter(EvaluateActivity.this,R.layout.item_techang,hlist);
                        rl_biaoqian.setAdapter(techangAdapter);
                        techangAdapter.setClickButtonListener(new TechangAdapter.onClickQuxiaoListener() {
                            @Override
                            public void xuanqu(String tag) {
                                // Each selection overwrites tags, so only the latest string the
                                // adapter reports is submitted.
                                tags = tag;
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                // The server's msg is shown after every response, whatever the code.
                toast(obj.optString("msg"));
            }
        }, true);
    }

    /**
     * Fills the header from the bean chosen by laizi. Branches 1 and 2 read the first entry of
     * getSingleuser, 3 reads the person bean directly and builds the time from the kaishi and
     * jieshu extras, and 4 and 5 read getPub_user_info.
     */
    private void initView() {
        if(getIntent().getStringExtra("laizi").equals("1")){
            // Glide shows the da_tu image when the photo fails to load.
            Glide.with(this).load(productInfo.getSingleuser().get(0).getPhoto()).centerCrop().error(R.mipmap.da_tu).into(item_logo);
            item_name.setText(productInfo.getSingleuser().get(0).getReal_name());
            tv_xinyong.setText("信用"+productInfo.getSingleuser().get(0).getCredit_num());
            tv_shijian.setText("结束时间"+productInfo.getWork_endtime());
        }else if(getIntent().getStringExtra("laizi").equals("2")){
            Glide.with(this).load(productInfo1.getSingleuser().get(0).getPhoto()).centerCrop().error(R.mipmap.da_tu).into(item_logo);
            item_name.setText(productInfo1.getSingleuser().get(0).getReal_name());
            tv_xinyong.setText("信用"+productInfo1.getSingleuser().get(0).getCredit_num());
            tv_shijian.setText("结束时间"+productInfo1.getWork_endtime());
        }else if(getIntent().getStringExtra("laizi").equals("3")){
            Glide.with(this).load(productInfo2.getPhoto()).centerCrop().error(R.mipmap.da_tu).into(item_logo);
            item_name.setText(productInfo2.getReal_name());
            tv_xinyong.setText("信用"+productInfo2.getCredit_num());
            tv_shijian.setText("结束时间"+getIntent().getStringExtra("kaishi")+" "+getIntent().getStringExtra("jieshu"));
        }else if(getIntent().getStringExtra("laizi").equals("4")){
            Glide.with(this).load(productInfo3.getPub_user_info().getPhoto()).centerCrop().error(R.mipmap.da_tu).into(item_logo);
            item_name.setText(productInfo3.getPub_user_info().getReal_name());
            tv_xinyong.setText("信用"+productInfo3.getPub_user_info().getCredit_num());
            tv_shijian.setText("结束时间"+productInfo3.getEnd_time());
        }else if(getIntent().getStringExtra("laizi").equals("5")){
            Glide.with(this).load(productInfo4.getPub_user_info().getPhoto()).centerCrop().error(R.mipmap.da_tu).into(item_logo);
            item_name.setText(productInfo4.getPub_user_info().getReal_name());
            tv_xinyong.setText("信用"+productInfo4.getPub_user_info().getCredit_num());
            tv_shijian.setText("结束时间"+productInfo4.getWork_endtime());
        }


        // Set to match setStar(5.0f) because the listener only fires on a change; without it, a
        // user who never touches the bar would send 0.
        starCount = 5;
        evaluateStarCount.setClickable(true);
        evaluateStarCount.setStar(5.0f);
        evaluateStarCount.setStepSize(RatingBar.StepSize.Full);
        evaluateStarCount.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // With Full step size the bar reports whole values, so the cast loses nothing; 3.0
                // becomes 3.
                starCount = (int) RatingCount;
            }
        });

        // Lays the tags out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        rl_biaoqian.setLayoutManager(gridLayoutManager);

    }

    @OnClick({R.id.evaluate_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluate_btn: //评价提交
                Tijiao();
                break;
        }
    }

    File img1;
    File img2;
    File img3;
    /**
     * Checks the input, then picks the endpoint by laizi: 1 to 3 post to /public/orderComment and
     * 4 to 5 to /task/singleComment. The order number and target uid come from the stored bean,
     * except that branch 3 takes orderno from an extra.
     */
    private void Tijiao() {
        // The content must be non-blank after trimming and a tag must be chosen; either failure
        // shows a message and sends nothing.
        if (evaluateEtContent.getText() == null || TextUtils.isEmpty(evaluateEtContent.getText().toString().trim())){
            CommonUtil.showToask(this, "请您填写评价内容");
        }else if (tags == null || TextUtils.isEmpty(tags.trim())){
            CommonUtil.showToask(this, "请选择标签");
        }else{
        if(getIntent().getStringExtra("laizi").equals("1")){
            mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/public/orderComment", Const.POST);
            mRequest.add("orderno", productInfo.getOrderno());
            mRequest.add("target_uid",productInfo.getSingle_uid());
        }else if(getIntent().getStringExtra("laizi").equals("2")){
            mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/public/orderComment", Const.POST);
            mRequest.add("orderno", productInfo1.getOrderno());
            mRequest.add("target_uid",productInfo1.getSingleuser().get(0).getUid());
        }else if(getIntent().getStringExtra("laizi").equals("3")){
            mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/public/orderComment", Const.POST);
            mRequest.add("orderno", getIntent().getStringExtra("orderno"));
            mRequest.add("target_uid",productInfo2.getUid());
        }else if(getIntent().getStringExtra("laizi").equals("4")){
            mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/singleComment", Const.POST);
            mRequest.add("orderno", productInfo3.getOrderno());
            mRequest.add("target_uid",productInfo3.getPub_user_info().getId());
        }else if(getIntent().getStringExtra("laizi").equals("5")){
            mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/task/singleComment", Const.POST);
            mRequest.add("orderno", productInfo4.getOrderno());
            mRequest.add("target_uid",productInfo4.getPub_user_info().getId());
        }
        mRequest.add("uid", userId);
        mRequest.add("score", starCount);
        mRequest.add("content", evaluateEtContent.getText().toString().trim());
        mRequest.add("tags",tags);
            // With one to three photos, pic_1 to pic_3 are filled in list order from each item's
            // image path; with two photos, pic_1 comes from index 0 and pic_2 from index 1. With
            // none, no file fields are added.
            if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.size() > 0) {
                if(Bimp.tempSelectBitmap.size() == 1) {
                    img1 = new File(Bimp.tempSelectBitmap.get(0).getImagePath());
                    mRequest.add("pic_1", new FileBinary(img1));
                }else if(Bimp.tempSelectBitmap.size() == 2) {
                    img1 = new File(Bimp.tempSelectBitmap.get(0).getImagePath());
                    mRequest.add("pic_1", new FileBinary(img1));
                    img2 = new File(Bimp.tempSelectBitmap.get(1).getImagePath());
                    mRequest.add("pic_2", new FileBinary(img2));
                }else if(Bimp.tempSelectBitmap.size() == 3) {
                    img1 = new File(Bimp.tempSelectBitmap.get(0).getImagePath());
                    mRequest.add("pic_1", new FileBinary(img1));
                    img2 = new File(Bimp.tempSelectBitmap.get(1).getImagePath());
                    mRequest.add("pic_2", new FileBinary(img2));
                    img3 = new File(Bimp.tempSelectBitmap.get(2).getImagePath());
                    mRequest.add("pic_3", new FileBinary(img3));
                }
            }

        // The token and timestamp are made just before sending, with the same scheme as huoqu.
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey("" + time, userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", "" + time);

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SuccessBean>(this, true, SuccessBean.class) {

            @Override
            public void doWork(SuccessBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                       // The shared value is set before finish(), so it is already in place when
                       // this screen closes.
                       Const.setShuaxin("1");
                        finish();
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
    }}

    /**
     * Decodes the placeholder into the static bimap and builds the bottom popup with camera, album
     * and cancel buttons. A tap on the background layout also dismisses it, and every path clears
     * ll_popup's animation so the next opening plays the slide-in again.
     */
    public void Init() {

        bimap = BitmapFactory.decodeResource(getResources(), R.drawable.zhaopian_2x);
        pop = new PopupWindow(EvaluateActivity.this);

        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);

        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // The popup is given a background drawable so that, together with focusable and
        // outside-touchable, outside taps and back can dismiss it.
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
                // The camera intent is started before the popup is dismissed.
                photo();
                pop.dismiss();
                ll_popup.clearAnimation();
            }

        });
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // On return from the album screen, onRestart runs adapter.update again so the grid
                // shows what was picked.
                Intent intent = new Intent(EvaluateActivity.this, AlbumActivity.class);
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

    /**
     * The file the camera writes into. onSaveInstanceState saves it and onCreate restores it,
     * because onActivityResult reads it after the screen may have been recreated.
     */
    private File tempFile;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    /**
     * Needs mounted external storage. It creates the folder if absent and prefixes the name with
     * the current milliseconds so repeated shots don't overwrite each other, for example
     * 12345_temp_photo.jpg.
     */
    public void photo() {
        if (hasSdcard()) {
            File dir = new File(IMAGE_DIR );
            if (!dir.exists()) {
                dir.mkdir();
            }
            tempFile = new File(dir, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);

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

            // The result returns under GET_PICTURE_2 and is handled in the default branch of
            // onActivityResult.
            startActivityForResult(intent, GET_PICTURE_2);
        } else {
            Toast.makeText(this, "未找到存储卡，无法拍照！", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Shows the shared photo list with a trailing add slot in the no-scroll grid.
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

        public GridAdapter( Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            loading();
        }

        /**
         * A null list gives 0 cells and three photos give exactly 3 (no add slot); otherwise there
         * is one more cell than photos, so two photos make 3 cells with the last one as the add
         * button.
         */
        public int getCount() {
            if (Bimp.tempSelectBitmap == null) {
                return 0;
            }
            if (Bimp.tempSelectBitmap.size() == 3) {
                return 3;
            }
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
         * Reuses recycled cells through the ViewHolder stored in the view's tag, so the image view
         * is looked up only when a cell is first inflated.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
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

            // The cell at index size shows the add icon; cells before it show the bitmap of the
            // matching ImageItem.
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
         * A Handler built with no looper binds to the creating thread, which is the main thread
         * here, so notifyDataSetChanged runs on the UI thread even though loading posts from a
         * worker.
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
         * A worker thread raises Bimp.max one step at a time until it equals the list size,
         * sending a refresh for each step and one more at the end. Starting from max 0 with two
         * photos, max goes to 1 and then 2, giving three refreshes.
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

    public String getString(String s) {
        String path = null;
        if (s == null)
            return "";
        for (int i = s.length() - 1; i > 0; i--) {
            s.charAt(i);
        }
        return path;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first finishes every non-null activity in PublicWay.activityList and then this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (int i = 0; i < PublicWay.activityList.size(); i++) {
                if (PublicWay.activityList.get(i) != null) {
                    PublicWay.activityList.get(i).finish();
                }
            }
            this.finish();
        }
        // Back is reported as handled; other keys get their default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Runs when the user comes back from another screen, such as the album or gallery, and
     * refreshes the grid from the shared list.
     */
    protected void onRestart() {
        adapter.update();
        super.onRestart();
    }

    /**
     * Requests under this code take the camera's thumbnail bitmap from the result's data extra.
     */
    private static final int TAKE_PICTURE = 0x000001;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE:
                // The three-photo limit is applied when adding; a cancelled result, or one that
                // arrives once three photos are present, is ignored.
                if (Bimp.tempSelectBitmap.size() < 3 && resultCode == Activity.RESULT_OK) {
                    String fileName = String.valueOf(System.currentTimeMillis());
                    Bitmap bm = (Bitmap) data.getExtras().get("data");
                    FileUtils.saveBitmap(bm, fileName);
                    ImageItem takePhoto = new ImageItem();
                    takePhoto.setBitmap(bm);
                    Bimp.tempSelectBitmap.add(takePhoto);
                }
                break;
            default:
                // camera photo written to tempFile by photo()
                if (requestCode == GET_PICTURE_2 && resultCode == Activity.RESULT_OK && Bimp.tempSelectBitmap.size() < 3) {
                    // The full image is read back from tempFile and downsampled for the grid,
                    // while the item keeps tempFile's path, which Tijiao later uploads as the full
                    // file.
                    String picturePath = tempFile.getPath();
                    Bitmap bm = getSmallBitmap(picturePath);
                    String fileName = String.valueOf(System.currentTimeMillis());
                    FileUtils.saveBitmap(bm, fileName);
                    ImageItem takePhoto = new ImageItem();
                    takePhoto.setBitmap(bm);
                    takePhoto.setImagePath(tempFile.getPath());
                    Bimp.tempSelectBitmap.add(takePhoto);
                }
                break;
        }
    }

    /**
     * The folder for camera shots, under the external storage root.
     */
    private final String IMAGE_DIR = Environment.getExternalStorageDirectory()+"/gridview/";
    private final String PHOTO_FILE_NAME = "temp_photo.jpg";
    private static int GET_PICTURE_2 = 102;

    /**
     * Decodes twice: the first pass reads only the bounds without allocating pixels, and the
     * second decodes with a sample size aimed at 480 by 800.
     */
    private static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);

    }

    /**
     * True only for MEDIA_MOUNTED; a read-only or absent card gives false.
     */
    public boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * No reduction when both sides fit; otherwise it returns the smaller of the two rounded
     * ratios. For a 3000 by 4000 image, the height ratio is 4000/800 = 5 and the width ratio
     * rounds 6.25 to 6, so the sample size is 5, giving about 600 by 800.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height/ (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
