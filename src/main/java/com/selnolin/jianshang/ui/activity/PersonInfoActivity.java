/*
 * Shows the signed-in user's profile and lets the user edit name, sex, age and work age, change
 * the avatar, and open further profile screens. huoquMessage loads the profile on create and on
 * every resume and caches it in dataBean. Edits arrive from the sex dialog or from sub-screens
 * through onActivityResult, and the title-bar button sends them through upDataInfo, which calls
 * initDada after a successful save. The avatar follows its own chain: popup, camera or gallery,
 * system crop, then upload in shangchuan, with the image path shared between steps through the
 * "head_image_out_path" preference. Every request is signed with a token built from the current
 * Unix second and the stored key.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.selnolin.jianshang.ui.bean.PeopleCenterBean;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.dialog.CustomDialog;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.utils.StringUtil;
import com.selnolin.jianshang.ui.utils.ViewUtils;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.edit_info_pic)
    AvatarImageView edit_info_pic;
    @BindView(R.id.edit_info_name)
    RelativeLayout editInfoName;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.edit_info_xingbie)
    RelativeLayout editInfoXingbie;
    @BindView(R.id.person_sex)
    TextView personSex;
    @BindView(R.id.edit_info_age)
    RelativeLayout edit_info_age;
    private PopupWindow popWindow;
    //头像上传的文件
    File headImage;

    @BindView(R.id.edit_info_phone)
    RelativeLayout edit_info_phone;
    @BindView(R.id.edit_info_shenfen)
    RelativeLayout edit_info_shenfen;
    @BindView(R.id.edit_info_gongsi)
    RelativeLayout edit_info_gongsi;
    @BindView(R.id.edit_info_biaoqian)
    RelativeLayout edit_info_biaoqian;
    @BindView(R.id.person_phone)
    TextView person_phone;
    @BindView(R.id.ll_buju)
    LinearLayout parentView;
    /**
     * Last profile loaded with code "1"; null until then, and while it is null the shenfen and
     * gongsi rows and the save do nothing.
     */
    private PeopleCenterBean.DataBean dataBean;
    /**
     * Inner layout of the avatar popup, set in Init. The pic row animates it, so Init must run
     * before any click, which onCreate ensures.
     */
    LinearLayout ll_popup;

    /**
     * Read once when the class loads; getCameraTempFile appends a file name to it without adding a
     * separator.
     */
    private static final String PHOTO_PATH = ViewUtils.getPictureDir();
    private ArrayList<String> pathList;
    private String userId;
    private String userAppKey;
    /**
     * "1" or "2" once data has loaded or the dialog was used. Until then it stays "0", and save
     * sends nothing.
     */
    private String xSex = "0";
    /**
     * Width and height in pixels asked of the crop activity; with the 1:1 aspect set there, the
     * avatar comes back 200 by 200.
     */
    private static final int CROP = 200;
    @BindView(R.id.person_age)
    TextView person_age;
    @BindView(R.id.edit_info_publicage)
    RelativeLayout edit_info_publicage;
    @BindView(R.id.person_publicage)
    TextView person_publicage;
    /**
     * gongling, nianling and phonexin only store the latest editor results; save reads the labels
     * instead.
     */
    private String gongling;
    private String nianling;
    private String phonexin;
    /**
     * Created once in Init and reused for every avatar tap.
     */
    private PopupWindow pop = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        changeTitle("个人资料");
        changeRightTitle("确定");
        // The title-bar button is not a layout-bound view, so it is wired by hand after
        // changeRightTitle has set it up.
        tvRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upDataInfo();
            }
        });
        Init();
        // Both values must be read before huoquMessage, which puts userId in the request and signs
        // with userAppKey.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");
        huoquMessage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after any result from a sub-screen, since onActivityResult is delivered before
        // onResume.
        huoquMessage();
    }

    /**
     * Real name sent by the save; set by each load, by the name editor result (108) and by
     * initDada.
     */
    private String name;

    //获取个人资料
    private void huoquMessage() {
        // Signing: the clock in milliseconds is divided by 1000, so 5250 ms gives time 5; that
        // number is sent as "timestamp" and, with the stored key, fed to getkey to make "token".
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/public/getUserInfo", Const.POST);
        mRequest.add("uid", userId);
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<PeopleCenterBean>(this, true, PeopleCenterBean.class) {

            @Override
            public void doWork(PeopleCenterBean data, String code) {
                // An exception while filling the views, for example a null value reaching equals,
                // is caught here and leaves the remaining labels as they were.
                try {
                    // Only code "1" changes the screen; any other code leaves dataBean and the
                    // labels untouched.
                    if (TextUtils.equals("1", code)) {
                        dataBean = data.getData();
                        if (dataBean != null) {
                            Glide.with(context).load(dataBean.getPhoto()).centerCrop().error(R.mipmap.touxiang2_2x).into(edit_info_pic);//设置头像
                            personName.setText(dataBean.getReal_name());//姓名
                            name = dataBean.getReal_name();// 保存姓名
                            // Any sex value other than "1" is shown as 女 and is sent back as "2"
                            // on the next save. A reload on resume keeps a sex already known, which
                            // may be one picked in the dialog and not saved yet.
                            String sex = "0".equals(xSex) ? dataBean.getSex() : xSex;
                            if (sex.equals("1")) {
                                personSex.setText("男");//性别
                                xSex = "1";
                            } else {
                                personSex.setText("女");
                                xSex = "2";
                            }
                            person_phone.setText(dataBean.getMobile());//电话
                            person_age.setText(dataBean.getAge());//年龄
                            person_publicage.setText(dataBean.getWork_age()); //工龄
                            // Stores the mobile number under the "phone" preference key on each
                            // successful load.
                            PreferencesUtils.putString(PersonInfoActivity.this, "phone", data.getData().getMobile());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                // Toasts the response's msg field for every load, including the ones from
                // onResume.
                toast(obj.optString("msg"));
            }
        }, true);

    }

    /**
     * One handler for all ten rows, chosen by id. Requests 108, 109, 110 and 120 are read back in
     * onActivityResult; the pic row opens the popup; the remaining rows open screens without
     * expecting a result.
     */
    @OnClick({R.id.edit_info_pic, R.id.edit_info_xingbie, R.id.edit_info_age, R.id.edit_info_phone, R.id.edit_info_publicage,
            R.id.edit_info_mima, R.id.edit_info_name, R.id.edit_info_shenfen, R.id.edit_info_gongsi, R.id.edit_info_biaoqian})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.edit_info_pic: //头像
                // Starts the slide-in on the popup's inner layout, then shows the popup at the
                // bottom of parentView.
                ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.edit_info_name: //姓名
                intent = new Intent(context, ModNameActivity.class);
                startActivityForResult(intent, 108);
                break;
            case R.id.edit_info_xingbie://性别
                // A new dialog with three checkboxes is built on every tap. Tapping a label checks
                // its box, and checking a box is what updates the screen and dismisses the dialog.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final CustomDialog dialog = new CustomDialog(this);
                dialog.setContentView(R.layout.dialog_select_sex, params);
                dialog.setCancelable(true);
                dialog.showTitle(false);
                final CheckBox manCheck = (CheckBox) dialog.getContentView().findViewById(R.id.cb_select_man);
                final CheckBox womanCheck = (CheckBox) dialog.getContentView().findViewById(R.id.cb_select_woman);
                final CheckBox secrecyCheck = (CheckBox) dialog.getContentView().findViewById(R.id.cb_select_secrecy);

                TextView tvman = (TextView) dialog.getContentView().findViewById(R.id.tv_select_man);
                TextView tvwoman = (TextView) dialog.getContentView().findViewById(R.id.tv_select_woman);
                TextView tvsecrecy = (TextView) dialog.getContentView().findViewById(R.id.tv_select_secrecy);
                tvman.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        manCheck.setChecked(true);
                    }
                });
                tvwoman.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        womanCheck.setChecked(true);
                    }
                });
                tvsecrecy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        secrecyCheck.setChecked(true);
                    }
                });

                manCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Acts only when the box becomes checked; "1" is the value save will send
                        // for this choice.
                        if (manCheck.isChecked()) {
                            personSex.setText("男");
                            xSex = "1";
                            dialog.dismiss();
                        }
                    }
                });
                womanCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (womanCheck.isChecked()) {
                            personSex.setText("女");
                            xSex = "2";
                            dialog.dismiss();
                        }
                    }
                });
                secrecyCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // This choice only closes the dialog; xSex and the label keep their
                        // previous values, so the save still sends the earlier sex.
                        if (secrecyCheck.isChecked()) {
                            dialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.edit_info_phone: //电话
                intent = new Intent(context, ChangePhoneActivity.class);
                startActivityForResult(intent, 120);
                break;
            case R.id.edit_info_age: //年龄
                intent = new Intent(context, ModAgeActivity.class);
                startActivityForResult(intent, 110);
                break;
            case R.id.edit_info_publicage://工龄
                intent = new Intent(context, ModGongAgeActivity.class);
                startActivityForResult(intent, 109);
                break;
            case R.id.edit_info_shenfen: //实名认证
                // Needs dataBean, which is set only after a successful load. "1" opens
                // verification. "2" only toasts. "3" opens it with type "1". "4" toasts and then
                // opens it. "5" toasts. Any other status, or no data yet, does nothing.
                if (dataBean == null)
                    break;
                if (dataBean.getUser_status().equals("1")) {
                    intent = new Intent(context, RenZhengAcitvity.class);
                    startActivity(intent);
                } else if (dataBean.getUser_status().equals("2")) {
                    toast("认证中");
                } else if (dataBean.getUser_status().equals("3")) {
                    intent = new Intent(context, RenZhengAcitvity.class);
                    intent.putExtra("type", "1");//重新认证
                    startActivity(intent);
                } else if (dataBean.getUser_status().equals("4")) {
                    toast("认证失败，请重新认证");
                    intent = new Intent(context, RenZhengAcitvity.class);
                    startActivity(intent);
                } else if (dataBean.getUser_status().equals("5")){
                    toast("已认证");
                }
                break;
            case R.id.edit_info_gongsi://所属公司
                // A merchant id above zero is treated as membership, and that id is passed on as
                // "gongsi". Without loaded data the tap does nothing.
                if (dataBean == null)
                    break;
                if (dataBean.getMerchantid()>0) {
                    intent = new Intent(context, SuoshugongsiActivity.class);
                    if (dataBean != null) {
                        intent.putExtra("gongsi", dataBean.getMerchantid());
                    }
                    startActivity(intent);
                }else{
                    toast("您尚未加入任何公司!");
                }

                break;
            case R.id.edit_info_biaoqian: //标签
                intent = new Intent(context, BiaoQianActivity.class);
                startActivity(intent);
                break;
            case R.id.edit_info_mima:
                // Password changes go through their own screen; nothing comes back here.
                intent = new Intent(context, ModPwdActivity.class);
                startActivity(intent);
                break;
        }

    }
   /**
     * 上传个人资料
     */
    private void upDataInfo() {
        // Any exception while building or queuing the request is caught, and nothing is shown to
        // the user.
        try {
            // Phone and avatar are not part of this request; they are saved through their own
            // screens and requests. Nothing is sent until a load has filled the fields.
            if (dataBean == null)
                return;
            mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/userinfo/saveUserInfo", Const.POST);
            Date date = new Date();
            long time = date.getTime() / 1000;
            String key = JiaMiUtils.getkey(time + "", userAppKey);
            mRequest.add("id", userId);
            mRequest.add("token", key);
            mRequest.add("timestamp", time + "");
            mRequest.add("real_name", name);//姓名
            mRequest.add("sex", xSex);//性别
            // Age and work age are taken from the labels, so they carry whatever the last load or
            // editor result put there.
            mRequest.add("age", person_age.getText().toString());//年龄
            mRequest.add("work_age", person_publicage.getText().toString());//工龄

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<SuccessBean>(context, true, SuccessBean.class) {
                @Override
                public void doWork(SuccessBean data, String msgcode) {
                    // On success the screen is reloaded from the server rather than kept from
                    // local values.
                    if (TextUtils.equals("1", msgcode)) {
                        initDada();
                    }
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    toast(obj.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
        }
    }
   /**
     * 更新UI显示
     */
    private void initDada() {
        // Same signed request as huoquMessage but a narrower refresh: it sets the avatar with a
        // different error image, shows sex straight from the server without touching xSex, and
        // leaves age, work age and the "phone" preference alone. It does not check getData() for
        // null, so a missing data object ends in the catch.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/public/getUserInfo", Const.POST);
        mRequest.add("uid", userId);
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<PeopleCenterBean>(this, true, PeopleCenterBean.class) {

            @Override
            public void doWork(PeopleCenterBean data, String code) {
                try {
                    if (TextUtils.equals("1", code)) {
                        dataBean = data.getData();
                        Glide.with(PersonInfoActivity.this).load(data.getData().getPhoto()).centerCrop().error(R.mipmap.da_tu).into(edit_info_pic);//设置头像
                        if (data.getData().getSex().equals("1")) {
                            personSex.setText("男");//性别
                        } else {
                            personSex.setText("女");
                        }
                        personName.setText(data.getData().getReal_name());
                        person_phone.setText(data.getData().getMobile());
                        name = data.getData().getReal_name();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled editor, picker or crop leaves everything
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Every editor returns its value in the extra "name", whichever field it edits.
                case 108:
                    name = data.getStringExtra("name");
                    personName.setText(name);
                    break;
                case 109:
                    gongling = data.getStringExtra("name");
                    person_publicage.setText(gongling);
                    break;
                case 110:
                    nianling = data.getStringExtra("name");
                    person_age.setText(nianling);
                    break;
                case 120:
                    // The phone screen may return OK without the extra; the label then keeps its
                    // old number.
                    if (data.getStringExtra("name") != null) {
                        phonexin = data.getStringExtra("name");
                        person_phone.setText(phonexin);
                    }
                    break;
                // The picked image's Uri goes to cropping; the crop output goes to the path stored
                // when the gallery button was tapped.
                case 0: // 相册选择
                    if (data != null) {
                        Uri imageUri = data.getData();
                        startActionCrop(imageUri);// 启动裁剪
                    }
                    break;
                case 1: // 拍照
                    String imagePath = PreferencesUtils.getString(this, "head_image_out_path");
                    File outFile = new File(imagePath);
                    Uri uri;
                    // 适配7.0
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        uri = FileProvider.getUriForFile(this, "cn.jianshang.user.fileprovider", outFile);
                    else uri = Uri.fromFile(outFile);
                    startActionCrop(uri);// 启动裁剪
                    break;
                // The crop wrote back to the stored path; if that file exists it is uploaded and
                // shown locally right away, without waiting for the server's reply.
                case 2: // 裁剪
                    String outPath = PreferencesUtils.getString(this, "head_image_out_path");
                    File cropFile = new File(outPath);
                    if (StringUtil.notEmpty(outPath) && cropFile.exists()) {
                        headImage = new File(outPath);
                        shangchuan();
                        Glide.with(this).load(outPath).into(edit_info_pic);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Uploads headImage as the "photo" file part with the same id and signing fields as the other
     * requests. On code "1" doWork toasts the bean's message, and onFinally toasts the response
     * msg as well.
     */
    private void shangchuan() {
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/userinfo/changephoto", Const.POST);
        mRequest.add("id", userId);
        if (headImage != null) {
            mRequest.add("photo", new FileBinary(headImage));
        }
        Date date = new Date();
        long time = date.getTime() / 1000;
        String key = JiaMiUtils.getkey(time + "", userAppKey);
        mRequest.add("token", key);
        mRequest.add("timestamp", time + "");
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
     * Builds the avatar-source popup once: camera, gallery and cancel buttons, plus the area
     * around them, which dismisses it.
     */
    public void Init() {
        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting a background together with outside-touchable lets taps outside the popup dismiss
        // it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        final RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                // Stops the slide-in started by the pic row, so it does not replay on the next
                // show.
                ll_popup.clearAnimation();
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new time-named path is picked on each tap and stored in preferences, because
                // the camera result carries no path and onActivityResult and startActionCrop read
                // it back from there.
                String outPath = getCameraTempFile(null);
                File outFile = new File(outPath);
                PreferencesUtils.putString(PersonInfoActivity.this, "head_image_out_path", outPath);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(PersonInfoActivity.this, "cn.jianshang.user.fileprovider", outFile));
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
                }
                pop.dismiss();
                ll_popup.clearAnimation();
                // 打开相机
                startActivityForResult(intent, 1);
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The gallery path also reserves a file; it becomes the crop output in
                // startActionCrop.
                String outPath = getCameraTempFile(null);
                File outFile = new File(outPath);
                PreferencesUtils.putString(PersonInfoActivity.this, "head_image_out_path", outPath);
                // 打开相册
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // 指定图片输出地址
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
                pop.dismiss();
                ll_popup.clearAnimation();
                // Request code 0 is routed to the gallery case in onActivityResult.
                startActivityForResult(Intent.createChooser(intent, "选择图片"), 0);
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    // 使用系统当前时间作为照片的名称
    private String getCameraTempFile(String uri) {
        // The directory is created only when external storage is mounted; otherwise the user gets
        // a toast, but a path is still returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File savedir = new File(PHOTO_PATH);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        } else {
            toast("无法保存上传的头像，请检查SD卡是否挂载");
        }
        // The name is the current time in milliseconds, so 1234567 gives PHOTO_PATH +
        // "1234567.jpg".
        String cropFileName = System.currentTimeMillis() + ".jpg";
        return PHOTO_PATH + cropFileName;
    }

    /**
     * Sends the image to the system crop action and asks it to write the result to the path stored
     * by the camera or gallery button; the result returns as request 2.
     */
    private void startActionCrop(Uri data) {
        String outPath = PreferencesUtils.getString(this, "head_image_out_path");
        File outFile = new File(outPath);

        Intent intent = new Intent("com.android.camera.action.CROP");
        // 适配7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 读取Uri权限
        // The input Uri is either the gallery Uri or the one built in the camera case of
        // onActivityResult.
        intent.setDataAndType(data, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));

        // Asks for a square crop scaled to CROP by CROP pixels, scaling up when the source is
        // smaller.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);  // 设置剪切框比例为1
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP);   // 输出图片大小
        intent.putExtra("outputY", CROP);

        // 是否缩放比例指定大小,false的话会取较小的
        intent.putExtra("scale", true);
        // 去除黑边
        intent.putExtra("scaleUpIfNeeded", true);
        // 去除人脸识别
        intent.putExtra("noFaceDetection", true);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // With return-data false the crop writes the image to the output file and does not return
        // it in the Intent, which is why the crop case reads it back from the stored path.
        intent.putExtra("return-data", false);
        startActivityForResult(intent, 2);
    }
}
