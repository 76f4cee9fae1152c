/*
 * Binds every view field of MyOrderXiaoshiActivity to its layout view and sends taps on eight of
 * those views to the activity's onViewClicked; unbind later undoes all of it. bind only creates an
 * InnerUnbinder, and that constructor does every lookup at once against the given source. Each
 * lookup is required, so the layout holding these ids must already be in place when bind runs. The
 * unbinder keeps the target and the eight clickable views as its own state. unbind clears the
 * activity's fields, detaches the eight listeners and drops the target, and it may run only once
 * per binding.
 */
package com.selnolin.jianshang.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.view.AvatarImageView;

public class MyOrderXiaoshiActivity$$ViewBinder<T extends MyOrderXiaoshiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All the work happens in the unbinder's constructor. The returned Unbinder is the only handle
    // for releasing these bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps its own reference to every view that got a click listener, because unbind nulls the
   * activity's matching fields before it removes the listeners.
   */
  protected static class InnerUnbinder<T extends MyOrderXiaoshiActivity> implements Unbinder {
    /**
     * Becomes null once unbind has run; unbind checks this to refuse a second call.
     */
    protected T target;

    /**
     * Each ...View field holds the raw view found for a clickable id, so unbind can still reach it
     * to clear its listener after the activity field is already null.
     */
    private View la_jiehsuView;

    private View la_zhuijiaView;

    private View la_tuichuView;

    private View la_wanchengView;

    private View la_tousuView;

    private View la_pingjiaView;

    private View tv_bohao_putongView;

    private View tv_zixun_putongView;

    /**
     * Looks up views in layout order. A missing id makes the lookup throw with the quoted
     * description, and a view of another type makes the cast throw. A layout change must therefore
     * keep every id and type listed here.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tv_dingdanbianhao = finder.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tv_dingdanbianhao'", TextView.class);
      target.tv_zhuti1 = finder.findRequiredViewAsType(source, R.id.tv_zhuti1, "field 'tv_zhuti1'", TextView.class);
      target.tv_zongjine = finder.findRequiredViewAsType(source, R.id.tv_zongjine, "field 'tv_zongjine'", TextView.class);
      target.item_wodeimage = finder.findRequiredViewAsType(source, R.id.item_wodeimage, "field 'item_wodeimage'", AvatarImageView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_fabushijian1 = finder.findRequiredViewAsType(source, R.id.tv_fabushijian1, "field 'tv_fabushijian1'", TextView.class);
      target.tv_didian = finder.findRequiredViewAsType(source, R.id.tv_didian, "field 'tv_didian'", TextView.class);
      target.tv_riqi = finder.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tv_riqi'", TextView.class);
      target.tv_shijian = finder.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
      target.tv_totalyuan = finder.findRequiredViewAsType(source, R.id.tv_totalyuan, "field 'tv_totalyuan'", TextView.class);
      target.tv_danjia = finder.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tv_danjia'", TextView.class);
      target.la_jinxingzhong = finder.findRequiredViewAsType(source, R.id.la_jinxingzhong, "field 'la_jinxingzhong'", LinearLayout.class);
      // Clickable views are found untyped first because the same instance is both cast into the
      // activity field and given the listener. The description names both uses, so a failure
      // message says which binding broke.
      View view = finder.findRequiredView(source, R.id.la_jiehsu, "field 'la_jiehsu' and method 'onViewClicked'");
      target.la_jiehsu = finder.castView(view, R.id.la_jiehsu, "field 'la_jiehsu'");
      // Kept separately so unbind can detach this view's listener.
      la_jiehsuView = view;
      // ButterKnife's debouncing listener drops clicks that follow the previous one too closely,
      // then forwards the view to onViewClicked, which tells the eight views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The same find, cast, keep and listen pattern repeats for each remaining clickable id; all
      // of them share onViewClicked.
      view = finder.findRequiredView(source, R.id.la_zhuijia, "field 'la_zhuijia' and method 'onViewClicked'");
      target.la_zhuijia = finder.castView(view, R.id.la_zhuijia, "field 'la_zhuijia'");
      la_zhuijiaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.la_jinxing = finder.findRequiredViewAsType(source, R.id.la_jinxing, "field 'la_jinxing'", LinearLayout.class);
      target.tv_zhujia = finder.findRequiredViewAsType(source, R.id.tv_zhujia, "field 'tv_zhujia'", TextView.class);
      view = finder.findRequiredView(source, R.id.la_tuichu, "field 'la_tuichu' and method 'onViewClicked'");
      target.la_tuichu = finder.castView(view, R.id.la_tuichu, "field 'la_tuichu'");
      la_tuichuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.la_wancheng, "field 'la_wancheng' and method 'onViewClicked'");
      target.la_wancheng = finder.castView(view, R.id.la_wancheng, "field 'la_wancheng'");
      la_wanchengView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tv_queren = finder.findRequiredViewAsType(source, R.id.tv_queren, "field 'tv_queren'", TextView.class);
      target.la_daipingjia = finder.findRequiredViewAsType(source, R.id.la_daipingjia, "field 'la_daipingjia'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.la_tousu, "field 'la_tousu' and method 'onViewClicked'");
      target.la_tousu = finder.castView(view, R.id.la_tousu, "field 'la_tousu'");
      la_tousuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.la_pingjia, "field 'la_pingjia' and method 'onViewClicked'");
      target.la_pingjia = finder.castView(view, R.id.la_pingjia, "field 'la_pingjia'");
      la_pingjiaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.la_jiedantime = finder.findRequiredViewAsType(source, R.id.la_jiedantime, "field 'la_jiedantime'", LinearLayout.class);
      target.rl_zhuti = finder.findRequiredViewAsType(source, R.id.rl_zhuti, "field 'rl_zhuti'", RelativeLayout.class);
      target.la_pingjialist = finder.findRequiredViewAsType(source, R.id.la_pingjialist, "field 'la_pingjialist'", LinearLayout.class);
      // Both RecyclerViews are only bound here. The activity gives them layout managers and
      // adapters later, and only when lanmu is "5".
      target.rl_wode = finder.findRequiredViewAsType(source, R.id.rl_wode, "field 'rl_wode'", RecyclerView.class);
      target.rl_kehu = finder.findRequiredViewAsType(source, R.id.rl_kehu, "field 'rl_kehu'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.tv_bohao_putong, "field 'tv_bohao_putong' and method 'onViewClicked'");
      target.tv_bohao_putong = finder.castView(view, R.id.tv_bohao_putong, "field 'tv_bohao_putong'");
      tv_bohao_putongView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_zixun_putong, "field 'tv_zixun_putong' and method 'onViewClicked'");
      target.tv_zixun_putong = finder.castView(view, R.id.tv_zixun_putong, "field 'tv_zixun_putong'");
      tv_zixun_putongView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rl_renwushijian = finder.findRequiredViewAsType(source, R.id.rl_renwushijian, "field 'rl_renwushijian'", RelativeLayout.class);
      target.tv_shijian11 = finder.findRequiredViewAsType(source, R.id.tv_shijian11, "field 'tv_shijian11'", TextView.class);
      target.tv_kaishishijian = finder.findRequiredViewAsType(source, R.id.tv_kaishishijian, "field 'tv_kaishishijian'", TextView.class);
      target.ra_wushuju = finder.findRequiredViewAsType(source, R.id.ra_wushuju, "field 'ra_wushuju'", RelativeLayout.class);
      target.ra_wushuju1 = finder.findRequiredViewAsType(source, R.id.ra_wushuju1, "field 'ra_wushuju1'", RelativeLayout.class);
    }

    /**
     * Tears down in a fixed order: first the activity's fields, then the listeners through the
     * kept views, then the target. A second call therefore fails at the null check.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_dingdanbianhao = null;
      target.tv_zhuti1 = null;
      target.tv_zongjine = null;
      target.item_wodeimage = null;
      target.tv_name = null;
      target.tv_fabushijian1 = null;
      target.tv_didian = null;
      target.tv_riqi = null;
      target.tv_shijian = null;
      target.tv_totalyuan = null;
      target.tv_danjia = null;
      target.la_jinxingzhong = null;
      target.la_jiehsu = null;
      target.la_zhuijia = null;
      target.la_jinxing = null;
      target.tv_zhujia = null;
      target.la_tuichu = null;
      target.la_wancheng = null;
      target.tv_queren = null;
      target.la_daipingjia = null;
      target.la_tousu = null;
      target.la_pingjia = null;
      target.la_jiedantime = null;
      target.rl_zhuti = null;
      target.la_pingjialist = null;
      target.rl_wode = null;
      target.rl_kehu = null;
      target.tv_bohao_putong = null;
      target.tv_zixun_putong = null;
      target.rl_renwushijian = null;
      target.tv_shijian11 = null;
      target.tv_kaishishijian = null;
      target.ra_wushuju = null;
      target.ra_wushuju1 = null;

      // Removing each listener stops the anonymous class, which captures target, from keeping the
      // activity reachable through the view.
      la_jiehsuView.setOnClickListener(null);
      la_jiehsuView = null;
      la_zhuijiaView.setOnClickListener(null);
      la_zhuijiaView = null;
      la_tuichuView.setOnClickListener(null);
      la_tuichuView = null;
      la_wanchengView.setOnClickListener(null);
      la_wanchengView = null;
      la_tousuView.setOnClickListener(null);
      la_tousuView = null;
      la_pingjiaView.setOnClickListener(null);
      la_pingjiaView = null;
      tv_bohao_putongView.setOnClickListener(null);
      tv_bohao_putongView = null;
      tv_zixun_putongView.setOnClickListener(null);
      tv_zixun_putongView = null;

      // Cleared last, which marks this unbinder as spent.
      this.target = null;
    }
  }
}
