/*
 * A full-screen Activity that pages through the URLs passed in the "infoList" extra. It opens at
 * the index of the "extra.imageUrl" extra. When there is more than one page, a row of dots marks
 * the current page. As the adapter's OnFinishCallBack, it closes itself with a zoom-out exit
 * animation when a page is tapped. onCreate must run findWidget before initWidget, because
 * initData uses both views.
 */
package com.selnolin.jianshang.photoView;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.jianshang.user.R;

import java.util.List;

public class ShowOriginPicActivity extends Activity implements ImageAdapter.OnFinishCallBack {
    /**
     * Holds one inflated dot per page, in the same order as the pager positions.
     */
    private LinearLayout mPageDotLl;
    private ViewPagerFix mViewPager;
    /**
     * Taken from the list size before the adapter exists; the adapter clearing the list on tap
     * does not change it.
     */
    private int mPageCount; //页数

    private String mCurrentImageUrl;
    private static final String EXTRA_KEY_ITEM_IMAGE_URL = "extra.imageUrl";
    /**
     * The index of the opened URL; indexOf gives -1 when that URL is not in the list.
     */
    private int mCurPageIndex = 0; //当前页
    /** 获取当前Activity的名称ID */
    protected String getPageId() { return ""; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_show_origin_pic);
        findWidget();
        initWidget();
    }
    protected void findWidget() {
        mViewPager = (ViewPagerFix) findViewById(R.id.show_origin_pic_vp);
        mPageDotLl = (LinearLayout) findViewById(R.id.show_origin_pic_dot);
    }
    private void initWidget(){
        mCurrentImageUrl=getIntent().getStringExtra(EXTRA_KEY_ITEM_IMAGE_URL);
        initData();
    }


    private void initData(){
        List<String> photoUrlList= getIntent().getStringArrayListExtra("infoList");
        mPageCount=photoUrlList.size();
        mCurPageIndex=getCurrentIndex(photoUrlList);
        //在设置数据之前，先设置完成操作后的回调监听
        ImageAdapter imageAdapter = new ImageAdapter(this, photoUrlList);
        imageAdapter.setOnFinishCallBack(this);
        mViewPager.setAdapter(imageAdapter);
        // Must follow setAdapter, because ViewPager ignores setCurrentItem while it has no adapter
        // or no items.
        mViewPager.setCurrentItem(mCurPageIndex);

        // A single image gets no dot row.
        if (mPageCount>1){
            setOvalLayout();
        }
    }

    public void setOvalLayout() {
        if (mPageCount > 0) {
            mPageDotLl.removeAllViews();
            for (int i = 0; i < mPageCount; i++) {
                // Inflated with attachToRoot false and then added explicitly, so each child is one
                // dot root containing v_dot.
                mPageDotLl.addView(LayoutInflater.from(this).inflate(R.layout.vp_dot, mPageDotLl, false));

            }
            Log.e("tag", String.valueOf(mCurPageIndex));
            // Only the starting page's dot is set white; the listener moves the highlight
            // afterwards.
            mPageDotLl.getChildAt(mCurPageIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.shape_circle_white);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    //把之前选中的点置为未选中状态，新选中的点置为选中状态
                    mPageDotLl.getChildAt(mCurPageIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.shape_circle_gray);
                    // The position indexes the dot row directly because the row has exactly
                    // mPageCount children.
                    mPageDotLl.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.shape_circle_white);
                    //记录当前页
                    mCurPageIndex = position;
                }
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    //当前点击的图片在列表中的位置
    private int getCurrentIndex(List<String> list) {
        return list.indexOf(mCurrentImageUrl);
    }

    //当图片查看完毕，点击退出
    @Override
    public void finishShowPic() {
        // overridePendingTransition right after finish sets no enter animation (0) and the
        // zoom-close exit for this Activity.
        finish();
        overridePendingTransition(0, R.anim.activity_zoom_close);
    }
}
