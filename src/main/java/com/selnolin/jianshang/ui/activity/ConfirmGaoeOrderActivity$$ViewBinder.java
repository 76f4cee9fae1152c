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
        return new ConfirmGaoeOrderActivity$$ViewBinder.InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ConfirmGaoeOrderActivity> implements Unbinder {
        protected T target;
        private View view2131689755;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            View view = finder.findRequiredView(source, R.id.queding_order_btn, "field \'quedingOrderBtn\' and method \'onViewClicked\'");
            target.quedingOrderBtn = (TextView) finder.castView(view, R.id.queding_order_btn, "field \'quedingOrderBtn\'");
            this.view2131689755 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.tv_title = (TextView) finder.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field \'tv_title\'", TextView.class);
            target.tv_jine = (TextView) finder.findRequiredViewAsType(source, R.id.tv_jine, "field \'tv_jine\'", TextView.class);
            target.tv_miaoshu = (TextView) finder.findRequiredViewAsType(source, R.id.tv_miaoshu, "field \'tv_miaoshu\'", TextView.class);
            target.image_layout = (NoScrollGridView) finder.findRequiredViewAsType(source, io.rong.imkit.R.id.image_layout, "field \'image_layout\'", NoScrollGridView.class);
            target.pro_order_shishou_price = (TextView) finder.findRequiredViewAsType(source, R.id.pro_order_shishou_price, "field \'pro_order_shishou_price\'", TextView.class);
            target.tv_yajin = (TextView) finder.findRequiredViewAsType(source, R.id.tv_yajin, "field \'tv_yajin\'", TextView.class);
            target.tv_zhonglei = (TextView) finder.findRequiredViewAsType(source, R.id.tv_zhonglei, "field \'tv_zhonglei\'", TextView.class);
        }

        public void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target.quedingOrderBtn = null;
                this.target.tv_title = null;
                this.target.tv_jine = null;
                this.target.tv_miaoshu = null;
                this.target.image_layout = null;
                this.target.pro_order_shishou_price = null;
                this.target.tv_yajin = null;
                this.target.tv_zhonglei = null;
                this.view2131689755.setOnClickListener(null);
                this.view2131689755 = null;
                this.target = null;
            }
        }
    }
}
