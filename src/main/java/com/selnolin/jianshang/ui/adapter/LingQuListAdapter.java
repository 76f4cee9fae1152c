/*
 * Binds each list record into a RecyclerView row and picks which row sections show, based on
 * global values from Const (getDingdan, getDaileixing, getLeixing) and on the record's work type,
 * pay status and tags. Row buttons do one of three things: start EvaluateActivity or
 * TouSuDanActivity, place a phone call through CommonUtil, or report the row position to the
 * onClickQuxiaoListener given to setClickButtonListener. Picks are tracked per adapter position in
 * a SparseBooleanArray. Each toggle rebuilds the picked ids from mDatas and sends them,
 * comma-joined, with their count to xuanqu. The listener must be set before any button that calls
 * it is tapped.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.ui.activity.EvaluateActivity;
import com.selnolin.jianshang.ui.activity.TouSuDanActivity;
import com.selnolin.jianshang.ui.bean.PeoPleListBean;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LingQuListAdapter extends CommonAdapter<PeoPleListBean.DataBean> {
    private Context mContext;
    /**
     * Maps adapter position to picked state. It is keyed by position, not by id, so an entry stays
     * with its slot if mDatas is reordered or replaced.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private boolean mIsSelectable = false;
    /**
     * Receives row actions; it is only assigned through setClickButtonListener, and the handlers
     * in convert call it directly.
     */
    private onClickQuxiaoListener quxiaoListener;

    /**
     * The context is kept for starting activities, loading images with Glide and placing calls
     * from row taps.
     */
    public LingQuListAdapter(Context context, int layoutId, List<PeoPleListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }


    /**
     * Runs each time a row is bound, possibly onto a recycled holder. Visibility and texts are
     * therefore reassigned here from the current record and Const, and every handler captures this
     * record and position.
     */
    @Override
    protected void convert(ViewHolder holder, final PeoPleListBean.DataBean dataBean, final int position) {
        TextView tv_jiaofei = holder.getView(R.id.tv_jiaofei);//缴费状态
        final CheckBox tv_xuaqu = holder.getView(R.id.tv_xuaqu);//选取按钮
        final View view_line = holder.getView(R.id.view_line);
        RelativeLayout rl_daiwancheng = holder.getView(R.id.rl_daiwancheng);
        RelativeLayout rl_daiwancheng1 = holder.getView(R.id.rl_daiwancheng1);
        RelativeLayout rl_kanmu1 = holder.getView(R.id.rl_kanmu1);
        RelativeLayout rl_kanmu2 = holder.getView(R.id.rl_kanmu2);
        RelativeLayout rl_daiwancheng_duoren = holder.getView(R.id.rl_daiwancheng_duoren);
        RelativeLayout rl_daiwancheng_pngjia = holder.getView(R.id.rl_daiwancheng_pngjia);

        // A view keeps only one click listener, so a later setOnClickListener on the same id
        // replaces this one.
        holder.setOnClickListener(R.id.tv_zhongzhi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiaoListener.zhongzhi(position);
            }
        });

        holder.setOnClickListener(R.id.tv_pingjia, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiaoListener.pingjia(position);
            }
        });

        holder.setOnClickListener(R.id.tv_tousu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiaoListener.tousu(position);
            }
        });


        // This replaces the tv_pingjia handler set above. Taps open EvaluateActivity with the
        // record and "laizi" set to "3" rather than calling pingjia.
        holder.setOnClickListener(R.id.tv_pingjia, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EvaluateActivity.class);
                intent.putExtra("data", dataBean);
                intent.putExtra("laizi", "3");
                mContext.startActivity(intent);
            }
        });
        // Likewise this replaces the tv_tousu handler, so taps open TouSuDanActivity with the
        // record and "laizi" "3".
        holder.setOnClickListener(R.id.tv_tousu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, TouSuDanActivity.class);
                intent.putExtra("laizi","3");
                intent.putExtra("data", dataBean);
                mContext.startActivity(intent);
            }
        });

        holder.setOnClickListener(R.id.tv_hulue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiaoListener.hulue(position);
            }
        });

        // getDingdan picks the layout and is dereferenced without a null check, so it must be
        // non-null here; getDaileixing is null-checked below. Values "1", "2" and "3" start from
        // the rl_kanmu2 variant, and any other value uses rl_daiwancheng under rl_kanmu1.
        if (Const.getDingdan().equals("1")) {
            rl_daiwancheng.setVisibility(View.GONE);
            rl_daiwancheng1.setVisibility(View.VISIBLE);
            rl_kanmu1.setVisibility(View.GONE);
            rl_kanmu2.setVisibility(View.VISIBLE);

            // When getDaileixing is "1", the single section rl_daiwancheng1 is filled through the
            // ids ending in 1. Any other value, null included, switches to rl_kanmu1 with
            // rl_daiwancheng_duoren and fills the unsuffixed ids.
            if (Const.getDaileixing() != null && Const.getDaileixing().equals("1")) {
                rl_daiwancheng1.setVisibility(View.VISIBLE);
                rl_daiwancheng_duoren.setVisibility(View.GONE);
                rl_daiwancheng_pngjia.setVisibility(View.GONE);

                holder.setText(R.id.tv_item_name1, dataBean.getReal_name());
                holder.setText(R.id.tv_xinyong1, "信用" + dataBean.getCredit_num());
                holder.setText(R.id.tv_shijian1, dataBean.getCreate_time() + "接单");

            } else {
                rl_kanmu1.setVisibility(View.VISIBLE);
                rl_kanmu2.setVisibility(View.GONE);
                rl_daiwancheng1.setVisibility(View.GONE);
                rl_daiwancheng_duoren.setVisibility(View.VISIBLE);
                rl_daiwancheng_pngjia.setVisibility(View.GONE);
                // Dials the record's mobile number as a "tel:" URI.
                holder.setOnClickListener(R.id.tv_bohao1_putong, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.call(mContext, "tel:" + dataBean.getMobile());
                    }
                });
                holder.setOnClickListener(R.id.tv_zhongzhi, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quxiaoListener.zhongzhi(position);
                    }
                });
                holder.setText(R.id.tv_item_name, dataBean.getReal_name());
                holder.setText(R.id.tv_xinyong, "信用" + dataBean.getCredit_num());
                holder.setText(R.id.tv_shijian, dataBean.getCreate_time() + "接单");
            }
        } else if (Const.getDingdan().equals("2")) {
            // The texts with ids ending in 1 are filled before getDaileixing is checked. With "2"
            // the row switches to rl_kanmu1 and also fills the unsuffixed ids. With null or any
            // other value, the visibility set just above stays.
            rl_daiwancheng.setVisibility(View.GONE);
            rl_daiwancheng1.setVisibility(View.VISIBLE);
            rl_kanmu1.setVisibility(View.GONE);
            rl_kanmu2.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_item_name1, dataBean.getReal_name());
            holder.setText(R.id.tv_xinyong1, "信用" + dataBean.getCredit_num());
            holder.setText(R.id.tv_shijian1, dataBean.getCreate_time() + "接单");
            rl_daiwancheng_pngjia.setVisibility(View.GONE);

            if (Const.getDaileixing() != null && Const.getDaileixing().equals("1")) {
                rl_daiwancheng1.setVisibility(View.VISIBLE);
                rl_daiwancheng_duoren.setVisibility(View.GONE);

            } else if (Const.getDaileixing() != null && Const.getDaileixing().equals("2")) {
                rl_kanmu1.setVisibility(View.VISIBLE);
                rl_kanmu2.setVisibility(View.GONE);
                rl_daiwancheng1.setVisibility(View.GONE);
                rl_daiwancheng_duoren.setVisibility(View.VISIBLE);
                holder.setOnClickListener(R.id.tv_zhongzhi, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quxiaoListener.zhongzhi(position);
                    }
                });
                holder.setText(R.id.tv_item_name, dataBean.getReal_name());
                holder.setText(R.id.tv_xinyong, "信用" + dataBean.getCredit_num());
                holder.setText(R.id.tv_shijian, dataBean.getCreate_time() + "接单");
            }
        } else if (Const.getDingdan().equals("3")) {
            // Both rl_daiwancheng sections are hidden in this mode; only the rating section and
            // its divider can appear, depending on the work type.
            rl_daiwancheng.setVisibility(View.GONE);
            rl_daiwancheng1.setVisibility(View.GONE);
            rl_kanmu1.setVisibility(View.GONE);
            rl_kanmu2.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_item_name1, dataBean.getReal_name());
            holder.setText(R.id.tv_xinyong1, "信用" + dataBean.getCredit_num());
            holder.setText(R.id.tv_shijian1, dataBean.getCreate_time() + "接单");
            rl_daiwancheng_duoren.setVisibility(View.GONE);
            // Work type "2" or "3" shows the rating section and view_line; for example, "1" hides
            // both. getWork_type is dereferenced, so the record needs a work type in this mode.
            if (dataBean.getWork_type().equals("2") || dataBean.getWork_type().equals("3")) {
                rl_daiwancheng_pngjia.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
            } else {
                rl_daiwancheng_pngjia.setVisibility(View.GONE);
               view_line.setVisibility(View.GONE);
            }


            // A getDaileixing of "1" leaves the layout set above as it is. "2" switches to
            // rl_kanmu1 and fills the unsuffixed name, credit and time texts.
            if (Const.getDaileixing() != null && Const.getDaileixing().equals("1")) {
                rl_daiwancheng1.setVisibility(View.GONE);
            } else if (Const.getDaileixing() != null && Const.getDaileixing().equals("2")) {
                rl_kanmu1.setVisibility(View.VISIBLE);
                rl_kanmu2.setVisibility(View.GONE);
                rl_daiwancheng1.setVisibility(View.GONE);
                holder.setOnClickListener(R.id.tv_zhongzhi, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quxiaoListener.zhongzhi(position);
                    }
                });
                holder.setText(R.id.tv_item_name, dataBean.getReal_name());
                holder.setText(R.id.tv_xinyong, "信用" + dataBean.getCredit_num());
                holder.setText(R.id.tv_shijian, dataBean.getCreate_time() + "接单");
            }
        }else {
            // Any other getDingdan value shows rl_daiwancheng with rl_kanmu1 and hides the single,
            // multi-person and rating sections.
            rl_daiwancheng_pngjia.setVisibility(View.GONE);
            rl_daiwancheng.setVisibility(View.VISIBLE);
            rl_daiwancheng1.setVisibility(View.GONE);
            rl_kanmu1.setVisibility(View.VISIBLE);
            rl_kanmu2.setVisibility(View.GONE);
            rl_daiwancheng_duoren.setVisibility(View.GONE);
            holder.setText(R.id.tv_item_name, dataBean.getReal_name());
            holder.setText(R.id.tv_xinyong, "信用" + dataBean.getCredit_num());
            holder.setText(R.id.tv_shijian, dataBean.getCreate_time() + "接单");
        }

        // getLeixing "1" hides the pay badge. Otherwise pay status "2" shows "已缴", and any other
        // value, such as "1", shows "未缴"; both getters are dereferenced directly.
        if (Const.getLeixing().equals("1")) {
            tv_jiaofei.setVisibility(View.GONE);
        } else {
            tv_jiaofei.setVisibility(View.VISIBLE);
            if (dataBean.getPay_status().equals("2")) {//已缴费
                tv_jiaofei.setText("已缴");
            } else {
                tv_jiaofei.setText("未缴");
            }
        }

        // A recycled holder may carry another position's pick, so the box is set from this one's.
        tv_xuaqu.setChecked(isItemChecked(position));
        // The label follows the stored pick for this position, not the CheckBox's own state.
        tv_xuaqu.setText(isItemChecked(position) ? "已选取" : "选取");
        // A tap flips the CheckBox by itself, and this handler mirrors the new state into
        // mSelectedPositions and the label. Each tap sends the whole current picked set, not just
        // the change.
        tv_xuaqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                    tv_xuaqu.setText("选取");
                } else {
                    setItemChecked(position, true);
                    tv_xuaqu.setText("已选取");
                }
                //去掉列表字符串的方括号和空格，得到逗号分隔的id
                String s = getSelectedItem().toString();
                // For picked ids 12 and 15, toString gives "[12, 15]", so ids becomes "12,15" and
                // the count is "2". With nothing picked, toString gives "[]", ids is empty and the
                // count is "0".
                String ids = s.substring(1, s.length() - 1).replace(" ", "");
                quxiaoListener.xuanqu(ids, String.valueOf(getSelectedItem().size()));
            }
        });

        ImageView view = holder.getView(R.id.store_item_lingqu);
        // The photo is center-cropped, and the da_tu mipmap is shown if loading fails.
        Glide.with(mContext).load(dataBean.getPhoto()).centerCrop().error(R.mipmap.da_tu).into(view);
        holder.setText(R.id.tv_distance, dataBean.getDistance_text());
        NoScrollGridView gridView = holder.getView(R.id.gridView);
        // The tag grid is hidden when tags are null or empty, or when the first tag is an empty
        // string. Otherwise a new GridTagAdapter is built on each bind.
        if (dataBean.getTag() == null || dataBean.getTag().size() <= 0 || dataBean.getTag().get(0).length() <= 0) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
            GridTagAdapter gridTagAdapter = new GridTagAdapter(mContext, dataBean.getTag());
            gridView.setAdapter(gridTagAdapter);
        }

        // tv_bohao and tv_bohao1 both dial the same record's mobile number.
        holder.setOnClickListener(R.id.tv_bohao, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.call(mContext, "tel:" + dataBean.getMobile());
            }
        });

        holder.setOnClickListener(R.id.tv_bohao1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.call(mContext, "tel:" + dataBean.getMobile());
            }
        });

        // tv_zixu, tv_zixun_putong and tv_zixun all report the same position to zixun.
        holder.setOnClickListener(R.id.tv_zixu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiaoListener.zixun(position);
            }
        });

        holder.setOnClickListener(R.id.tv_zixun_putong, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiaoListener.zixun(position);
            }
        });

        holder.setOnClickListener(R.id.tv_zixun, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiaoListener.zixun(position);
            }
        });

    }

    /**
     * Walks mDatas in order and collects the ids of picked positions, so the result follows list
     * order, not tap order. Picks stored for positions beyond mDatas.size() are skipped.
     */
    public ArrayList<String> getSelectedItem() {
        ArrayList<String> selectList = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (isItemChecked(i))
                selectList.add(mDatas.get(i).getId());
        }
        return selectList;
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    /**
     * SparseBooleanArray.get returns false for a key that was never put, so untouched positions
     * read as not picked.
     */
    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }

    public void setClickButtonListener(onClickQuxiaoListener listener) {
        this.quxiaoListener = listener;
    }

    /**
     * xuanqu receives the comma-joined picked ids and their count as strings. Every other callback
     * receives the adapter position of the tapped row.
     */
    public interface onClickQuxiaoListener {
        void xuanqu(String id, String count);

        void zixun(int position);

        void zhongzhi(int position);

        void hulue(int position);

        void pingjia(int position);

        void tousu(int position);
    }

}
