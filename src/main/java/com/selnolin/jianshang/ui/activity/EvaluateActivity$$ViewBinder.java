/*
 * Wires the views of an EvaluateActivity to its fields and sends taps on the submit button to its
 * onViewClicked handler, then undoes all of it on request. bind passes the work to InnerUnbinder,
 * whose constructor does every lookup and the listener setup at once. It keeps the target and the
 * button view so that unbind can clear them later. Every lookup is required, so a layout that
 * lacks any listed id fails while binding instead of later, when a field is first used.
 */
package com.selnolin.jianshang.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.RatingBar;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned unbinder is the only handle for releasing these bindings, so the caller
        // must keep it in order to call unbind.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EvaluateActivity> implements Unbinder {
        protected T target;

        /**
         * Kept apart from the target's evaluateBtn field because unbind nulls that field but still
         * has to remove the listener from the same view afterwards.
         */
        private View evaluateBtnView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.evaluateStarCount = finder.findRequiredViewAsType(source, R.id.evaluate_star_count, "field 'evaluateStarCount'", RatingBar.class);
            target.evaluateEtContent = finder.findRequiredViewAsType(source, R.id.evaluate_et_content, "field 'evaluateEtContent'", EditText.class);
            // The button is first fetched as a plain View so one reference can serve both the
            // typed field and the click listener; the description names both uses, so an error for
            // a missing id reports each of them.
            View view = finder.findRequiredView(source, R.id.evaluate_btn, "field 'evaluateBtn' and method 'onViewClicked'");
            target.evaluateBtn = finder.castView(view, R.id.evaluate_btn, "field 'evaluateBtn'");
            evaluateBtnView = view;
            // Taps go through ButterKnife's debouncing listener, which filters rapid repeated taps
            // before onViewClicked runs.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.item_logo = finder.findRequiredViewAsType(source, R.id.item_logo, "field 'item_logo'", AvatarImageView.class);
            target.item_name = finder.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
            target.tv_xinyong = finder.findRequiredViewAsType(source, R.id.tv_xinyong, "field 'tv_xinyong'", TextView.class);
            target.tv_guzhu = finder.findRequiredViewAsType(source, R.id.tv_guzhu, "field 'tv_guzhu'", TextView.class);
            target.tv_shijian = finder.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
            target.rl_biaoqian = finder.findRequiredViewAsType(source, R.id.rl_biaoqian, "field 'rl_biaoqian'", RecyclerView.class);
            target.noScrollgridview = finder.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
            // The field name and the layout id differ here: parentView is bound to the view whose
            // id is ll_buju.
            target.parentView = finder.findRequiredViewAsType(source, R.id.ll_buju, "field 'parentView'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call finds target already null and throws, so unbind may run only once per
            // bind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.evaluateStarCount = null;
            target.evaluateEtContent = null;
            target.evaluateBtn = null;
            target.item_logo = null;
            target.item_name = null;
            target.tv_xinyong = null;
            target.tv_guzhu = null;
            target.tv_shijian = null;
            target.rl_biaoqian = null;
            target.noScrollgridview = null;
            target.parentView = null;

            // Removing the listener drops the anonymous listener's hold on target, which it
            // captured in the constructor.
            evaluateBtnView.setOnClickListener(null);
            evaluateBtnView = null;

            // Clearing target last is what makes the guard above fire on any later call.
            this.target = null;
        }
    }
}
