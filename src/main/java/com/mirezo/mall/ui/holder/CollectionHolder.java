/*
 * Wraps one RecyclerView row as a BaseViewHolder and exposes item_tv_name, which ButterKnife.bind
 * sets via CollectionHolder_ViewBinding in the constructor.
 */
package com.mirezo.mall.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

public class CollectionHolder extends BaseViewHolder {

    public  TextView item_tv_name;
    public CollectionHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
