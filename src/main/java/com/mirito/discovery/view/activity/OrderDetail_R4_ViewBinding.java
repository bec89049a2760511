/*
 * Binds OrderDetail_R4's tvCommentDesc field to its TextView, and unbind clears that field and the
 * held activity reference.
 */
package com.mirito.discovery.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirito.discovery.R;

public class OrderDetail_R4_ViewBinding implements Unbinder {
  private OrderDetail_R4 target;

  @UiThread
  public OrderDetail_R4_ViewBinding(OrderDetail_R4 target) {
    // With no root given, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetail_R4_ViewBinding(OrderDetail_R4 target, View source) {
    this.target = target;

    target.tvCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_commentDesc, "field 'tvCommentDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetail_R4 target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentDesc = null;
  }
}
