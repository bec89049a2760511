/*
 * Yes/no confirmation dialog built from a title, message and cancelable flag passed through
 * newInstance. In non-custom mode onCreateDialog builds a framework AlertDialog whose two buttons
 * dismiss and then call the ConfirmListener; newInstance never writes the custom key, so the
 * instances it creates always take that path. DialogManager.showConfirm adds the dialog first and
 * sets the listener afterwards, which works because the field is read only when a button is
 * clicked.
 */
package com.mirito.common.widgets.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mirito.common.R;

public class ConfirmDialog extends BaseMessageDialog {
    private ConfirmListener listener;
    /**
     * Overwritten by every newInstance call with the dialog just created.
     */
    private static ConfirmDialog lastInstance;

    public ConfirmDialog() {
    }

    public static ConfirmDialog newInstance(String title, String message, boolean cancelable) {
        lastInstance = new ConfirmDialog();
        Bundle args = new Bundle();
        putTitle(args, title);
        putMessage(args, message);
        putCancelable(args, cancelable);
        lastInstance.setArguments(args);
        return lastInstance;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (!custom) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // Both buttons dismiss first and then call the listener, if one was set.
                            dismiss();
                            if (listener != null) {
                                listener.onPositive();
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dismiss();
                            if (listener != null) {
                                listener.onNegative();
                            }
                        }
                    })
                    .create();
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Custom mode inflates its own layout and drops the title; no buttons or listener are
        // wired on this path.
        if (custom) {
            View view = inflater.inflate(R.layout.dialog_custom_progress, container, false);
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            return view;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    /**
     * Only a ConfirmListener is kept; null or another BaseListener type leaves the previous
     * listener in place.
     */
    public void setListener(BaseListener listener) {
        if (listener != null && listener instanceof ConfirmListener) {
            this.listener = (ConfirmListener) listener;
        }
    }

    public interface ConfirmListener extends BaseListener {
        void onPositive();

        void onNegative();
    }
}
