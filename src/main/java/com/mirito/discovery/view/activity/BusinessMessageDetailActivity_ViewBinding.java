/*
 * Binds the five annotated views of BusinessMessageDetailActivity to its fields and clears them
 * again. A binding may be unbound only once.
 */
package com.mirito.discovery.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirito.common.widgets.AppToolBar;
import com.mirito.discovery.R;

public class BusinessMessageDetailActivity_ViewBinding implements Unbinder {
  private BusinessMessageDetailActivity target;

  @UiThread
  public BusinessMessageDetailActivity_ViewBinding(BusinessMessageDetailActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessMessageDetailActivity_ViewBinding(BusinessMessageDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_business, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btvToNext = Utils.findRequiredViewAsType(source, R.id.btv_to_next, "field 'btvToNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessMessageDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
    target.btvToNext = null;
  }
}
