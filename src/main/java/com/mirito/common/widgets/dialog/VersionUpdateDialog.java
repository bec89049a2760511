/*
 * Shows an app update prompt with the update message, an update button and an optional close icon.
 * newInstance puts the title and message in the arguments and marks the dialog custom and not
 * cancelable. It also keeps the close flag and the newest instance in static fields shared across
 * instances. onViewCreated fills in the message when it is non-empty, and routes the update button
 * to onConfirm and the close icon to onCancel. A non-custom dialog becomes an AlertDialog whose
 * buttons dismiss before calling the same listener methods.
 */
package com.mirito.common.widgets.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirito.common.R;

/**
 * VersionUpdateDialog
 */

public class VersionUpdateDialog extends BaseMessageDialog {

    private UpdateActionListener listener;
    /**
     * Replaced on each newInstance call, so it holds the most recent dialog.
     */
    private static VersionUpdateDialog instance;
    /**
     * Static, so the latest newInstance value applies to every instance that builds its view
     * afterwards.
     */
    private static boolean showClose;

    public interface UpdateActionListener extends BaseListener {
        void onConfirm();

        void onCancel();
    }

    public VersionUpdateDialog() {
        super();
    }

    public static VersionUpdateDialog newInstance(String title, String message, boolean isShow) {
        instance = new VersionUpdateDialog();
        Bundle args = new Bundle();
        putTitle(args, title);
        putMessage(args, message);
        showClose = isShow;
        putCancelable(args, false);
        putCustom(args, true);
        instance.setArguments(args);
        return instance;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both AlertDialog buttons call listener directly after dismissing, so an
        // UpdateActionListener must be set first.
        if (!custom) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(
                            "确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int whichButton) {
                                    dismiss();
                                    listener.onConfirm();
                                }
                            }
                    )
                    .setNegativeButton(
                            "取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int whichButton) {
                                    dismiss();
                                    listener.onCancel();
                                }
                            }
                    )
                    .create();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (custom) {
            View view = inflater.inflate(R.layout.view_dialog_version_update, container, false);
            // The no-title feature is requested and the background cleared, so only the layout's
            // own drawing shows.
            this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ImageView closeButton = view.findViewById(R.id.iv_share_close);
        // When showClose is false the icon is GONE, so it takes up no layout space.
        if (showClose) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        TextView contentText = view.findViewById(R.id.tv_version_update_content);
        LinearLayout tipsLayout = view.findViewById(R.id.ll_version_update_tips);
        // An empty or null message leaves the layout's default content text.
        if (!TextUtils.isEmpty(message)) {
            contentText.setText(message);
        }
        Button updateButton = view.findViewById(R.id.btn_version_update_update);
        // Neither handler calls dismiss, and both call listener directly. A listener must be set,
        // and the dialog stays on screen after the callback returns unless something dismisses it.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
    }

    /**
     * Null, or a listener that is not an UpdateActionListener, is ignored.
     */
    public void setListener(BaseListener listener) {
        if (listener != null && listener instanceof UpdateActionListener) {
            this.listener = (UpdateActionListener) listener;
        }
    }
}
