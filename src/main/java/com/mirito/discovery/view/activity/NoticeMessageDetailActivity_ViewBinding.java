/*
 * Binds the five view fields of NoticeMessageDetailActivity by id and clears them again on unbind.
 * Each lookup throws with the field's name if the id is missing or the view has the wrong type, so
 * a layout mismatch surfaces at bind time rather than later.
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

public class NoticeMessageDetailActivity_ViewBinding implements Unbinder {
  private NoticeMessageDetailActivity target;

  @UiThread
  public NoticeMessageDetailActivity_ViewBinding(NoticeMessageDetailActivity target) {
    // Without an explicit root view, lookups search the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeMessageDetailActivity_ViewBinding(NoticeMessageDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_notic, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btvToNext = Utils.findRequiredViewAsType(source, R.id.btv_to_next, "field 'btvToNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMessageDetailActivity target = this.target;
    // unbind works once: the target reference is cleared, so a second call throws instead of
    // passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
    target.btvToNext = null;
  }
}
