/*
 * Collects a 小时工 order and posts it. On creation it clears the shared Bimp photo list, wires the
 * photo grid to AlbumActivity and GalleryActivity, and fetches the type-3 tags and durations from
 * /tagList into tags and times, which feed the two dropdown popups. The date and time pickers, the
 * address screen (request 100) and the text fields fill the form. tijiao validates it in a fixed
 * order and uploads it with the picked photos to /hourPub. On code 1 it hands the returned data to
 * ConfirmKuaisuOrderActivity and finishes.
 */
package com.selnolin.jianshang.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.bean.BiaoQianBean;
import com.selnolin.jianshang.ui.bean.PuTongBean;
import com.selnolin.jianshang.ui.utils.DateUtil;
import com.selnolin.jianshang.ui.utils.DateUtils;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.SpinerPopWindow;
import com.selnolin.jianshang.ui.view.SpinerPopWindow1;
import com.selnolin.jianshang.ui.widget.datepicker.GetDateListener;
import com.selnolin.jianshang.ui.widget.datepicker.PopWheelDatepicker;
import com.selnolin.jianshang.xiangce.activity.AlbumActivity;
import com.selnolin.jianshang.xiangce.activity.GalleryActivity;
import com.selnolin.jianshang.xiangce.util.Bimp;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 小时工: a quick hourly-worker order (service type, time, place, head count, duration, price per
 * hour, description, photos) posted to hourPub, then confirmed in ConfirmKuaisuOrderActivity.
 */
