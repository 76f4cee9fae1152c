/*
 * Binds the detail activity's view fields and click handlers. bind passes the target, finder and
 * source to InnerUnbinder, whose constructor looks up each required view, casts it into the
 * matching target field, and attaches a debounced click listener to three of those views. All
 * three listeners call target.onViewClicked. The unbinder keeps the target and those three views
 * so that unbind can later null every field and detach the listeners. unbind works only once,
 * after bind.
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

public class FoundOrderDetailActivity1$$ViewBinder<T extends FoundOrderDetailActivity1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the constructor, so every field is set by the time this returns.
    // The caller has to keep the returned unbinder in order to clear the bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FoundOrderDetailActivity1> implements Unbinder {
    /**
     * Stays non-null until unbind runs; a null value here is how unbind detects a second call.
     */
    protected T target;

    /**
     * This and the next two view fields are stored only so unbind can detach the click listeners
     * set in the constructor.
     */
    private View view2131689755;

    private View view2131689913;

    private View view2131689914;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string goes into the error raised when the view is missing from the
      // source. It names both the field and the method because this view feeds both.
      view = finder.findRequiredView(source, R.id.queding_order_btn, "field 'quedingOrderBtn' and method 'onViewClicked'");
      // castView converts the found view to the field's declared type before it is assigned.
      target.quedingOrderBtn = finder.castView(view, R.id.queding_order_btn, "field 'quedingOrderBtn'");
      view2131689755 = view;
      // The debouncing listener drops rapid repeat taps, so one burst of taps does not call the
      // handler several times.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // For fields with no click handler, the lookup and the cast happen in one call; a missing
      // view or a wrong type fails here.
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
      // Same pattern as the confirm button; onViewClicked tells the three views apart by their id.
      view = finder.findRequiredView(source, R.id.la_hujiao, "field 'la_hujiao' and method 'onViewClicked'");
      target.la_hujiao = finder.castView(view, R.id.la_hujiao, "field 'la_hujiao'");
      view2131689913 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.la_liaotian, "field 'la_liaotian' and method 'onViewClicked'");
      target.la_liaotian = finder.castView(view, R.id.la_liaotian, "field 'la_liaotian'");
      view2131689914 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rl_yaoqiu = finder.findRequiredViewAsType(source, R.id.rl_yaoqiu, "field 'rl_yaoqiu'", RelativeLayout.class);
      target.rl_jine = finder.findRequiredViewAsType(source, R.id.rl_jine, "field 'rl_jine'", RelativeLayout.class);
      target.tv_jishi = finder.findRequiredViewAsType(source, R.id.tv_jishi, "field 'tv_jishi'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields releases the views, so the activity holds no references to them after
      // teardown.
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

      // Detaching each listener drops the anonymous listener's reference to the target.
      view2131689755.setOnClickListener(null);
      view2131689755 = null;
      view2131689913.setOnClickListener(null);
      view2131689913 = null;
      view2131689914.setOnClickListener(null);
      view2131689914 = null;

      // Cleared last, which marks this unbinder as spent.
      this.target = null;
    }
  }
}
