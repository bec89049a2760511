/*
 * Shows a transaction filter as a panel that slides in from the right. The user picks one of six
 * transaction types from a three-column grid and one time range from a radio group. Each pick is
 * kept as a string code in timeLimit or transactionType, which start at "1" and "0". The cancel
 * and confirm buttons dismiss the dialog and notify the FilterActionListener passed to
 * setListener. On confirm, the host activity also receives both codes when it implements
 * FilterConfirmListener. Views are built only on the custom path; otherwise the dialog is a
 * ProgressDialog that shows the inherited message.
 */
package com.mirito.common.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mirito.common.R;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter;
import com.mirito.common.widgets.recyclerView.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Transaction filter dialog
 */

public class FilterDialog extends BaseMessageDialog implements RadioGroup.OnCheckedChangeListener {

    /**
     * Both button handlers call this directly, so setListener must be given a FilterActionListener
     * before either button is tapped.
     */
    private FilterActionListener filterListener;
    private Activity attachedActivity;
    private Button cancelButton;
    private Button confirmButton;
    private RecyclerView typeRecycler;
    private RadioGroup timeGroup;
    private TransactionTypeAdapter typeAdapter;
    private List<String> typeNames;
    /**
     * Set in onAttach only when the host activity implements FilterConfirmListener. It stays null
     * otherwise, and confirm then skips the code callback.
     */
    private FilterConfirmListener confirmCallback;

    /**
     * Argument-free button callbacks; onConfirm here runs before the code-carrying
     * FilterConfirmListener callback.
     */
    public interface FilterActionListener extends BaseListener {
        void onCancel();

        void onConfirm();
    }

    public interface FilterConfirmListener {
        /**
         * Receives the tapped confirm button and the two selected codes, both passed as strings.
         */
        void onConfirm(View view, Object timeLimit, Object transactionType);
    }

    private String timeLimit = "1";     //0:全部时间 1:近3个月 2:近6个月
    private String transactionType = "0";   //0 全部 1 充值 2 出借 3 回款 4 提现 5 其他


    /**
     * The custom and cancelable flags go into the argument bundle, so they are rebuilt with the
     * fragment after re-creation.
     */
    public static FilterDialog newInstance(boolean isCustom, boolean isCancelable) {
        FilterDialog fragment = new FilterDialog();
        Bundle args = new Bundle();
        putCustom(args, isCustom);
        putCancelable(args, isCancelable);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the activity and uses it as confirmCallback when it implements FilterConfirmListener;
     * any other activity leaves confirmCallback null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.attachedActivity = activity;
        if (activity instanceof FilterConfirmListener) {
            confirmCallback = (FilterConfirmListener) activity;
        } else {
            try {
                throw new Exception();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The no-title dialog style is applied here, before the dialog exists, and only on the custom
     * path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (custom) {
            setStyle(STYLE_NO_TITLE, R.style.dialog);
        }
    }

    /**
     * On the custom path, inflates the filter layout, then binds and wires its views, and clears
     * the window background so the layout's own drawing shows. bindViews must run before
     * setupViews, because setupViews uses the fields bindViews fills.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (custom) {
            this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = inflater.inflate(R.layout.fragment_transaction_filter, container, false);
            bindViews(view);
            setupViews();
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    /**
     * Sizes the window each time the fragment starts: 70% of the display width, full height,
     * pinned to the right edge. For a 1080-pixel-wide display, (int) (1080 * 0.7F) gives 756
     * pixels.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //设置宽度
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.7F), ViewGroup.LayoutParams.MATCH_PARENT);
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.RIGHT);
            // Clearing the decor view padding lets the layout reach the window edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.ActivityInOutAnimation);

        }
    }

    private void bindViews(View view) {
        cancelButton = view.findViewById(R.id.btn_filter_cancel);
        confirmButton = view.findViewById(R.id.btn_filter_determine);
        typeRecycler = view.findViewById(R.id.rv_transition_type);
        timeGroup = view.findViewById(R.id.rg_time_limit);
    }

    /**
     * Builds the six type labels, whose list positions 0 to 5 are the transactionType codes, and
     * wires the grid, the radio group and both buttons. Back and outside touches cancel the dialog
     * without going through either button handler, so no listener hears about them.
     */
    private void setupViews() {
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        typeNames = new ArrayList<>();
        typeNames.add("全部");
        typeNames.add("充值");
        typeNames.add("出借");
        typeNames.add("回款");
        typeNames.add("提现");
        typeNames.add("其他");
        if (typeNames != null && typeNames.size() != 0) {
            typeAdapter = new TransactionTypeAdapter(typeNames);
            // Three columns put the six labels into two rows.
            typeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            typeRecycler.setAdapter(typeAdapter);

            typeAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                    LogUtils.debug("--view id = --" + view.getId());
                    LogUtils.debug("--position--" + position);
                    // The tapped position becomes the type code directly, so tapping the fourth
                    // label sets transactionType to "3".
                    transactionType = String.valueOf(position);
                    typeAdapter.selectedPosition = position;
                    // Every row is rebound, so convert checks the newly selected button and
                    // unchecks the previous one.
                    typeAdapter.notifyItemRangeChanged(0, typeNames.size());
                }
            });
        }

        // Time selections arrive in onCheckedChanged.
        timeGroup.setOnCheckedChangeListener(this);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                filterListener.onCancel();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is dismiss, then the listener, then the codes. The code callback runs
                // only when confirmCallback is set and both codes are non-empty.
                dismiss();
                filterListener.onConfirm();
                //确认后可以进行的操作
                if (confirmCallback != null && !TextUtils.isEmpty(timeLimit) && !TextUtils.isEmpty(transactionType))
                    confirmCallback.onConfirm(v, timeLimit, transactionType);
            }
        });
    }

    /**
     * Grid adapter with one radio button per type label. Each bind sets the checked state from
     * selectedPosition, so a recycled row never keeps another row's checked state.
     */
    public class TransactionTypeAdapter extends BaseRecyclerAdapter<String> {

        /**
         * Row 0 starts checked, which matches the transactionType default of "0".
         */
        private int selectedPosition = 0;

        public TransactionTypeAdapter(List<String> objects) {
            // Uses the enclosing dialog's inherited activity field as the context.
            super(FilterDialog.this.activity, R.layout.item_transaction_type, objects);
            items = objects;
        }

        @Override
        public void convert(ItemViewHolder holder, String item, int position) {
            ((RadioButton) holder.findView(R.id.tv_transaction_type)).setChecked(position == selectedPosition);
            String typeName = items.get(position);
            ((RadioButton) holder.findView(R.id.tv_transaction_type)).setText(typeName);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Only the non-custom path builds a ProgressDialog from the inherited message and cancelable
     * flag. The custom path returns the base class's dialog.
     */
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
     * Null, or a listener of any other BaseListener type, is ignored, and the previous listener
     * stays in place.
     */
    public void setListener(BaseListener listener) {
        if (listener != null && listener instanceof FilterActionListener) {
            this.filterListener = (FilterActionListener) listener;
        }
    }

    /**
     * Maps the three known radio ids to time codes. Any other id, including -1 when the group's
     * check is cleared, leaves timeLimit unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_time_all) {
            timeLimit = "0";
        } else if (checkedId == R.id.rb_time_3) {
            timeLimit = "1";
        } else if (checkedId == R.id.rb_time_6) {
            timeLimit = "2";
        }
    }

}
