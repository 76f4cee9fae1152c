/*
 * Looks up GaoETaskActivity's annotated views by resource ID, stores them in the activity's fields
 * and sends clicks on four of them to onViewClicked. bind does no work itself: the InnerUnbinder
 * constructor does every lookup at once. unbind reverses that work by nulling the activity's
 * fields and detaching the listeners, and it can succeed only once per bind.
 */
package com.selnolin.jianshang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.view.NoScrollGridView;

public class GaoETaskActivity$$ViewBinder<T extends GaoETaskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Every lookup runs inside this constructor, so a required view that is missing from the
    // layout fails the bind call itself rather than a later use of the field.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GaoETaskActivity> implements Unbinder {
    protected T target;

    /**
     * These four fields hold the clickable views so unbind can still reach them to remove their
     * listeners after the activity's own fields have been cleared.
     */
    private View view2131689927;

    private View view2131689933;

    private View view2131689763;

    private View view2131689936;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names the field and method for the lookup's error message; the same
      // view is then cast into the field and kept for unbind.
      view = finder.findRequiredView(source, R.id.tv_biaoqian, "field 'tv_biaoqian' and method 'onViewClicked'");
      target.tv_biaoqian = finder.castView(view, R.id.tv_biaoqian, "field 'tv_biaoqian'");
      view2131689927 = view;
      // DebouncingOnClickListener drops a click that arrives right after one it has just passed
      // on, so a quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.open_store_contact_name = finder.findRequiredViewAsType(source, R.id.open_store_contact_name, "field 'open_store_contact_name'", EditText.class);
      target.gridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
      view = finder.findRequiredView(source, R.id.tv_yajinxieyi, "field 'tv_yajinxieyi' and method 'onViewClicked'");
      target.tv_yajinxieyi = finder.castView(view, R.id.tv_yajinxieyi, "field 'tv_yajinxieyi'");
      view2131689933 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // The field parentView is bound to the ll_buju ID, so a search for one name will not find
      // the other.
      target.parentView = finder.findRequiredViewAsType(source, R.id.ll_buju, "field 'parentView'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_shichang, "field 'tv_shichang' and method 'onViewClicked'");
      target.tv_shichang = finder.castView(view, R.id.tv_shichang, "field 'tv_shichang'");
      view2131689763 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // The submit button gets the same listener pattern; onViewClicked tells the four views apart
      // by ID.
      view = finder.findRequiredView(source, R.id.bt_tijiao, "field 'bt_tijiao' and method 'onViewClicked'");
      target.bt_tijiao = finder.castView(view, R.id.bt_tijiao, "field 'bt_tijiao'");
      view2131689936 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.et_miaoshu = finder.findRequiredViewAsType(source, R.id.et_miaoshu, "field 'et_miaoshu'", EditText.class);
      target.tv_jine = finder.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", EditText.class);
      target.noScrollgridview = finder.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
      // Plain fields without click handling are only looked up and cast to the requested type.
      target.cb_tiaoyue = finder.findRequiredViewAsType(source, R.id.cb_tiaoyue, "field 'cb_tiaoyue'", CheckBox.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The second call finds target already null and throws, which marks double unbinding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_biaoqian = null;
      target.open_store_contact_name = null;
      target.gridView = null;
      target.tv_yajinxieyi = null;
      target.parentView = null;
      target.tv_shichang = null;
      target.bt_tijiao = null;
      target.et_miaoshu = null;
      target.tv_jine = null;
      target.noScrollgridview = null;
      target.cb_tiaoyue = null;

      // Each stored view is detached from its listener and then dropped, so the anonymous
      // listeners stop holding the activity.
      view2131689927.setOnClickListener(null);
      view2131689927 = null;
      view2131689933.setOnClickListener(null);
      view2131689933 = null;
      view2131689763.setOnClickListener(null);
      view2131689763 = null;
      view2131689936.setOnClickListener(null);
      view2131689936 = null;

      // target is cleared last so the null check above only trips after a full unbind.
      this.target = null;
    }
  }
}
