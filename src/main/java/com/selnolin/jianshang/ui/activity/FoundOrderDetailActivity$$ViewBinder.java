/*
 * Connects a FoundOrderDetailActivity to the views in its layout and later releases them. bind
 * hands all work to an InnerUnbinder, whose constructor looks up each required view by id in
 * source and stores it in the matching target field. The three clickable views (queding_order_btn,
 * la_hujiao, la_liaotian) also get a debouncing listener that forwards to target.onViewClicked.
 * The unbinder keeps those three views so unbind can detach their listeners, and unbind clears
 * every field and works only once per binding.
 */
package com.selnolin.jianshang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.NoScrollGridView;

public class FoundOrderDetailActivity$$ViewBinder<T extends FoundOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All binding happens inside the constructor, so the returned object is the only handle for
    // undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FoundOrderDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks this binding as already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener; the target field holds the same view cast
     * to its declared type.
     */
    private View quedingOrderBtnView;

    private View laHujiaoView;

    private View laLiaotianView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws when source has no view with this id, and the description names
      // both the field and the method so the error says which binding needed it.
      view = finder.findRequiredView(source, R.id.queding_order_btn, "field 'quedingOrderBtn' and method 'onViewClicked'");
      // castView converts the found view to the type of the target field, here the activity's
      // TextView.
      target.quedingOrderBtn = finder.castView(view, R.id.queding_order_btn, "field 'quedingOrderBtn'");
      quedingOrderBtnView = view;
      // Butter Knife's debouncing listener ignores further clicks until it re-enables itself after
      // the current one, so a quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All three clickable views call this same method, which tells them apart by view id.
          target.onViewClicked(p0);
        }
      });
      // findRequiredViewAsType both requires and casts the view, and these plain fields get no
      // listener.
      target.rl_shichang = finder.findRequiredViewAsType(source, R.id.rl_shichang, "field 'rl_shichang'", RelativeLayout.class);
      target.rl_renshu = finder.findRequiredViewAsType(source, R.id.rl_renshu, "field 'rl_renshu'", RelativeLayout.class);
      target.rl_pay = finder.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
      target.item_logo = finder.findRequiredViewAsType(source, R.id.item_logo, "field 'item_logo'", AvatarImageView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_renwu = finder.findRequiredViewAsType(source, R.id.tv_renwu, "field 'tv_renwu'", TextView.class);
      target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
      target.tv_distance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.tv_jine = finder.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
      target.shichang = finder.findRequiredViewAsType(source, R.id.shichang, "field 'shichang'", TextView.class);
      target.tv_renwushijian = finder.findRequiredViewAsType(source, R.id.tv_renwushijian, "field 'tv_renwushijian'", TextView.class);
      target.tv_didian = finder.findRequiredViewAsType(source, R.id.tv_didian, "field 'tv_didian'", TextView.class);
      target.tv_miaoshu = finder.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
      target.image_layout = finder.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", NoScrollGridView.class);
      target.tv_shouzhi = finder.findRequiredViewAsType(source, R.id.tv_shouzhi, "field 'tv_shouzhi'", TextView.class);
      target.renshu = finder.findRequiredViewAsType(source, R.id.renshu, "field 'renshu'", TextView.class);
      // Same pattern as the confirm button: a required view, a cast field, a kept reference and a
      // forwarding listener.
      view = finder.findRequiredView(source, R.id.la_hujiao, "field 'la_hujiao' and method 'onViewClicked'");
      target.la_hujiao = finder.castView(view, R.id.la_hujiao, "field 'la_hujiao'");
      laHujiaoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.la_liaotian, "field 'la_liaotian' and method 'onViewClicked'");
      target.la_liaotian = finder.castView(view, R.id.la_liaotian, "field 'la_liaotian'");
      laLiaotianView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rl_yaoqiu = finder.findRequiredViewAsType(source, R.id.rl_yaoqiu, "field 'rl_yaoqiu'", RelativeLayout.class);
      target.rl_jine = finder.findRequiredViewAsType(source, R.id.rl_jine, "field 'rl_jine'", RelativeLayout.class);
      target.tv_jishi = finder.findRequiredViewAsType(source, R.id.tv_jishi, "field 'tv_jishi'", TextView.class);
      // The activity hides ra_yemian right after binding, so this must be bound before onCreate
      // continues.
      target.ra_yemian = finder.findRequiredViewAsType(source, R.id.ra_yemian, "field 'ra_yemian'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Dropping the activity's view references lets the views be released with the layout.
      target.quedingOrderBtn = null;
      target.rl_shichang = null;
      target.rl_renshu = null;
      target.rl_pay = null;
      target.item_logo = null;
      target.tv_name = null;
      target.tv_renwu = null;
      target.tv_time = null;
      target.tv_distance = null;
      target.tv_title = null;
      target.tv_jine = null;
      target.shichang = null;
      target.tv_renwushijian = null;
      target.tv_didian = null;
      target.tv_miaoshu = null;
      target.image_layout = null;
      target.tv_shouzhi = null;
      target.renshu = null;
      target.la_hujiao = null;
      target.la_liaotian = null;
      target.rl_yaoqiu = null;
      target.rl_jine = null;
      target.tv_jishi = null;
      target.ra_yemian = null;

      // Listeners are removed through the kept views before those references are cleared, because
      // afterwards nothing here can reach the views.
      quedingOrderBtnView.setOnClickListener(null);
      quedingOrderBtnView = null;
      laHujiaoView.setOnClickListener(null);
      laHujiaoView = null;
      laLiaotianView.setOnClickListener(null);
      laLiaotianView = null;

      // Cleared last, so the guard at the top trips on any later call.
      this.target = null;
    }
  }
}
