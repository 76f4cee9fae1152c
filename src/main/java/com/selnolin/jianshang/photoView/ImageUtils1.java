package com.selnolin.jianshang.photoView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 处理图片的工具类
 * 
 */
public class ImageUtils1{
	
	private static final String TAG = ImageUtils1.class.getName();
	
	//获取保存图片的跟路径 的文件
	private static File mImageFileRootDir = null;
	
	/**
	 * 创建保存图片的根目录
	 * @return
	 */
	private static boolean createImageFileRootDir(){
		// True when the directory already exists or mkdirs succeeded. False when nothing was
		// resolved or creation failed.
		boolean isCreate = false;
		if(mImageFileRootDir != null){
			if(!mImageFileRootDir.exists()){
				boolean imageFileRootDirIsCreate = mImageFileRootDir.mkdirs();
				if(imageFileRootDirIsCreate){
					isCreate = true;
				}
			}else{
				isCreate = true;
			}
		}
		return isCreate;
	}
	
	/**
	 * 获取图片存储的路径
	 * @param context
	 * @return Pictures目录的File 或  Application中的/files/Pictures目录的File 或  null（保存失败）
	 */
	public synchronized static File getImageFileRootDir(Context context){
		// Only the first call resolves the directory; later calls reuse it whatever context they
		// pass. Synchronized so two first calls cannot race.
		if(mImageFileRootDir == null){
			//优先保存到SDCard的/Pictures目录中
			mImageFileRootDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

			// getExternalFilesDir returns null when external storage is unavailable.
			if(mImageFileRootDir == null){
				//当获取不到保存图片的目录时，使用私有files目录
				mImageFileRootDir = context.getFilesDir();
				//目录存在时，再创建子目录
				if(mImageFileRootDir != null){
					//在Application的根目录中的/files目录下创建/Pictures目录作为保存图片的目录
					mImageFileRootDir = new File(mImageFileRootDir, Environment.DIRECTORY_PICTURES);
				}
			}
		}
		// Checked on every call, so a directory deleted since is created again.
		if(createImageFileRootDir()){
			return mImageFileRootDir;
		}else{
			Log.w(TAG, "获取保存图片的根目录为null");
			return null;
		}
	}
	
	/**
	 * 根据路径加载图片按比例缩放的方法
	 * @param pictureStringPath 需要加载的图片路径
	 * @param imageViewWidth imageView需要显示的宽
	 * @param imageViewHeight imageView需要显示的高度
	 * @return
	 */
	public static Bitmap loadScaleBitmap(String pictureStringPath,float imageViewWidth,float imageViewHeight) {
		File imageFile = new File(pictureStringPath);
		if (!imageFile.exists()) {
			return null;
		}
		// The sizes are truncated, so 99.9f becomes 99.
		Bitmap bitmap = decodeSampledBitmapFromFile(pictureStringPath, (int) imageViewWidth, (int) imageViewHeight);
		return bitmap;
	}
	
	//去掉地址中的"file://"前缀，目前始终返回0
	public static int getDrawableIdFromURLAddress(Context context,String iconAddress){
		int drawableResourceID = 0;
		String prefix = "file://";
		String drawableString = "";
		if (iconAddress.startsWith(prefix)) {
			drawableString = iconAddress.substring(prefix.length());
		}
		return drawableResourceID;
	}

