/*
 * Shows download progress for an app update: a progress bar, a percent label and an optional close
 * icon. newInstance stores the title and message in the arguments and marks the dialog custom and
 * not cancelable. It also keeps the close-icon flag and the new dialog in static fields that all
 * instances share. onViewCreated finds the progress views and starts them at zero; callers then
 * push values through setProgress and setPercent, which drop calls made before those views exist.
 * A non-custom dialog falls back to an AlertDialog with confirm and cancel buttons.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirito.common.R;
import com.mirito.common.utils.LogUtils;

/**
 * VersionDownloadDialog
 */

public class VersionDownloadDialog extends BaseMessageDialog {

    private DownloadActionListener listener;
    /**
     * Overwritten by every newInstance call, so it refers to the most recently created dialog.
     */
    private static VersionDownloadDialog instance;
    /**
     * Static, so whichever instance runs onViewCreated next reads it. A later newInstance call
     * changes it for every instance.
     */
    private static boolean showClose;
    private ProgressBar progressBar;
    private TextView percentText;

    public interface DownloadActionListener extends BaseListener {
        void onConfirm();

        void onCancel();
    }

    public VersionDownloadDialog() {
        super();
    }

    /**
     * Unlike the title and message, show is not put into the bundle; it lives only in the static
     * showClose.
     */
    public static VersionDownloadDialog newInstance(String title, String message, boolean show) {
        instance = new VersionDownloadDialog();
        Bundle args = new Bundle();
        putTitle(args, title);
        putMessage(args, message);
        showClose = show;
        putCancelable(args, false);
        putCustom(args, true);
        instance.setArguments(args);
        return instance;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both AlertDialog buttons dismiss first, then call listener directly, so setListener must
        // have been given a DownloadActionListener before either is tapped.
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
            // The no-title feature is requested and the window background is cleared, so the
            // layout's own shape is what shows.
            View view = inflater.inflate(R.layout.view_dialog_version_download, container, false);
            this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ImageView closeButton = view.findViewById(R.id.iv_version_download_close);
        // When showClose is false the icon is GONE rather than invisible, so it takes up no layout
        // space.
        if (showClose) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first; onCancel is sent only if a listener was set.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        progressBar = view.findViewById(R.id.prb_version_download);
        // A max of 100 makes progress values read as percentages.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        percentText = view.findViewById(R.id.tv_version_download_percent);
        percentText.setText("0%");
    }

    public void setListener(BaseListener listener) {
        if (listener != null && listener instanceof DownloadActionListener) {
            this.listener = (DownloadActionListener) listener;
        }
    }

    /**
     * Drops values above 100 and calls made before onViewCreated. For example, 42 fills 42 of the
     * 100 steps.
     */
    public void setProgress(int progress) {
        if (progress > 100 || progressBar == null)
            return;
        LogUtils.info("setProgress--- " + progress);
        progressBar.setProgress(progress);
    }

    public void setPercent(int percent) {
        // Rejects values outside 0 to 100 and calls made before the label exists; 42 shows as
        // "42%".
        if (percent < 0 || percent > 100 || percentText == null)
            return;
        percentText.setText(percent + "%");
    }
}
