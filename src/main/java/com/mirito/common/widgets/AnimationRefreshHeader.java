/*
 * A pull-to-refresh header that plays a frame animation while a refresh runs. getView inflates the
 * header layout and keeps the ImageView's drawable, which must be an AnimationDrawable. The start
 * and finish callbacks then drive that kept drawable. The drag, drop and limit callbacks are left
 * empty, so dragging itself changes nothing.
 */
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
public class AnimationRefreshHeader extends com.liaoinstan.springview.container.BaseHeader {

    AnimationDrawable animation;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot true, inflate adds the layout to parent and returns parent, so the
        // lookup below searches the parent's whole tree.
        View view = inflater.inflate(R.layout.refresh_header, parent,true);
        ImageView gifImageView = view.findViewById(R.id.img);
        // The cast throws ClassCastException if the img drawable is not an AnimationDrawable.
        // getView must run before either animation callback, because this is the only place the
        // field is set.
        animation = (AnimationDrawable) gifImageView.getDrawable();
        return null;
    }

    /**
     * onStartAnim() starts and onFinishAnim() stops the frame animation, so both rely on the drawable captured at
     * inflation.
     */
    @Override
    public void onStartAnim() {
            animation.start();
    }

    @Override
    public void onFinishAnim() {
        animation.stop();
    }

    @Override
    public void onLimitDes(View headerView, boolean down) {

    }

    @Override
    public void onDropAnim(View headerView, int maxDragHeight) {

    }

    @Override
    public void onPreDrag(View headerView) {

    }
}
