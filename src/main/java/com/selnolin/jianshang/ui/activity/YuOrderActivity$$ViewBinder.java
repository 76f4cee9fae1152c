/*
 * Binds the order-confirmation screen's views into YuOrderActivity fields and attaches the confirm
 * button's click handler. bind returns an InnerUnbinder whose constructor looks up each required
 * view by id. unbind later nulls those fields, detaches the listener and drops the target, so it
 * works once per bind.
 */
package com.selnolin.jianshang.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

public class YuOrderActivity$$ViewBinder<T extends com.selnolin.jianshang.ui.activity.YuOrderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.jianshang.ui.activity.YuOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's field so unbind can still remove the listener, because the
     * field itself is nulled just before that.
     */
    private View quedingOrderBtnView;

    /**
     * target is final because the anonymous click listener below captures it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tv_leixing = finder.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_dizhi = finder.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", TextView.class);
      target.tv_riqi = finder.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tv_riqi'", TextView.class);
      target.tv_shijian = finder.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
      target.tv_totalyuan = finder.findRequiredViewAsType(source, R.id.tv_totalyuan, "field 'tv_totalyuan'", TextView.class);
      target.tv_danjia = finder.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tv_danjia'", TextView.class);
      target.pro_order_shishou_price = finder.findRequiredViewAsType(source, R.id.pro_order_shishou_price, "field 'pro_order_shishou_price'", TextView.class);
      View view;
      // The button is fetched as a plain View because the same instance serves both the field and
      // the listener. The description names both uses so a failure message covers either.
      view = finder.findRequiredView(source, R.id.queding_order_btn, "field 'queding_order_btn' and method 'onViewClicked'");
      target.queding_order_btn = finder.castView(view, R.id.queding_order_btn, "field 'queding_order_btn'");
      quedingOrderBtnView = view;
      // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of clicks reaches
      // onViewClicked once rather than submitting several times.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.shijian_list = finder.findRequiredViewAsType(source, R.id.shijian_list, "field 'shijian_list'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_leixing = null;
      target.tv_name = null;
      target.tv_dizhi = null;
      target.tv_riqi = null;
      target.tv_shijian = null;
      target.tv_totalyuan = null;
      target.tv_danjia = null;
      target.pro_order_shishou_price = null;
      target.queding_order_btn = null;
      target.shijian_list = null;

      // Clearing the listener releases the anonymous class that holds the activity. A repeated
      // unbind never reaches this line because the null check above throws first.
      quedingOrderBtnView.setOnClickListener(null);
      quedingOrderBtnView = null;

      this.target = null;
    }
  }
}
