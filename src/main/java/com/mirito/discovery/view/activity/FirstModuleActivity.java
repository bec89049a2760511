/*
 * Shows a fixed layout, with no data, bundle handling or listeners. Unlike screens whose
 * createPresenter returns null, it gives an empty WeakProxy.
 */
package com.mirito.discovery.view.activity;

import android.os.Bundle;

import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.discovery.R;

public class FirstModuleActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.new_house_activity_new_house_main;
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    protected void initBundleData(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * A fresh, empty proxy is returned on each call, with no target set here.
     */
    @Override
    public WeakProxy createPresenter() {
        return new WeakProxy<>();
    }

}
