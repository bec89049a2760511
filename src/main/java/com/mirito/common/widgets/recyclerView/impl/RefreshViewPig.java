/*
 * Shows a frame-by-frame image as the refresh header. initView inflates the layout and takes the
 * image's drawable as an AnimationDrawable, and setState starts that animation for codes 19 and 20
 * and stops it for 18.
 */
package com.mirito.common.widgets.recyclerView.impl;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mirito.common.R;
import com.mirito.common.widgets.recyclerView.base.BaseRefreshView;

public class RefreshViewPig extends BaseRefreshView {

    private View rootView;
    private ImageView pigImage;
    AnimationDrawable frameAnimation;
    private int state = 18;
    private AnimationDrawable pullAnimation;
    private AnimationDrawable releaseAnimation;


    public RefreshViewPig(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.refresh_header, null);
        pigImage = (ImageView) (rootView.findViewById(R.id.img));

        // The image in the layout must hold a frame animation, or this cast throws
        // ClassCastException.
        frameAnimation=( AnimationDrawable)pigImage.getDrawable();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(rootView, params);
    }

    @Override
    public void setState(int state) {
        super.setState(state);

        // start on an AnimationDrawable that is already running has no effect, so going from 20 to
        // 19 keeps the frames going; other codes leave it as it is.
        switch (state) {
            case 18:
                frameAnimation.stop();
                break;
            case 19:
                frameAnimation.start();
                break;
            case 20:
                frameAnimation.start();
                break;
        }
        this.state = state;
    }

}
