package com.selnolin.jianshang.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Five "★" stars; when clickable, tapping star i sets i+1 stars and tells the listener. */
public class RatingBar extends LinearLayout {
    public enum StepSize { Half, Full }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int FULL = 0xFFFFB400;
    private static final int HALF = 0xFFFFDC8C;
    private static final int EMPTY = 0xFFDDDDDD;

    private StepSize stepSize = StepSize.Half;
    private float star;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 5; i++) {
            final int count = i + 1;
            TextView tv = new TextView(context);
            tv.setText("★");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv.setPadding(2, 0, 2, 0);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickable()) {
                        setStar(count);
                        if (listener != null) {
                            listener.onRatingChange(star);
                        }
                    }
                }
            });
            tv.setClickable(isClickable());
            addView(tv);
        }
        setStar(0);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(clickable);
        }
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
        setStar(star);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setStar(float count) {
        count = Math.max(0, Math.min(5, count));
        star = stepSize == StepSize.Full ? Math.round(count) : Math.round(count * 2) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i + 1 <= star ? FULL : i + 0.5f <= star ? HALF : EMPTY);
        }
    }
}
