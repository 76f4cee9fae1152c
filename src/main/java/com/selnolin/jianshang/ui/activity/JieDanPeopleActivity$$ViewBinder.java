/*
 * Binds the views of a JieDanPeopleActivity by looking up each required view in the given source
 * and storing it in the matching activity field, and sends clicks on tv_bohao and tv_zixun to the
 * activity's onViewClicked. bind only creates an InnerUnbinder, whose constructor does every
 * lookup; its unbind later nulls each field it set and removes both click listeners. A second
 * unbind call finds target already null and throws IllegalStateException.
 */
package com.selnolin.jianshang.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.HorizontalListView;
import com.selnolin.jianshang.ui.view.MyRecyclerView;
import com.selnolin.jianshang.ui.view.NoScrollGridView;

public class JieDanPeopleActivity$$ViewBinder<T extends JieDanPeopleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned unbinder holds the target and both clickable views until unbind is called on
    // it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends JieDanPeopleActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener it put on the tv_bohao view.
     */
    private View view2131689945;

    /**
     * Kept so unbind can remove the listener it put on the tv_zixun view.
     */
    private View view2131689946;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.image_list = finder.findRequiredViewAsType(source, R.id.image_list, "field 'image_list'", HorizontalListView.class);
      target.renwu_item_logo = finder.findRequiredViewAsType(source, R.id.renwu_item_logo, "field 'renwu_item_logo'", AvatarImageView.class);
      target.renwu_item_name = finder.findRequiredViewAsType(source, R.id.renwu_item_name, "field 'renwu_item_name'", TextView.class);
      target.item_xinyong = finder.findRequiredViewAsType(source, R.id.item_xinyong, "field 'item_xinyong'", TextView.class);
      target.tv_distance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
      target.gridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
      // Fetched as a plain View first because the same object both fills tv_bohao and gets the
      // click listener; the description string names the field and method in the error raised when
      // the view is missing.
      view = finder.findRequiredView(source, R.id.tv_bohao, "field 'tv_bohao' and method 'onViewClicked'");
      target.tv_bohao = finder.castView(view, R.id.tv_bohao, "field 'tv_bohao'");
      view2131689945 = view;
      // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_zixun, "field 'tv_zixun' and method 'onViewClicked'");
      target.tv_zixun = finder.castView(view, R.id.tv_zixun, "field 'tv_zixun'");
      view2131689946 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tv_jieshao = finder.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tv_jieshao'", TextView.class);
      target.list_pingjia = finder.findRequiredViewAsType(source, R.id.list_pingjia, "field 'list_pingjia'", MyRecyclerView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
      target.ra_wushuju1 = finder.findRequiredViewAsType(source, R.id.ra_wushuju1, "field 'ra_wushuju1'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeat call fails here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.image_list = null;
      target.renwu_item_logo = null;
      target.renwu_item_name = null;
      target.item_xinyong = null;
      target.tv_distance = null;
      target.gridView = null;
      target.tv_bohao = null;
      target.tv_zixun = null;
      target.tv_jieshao = null;
      target.list_pingjia = null;
      target.refreshLayout = null;
      target.ra_wushuju1 = null;

      // Listeners are detached before the references are dropped, so the views stop holding
      // callbacks into the activity.
      view2131689945.setOnClickListener(null);
      view2131689945 = null;
      view2131689946.setOnClickListener(null);
      view2131689946 = null;

      // Cleared last; the null check at the top of unbind relies on it.
      this.target = null;
    }
  }
}
