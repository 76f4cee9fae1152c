/*
 * Wires the views of the complaint-detail layout into TouSuDetailActivity's fields through
 * ButterKnife's Finder, and clears them again. bind creates an InnerUnbinder whose constructor
 * looks each view up by id and casts it; the returned Unbinder keeps the target until unbind nulls
 * every field and then its own reference.
 */
package com.selnolin.jianshang.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.view.AvatarImageView;

public class TouSuDetailActivity$$ViewBinder<T extends com.selnolin.jianshang.ui.activity.TouSuDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.jianshang.ui.activity.TouSuDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a view of the wrong type fails here, and the
      // message names the field.
      target.tv_zhuangtai = finder.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tv_zhuangtai'", TextView.class);
      target.iv_logo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", AvatarImageView.class);
      target.tv_nicheng = finder.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
      target.tv_shijian = finder.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
      target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws here because the first one already cleared the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_zhuangtai = null;
      target.iv_logo = null;
      target.tv_nicheng = null;
      target.tv_shijian = null;
      target.tv_content = null;

      this.target = null;
    }
  }
}
