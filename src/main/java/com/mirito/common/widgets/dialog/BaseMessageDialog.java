/*
 * Base for simple message dialogs whose settings travel in the fragment's arguments Bundle.
 * Subclass factories fill a Bundle through the static put helpers; onCreate reads it back into the
 * protected fields, which subclasses then use when building their Dialog or content view. show
 * adds the fragment through a transaction with an opening transition and commits it even after
 * state has been saved. BaseListener is the common type that subclass setListener methods accept
 * and narrow.
 */
package com.mirito.common.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirito.common.base.fragment.BaseFragment;

/**
 * 基础的对话框类
 */
public class BaseMessageDialog extends DialogFragment {
    /**
     * Keys under which the put helpers store values and readArguments reads them back.
     */
    private static final String KEY_TAG = "dialog_tag";
    private static final String KEY_CANCELABLE = "dialog_cancelable";
    private static final String KEY_TITLE = "dialog_title";
    private static final String KEY_TOP_MESSAGE = "dialog_top_message";
    private static final String KEY_MESSAGE = "dialog_message";
    private static final String KEY_MESSAGE_TWO = "dialog_message_two";
    private static final String KEY_CUSTOM = "dialog_custom";
    private static final String KEY_CUSTOM_LEFT = "dialog_custom_left";
    private static final String KEY_CUSTOM_RIGHT = "dialog_custom_right";
    private static final String KEY_CUSTOM_CENTER = "dialog_custom_center";
    protected boolean flag;
    protected String tag;
    protected String title;
    protected String topMessage;
    protected String message;
    protected String messageTwo;
    protected String customLeft;
    protected String customRight;
    protected String customCenter;
    /**
     * These defaults hold only until readArguments runs, which overwrites them with Bundle values
     * where an absent boolean reads as false.
     */
    protected boolean cancelable = false;
    protected boolean custom = false;
    protected Activity activity;

    public BaseMessageDialog() {
    }

    /**
     * Every helper except putCustom ignores a null Bundle; putCustom dereferences it directly and
     * throws on null.
     */
    protected static void putTag(Bundle extras, String tag) {
        if (extras != null) {
            extras.putString(KEY_TAG, tag);
        }
    }

    @NonNull
    protected static void putCustom(Bundle extras, boolean custom) {
        extras.putBoolean(KEY_CUSTOM, custom);
    }

    @NonNull
    protected static void putTitle(Bundle extras, String title) {
        if (extras != null) {
            extras.putString(KEY_TITLE, title);
        }
    }

    @NonNull
    protected static void putCancelable(Bundle extras, boolean cancelable) {
        if (extras != null) {
            extras.putBoolean(KEY_CANCELABLE, cancelable);
        }
    }

    @NonNull
    protected static void putTopMessage(Bundle extras, String topMessage) {
        if (extras != null) {
            extras.putString(KEY_TOP_MESSAGE, topMessage);
        }
    }

    @NonNull
    protected static void putMessageTwo(Bundle extras, String messageTwo) {
        if (extras != null) {
            extras.putString(KEY_MESSAGE_TWO, messageTwo);
        }
    }

    @NonNull
    protected static void putMessage(Bundle extras, String message) {
        if (extras != null) {
            extras.putString(KEY_MESSAGE, message);
        }
    }

    @NonNull
    protected static void putCustomCenter(Bundle extras, String centerMsg) {
        if (extras != null) {
            extras.putString(KEY_CUSTOM_CENTER, centerMsg);
        }
    }

    @NonNull
    protected static void putCustomLeft(Bundle extras, String leftMsg) {
        if (extras != null) {
            extras.putString(KEY_CUSTOM_LEFT, leftMsg);
        }
    }

    @NonNull
    protected static void putCustomRight(Bundle extras, String rightMsg) {
        if (extras != null) {
            extras.putString(KEY_CUSTOM_RIGHT, rightMsg);
        }
    }

    /**
     * Arguments are read before setCancelable so the fragment's cancelable flag matches the
     * factory value; subclasses that call super.onCreate first find the fields already filled.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        setCancelable(cancelable);
    }

    /**
     * Missing strings come back null and missing booleans false, so a factory that writes only
     * some keys leaves the rest at those values; BottomMenuDialog.newInstance, for example, writes
     * no message.
     */
    private void readArguments(@Nullable Bundle args) {
        if (getArguments() != null && args != null) {
            title = args.getString(KEY_TITLE);
            topMessage = args.getString(KEY_TOP_MESSAGE);
            message = args.getString(KEY_MESSAGE);
            messageTwo = args.getString(KEY_MESSAGE_TWO);
            custom = args.getBoolean(KEY_CUSTOM);
            tag = args.getString(KEY_TAG);
            cancelable = args.getBoolean(KEY_CANCELABLE);
            customLeft = args.getString(KEY_CUSTOM_LEFT);
            customRight = args.getString(KEY_CUSTOM_RIGHT);
            customCenter = args.getString(KEY_CUSTOM_CENTER);
        }
    }

    /**
     * Any Activity is accepted, whatever its class; a non-Activity context throws, otherwise the
     * activity is cached for subclasses.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Your Activity must be the instance of BaseActivity!");
        }
        activity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!(getParentFragment() instanceof BaseFragment)) {
            Activity attached = activity;
        }
    }

    /**
     * commitAllowingStateLoss lets show run after the host saved its state, at the risk of losing
     * the transaction on restore; the returned value is the commit's back-stack id, negative when
     * not on the back stack.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag);
        return transaction.commitAllowingStateLoss();
    }

    /**
     * Empty type that subclasses extend with their own callbacks, so their setListener methods can
     * take it and check the concrete type.
     */
    public interface BaseListener {
    }
}
