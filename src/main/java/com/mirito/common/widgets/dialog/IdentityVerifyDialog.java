/*
 * A full-width dialog that collects text through an in-app SoftKeyboardPopup in place of the
 * system keyboard. onCreate builds the layout, blocks the system keyboard with disableSoftInput,
 * and creates the popup on the first touch of the input. Confirm passes the trimmed input to the
 * listener with code 1 and then dismisses, and cancel dismisses and reports code 0 with an empty
 * string. Tapping the root layout dismisses with no listener callback.
 */
package com.mirito.common.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirito.common.R;
import com.mirito.common.utils.StringUtils;
import com.mirito.common.widgets.ClearEditText;
import com.mirito.common.widgets.SoftKeyboardPopup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 身份证后六位验证对话框
 */

public class IdentityVerifyDialog extends Dialog {
    private TextView cancelButton;
    private TextView confirmButton;
    private ClearEditText inputView;
    private RelativeLayout rootLayout;
    private Activity activity;
    private int type;
    private IdentityVerifyListener listener;
    /**
     * Handed to the SoftKeyboardPopup. If setOwner is never called, the popup receives null.
     */
    private IdentityVerifyDialog owner;
    private SoftKeyboardPopup keyboardPopup;
    public IdentityVerifyDialog(Activity activity){
        // The activity is kept for toasts, for its soft input mode and for building the popup.
        super(activity, R.style.GeneralDialog);
        this.activity = activity;
    }

    public void setListener(IdentityVerifyListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化布局控件样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_identity);
        cancelButton = findViewById(R.id.tv_identity_verify_cancel);
        confirmButton = findViewById(R.id.tv_identity_verify_confirm);
        inputView = findViewById(R.id.cet_identity_verify_number);
        rootLayout = findViewById(R.id.identity_verify_layout);
        Window window = this.getWindow();
        //动画
        window.setWindowAnimations(R.style.dialogAnim);
        //去除padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //大小
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);


        // This dismisses without calling the listener, so the caller is not told of this way out.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This runs before the touch listener is set, so focusing the field never raises the
        // system keyboard.
        disableSoftInput(inputView);
        inputView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // One popup is created at the first touch and shown again on later ones. Returning
                // false lets the EditText still handle the touch for focus and cursor.
                if (keyboardPopup == null) {
                    // owner is read only at this moment, so setOwner must be called before the
                    // first touch to reach the popup.
                    keyboardPopup = new SoftKeyboardPopup(owner,activity, inputView);
                }
                keyboardPopup.show();
                return false;
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing at all: there is no toast and no
                // dismiss.
                if(listener != null){
                    String result = inputView.getText().toString().trim();
                    // The input is trimmed first, so input of only spaces, such as three spaces
                    // becoming "", shows the toast and keeps the dialog open.
                    if(StringUtils.isEmpty(result)){
                        Toast.makeText(activity,"\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u540e\u516d\u4f4d", Toast.LENGTH_SHORT).show();
                    }else{
                        // The listener runs before dismiss here, the reverse of the cancel button.
                        listener.onResult(1,result);
                        dismiss();
                    }
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener != null){
                    // Code 0 with an empty string marks a cancel, and code 1 marks a confirmed
                    // value.
                    listener.onResult(0,"");
                }
            }
        });
    }

    public void setType(int type){
        this.type = type;
    }
    public void setOwner(IdentityVerifyDialog owner){
        this.owner = owner;
    }


    /**
     * EditText 禁止弹出系统键盘同时屏蔽系统提示文本
     */
    public void disableSoftInput(EditText editText) {
        // 始终隐藏软键盘
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The SDK level picks the reflective method: API 16+ uses setShowSoftInputOnFocus, API
        // 14–15 uses setSoftInputShownOnFocus, and anything older leaves methodName null.
        String methodName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // API 16 及以上
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }

        // For old APIs, clearing the input type keeps the IME from attaching to the field.
        if (methodName == null) {
            // API 14 以下
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            // 通过反射关闭获得焦点时弹出键盘
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                // If the method is missing, the code falls back to TYPE_NULL. The other reflection
                // failures are only logged, so the field keeps its default keyboard behaviour.
                setShowSoftInputOnFocus = cls.getMethod(methodName,boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText,false);
            } catch (NoSuchMethodException e) {
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public interface IdentityVerifyListener {
        /**
         * type is 1 with the entered text on confirm, and 0 with "" on cancel.
         */
        void onResult(int type, String result);
    }
}
