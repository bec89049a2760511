/*
 * A bottom-anchored dialog fragment that shows a CityPicker with cancel and complete buttons.
 * onAttach keeps the host activity as the result listener only if it implements
 * OnCityConfirmListener, and onDetach clears it again. onCreateView strips the title bar and
 * background, then binds the views and wires their listeners. onStart stretches the window to the
 * screen width and gives it a fixed height at the bottom. Complete hands the picker's city string
 * to the listener and closes the dialog.
 */
package com.mirito.common.widgets;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mirito.common.R;

/**
 * 自定义城市弹窗
 */
public class LocationCityDialog extends DialogFragment implements View.OnClickListener, CityPicker.OnSelectingListener {

    private static final String TAG = "LocationCityFragment";

    private Activity activity;

    private OnCityConfirmListener listener;

    private TextView cancelButton;

    private TextView completeButton;

    private CityPicker cityPicker;

    public LocationCityDialog() {
        // Required empty public constructor
    }

    public static LocationCityDialog newInstance() {
        return new LocationCityDialog();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // A host that does not implement the interface leaves listener null, so confirming still
        // closes the dialog but reports no city.
        if (activity instanceof OnCityConfirmListener) {
            this.listener = (OnCityConfirmListener) activity;
        } else {
            try {
                throw new Exception();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getDialog() != null) {
            // requestFeature only works before the window's content is set, so it runs here,
            // before the view is handed back to the fragment.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_location_city, container, false);
        bindViews(view);
        bindListeners();
        return view;
    }

    private void bindViews(View view) {
        cancelButton = view.findViewById(R.id.tv_dialogCancel);
        completeButton = view.findViewById(R.id.tv_dialogComplete);
        cityPicker = view.findViewById(R.id.mCityPicker);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        cityPicker.setOnSelectingListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // These attributes are set in onStart because the dialog's window exists by then. Unlike
        // onCreateView, this code assumes getDialog() is non-null, so the fragment must be shown
        // as a dialog.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = metrics.widthPixels;
        // The height is a fixed dimension resource, while the width tracks the current screen.
        params.height = getResources().getDimensionPixelOffset(R.dimen.mine_locationcity_dialog);
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_dialogCancel) {
            dismiss();
        } else if (id == R.id.tv_dialogComplete) {
            // The picker's value is passed as an Object, so the receiver must know its real type.
            if (listener != null) {
                listener.onConfirm(view, cityPicker.getCity_string());
            }
            dismiss();
        }
    }

    @Override
    public void onSelected(boolean isSelected) {
        if (isSelected) {
            cityPicker.getCity_string();
        }
    }

    @Override
    public void onDetach() {
        // Clearing the reference stops the fragment from holding a detached activity.
        this.listener = null;
        super.onDetach();
    }

    public String getFragmentTag() {
        return TAG;
    }

    public interface OnCityConfirmListener {
        void onConfirm(View view, Object result);
    }
}
