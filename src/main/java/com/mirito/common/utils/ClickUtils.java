/*
 * A lazily created singleton whose only method converts dp to pixels using the App's screen
 * density.
 */
package com.mirito.common.utils;

import com.mirito.common.App;

public class ClickUtils {

    private static volatile ClickUtils instance;

    public static ClickUtils getInstance() {
        if (instance == null) {
            synchronized (ClickUtils.class) {
                if (instance == null) {
                    instance = new ClickUtils();
                }
            }
        }
        return instance;
    }

    public int dp2px(float dp) {
        float scale = App.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10.3 dp at
        // density 2.0 gives 20.6 + 0.5 = 21.1, so 21 px.
        return (int) (dp * scale + 0.5f);
    }
}
