/*
 * Draws one bitmap, scaled about the view's centre by a progress factor set from outside. The view
 * takes its height from its width and the bitmap's aspect ratio, rescales the bitmap to the
 * measured width on each layout, and redraws whenever setCurrentProgress is called.
 */
package com.mirito.common.widgets.recyclerView.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.mirito.common.R;

public class RrjcRefreshFirstStepView extends View {
    private float currentProgress;
    private Bitmap sourceBitmap;
    private Bitmap originalBitmap;
    private Bitmap scaledBitmap;
    private int viewWidth;
    private int viewHeight;

    public RrjcRefreshFirstStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadBitmaps(context);
    }

    public RrjcRefreshFirstStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBitmaps(context);
    }

    public RrjcRefreshFirstStepView(Context context) {
        super(context);
        loadBitmaps(context);
    }

    /**
     * Both fields decode the same drawable: sourceBitmap feeds the scaled bitmap built in
     * onLayout, and originalBitmap gives the aspect ratio for measuring.
     */
    private void loadBitmaps(Context context) {
        sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.refreshing_image_pig_09);
        sourceBitmap=Bitmap.createBitmap(sourceBitmap);
        originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.refreshing_image_pig_09);
        originalBitmap=Bitmap.createBitmap(originalBitmap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the measured width times the bitmap's height-to-width ratio, and
        // heightMeasureSpec is not read; a 200x100 bitmap at width 300 gives 300 * 100 / 200 =
        // 150.
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(widthMeasureSpec) * originalBitmap.getHeight() / originalBitmap.getWidth());
    }

    private int measureSize(int measureSpec) {
        int result;
        int size = MeasureSpec.getSize(measureSpec);        // width
        int mode = MeasureSpec.getMode(measureSpec);
        // EXACTLY uses the given size; AT_MOST caps the bitmap's width at it; UNSPECIFIED takes
        // the bitmap's width unchanged.
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = originalBitmap.getWidth();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);        // view width may be smaller than picture's width
            }
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Rebuilt on every layout so the drawn bitmap spans the measured width at the source's
        // aspect ratio.
        scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, viewWidth, viewWidth * sourceBitmap.getHeight() / sourceBitmap.getWidth(), true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // currentProgress is the scale factor: its default of 0 shrinks the image to nothing, 1
        // draws it at full size and 0.5 at half size.
        canvas.scale(currentProgress, currentProgress, viewWidth / 2, viewHeight / 2);        // scale from center of the view
        canvas.drawBitmap(scaledBitmap, 0, viewHeight / 4, null);
    }

    /**
     * set currentProgress then invalidate view
     */
    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }
}
