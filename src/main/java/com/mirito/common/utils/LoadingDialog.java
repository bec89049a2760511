/*
 * Wraps one Dialog around a single inflated layout holding a spinner, an icon and a text view, and
 * reuses those views on every call. Each show variant first sets which of the three views are
 * visible and then shows the dialog. The success and failure variants also post a delayed dismiss
 * on the content view. Every show method does nothing while the dialog is already showing, so a
 * second call neither changes the text nor restarts the timer.
 */
package com.mirito.common.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirito.common.R;

public class LoadingDialog {
    /**
     * Auto-dismiss delay in milliseconds used by the one-argument success and failure methods.
     */
    private static final long DISMISS_DELAY_MS = 1500L;

    private Dialog dialog;
    private View dialogView;

    private TextView messageView;
    private ImageView imageView;
    private ProgressBar progressBar;

    public LoadingDialog(@NonNull Context context) {
        // Theme id 0 lets Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    @SuppressLint("InflateParams")
    public LoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        dialog = new Dialog(context, themeResId);

        // Inflated with no parent because setContentView attaches it to the dialog window below.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        messageView = dialogView.findViewById(R.id.tv_loading_text);
        imageView = dialogView.findViewById(R.id.iv_load_image);
        progressBar = dialogView.findViewById(R.id.pb_load_progress);

        // Touches outside the box don't close it; the back key keeps Dialog's default behaviour.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            // Hides any icon and text left from an earlier success, failure or message call, since
            // the same views are reused.
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            dialog.show();
        }
    }

    public void show(String message) {
        // Null or empty text falls back to the spinner-only dialog.
        if (TextUtils.isEmpty(message)) {
            show();
        } else if (dialog != null && !dialog.isShowing()) {
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
            dialog.show();
        }
    }

    public void showSuccess(String message, long delayMillis) {
        // Without text nothing is shown, so no dismiss is scheduled.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (dialog != null && !dialog.isShowing()) {
            progressBar.setVisibility(View.GONE);
            imageView.setBackgroundResource(R.drawable.ic_load_success_white);
            imageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
            dialog.show();
            // The runnable runs on the view's UI thread after delayMillis, for example 1500 ms via
            // showSuccess(message), and then dismisses the dialog.
            dialogView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, delayMillis);
        }
    }

    public void showSuccess(String message) {
        showSuccess(message, DISMISS_DELAY_MS);
    }

    public void showFailure(String message, long delayMillis) {
        // Same flow as showSuccess, differing only in the drawable set as the icon's background.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (dialog != null && !dialog.isShowing()) {
            progressBar.setVisibility(View.GONE);
            imageView.setBackgroundResource(R.drawable.ic_load_fail_white);
            imageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
            dialog.show();
            dialogView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, delayMillis);
        }
    }

    public void showFailure(String message) {
        showFailure(message, DISMISS_DELAY_MS);
    }

    public void dismiss() {
        // Acts only when the dialog is visible, so calling it again, or before any show, does
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
