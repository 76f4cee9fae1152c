/*
 * Wires the views of ConfirmGaoeOrderActivity. The InnerUnbinder constructor looks up each
 * required view, stores it in the activity's fields and forwards confirm-button clicks, through a
 * debouncing listener, to onViewClicked. unbind clears those fields and the listener, and it
 * throws if called a second time.
 */
package com.selnolin.jianshang.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.view.NoScrollGridView;

public class ConfirmGaoeOrderActivity$$ViewBinder<T extends ConfirmGaoeOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ConfirmGaoeOrderActivity> implements Unbinder {
        protected T target;
        /**
         * Holds the confirm button only so unbind can remove its click listener.
         */
        private View view2131689755;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // Throws with this description if queding_order_btn is not in the layout; the same
            // view serves as both the field and the click source.
            View view = finder.findRequiredView(source, R.id.queding_order_btn, "field 'quedingOrderBtn' and method 'onViewClicked'");
            target.quedingOrderBtn = finder.castView(view, R.id.queding_order_btn, "field 'quedingOrderBtn'");
            view2131689755 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
            target.tv_jine = finder.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
            target.tv_miaoshu = finder.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
            // findRequiredViewAsType also casts, so a view of the wrong class under image_layout
            // fails here.
            target.image_layout = finder.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", NoScrollGridView.class);
            target.pro_order_shishou_price = finder.findRequiredViewAsType(source, R.id.pro_order_shishou_price, "field 'pro_order_shishou_price'", TextView.class);
            target.tv_yajin = finder.findRequiredViewAsType(source, R.id.tv_yajin, "field 'tv_yajin'", TextView.class);
            target.tv_zhonglei = finder.findRequiredViewAsType(source, R.id.tv_zhonglei, "field 'tv_zhonglei'", TextView.class);
        }

        public void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.quedingOrderBtn = null;
                target.tv_title = null;
                target.tv_jine = null;
                target.tv_miaoshu = null;
                target.image_layout = null;
                target.pro_order_shishou_price = null;
                target.tv_yajin = null;
                target.tv_zhonglei = null;
                // Detaching the listener releases the captured target before the reference is
                // cleared.
                view2131689755.setOnClickListener(null);
                view2131689755 = null;
                this.target = null;
            }
        }
    }
}
