/*
 * Binds the six views of one address row into the fields of an AddressAdapter.AddressViewHolder,
 * and later clears them again. The constructor looks up each view by resource id inside the source
 * view and casts it to the field's type. unbind forgets the holder and sets every field to null,
 * so it can succeed only once for each binding.
 */
package com.mirezo.mall.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class AddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private AddressAdapter.AddressViewHolder target;

    @UiThread
    public AddressAdapter$AddressViewHolder_ViewBinding(AddressAdapter.AddressViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // source or the view has another type, so the row layout must contain all six ids.
        target.sTvAddressName = Utils.findRequiredViewAsType(source, R.id.address_tv_name, "field 'sTvAddressName'", TextView.class);
        target.sTvAddressIphone = Utils.findRequiredViewAsType(source, R.id.address_tv_phone, "field 'sTvAddressIphone'", TextView.class);
        target.sTvAddress = Utils.findRequiredViewAsType(source, R.id.address_tv_ads, "field 'sTvAddress'", TextView.class);
        // The default marker is looked up as a TextView even though its id starts with iv, so the
        // layout must declare it as a TextView or a subclass.
        target.sTvAddressShow = Utils.findRequiredViewAsType(source, R.id.iv_address_default, "field 'sTvAddressShow'", TextView.class);
        target.sImageAddressEdit = Utils.findRequiredViewAsType(source, R.id.address_iv_editor, "field 'sImageAddressEdit'", ImageView.class);
        target.sAddressLayout = Utils.findRequiredViewAsType(source, R.id.rl_address_layout, "field 'sAddressLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AddressAdapter.AddressViewHolder target = this.target;
        // A second call throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sTvAddressName = null;
        target.sTvAddressIphone = null;
        target.sTvAddress = null;
        target.sTvAddressShow = null;
        target.sImageAddressEdit = null;
        target.sAddressLayout = null;
    }
}
