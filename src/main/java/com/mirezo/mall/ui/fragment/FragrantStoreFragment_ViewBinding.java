/*
 * Looks up three required views in the given root by id, checks each against its expected type,
 * and stores them in FragrantStoreFragment's fields. unbind then nulls those fields and the held
 * target so the views are no longer referenced.
 */
package com.mirezo.mall.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class FragrantStoreFragment_ViewBinding implements Unbinder {
    private FragrantStoreFragment target;

    public FragrantStoreFragment_ViewBinding(FragrantStoreFragment target, View source) {
        this.target = target;

        target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.home_ctl_store, "field 'mWebLayout'", LinearLayout.class);
        target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.ly_title_back, "field 'mBackLayout'", LinearLayout.class);
        target.mWebviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mWebviewTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        FragrantStoreFragment target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebLayout = null;
        target.mBackLayout = null;
        target.mWebviewTitle = null;
    }
}
