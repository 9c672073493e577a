/*
 * Binds the seven TextViews of one health-record row into the fields of a
 * HoursHealthAdapter.HoursHealthViewHolder, and clears them later. The constructor finds each view
 * by resource id in the source view and checks it is a TextView. unbind sets all seven fields to
 * null and drops the holder, so a binding can be cleared once only.
 */
package com.mirezo.mall.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class HoursHealthAdapter$HoursHealthViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; null after unbind, which lets a repeated unbind be detected.
     */
    private HoursHealthAdapter.HoursHealthViewHolder target;

    @UiThread
    public HoursHealthAdapter$HoursHealthViewHolder_ViewBinding(HoursHealthAdapter.HoursHealthViewHolder target,
                                                                View source) {
        this.target = target;

        // Each lookup throws, naming the field, if its id is missing from source or the view is
        // not a TextView, so item_horse_health must declare all seven ids.
        target.tv_health_time = Utils.findRequiredViewAsType(source, R.id.tv_health_time, "field 'tv_health_time'", TextView.class);
        target.tv_health_name = Utils.findRequiredViewAsType(source, R.id.tv_health_name, "field 'tv_health_name'", TextView.class);
        target.tv_health_iphone = Utils.findRequiredViewAsType(source, R.id.tv_health_iphone, "field 'tv_health_iphone'", TextView.class);
        target.tv_health_ordernumber = Utils.findRequiredViewAsType(source, R.id.tv_health_ordernumber, "field 'tv_health_ordernumber'", TextView.class);
        target.tv_health_status = Utils.findRequiredViewAsType(source, R.id.tv_health_status, "field 'tv_health_status'", TextView.class);
        target.tv_health_type = Utils.findRequiredViewAsType(source, R.id.tv_health_type, "field 'tv_health_type'", TextView.class);
        target.tv_health_price = Utils.findRequiredViewAsType(source, R.id.tv_health_price, "field 'tv_health_price'", TextView.class);
    }

    @Override
    public void unbind() {
        HoursHealthAdapter.HoursHealthViewHolder target = this.target;
        // A second call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_health_time = null;
        target.tv_health_name = null;
        target.tv_health_iphone = null;
        target.tv_health_ordernumber = null;
        target.tv_health_status = null;
        target.tv_health_type = null;
        target.tv_health_price = null;
    }
}
