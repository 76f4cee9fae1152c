/*
 * Binds the six FindPasswordActivity views and two click handlers from a layout source and later
 * undoes that binding. bind hands off to InnerUnbinder, whose constructor finds each view by id,
 * stores it in the activity's package-private field, and attaches debounced listeners that send
 * both buttons to onViewClicked. unbind reverses every step.
 */
package com.selnolin.jianshang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Views are resolved in the constructor, and the returned Unbinder is the only handle that
        // can clear them again.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends FindPasswordActivity> implements Unbinder {
        protected T target;

        /**
         * Kept only so that unbind can detach the listener set on the code button.
         */
        private View view2131689888;

        private View view2131689742;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.findpwdEtPhone = finder.findRequiredViewAsType(source, R.id.findpwd_et_phone, "field 'findpwdEtPhone'", EditText.class);
            target.findpwdEtYzm = finder.findRequiredViewAsType(source, R.id.findpwd_et_yzm, "field 'findpwdEtYzm'", EditText.class);
            // Found untyped first because the same view serves as both the Button field and the
            // click source. The description string goes into the error raised when the id is
            // missing.
            view = finder.findRequiredView(source, R.id.findpwd_get_yzm, "field 'findpwdGetYzm' and method 'onViewClicked'");
            target.findpwdGetYzm = finder.castView(view, R.id.findpwd_get_yzm, "field 'findpwdGetYzm'");
            view2131689888 = view;
            // Both listeners call the same onViewClicked, which tells the buttons apart by view
            // id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.findpwdEtPwd = finder.findRequiredViewAsType(source, R.id.findpwd_et_pwd, "field 'findpwdEtPwd'", EditText.class);
            target.findpwdEtPwd2 = finder.findRequiredViewAsType(source, R.id.findpwd_et_pwd2, "field 'findpwdEtPwd2'", EditText.class);
            view = finder.findRequiredView(source, R.id.findpwd_btn, "field 'findpwdBtn' and method 'onViewClicked'");
            target.findpwdBtn = finder.castView(view, R.id.findpwd_btn, "field 'findpwdBtn'");
            view2131689742 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is nulled at the end, so a second unbind call fails here instead of
            // dereferencing the already-cleared view fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.findpwdEtPhone = null;
            target.findpwdEtYzm = null;
            target.findpwdGetYzm = null;
            target.findpwdEtPwd = null;
            target.findpwdEtPwd2 = null;
            target.findpwdBtn = null;

            // Removing the listeners drops the anonymous classes that capture target, so the views
            // no longer reference the activity.
            view2131689888.setOnClickListener(null);
            view2131689888 = null;
            view2131689742.setOnClickListener(null);
            view2131689742 = null;

            this.target = null;
        }
    }
}
