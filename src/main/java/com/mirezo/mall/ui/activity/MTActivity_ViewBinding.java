/*
 * Connects MTActivity's annotated fields and its back-button handler to views in its layout, and
 * undoes both on unbind. The constructor finds four views by ID, casts them to their field types
 * and throws if any is missing. It then attaches a debouncing click listener to the back view that
 * forwards to the activity's onClick. unbind clears the fields and detaches that listener, and a
 * second call throws.
 */
package com.mirezo.mall.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class MTActivity_ViewBinding implements Unbinder {
  private MTActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View lyTitleBackView;

  public MTActivity_ViewBinding(MTActivity target) {
    // With no root given, lookups start from the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MTActivity_ViewBinding(final MTActivity target, View source) {
    this.target = target;

    View view;
    target.team_elv = Utils.findRequiredViewAsType(source, R.id.team_elv, "field 'team_elv'", ExpandableListView.class);
    target.team_iv_nodata = Utils.findRequiredViewAsType(source, R.id.team_iv_nodata, "field 'team_iv_nodata'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
    target.team_tv_persion = Utils.findRequiredViewAsType(source, R.id.team_tv_persion, "field 'team_tv_persion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_title_back, "method 'onClick'");
    lyTitleBackView = view;
    // ButterKnife's debouncing listener ignores clicks that follow too closely on the previous
    // one, so a quick double tap on back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MTActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.team_elv = null;
    target.team_iv_nodata = null;
    target.mTextTitle = null;
    target.team_tv_persion = null;

    // The listener is removed before the reference is dropped, because it holds the activity as
    // its target.
    lyTitleBackView.setOnClickListener(null);
    lyTitleBackView = null;
  }
}
