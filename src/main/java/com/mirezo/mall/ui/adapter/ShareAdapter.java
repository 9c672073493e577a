/*
 * Shows each ShareBean's share name in a row held by a ShareHolder. BaseQuickAdapter calls convert
 * once for each item as its row is bound.
 */
package com.mirezo.mall.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirezo.mall.R;
import com.mirezo.mall.javabean.ShareBean;
import com.mirezo.mall.ui.holder.ShareHolder;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareBean, ShareHolder> {
    public ShareAdapter(int layoutResId, @Nullable List<ShareBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ShareHolder helper, ShareBean item) {
        helper.setText(R.id.share_tv_commodity,item.getShareName());
    }
}
