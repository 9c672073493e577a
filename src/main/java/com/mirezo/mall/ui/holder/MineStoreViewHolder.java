/*
 * Holds a row's image and label views, iv_mine_store and tv_mine_store; both are assigned by
 * ButterKnife.bind via MineStoreViewHolder_ViewBinding during construction.
 */
package com.mirezo.mall.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

public class MineStoreViewHolder extends BaseViewHolder {
    public  ImageView iv_mine_store;
    public  TextView tv_mine_store;

    public MineStoreViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
