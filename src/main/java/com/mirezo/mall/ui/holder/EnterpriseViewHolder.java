/*
 * BaseViewHolder for one row; its constructor calls ButterKnife.bind, which assigns item_tv_name
 * through EnterpriseViewHolder_ViewBinding before any adapter code reads it.
 */
package com.mirezo.mall.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

public class EnterpriseViewHolder extends BaseViewHolder {
       public  TextView item_tv_name;
    public EnterpriseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
