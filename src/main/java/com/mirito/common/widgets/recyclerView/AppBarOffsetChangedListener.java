/*
 * Turns AppBarLayout offset callbacks into one of three states and calls onStateChanged only when
 * the state differs from the last one recorded. An offset of 0 means expanded, an offset whose
 * magnitude reaches the total scroll range means collapsed, and anything between means IDLE.
 */
package com.mirito.common.widgets.recyclerView;

import android.support.design.widget.AppBarLayout;

/**
 * 根据 AppBarLayout 的偏移量判断展开、折叠或中间状态，状态改变时回调。
 */

public abstract class AppBarOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first offset in the middle range fires no callback.
     */
    private State currentState = State.IDLE;

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }

}
