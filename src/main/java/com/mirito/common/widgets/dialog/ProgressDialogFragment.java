/*
 * Shows a loading indicator as a DialogFragment. newInstance stores the message and the cancelable
 * flag in the arguments. When custom is false, onCreateDialog returns a ProgressDialog built from
 * them. When it is true, the base dialog is used and onCreateView inflates a title-less custom
 * layout.
 */
package com.mirito.common.widgets.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mirito.common.R;

public class ProgressDialogFragment extends BaseMessageDialog {

    /**
     * No custom flag is put here, so which branch runs depends on the base class default.
     */
    public static ProgressDialogFragment newInstance(String message, boolean cancelable) {
        ProgressDialogFragment dialogFragment = new ProgressDialogFragment();
        Bundle arguments = new Bundle();
        putMessage(arguments, message);
        putCancelable(arguments, cancelable);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (custom) {
            View view = inflater.inflate(R.layout.dialog_custom_progress, container, false);
            // The call is valid here because the dialog already exists and its content is not set
            // yet.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            return view;
        }

        return super.onCreateView(inflater, container, savedInstanceState);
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
            // message and cancelable are inherited fields, the values that newInstance put in the
            // arguments.
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        return super.onCreateDialog(savedInstanceState);
    }

}
