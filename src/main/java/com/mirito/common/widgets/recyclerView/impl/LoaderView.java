/*
 * Renders the footer of a load-more list. initView inflates a layout holding a status text and a
 * progress bar, and setState maps each state code it is given to one string resource and a
 * progress-bar visibility.
 */
package com.mirito.common.widgets.recyclerView.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirito.common.R;
import com.mirito.common.widgets.recyclerView.base.BaseLoaderView;

public class LoaderView extends BaseLoaderView {

    private View rootView;
    private TextView stateText;
    private ProgressBar progressBar;

    public LoaderView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Inflating with a null parent drops the layout root's own layout params, so the row is
        // added below with explicit full-width, wrap-content params.
        rootView = LayoutInflater.from(context).inflate(R.layout.loader_layout, null);
        stateText = rootView.findViewById(R.id.loader_state);
        progressBar = rootView.findViewById(R.id.loader_progressbar);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(rootView,params);
    }

    @Override
    public void setState(int state) {
        // The base class gets the state first; the switch below only updates this view's text and
        // spinner.
        super.setState(state);
        // A code other than 33 to 36 leaves the text and the progress bar as they were; only 35
        // shows the bar.
        switch (state) {
            case 33:
                stateText.setText(context.getString(R.string.pull_load_more));
                progressBar.setVisibility(View.GONE);
                break;
            case 34:
                stateText.setText(context.getString(R.string.release_load_more));
                progressBar.setVisibility(View.GONE);
                break;
            case 35:
                stateText.setText(context.getString(R.string.loading));
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 36:
                stateText.setText(context.getString(R.string.no_more));
                progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
