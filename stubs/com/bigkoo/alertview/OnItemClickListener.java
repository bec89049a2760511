// Stand-in for bigkoo AlertView's item listener (com.bigkoo.alertview.OnItemClickListener).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** o is the AlertView; position counts destructive then other items from 0, -1 is cancel. */
    void onItemClick(Object o, int position);
}
