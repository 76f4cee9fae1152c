/*
 * Wires MainActivity's views and tab clicks for ButterKnife. bind creates an InnerUnbinder, and
 * its constructor looks up every required view in the source and assigns it to the target's field.
 * On each of the five tab containers it also attaches a debouncing listener that forwards the
 * clicked view to target.onViewClicked. The unbinder keeps its own reference to those five
 * containers so that unbind can clear their listeners, and it nulls the target's fields. unbind
 * may run only once per binding.
 */
package com.selnolin.jianshang.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

/**
 * Binder type that ButterKnife uses for MainActivity or any subclass of it; it holds no state of
 * its own.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All the lookup work happens in the InnerUnbinder constructor, so the returned object is both
    // the binding and the way to release it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the five clicked containers from construction until unbind; after unbind,
   * target is null and any further unbind call fails.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the home_fragment_ll_1 container, the same view the first click listener is attached
     * to, so unbind can remove that listener.
     */
    private View view2131689980;

    private View view2131689983;

    private View view2131689986;

    private View view2131689988;

    private View view2131689991;

    /**
     * Fields are assigned in layout-declaration order. A required view that is absent from the
     * source makes the lookup fail here, before later fields are set.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mContainer = finder.findRequiredViewAsType(source, R.id.fl_main_fragment, "field 'mContainer'", FrameLayout.class);
      target.homeFragmentIv1 = finder.findRequiredViewAsType(source, R.id.home_fragment_iv_1, "field 'homeFragmentIv1'", ImageView.class);
      target.homeFragmentTv1 = finder.findRequiredViewAsType(source, R.id.home_fragment_tv_1, "field 'homeFragmentTv1'", TextView.class);
      // The tab container is fetched once as a plain View because it serves twice: it is cast into
      // the target's field and it receives the click listener.
      view = finder.findRequiredView(source, R.id.home_fragment_ll_1, "field 'homeFragmentLl1' and method 'onViewClicked'");
      target.homeFragmentLl1 = finder.castView(view, R.id.home_fragment_ll_1, "field 'homeFragmentLl1'");
      // Saved here because the target's field is nulled in unbind before the listeners are
      // removed.
      view2131689980 = view;
      // The debouncing listener filters rapid repeat taps before they reach onViewClicked; all
      // five tabs share that one handler, which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.homeFragmentIv2 = finder.findRequiredViewAsType(source, R.id.home_fragment_iv_2, "field 'homeFragmentIv2'", ImageView.class);
      target.homeFragmentTv2 = finder.findRequiredViewAsType(source, R.id.home_fragment_tv_2, "field 'homeFragmentTv2'", TextView.class);
      view = finder.findRequiredView(source, R.id.home_fragment_ll_2, "field 'homeFragmentLl2' and method 'onViewClicked'");
      target.homeFragmentLl2 = finder.castView(view, R.id.home_fragment_ll_2, "field 'homeFragmentLl2'");
      view2131689983 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.homeFragmentIv3 = finder.findRequiredViewAsType(source, R.id.home_fragment_iv_3, "field 'homeFragmentIv3'", ImageView.class);
      view = finder.findRequiredView(source, R.id.home_fragment_ll_3, "field 'homeFragmentLl3' and method 'onViewClicked'");
      target.homeFragmentLl3 = finder.castView(view, R.id.home_fragment_ll_3, "field 'homeFragmentLl3'");
      view2131689986 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.homeFragmentIv4 = finder.findRequiredViewAsType(source, R.id.home_fragment_iv_4, "field 'homeFragmentIv4'", ImageView.class);
      target.homeFragmentTv4 = finder.findRequiredViewAsType(source, R.id.home_fragment_tv_4, "field 'homeFragmentTv4'", TextView.class);
      view = finder.findRequiredView(source, R.id.home_fragment_ll_4, "field 'homeFragmentLl4' and method 'onViewClicked'");
      target.homeFragmentLl4 = finder.castView(view, R.id.home_fragment_ll_4, "field 'homeFragmentLl4'");
      view2131689988 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.homeFragmentIv5 = finder.findRequiredViewAsType(source, R.id.home_fragment_iv_5, "field 'homeFragmentIv5'", ImageView.class);
      target.homeFragmentTv5 = finder.findRequiredViewAsType(source, R.id.home_fragment_tv_5, "field 'homeFragmentTv5'", TextView.class);
      view = finder.findRequiredView(source, R.id.home_fragment_ll_5, "field 'homeFragmentLl5' and method 'onViewClicked'");
      target.homeFragmentLl5 = finder.castView(view, R.id.home_fragment_ll_5, "field 'homeFragmentLl5'");
      view2131689991 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The badge is bound last and has no click handler, so it needs no saved view.
      target.red_point = finder.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", TextView.class);
    }

    /**
     * Releases the binding so that the activity's fields and the containers' listeners no longer
     * point at each other.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; a second call fails instead of dereferencing the
      // nulled view fields below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mContainer = null;
      target.homeFragmentIv1 = null;
      target.homeFragmentTv1 = null;
      target.homeFragmentLl1 = null;
      target.homeFragmentIv2 = null;
      target.homeFragmentTv2 = null;
      target.homeFragmentLl2 = null;
      target.homeFragmentIv3 = null;
      target.homeFragmentLl3 = null;
      target.homeFragmentIv4 = null;
      target.homeFragmentTv4 = null;
      target.homeFragmentLl4 = null;
      target.homeFragmentIv5 = null;
      target.homeFragmentTv5 = null;
      target.homeFragmentLl5 = null;
      target.red_point = null;

      // Dropping each listener breaks the link from the view to the anonymous listener that
      // captured the target.
      view2131689980.setOnClickListener(null);
      view2131689980 = null;
      view2131689983.setOnClickListener(null);
      view2131689983 = null;
      view2131689986.setOnClickListener(null);
      view2131689986 = null;
      view2131689988.setOnClickListener(null);
      view2131689988 = null;
      view2131689991.setOnClickListener(null);
      view2131689991 = null;

      // Cleared last so the check at the top rejects any later call.
      this.target = null;
    }
  }
}
