/*
 * Takes up space shaped like a single bitmap: its width follows the measure spec and the bitmap's
 * width, and its height keeps the bitmap's aspect ratio. The class adds no drawing of its own
 * beyond the base View.
 */
package com.mirito.common.widgets.recyclerView.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;

import com.mirito.common.R;

public class RrjcRefreshSecondStepView extends View {
    private Bitmap bitmap;

    public RrjcRefreshSecondStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadBitmap();
    }

    public RrjcRefreshSecondStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBitmap();
    }

    public RrjcRefreshSecondStepView(Context context) {
        super(context);
        loadBitmap();
    }

    /**
     * The decoded bitmap is read only for its width and height during measurement.
     */
    private void loadBitmap() {
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.refreshing_image_pig_09);
        bitmap=Bitmap.createBitmap(bitmap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is width * bitmap height / bitmap width in integer math, so a 150x100 bitmap
        // at width 90 gets 60.
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(widthMeasureSpec) * bitmap.getHeight() / bitmap.getWidth());
    }

    private int measureSize(int measureSpec) {
        int result;
        int size = MeasureSpec.getSize(measureSpec);        // width
        int mode = MeasureSpec.getMode(measureSpec);
        // The given size is used under EXACTLY; otherwise the bitmap width is used, capped at the
        // given size under AT_MOST.
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = bitmap.getWidth();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);        // view width may be smaller than picture's width
            }
        }
        return result;
    }
}
