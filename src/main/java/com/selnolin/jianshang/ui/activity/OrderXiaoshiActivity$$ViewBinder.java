/*
 * Binds the views of OrderXiaoshiActivity's layout to the activity's fields and wires its click
 * handling. The constructor looks up each id in the source, casts the view and stores it on the
 * target. For eight clickable views it also keeps the view in its own field and installs a
 * listener that forwards to the activity's single onViewClicked. unbind reverses this: it nulls
 * every target field, removes those eight listeners and drops the target, so a second unbind
 * throws. Every lookup is required, so binding fails unless the layout holding all these ids is
 * already in place.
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

/**
 * Entry point for binding an OrderXiaoshiActivity; all the work happens in the InnerUnbinder
 * constructor.
 */
public class OrderXiaoshiActivity$$ViewBinder<T extends OrderXiaoshiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Binding is eager: when this returns, every field is set and every listener installed, and
    // the returned Unbinder is the only handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and the clickable views so that unbind can undo exactly what the
   * constructor did.
   */
  protected static class InnerUnbinder<T extends OrderXiaoshiActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that null as its already-cleared
     * marker.
     */
    protected T target;

    /**
     * Each of the eight view fields below holds one clickable view, assigned in the constructor
     * and cleared in unbind after its listener is removed.
     */
    private View view2131689831;

    private View view2131689830;

    private View view2131689863;

    private View view2131689840;

    private View view2131689846;

    private View view2131689864;

    private View view2131689837;

    private View view2131689838;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is not found in the source; the description string
      // names the field in that error.
      target.tv_dingdanbianhao = finder.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tv_dingdanbianhao'", TextView.class);
      target.tv_zhuti1 = finder.findRequiredViewAsType(source, R.id.tv_zhuti1, "field 'tv_zhuti1'", TextView.class);
      target.tv_zhuti0 = finder.findRequiredViewAsType(source, R.id.tv_zhuti0, "field 'tv_zhuti0'", TextView.class);
      target.tv_didian = finder.findRequiredViewAsType(source, R.id.tv_didian, "field 'tv_didian'", TextView.class);
      target.tv_riqi = finder.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tv_riqi'", TextView.class);
      target.tv_shijian = finder.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
      target.tv_totalyuan = finder.findRequiredViewAsType(source, R.id.tv_totalyuan, "field 'tv_totalyuan'", TextView.class);
      target.tv_danjia = finder.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tv_danjia'", TextView.class);
      target.rl_lingqu = finder.findRequiredViewAsType(source, R.id.rl_lingqu, "field 'rl_lingqu'", RecyclerView.class);
      target.la_renwu_daiwancheng = finder.findRequiredViewAsType(source, R.id.la_renwu_daiwancheng, "field 'la_renwu_daiwancheng'", LinearLayout.class);
      target.la_jinxingzhong = finder.findRequiredViewAsType(source, R.id.la_jinxingzhong, "field 'la_jinxingzhong'", LinearLayout.class);
      // Clickable views are first fetched as a plain View so that one reference can both be cast
      // into the field's declared type by castView and be kept for listener removal.
      View view = finder.findRequiredView(source, R.id.la_kaishi, "field 'la_kaishi' and method 'onViewClicked'");
      target.la_kaishi = finder.castView(view, R.id.la_kaishi, "field 'la_kaishi'");
      view2131689831 = view;
      // DebouncingOnClickListener ignores clicks that arrive in quick succession and passes the
      // rest to doClick; all eight listeners end in the same onViewClicked, which tells the views
      // apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // This uses the captured constructor parameter, not this.target, so clearing the field
          // in unbind does not stop the listener; unbind therefore removes each listener
          // explicitly.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.la_quxiao1, "field 'la_quxiao1' and method 'onViewClicked'");
      target.la_quxiao1 = finder.castView(view, R.id.la_quxiao1, "field 'la_quxiao1'");
      view2131689830 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.la_weizhi, "field 'la_weizhi' and method 'onViewClicked'");
      target.la_weizhi = finder.castView(view, R.id.la_weizhi, "field 'la_weizhi'");
      view2131689863 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.la_jiehsu, "field 'la_jiehsu' and method 'onViewClicked'");
      target.la_jiehsu = finder.castView(view, R.id.la_jiehsu, "field 'la_jiehsu'");
      view2131689840 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Plain lookups resume here; the order of lookups does not matter, because each one is
      // independent of the others.
      target.la_jiedantime = finder.findRequiredViewAsType(source, R.id.la_jiedantime, "field 'la_jiedantime'", LinearLayout.class);
      target.la_daipingjia = finder.findRequiredViewAsType(source, R.id.la_daipingjia, "field 'la_daipingjia'", LinearLayout.class);
      target.la_jiedan = finder.findRequiredViewAsType(source, R.id.la_jiedan, "field 'la_jiedan'", LinearLayout.class);
      target.tv_date1 = finder.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
      target.tv_time1 = finder.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
      target.tv_date2 = finder.findRequiredViewAsType(source, R.id.tv_date2, "field 'tv_date2'", TextView.class);
      target.tv_time2 = finder.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
      target.tv_date3 = finder.findRequiredViewAsType(source, R.id.tv_date3, "field 'tv_date3'", TextView.class);
      target.tv_time3 = finder.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
      target.tv_date4 = finder.findRequiredViewAsType(source, R.id.tv_date4, "field 'tv_date4'", TextView.class);
      target.tv_time4 = finder.findRequiredViewAsType(source, R.id.tv_time4, "field 'tv_time4'", TextView.class);
      target.iv_jiedan = finder.findRequiredViewAsType(source, R.id.iv_jiedan, "field 'iv_jiedan'", ImageView.class);
      target.la_pingjialist = finder.findRequiredViewAsType(source, R.id.la_pingjialist, "field 'la_pingjialist'", LinearLayout.class);
      target.la_lingqu = finder.findRequiredViewAsType(source, R.id.la_lingqu, "field 'la_lingqu'", LinearLayout.class);
      target.rl_kehu = finder.findRequiredViewAsType(source, R.id.rl_kehu, "field 'rl_kehu'", RecyclerView.class);
      target.rl_wode = finder.findRequiredViewAsType(source, R.id.rl_wode, "field 'rl_wode'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.tv_zailaiyidan, "field 'tv_zailaiyidan' and method 'onViewClicked'");
      target.tv_zailaiyidan = finder.castView(view, R.id.tv_zailaiyidan, "field 'tv_zailaiyidan'");
      view2131689846 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_pingjia, "field 'll_pingjia' and method 'onViewClicked'");
      target.ll_pingjia = finder.castView(view, R.id.ll_pingjia, "field 'll_pingjia'");
      view2131689864 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.la_tousu, "field 'la_tousu' and method 'onViewClicked'");
      target.la_tousu = finder.castView(view, R.id.la_tousu, "field 'la_tousu'");
      view2131689837 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.la_pingjia, "field 'la_pingjia' and method 'onViewClicked'");
      target.la_pingjia = finder.castView(view, R.id.la_pingjia, "field 'la_pingjia'");
      view2131689838 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // This is the only binding whose field name differs from its id: refreshLayout is bound to
      // R.id.refresh_layout.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
      target.tv_queren = finder.findRequiredViewAsType(source, R.id.tv_queren, "field 'tv_queren'", TextView.class);
      target.ra_wushuju = finder.findRequiredViewAsType(source, R.id.ra_wushuju, "field 'ra_wushuju'", RelativeLayout.class);
      target.ra_wushuju1 = finder.findRequiredViewAsType(source, R.id.ra_wushuju1, "field 'ra_wushuju1'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      // Reads the field into a local so that the null check and all the clearing below act on one
      // reference.
      T target = this.target;
      // A second call reaches this throw, because the last step of a successful unbind sets target
      // to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Drops the activity's references to every bound view, including the eight clickable ones.
      target.tv_dingdanbianhao = null;
      target.tv_zhuti1 = null;
      target.tv_zhuti0 = null;
      target.tv_didian = null;
      target.tv_riqi = null;
      target.tv_shijian = null;
      target.tv_totalyuan = null;
      target.tv_danjia = null;
      target.rl_lingqu = null;
      target.la_renwu_daiwancheng = null;
      target.la_jinxingzhong = null;
      target.la_kaishi = null;
      target.la_quxiao1 = null;
      target.la_weizhi = null;
      target.la_jiehsu = null;
      target.la_jiedantime = null;
      target.la_daipingjia = null;
      target.la_jiedan = null;
      target.tv_date1 = null;
      target.tv_time1 = null;
      target.tv_date2 = null;
      target.tv_time2 = null;
      target.tv_date3 = null;
      target.tv_time3 = null;
      target.tv_date4 = null;
      target.tv_time4 = null;
      target.iv_jiedan = null;
      target.la_pingjialist = null;
      target.la_lingqu = null;
      target.rl_kehu = null;
      target.rl_wode = null;
      target.tv_zailaiyidan = null;
      target.ll_pingjia = null;
      target.la_tousu = null;
      target.la_pingjia = null;
      target.refreshLayout = null;
      target.tv_queren = null;
      target.ra_wushuju = null;
      target.ra_wushuju1 = null;

      // Each stored view is non-null here, because the constructor either assigns all eight or
      // throws before returning. Listeners are detached before the references are dropped.
      view2131689831.setOnClickListener(null);
      view2131689831 = null;
      view2131689830.setOnClickListener(null);
      view2131689830 = null;
      view2131689863.setOnClickListener(null);
      view2131689863 = null;
      view2131689840.setOnClickListener(null);
      view2131689840 = null;
      view2131689846.setOnClickListener(null);
      view2131689846 = null;
      view2131689864.setOnClickListener(null);
      view2131689864 = null;
      view2131689837.setOnClickListener(null);
      view2131689837 = null;
      view2131689838.setOnClickListener(null);
      view2131689838 = null;

      // Marks this unbinder as spent, so any later call fails fast at the check above.
      this.target = null;
    }
  }
}
