/*
 * Shows a list of image URLs as swipeable pages, one zoomable PhotoView per URL. Each page is
 * inflated from item_pic_show, given the shared placeholder and filled by its own ImageLoadTask. A
 * click or photo tap calls the OnFinishCallBack, empties the URL list and notifies the pager. With
 * an empty list, getCount returns 0 and the pager holds no pages.
 */
package com.selnolin.jianshang.photoView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jianshang.user.R;

import java.util.List;

public class ImageAdapter extends PagerAdapter{
	private List<String> mPhotoUrlList;
	private LayoutInflater mInflater;
	private final Drawable mDefaultDrawable;
	private OnFinishCallBack mOnFinishCallBack;
	private LayoutInflater mLayoutInflater;
	private Context mContext;
 
	/**
	 * 结束展示图片时的回调
	 */
	public interface OnFinishCallBack{
		public void finishShowPic();
	}
	/**
	 * 设置结束展示图片时的回调函数
	 * @param onFinishCallBack
	 */
	public void setOnFinishCallBack(OnFinishCallBack onFinishCallBack){
		mOnFinishCallBack = onFinishCallBack;
	}
 
	public ImageAdapter(Context context, List<String> photoUrlList){
		mLayoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//初始化默认的图片资源
		mPhotoUrlList = photoUrlList;
		// Loaded once and passed to every ImageLoadTask, so all pages share the same placeholder
		// Drawable instance.
		mDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.jiazai);
	}
	@Override
	public int getCount() {
		return mPhotoUrlList.size();
	}
 
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the PhotoView itself as the page key, so plain identity matches
		// a page to its view.
		return view == object;
	}
 
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		//获取图片的url
		String photoUrl = mPhotoUrlList.get(position);
		//通过布局文件初始化自定义的PhotoView
		PhotoView photoView = (PhotoView)mInflater.inflate(R.layout.item_pic_show, container, false).findViewById(R.id.pic_pv);
		//如果父布局存在，则先将这个PhotoView先移除
		if(photoView.getParent() != null){
			((ViewGroup)photoView.getParent()).removeView(photoView);
		}
		photoView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Nothing happens on tap until a callback is set; the list is only cleared after
				// the callback has run.
				if(mOnFinishCallBack != null){
					mOnFinishCallBack.finishShowPic();
					mPhotoUrlList.clear();
					notifyDataSetChanged();
				}
			}

		});
		photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener(){
			@Override
			public void onPhotoTap(View view, float x, float y) {
				if(mOnFinishCallBack != null){
					mOnFinishCallBack.finishShowPic();
					mPhotoUrlList.clear();
					notifyDataSetChanged();
				}
			}
		});
		//启动异步任务加载图片
		ImageLoadTask imageLoadTask = new ImageLoadTask(photoView, photoUrl, mDefaultDrawable);
		imageLoadTask.execute();

		// The PhotoView was detached from its inflated parent above because addView rejects a
		// child that already has a parent.
		container.addView(photoView);
		return photoView;
	}
 
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
		notifyDataSetChanged();
	}
}
