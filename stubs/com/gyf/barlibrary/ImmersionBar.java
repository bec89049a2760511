// Stand-in for ImmersionBar (com.gyf.barlibrary.ImmersionBar): the app only destroys the bar of a closing
// activity; this stand-in never changes the bars, so there is nothing to release.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {

    public static ImmersionBar with(Activity activity) {
        // The activity is ignored, unlike ImmersionBar, which styles that activity's bars.
        return new ImmersionBar();
    }

    public void destroy() {
    }
}
