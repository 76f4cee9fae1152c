/*
 * Wires the views of ChangePhoneActivity to its fields and click handler. bind creates an
 * InnerUnbinder, whose constructor looks up every required view in the source, stores it in the
 * activity's fields and attaches debounced click listeners that all forward to onViewClicked. The
 * unbinder keeps the clickable views so that unbind can detach their listeners and clear the
 * activity's fields. unbind may run only once: a second call finds target already cleared and
 * throws.
 */
package com.selnolin.jianshang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookups happen eagerly in the constructor, so a layout missing any of these ids
        // fails at bind time rather than at first use.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ChangePhoneActivity> implements Unbinder {
        /**
         * Set to null as the last step of unbind; a null value is what marks the bindings as
         * already cleared.
         */
        protected T target;
        /**
         * These three views are kept only so unbind can remove their click listeners.
         */
        private View view2131689737;
        private View view2131689740;
        private View view2131689742;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredView throws if the id is not in the layout, and the description string
            // is the text used in that error.
            View view = finder.findRequiredView(source, R.id.bt_get_yzm, "field 'bt_get_yzm' and method 'onViewClicked'");
            target.bt_get_yzm = finder.castView(view, R.id.bt_get_yzm, "field 'bt_get_yzm'");
            this.view2131689737 = view;
            // The debouncing listener filters out repeated taps in quick succession, so a double
            // tap reaches onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.et_yzm = finder.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
            target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
            view = finder.findRequiredView(source, R.id.xin_get_yzm, "field 'xin_get_yzm' and method 'onViewClicked'");
            target.xin_get_yzm = finder.castView(view, R.id.xin_get_yzm, "field 'xin_get_yzm'");
            this.view2131689740 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.et_xin_yzm = finder.findRequiredViewAsType(source, R.id.et_xin_yzm, "field 'et_xin_yzm'", EditText.class);
            target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
            // findpwd_btn has a click binding but no activity field, so it is looked up without a
            // cast and this unbinder's reference is its only handle.
            view = finder.findRequiredView(source, R.id.findpwd_btn, "method 'onViewClicked'");
            this.view2131689742 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        public void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target.bt_get_yzm = null;
                this.target.et_yzm = null;
                this.target.et_phone = null;
                this.target.xin_get_yzm = null;
                this.target.et_xin_yzm = null;
                this.target.tv_phone = null;
                // Each listener is removed before its reference is dropped, because the anonymous
                // listener captures target and would otherwise keep the activity reachable from
                // the view.
                this.view2131689737.setOnClickListener(null);
                this.view2131689737 = null;
                this.view2131689740.setOnClickListener(null);
                this.view2131689740 = null;
                this.view2131689742.setOnClickListener(null);
                this.view2131689742 = null;
                this.target = null;
            }
        }
    }
}
