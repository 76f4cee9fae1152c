/*
 * Connects a detail activity's annotated fields to the views of its layout and sends taps on two
 * of those views to the activity's onViewClicked. bind returns an InnerUnbinder, and its
 * constructor does every lookup at once, so a missing id or a wrong view type fails at bind time
 * rather than later. The unbinder keeps the two clickable views so that unbind can detach their
 * listeners after nulling every field. An unbinder can be used only once.
 */
package com.selnolin.jianshang.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.NoScrollGridView;

/**
 * Binder for FoundGaoEDetailActivity and its subclasses. All work happens in InnerUnbinder, so the
 * same object both creates the bindings and later clears them.
 */
public class FoundGaoEDetailActivity$$ViewBinder<T extends com.selnolin.jianshang.ui.activity.FoundGaoEDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.jianshang.ui.activity.FoundGaoEDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind. Null here means the bindings were
     * already released.
     */
    protected T target;

    /**
     * Held only so that unbind can remove this view's click listener. The matching target field is
     * nulled separately.
     */
    private View quedingOrderBtnView;

    private View tvTiwenView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is absent. The description names both the field and the
      // click method, so the error says which binding failed.
      view = finder.findRequiredView(source, R.id.queding_order_btn, "field 'quedingOrderBtn' and method 'onViewClicked'");
      target.quedingOrderBtn = finder.castView(view, R.id.queding_order_btn, "field 'quedingOrderBtn'");
      quedingOrderBtnView = view;
      // DebouncingOnClickListener drops rapid repeat taps. Each tap that passes reaches
      // onViewClicked, which switches on the view id to tell the two buttons apart.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Each remaining field is looked up and cast in one call. A view of another class fails
      // here, and the message carries the field name.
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
      target.wenda_recy = finder.findRequiredViewAsType(source, R.id.wenda_recy, "field 'wenda_recy'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.tv_tiwen, "field 'tv_tiwen' and method 'onViewClicked'");
      target.tv_tiwen = finder.castView(view, R.id.tv_tiwen, "field 'tv_tiwen'");
      tvTiwenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.la_dingbu = finder.findRequiredViewAsType(source, R.id.la_dingbu, "field 'la_dingbu'", LinearLayout.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
      target.ra_wushuju = finder.findRequiredViewAsType(source, R.id.ra_wushuju, "field 'ra_wushuju'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind reaches this check because target is nulled at the end of the first call,
      // so a double release fails loudly.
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
      target.la_dingbu = null;
      target.refreshLayout = null;
      target.ra_wushuju = null;

      // Listeners are removed through the stored views, not the target fields, because those
      // fields were already nulled above.
      quedingOrderBtnView.setOnClickListener(null);
      quedingOrderBtnView = null;
      tvTiwenView.setOnClickListener(null);
      tvTiwenView = null;

      this.target = null;
    }
  }
}
