/*
 * Builds a title bar by inflating a fixed layout into itself and keeping references to its back
 * button, title, right-side text button and divider. The back button closes the Activity found by
 * unwrapping the view's Context. The text button forwards clicks to a listener that can be set
 * later. Setters change the child views directly and return this, so they can be chained in any
 * order after construction.
 */
package com.mirito.common.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirito.common.R;

/**
 * 标题栏：返回按钮（关闭所在的 Activity）、标题、右侧文字按钮和底部分割线。设置方法可链式调用。
 */
public class AppToolBar extends LinearLayout {

    private TextView backView;
    private TextView titleView;
    private TextView shareTextView;
    private View dividerView;
    private ToolbarShareListener shareListener;

    public AppToolBar(Context context) {
        this(context, null);
    }

    public AppToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflating with attachToRoot true adds the layout's views as children of this vertical
        // LinearLayout. The ids looked up next must exist in that layout, or the
        // setOnClickListener calls below fail with NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.view_app_toolbar, this, true);
        backView = findViewById(R.id.tv_toolbar_back);
        titleView = findViewById(R.id.tv_toolbar_title);
        shareTextView = findViewById(R.id.tv_toolbar_share);
        dividerView = findViewById(R.id.v_toolbar_divider);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A back press with no Activity in the Context chain does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        shareTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set are ignored. The listener is read at click time,
                // so it can be set or replaced later.
                if (shareListener != null) {
                    shareListener.onShareTextClick(v);
                }
            }
        });
    }

    /**
     * Unwraps ContextWrapper layers, such as a ContextThemeWrapper around an Activity, until an
     * Activity is found. A Context that is not a wrapper ends the search with null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public AppToolBar setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    public AppToolBar setBackVisible(boolean visible) {
        // INVISIBLE, unlike GONE, keeps the space the back button takes in the layout.
        backView.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    public AppToolBar setDividerVisible(boolean visible) {
        dividerView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * 右侧文字按钮；空文字时隐藏
     */
    public AppToolBar setShareText(String text) {
        shareTextView.setText(text);
        // Null or empty text hides the button, but setShareTextVisible can still show it
        // afterwards.
        shareTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    public AppToolBar setShareTextVisible(boolean visible) {
        shareTextView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public AppToolBar setOnPerformShareTextClickListener(ToolbarShareListener listener) {
        this.shareListener = listener;
        return this;
    }

    public interface ToolbarShareListener {
        void onShareTextClick(View v);
    }
}
