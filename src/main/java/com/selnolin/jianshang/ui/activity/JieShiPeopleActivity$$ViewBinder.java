/*
 * Looks up the activity's views by resource ID in the given source and stores them in its fields.
 * It also attaches click listeners to four of those views, and unbinds everything afterwards. bind
 * only creates an InnerUnbinder, and that constructor does every lookup and listener setup. unbind
 * later reverses the work: it nulls the activity fields, detaches the four listeners and drops its
 * own references. It throws if it is called a second time. The activity must keep the returned
 * Unbinder for as long as the views are in use.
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

public class JieShiPeopleActivity$$ViewBinder<T extends JieShiPeopleActivity> implements ViewBinder<T> {
  /**
   * Does no work of its own; the bindings exist from the moment the InnerUnbinder is built, and
   * undoing them requires that returned object.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the four clickable views so that unbind can later reach the same objects
   * it bound.
   */
  protected static class InnerUnbinder<T extends JieShiPeopleActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the tv_bohao view so unbind can remove its click listener; the next three fields do
     * the same for tv_zixun, tv_xuanqu and tv_hulue.
     */
    private View view2131689945;

    private View view2131689946;

    private View view2131689955;

    private View view2131689954;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One temporary variable is reused for each clickable view, so that the same reference is
      // cast into the field, saved for unbind and given a listener.
      View view;
      // findRequiredViewAsType throws when the ID is absent from source or the view is not of the
      // given class; the quoted text names the field in that error.
      target.image_list = finder.findRequiredViewAsType(source, R.id.image_list, "field 'image_list'", HorizontalListView.class);
      target.image_list1 = finder.findRequiredViewAsType(source, R.id.image_list1, "field 'image_list1'", HorizontalListView.class);
      target.renwu_item_logo = finder.findRequiredViewAsType(source, R.id.renwu_item_logo, "field 'renwu_item_logo'", AvatarImageView.class);
      target.renwu_item_name = finder.findRequiredViewAsType(source, R.id.renwu_item_name, "field 'renwu_item_name'", TextView.class);
      target.item_xinyong = finder.findRequiredViewAsType(source, R.id.item_xinyong, "field 'item_xinyong'", TextView.class);
      target.tv_baojia = finder.findRequiredViewAsType(source, R.id.tv_baojia, "field 'tv_baojia'", TextView.class);
      target.tv_gongsiname = finder.findRequiredViewAsType(source, R.id.tv_gongsiname, "field 'tv_gongsiname'", TextView.class);
      target.tv_disatance = finder.findRequiredViewAsType(source, R.id.tv_disatance, "field 'tv_disatance'", TextView.class);
      target.gridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
      // Clickable views are first found as a plain View, and castView then converts them to the
      // field's type, reporting the quoted field on a failed cast.
      view = finder.findRequiredView(source, R.id.tv_bohao, "field 'tv_bohao' and method 'onViewClicked'");
      target.tv_bohao = finder.castView(view, R.id.tv_bohao, "field 'tv_bohao'");
      view2131689945 = view;
      // All four listeners forward to the same onViewClicked, which tells them apart by
      // view.getId(); the debouncing base class drops a click that follows another too quickly.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_zixun, "field 'tv_zixun' and method 'onViewClicked'");
      target.tv_zixun = finder.castView(view, R.id.tv_zixun, "field 'tv_zixun'");
      view2131689946 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_xuanqu, "field 'tv_xuanqu' and method 'onViewClicked'");
      target.tv_xuanqu = finder.castView(view, R.id.tv_xuanqu, "field 'tv_xuanqu'");
      view2131689955 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.tv_jieshao = finder.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tv_jieshao'", TextView.class);
      target.tv_gongsijieshao = finder.findRequiredViewAsType(source, R.id.tv_gongsijieshao, "field 'tv_gongsijieshao'", TextView.class);
      target.list_pingjia = finder.findRequiredViewAsType(source, R.id.list_pingjia, "field 'list_pingjia'", MyRecyclerView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
      view = finder.findRequiredView(source, R.id.tv_hulue, "field 'tv_hulue' and method 'onViewClicked'");
      target.tv_hulue = finder.castView(view, R.id.tv_hulue, "field 'tv_hulue'");
      view2131689954 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.ra_wushuju1 = finder.findRequiredViewAsType(source, R.id.ra_wushuju1, "field 'ra_wushuju1'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks bindings already cleared, so a second unbind throws instead of failing
      // on the nulled view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.image_list = null;
      target.image_list1 = null;
      target.renwu_item_logo = null;
      target.renwu_item_name = null;
      target.item_xinyong = null;
      target.tv_baojia = null;
      target.tv_gongsiname = null;
      target.tv_disatance = null;
      target.gridView = null;
      target.tv_bohao = null;
      target.tv_zixun = null;
      target.tv_xuanqu = null;
      target.tv_jieshao = null;
      target.tv_gongsijieshao = null;
      target.list_pingjia = null;
      target.refreshLayout = null;
      target.tv_hulue = null;
      target.ra_wushuju1 = null;

      // Removing the listeners stops these views from keeping a path to the target through the
      // anonymous listeners.
      view2131689945.setOnClickListener(null);
      view2131689945 = null;
      view2131689946.setOnClickListener(null);
      view2131689946 = null;
      view2131689955.setOnClickListener(null);
      view2131689955 = null;
      view2131689954.setOnClickListener(null);
      view2131689954 = null;

      // Clearing target last lets the check above recognise this unbinder as used.
      this.target = null;
    }
  }
}
