/*
 * Fills AgreementDialog's @BindView fields from the inflated layout and clears them again on
 * unbind. ButterKnife.bind in BaseDialog.onCreateDialog produces it, and BaseDialog.onDestroyView
 * calls unbind.
 */
package com.mirito.common.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirito.common.R;

public class AgreementDialog_ViewBinding implements Unbinder {
  private AgreementDialog target;

  @UiThread
  public AgreementDialog_ViewBinding(AgreementDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so a layout without these ids breaks dialog creation.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mtv = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mtv'", TextView.class);
    target.llScroll = Utils.findRequiredViewAsType(source, R.id.ll_scroll, "field 'llScroll'", ScrollView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws; nulling the fields below lets
    // the views be freed along with the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mtv = null;
    target.llScroll = null;
    target.tvSkip = null;
    target.tvGet = null;
  }
}
