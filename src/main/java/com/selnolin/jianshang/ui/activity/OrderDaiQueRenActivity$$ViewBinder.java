/*
 * Binds the views of an inflated order-detail layout into the fields of an OrderDaiQueRenActivity
 * and wires twelve of them to the activity's single click handler. bind creates an InnerUnbinder,
 * and its constructor does all the lookups against source: plain views go straight into target
 * fields, while clickable views also get a debounced listener and are kept in the unbinder's own
 * fields. The returned Unbinder must be held by the caller and unbind called once, when the views
 * are no longer used. unbind first clears every target field, then detaches each stored listener,
 * then forgets the target, so a second call throws.
 */
package com.selnolin.jianshang.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.jianshang.ui.view.NoScrollGridView;

/**
 * Generic over subclasses of the activity so the same binder serves any subclass; bind itself
 * holds no state, and every binding lives in the returned InnerUnbinder.
 */
public class OrderDaiQueRenActivity$$ViewBinder<T extends OrderDaiQueRenActivity> implements ViewBinder<T> {

    /**
     * Must be called only after the layout holding all these ids is in place in source, since
     * every lookup below is required and none may come back missing.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups run inside this constructor, so when bind returns every field is set, or an
        // exception has already escaped from the first id that could not be found or cast.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Owns the link between the activity and its bound views for one binding; the activity reaches
     * its views only through fields this class assigns and later clears.
     */
    protected static class InnerUnbinder<T extends OrderDaiQueRenActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind finishes; null afterwards is the marker unbind
         * checks to refuse a second call.
         */
        protected T target;

