/*
 * Binds the YuyueDetailActivity's view fields to the views in its layout and wires the tv_yuyue
 * click to the activity's onViewClicked. bind creates an InnerUnbinder whose constructor does all
 * the lookups, and whose unbind later clears every field it set and detaches the click listener.
 * unbind must come after bind, and only once.
 */
package com.selnolin.jianshang.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.HorizontalListView;

public class YuyueDetailActivity$$ViewBinder<T extends YuyueDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookup work happens in the InnerUnbinder constructor. The returned object keeps the
        // target so that unbind can clear the same fields later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends YuyueDetailActivity> implements Unbinder {
        protected T target;

        /**
         * Holds the tv_yuyue view separately so that unbind can still remove its listener after
         * target.tv_yuyue has been set to null.
         */
        private View tvYuyueView;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each findRequiredViewAsType call throws if the id is missing from source or the view
            // is not of the given class. The quoted description is used in that error message.
            target.shijian_list = finder.findRequiredViewAsType(source, R.id.shijian_list, "field 'shijian_list'", RecyclerView.class);
            target.image_list = finder.findRequiredViewAsType(source, R.id.image_list, "field 'image_list'", HorizontalListView.class);
            target.iv_touxiang = finder.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'iv_touxiang'", AvatarImageView.class);
            target.tv_nicheng = finder.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
            target.tv_xinyong = finder.findRequiredViewAsType(source, R.id.tv_xinyong, "field 'tv_xinyong'", TextView.class);
            target.tv_distance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
            target.tv_gongsi = finder.findRequiredViewAsType(source, R.id.tv_gongsi, "field 'tv_gongsi'", TextView.class);
            target.tv_danjia = finder.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tv_danjia'", TextView.class);
            target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
            target.webAboutUs = finder.findRequiredViewAsType(source, R.id.web_about_us, "field 'webAboutUs'", WebView.class);
            View view;
            // tv_yuyue is fetched once as a plain View and then cast, so the field, tvYuyueView
            // and the listener all refer to the same view instance.
            view = finder.findRequiredView(source, R.id.tv_yuyue, "field 'tv_yuyue' and method 'onViewClicked'");
            target.tv_yuyue = finder.castView(view, R.id.tv_yuyue, "field 'tv_yuyue'");
            tvYuyueView = view;
            // DebouncingOnClickListener ignores clicks that arrive in quick succession. Accepted
            // clicks are forwarded to the activity's onViewClicked with the clicked view.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.shijian_xiaoshi = finder.findRequiredViewAsType(source, R.id.shijian_xiaoshi, "field 'shijian_xiaoshi'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails here instead of
            // touching cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.shijian_list = null;
            target.image_list = null;
            target.iv_touxiang = null;
            target.tv_nicheng = null;
            target.tv_xinyong = null;
            target.tv_distance = null;
            target.tv_gongsi = null;
            target.tv_danjia = null;
            target.tv_content = null;
            target.webAboutUs = null;
            target.tv_yuyue = null;
            target.shijian_xiaoshi = null;

            // Removing the listener drops the view's reference to the anonymous class, and through
            // it the reference to target.
            tvYuyueView.setOnClickListener(null);
            tvYuyueView = null;

            this.target = null;
        }
    }
}
