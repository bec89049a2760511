/*
 * Shows a one-button message dialog with an optional title, a message and a confirm label, all
 * passed through the argument bundle by newInstance. onCreate copies the inherited title, message
 * and customCenter values into its own fields. onCreateView then binds the views, wires the
 * button, and fills in text from those fields. The confirm tap dismisses the dialog, then calls
 * doClick when a listener was set. Back and outside touches are disabled, so that tap is the
 * view's way out.
 */
package com.mirito.common.widgets.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.mirito.common.R;
import com.mirito.common.utils.StringUtils;

/**
 * 单个按钮dialog
 */

public class SingleConfirmDialog extends BaseMessageDialog {

    private TextView titleView;
    private TextView messageView;
    private TextView confirmView;
    private SingleConfirmListener listener;
    /**
     * Copied from the inherited fields in onCreate. An empty or null value leaves the layout's
     * default text.
     */
    private String titleText;
    private String messageText;
    private String confirmText;

    public interface SingleConfirmListener extends BaseListener {
        void doClick();
    }

    public SingleConfirmDialog() {
        super();
    }

    /**
     * customCenter becomes the label of the confirm button.
     */
    public static SingleConfirmDialog newInstance(boolean isCustom, boolean isCancelable, String title, String message, String customCenter) {
        SingleConfirmDialog fragment = new SingleConfirmDialog();
        Bundle args = new Bundle();
        putCustom(args, isCustom);
        putCancelable(args, isCancelable);
        putTitle(args, title);
        putMessage(args, message);
        putCustomCenter(args, customCenter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bindData runs later, from onCreateView, and reads the copies taken below.
        super.onCreate(savedInstanceState);
        if (custom) {
            setStyle(STYLE_NO_TITLE, R.style.dialog);
        }
        titleText = title;
        messageText = message;
        confirmText = customCenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (custom) {
            this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = inflater.inflate(R.layout.view_dialog_single_bottom, container, false);
            bindViews(view);
            setClickListeners();
            bindData();
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    /**
     * Sets the window to 80% of the display width with wrap-content height. For a 1080-pixel
     * display, (int) (1080 * 0.8F) gives 864 pixels.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window dialogWindow = dialog.getWindow();

            //自适应内容高度
            dialogWindow.setLayout((int) (dm.widthPixels * 0.8F), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.tv_single_dialog_title);
        messageView = view.findViewById(R.id.tv_message);
        confirmView = view.findViewById(R.id.tv_single_confirm);
    }

    /**
     * Besides wiring the click handler, this turns off cancelling by the back key and by an
     * outside touch.
     */
    private void setClickListeners() {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener, if one was set, runs.
                dismiss();
                if (listener != null) {
                    listener.doClick();
                }
            }
        });
    }

    /**
     * Each text is applied only when it is non-empty. The title view is made visible only in that
     * case, so with no title it keeps the visibility set in the layout.
     */
    protected void bindData() {
        if (!StringUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
            titleView.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(messageText)) {
            messageView.setText(messageText);
        }

        if (!StringUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the non-custom path builds a ProgressDialog from the inherited message and
        // cancelable flag.
        if (!custom) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage(this.message);
            dialog.setCancelable(cancelable);
            return dialog;
        }
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Null, or any listener that is not a SingleConfirmListener, is ignored, and the previous
     * listener stays.
     */
    public void setListener(BaseListener listener) {
        if (listener != null && listener instanceof SingleConfirmListener) {
            this.listener = (SingleConfirmListener) listener;
        }
    }
}