        /**
         * Only views that received a click listener are remembered here, because unbind must still
         * reach them to remove their listeners after the matching target fields have been nulled.
         */
        private View la_quxiao_view;
        private View la_jiajia_view;
        private View tv_rencanjia_view;
        private View li_quxiao_view;
        private View la_jiehsu_view;
        private View la_zhuijia_view;
        private View la_kaishi_view;
        private View la_weizhi_view;
        private View la_quxiao1_view;
        private View la_pingjia_view;
        private View la_tousu_view;
        private View ll_pingjia_view;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Scratch reference reused for each clickable view, so the raw View can be both stored
            // locally and given a listener after the cast into the target field.
            View view;
            // Two-step pattern for clickable views: findRequiredView fails with an exception
            // naming this description if the id is absent, then castView converts to the field's
            // declared type and fails with its own message if the type does not match.
            view = finder.findRequiredView(source, R.id.la_quxiao, "field 'la_quxiao' and method 'onViewClicked'");
            target.la_quxiao = finder.castView(view, R.id.la_quxiao, "field 'la_quxiao'");
            la_quxiao_view = view;
            // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by all its
            // instances and re-enables it on the next posted frame, so a double tap, or taps on
            // two bound buttons in the same frame, reach doClick only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The anonymous listener captures the target parameter directly, not
                    // this.target, so it keeps the activity reachable from the view until unbind
                    // removes the listener.
                    target.onViewClicked(p0);
                }
            });
            // Same find, cast, remember and listen sequence as la_quxiao; each clickable view gets
            // its own listener instance, all calling the one onViewClicked.
            view = finder.findRequiredView(source, R.id.la_jiajia, "field 'la_jiajia' and method 'onViewClicked'");
            target.la_jiajia = finder.castView(view, R.id.la_jiajia, "field 'la_jiajia'");
            la_jiajia_view = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Views with no listener use findRequiredViewAsType, which finds and casts in one call
            // and leaves nothing for unbind to detach, so no local reference is kept.
            target.la_lingqu = finder.findRequiredViewAsType(source, R.id.la_lingqu, "field 'la_lingqu'", LinearLayout.class);
            target.tv_zhutidetail = finder.findRequiredViewAsType(source, R.id.tv_zhutidetail, "field 'tv_zhutidetail'", TextView.class);
            target.tv_fabushijian = finder.findRequiredViewAsType(source, R.id.tv_fabushijian, "field 'tv_fabushijian'", TextView.class);
            target.tv_renwutime = finder.findRequiredViewAsType(source, R.id.tv_renwutime, "field 'tv_renwutime'", TextView.class);
            target.tv_didian = finder.findRequiredViewAsType(source, R.id.tv_didian, "field 'tv_didian'", TextView.class);
            target.tv_zhongdian = finder.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tv_zhongdian'", TextView.class);
            target.tv_jine = finder.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
            target.tv_miaoshu = finder.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
            // Cast to the app's own NoScrollGridView type; if the layout declares a different
            // class for this id, binding stops here with an exception.
            target.image_layout = finder.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", NoScrollGridView.class);
            target.tv_zongjine = finder.findRequiredViewAsType(source, R.id.tv_zongjine, "field 'tv_zongjine'", TextView.class);
            target.tv_shichang = finder.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tv_shichang'", TextView.class);
            target.rl_shichang = finder.findRequiredViewAsType(source, R.id.rl_shichang, "field 'rl_shichang'", RelativeLayout.class);
            target.tv_leixing = finder.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
            target.tv_2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
            target.rl_shouzhi = finder.findRequiredViewAsType(source, R.id.rl_shouzhi, "field 'rl_shouzhi'", RelativeLayout.class);
            target.tv_shouzhi = finder.findRequiredViewAsType(source, R.id.tv_shouzhi, "field 'tv_shouzhi'", TextView.class);
            target.tv_4 = finder.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
            target.tv_renshu = finder.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tv_renshu'", TextView.class);
            target.rl_renshu = finder.findRequiredViewAsType(source, R.id.rl_renshu, "field 'rl_renshu'", RelativeLayout.class);
            // This id is bound as a RecyclerView, so the layout must declare a RecyclerView for it
            // or the cast fails.
            target.rl_lingqu = finder.findRequiredViewAsType(source, R.id.rl_lingqu, "field 'rl_lingqu'", RecyclerView.class);
            // tv_rencanjia is the third clickable view; its raw View is stored in
            // tv_rencanjia_view so unbind can clear its listener.
            view = finder.findRequiredView(source, R.id.tv_rencanjia, "field 'tv_rencanjia' and method 'onViewClicked'");
            target.tv_rencanjia = finder.castView(view, R.id.tv_rencanjia, "field 'tv_rencanjia'");
            tv_rencanjia_view = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // onViewClicked receives the clicked view, so the activity tells the twelve
                    // sources apart by that view, for example by its id.
                    target.onViewClicked(p0);
                }
            });
            target.rl_shijian = finder.findRequiredViewAsType(source, R.id.rl_shijian, "field 'rl_shijian'", RelativeLayout.class);
            target.rl_zhongdian = finder.findRequiredViewAsType(source, R.id.rl_zhongdian, "field 'rl_zhongdian'", RelativeLayout.class);
            target.rl_jine = finder.findRequiredViewAsType(source, R.id.rl_jine, "field 'rl_jine'", RelativeLayout.class);
            // Bound with findRequiredView and no cast, so the target field receives the plain View
            // returned by the lookup.
            target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
            target.rl_shifujine = finder.findRequiredViewAsType(source, R.id.rl_shifujine, "field 'rl_shifujine'", RelativeLayout.class);
            target.tv_xuanqurenshu = finder.findRequiredViewAsType(source, R.id.tv_xuanqurenshu, "field 'tv_xuanqurenshu'", TextView.class);
            // li_quxiao, la_quxiao and la_quxiao1 are separate ids, each with its own listener,
            // all routed to the same handler.
            view = finder.findRequiredView(source, R.id.li_quxiao, "field 'li_quxiao' and method 'onViewClicked'");
            target.li_quxiao = finder.castView(view, R.id.li_quxiao, "field 'li_quxiao'");
            li_quxiao_view = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Plain lookups, so these four containers carry no click binding.
            target.la_renwu = finder.findRequiredViewAsType(source, R.id.la_renwu, "field 'la_renwu'", LinearLayout.class);
            target.la_renwu_daiwancheng = finder.findRequiredViewAsType(source, R.id.la_renwu_daiwancheng, "field 'la_renwu_daiwancheng'", LinearLayout.class);
            target.la_jineng = finder.findRequiredViewAsType(source, R.id.la_jineng, "field 'la_jineng'", LinearLayout.class);
            target.la_jinxingzhong = finder.findRequiredViewAsType(source, R.id.la_jinxingzhong, "field 'la_jinxingzhong'", LinearLayout.class);
            // Ids are matched exactly as written in the layout; la_jiehsu must exist under this
            // spelling in R.id.
            view = finder.findRequiredView(source, R.id.la_jiehsu, "field 'la_jiehsu' and method 'onViewClicked'");
            target.la_jiehsu = finder.castView(view, R.id.la_jiehsu, "field 'la_jiehsu'");
            la_jiehsu_view = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.la_zhuijia, "field 'la_zhuijia' and method 'onViewClicked'");
            target.la_zhuijia = finder.castView(view, R.id.la_zhuijia, "field 'la_zhuijia'");
            la_zhuijia_view = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.rl_jineng = finder.findRequiredViewAsType(source, R.id.rl_jineng, "field 'rl_jineng'", RelativeLayout.class);
            target.rl_daiqueren = finder.findRequiredViewAsType(source, R.id.rl_daiqueren, "field 'rl_daiqueren'", RelativeLayout.class);
            target.rl_daiwancheng = finder.findRequiredViewAsType(source, R.id.rl_daiwancheng, "field 'rl_daiwancheng'", RelativeLayout.class);
            target.tv_dingdanbianhao = finder.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tv_dingdanbianhao'", TextView.class);
            target.tv_zhuti1 = finder.findRequiredViewAsType(source, R.id.tv_zhuti1, "field 'tv_zhuti1'", TextView.class);
            target.tv_fabushijian1 = finder.findRequiredViewAsType(source, R.id.tv_fabushijian1, "field 'tv_fabushijian1'", TextView.class);
            target.tv_queren = finder.findRequiredViewAsType(source, R.id.tv_queren, "field 'tv_queren'", TextView.class);
            // Clickable views keep being bound in layout-field order; a lookup failure partway
            // leaves the earlier fields assigned and the earlier listeners attached.
            view = finder.findRequiredView(source, R.id.la_kaishi, "field 'la_kaishi' and method 'onViewClicked'");
            target.la_kaishi = finder.castView(view, R.id.la_kaishi, "field 'la_kaishi'");
            la_kaishi_view = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.la_weizhi, "field 'la_weizhi' and method 'onViewClicked'");
            target.la_weizhi = finder.castView(view, R.id.la_weizhi, "field 'la_weizhi'");
            la_weizhi_view = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.la_quxiao1, "field 'la_quxiao1' and method 'onViewClicked'");
            target.la_quxiao1 = finder.castView(view, R.id.la_quxiao1, "field 'la_quxiao1'");
            la_quxiao1_view = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.tv_leixing1 = finder.findRequiredViewAsType(source, R.id.tv_leixing1, "field 'tv_leixing1'", TextView.class);
            target.rl_leixing = finder.findRequiredViewAsType(source, R.id.rl_leixing, "field 'rl_leixing'", RelativeLayout.class);
            target.tv_renwu_daiwancheng = finder.findRequiredViewAsType(source, R.id.tv_renwu_daiwancheng, "field 'tv_renwu_daiwancheng'", TextView.class);
            target.rl_jishiyaoqiu = finder.findRequiredViewAsType(source, R.id.rl_jishiyaoqiu, "field 'rl_jishiyaoqiu'", RelativeLayout.class);
            target.tv_yaoqiu = finder.findRequiredViewAsType(source, R.id.tv_yaoqiu, "field 'tv_yaoqiu'", TextView.class);
            target.la_jiedantime = finder.findRequiredViewAsType(source, R.id.la_jiedantime, "field 'la_jiedantime'", LinearLayout.class);
            target.la_jiedan = finder.findRequiredViewAsType(source, R.id.la_jiedan, "field 'la_jiedan'", LinearLayout.class);
            // Four date and time pairs each need their own id in the layout; a missing one fails
            // the whole binding, not just that pair.
            target.tv_date1 = finder.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
            target.tv_time1 = finder.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
            target.tv_date2 = finder.findRequiredViewAsType(source, R.id.tv_date2, "field 'tv_date2'", TextView.class);
            target.tv_time2 = finder.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
            target.tv_date3 = finder.findRequiredViewAsType(source, R.id.tv_date3, "field 'tv_date3'", TextView.class);
            target.tv_time3 = finder.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
            target.tv_date4 = finder.findRequiredViewAsType(source, R.id.tv_date4, "field 'tv_date4'", TextView.class);
            target.tv_time4 = finder.findRequiredViewAsType(source, R.id.tv_time4, "field 'tv_time4'", TextView.class);
            target.la_daipingjia = finder.findRequiredViewAsType(source, R.id.la_daipingjia, "field 'la_daipingjia'", LinearLayout.class);
            target.iv_jiedan = finder.findRequiredViewAsType(source, R.id.iv_jiedan, "field 'iv_jiedan'", ImageView.class);
            target.tv_zailaiyidan = finder.findRequiredViewAsType(source, R.id.tv_zailaiyidan, "field 'tv_zailaiyidan'", TextView.class);
            target.la_pingjialist = finder.findRequiredViewAsType(source, R.id.la_pingjialist, "field 'la_pingjialist'", LinearLayout.class);
            // Two more RecyclerView bindings, each with its own separate RelativeLayout bound next
            // to it.
            target.rl_kehu = finder.findRequiredViewAsType(source, R.id.rl_kehu, "field 'rl_kehu'", RecyclerView.class);
            target.ra_wushuju = finder.findRequiredViewAsType(source, R.id.ra_wushuju, "field 'ra_wushuju'", RelativeLayout.class);
            target.rl_wode = finder.findRequiredViewAsType(source, R.id.rl_wode, "field 'rl_wode'", RecyclerView.class);
            target.ra_wushuju1 = finder.findRequiredViewAsType(source, R.id.ra_wushuju1, "field 'ra_wushuju1'", RelativeLayout.class);
            // The last three clickable views follow; with these the click-binding count is twelve,
            // matching the twelve *_view fields.
            view = finder.findRequiredView(source, R.id.la_pingjia, "field 'la_pingjia' and method 'onViewClicked'");
            target.la_pingjia = finder.castView(view, R.id.la_pingjia, "field 'la_pingjia'");
            la_pingjia_view = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.la_tousu, "field 'la_tousu' and method 'onViewClicked'");
            target.la_tousu = finder.castView(view, R.id.la_tousu, "field 'la_tousu'");
            la_tousu_view = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_pingjia, "field 'll_pingjia' and method 'onViewClicked'");
            target.ll_pingjia = finder.castView(view, R.id.ll_pingjia, "field 'll_pingjia'");
            ll_pingjia_view = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // The field name and the id differ here: binding goes by R.id.refresh_layout, and the
            // string only names the field in error messages.
            target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
            target.ra_yemian = finder.findRequiredViewAsType(source, R.id.ra_yemian, "field 'ra_yemian'", RelativeLayout.class);
            // Final lookup; if the constructor returns normally, every target field referenced in
            // unbind has been assigned.
            target.tv_jiajia = finder.findRequiredViewAsType(source, R.id.tv_jiajia, "field 'tv_jiajia'", TextView.class);
        }

        /**
         * Must run at most once per binding; fields are cleared before listeners so the activity
         * stops seeing its views even if a later step fails.
         */
        @Override
        public void unbind() {
            // Local copy lets the null check and the field writes below use one consistent
            // reference.
            T target = this.target;
            // A second unbind finds target already null, because the last step below clears it,
            // and fails here rather than touching views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling each field drops the activity's references to its views; after this, code in
            // the activity reading these fields gets null, not a stale view.
            target.la_quxiao = null;
            target.la_jiajia = null;
            target.la_lingqu = null;
            target.tv_zhutidetail = null;
            target.tv_fabushijian = null;
            target.tv_renwutime = null;
            target.tv_didian = null;
            target.tv_zhongdian = null;
            target.tv_jine = null;
            target.tv_miaoshu = null;
            target.image_layout = null;
            target.tv_zongjine = null;
            target.tv_shichang = null;
            target.rl_shichang = null;
            target.tv_leixing = null;
            target.tv_2 = null;
            target.rl_shouzhi = null;
            target.tv_shouzhi = null;
            target.tv_4 = null;
            target.tv_renshu = null;
            target.rl_renshu = null;
            target.rl_lingqu = null;
            target.tv_rencanjia = null;
            target.rl_shijian = null;
            target.rl_zhongdian = null;
            target.rl_jine = null;
            // The plain View field bound without a cast is cleared like the rest.
            target.view = null;
            target.rl_shifujine = null;
            target.tv_xuanqurenshu = null;
            target.li_quxiao = null;
            target.la_renwu = null;
            target.la_renwu_daiwancheng = null;
            target.la_jineng = null;
            target.la_jinxingzhong = null;
            target.la_jiehsu = null;
            target.la_zhuijia = null;
            target.rl_jineng = null;
            target.rl_daiqueren = null;
            target.rl_daiwancheng = null;
            target.tv_dingdanbianhao = null;
            target.tv_zhuti1 = null;
            target.tv_fabushijian1 = null;
            target.tv_queren = null;
            target.la_kaishi = null;
            target.la_weizhi = null;
            target.la_quxiao1 = null;
            target.tv_leixing1 = null;
            target.rl_leixing = null;
            target.tv_renwu_daiwancheng = null;
            target.rl_jishiyaoqiu = null;
            target.tv_yaoqiu = null;
            target.la_jiedantime = null;
            target.la_jiedan = null;
            target.tv_date1 = null;
            target.tv_time1 = null;
            target.tv_date2 = null;
            target.tv_time2 = null;
            target.tv_date3 = null;
            target.tv_time3 = null;
            target.tv_date4 = null;
            target.tv_time4 = null;
            target.la_daipingjia = null;
            target.iv_jiedan = null;
            target.tv_zailaiyidan = null;
            target.la_pingjialist = null;
            target.rl_kehu = null;
            target.ra_wushuju = null;
            target.rl_wode = null;
            target.ra_wushuju1 = null;
            target.la_pingjia = null;
            target.la_tousu = null;
            target.ll_pingjia = null;
            target.refreshLayout = null;
            target.ra_yemian = null;
            // Every target field assigned in the constructor is cleared here; a field added to one
            // list without the other would stay set after unbind.
            target.tv_jiajia = null;

            // Removing each listener breaks the reference path from the view through the anonymous
            // listener to the captured activity, which nulling the target fields alone would leave
            // in place.
            la_quxiao_view.setOnClickListener(null);
            // The stored view reference is dropped right after its listener, so the unbinder
            // itself holds no views once unbind completes.
            la_quxiao_view = null;
            la_jiajia_view.setOnClickListener(null);
            la_jiajia_view = null;
            tv_rencanjia_view.setOnClickListener(null);
            tv_rencanjia_view = null;
            li_quxiao_view.setOnClickListener(null);
            li_quxiao_view = null;
            la_jiehsu_view.setOnClickListener(null);
            la_jiehsu_view = null;
            la_zhuijia_view.setOnClickListener(null);
            la_zhuijia_view = null;
            la_kaishi_view.setOnClickListener(null);
            la_kaishi_view = null;
            la_weizhi_view.setOnClickListener(null);
            la_weizhi_view = null;
            la_quxiao1_view.setOnClickListener(null);
            la_quxiao1_view = null;
            la_pingjia_view.setOnClickListener(null);
            la_pingjia_view = null;
            la_tousu_view.setOnClickListener(null);
            la_tousu_view = null;
            // The twelfth and last click binding; all views stored in the constructor are detached
            // by this point.
            ll_pingjia_view.setOnClickListener(null);
            ll_pingjia_view = null;

            // Marks the binding as cleared and drops the last reference to the activity held by
            // this object.
            this.target = null;
        }
    }
}
