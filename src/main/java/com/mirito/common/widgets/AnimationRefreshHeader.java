package com.mirito.common.widgets;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mirito.common.R;

/**
 * 带帧动画的刷新头部
 */
public class AnimationRefreshHeader extends com.liaoinstan.springview.a.f {

    AnimationDrawable animation;

    @Override
    public View a(LayoutInflater inflater, ViewGroup parent) {
        View view = null;
        view = inflater.inflate(R.layout.refresh_header, parent,true);
        ImageView gifImageView = (ImageView) view.findViewById(R.id.img);
        // The drawable of img in refresh_header must be an AnimationDrawable or this cast throws
        // ClassCastException.
        animation = (AnimationDrawable) gifImageView.getDrawable();
        return null;
    }

    /**
     * a() starts and b() stops the frame animation, so both rely on the drawable captured at
     * inflation.
     */
    @Override
    public void a() {
            animation.start();
    }

    @Override
    public void b() {
        animation.stop();
    }

    @Override
    public void a(View headerView, boolean down) {

    }

    @Override
    public void a(View headerView, int maxDragHeight) {

    }

    @Override
    public void d(View headerView) {

    }
}
