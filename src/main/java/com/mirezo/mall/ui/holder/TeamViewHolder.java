/*
 * Holds a row's item_tv_name label and a nested RecyclerView, team_rl_open; ButterKnife.bind
 * assigns both through TeamViewHolder_ViewBinding when constructed.
 */
package com.mirezo.mall.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

public class TeamViewHolder extends BaseViewHolder {
       public  TextView item_tv_name;
       public  RecyclerView team_rl_open;

    public TeamViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
