/*
 * Binds TiXianActivity's view fields and its single click handler to the inflated layout, and
 * later undoes that binding. bind hands all the work to an InnerUnbinder, whose constructor looks
 * up each required view by id through the Finder and stores it on the target. For the four
 * clickable views it also installs a debouncing listener that forwards to target.onViewClicked.
 * The unbinder keeps its own references to those four views so it can detach the listeners later.
 * unbind may run only once, because it nulls target and a second call throws.
 */
package com.selnolin.jianshang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

public class TiXianActivity$$ViewBinder<T extends TiXianActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen in the InnerUnbinder constructor, so the returned object is both the
        // result of binding and the only handle for undoing it.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends TiXianActivity> implements Unbinder {
        protected T target;

        /**
         * These are kept apart from the target's fields because unbind nulls the target's fields
         * first and still needs these views to remove their listeners.
         */
        private View cbZfbView;
        private View cbWxView;
        private View getYzmView;
        private View btnCommitView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Butter Knife's required lookups fail when the id is missing or the view has the
            // wrong type, and the description string names the field in that error.
            target.withdrawalsMoney = finder.findRequiredViewAsType(source, R.id.withdrawals_money, "field 'withdrawalsMoney'", EditText.class);
            target.withdrawalsMaxMoney = finder.findRequiredViewAsType(source, R.id.withdrawals_max_money, "field 'withdrawalsMaxMoney'", TextView.class);
            // For a view that has both a field and a click method, the raw view is found once,
            // cast for the field, kept for unbind, and then given the listener.
            View view = finder.findRequiredView(source, R.id.withdrawals_cb_zfb, "field 'withdrawalsCbZfb' and method 'onViewClicked'");
            target.withdrawalsCbZfb = finder.castView(view, R.id.withdrawals_cb_zfb, "field 'withdrawalsCbZfb'");
            cbZfbView = view;
            // The debouncing listener suppresses rapid repeat clicks before forwarding to the
            // activity, so a double tap on the submit or code button does not fire twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // The same local variable is reused for each clickable view, which is why each one is
            // copied into its own field before moving on.
            view = finder.findRequiredView(source, R.id.withdrawals_cb_wx, "field 'withdrawalsCbWx' and method 'onViewClicked'");
            target.withdrawalsCbWx = finder.castView(view, R.id.withdrawals_cb_wx, "field 'withdrawalsCbWx'");
            cbWxView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.withdrawalsAccount = finder.findRequiredViewAsType(source, R.id.withdrawals_account, "field 'withdrawalsAccount'", EditText.class);
            target.withdrawalsAccountName = finder.findRequiredViewAsType(source, R.id.withdrawals_account_name, "field 'withdrawalsAccountName'", EditText.class);
            target.withdrawalsPhone = finder.findRequiredViewAsType(source, R.id.withdrawals_phone, "field 'withdrawalsPhone'", TextView.class);
            target.withdrawalsYzm = finder.findRequiredViewAsType(source, R.id.withdrawals_yzm, "field 'withdrawalsYzm'", EditText.class);
            view = finder.findRequiredView(source, R.id.withdrawals_get_yzm, "field 'withdrawalsGetYzm' and method 'onViewClicked'");
            target.withdrawalsGetYzm = finder.castView(view, R.id.withdrawals_get_yzm, "field 'withdrawalsGetYzm'");
            getYzmView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.withdrawals_btn_commit, "field 'withdrawalsBtnCommit' and method 'onViewClicked'");
            target.withdrawalsBtnCommit = finder.castView(view, R.id.withdrawals_btn_commit, "field 'withdrawalsBtnCommit'");
            btnCommitView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // A null target means unbind already ran, so a second call fails loudly instead of
            // dereferencing the views that were already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.withdrawalsMoney = null;
            target.withdrawalsMaxMoney = null;
            target.withdrawalsCbZfb = null;
            target.withdrawalsCbWx = null;
            target.withdrawalsAccount = null;
            target.withdrawalsAccountName = null;
            target.withdrawalsPhone = null;
            target.withdrawalsYzm = null;
            target.withdrawalsGetYzm = null;
            target.withdrawalsBtnCommit = null;

            // Removing the listeners matters because each anonymous listener captures target, and
            // without this the views would keep the activity reachable.
            cbZfbView.setOnClickListener(null);
            cbZfbView = null;
            cbWxView.setOnClickListener(null);
            cbWxView = null;
            getYzmView.setOnClickListener(null);
            getYzmView = null;
            btnCommitView.setOnClickListener(null);
            btnCommitView = null;

            // The target is cleared last, and this is what marks the bindings as released for the
            // guard at the top.
            this.target = null;
        }
    }
}
