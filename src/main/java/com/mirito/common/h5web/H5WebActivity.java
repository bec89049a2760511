/*
 * Shows a web page whose address comes from an Intent extra, with the toolbar title following the
 * page title. The WebView is set up in initBundleData, loaded in initData and destroyed in
 * onDestroy. The activity has no presenter; it only runs Dagger injection.
 */
package com.mirito.common.h5web;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirito.common.App;
import com.mirito.common.R;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.di.component.DaggerActivityComponent;

/**
 * 网页页面：显示 extra "html_url_text" 给出的地址，标题取网页标题
 */
public class H5WebActivity extends BaseActivity {

    /**
     * Callers must put the address under this key; any other key leaves the page blank.
     */
    public static final String EXTRA_URL = "html_url_text";

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_web;
    }

    @Override
    public WeakProxy createPresenter() {
        // Runs Dagger injection here, since this override is the activity's setup hook. It then
        // returns null, so no presenter exists for this screen.
        DaggerActivityComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .build().inject(this);
        return null;
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    protected void initBundleData(Bundle savedInstanceState) {
        getToolbar().setBackVisible(true).setDividerVisible(true);
        webView = findViewById(R.id.web_view);
        // A plain WebViewClient makes link clicks load inside this WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Fires again for every page the user moves to, so the title always matches the
                // page currently shown.
                getToolbar().setTitleText(title);
            }
        });
    }

    @Override
    protected void initData() {
        // Uses the webView created in initBundleData, so that step must run first.
        String url = getIntent().getStringExtra(EXTRA_URL);
        // With no extra the WebView stays empty and no error is shown.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the base class tears the activity down.
        webView.destroy();
        super.onDestroy();
    }
}
