/*
 * Looks up the activity's views by id in a source, stores them in the activity's fields, and sends
 * clicks on two of them to the activity's onViewClicked. bind does nothing itself but build an
 * InnerUnbinder, whose constructor does every lookup and attaches the listeners. The unbinder
 * holds the only references needed to undo this, so unbind clears the fields, detaches both
 * listeners and then refuses a second call.
 */
package com.selnolin.jianshang.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.NoScrollGridView;

public class FoundGaoEDetailActivity1$$ViewBinder<T extends FoundGaoEDetailActivity1> implements ViewBinder<T> {
  /**
   * The returned Unbinder is the caller's only handle for undoing this binding.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FoundGaoEDetailActivity1> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind, so null here means the bindings are
     * already cleared.
     */
    protected T target;

    /**
     * Kept separately because unbind nulls the activity field first and still needs this view to
     * remove its click listener.
     */
    private View quedingOrderView;

    private View tiwenView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup: if the layout has no view with this id, binding fails and the
      // description string names the field and method that needed it.
      view = finder.findRequiredView(source, R.id.queding_order_btn, "field 'quedingOrderBtn' and method 'onViewClicked'");
      target.quedingOrderBtn = finder.castView(view, R.id.queding_order_btn, "field 'quedingOrderBtn'");
      quedingOrderView = view;
      // The debouncing listener turns a burst of rapid taps into one doClick, so onViewClicked
      // does not run twice for a double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // Besides finding the view, this checks it against the given class, so a layout view of
      // another type fails here at bind time instead of later.
      target.store_item_logo = finder.findRequiredViewAsType(source, R.id.store_item_logo, "field 'store_item_logo'", AvatarImageView.class);
      target.item_name = finder.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
      target.tv_fabutime = finder.findRequiredViewAsType(source, R.id.tv_fabutime, "field 'tv_fabutime'", TextView.class);
      target.tv_distance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
      target.tv_zhuti = finder.findRequiredViewAsType(source, R.id.tv_zhuti, "field 'tv_zhuti'", TextView.class);
      target.tv_liulan = finder.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tv_liulan'", TextView.class);
      target.tv_zhuizong = finder.findRequiredViewAsType(source, R.id.tv_zhuizong, "field 'tv_zhuizong'", TextView.class);
      target.tv_zhonglei = finder.findRequiredViewAsType(source, R.id.tv_zhonglei, "field 'tv_zhonglei'", TextView.class);
      target.tv_jine = finder.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
      target.tv_yajin = finder.findRequiredViewAsType(source, R.id.tv_yajin, "field 'tv_yajin'", TextView.class);
      target.tv_miaoshu = finder.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
      target.image_layout = finder.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", NoScrollGridView.class);
      target.wenda_recy = finder.findRequiredViewAsType(source, R.id.wenda_recy, "field 'wenda_recy'", XRecyclerView.class);
      // Same pattern as the first button: required view, field assignment, view kept for unbind,
      // debounced click forwarded to onViewClicked.
      view = finder.findRequiredView(source, R.id.tv_tiwen, "field 'tv_tiwen' and method 'onViewClicked'");
      target.tv_tiwen = finder.castView(view, R.id.tv_tiwen, "field 'tv_tiwen'");
      tiwenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after a failed clear, throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.quedingOrderBtn = null;
      target.store_item_logo = null;
      target.item_name = null;
      target.tv_fabutime = null;
      target.tv_distance = null;
      target.tv_zhuti = null;
      target.tv_liulan = null;
      target.tv_zhuizong = null;
      target.tv_zhonglei = null;
      target.tv_jine = null;
      target.tv_yajin = null;
      target.tv_miaoshu = null;
      target.image_layout = null;
      target.wenda_recy = null;
      target.tv_tiwen = null;

      // The anonymous listeners capture target, so removing them stops these views from keeping
      // the activity reachable after unbind.
      quedingOrderView.setOnClickListener(null);
      quedingOrderView = null;
      tiwenView.setOnClickListener(null);
      tiwenView = null;

      // Cleared last, so the null check above only passes once.
      this.target = null;
    }
  }
}
