// Stand-in for SpringView's header base (com.liaoinstan.springview.container.BaseHeader): the callbacks a
// SpringView pull-to-refresh header implements.
package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseHeader {

    /** Inflates the header into the SpringView. */
    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

    /** The pull has started to drag the header in. */
    public abstract void onPreDrag(View rootView);

    /** The header is being dragged; dy is the distance shown. */
    public abstract void onDropAnim(View rootView, int dy);

    /** The pull crossed the refresh limit (upORdown true when going past it). */
    public abstract void onLimitDes(View rootView, boolean upORdown);

    /** Refreshing starts. */
    public abstract void onStartAnim();

    /** Refreshing ends. */
    public abstract void onFinishAnim();
}
