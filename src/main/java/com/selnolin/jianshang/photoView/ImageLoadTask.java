/*
 * An AsyncTask whose phases pass state through fields. The UI thread sets the placeholder, records
 * the view size and tags the view. The worker thread then downloads or reuses the file and decodes
 * it through ImageUtils1.decodeSampledBitmapFromFile. The UI thread shows the result only if the
 * view's tag still matches. The view and its Context are held weakly, and each phase returns early
 * once they are gone.
 */
package com.selnolin.jianshang.photoView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.jianshang.user.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads one URL into an ImageView. It shows a placeholder first, downloads to a file named after
 * the URL's hash and last path segment if that file is absent, then decodes it sampled to the
 * view's size.
 */
public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

	
	/**
	 * Written on the UI thread in onPreExecute and read by the background decode as the target
	 * size; they stay 0 if the view was already gone.
	 */
	private int mImageViewWidth;
	private int mImageViewHeight;
	private String mImageUrl;
	/**
	 * The text after the last slash, for example "b.jpg" for ".../a/b.jpg". It is both the view
	 * tag and the emptiness test, so a URL ending in "/" yields "" and the task is cancelled.
	 */
	private String mImageName;
	
	private WeakReference<ImageView> mImageViewWRF;
	private WeakReference<Context> mContextWRF;
	private Drawable mDefaultDrawable;
	
	public ImageLoadTask(ImageView iv, String imageUrl){
		// A null placeholder makes the main constructor fall back to the jiazai drawable.
		this(iv, imageUrl, null);
	}

	public ImageLoadTask(ImageView iv, String imageUrl, Drawable defaultImageDrawable){
		mImageUrl = imageUrl;
		//获取imageUrl的最后一个斜杠"/"后面的字符串截取出来作为标识
		int index = imageUrl.lastIndexOf("/");
		// With no slash, lastIndexOf gives -1, so the name is the whole URL.
		mImageName = imageUrl.substring(index + 1);
		mImageViewWRF = new WeakReference<>(iv);
		// iv is dereferenced here, so a null view throws at construction.
		mContextWRF = new WeakReference<>(iv.getContext());
		mDefaultDrawable = defaultImageDrawable;
		if(mDefaultDrawable == null){
			mDefaultDrawable = iv.getContext().getResources().getDrawable(R.drawable.jiazai);
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		ImageView imageView = mImageViewWRF.get();
		if(imageView != null){
			//预加载时，我们先给展示图片的ImageView加载默认图片
			imageView.setImageDrawable(mDefaultDrawable);
			if(!TextUtils.isEmpty(mImageName)){
				
				//获取ImageView控件的高度
				mImageViewHeight = imageView.getHeight();
				mImageViewWidth = imageView.getWidth();
				if(mImageViewHeight == 0 || mImageViewWidth == 0) {
					//如果在xml布局中声明为exactly或wrap_content,获取不到高度和宽度的值；
					//可以使用api提供的measure方法得到
					//1.测量的时候没有考虑当前ImageView的LayoutParams,所以获得的值是在没有考虑view的MarginLayoutParams的情况下测量出来的值
					//2.参数mode等于UNSPECIFIED. 表示在此种模式下的 父ViewGroup没有对view施加任何约束,view根据自身需要可以无限大,但不能超过cap.
					imageView.measure(0, 0);
					mImageViewWidth = imageView.getMeasuredWidth();
					mImageViewHeight = imageView.getMeasuredHeight();
				}
			}else{
				// A task cancelled here gets onCancelled instead of onPostExecute, so the
				// placeholder stays; doInBackground also checks isCancelled.
				cancel(false);
			}
			//将图片名设置为ImageView的tag
			imageView.setTag(mImageName);
		}
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		ImageView imageView = mImageViewWRF.get();
		Context context = mContextWRF.get();
		// Returning null makes onPostExecute skip the view.
		if(imageView == null || context == null || isCancelled()){
			return null;
		}
		return loadImage(mImageUrl);
	}
    
	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		ImageView imageView = mImageViewWRF.get();
		// A later task on the same view overwrites the tag, so an older task whose download
		// finishes last is discarded here instead of replacing the newer image.
		if(imageView != null && imageView.getTag() != null && imageView.getTag().equals(mImageName) && result != null){
			imageView.setImageBitmap(result);
		}
	}
	
	/**
	 * 将传进来的url转换成具体的图片的路径
	 * @param url
	 * @return
	 */
	private String getImagePath(String url) {
		int lastSlashIndex = url.lastIndexOf("/");
		// The hex hash prefix keeps URLs that share a last segment, such as .../a/x.jpg and
		// .../b/x.jpg, normally in separate files.
		String imageName = Integer.toHexString(url.hashCode()) + "_" + url.substring(lastSlashIndex + 1);
		//获取图片储存路径
		String imageDir = Environment.getExternalStorageDirectory().getPath() + "/PhotoWallFalls/";
		File file = new File(imageDir);
		if (!file.exists()) {
			file.mkdirs();
		}
		//返回图片的最终的具体完整路径
		String imagePath = imageDir + imageName;
		return imagePath;
	}

	/**
	 * 加载大图片的方法
	 * @param url
	 * @return
	 */
	private Bitmap loadImage(String url) {
		Bitmap bitmap = null;
		File file = new File(getImagePath(url));
		// A file already on disk is reused without any network access.
		if (!file.exists()) {
			//下载图片
			downloadImage(url);
		}
		if (url != null) {
			//按控件尺寸的采样率解码图片
			bitmap = ImageUtils1.decodeSampledBitmapFromFile(file.getPath(), mImageViewWidth, mImageViewHeight);
			if (bitmap != null) {
				//将bitmap存进内存缓存中
				ImageLoader.addBitmapToMemoryCache(url, bitmap);
				return bitmap;
			}
		}
		// Reached when decoding fails, for example because the download failed and no file exists.
		return null;
	}
	
	/**
	 * 下载图片的方法
	 * @param imgUrl
	 */
	private void downloadImage(String imgUrl) {
		// Declared before the try so that finally can close them and catch can delete a partial
		// file.
		HttpURLConnection con = null;
		File imageFile = null;
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			//创建URL对象
			URL url = new URL(imgUrl);
			//利用URL获取到HttpURLConnection对象
			con = (HttpURLConnection) url.openConnection();
			//设置网络连接的超时时间为5000毫秒
			con.setConnectTimeout(5000);
			//设置传输过程的等待时间为15000毫秒
			con.setReadTimeout(15000);
			//将网络连接设置为读模式
			con.setDoInput(true);
			//不写请求体，保持GET请求
			con.setDoOutput(false);
			//以输入流的形式获得网络连接关联的数据
			bis = new BufferedInputStream(con.getInputStream());
			//通过传进来的url，获取特定图片的具体路径
			imageFile = new File(getImagePath(imgUrl));
			
			// The file is created only after the input stream opens, so a failed connection leaves
			// imageFile null and creates no file.
			FileOutputStream fos = new FileOutputStream(imageFile);
			bos = new BufferedOutputStream(fos);
			byte[] b = new byte[1024];
			int length = 0;
			//将输入流中的数据循环写入bos输出流，直到读取到的数据长度为-1，即读取完毕，循环结束
			while ((length = bis.read(b)) != -1) {
				bos.write(b, 0, length);
				bos.flush();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			//下载中断时删除不完整的文件，下次重新下载
			if (imageFile != null) {
				imageFile.delete();
				// Setting imageFile to null also skips the decode after finally.
				imageFile = null;
			}
		} finally {
			try {
				//关闭所有的输入输出队流
				if (bis != null) {
					bis.close();
				} 
				if (bos != null) {
					bos.close();
				}
				//断开关联
				if (con != null) {
					con.disconnect();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// After a successful download, the file is decoded and cached here. loadImage then decodes
		// the same file again for its return value.
		if (imageFile != null) {
			//将下载的文件解码为按比例缩放的bitmap对象
			Bitmap bitmap = ImageUtils1.decodeSampledBitmapFromFile(imageFile.getPath(), mImageViewWidth, mImageViewHeight);
			if (bitmap != null) {
				//将按比例缩放的bitmap对象添加到内存缓存当中
				ImageLoader.addBitmapToMemoryCache(imgUrl, bitmap);
			}
		}
	}
}
