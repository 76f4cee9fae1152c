/*
 * Binds the views of a PuTongTaskActivity layout to the activity's fields and sends clicks on
 * thirteen of them to the activity's single onViewClicked handler, then undoes all of it on
 * unbind. bind passes the target, finder and source to InnerUnbinder, whose constructor does every
 * lookup at once. Each lookup is required, so a missing view id fails the bind instead of leaving
 * a null field. Clickable views are also kept in the unbinder's own fields, because unbind needs
 * them to detach listeners after the target's fields have been nulled. unbind may run only once; a
 * second call throws.
 */
package com.selnolin.jianshang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

/**
 * Entry point for binding the activity; it keeps no state of its own, and every binding lives in
 * the returned unbinder.
 */
public class PuTongTaskActivity$$ViewBinder<T extends PuTongTaskActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All binding happens inside the constructor, so the unbinder returned here is already
        // fully wired.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target plus each view that was given a click listener, so unbind can clear
     * the target's fields and also remove the listeners.
     */
    protected static class InnerUnbinder<T extends PuTongTaskActivity> implements Unbinder {
        /**
         * Set to null by unbind; a null value is how a second unbind call is detected.
         */
        protected T target;
        /**
         * This field and the twelve below it are written only in the constructor and read only in
         * unbind; each keeps a view whose click listener must be removed later.
         */
        private View view2131689927;
        private View view2131689763;
        private View view2131689958;
        private View view2131689959;
        private View view2131689961;
        private View view2131689960;
        private View view2131689962;
        private View view2131689813;
        private View view2131689936;
        private View view2131690058;
        private View view2131689972;
        private View view2131690054;
        private View view2131690055;

        /**
         * Lookups run eagerly in a fixed order; if a required view is missing, the exception stops
         * binding part-way, with earlier fields already assigned.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Reused for each clickable view: it is found untyped first, cast into the target
            // field, stored in an unbinder field, then given a listener.
            View view;
            // The description string goes into the error raised when the id is absent and names
            // both the field and the click method that depend on it.
            view = finder.findRequiredView(source, R.id.tv_biaoqian, "field 'tv_biaoqian' and method 'onViewClicked'");
            // castView converts to the type declared for the target field and fails with a message
            // built the same way if the view is of another class.
            target.tv_biaoqian = finder.castView(view, R.id.tv_biaoqian, "field 'tv_biaoqian'");
            view2131689927 = view;
            // DebouncingOnClickListener collapses rapid repeated taps into one doClick call; every
            // listener here forwards to the same onViewClicked, which branches on the view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Views with no click handler are found and cast in one step and are not kept in the
            // unbinder, since there is nothing to detach later.
            target.open_store_contact_name = finder.findRequiredViewAsType(source, R.id.open_store_contact_name, "field 'open_store_contact_name'", EditText.class);
            view = finder.findRequiredView(source, R.id.tv_shichang, "field 'tv_shichang' and method 'onViewClicked'");
            target.tv_shichang = finder.castView(view, R.id.tv_shichang, "field 'tv_shichang'");
            view2131689763 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_nianyue, "field 'tv_nianyue' and method 'onViewClicked'");
            target.tv_nianyue = finder.castView(view, R.id.tv_nianyue, "field 'tv_nianyue'");
            view2131689958 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_nianyue, "field 'iv_nianyue' and method 'onViewClicked'");
            target.iv_nianyue = finder.castView(view, R.id.iv_nianyue, "field 'iv_nianyue'");
            view2131689959 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_xiaoshi, "field 'iv_xiaoshi' and method 'onViewClicked'");
            target.iv_xiaoshi = finder.castView(view, R.id.iv_xiaoshi, "field 'iv_xiaoshi'");
            view2131689961 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_shifen, "field 'tv_shifen' and method 'onViewClicked'");
            target.tv_shifen = finder.castView(view, R.id.tv_shifen, "field 'tv_shifen'");
            view2131689960 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_qidian, "field 'rl_qidian' and method 'onViewClicked'");
            target.rl_qidian = finder.castView(view, R.id.rl_qidian, "field 'rl_qidian'");
            view2131689962 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_zhongdian, "field 'rl_zhongdian' and method 'onViewClicked'");
            target.rl_zhongdian = finder.castView(view, R.id.rl_zhongdian, "field 'rl_zhongdian'");
            view2131689813 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Photo grid; the activity attaches its own adapter and item listener after binding,
            // so only the reference is set here.
            target.noScrollgridview = finder.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
            view = finder.findRequiredView(source, R.id.bt_tijiao, "field 'bt_tijiao' and method 'onViewClicked'");
            target.bt_tijiao = finder.castView(view, R.id.bt_tijiao, "field 'bt_tijiao'");
            view2131689936 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.tv_qidian = finder.findRequiredViewAsType(source, R.id.tv_qidian, "field 'tv_qidian'", TextView.class);
            target.tv_zhongdian = finder.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tv_zhongdian'", TextView.class);
            // The two billing radio buttons and the two collection radio buttons are wired like
            // the text views, so their toggling logic lives entirely in the activity's handler.
            view = finder.findRequiredView(source, R.id.rb_andan, "field 'rb_andan' and method 'onViewClicked'");
            target.rb_andan = finder.castView(view, R.id.rb_andan, "field 'rb_andan'");
            view2131690058 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rb_shichang, "field 'rb_shichang' and method 'onViewClicked'");
            target.rb_shichang = finder.castView(view, R.id.rb_shichang, "field 'rb_shichang'");
            view2131689972 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.et_andan = finder.findRequiredViewAsType(source, R.id.et_andan, "field 'et_andan'", EditText.class);
            target.et_anshi = finder.findRequiredViewAsType(source, R.id.et_anshi, "field 'et_anshi'", EditText.class);
            target.et_miaoshu = finder.findRequiredViewAsType(source, R.id.et_miaoshu, "field 'et_miaoshu'", EditText.class);
            // The layout id ll_buju is bound into the field parentView; the description string
            // carries the field name, not the id.
            target.parentView = finder.findRequiredViewAsType(source, R.id.ll_buju, "field 'parentView'", LinearLayout.class);
            target.rl_shouqufangshi = finder.findRequiredViewAsType(source, R.id.rl_shouqufangshi, "field 'rl_shouqufangshi'", RelativeLayout.class);
            target.ll_renshu = finder.findRequiredViewAsType(source, R.id.ll_renshu, "field 'll_renshu'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.rb_zhifu, "field 'rb_zhifu' and method 'onViewClicked'");
            target.rb_zhifu = finder.castView(view, R.id.rb_zhifu, "field 'rb_zhifu'");
            view2131690054 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rb_shouqu, "field 'rb_shouqu' and method 'onViewClicked'");
            target.rb_shouqu = finder.castView(view, R.id.rb_shouqu, "field 'rb_shouqu'");
            view2131690055 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.et_renshu = finder.findRequiredViewAsType(source, R.id.et_renshu, "field 'et_renshu'", EditText.class);
            // tv_zhogdain is a different view from tv_zhongdian bound above; both are looked up
            // separately and both are nulled in unbind.
            target.tv_zhogdain = finder.findRequiredViewAsType(source, R.id.tv_zhogdain, "field 'tv_zhogdain'", TextView.class);
            // The three line fields are plain View, so no cast type is given.
            target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
            target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
            target.line3 = finder.findRequiredView(source, R.id.line3, "field 'line3'");
        }

        @Override
        public void unbind() {
            // Read into a local first, so the null check and all the clearing below work on one
            // reference.
            T target = this.target;
            // Guards against a repeated unbind, which would otherwise reach the listener removals
            // below with fields already nulled.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears every field assigned in the constructor, so the activity no longer holds its
            // views after unbinding.
            target.tv_biaoqian = null;
            target.open_store_contact_name = null;
            target.tv_shichang = null;
            target.tv_nianyue = null;
            target.iv_nianyue = null;
            target.iv_xiaoshi = null;
            target.tv_shifen = null;
            target.rl_qidian = null;
            target.rl_zhongdian = null;
            target.noScrollgridview = null;
            target.bt_tijiao = null;
            target.tv_qidian = null;
            target.tv_zhongdian = null;
            target.rb_andan = null;
            target.rb_shichang = null;
            target.et_andan = null;
            target.et_anshi = null;
            target.et_miaoshu = null;
            target.parentView = null;
            target.rl_shouqufangshi = null;
            target.ll_renshu = null;
            target.rb_zhifu = null;
            target.rb_shouqu = null;
            target.et_renshu = null;
            target.tv_zhogdain = null;
            target.line1 = null;
            target.line2 = null;
            target.line3 = null;

            // Listeners are removed through the unbinder's own references because the target's
            // fields were just cleared; this also drops the anonymous listeners, each of which
            // captured the target.
            view2131689927.setOnClickListener(null);
            view2131689927 = null;
            view2131689763.setOnClickListener(null);
            view2131689763 = null;
            view2131689958.setOnClickListener(null);
            view2131689958 = null;
            view2131689959.setOnClickListener(null);
            view2131689959 = null;
            view2131689961.setOnClickListener(null);
            view2131689961 = null;
            view2131689960.setOnClickListener(null);
            view2131689960 = null;
            view2131689962.setOnClickListener(null);
            view2131689962 = null;
            view2131689813.setOnClickListener(null);
            view2131689813 = null;
            view2131689936.setOnClickListener(null);
            view2131689936 = null;
            view2131690058.setOnClickListener(null);
            view2131690058 = null;
            view2131689972.setOnClickListener(null);
            view2131689972 = null;
            view2131690054.setOnClickListener(null);
            view2131690054 = null;
            view2131690055.setOnClickListener(null);
            view2131690055 = null;

            // Nulling target last marks the unbinder as spent for the guard at the top of this
            // method.
            this.target = null;
        }
    }
}
