/*
 * An EditText for a verification code of CODE_LENGTH characters. A length filter caps the input,
 * and a text watcher calls back with the code each time the text reaches that length.
 */
package com.mirito.common.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 验证码输入框：输满位数后回调输入内容
 */
public class PswInputView extends EditText {

    private static final int CODE_LENGTH = 4;

    private PswInputCallback inputCallBack;

    public PswInputView(Context context) {
        this(context, null);
    }

    public PswInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PswInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // The visible-password variation shows characters as they are typed.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires every time an edit leaves exactly four characters, so deleting and
                // retyping a character in a full code calls back again. Shorter text, or a missing
                // callback, is ignored.
                if (s.length() == CODE_LENGTH && inputCallBack != null) {
                    inputCallBack.onInputComplete(s.toString());
                }
            }
        });
    }

    public void setInputCallBack(PswInputCallback inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    /**
     * 清空输入
     */
    public void clear() {
        // Setting empty text runs the watcher, but with length 0 it never calls back.
        setText("");
    }

    /**
     * 清空并重新获取焦点，便于再次输入
     */
    public void reset() {
        setText("");
        requestFocus();
    }

    public interface PswInputCallback {
        void onInputComplete(String txt);
    }
}
