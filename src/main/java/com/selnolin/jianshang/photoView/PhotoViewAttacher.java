/*
 * Holds only the tap callback interface that PhotoView reports to.
 */
package com.selnolin.jianshang.photoView;

import android.view.View;

public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
