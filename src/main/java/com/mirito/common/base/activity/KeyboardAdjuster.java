/*
 * Resizes an activity's content view as the soft keyboard opens and closes. assistActivity
 * attaches a global-layout listener to the first child of the content frame, and on each layout
 * the visible window height is compared with the root view height to choose the content height.
 * The adjuster is reachable only through that listener.
 */
package com.mirito.common.base.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardAdjuster {
    private Activity activity;
    private View contentView;

    private int contentHeight;
    private boolean isFirstLayout = true;
    private int navigationBarHeight;
    private int statusBarHeight;
    private int previousVisibleHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    public static void assistActivity(Activity activity) {
        new KeyboardAdjuster(activity);
    }

    private KeyboardAdjuster(Activity activity) {
        int statusBarHeightResourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int navigationBarHeightResourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, and getDimensionPixelSize
        // then throws Resources.NotFoundException.
        statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightResourceId);
        navigationBarHeight = activity.getResources().getDimensionPixelSize(navigationBarHeightResourceId);

        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        if (isFirstLayout) {
                            // The height from the first layout is kept as the size to restore when
                            // the keyboard closes.
                            contentHeight = contentView.getHeight();
                            isFirstLayout = false;
                        }
                        adjustContentHeight();
                    }
                }
        );
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustContentHeight() {
        int visibleHeight = computeVisibleHeight();
        // previousVisibleHeight starts at 0, so the first layout always adjusts; later layouts act
        // only when the visible height has changed.
        if (visibleHeight != previousVisibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int keyboardHeight = rootViewHeight - visibleHeight;
            // 可见区域减少超过四分之一时视为键盘弹出
            if (keyboardHeight > (rootViewHeight / 4)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentLayoutParams.height = rootViewHeight - keyboardHeight + statusBarHeight + navigationBarHeight;
                } else {
                    contentLayoutParams.height = rootViewHeight - keyboardHeight;
                }
            } else {
                contentLayoutParams.height = contentHeight;
            }
            contentView.requestLayout();
            previousVisibleHeight = visibleHeight;
        }
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
