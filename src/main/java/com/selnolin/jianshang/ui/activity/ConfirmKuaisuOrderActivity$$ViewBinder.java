/*
 * Binds a ConfirmKuaisuOrderActivity to its layout views: the confirm button, the text fields for
 * time, title, start, amount, description, total price, category, count and duration, and the
 * picture grid. bind creates an InnerUnbinder whose constructor looks up each required view in
 * source and assigns it to the target's field. It also routes confirm-button clicks to
 * onViewClicked. unbind nulls every one of those fields, detaches the button listener and clears
 * target, so a second call throws.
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

public class ConfirmKuaisuOrderActivity$$ViewBinder<T extends ConfirmKuaisuOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The InnerUnbinder constructor performs every lookup, so all fields are set by the time this
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ConfirmKuaisuOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so the click listener can still be removed in unbind after target.quedingOrderBtn has
     * been set to null.
     */
    private View quedingOrderView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description mentions both the field and the click method so Finder's message covers
      // both uses when the id is absent.
      view = finder.findRequiredView(source, R.id.queding_order_btn, "field 'quedingOrderBtn' and method 'onViewClicked'");
      target.quedingOrderBtn = finder.castView(view, R.id.queding_order_btn, "field 'quedingOrderBtn'");
      quedingOrderView = view;
      // Rapid repeat taps are filtered before doClick, so one burst of taps reaches onViewClicked
      // once instead of several times.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.tv_shijian = finder.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.tv_qidian = finder.findRequiredViewAsType(source, R.id.tv_qidian, "field 'tv_qidian'", TextView.class);
      target.tv_jine = finder.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
      target.tv_miaoshu = finder.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
      target.image_layout = finder.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", NoScrollGridView.class);
      target.pro_order_shishou_price = finder.findRequiredViewAsType(source, R.id.pro_order_shishou_price, "field 'pro_order_shishou_price'", TextView.class);
      target.tv_zhonglei = finder.findRequiredViewAsType(source, R.id.tv_zhonglei, "field 'tv_zhonglei'", TextView.class);
      target.tv_number = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
      target.tv_shichang = finder.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tv_shichang'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Reaching here with a null target means unbind already ran, since its last step clears
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.quedingOrderBtn = null;
      target.tv_shijian = null;
      target.tv_title = null;
      target.tv_qidian = null;
      target.tv_jine = null;
      target.tv_miaoshu = null;
      target.image_layout = null;
      target.pro_order_shishou_price = null;
      target.tv_zhonglei = null;
      target.tv_number = null;
      target.tv_shichang = null;

      // The listener references target; removing it drops that reference from the button view.
      quedingOrderView.setOnClickListener(null);
      quedingOrderView = null;

      this.target = null;
    }
  }
}
