/*
 * Sends every touch to a gesture detector and turns a confirmed single tap into a call on the
 * registered listener, with the position scaled to the view's size. With no listener, the tap
 * falls back to an ordinary click. The scale type is FIT_CENTER from construction on.
 */
package com.selnolin.jianshang.photoView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/** ImageView that reports single taps as fractions (0..1) of its size to an OnPhotoTapListener. */
public class PhotoView extends ImageView {
    private PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector receive the rest of the
                // gesture and later confirm a tap.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener == null) {
                    // Without a listener, performClick fires any OnClickListener, as a plain view
                    // would.
                    return performClick();
                }
                // The coordinates are relative to the view, not the drawn picture: a tap at (150,
                // 100) in a 300x400 view reports (0.5, 0.25). Math.max(1, …) keeps a view with
                // size 0 from dividing by zero.
                photoTapListener.onPhotoTap(PhotoView.this, e.getX() / Math.max(1, getWidth()), e.getY() / Math.max(1, getHeight()));
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ImageView's own touch handling is bypassed entirely; only the detector sees events.
        return detector.onTouchEvent(event);
    }
}
