/*
 * Shows each ChildCity as one text row. The text is colored with the first fixed color when
 * isStatus is true and with the second otherwise. The layout id passed to the constructor must
 * contain R.id.textview, which convert writes into.
 */
package com.mirezo.mall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirezo.mall.R;
import com.mirezo.mall.javabean.AddClassBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<AddClassBean.ChildCity, BaseViewHolder> {
    public CityAdapter(int layoutResId, @Nullable List<AddClassBean.ChildCity> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AddClassBean.ChildCity item) {
        helper.setText(R.id.textview, item.getName());
        helper.setTextColor(R.id.textview,Color.parseColor(item.isStatus()?"#65C15C":"#444444"));
    }
}
