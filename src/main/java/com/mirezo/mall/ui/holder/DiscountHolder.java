/*
 * Row holder whose discount_tv_consume TextView is looked up by ButterKnife.bind, through
 * DiscountHolder_ViewBinding, while the constructor runs.
 */
package com.mirezo.mall.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

public class DiscountHolder extends BaseViewHolder {
       public  TextView discount_tv_consume;

    public DiscountHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
