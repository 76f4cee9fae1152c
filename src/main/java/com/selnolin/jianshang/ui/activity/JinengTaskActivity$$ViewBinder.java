/*
 * Binds the views of the skill task screen onto a JinengTaskActivity and wires click handling,
 * then releases all of it on request. bind returns an InnerUnbinder whose constructor does the
 * work: it looks up fourteen required views in source and stores each in its target field. Seven
 * of those views also get a debouncing click listener that forwards to target.onViewClicked.
 * unbind must be called at most once: it nulls the target fields, detaches the seven listeners and
 * drops its own references, and a second call throws.
 */
package com.selnolin.jianshang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.view.NoScrollGridView;

/**
 * Entry point for binding: every lookup happens inside the InnerUnbinder constructor, so a missing
 * view fails here rather than later.
 */
public class JinengTaskActivity$$ViewBinder<T extends JinengTaskActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Owns the binding for one target. It keeps the target and the clickable views so that unbind
     * can undo exactly what the constructor set up.
     */
    protected static class InnerUnbinder<T extends JinengTaskActivity> implements Unbinder {
        protected T target;

        /**
         * References to the seven clickable views. They are kept only so unbind can clear their
         * listeners, since the target fields are nulled first.
         */
        private View tvBiaoqianView;
        private View tvNianyueView;
        private View ivNianyueView;
        private View ivXiaoshiView;
        private View tvShifenView;
        private View rlQidianView;
        private View btTijiaoView;

        /**
         * Order per clickable view: find it, cast it into the target field, remember it, then
         * attach the listener. Views that take no clicks are found and typed in a single call.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The description string names both the field and the click method, and it is used in
            // the error message when the view is required but not found.
            view = finder.findRequiredView(source, R.id.tv_biaoqian, "field 'tv_biaoqian' and method 'onViewClicked'");
            target.tv_biaoqian = finder.castView(view, R.id.tv_biaoqian, "field 'tv_biaoqian'");
            tvBiaoqianView = view;
            // DebouncingOnClickListener calls doClick for the first click and drops repeat clicks
            // that arrive in quick succession, so a fast double tap on submit does not run
            // onViewClicked twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            target.open_store_contact_name = finder.findRequiredViewAsType(source, R.id.open_store_contact_name, "field 'open_store_contact_name'", EditText.class);
            view = finder.findRequiredView(source, R.id.tv_nianyue, "field 'tv_nianyue' and method 'onViewClicked'");
            target.tv_nianyue = finder.castView(view, R.id.tv_nianyue, "field 'tv_nianyue'");
            tvNianyueView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_nianyue, "field 'iv_nianyue' and method 'onViewClicked'");
            target.iv_nianyue = finder.castView(view, R.id.iv_nianyue, "field 'iv_nianyue'");
            ivNianyueView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_xiaoshi, "field 'iv_xiaoshi' and method 'onViewClicked'");
            target.iv_xiaoshi = finder.castView(view, R.id.iv_xiaoshi, "field 'iv_xiaoshi'");
            ivXiaoshiView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_shifen, "field 'tv_shifen' and method 'onViewClicked'");
            target.tv_shifen = finder.castView(view, R.id.tv_shifen, "field 'tv_shifen'");
            tvShifenView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_qidian, "field 'rl_qidian' and method 'onViewClicked'");
            target.rl_qidian = finder.castView(view, R.id.rl_qidian, "field 'rl_qidian'");
            rlQidianView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            // Two different grids: gridView is typed as the custom NoScrollGridView, while
            // noScrollgridview is a plain GridView despite its name.
            target.gridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
            target.noScrollgridview = finder.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
            // The id ll_buju is bound to a field with a different name, parentView.
            target.parentView = finder.findRequiredViewAsType(source, R.id.ll_buju, "field 'parentView'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.bt_tijiao, "field 'bt_tijiao' and method 'onViewClicked'");
            target.bt_tijiao = finder.castView(view, R.id.bt_tijiao, "field 'bt_tijiao'");
            btTijiaoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            target.et_yaoqiu = finder.findRequiredViewAsType(source, R.id.et_yaoqiu, "field 'et_yaoqiu'", EditText.class);
            target.et_miaoshu = finder.findRequiredViewAsType(source, R.id.et_miaoshu, "field 'et_miaoshu'", EditText.class);
            target.tv_qidian = finder.findRequiredViewAsType(source, R.id.tv_qidian, "field 'tv_qidian'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target doubles as the "still bound" flag: it is set in the constructor and cleared
            // at the end of unbind, so a second unbind reaches this throw.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tv_biaoqian = null;
            target.open_store_contact_name = null;
            target.tv_nianyue = null;
            target.iv_nianyue = null;
            target.iv_xiaoshi = null;
            target.tv_shifen = null;
            target.rl_qidian = null;
            target.gridView = null;
            target.noScrollgridview = null;
            target.parentView = null;
            target.bt_tijiao = null;
            target.et_yaoqiu = null;
            target.et_miaoshu = null;
            target.tv_qidian = null;

            // Listeners are removed from the saved view references, which stay valid even though
            // the target's fields were already nulled above.
            tvBiaoqianView.setOnClickListener(null);
            tvBiaoqianView = null;
            tvNianyueView.setOnClickListener(null);
            tvNianyueView = null;
            ivNianyueView.setOnClickListener(null);
            ivNianyueView = null;
            ivXiaoshiView.setOnClickListener(null);
            ivXiaoshiView = null;
            tvShifenView.setOnClickListener(null);
            tvShifenView = null;
            rlQidianView.setOnClickListener(null);
            rlQidianView = null;
            btTijiaoView.setOnClickListener(null);
            btTijiaoView = null;

            // Clearing target last makes any later unbind call fail fast instead of touching freed
            // views again.
            this.target = null;
        }
    }
}
