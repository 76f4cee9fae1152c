/*
 * Looks up the views that OrderGaoeActivity declares as fields in a layout source, and wires click
 * handling for it through ButterKnife's Finder and ViewBinder contracts. bind does no work itself:
 * it hands the finder, target and source to a new InnerUnbinder, whose constructor fills 32 target
 * fields and attaches a DebouncingOnClickListener to eight views, each forwarding to
 * target.onViewClicked. The unbinder keeps the target and those eight views so that unbind can
 * null the fields, detach the listeners and drop the target, in that order. Calling unbind a
 * second time throws.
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
import com.selnolin.jianshang.ui.view.NoScrollGridView;

/**
 * The type bound is OrderGaoeActivity or a subclass, so the constructor can assign the activity's
 * package-visible view fields and call its onViewClicked.
 */
public class OrderGaoeActivity$$ViewBinder<T extends OrderGaoeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder is the only handle for undoing these bindings; it is what later
        // clears the fields and detaches the listeners.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds exactly what unbind must reverse: the target, and each view that received a click
     * listener. Views bound only as fields are not kept, because clearing the target's field is
     * enough for them.
     */
    protected static class InnerUnbinder<T extends OrderGaoeActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind. unbind sets it to null as its last step, and a
         * null here marks the bindings as already cleared.
         */
        protected T target;

        /**
         * Eight fields, one per clickable view, each assigned just before that view gets its
         * listener. unbind reads every one of them to detach the listener, so each must be set by
         * the time unbind runs.
         */
        private View view2131689919;
        private View view2131689920;
        private View view2131689840;
        private View view2131689841;
        private View view2131689846;
        private View view2131689864;
        private View view2131689837;
        private View view2131689838;

        /**
         * A required lookup fails with an exception naming the quoted field or method when the id
         * is absent from source or the view has the wrong type. A layout missing any of these ids
         * therefore makes the whole bind fail rather than leaving a field null.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Reused for every view that gets a click listener; plain field lookups skip it and
            // assign straight into the target.
            View view;
            target.tv_dingdanbianhao = finder.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tv_dingdanbianhao'", TextView.class);
            target.tv_zhuti1 = finder.findRequiredViewAsType(source, R.id.tv_zhuti1, "field 'tv_zhuti1'", TextView.class);
            target.tv_liulan = finder.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tv_liulan'", TextView.class);
            target.tv_zhuizong = finder.findRequiredViewAsType(source, R.id.tv_zhuizong, "field 'tv_zhuizong'", TextView.class);
            target.tv_zhonglei = finder.findRequiredViewAsType(source, R.id.tv_zhonglei, "field 'tv_zhonglei'", TextView.class);
            target.tv_jine = finder.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
            target.tv_yifu = finder.findRequiredViewAsType(source, R.id.tv_yifu, "field 'tv_yifu'", TextView.class);
            target.tv_miaoshu = finder.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
            target.image_layout = finder.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", NoScrollGridView.class);
            // A clickable view is fetched once as a plain View, then castView converts that same
            // instance to the field's declared type before it is stored and wired. The field and
            // the listener therefore always refer to one view.
            view = finder.findRequiredView(source, R.id.la_wenti, "field 'la_wenti' and method 'onViewClicked'");
            target.la_wenti = finder.castView(view, R.id.la_wenti, "field 'la_wenti'");
            view2131689919 = view;
            // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
            // until the main thread has run the reset it posts. A quick double tap therefore
            // reaches onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every listener in this constructor calls the same method with the clicked
                    // view, leaving OrderGaoeActivity to tell the ids apart.
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.la_zhengju, "field 'la_zhengju' and method 'onViewClicked'");
            target.la_zhengju = finder.castView(view, R.id.la_zhengju, "field 'la_zhengju'");
            view2131689920 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.la_jiehsu, "field 'la_jiehsu' and method 'onViewClicked'");
            target.la_jiehsu = finder.castView(view, R.id.la_jiehsu, "field 'la_jiehsu'");
            view2131689840 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.la_zhuijia, "field 'la_zhuijia' and method 'onViewClicked'");
            target.la_zhuijia = finder.castView(view, R.id.la_zhuijia, "field 'la_zhuijia'");
            view2131689841 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Views bound without a listener are held only by the target's field; nothing in the
            // unbinder refers to them after binding.
            target.la_jiedantime = finder.findRequiredViewAsType(source, R.id.la_jiedantime, "field 'la_jiedantime'", LinearLayout.class);
            target.tv_date1 = finder.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
            target.tv_time1 = finder.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
            target.tv_date3 = finder.findRequiredViewAsType(source, R.id.tv_date3, "field 'tv_date3'", TextView.class);
            target.tv_time3 = finder.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
            target.tv_date4 = finder.findRequiredViewAsType(source, R.id.tv_date4, "field 'tv_date4'", TextView.class);
            target.tv_time4 = finder.findRequiredViewAsType(source, R.id.tv_time4, "field 'tv_time4'", TextView.class);
            target.la_jinxing = finder.findRequiredViewAsType(source, R.id.la_jinxing, "field 'la_jinxing'", LinearLayout.class);
            target.la_lingqu = finder.findRequiredViewAsType(source, R.id.la_lingqu, "field 'la_lingqu'", LinearLayout.class);
            target.la_daipingjia = finder.findRequiredViewAsType(source, R.id.la_daipingjia, "field 'la_daipingjia'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.tv_zailaiyidan, "field 'tv_zailaiyidan' and method 'onViewClicked'");
            target.tv_zailaiyidan = finder.castView(view, R.id.tv_zailaiyidan, "field 'tv_zailaiyidan'");
            view2131689846 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.rl_lingqu = finder.findRequiredViewAsType(source, R.id.rl_lingqu, "field 'rl_lingqu'", RecyclerView.class);
            target.tv_queren = finder.findRequiredViewAsType(source, R.id.tv_queren, "field 'tv_queren'", TextView.class);
            target.la_pingjialist = finder.findRequiredViewAsType(source, R.id.la_pingjialist, "field 'la_pingjialist'", LinearLayout.class);
            target.rl_kehu = finder.findRequiredViewAsType(source, R.id.rl_kehu, "field 'rl_kehu'", RecyclerView.class);
            target.rl_wode = finder.findRequiredViewAsType(source, R.id.rl_wode, "field 'rl_wode'", RecyclerView.class);
            // The lookup goes by R.id.refresh_layout, so the field name refreshLayout does not
            // have to match the id.
            target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
            target.ra_wushuju = finder.findRequiredViewAsType(source, R.id.ra_wushuju, "field 'ra_wushuju'", RelativeLayout.class);
            target.ra_wushuju1 = finder.findRequiredViewAsType(source, R.id.ra_wushuju1, "field 'ra_wushuju1'", RelativeLayout.class);
            // The last three clickable views have no field in the target. They are kept only in
            // the unbinder's fields so that their listeners can be detached.
            view = finder.findRequiredView(source, R.id.ll_pingjia, "method 'onViewClicked'");
            view2131689864 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.la_tousu, "method 'onViewClicked'");
            view2131689837 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.la_pingjia, "method 'onViewClicked'");
            view2131689838 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        /**
         * Reverses the constructor: target fields first, then the eight listeners, then the target
         * reference.
         */
        @Override
        public void unbind() {
            // Copied to a local so that the null check and all the clearing below use one value.
            T target = this.target;
            // A second call, made after this.target was nulled, fails here before touching any
            // view.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // After these assignments the activity's fields read null, so any activity code that
            // touches them after unbind gets null.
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
            target.la_zhuijia = null;
            target.la_jiedantime = null;
            target.tv_date1 = null;
            target.tv_time1 = null;
            target.tv_date3 = null;
            target.tv_time3 = null;
            target.tv_date4 = null;
            target.tv_time4 = null;
            target.la_jinxing = null;
            target.la_lingqu = null;
            target.la_daipingjia = null;
            target.tv_zailaiyidan = null;
            target.rl_lingqu = null;
            target.tv_queren = null;
            target.la_pingjialist = null;
            target.rl_kehu = null;
            target.rl_wode = null;
            target.refreshLayout = null;
            target.ra_wushuju = null;
            target.ra_wushuju1 = null;

            // Each anonymous listener captured target, so detaching the listeners also removes the
            // views' hold on the activity. The unbinder's own view field is nulled right after
            // each one.
            view2131689919.setOnClickListener(null);
            view2131689919 = null;
            view2131689920.setOnClickListener(null);
            view2131689920 = null;
            view2131689840.setOnClickListener(null);
            view2131689840 = null;
            view2131689841.setOnClickListener(null);
            view2131689841 = null;
            view2131689846.setOnClickListener(null);
            view2131689846 = null;
            view2131689864.setOnClickListener(null);
            view2131689864 = null;
            view2131689837.setOnClickListener(null);
            view2131689837 = null;
            view2131689838.setOnClickListener(null);
            view2131689838 = null;

            // Setting this last is what makes a later unbind call hit the exception above.
            this.target = null;
        }
    }
}
