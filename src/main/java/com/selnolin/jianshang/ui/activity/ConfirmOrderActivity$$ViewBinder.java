/*
 * Binds the views of ConfirmOrderActivity's layout into the activity's fields and routes the
 * confirm button's clicks to onViewClicked. The InnerUnbinder made by bind does every lookup in
 * its constructor. It keeps the target and the button view so that unbind can null the fields and
 * detach the listener. unbind can run only once, because a second call throws.
 */
package com.selnolin.jianshang.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.view.NoScrollGridView;

public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ConfirmOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Kept separately because unbind nulls the target's button field before it removes this view's
     * listener.
     */
    private View quedingOrderBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the bound field and the click method, so a missing id is
      // reported against both.
      view = finder.findRequiredView(source, R.id.queding_order_btn, "field 'quedingOrderBtn' and method 'onViewClicked'");
      target.quedingOrderBtn = finder.castView(view, R.id.queding_order_btn, "field 'quedingOrderBtn'");
      quedingOrderBtnView = view;
      // Debouncing drops repeat taps until the pending click has been handled, so a quick double
      // tap sends a single confirm request.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Each lookup also casts to the stated class, so an id bound to a different widget type
      // fails here at bind time.
      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.tv_jine = finder.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
      target.tv_miaoshu = finder.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
      target.image_layout = finder.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", NoScrollGridView.class);
      target.pro_order_shishou_price = finder.findRequiredViewAsType(source, R.id.pro_order_shishou_price, "field 'pro_order_shishou_price'", TextView.class);
      target.tv_qidian = finder.findRequiredViewAsType(source, R.id.tv_qidian, "field 'tv_qidian'", TextView.class);
      target.tv_zhongdian = finder.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tv_zhongdian'", TextView.class);
      target.tv_shijian = finder.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind stops here instead of reaching views that have already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.quedingOrderBtn = null;
      target.tv_title = null;
      target.tv_jine = null;
      target.tv_miaoshu = null;
      target.image_layout = null;
      target.pro_order_shishou_price = null;
      target.tv_qidian = null;
      target.tv_zhongdian = null;
      target.tv_shijian = null;

      // Clearing the listener drops its captured reference to the target.
      quedingOrderBtnView.setOnClickListener(null);
      quedingOrderBtnView = null;

      this.target = null;
    }
  }
}
