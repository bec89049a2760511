/*
 * Base for DialogFragments whose content is a layout inflated into an AlertDialog and bound with
 * ButterKnife. onCreateDialog inflates getLayoutId, binds the views, hands the builder to
 * setupDialog and creates the dialog; onStart then applies width and cancel rules from the
 * subclass hooks, and onDestroyView releases the bindings. dismissEnabled is a flag read only by
 * dismissIfEnabled.
 */
package com.mirito.common.widgets.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialog extends DialogFragment {

    private Unbinder unbinder;
    /**
     * Starts false, so dismissIfEnabled does nothing until setDismissEnabled(true) is called.
     */
    private boolean dismissEnabled = false;
    public boolean isDismissEnabled(){
        return dismissEnabled;
    }
    public void setDismissEnabled(boolean enabled) {
        this.dismissEnabled = enabled;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFullWidth()) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Width becomes the display width in pixels, e.g. 1080 on a 1080-px screen, while
            // height keeps the window's current attribute value; the transparent background lets
            // the layout's own background show.
            getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Applied on every start, so these hooks override any cancel setting made earlier on the
        // Dialog.
        getDialog().setCancelable(isBackKeyCancelable());
        getDialog().setCanceledOnTouchOutside(isOutsideTouchCancelable());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with no parent; its size comes from the AlertDialog it is set on.
        View view = getActivity().getLayoutInflater().inflate(getLayoutId(), null);
        // Binding before setupDialog is what lets subclasses use their @BindView fields inside it.
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);
        setupDialog(savedInstanceState, builder);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateDialog; unbinding twice throws from the generated
        // binding.
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract boolean isOutsideTouchCancelable();

    protected abstract void setupDialog(Bundle savedInstanceState, AlertDialog.Builder builder);

    protected abstract boolean isFullWidth();

    protected abstract boolean isBackKeyCancelable();

    public void dismissIfEnabled() {
        if(dismissEnabled){
            dismiss();
        }
    }
}