public class KuaisuTaskActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvBiaoqian, tvNianyue, tvShifen, tvQidian, tvShichang;
    private EditText etRenshu, etAnshi, etMiaoshu;
    /**
     * Both lists stay empty until /tagList answers with code 1, and onClick ignores taps on the
     * type and duration fields while they are empty.
     */
    private List<BiaoQianBean.DataBean.Tag> tags = new ArrayList<>();
    private List<BiaoQianBean.DataBean.Time> times = new ArrayList<>();
    /**
     * Set only by a confirmed result from the address screen; tijiao treats a null address as no
     * place chosen.
     */
    private String address, lng, lat;
    /**
     * Holds the dropdown that is currently shown. The listeners from pick dismiss whatever this
     * holds, which is their own popup because it is assigned just before being shown.
     */
    private PopupWindow popup;
    private BaseAdapter photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("小时工");
        setContentView(R.layout.activity_kuaisu_task);
        tvBiaoqian = (TextView) findViewById(R.id.tv_biaoqian);
        tvNianyue = (TextView) findViewById(R.id.tv_nianyue);
        tvShifen = (TextView) findViewById(R.id.tv_shifen);
        tvQidian = (TextView) findViewById(R.id.tv_qidian);
        tvShichang = (TextView) findViewById(R.id.tv_shichang);
        etRenshu = (EditText) findViewById(R.id.et_renshu);
        etAnshi = (EditText) findViewById(R.id.et_anshi);
        etMiaoshu = (EditText) findViewById(R.id.et_miaoshu);
        for (View v : new View[]{tvBiaoqian, tvNianyue, tvShifen, tvQidian, tvShichang, findViewById(R.id.bt_tijiao)}) {
            v.setOnClickListener(this);
        }
        // Bimp.tempSelectBitmap is a static list shared with the album screens, so it is emptied
        // here to keep photos from an earlier form out of this one; Bimp.max is reset along with
        // it.
        Bimp.tempSelectBitmap.clear();
        Bimp.max = 0;
        GridView grid = (GridView) findViewById(R.id.noScrollgridview);
        photos = new PhotoAdapter();
        grid.setAdapter(photos);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add tile sits at index size. With two photos the grid has three cells:
                // indexes 0 and 1 open GalleryActivity at that photo, and index 2 opens the album.
                // With three photos there is no add tile, so this branch is not reached.
                if (position == Bimp.tempSelectBitmap.size()) {
                    startActivity(new Intent(KuaisuTaskActivity.this, AlbumActivity.class));
                } else {
                    startActivity(new Intent(KuaisuTaskActivity.this, GalleryActivity.class)
                            .putExtra("position", "1").putExtra("ID", position));
                }
            }
        });
        // Loads the type-3 tag and duration lists. A failed request or any code other than 1
        // leaves both lists empty, so the two dropdowns never open.
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "/tagList", Const.POST);
        mRequest.add("type", "3");
        CallServer.sign(context, mRequest);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<BiaoQianBean>(this, true, BiaoQianBean.class) {
            @Override
            public void doWork(BiaoQianBean data, String code) {
                if (TextUtils.equals("1", code)) {
                    tags = data.getData().getTag();
                    times = data.getData().getTime();
                }
            }
        }, true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The adapter reads the shared list on every getView, so redrawing after returning from
        // the album or gallery shows the current picks.
        photos.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // When the list is empty, the tap matches no branch and nothing happens.
        if (id == R.id.tv_biaoqian && !tags.isEmpty()) {
            popup = new SpinerPopWindow(this, tags, pick(tvBiaoqian));
            popup.showAsDropDown(tvBiaoqian);
        } else if (id == R.id.tv_shichang && !times.isEmpty()) {
            popup = new SpinerPopWindow1(this, times, pick(tvShichang));
            popup.showAsDropDown(tvShichang);
        } else if (id == R.id.tv_nianyue) {
            date("yyyy-MM-dd", "选择年月日", tvNianyue);
        } else if (id == R.id.tv_shifen) {
            // The time is checked by joining it to the chosen date, so a date must exist first.
            if (tvNianyue.length() > 0) {
                date("HH:mm", "选择时间", tvShifen);
            } else {
                toast("请设置年月日");
            }
        } else if (id == R.id.tv_qidian) {
            startActivityForResult(new Intent(this, DizhiListActivity.class).putExtra("title", "服务地点"), 100);
        } else if (id == R.id.bt_tijiao) {
            tijiao();
        }
    }

    private AdapterView.OnItemClickListener pick(final TextView target) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the popup held in the field, then copies the chosen item's toString into
                // the target field.
                popup.dismiss();
                target.setText(parent.getItemAtPosition(position).toString());
            }
        };
    }

    private void date(final String format, String title, final TextView target) {
        // The selectable years run from the current one to 2050.
        PopWheelDatepicker picker = new PopWheelDatepicker(this, new Date(), format, DateUtil.getCurrYear(), 2050, title);
        picker.setGetDateListener(new GetDateListener() {
            @Override
            public void getdate(String date) {
                // The date field is checked on its own. The time field is checked as "yyyy-MM-dd
                // HH:mm" text, built from the chosen date, a space and the picked time. A rejected
                // pick leaves the field unchanged and shows a toast.
                boolean later = target == tvNianyue ? DateUtils.isDateOneBigger(date)
                        : DateUtils.isDate2Bigger(tvNianyue.getText() + " " + date);
                if (later) {
                    target.setText(date);
                } else {
                    toast(target == tvNianyue ? "请选择大于当前年月日" : "请选择大于当前具体时间");
                }
            }
        });
        picker.showAtLocation(getWindow().getDecorView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for request 100 updates the place; a cancelled pick keeps the
        // previous address.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            address = data.getStringExtra("selectAddress");
            lng = data.getStringExtra("lng");
            lat = data.getStringExtra("lat");
            tvQidian.setText(address);
        }
    }

    private void tijiao() {
        // This is the same "date time" text the picker check used, and it is sent as
        // work_starttime.
        String when = tvNianyue.getText() + " " + tvShifen.getText();
        // The first failing check wins and its message is shown. Date and time are checked again
        // because the chosen moment may have passed since it was picked. The duration counts as
        // unset while its text still contains 选择时长, and the description must have non-blank text
        // after trimming.
        String refusal = tvBiaoqian.length() == 0 ? "请选择服务类型"
                : tvNianyue.length() == 0 ? "请选择年月日"
                : tvShifen.length() == 0 ? "请选择具体时间"
                : !DateUtils.isDate2Bigger(when) ? "请选择大于当前具体时间"
                : address == null ? "请选择服务地点"
                : etRenshu.length() == 0 ? "请输入任务人数"
                : tvShichang.getText().toString().contains("选择时长") ? "请选择时长"
                : etAnshi.length() == 0 ? "请输入计费金额"
                : etMiaoshu.getText().toString().trim().isEmpty() ? "请输入您的任务描述" : null;
        if (refusal != null) {
            toast(refusal);
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "/hourPub", Const.POST);
        CallServer.sign(context, mRequest);
        mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
        mRequest.add("tag", tvBiaoqian.getText().toString());
        // The chosen service type is sent both as tag and as title.
        mRequest.add("title", tvBiaoqian.getText().toString());
        mRequest.add("work_starttime", when);
        mRequest.add("work_start_addr", address);
        mRequest.add("lng", lng);
        mRequest.add("lat", lat);
        mRequest.add("person_num", etRenshu.getText().toString().trim());
        mRequest.add("timenum", tvShichang.getText().toString());
        mRequest.add("price", etAnshi.getText().toString().trim());
        mRequest.add("content", etMiaoshu.getText().toString());
        // Photo fields are numbered by list index starting at 1, so a null path leaves a gap: if
        // only indexes 0 and 2 have paths, they are sent as pic_1 and pic_3.
        for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
            String path = Bimp.tempSelectBitmap.get(i).getImagePath();
            if (path != null) {
                mRequest.add("pic_" + (i + 1), new FileBinary(new File(path)));
            }
        }
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<PuTongBean>(this, true, PuTongBean.class) {
            @Override
            public void doWork(PuTongBean data, String code) {
                // Only code 1 moves on; any other reply leaves the form open with its entries.
                if (TextUtils.equals("1", code)) {
                    startActivity(new Intent(KuaisuTaskActivity.this, ConfirmKuaisuOrderActivity.class)
                            .putExtra("from", "0").putExtra("data", data.getData()));
                    finish();
                }
            }
        }, true);
    }

    /** The picked photos and, below three, an "add" tile. */
    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One extra cell for the add tile, capped at three cells: 0 photos give 1 cell, 2
            // photos give 3, and 3 or more give three photo cells with no add tile.
            return Math.min(Bimp.tempSelectBitmap.size() + 1, 3);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reused views are cast straight to ImageView, so the root of item_published_grida
            // must be an ImageView.
            ImageView image = (ImageView) (convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_published_grida, parent, false));
            // Cells past the last photo show the add icon.
            image.setImageBitmap(position < Bimp.tempSelectBitmap.size() ? Bimp.tempSelectBitmap.get(position).getBitmap()
                    : BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused));
            return image;
        }
    }
}
