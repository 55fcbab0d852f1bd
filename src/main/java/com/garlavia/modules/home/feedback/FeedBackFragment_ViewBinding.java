/*
 * Looks up six views in a FeedBackFragment's layout by resource id, casts each to its expected
 * widget type and stores it in the matching fragment field. unbind() later sets those same fields
 * back to null. The constructor needs the fragment's view to exist already, and unbind works only
 * once per binding.
 */
package com.garlavia.modules.home.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.custominputview.RegularCustomInputView;
import com.garlavia.utility.customtextview.UbuntuRegular;

public class FeedBackFragment_ViewBinding implements Unbinder {
  private FeedBackFragment target;

  @UiThread
  public FeedBackFragment_ViewBinding(FeedBackFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the view
    // tree or the view is of another type, so a layout change surfaces here rather than as a later
    // null.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", RegularCustomInputView.class);
    target.input_subject = Utils.findRequiredViewAsType(source, R.id.input_subject, "field 'input_subject'", RegularCustomInputView.class);
    target.input_comment = Utils.findRequiredViewAsType(source, R.id.input_comment, "field 'input_comment'", RegularCustomInputView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", UbuntuRegular.class);
    target.inputSize = Utils.findRequiredViewAsType(source, R.id.input_size, "field 'inputSize'", UbuntuRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackFragment target = this.target;
    // Clearing this.target before nulling the fields is what lets a second unbind call be detected
    // and rejected with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.input_email = null;
    target.input_subject = null;
    target.input_comment = null;
    target.contentText = null;
    target.inputSize = null;
  }
}
