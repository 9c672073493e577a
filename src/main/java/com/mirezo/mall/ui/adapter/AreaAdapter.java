/*
 * Shows each AreaCity in the BaseQuickAdapter list as a single text row. The text uses the first
 * of two fixed colors when isStatus is true and the second otherwise. The layout passed to the
 * constructor must contain R.id.textview.
 */
package com.mirezo.mall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirezo.mall.R;
import com.mirezo.mall.javabean.AddClassBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AddClassBean.ChildCity.AreaCity, BaseViewHolder> {
    public AreaAdapter(int layoutResId, @Nullable List<AddClassBean.ChildCity.AreaCity> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AddClassBean.ChildCity.AreaCity item) {
        helper.setText(R.id.textview, item.getName());
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus() ? "#65C15C" : "#444444"));
    }
}
