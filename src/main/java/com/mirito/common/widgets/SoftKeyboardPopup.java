/*
 * Builds a three-column grid of twelve buttons, wraps it in a full-width popup and, when shown,
 * docks it at the bottom of the input's window. Each button press goes through onKey, which edits
 * the target EditText's text at its cursor, so the keyboard only writes characters into the field
 * and never reads them back.
 */
package com.mirito.common.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.PopupWindow;

import com.mirito.common.widgets.dialog.IdentityVerifyDialog;

/**
 * 身份证号软键盘：0-9、X 和删除键，输入写入给定的输入框，弹在窗口底部
 */
public class SoftKeyboardPopup {

    /**
     * Laid out row by row in the three-column grid, giving four rows: 1 to 3, 4 to 6, 7 to 9, then
     * X, 0 and the delete key.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "X", "0", "删除"};

    private final IdentityVerifyDialog owner;
    private final Activity activity;
    private final EditText editText;
    private final PopupWindow popupWindow;

    public SoftKeyboardPopup(IdentityVerifyDialog owner, Activity activity, EditText editText) {
        this.owner = owner;
        this.activity = activity;
        this.editText = editText;
        GridLayout keyboard = new GridLayout(activity);
        keyboard.setColumnCount(3);
        keyboard.setBackgroundColor(Color.parseColor("#D2D5DB"));
        // Integer division of the screen width, so with 1080 px each key is 360 px wide; any
        // leftover pixels stay empty at the row's end.
        int width = activity.getResources().getDisplayMetrics().widthPixels / 3;
        for (final String key : KEYS) {
            Button button = new Button(activity);
            button.setText(key);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = width;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            button.setLayoutParams(params);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
            keyboard.addView(button);
        }
        popupWindow = new PopupWindow(keyboard, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is set together with outside-touchable so touches outside the grid
        // can dismiss the popup; being transparent, it leaves the grid's own colour showing.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void onKey(String key) {
        Editable editable = editText.getText();
        // getSelectionStart is -1 when the text has no cursor, so an insert then goes to position
        // 0 and a delete does nothing.
        int start = editText.getSelectionStart();
        if ("删除".equals(key)) {
            if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else {
            editable.insert(Math.max(start, 0), key);
        }
    }

    public void show() {
        // Calls while the popup is already visible do nothing.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(editText.getRootView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
