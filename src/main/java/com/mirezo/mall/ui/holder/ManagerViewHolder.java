/*
 * BaseViewHolder exposing item_tv_name, filled by ButterKnife.bind through
 * ManagerViewHolder_ViewBinding once the super constructor has stored the row view.
 */
package com.mirezo.mall.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

public class ManagerViewHolder extends BaseViewHolder {
       public  TextView item_tv_name;

    public ManagerViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
