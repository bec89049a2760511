// Stand-in for bigkoo AlertView (com.bigkoo.alertview.AlertView): a dialog listing a title, a message,
// the destructive and other items and a cancel item; a tap closes it and reports the item's position.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    private final Dialog dialog;
    private final LinearLayout content;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // The sheet is an Android Dialog in this stub. The library instead adds its own view to
        // the activity's content layout, so a dialog lookup finds this stub's sheet but would not
        // find the library's.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (title != null) {
            addText(title, Color.DKGRAY, -2);
        }
        if (msg != null) {
            addText(msg, Color.GRAY, -2);
        }
        int position = 0;
        if (destructive != null) {
            for (String item : destructive) {
                addText(item, Color.RED, position++);
            }
        }
        if (others != null) {
            for (String item : others) {
                addText(item, Color.BLUE, position++);
            }
        }
        if (cancel != null) {
            addText(cancel, Color.BLACK, -1);
        }
        dialog.setContentView(content);
        if (style == Style.ActionSheet && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** position -2 marks a plain text line (title or message); others are items. */
    private void addText(String text, int color, final int position) {
        TextView view = new TextView(content.getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (14 * content.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        if (position != -2) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(AlertView.this, position);
                    }
                }
            });
        }
        content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
