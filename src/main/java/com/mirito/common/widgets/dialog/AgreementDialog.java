/*
 * Shows a full-width agreement prompt whose body text holds two tappable segments that open web
 * pages, and reports the user's choice through AgreementListener. BaseDialog inflates the layout
 * from getLayoutId, binds the views and only then calls setupDialog, so the bound fields are
 * non-null there; setupDialog wires the two buttons and builds the text. The three boolean
 * overrides make BaseDialog.onStart stretch the window to screen width and switch off back-key and
 * outside-touch cancelling, so only the buttons close it. The listener is read at click time, so
 * setListener may come before or after showDialog.
 */
package com.mirito.common.widgets.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.mirito.common.R;

public class AgreementDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textView)
    TextView mtv;
    @BindView(R.id.ll_scroll)
    ScrollView llScroll;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_get)
    TextView tvGet;
    /**
     * Called by the two buttons; cleared in onDestroy so the dialog no longer references the
     * caller once it is gone.
     */
    private AgreementListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_view_agreement;
    }

    @Override
    protected void setupDialog(Bundle savedInstanceState, AlertDialog.Builder builder) {
        // Reject notifies first and then dismisses; with a null listener the click just closes the
        // dialog.
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReject();
                }
                dismiss();
            }
        });
        tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgree();
                }
                dismiss();
            }
        });
        // The body is built from five pieces appended in order; only the second and fourth get a
        // ClickableSpan, so only those react to taps.
        SpannableString span1 = new SpannableString("请您务必审慎阅读、充分理解“注册协议”和“隐私条款”各条款，包括但不限于：为了向您提供" +
                "供抵押信息、解抵押信息查询等服务，我们需要收集您的设备信息等个人信息。您可在“设置”中查看、变更、删除个人信息并管理您的授权。\n" +
                "        您可阅读");
        SpannableString span2 = new SpannableString("《注册协议》");
        SpannableString span3 = new SpannableString("和");
        SpannableString span4 = new SpannableString("《隐私条款》");
        SpannableString span5 = new SpannableString("了解详细信息。如您同意，请点击“同意”开始接受我们的服务。");
        // The span runs from 0 to the segment's length (6 characters), and EXCLUSIVE_EXCLUSIVE
        // keeps text added at either edge outside it.
        span2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Fires an ACTION_VIEW intent with a fixed web address for whatever app handles
                // it; startActivity here is the fragment's own.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://www.company.example/zh_agreement/register");
                intent.setData(content_url);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#5185ff"));    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        }, 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same treatment as the second segment, opening the other address.
        span4.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://www.company.example/zh_agreement/privacy");
                intent.setData(content_url);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#5185ff"));    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        }, 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mtv.append(span1);
        mtv.append(span2);
        mtv.append(span3);
        mtv.append(span4);
        mtv.append(span5);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        mtv.setMovementMethod(LinkMovementMethod.getInstance());


    }

    /**
     * Returning false here and from isBackKeyCancelable makes BaseDialog.onStart disable both ways
     * of cancelling.
     */
    @Override
    protected boolean isOutsideTouchCancelable() {
        return false;
    }

    @Override
    protected boolean isFullWidth() {
        // True makes BaseDialog.onStart set the window width to the full display width with a
        // transparent background.
        return true;
    }

    @Override
    protected boolean isBackKeyCancelable() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    /**
     * The isAdded guard stops a call made while the dialog is already added from adding it again.
     * dismissEnabled is then set false so dismissIfEnabled won't close it; the buttons call
     * dismiss directly and are unaffected.
     */
    public void showDialog(FragmentManager manager) {
        if (isAdded()) return;
        show(manager, "AgreementDialog");
        setDismissEnabled(false);
    }

    /**
     * Callbacks for the two buttons; each fires on its click just before the dialog is dismissed.
     */
    public interface AgreementListener {
        void onAgree();

        void onReject();
    }
}
