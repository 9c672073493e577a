/*
 * Binds RotateHorseradishActivity's title, the four input fields and the available-amount label
 * from a root view by id. Clicks on the back area and the submit view go to the activity's
 * OnClick, and both listeners are debounced. unbind may run only once; it clears the bound fields
 * and removes both listeners.
 */
package com.mirezo.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class RotateHorseradishActivity_ViewBinding implements Unbinder {
  private RotateHorseradishActivity target;

  private View view2131362275;

  private View view2131362771;

  public RotateHorseradishActivity_ViewBinding(RotateHorseradishActivity target) {
    // Uses the window decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RotateHorseradishActivity_ViewBinding(final RotateHorseradishActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from the layout or the view is not the
    // expected type.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
    target.mRotatehorseradishIphone = Utils.findRequiredViewAsType(source, R.id.et_rotatehorseradish_iphone, "field 'mRotatehorseradishIphone'", EditText.class);
    target.mRotatehorseradishName = Utils.findRequiredViewAsType(source, R.id.et_rotatehorseradish_name, "field 'mRotatehorseradishName'", EditText.class);
    target.mRotatehorseradishZhuanNumber = Utils.findRequiredViewAsType(source, R.id.tv_rotatehorseradish_zhuannumber, "field 'mRotatehorseradishZhuanNumber'", TextView.class);
    target.mRotatehorseradishNumber = Utils.findRequiredViewAsType(source, R.id.et_rotatehorseradish_number, "field 'mRotatehorseradishNumber'", EditText.class);
    target.mRotatehorseradishLeave = Utils.findRequiredViewAsType(source, R.id.et_rotatehorseradish_leave, "field 'mRotatehorseradishLeave'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ly_title_back, "method 'OnClick'");
    view2131362275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The call goes straight to OnClick, with a capital O, so renaming the activity's method
        // breaks this binding.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rotatehorseradish_commint, "method 'OnClick'");
    view2131362771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RotateHorseradishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mRotatehorseradishIphone = null;
    target.mRotatehorseradishName = null;
    target.mRotatehorseradishZhuanNumber = null;
    target.mRotatehorseradishNumber = null;
    target.mRotatehorseradishLeave = null;

    // Listeners are removed before the fields are nulled, since these fields are the binding's
    // only references to those views.
    view2131362275.setOnClickListener(null);
    view2131362275 = null;
    view2131362771.setOnClickListener(null);
    view2131362771 = null;
  }
}
