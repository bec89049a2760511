/*
 * Bottom-anchored menu with two action entries and a cancel entry, labelled with the left and
 * right strings given to newInstance. With custom true, onCreate applies a no-title style and
 * onCreateView inflates the menu layout, binds its three TextViews, wires the clicks and sets the
 * labels. With custom false, onCreateDialog returns a ProgressDialog and no menu view is built.
 * onStart in both modes sizes the window to 85% of screen width and pins it to the bottom, and
 * entry clicks reach the BottomMenuListener passed to setListener.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mirito.common.R;

/**
 * 底部菜单对话框
 */
public class BottomMenuDialog extends BaseMessageDialog {
    private TextView onlineServiceText;
    private TextView hotlineText;
    private String onlineLabel;
    private String hotlineLabel;
    private TextView cancelText;
    private BottomMenuListener listener;

    public BottomMenuDialog() {
    }

    /**
     * All four values go into the arguments, so they survive re-creation of the fragment and reach
     * the fields through BaseMessageDialog.onCreate.
     */
    public static BottomMenuDialog newInstance(boolean custom, boolean cancelable, String leftMessage, String rightMessage) {
        BottomMenuDialog dialog = new BottomMenuDialog();
        Bundle args = new Bundle();
        putCustom(args, custom);
        putCancelable(args, cancelable);
        putCustomLeft(args, leftMessage);
        putCustomRight(args, rightMessage);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (custom) {
            setStyle(STYLE_NO_TITLE, R.style.dialog);
        }

        // super.onCreate has already filled customLeft and customRight; these copies are what
        // applyLabels later shows.
        onlineLabel = customLeft;
        hotlineLabel = customRight;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (custom) {
            // The Dialog already exists here because DialogFragment creates it before the content
            // view, and the no-title request has to come before any content is added.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = inflater.inflate(R.layout.view_dialog_bottom_menu, container, false);
            // The order matters: views must be found before listeners and labels can be applied to
            // them.
            bindViews(view);
            setupListeners();
            applyLabels();
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return view;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        //Set the width to be bigger (85% of the screen width).
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // For example, a 1080-px display gives (int)(1080 * 0.85) = 918 px wide, with height
            // wrapping the content.
            int dialogWidth = (int) (metrics.widthPixels * 0.85f);
            int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);

            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);  //得到window,设定位置底部
            // setPadding takes pixels, so the 30-px bottom gap looks smaller on denser screens.
            window.getDecorView().setPadding(0, 0, 0, 30); //setPadding底部空出一点
            window.setWindowAnimations(R.style.dialogAnim);

            // Writes the same width and height into the window attributes again, after the
            // gravity, padding and animation changes.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = dialogWidth;
            params.height = dialogHeight;
            window.setAttributes(params);


        }
    }

    private void bindViews(View view) {
        onlineServiceText = view.findViewById(R.id.tv_online_service);
        hotlineText = view.findViewById(R.id.tv_call_customer_service_hotline);
        cancelText = view.findViewById(R.id.tv_single_cancel);
    }

    /**
     * Initialize event listeners
     */
    private void setupListeners() {
        // These act on the Dialog directly, apart from the fragment-level setCancelable call in
        // BaseMessageDialog.onCreate.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        onlineServiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both entries dismiss first and then notify the listener, if one was set.
                dismiss();
                if (listener != null) {
                    listener.onOnlineService();
                }
            }
        });
        hotlineText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onHotline();
                }
            }
        });
        // Cancel only closes the menu; the listener gets no callback for it.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Apply the button labels passed in the arguments.
     */
    protected void applyLabels() {
        // A null label, e.g. from a null argument to newInstance, shows as empty text.
        onlineServiceText.setText(onlineLabel);
        hotlineText.setText(hotlineLabel);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // In non-custom mode the fragment shows a ProgressDialog built from the message and
        // cancelable arguments instead of the menu.
        if (!custom) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            return dialog;
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }

    /**
     * Only a BottomMenuListener is kept; null or any other BaseListener leaves the current
     * listener unchanged.
     */
    public void setListener(BaseListener listener) {
        if (listener != null && listener instanceof BottomMenuListener) {
            this.listener = (BottomMenuListener) listener;
        }
    }

    public interface BottomMenuListener extends BaseListener {
        void onOnlineService();

        void onHotline();
    }

}
