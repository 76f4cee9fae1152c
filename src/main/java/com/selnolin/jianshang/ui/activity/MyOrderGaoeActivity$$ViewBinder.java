/*
 * Wires the activity's views and click handlers for ButterKnife, and undoes that on unbind. bind
 * creates an InnerUnbinder. Its constructor finds each required view in source by resource id,
 * casts it and stores it in the matching field of the target activity. Five clickable views also
 * get a DebouncingOnClickListener that forwards to target.onViewClicked. The unbinder keeps the
 * target and those five views so unbind can null every field it set, detach the listeners and drop
 * its own reference, after which a second unbind throws.
 */
package com.selnolin.jianshang.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.NoScrollGridView;

public class MyOrderGaoeActivity$$ViewBinder<T extends MyOrderGaoeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookups and listener setup happen in the InnerUnbinder constructor, so a missing or
        // wrongly typed view fails during this bind call with an exception from the Finder.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds everything unbind needs to reverse the binding: the target plus the five views that
     * carry click listeners.
     */
    protected static class InnerUnbinder<T extends MyOrderGaoeActivity> implements Unbinder {
        /**
         * Cleared at the end of unbind; null means the bindings are already released.
         */
        protected T target;

        /**
         * Kept only so unbind can remove their listeners. la_tousu and la_pingjia have no field in
         * the activity, so laTousuView and laPingjiaView are the only references the binding holds
         * to those two views.
         */
        private View laWentiView;
        private View laZhengjuView;
        private View laJiehsuView;
        private View laTousuView;
        private View laPingjiaView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // The description string is what the Finder puts in its error message when the id is
            // absent or the view has another type.
            target.tv_dingdanbianhao = finder.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tv_dingdanbianhao'", TextView.class);
            target.tv_zhuti1 = finder.findRequiredViewAsType(source, R.id.tv_zhuti1, "field 'tv_zhuti1'", TextView.class);
            target.tv_liulan = finder.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tv_liulan'", TextView.class);
            target.tv_zhuizong = finder.findRequiredViewAsType(source, R.id.tv_zhuizong, "field 'tv_zhuizong'", TextView.class);
            target.tv_zhonglei = finder.findRequiredViewAsType(source, R.id.tv_zhonglei, "field 'tv_zhonglei'", TextView.class);
            target.tv_jine = finder.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
            target.tv_yifu = finder.findRequiredViewAsType(source, R.id.tv_yifu, "field 'tv_yifu'", TextView.class);
            target.tv_miaoshu = finder.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
            target.image_layout = finder.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", NoScrollGridView.class);
            // Uses findRequiredView and then castView, not findRequiredViewAsType, because the
            // same View is both assigned to the field and given the click listener. The
            // description names both the field and the method.
            View view = finder.findRequiredView(source, R.id.la_wenti, "field 'la_wenti' and method 'onViewClicked'");
            target.la_wenti = finder.castView(view, R.id.la_wenti, "field 'la_wenti'");
            laWentiView = view;
            // The debouncing listener drops further taps until the main thread has handled the
            // current one, so a quick double tap reaches onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });

            view = finder.findRequiredView(source, R.id.la_zhengju, "field 'la_zhengju' and method 'onViewClicked'");
            target.la_zhengju = finder.castView(view, R.id.la_zhengju, "field 'la_zhengju'");
            laZhengjuView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });

            view = finder.findRequiredView(source, R.id.la_jiehsu, "field 'la_jiehsu' and method 'onViewClicked'");
            target.la_jiehsu = finder.castView(view, R.id.la_jiehsu, "field 'la_jiehsu'");
            laJiehsuView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            // From here to the next listener block are plain typed lookups; these views get no
            // listener and need no entry besides their field in unbind.
            target.la_jiedantime = finder.findRequiredViewAsType(source, R.id.la_jiedantime, "field 'la_jiedantime'", LinearLayout.class);
            target.tv_date1 = finder.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
            target.tv_time1 = finder.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
            target.tv_date3 = finder.findRequiredViewAsType(source, R.id.tv_date3, "field 'tv_date3'", TextView.class);
            target.tv_time3 = finder.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
            target.tv_date4 = finder.findRequiredViewAsType(source, R.id.tv_date4, "field 'tv_date4'", TextView.class);
            target.tv_time4 = finder.findRequiredViewAsType(source, R.id.tv_time4, "field 'tv_time4'", TextView.class);
            target.la_jinxing = finder.findRequiredViewAsType(source, R.id.la_jinxing, "field 'la_jinxing'", LinearLayout.class);
            target.la_daipingjia = finder.findRequiredViewAsType(source, R.id.la_daipingjia, "field 'la_daipingjia'", LinearLayout.class);
            target.la_pingjialist = finder.findRequiredViewAsType(source, R.id.la_pingjialist, "field 'la_pingjialist'", LinearLayout.class);
            target.tv_queren = finder.findRequiredViewAsType(source, R.id.tv_queren, "field 'tv_queren'", TextView.class);
            target.rl_wenda = finder.findRequiredViewAsType(source, R.id.rl_wenda, "field 'rl_wenda'", RecyclerView.class);
            target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
            target.ra_jiehsu = finder.findRequiredViewAsType(source, R.id.ra_jiehsu, "field 'ra_jiehsu'", RelativeLayout.class);
            target.rl_wode = finder.findRequiredViewAsType(source, R.id.rl_wode, "field 'rl_wode'", RecyclerView.class);
            target.rl_kehu = finder.findRequiredViewAsType(source, R.id.rl_kehu, "field 'rl_kehu'", RecyclerView.class);
            target.tv_fabushijian1 = finder.findRequiredViewAsType(source, R.id.tv_fabushijian1, "field 'tv_fabushijian1'", TextView.class);
            target.item_wodeimage = finder.findRequiredViewAsType(source, R.id.item_wodeimage, "field 'item_wodeimage'", AvatarImageView.class);
            target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
            target.ra_wushuju = finder.findRequiredViewAsType(source, R.id.ra_wushuju, "field 'ra_wushuju'", RelativeLayout.class);
            target.ra_wushuju1 = finder.findRequiredViewAsType(source, R.id.ra_wushuju1, "field 'ra_wushuju1'", RelativeLayout.class);
            target.ra_wushuju2 = finder.findRequiredViewAsType(source, R.id.ra_wushuju2, "field 'ra_wushuju2'", RelativeLayout.class);
            // Only the click handler is bound here: the activity has no field for this id, so no
            // cast is done and only the view reference is kept.
            view = finder.findRequiredView(source, R.id.la_tousu, "method 'onViewClicked'");
            laTousuView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            view = finder.findRequiredView(source, R.id.la_pingjia, "method 'onViewClicked'");
            laPingjiaView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
        }

        /**
         * Reverses the constructor: nulls every activity field it set, detaches the five
         * listeners, then releases the target.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second call, or any call after the target is released, throws instead of failing
            // later on null views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling these fields lets the activity stop holding the views, and through them the
            // layout, once it is unbound.
            target.tv_dingdanbianhao = null;
            target.tv_zhuti1 = null;
            target.tv_liulan = null;
            target.tv_zhuizong = null;
            target.tv_zhonglei = null;
            target.tv_jine = null;
            target.tv_yifu = null;
            target.tv_miaoshu = null;
            target.image_layout = null;
            target.la_wenti = null;
            target.la_zhengju = null;
            target.la_jiehsu = null;
            target.la_jiedantime = null;
            target.tv_date1 = null;
            target.tv_time1 = null;
            target.tv_date3 = null;
            target.tv_time3 = null;
            target.tv_date4 = null;
            target.tv_time4 = null;
            target.la_jinxing = null;
            target.la_daipingjia = null;
            target.la_pingjialist = null;
            target.tv_queren = null;
            target.rl_wenda = null;
            target.refreshLayout = null;
            target.ra_jiehsu = null;
            target.rl_wode = null;
            target.rl_kehu = null;
            target.tv_fabushijian1 = null;
            target.item_wodeimage = null;
            target.tv_name = null;
            target.ra_wushuju = null;
            target.ra_wushuju1 = null;
            target.ra_wushuju2 = null;

            // Each anonymous listener captures target, so removing it cuts the link from the view
            // back to the activity.
            laWentiView.setOnClickListener(null);
            laWentiView = null;
            laZhengjuView.setOnClickListener(null);
            laZhengjuView = null;
            laJiehsuView.setOnClickListener(null);
            laJiehsuView = null;
            laTousuView.setOnClickListener(null);
            laTousuView = null;
            laPingjiaView.setOnClickListener(null);
            laPingjiaView = null;

            // Set last, so the guard at the top trips on any later call.
            this.target = null;
        }
    }
}
