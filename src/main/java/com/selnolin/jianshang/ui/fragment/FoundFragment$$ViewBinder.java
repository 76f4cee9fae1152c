/*
 * Binds a FoundFragment layout's views to the fragment's fields and sends clicks on three filter
 * layouts to the fragment's onViewClicked, then undoes both on unbind. bind creates an
 * InnerUnbinder whose constructor does every lookup at once, so the fields are set as soon as bind
 * returns. The unbinder keeps the target and the three clicked views until unbind, which nulls the
 * fields, detaches the listeners and may run only once.
 */
package com.selnolin.jianshang.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FoundFragment$$ViewBinder<T extends com.selnolin.jianshang.ui.fragment.FoundFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The source is the view the lookups search within; the fragment must later call unbind on the
    // returned object.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.jianshang.ui.fragment.FoundFragment> implements Unbinder {
    protected T target;

    /**
     * Each of these three fields holds a view that got a click listener, so unbind can detach
     * exactly those listeners.
     */
    private View view2131690264;

    private View view2131690267;

    private View view2131690270;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup throws if the id is missing from the source or has another type; the
      // quoted text names the field in that error.
      target.list_faxian = finder.findRequiredViewAsType(source, R.id.list_faxian, "field 'list_faxian'", XRecyclerView.class);
      target.ra_wushuju = finder.findRequiredViewAsType(source, R.id.ra_wushuju, "field 'ra_wushuju'", RelativeLayout.class);
      // The same view is both a field and a click source, so it is fetched once, cast for the
      // field and kept for unbind.
      view = finder.findRequiredView(source, R.id.area_layout, "field 'area_layout' and method 'onViewClicked'");
      target.area_layout = finder.castView(view, R.id.area_layout, "field 'area_layout'");
      view2131690264 = view;
      // The debouncing listener drops rapid repeat clicks, then hands the view to the shared
      // onViewClicked, which switches on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.class_layout, "field 'class_layout' and method 'onViewClicked'");
      target.class_layout = finder.castView(view, R.id.class_layout, "field 'class_layout'");
      view2131690267 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.wage_layout, "field 'wage_layout' and method 'onViewClicked'");
      target.wage_layout = finder.castView(view, R.id.wage_layout, "field 'wage_layout'");
      view2131690270 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.areaText = finder.findRequiredViewAsType(source, R.id.area_textView, "field 'areaText'", TextView.class);
      target.classText = finder.findRequiredViewAsType(source, R.id.class_textView, "field 'classText'", TextView.class);
      target.wageText = finder.findRequiredViewAsType(source, R.id.wage_textView, "field 'wageText'", TextView.class);
      target.areaImg = finder.findRequiredViewAsType(source, R.id.area_img, "field 'areaImg'", ImageView.class);
      target.classImg = finder.findRequiredViewAsType(source, R.id.class_img, "field 'classImg'", ImageView.class);
      target.WageImg = finder.findRequiredViewAsType(source, R.id.wage_img, "field 'WageImg'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already nulled and throws instead of repeating silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.list_faxian = null;
      target.ra_wushuju = null;
      target.area_layout = null;
      target.class_layout = null;
      target.wage_layout = null;
      target.areaText = null;
      target.classText = null;
      target.wageText = null;
      target.areaImg = null;
      target.classImg = null;
      target.WageImg = null;

      // Removing the listeners breaks the link from each view back to the fragment through the
      // anonymous listener.
      view2131690264.setOnClickListener(null);
      view2131690264 = null;
      view2131690267.setOnClickListener(null);
      view2131690267 = null;
      view2131690270.setOnClickListener(null);
      view2131690270 = null;

      this.target = null;
    }
  }
}
