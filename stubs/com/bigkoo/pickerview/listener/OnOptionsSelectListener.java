// Stand-in for bigkoo Android-PickerView's listener.OnOptionsSelectListener (com.bigkoo.pickerview).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index in each list (0 for a level that has no list); v is the submit button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
