/*
 * Draws the pull-to-refresh header: a text line plus either an arrow or a progress bar. initView
 * inflates the layout and builds two rotations, one turning the arrow from 0 to -180 degrees and
 * one turning it back. setState compares each new code with the last one it stored and starts
 * animations only on a real change, so the arrow flips once per transition instead of restarting
 * on every repeated call.
 */
package com.mirito.common.widgets.recyclerView.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirito.common.R;
import com.mirito.common.widgets.recyclerView.base.BaseRefreshView;

public class RefreshView extends BaseRefreshView {

    private View rootView;
    private TextView stateText;
    private ProgressBar progressBar;
    private ImageView arrowImage;

    private Animation flipUpAnimation;
    private Animation flipDownAnimation;
    private final int ROTATE_DURATION = 180;

    /**
     * Last code applied to the views; it starts at 18, so a first setState(18) changes nothing on
     * screen.
     */
    private int state = 18;

    public RefreshView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.refresh_layout, null);
        stateText = rootView.findViewById(R.id.header_tv);
        progressBar = rootView.findViewById(R.id.refresh_view_progressbar);
        arrowImage = rootView.findViewById(R.id.refresh_view_iv);
        arrowImage.setImageResource(R.drawable.ptr_flip_pull);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(rootView,params);

        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setDuration(ROTATE_DURATION);
        // setFillAfter keeps the arrow at its end angle after the rotation finishes instead of
        // snapping back.
        flipUpAnimation.setFillAfter(true);

        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setDuration(ROTATE_DURATION);
        flipDownAnimation.setFillAfter(true);
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        // Repeated calls with the same code stop here, after the base class has already been given
        // them.
        if (this.state == state) {
            return;
        }
        // Code 19 swaps the arrow for the progress bar; clearing the animation first removes any
        // rotation the arrow still holds.
        if (state == 19) {
            arrowImage.clearAnimation();
            arrowImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            arrowImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        switch (state) {
            case 18:
                // Coming from 20 the arrow turns back from -180 to 0; coming from 19 its animation
                // is cleared, so it reappears unrotated.
                if(this.state == 20){
                    arrowImage.startAnimation(flipDownAnimation);
                }else if(this.state == 19){
                    arrowImage.clearAnimation();
                }
                stateText.setText(context.getString(R.string.refresh_idle));
                break;
            case 19:
                stateText.setText(context.getString(R.string.refreshing));
                break;
            case 20:
                if (this.state != 20) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(flipUpAnimation);
                    stateText.setText(context.getString(R.string.release_refresh));
                }
                break;
        }
        // Stored last, so the branches above compare against the previous code.
        this.state = state;
    }

}
