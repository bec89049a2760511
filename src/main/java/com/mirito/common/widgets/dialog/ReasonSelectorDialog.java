/*
 * Shows a bottom sheet that lists preset reason strings and reports the one the user taps. The
 * list travels in the fragment arguments under "ReasonList" and is read back in onCreate. It then
 * feeds a vertical RecyclerView whose row positions index that same list. Tapping a row sends the
 * string to the ReasonSelectListener and then closes the sheet; the close icon sends only onClose.
 * Back presses and outside touches do not cancel the sheet, so the view's own exits are those two
 * taps.
 */
package com.mirito.common.widgets.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mirito.common.R;
import com.mirito.common.utils.WrapContentLinearLayoutManager;
import com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter;
import com.mirito.common.widgets.recyclerView.ItemViewHolder;

import java.util.ArrayList;

/**
 * 快捷填写弹框
 */

public class ReasonSelectorDialog extends BaseMessageDialog {

    /**
     * Set through setListener and cleared in onDetach. Every call site checks it for null, so taps
     * still dismiss the sheet when no listener is set.
     */
    private ReasonSelectListener selectListener;
    /**
     * Null when there were no arguments or no list under the key.
     */
    private ArrayList<String> reasons;
    private ImageView closeButton;
    private RecyclerView reasonList;
    private ReasonAdapter reasonAdapter;

    public ReasonSelectorDialog() {
        super();
    }

    /**
     * The list is put into the bundle, so it is rebuilt with the fragment after re-creation.
     */
    public static ReasonSelectorDialog newInstance(boolean isCustom, ArrayList<String> list) {
        ReasonSelectorDialog fragment = new ReasonSelectorDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("ReasonList", list);
        putCustom(args, isCustom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, because setupViews needs reasons when it
        // fills the adapter.
        Bundle args = getArguments();
        if (args != null) {
            reasons = args.getStringArrayList("ReasonList");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (custom) {
            this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = inflater.inflate(R.layout.view_common_reason_selector, container, false);
            bindViews(view);
            setupViews();
            setStyle(STYLE_NO_TITLE, R.style.dialog);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    /**
     * Stretches the window to the full display width, takes its height from a dimension resource,
     * and anchors it to the bottom. The attributes are read, changed and written back, so other
     * window settings keep their values.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            params.width = dm.widthPixels; // 宽度设置为屏幕
            params.height = getResources().getDimensionPixelOffset(R.dimen.mine_locationcity_dialog);
            params.gravity = Gravity.BOTTOM; // 设置位置
            getDialog().getWindow().setAttributes(params);
        }
    }

    private void bindViews(View view) {
        closeButton = view.findViewById(R.id.iv_reason_selector_closed);
        reasonList = view.findViewById(R.id.rv_reason_list);
    }

    /**
     * The adapter is filled only when the list has entries. Otherwise it stays empty, and no row
     * can be tapped.
     */
    private void setupViews() {
        reasonList.setLayoutManager(new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        reasonAdapter = new ReasonAdapter();
        reasonList.setAdapter(reasonAdapter);
        if (reasons != null && reasons.size() != 0) {
            reasonAdapter.replaceItems(reasons);
        }
        // Neither the back key nor an outside touch closes the sheet.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onClose();
                }
                dismiss();
            }
        });
        reasonAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                if (selectListener != null) {
                    // Position indexes reasons directly because the adapter was filled from that
                    // same list in the same order. onReasonSelected is sent before onClose.
                    selectListener.onReasonSelected(view, reasons.get(position));
                    selectListener.onClose();
                }
                dismiss();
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
        if (!custom) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage(this.message);
            dialog.setCancelable(cancelable);
            return dialog;
        }
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Null, or a listener of another type, is ignored, and any earlier listener is kept.
     */
    public void setListener(BaseListener listener) {
        if (listener != null && listener instanceof ReasonSelectListener) {
            this.selectListener = (ReasonSelectListener) listener;
        }
    }

    /**
     * Dropping the listener here means the dialog keeps no reference to it after it leaves its
     * host.
     */
    @Override
    public void onDetach() {
        selectListener = null;
        super.onDetach();
    }

    /**
     * Row adapter that writes each reason string into one text view; its rows come from
     * replaceItems in setupViews.
     */
    public class ReasonAdapter extends BaseRecyclerAdapter<String> {

        public ReasonAdapter() {
            super(R.layout.item_assets_cause);
        }

        @Override
        public void convert(ItemViewHolder holder, String item, int position) {
            holder.setText(R.id.tv_reasons_content, item);
        }
    }

    /**
     * onReasonSelected gets the tapped row view and the reason string typed as Object. onClose
     * follows both a selection and a close-icon tap.
     */
    public interface ReasonSelectListener extends BaseListener {
        void onReasonSelected(View view, Object data);

        void onClose();
    }
}
