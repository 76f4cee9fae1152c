/*
 * Binds the PersonInfoActivity layout into the activity's fields and sends clicks on ten rows to
 * its one onViewClicked handler, then undoes all of it on unbind. bind does no lookups itself; the
 * InnerUnbinder constructor looks up every view from the given Finder and source. It fills fifteen
 * target fields and keeps its own reference to each clicked view, so unbind can still detach
 * listeners after the target fields are nulled. A binding is undone once: unbind clears target,
 * and a second unbind throws IllegalStateException.
 */
package com.selnolin.jianshang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned object is both the result of binding and the only handle for undoing it, so
    // callers must keep it to call unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target plus one View per click-bound id; edit_info_mima gets a listener but
   * has no field on the target, so these references are the only way unbind can reach it.
   */
  protected static class InnerUnbinder<T extends PersonInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these ten is assigned once in the constructor and used only by unbind to remove the
     * listener and drop the reference.
     */
    private View editInfoPicView;
    private View editInfoNameView;
    private View editInfoXingbieView;
    private View editInfoPhoneView;
    private View editInfoAgeView;
    private View editInfoPublicageView;
    private View editInfoShenfenView;
    private View editInfoGongsiView;
    private View editInfoBiaoqianView;
    private View editInfoMimaView;

    /**
     * Every required lookup throws if its id is absent from source or has the wrong type. An
     * exception part way leaves the fields and listeners already set in place and returns no
     * unbinder.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the field and the handler, so the error for a missing id says
      // what needed it.
      view = finder.findRequiredView(source, R.id.edit_info_pic, "field 'edit_info_pic' and method 'onViewClicked'");
      // castView converts the found View to the field's declared type, here AvatarImageView, so a
      // layout with a different view type fails at this point rather than at first use.
      target.edit_info_pic = finder.castView(view, R.id.edit_info_pic, "field 'edit_info_pic'");
      editInfoPicView = view;
      // Each listener forwards to the same onViewClicked, which branches on the view id. The
      // debouncing base class filters rapid repeat taps before doClick runs.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.edit_info_name, "field 'editInfoName' and method 'onViewClicked'");
      target.editInfoName = finder.castView(view, R.id.edit_info_name, "field 'editInfoName'");
      editInfoNameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.edit_info_xingbie, "field 'editInfoXingbie' and method 'onViewClicked'");
      target.editInfoXingbie = finder.castView(view, R.id.edit_info_xingbie, "field 'editInfoXingbie'");
      editInfoXingbieView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Display-only labels are bound straight as TextView with no listener, so unbind only nulls
      // their fields.
      target.personName = finder.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
      target.personSex = finder.findRequiredViewAsType(source, R.id.person_sex, "field 'personSex'", TextView.class);
      view = finder.findRequiredView(source, R.id.edit_info_phone, "field 'edit_info_phone' and method 'onViewClicked'");
      target.edit_info_phone = finder.castView(view, R.id.edit_info_phone, "field 'edit_info_phone'");
      editInfoPhoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.edit_info_shenfen, "field 'edit_info_shenfen' and method 'onViewClicked'");
      target.edit_info_shenfen = finder.castView(view, R.id.edit_info_shenfen, "field 'edit_info_shenfen'");
      editInfoShenfenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.edit_info_gongsi, "field 'edit_info_gongsi' and method 'onViewClicked'");
      target.edit_info_gongsi = finder.castView(view, R.id.edit_info_gongsi, "field 'edit_info_gongsi'");
      editInfoGongsiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.edit_info_biaoqian, "field 'edit_info_biaoqian' and method 'onViewClicked'");
      target.edit_info_biaoqian = finder.castView(view, R.id.edit_info_biaoqian, "field 'edit_info_biaoqian'");
      editInfoBiaoqianView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.person_phone = finder.findRequiredViewAsType(source, R.id.person_phone, "field 'person_phone'", TextView.class);
      // parentView receives no listener; the activity uses it as the anchor when it shows the
      // avatar popup.
      target.parentView = finder.findRequiredViewAsType(source, R.id.ll_buju, "field 'parentView'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.edit_info_age, "field 'edit_info_age' and method 'onViewClicked'");
      target.edit_info_age = finder.castView(view, R.id.edit_info_age, "field 'edit_info_age'");
      editInfoAgeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.person_age = finder.findRequiredViewAsType(source, R.id.person_age, "field 'person_age'", TextView.class);
      view = finder.findRequiredView(source, R.id.edit_info_publicage, "field 'edit_info_publicage' and method 'onViewClicked'");
      target.edit_info_publicage = finder.castView(view, R.id.edit_info_publicage, "field 'edit_info_publicage'");
      editInfoPublicageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.person_publicage = finder.findRequiredViewAsType(source, R.id.person_publicage, "field 'person_publicage'", TextView.class);
      // Bound for its click only; the description mentions no field because the activity declares
      // none for this id.
      view = finder.findRequiredView(source, R.id.edit_info_mima, "method 'onViewClicked'");
      editInfoMimaView = view;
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
      // this.target is set to null at the end, so a second call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields stops the activity from holding views after unbind; the click-bound
      // views are still reachable below through the unbinder's own references.
      target.edit_info_pic = null;
      target.editInfoName = null;
      target.editInfoXingbie = null;
      target.personName = null;
      target.personSex = null;
      target.edit_info_phone = null;
      target.edit_info_shenfen = null;
      target.edit_info_gongsi = null;
      target.edit_info_biaoqian = null;
      target.person_phone = null;
      target.parentView = null;
      target.edit_info_age = null;
      target.person_age = null;
      target.edit_info_publicage = null;
      target.person_publicage = null;

      // Each anonymous listener captures target, so clearing it from the view drops the view's
      // path back to the activity.
      editInfoPicView.setOnClickListener(null);
      editInfoPicView = null;
      editInfoNameView.setOnClickListener(null);
      editInfoNameView = null;
      editInfoXingbieView.setOnClickListener(null);
      editInfoXingbieView = null;
      editInfoPhoneView.setOnClickListener(null);
      editInfoPhoneView = null;
      editInfoShenfenView.setOnClickListener(null);
      editInfoShenfenView = null;
      editInfoGongsiView.setOnClickListener(null);
      editInfoGongsiView = null;
      editInfoBiaoqianView.setOnClickListener(null);
      editInfoBiaoqianView = null;
      editInfoAgeView.setOnClickListener(null);
      editInfoAgeView = null;
      editInfoPublicageView.setOnClickListener(null);
      editInfoPublicageView = null;
      editInfoMimaView.setOnClickListener(null);
      editInfoMimaView = null;

      // Marks the binding as cleared; any later unbind on this object throws.
      this.target = null;
    }
  }
}
