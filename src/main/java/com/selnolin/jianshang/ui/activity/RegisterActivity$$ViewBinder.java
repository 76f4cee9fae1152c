/*
 * Binds the registration screen's input fields and three clickable views to the fields of
 * RegisterActivity. All three clicks (get code, register, user agreement) go to the one
 * onViewClicked method, which tells them apart by view id. Each clickable view is also kept in the
 * unbinder, so unbind() can remove its listener after it has set the activity's fields to null.
 */
package com.selnolin.jianshang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    protected T target;

    /**
     * There is one stored view per clickable control, because unbind() needs them to clear the
     * listeners once the target's fields are already null.
     */
    private View regGetYzmView;

    private View regBtnRegistView;

    private View regTvXieyiView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // This one local variable is reused for the three clickable lookups; each result is copied
      // into its own field before the next lookup overwrites it.
      View view;
      target.regEtPhone = finder.findRequiredViewAsType(source, R.id.reg_et_phone, "field 'regEtPhone'", EditText.class);
      target.regEtYzm = finder.findRequiredViewAsType(source, R.id.reg_et_yzm, "field 'regEtYzm'", EditText.class);
      view = finder.findRequiredView(source, R.id.reg_get_yzm, "field 'regGetYzm' and method 'onViewClicked'");
      // castView converts the view to the field's declared type, a Button here; if the layout used
      // another widget type, binding would fail at this point.
      target.regGetYzm = finder.castView(view, R.id.reg_get_yzm, "field 'regGetYzm'");
      regGetYzmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.regEtPwd = finder.findRequiredViewAsType(source, R.id.reg_et_pwd, "field 'regEtPwd'", EditText.class);
      target.regEtPwd2 = finder.findRequiredViewAsType(source, R.id.reg_et_pwd2, "field 'regEtPwd2'", EditText.class);
      view = finder.findRequiredView(source, R.id.reg_btn_regist, "field 'regBtnRegist' and method 'onViewClicked'");
      target.regBtnRegist = finder.castView(view, R.id.reg_btn_regist, "field 'regBtnRegist'");
      regBtnRegistView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.reg_tv_xieyi, "field 'regTvXieyi' and method 'onViewClicked'");
      // Unlike the two buttons, the agreement link is cast to a TextView, which matches the
      // field's type.
      target.regTvXieyi = finder.castView(view, R.id.reg_tv_xieyi, "field 'regTvXieyi'");
      regTvXieyiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.reg_et_nick = finder.findRequiredViewAsType(source, R.id.reg_et_nick, "field 'reg_et_nick'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind() may run only once; the target set to null at the end is the marker that makes a
      // second call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.regEtPhone = null;
      target.regEtYzm = null;
      target.regGetYzm = null;
      target.regEtPwd = null;
      target.regEtPwd2 = null;
      target.regBtnRegist = null;
      target.regTvXieyi = null;
      target.reg_et_nick = null;

      // The listeners are cleared through the stored views, because the matching target fields
      // were set to null just above.
      regGetYzmView.setOnClickListener(null);
      regGetYzmView = null;
      regBtnRegistView.setOnClickListener(null);
      regBtnRegistView = null;
      regTvXieyiView.setOnClickListener(null);
      regTvXieyiView = null;

      this.target = null;
    }
  }
}
