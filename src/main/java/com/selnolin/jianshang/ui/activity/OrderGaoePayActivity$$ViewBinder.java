/*
 * Binds the high-value order payment screen's views to the fields of OrderGaoePayActivity and
 * sends clicks on the confirm button to its onViewClicked method. All lookups happen in the
 * InnerUnbinder constructor when the screen is bound, so a layout that lacks one of these ids
 * fails right then rather than at first use. The returned unbinder keeps the target until unbind()
 * clears every field and the click listener, and it can be used once only.
 */
package com.selnolin.jianshang.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.view.AvatarImageView;

/**
 * bind() does no work of its own: the unbinder's constructor does all the lookups, and the
 * unbinder it returns keeps the target until unbind() is called.
 */
public class OrderGaoePayActivity$$ViewBinder<T extends OrderGaoePayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderGaoePayActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.queding_order_btn so that unbind() can still reach the view and
     * remove its listener after the target's field has been set to null.
     */
    private View quedingOrderBtnView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_bianhao = finder.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tv_bianhao'", TextView.class);
      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.tv_jine = finder.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
      target.tv_yajin = finder.findRequiredViewAsType(source, R.id.tv_yajin, "field 'tv_yajin'", TextView.class);
      target.store_item_lingqu = finder.findRequiredViewAsType(source, R.id.store_item_lingqu, "field 'store_item_lingqu'", AvatarImageView.class);
      target.tv_item_name = finder.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
      target.tv_xinyong = finder.findRequiredViewAsType(source, R.id.tv_xinyong, "field 'tv_xinyong'", TextView.class);
      target.pro_order_shishou_price = finder.findRequiredViewAsType(source, R.id.pro_order_shishou_price, "field 'pro_order_shishou_price'", TextView.class);
      // A single lookup serves both the field and the click handler, so the error message names
      // both of them.
      View view = finder.findRequiredView(source, R.id.queding_order_btn, "field 'queding_order_btn' and method 'onViewClicked'");
      target.queding_order_btn = finder.castView(view, R.id.queding_order_btn, "field 'queding_order_btn'");
      quedingOrderBtnView = view;
      // The debouncing listener drops rapid repeat clicks before it forwards one to the activity,
      // so one tap starts one navigation.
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
      // The target is cleared at the end of unbind(), so calling it a second time fails here
      // instead of dereferencing null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_bianhao = null;
      target.tv_title = null;
      target.tv_jine = null;
      target.tv_yajin = null;
      target.store_item_lingqu = null;
      target.tv_item_name = null;
      target.tv_xinyong = null;
      target.pro_order_shishou_price = null;
      target.queding_order_btn = null;

      // Removing the listener stops the view from holding on to the anonymous class, and through
      // it the activity, after unbinding.
      quedingOrderBtnView.setOnClickListener(null);
      quedingOrderBtnView = null;

      this.target = null;
    }
  }
}
