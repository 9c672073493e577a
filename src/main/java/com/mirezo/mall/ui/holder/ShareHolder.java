/*
 * Row holder exposing share_tv_commodity, which the constructor fills by handing itself and the
 * row view to ButterKnife.bind.
 */
package com.mirezo.mall.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

public class ShareHolder extends BaseViewHolder {
    public  TextView share_tv_commodity;

    public ShareHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
