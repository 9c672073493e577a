/*
 * Lists AddClassBean items by name, with BaseQuickAdapter creating and recycling the rows and
 * calling convert for each item.
 */
package com.mirezo.mall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirezo.mall.R;
import com.mirezo.mall.javabean.AddClassBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<AddClassBean,BaseViewHolder> {
    public ProvinceAdapter(int layoutResId, @Nullable List<AddClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddClassBean item) {
        helper.setText(R.id.textview,item.getName());
        // isStatus picks one of two text colours for each row. The colour is set on every bind so
        // that a recycled row does not keep the other colour.
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus()?"#65C15C":"#444444"));
    }
}
