/*
 * Shows an early-exit confirmation as a DialogFragment. newInstance packs an EarlyExitResult and
 * the custom flag into the arguments, and onCreate reads the result back. In custom mode,
 * onCreateView inflates the layout, binds the text views and fills them from the result. In
 * non-custom mode, onCreateDialog returns a system ProgressDialog instead. The two buttons dismiss
 * the dialog and then call the listener, which is kept only if it implements EarlyExitListener,
 * and onStart sizes the window to 80% of the screen width.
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
import com.mirito.common.entities.EarlyExitResult;

public class EarlyExitDialog extends BaseMessageDialog {

    private TextView titleText;
    private TextView amountText;
    private TextView backMoneyText;
    private TextView interestText;
    private TextView tipsText;
    private TextView cancelButton;
    private TextView confirmButton;
    private EarlyExitResult result;

    public static EarlyExitDialog newInstance(boolean custom, EarlyExitResult result) {
        EarlyExitDialog dialogFragment = new EarlyExitDialog();
        Bundle arguments = new Bundle();
        // The key must match the one read in onCreate. A null result is allowed, and populate then
        // leaves the texts as the layout defines them.
        arguments.putParcelable("EarlyExitResult",result);
        putCustom(arguments, custom);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (custom) {
            // The style must be set here, before onCreateDialog builds the dialog, or it has no
            // effect.
            setStyle(STYLE_NO_TITLE, R.style.dialog);
        }
        if(getArguments() != null) {
            // Arguments survive fragment recreation, so the result is restored after a
            // configuration change too.
            result = getArguments().getParcelable("EarlyExitResult");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (custom) {
            // getDialog is non-null here because DialogFragment builds the dialog before it
            // inflates the view. The feature request has to come before content is attached.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = inflater.inflate(R.layout.fragment_early_exit_dialog, container, false);
            // Binding must come first, because populate dereferences every bound field.
            bindViews(view);
            populate();
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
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
            // For example, a 1080 px wide screen gives a dialog 864 px wide, while the height
            // wraps its content.
            int scWidth = metrics.widthPixels;

            //dialog宽度为屏幕宽度的80%，高度自适应
            dialog.getWindow().setLayout((int) (scWidth * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    private void bindViews(View view) {
        titleText = view.findViewById(R.id.tv_holding_project_title);
        amountText = view.findViewById(R.id.tv_holding_amount);
        backMoneyText = view.findViewById(R.id.tv_back_money);
        interestText = view.findViewById(R.id.tv_earn_interest);
        tipsText = view.findViewById(R.id.tv_back_message);
        cancelButton = view.findViewById(R.id.tv_back_cancel);
        confirmButton = view.findViewById(R.id.tv_back_confirm);
    }

    private void populate(){
        if(result!=null){
            titleText.setText(result.getTitle());
            amountText.setText(result.getHoldTime());
            backMoneyText.setText(result.getBackMoney());
            interestText.setText(result.getEarnInterest());
            tipsText.setText(result.getTips());
        }
        // The back key and outside taps cannot close the dialog, so only the two buttons close it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back the listener, if one was set.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as cancel: the dialog closes first, then the optional confirm
                // callback runs.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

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
            // This path is taken when custom is false; onCreateView then defers to the base class,
            // since no custom layout is inflated.
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        return super.onCreateDialog(savedInstanceState);
    }
    private EarlyExitListener listener;
    public void setListener(BaseListener listener) {
        // A null listener, or one that is not an EarlyExitListener, is ignored and the previous
        // listener stays. With none set, the button clicks only dismiss.
        if (listener != null && listener instanceof EarlyExitListener) {
            this.listener = (EarlyExitListener) listener;
        }
    }
    public interface EarlyExitListener extends BaseListener{
        void onCancel();
        void onConfirm();
    }
}
