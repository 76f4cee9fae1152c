/*
 * Butter Knife binder for MyOrderDaiQueRenActivity. bind creates an InnerUnbinder, and its
 * constructor finds every annotated view in source and writes each one into the matching field of
 * the activity. It also attaches a debouncing click listener to nine of those views, and each
 * listener forwards to target.onViewClicked. The unbinder keeps its own references to those nine
 * views so unbind can detach their listeners after it has nulled the activity's fields. bind must
 * run after the layout exists. unbind may run only once per binding, because a second call finds
 * target cleared and throws.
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

import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.NoScrollGridView;

/**
 * Implements Butter Knife's ViewBinder for the activity type or any subclass of it, so one binder
 * serves the whole hierarchy. It holds no state of its own, and each bind call returns a fresh
 * unbinder.
 */
public class MyOrderDaiQueRenActivity$$ViewBinder<T extends MyOrderDaiQueRenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor. When this returns, every required view
    // has been assigned, or an exception has already been thrown.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity plus the clickable views. target also serves as the already-unbound
   * flag, because unbind sets it to null as its final step.
   */
  protected static class InnerUnbinder<T extends MyOrderDaiQueRenActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these nine fields mirrors one view that receives a click listener below. They exist
     * so unbind can call setOnClickListener(null) on the same view objects after the activity's
     * own fields have been cleared.
     */
    private View viewLaJiehsu;

    private View viewLaZhuijia;

    private View viewLaKaishi;

    private View viewLaQuxiao1;

    private View viewLaWancheng;

    private View viewLaTousu;

    private View viewLaPingjia;

    private View viewTvBohaoPutong;

    private View viewTvZixunPutong;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType finds the id inside source and casts it to the given class. The
      // quoted description appears in the exception Butter Knife throws when the view is missing
      // or has another type. So a layout change that drops or retypes an id fails here at bind
      // time, not later as a null field.
      target.tv_renwutime = finder.findRequiredViewAsType(source, R.id.tv_renwutime, "field 'tv_renwutime'", TextView.class);
      target.tv_didian = finder.findRequiredViewAsType(source, R.id.tv_didian, "field 'tv_didian'", TextView.class);
      target.tv_zhongdian = finder.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tv_zhongdian'", TextView.class);
      target.tv_jine = finder.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
      target.tv_miaoshu = finder.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
      // The grid is typed as the app's NoScrollGridView, so the layout element for image_layout
      // must be that class or a subclass, or the cast fails during bind.
      target.image_layout = finder.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", NoScrollGridView.class);
      target.tv_zongjine = finder.findRequiredViewAsType(source, R.id.tv_zongjine, "field 'tv_zongjine'", TextView.class);
      target.tv_shichang = finder.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tv_shichang'", TextView.class);
      target.rl_shichang = finder.findRequiredViewAsType(source, R.id.rl_shichang, "field 'rl_shichang'", RelativeLayout.class);
      target.tv_2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
      target.rl_shouzhi = finder.findRequiredViewAsType(source, R.id.rl_shouzhi, "field 'rl_shouzhi'", RelativeLayout.class);
      target.tv_shouzhi = finder.findRequiredViewAsType(source, R.id.tv_shouzhi, "field 'tv_shouzhi'", TextView.class);
      target.tv_4 = finder.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
      target.tv_renshu = finder.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tv_renshu'", TextView.class);
      target.rl_renshu = finder.findRequiredViewAsType(source, R.id.rl_renshu, "field 'rl_renshu'", RelativeLayout.class);
      target.rl_shijian = finder.findRequiredViewAsType(source, R.id.rl_shijian, "field 'rl_shijian'", RelativeLayout.class);
      target.rl_zhongdian = finder.findRequiredViewAsType(source, R.id.rl_zhongdian, "field 'rl_zhongdian'", RelativeLayout.class);
      target.rl_jine = finder.findRequiredViewAsType(source, R.id.rl_jine, "field 'rl_jine'", RelativeLayout.class);
      target.rl_shifujine = finder.findRequiredViewAsType(source, R.id.rl_shifujine, "field 'rl_shifujine'", RelativeLayout.class);
      target.la_renwu_daiwancheng = finder.findRequiredViewAsType(source, R.id.la_renwu_daiwancheng, "field 'la_renwu_daiwancheng'", LinearLayout.class);
      target.la_renwu = finder.findRequiredViewAsType(source, R.id.la_renwu, "field 'la_renwu'", LinearLayout.class);
      target.la_jinxingzhong = finder.findRequiredViewAsType(source, R.id.la_jinxingzhong, "field 'la_jinxingzhong'", LinearLayout.class);
      // Click-bound views take a two-step path. findRequiredView returns the raw View, castView
      // narrows it for the field, and the same View object is kept for listener removal. The
      // description names both the field and the method, so a missing id reports both bindings.
      View view = finder.findRequiredView(source, R.id.la_jiehsu, "field 'la_jiehsu' and method 'onViewClicked'");
      target.la_jiehsu = finder.castView(view, R.id.la_jiehsu, "field 'la_jiehsu'");
      viewLaJiehsu = view;
      // DebouncingOnClickListener ignores rapid repeat taps while one is being handled, then calls
      // doClick. Every clickable view routes into the single onViewClicked, which tells them apart
      // by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // The local variable view is reused for each clickable view. That is why each one is copied
      // into its own unbinder field before the next lookup overwrites the local.
      view = finder.findRequiredView(source, R.id.la_zhuijia, "field 'la_zhuijia' and method 'onViewClicked'");
      target.la_zhuijia = finder.castView(view, R.id.la_zhuijia, "field 'la_zhuijia'");
      viewLaZhuijia = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.rl_daiwancheng = finder.findRequiredViewAsType(source, R.id.rl_daiwancheng, "field 'rl_daiwancheng'", RelativeLayout.class);
      target.tv_dingdanbianhao = finder.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tv_dingdanbianhao'", TextView.class);
      target.tv_zhuti1 = finder.findRequiredViewAsType(source, R.id.tv_zhuti1, "field 'tv_zhuti1'", TextView.class);
      target.tv_fabushijian1 = finder.findRequiredViewAsType(source, R.id.tv_fabushijian1, "field 'tv_fabushijian1'", TextView.class);
      target.tv_queren = finder.findRequiredViewAsType(source, R.id.tv_queren, "field 'tv_queren'", TextView.class);
      view = finder.findRequiredView(source, R.id.la_kaishi, "field 'la_kaishi' and method 'onViewClicked'");
      target.la_kaishi = finder.castView(view, R.id.la_kaishi, "field 'la_kaishi'");
      viewLaKaishi = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.la_quxiao1, "field 'la_quxiao1' and method 'onViewClicked'");
      target.la_quxiao1 = finder.castView(view, R.id.la_quxiao1, "field 'la_quxiao1'");
      viewLaQuxiao1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.tv_leixing1 = finder.findRequiredViewAsType(source, R.id.tv_leixing1, "field 'tv_leixing1'", TextView.class);
      target.rl_leixing = finder.findRequiredViewAsType(source, R.id.rl_leixing, "field 'rl_leixing'", RelativeLayout.class);
      target.tv_renwu_daiwancheng = finder.findRequiredViewAsType(source, R.id.tv_renwu_daiwancheng, "field 'tv_renwu_daiwancheng'", TextView.class);
      target.rl_jishiyaoqiu = finder.findRequiredViewAsType(source, R.id.rl_jishiyaoqiu, "field 'rl_jishiyaoqiu'", RelativeLayout.class);
      target.tv_yaoqiu = finder.findRequiredViewAsType(source, R.id.tv_yaoqiu, "field 'tv_yaoqiu'", TextView.class);
      target.la_jiedantime = finder.findRequiredViewAsType(source, R.id.la_jiedantime, "field 'la_jiedantime'", LinearLayout.class);
      target.la_jiedan = finder.findRequiredViewAsType(source, R.id.la_jiedan, "field 'la_jiedan'", LinearLayout.class);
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
      // The avatar is cast to AvatarImageView, so the layout element for item_wodeimage must be
      // that type.
      target.item_wodeimage = finder.findRequiredViewAsType(source, R.id.item_wodeimage, "field 'item_wodeimage'", AvatarImageView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_tuichurenwu = finder.findRequiredViewAsType(source, R.id.tv_tuichurenwu, "field 'tv_tuichurenwu'", TextView.class);
      target.tv_40 = finder.findRequiredViewAsType(source, R.id.tv_40, "field 'tv_40'", TextView.class);
      target.la_quxiao = finder.findRequiredViewAsType(source, R.id.la_quxiao, "field 'la_quxiao'", LinearLayout.class);
      target.la_jiajia = finder.findRequiredViewAsType(source, R.id.la_jiajia, "field 'la_jiajia'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.la_wancheng, "field 'la_wancheng' and method 'onViewClicked'");
      target.la_wancheng = finder.castView(view, R.id.la_wancheng, "field 'la_wancheng'");
      viewLaWancheng = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.la_tousu, "field 'la_tousu' and method 'onViewClicked'");
      target.la_tousu = finder.castView(view, R.id.la_tousu, "field 'la_tousu'");
      viewLaTousu = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.la_pingjia, "field 'la_pingjia' and method 'onViewClicked'");
      target.la_pingjia = finder.castView(view, R.id.la_pingjia, "field 'la_pingjia'");
      viewLaPingjia = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.la_pingjialist = finder.findRequiredViewAsType(source, R.id.la_pingjialist, "field 'la_pingjialist'", LinearLayout.class);
      // rl_wode and rl_kehu are cast to RecyclerView even though most rl_ fields are
      // RelativeLayouts. The class argument, not the name, decides the cast.
      target.rl_wode = finder.findRequiredViewAsType(source, R.id.rl_wode, "field 'rl_wode'", RecyclerView.class);
      target.ra_wushuju = finder.findRequiredViewAsType(source, R.id.ra_wushuju, "field 'ra_wushuju'", RelativeLayout.class);
      target.ra_wushuju1 = finder.findRequiredViewAsType(source, R.id.ra_wushuju1, "field 'ra_wushuju1'", RelativeLayout.class);
      target.rl_kehu = finder.findRequiredViewAsType(source, R.id.rl_kehu, "field 'rl_kehu'", RecyclerView.class);
      target.rl_jiedan = finder.findRequiredViewAsType(source, R.id.rl_jiedan, "field 'rl_jiedan'", RelativeLayout.class);
      target.tv_jiedan = finder.findRequiredViewAsType(source, R.id.tv_jiedan, "field 'tv_jiedan'", TextView.class);
      target.tv_42 = finder.findRequiredViewAsType(source, R.id.tv_42, "field 'tv_42'", TextView.class);
      // The last two clickable views are TextViews. castView takes its target type from the field
      // it is assigned to, so no class argument appears.
      view = finder.findRequiredView(source, R.id.tv_bohao_putong, "field 'tv_bohao_putong' and method 'onViewClicked'");
      target.tv_bohao_putong = finder.castView(view, R.id.tv_bohao_putong, "field 'tv_bohao_putong'");
      viewTvBohaoPutong = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_zixun_putong, "field 'tv_zixun_putong' and method 'onViewClicked'");
      target.tv_zixun_putong = finder.castView(view, R.id.tv_zixun_putong, "field 'tv_zixun_putong'");
      viewTvZixunPutong = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      // Copies the field to a local so the null check and the clearing below work on one
      // reference.
      T target = this.target;
      // Calling unbind twice on the same binding throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls every field the constructor assigned, in the same order, so the activity no longer
      // points at views from the torn-down layout. Code in the activity that reads these fields
      // afterwards gets null.
      target.tv_renwutime = null;
      target.tv_didian = null;
      target.tv_zhongdian = null;
      target.tv_jine = null;
      target.tv_miaoshu = null;
      target.image_layout = null;
      target.tv_zongjine = null;
      target.tv_shichang = null;
      target.rl_shichang = null;
      target.tv_2 = null;
      target.rl_shouzhi = null;
      target.tv_shouzhi = null;
      target.tv_4 = null;
      target.tv_renshu = null;
      target.rl_renshu = null;
      target.rl_shijian = null;
      target.rl_zhongdian = null;
      target.rl_jine = null;
      target.rl_shifujine = null;
      target.la_renwu_daiwancheng = null;
      target.la_renwu = null;
      target.la_jinxingzhong = null;
      target.la_jiehsu = null;
      target.la_zhuijia = null;
      target.rl_daiwancheng = null;
      target.tv_dingdanbianhao = null;
      target.tv_zhuti1 = null;
      target.tv_fabushijian1 = null;
      target.tv_queren = null;
      target.la_kaishi = null;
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
      target.item_wodeimage = null;
      target.tv_name = null;
      target.tv_tuichurenwu = null;
      target.tv_40 = null;
      target.la_quxiao = null;
      target.la_jiajia = null;
      target.la_wancheng = null;
      target.la_tousu = null;
      target.la_pingjia = null;
      target.la_pingjialist = null;
      target.rl_wode = null;
      target.ra_wushuju = null;
      target.ra_wushuju1 = null;
      target.rl_kehu = null;
      target.rl_jiedan = null;
      target.tv_jiedan = null;
      target.tv_42 = null;
      target.tv_bohao_putong = null;
      target.tv_zixun_putong = null;

      // Listeners are removed through the unbinder's own references because the activity's fields
      // were just nulled. Removing them releases the anonymous listeners, each of which captures
      // the target.
      viewLaJiehsu.setOnClickListener(null);
      viewLaJiehsu = null;
      viewLaZhuijia.setOnClickListener(null);
      viewLaZhuijia = null;
      viewLaKaishi.setOnClickListener(null);
      viewLaKaishi = null;
      viewLaQuxiao1.setOnClickListener(null);
      viewLaQuxiao1 = null;
      viewLaWancheng.setOnClickListener(null);
      viewLaWancheng = null;
      viewLaTousu.setOnClickListener(null);
      viewLaTousu = null;
      viewLaPingjia.setOnClickListener(null);
      viewLaPingjia = null;
      viewTvBohaoPutong.setOnClickListener(null);
      viewTvBohaoPutong = null;
      viewTvZixunPutong.setOnClickListener(null);
      viewTvZixunPutong = null;

      // Clearing target last marks this unbinder as used, which the check at the top relies on.
      this.target = null;
    }
  }
}
