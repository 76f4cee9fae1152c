/*
 * Connects SearchActivity's annotated fields and its click handler to the views found in a layout
 * source. bind returns an InnerUnbinder whose constructor looks up each required view by id, casts
 * or type-checks it into the matching target field, and gives the three clickable views a
 * debouncing listener that forwards to onViewClicked. The unbinder keeps those three views so that
 * unbind can later null every bound field and detach the listeners, and unbind may run only once.
 */
package com.selnolin.jianshang.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between bind and unbind; target becomes null after
   * unbind, which marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    protected T target;

    private View searchBackView;

    private View searchCanleView;

    private View searchEmptyView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names the field and the method that need this view, for use in the message
      // the lookup reports if the id is absent.
      view = finder.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
      target.searchBack = finder.castView(view, R.id.search_back, "field 'searchBack'");
      searchBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.search_canle, "field 'searchCanle' and method 'onViewClicked'");
      target.searchCanle = finder.castView(view, R.id.search_canle, "field 'searchCanle'");
      searchCanleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views with no click handler are looked up and checked against the given class in one call,
      // so the unbinder keeps nothing for them.
      target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
      target.rearchHotRecy = finder.findRequiredViewAsType(source, R.id.rearch_hot_recy, "field 'rearchHotRecy'", XRecyclerView.class);
      target.rl_resou = finder.findRequiredViewAsType(source, R.id.rl_resou, "field 'rl_resou'", RecyclerView.class);
      target.la_sousuo = finder.findRequiredViewAsType(source, R.id.la_sousuo, "field 'la_sousuo'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.search_empty, "field 'searchEmpty' and method 'onViewClicked'");
      target.searchEmpty = finder.castView(view, R.id.search_empty, "field 'searchEmpty'");
      searchEmptyView = view;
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
      // A second unbind finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.searchBack = null;
      target.searchCanle = null;
      target.etSearch = null;
      target.rearchHotRecy = null;
      target.rl_resou = null;
      target.la_sousuo = null;
      target.searchEmpty = null;

      // Listeners are removed through the stored views because the target's fields were just set
      // to null.
      searchBackView.setOnClickListener(null);
      searchBackView = null;
      searchCanleView.setOnClickListener(null);
      searchCanleView = null;
      searchEmptyView.setOnClickListener(null);
      searchEmptyView = null;

      this.target = null;
    }
  }
}
