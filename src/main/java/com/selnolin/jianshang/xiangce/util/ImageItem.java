package com.selnolin.jianshang.xiangce.util;

import android.graphics.Bitmap;

/** A picked photo: its file (may be null for camera thumbnails) and a small bitmap for grids. */
public class ImageItem {
    private String imagePath;
    private Bitmap bitmap;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
