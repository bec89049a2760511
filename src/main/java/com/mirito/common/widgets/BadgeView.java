/*
 * A small oval TextView badge that attaches itself over a target view and shows a count.
 * setTargetView places it in a FrameLayout next to the target, using the top-right gravity from
 * the layout params created in the constructor. setBadgeCount sets the text and visibility, and
 * setBadgeMargin adjusts those same params.
 */
package com.mirito.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：挂在目标 View 的右上角，数量为 0 时隐藏
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout params are set here because the badge always ends up inside a FrameLayout,
        // and setBadgeMargin later casts to this type.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        setLayoutParams(params);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#D3321B"));
        setBackground(background);
        // Hidden until setBadgeCount receives a positive count.
        setVisibility(View.GONE);
    }

    /**
     * 把目标放进一个 FrameLayout（目标的父布局本身是 FrameLayout 时直接用它），角标加在其右上角
     */
    public void setTargetView(View target) {
        // Detaches from any earlier parent first, so calling this again moves the badge instead of
        // failing because the view already has a parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target, or one without a ViewGroup parent, leaves the badge detached.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // An existing FrameLayout parent is reused, so the badge sits at the top right of that
        // parent rather than of the target itself. A second call for an already wrapped target
        // also lands here, because the wrapper is a FrameLayout.
        if (parent instanceof FrameLayout) {
            parent.addView(this);
        } else {
            // The wrapper takes the target's index and layout params so it fills the target's old
            // slot. The target is then laid out at wrap_content inside it.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, targetParams);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(this);
        }
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // A zero or negative count hides the badge, though its text is still updated.
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 外边距，单位 dp
     */
    public void setBadgeMargin(int leftDp, int topDp, int rightDp, int bottomDp) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.leftMargin = dipToPx(leftDp);
        params.topMargin = dipToPx(topDp);
        params.rightMargin = dipToPx(rightDp);
        params.bottomMargin = dipToPx(bottomDp);
        setLayoutParams(params);
    }

    private int dipToPx(float dip) {
        // Rounds dp to pixels: 4 dp at density 3.0 gives 12 + 0.5 = 12.5, which truncates to 12.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
