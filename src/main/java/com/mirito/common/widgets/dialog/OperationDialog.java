/*
 * A general two-button confirmation DialogFragment. newInstance stores the title, messages, button
 * labels and flags in the arguments. newInstanceWithView keeps a caller-supplied view in a field
 * and forces custom mode. onCreate copies the inherited values into local fields. In custom mode,
 * onCreateView inflates the layout, wires the buttons, shows the non-empty texts, and fills the
 * content area with the custom view, link-styled text or a plain message; otherwise onCreateDialog
 * returns a ProgressDialog. The buttons and link text dismiss first and then call
 * OperationListener.
 */
package com.mirito.common.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirito.common.R;
import com.mirito.common.utils.HtmlUtils;

/**
 * 操作对话框
 */
public class OperationDialog extends BaseMessageDialog {

    private TextView titleText;
    private TextView messageText;
    private TextView messageTwoText;
    private LinearLayout contentLayout;
    private TextView cancelButton;
    private TextView confirmButton;
    private View customView;

    private String dialogTitle;
    private String dialogTopMessage;
    private String content;
    private String dialogMessageTwo;
    private String cancelLabel;
    private String confirmLabel;

    /**
     * Applies only to the plain-message branch of fillContent; the link-styled message is always
     * centered.
     */
    private int gravity = Gravity.CENTER;
    private Activity hostActivity;

    public static OperationDialog newInstance(String title, String topMessage, String messageTwo, String message, boolean custom, boolean cancelable, String customLeft, String customRight) {
        OperationDialog dialogFragment = new OperationDialog();
        Bundle arguments = new Bundle();
        putTitle(arguments, title);
        putTopMessage(arguments, topMessage);
        putMessageTwo(arguments, messageTwo);
        putMessage(arguments, message);
        putCustom(arguments, custom);
        putCancelable(arguments, cancelable);
        putCustomLeft(arguments, customLeft);
        putCustomRight(arguments, customRight);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    public static OperationDialog newInstanceWithView(String title, View customView, boolean cancelable, String customLeft, String customRight) {
        OperationDialog dialogFragment = new OperationDialog();
        Bundle arguments = new Bundle();
        putTitle(arguments, title);
        // The view lives only in this field, not in the arguments, so a fragment rebuilt by the
        // system has no custom view.
        dialogFragment.customView = customView;
        putCustom(arguments, true);
        putCancelable(arguments, cancelable);
        putCustomLeft(arguments, customLeft);
        putCustomRight(arguments, customRight);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (custom) {
            setStyle(STYLE_NO_TITLE, R.style.dialog);
        }
        // These read inherited values after super.onCreate has run, so this step must stay after
        // it.
        dialogTitle = title;
        dialogTopMessage = topMessage;
        content = message;
        dialogMessageTwo = messageTwo;
        cancelLabel = customLeft;
        confirmLabel = customRight;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // fillContent needs the activity to build TextViews and resolve colours.
        hostActivity = getActivity();
        if (custom) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = inflater.inflate(R.layout.view_dialog_operation, container, false);
            // The order matters: the fields are bound first because every later step dereferences
            // them.
            bindViews(view);
            bindListeners();
            populate();
            fillContent();
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return view;
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int scWidth = metrics.widthPixels;

            //dialog宽度为屏幕宽度的80%，高度自适应
            dialog.getWindow().setLayout((int) (scWidth * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void bindViews(View view) {
        titleText = view.findViewById(R.id.tv_single_operation_dialog_title);
        messageText = view.findViewById(R.id.tv_message);
        messageTwoText = view.findViewById(R.id.tv_message_two);
        contentLayout = view.findViewById(R.id.tv_single_operation_dialog_message);
        cancelButton = view.findViewById(R.id.tv_operation_dialog_cancel);
        confirmButton = view.findViewById(R.id.tv_operation_dialog_confirm);
    }

    private void bindListeners() {
        // Outside taps and the back key cannot close the dialog, so it closes only through the
        // buttons or the link text.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirm();
            }
        });
    }

    protected void populate() {
        // Each optional text is shown only when non-empty; otherwise it keeps the visibility the
        // layout gives it.
        if (!TextUtils.isEmpty(dialogTitle)) {
            titleText.setText(dialogTitle);
            titleText.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(dialogTopMessage)) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(HtmlUtils.highlight(dialogTopMessage, "<font color=\"#F28E20\">"));
        }
        if (!TextUtils.isEmpty(dialogMessageTwo)) {
            messageTwoText.setVisibility(View.VISIBLE);
            messageTwoText.setText(HtmlUtils.highlight(dialogMessageTwo, "<font color=\"#F28E20\">"));
        }
        // The labels are set unconditionally; a null label leaves the button with no text.
        cancelButton.setText(cancelLabel);
        confirmButton.setText(confirmLabel);

    }

    private void fillContent() {
        // Order of precedence: the custom view first, then a message containing RRJC markers, else
        // the plain message.
        if (customView != null) {
            customView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentLayout.addView(customView);
        } else if (!TextUtils.isEmpty(content) && content.contains("<RRJC>")) {
            // <RRJC>与</RRJC>之间的文字以高亮显示，点击时回调链接事件
            String texts = content.split("<RRJC>")[0];
            // For example, "Read <RRJC>the terms</RRJC> now" splits into texts "Read " and links
            // "the terms". The text after the closing tag, here " now", is dropped.
            String links = content.split("<RRJC>")[1].substring(0, content.split("<RRJC>")[1].indexOf("</RRJC>"));

            TextView messageTexts = new TextView(hostActivity);
            // The text size is 15 sp, while the padding values are raw pixels.
            messageTexts.setTextSize(15);
            messageTexts.setPadding(15, 10, 0, 10);
            messageTexts.setTextColor(hostActivity.getResources().getColor(R.color.color_standard_1));
            messageTexts.setText(Html.fromHtml(texts + "<font color=\"#F28E20\">" + links + "</font>"));
            messageTexts.setGravity(Gravity.CENTER);
            // The whole TextView takes the click, not only the highlighted part.
            messageTexts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.onLinkClick();
                }
            });
            contentLayout.addView(messageTexts);
        } else {
            // This branch also handles a null or empty message, which yields an empty TextView.
            TextView messageTexts = new TextView(hostActivity);
            messageTexts.setTextSize(15);
            messageTexts.setPadding(15, 10, 0, 10);
            messageTexts.setTextColor(hostActivity.getResources().getColor(R.color.color_standard_1));
            messageTexts.setText(content);
            messageTexts.setGravity(gravity);
            contentLayout.addView(messageTexts);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 非自定义样式时使用系统进度对话框
        if (!custom) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        return super.onCreateDialog(savedInstanceState);
    }

    private OperationListener listener;

    public void setListener(BaseListener listener) {
        // A null listener, or one that is not an OperationListener, is ignored and the previous
        // listener stays.
        if (listener != null && listener instanceof OperationListener) {
            this.listener = (OperationListener) listener;
        }
    }

    /**
     * fillContent reads gravity once when the view is built, so it must be set before that to take
     * effect.
     */
    public void setGravity(int mGravity) {
        gravity = mGravity;
    }

    public interface OperationListener extends BaseListener {
        void onCancel();

        void onConfirm();

        void onLinkClick();
    }
}
