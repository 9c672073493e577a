/*
 * Keeps a list row's address_tv_name TextView, which ButterKnife.bind fills through
 * AddressHolder_ViewBinding as soon as the holder is built.
 */
package com.mirezo.mall.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

public class AddressHolder extends BaseViewHolder {
       public  TextView address_tv_name;
    public AddressHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
