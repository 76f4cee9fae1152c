package com.selnolin.jianshang.xiangce.util;

import android.graphics.Bitmap;
import android.util.Log;

import com.selnolin.jianshang.ui.utils.ViewUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtils {
    /** Saves the bitmap as JPEG to the picture directory as name + ".jpg". */
    public static void saveBitmap(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(ViewUtils.getPictureDir() + name + ".jpg")) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("FileUtils", "saveBitmap " + name, e);
        }
    }
}