	/**
	 * 缩放bitmap（等比例的缩放）
	 * @param bitmap
	 * @param with
	 * @param height
	 * @return
	 */
	public synchronized static Bitmap scaleBitmap(Bitmap bitmap, float with, float height){
		// 获取这个图片的宽和高
		if(bitmap == null){
			return null;
		}
		int width = bitmap.getWidth();
		int hi = bitmap.getHeight();
		// 定义预转换成的图片的宽度和高度
		float scaleWith = 0;
		float scaleHeight = 0;
		Matrix matrix = new Matrix();
		if(with > 0){
			scaleWith = width * 1.0f / with;
		}
		if(height > 0){
			scaleHeight = hi * 1.0f / height;
		}
		// Fits the bitmap inside the box by its tighter side. For 400x300 into 200x200, the ratios
		// are 2 and 1.5, the scale is 0.5, and the result is 200x150. A box side of 0 or less is
		// left out of the comparison.
		float scale = 1 / Math.max(scaleWith, scaleHeight);
		matrix.postScale(scale, scale); // 长和宽放大缩小的比例
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, hi, matrix, true);
		return bitmap;
	}
	
	/**
	 * 计算按比例缩放图片的压缩率
	 * 
	 * @param options
	 *            根据文件创建的 Options，其中包含有图片文件的尺寸大小
	 * @param reqWidth  imageView 需要显示的宽度
	 * @param reqHeight  imageView 需要显示的高度
	 * @return 图片的压缩尺寸
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// 获取源图 文件的尺寸
		final int height = options.outHeight;
		// These come from a bounds-only decode. They are -1 when the file cannot be decoded, which
		// leaves the sample size at 1.
		final int width = options.outWidth;
		// 预设采样率（压缩率）
		int inSampleSize = 1;
		// 源图片的高度和宽度  大于  显示的控件宽高时，才需要处理
		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			// 计算 最大的 inSampleSize 值,且该值是2的倍数。计算公式为 inSampleSize = 2^n, n取的是 height/2^n 和 width/2^n 都正好大于控件的 height和 width 的最大值
			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}
	
	/**
	 * 将 bitmap 按照给定参数：缩小成指定尺寸
	 * @param bitmap
	 * @param width 目标尺寸的宽度
	 * @param height 目标尺寸的高度
	 * @param inSampleSize 原图的采样率（压缩率）
	 * @return 缩小后的 Bitmap
	 */
	private static Bitmap createScaleBitmap(Bitmap bitmap, int width,
			int height, int inSampleSize) {
		// 采样率为奇数时才重新缩放
		if (inSampleSize % 2 != 0) {
			Bitmap  bmpRet = Bitmap.createScaledBitmap(bitmap, width, height, false);
			if (bitmap != bmpRet) {
				// 释放 Bitmap 的 native 像素数组
				bitmap.recycle();
				bitmap = bmpRet;
			}
		}
		return bitmap;
	}
	
	/**
	 * 通过读取资源路径来 将原图 缩小成目标大小
	 * @param res 资源
	 * @param resId 资源id
	 * @param reqWidth 需要显示的宽度
	 * @param reqHeight 需要显示的高度
	 * @return 缩放后的 Bitmap 对象
	 */
	public static Bitmap decodeSampledBitmapFromResource(Resources res,
			int resId, int reqWidth, int reqHeight) {
		// 给定原图片文件的 Options，并且将 options.inJustDecodeBounds=true，减少对内存的占用
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 不加载图片到内存，只返回 Bitmap 的高度和宽度
		options.inJustDecodeBounds = true;
		// 不会真的加载图片，所以为null
		BitmapFactory.decodeResource(res, resId, options);
		// 获取 目标尺寸 的采样率（压缩率）
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);
		// 将 inJustDecodeBounds 设置为false，这样 decodeResource时可以加载图片到内存
		options.inJustDecodeBounds = false;
		// Second pass with the same options, now with the sample size applied.
		return BitmapFactory.decodeResource(res, resId, options);
	}
	
	/**
	 * 根据您的图片需要展示的 宽和高  对图像进行整形尺寸压缩
	 * @param pathName 需要压缩的图片路径
	 * @param reqWidth 需要展示图片的控件imageView的宽
	 * @param reqHeight 需要展示图片的控件imageView的高度
	 * @return	返回压缩后的图片的bitmap
	 */
	public static Bitmap decodeSampledBitmapFromFile(String pathName, int reqWidth, int reqHeight) {
		// 给定原图片文件的 Options，并且将 options.inJustDecodeBounds=true，减少对内存的占用
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 不加载图片到内存，只返回 Bitmap 的高度和宽度
		options.inJustDecodeBounds = true;
		// 不会真的加载图片，所以为null
		BitmapFactory.decodeFile(pathName, options);
		// 获取 目标尺寸 的采样率（压缩率），各取一定的范围的值
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		// 将 inJustDecodeBounds 设置为false，这样 decodeResource时可以加载图片到内存
		options.inJustDecodeBounds = false;
		// Returns null when the path is missing or not a decodable image.
		return BitmapFactory.decodeFile(pathName, options);
	}

	/**
	 * 压缩尺寸和质量
	 * @param inputFilePath 需要压缩的图片路径
	 * @param reqWidth  需要的宽度
	 * @param maxPicSize 压缩后图片最大尺寸大小
	 * @param outputFile 压缩后生成的文件
	 */
	public static void compressBitmap(String inputFilePath, int reqWidth, long maxPicSize, File outputFile){
		//创建压缩配置
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		//由于上面将inJustDecode设置为true，所以这里会返回null
		BitmapFactory.decodeFile(inputFilePath,options);

		int width = options.outWidth;
		int height = options.outHeight;

		// This keeps the aspect ratio. A 3000x2000 source with reqWidth 1000 gives scaleNumber 3
		// and reqHeight 666.
		float scaleNumber = 1.0f * width / reqWidth;

		int reqHeight = (int) (height/scaleNumber);

		Bitmap tempBitmap = decodeSampledBitmapFromFile(inputFilePath, reqWidth, reqHeight);

		OutputStream tempOutputStream=null;
		boolean isError = false;
		try {
			//设置最大品质压缩
			int quality = 100;
			tempOutputStream = new FileOutputStream(outputFile);
			//进行压缩,输出流
			tempBitmap.compress(Bitmap.CompressFormat.JPEG, quality, tempOutputStream);
			//冲刷
			tempOutputStream.flush();
			//关闭
			tempOutputStream.close();
			//拿到文件大小
			long size = outputFile.length();
			//如果最终图片高于最大值,则会启动压缩比压缩
			while(size > maxPicSize){
				//每次降低5
				quality -= 5;
				//删除旧文件
				if(outputFile.exists()) outputFile.delete();
				tempOutputStream = new FileOutputStream(outputFile);
				tempBitmap.compress(Bitmap.CompressFormat.JPEG, quality, tempOutputStream);
				//拿到文件大小
				size = outputFile.length();
				tempOutputStream.flush();
				tempOutputStream.close();
				tempOutputStream=null;
			}
		} catch (Exception e) {
			Log.d(TAG,"压缩出现错误:"+ e.getMessage());
		}finally{
			if(tempOutputStream!=null) {
				try {
					tempOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if(isError){
			try {
				tempOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 按照给定需要的高度 来获取压缩后的 Bitmap对象
	 * @param pathName 文件的全路径
	 * @param requiredHeight 需要获取的 Bitmap 的高度
	 * @return
	 */
	public static Bitmap scaleBitmapForPath(String pathName, float requiredHeight){
		BitmapFactory.Options options = new BitmapFactory.Options();
		// 设置 inJustDecodeBounds=true，获取文件 Bitmap 宽高
		options.inJustDecodeBounds = true;
		// 不会真的加载图片，所以为null
		BitmapFactory.decodeFile(pathName, options);
		// 获取原图高度
		int bitmapHeight = options.outHeight;
		// 计算 目标高度 的采样率（压缩率）
		options.inSampleSize = (int) (bitmapHeight / requiredHeight);
		// 将 inJustDecodeBounds 设置为false，这样 decodeFile时可以加载图片到内存
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(pathName, options);
	}
	
	public static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 0;
	public static final int REQUEST_CODE_GETIMAGE_BYCAMERA = 1;
	public static final int REQUEST_CODE_GETIMAGE_BYCROP = 2;
}
