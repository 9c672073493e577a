/*
 * Shows each ManagerBean as a row whose item_tv_name text is the manager name, using
 * ManagerViewHolder as the holder type.
 */
package com.mirezo.mall.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirezo.mall.R;
import com.mirezo.mall.javabean.ManagerBean;
import com.mirezo.mall.ui.holder.ManagerViewHolder;

import java.util.List;

public class ManagerAdapter extends BaseQuickAdapter<ManagerBean, ManagerViewHolder> {
    public ManagerAdapter(int layoutResId, @Nullable List<ManagerBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(ManagerViewHolder helper, ManagerBean item) {
          // addOnClickListener registers team_tv_open as a child view whose taps BaseQuickAdapter
          // reports through its item-child click callback.
          helper.setText(R.id.item_tv_name,item.getManagerName()).addOnClickListener(R.id.team_tv_open);
    }
}
