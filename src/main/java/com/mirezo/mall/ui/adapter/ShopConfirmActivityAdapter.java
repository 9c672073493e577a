/*
 * Shows the confirm-order screen as a two-level list. Each outer row is one ConfirmOrderBean
 * group, showing its company name above a vertical nested RecyclerView. Each nested row is one of
 * that group's ChildData items, showing title, subtitle, quantity, price and image. The outer
 * adapter builds a new ShopDetailsAdapter for a group on every bind and hands it the group's child
 * list. Both levels use the Context passed in, and setData on either level swaps the list
 * reference and rebinds every row.
 */
package com.mirezo.mall.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mirezo.mall.R;
import com.mirezo.mall.javabean.ConfirmOrderBean;

import java.util.ArrayList;

/**
 * 确认订单
 */
public class ShopConfirmActivityAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Holds the list the caller passed in, not a copy; null is allowed and yields zero rows.
     */
    private ArrayList<ConfirmOrderBean> mConfirmOrder;

    public ShopConfirmActivityAdapter(Context context, ArrayList<ConfirmOrderBean> data) {
        mContext = context;
        this.mConfirmOrder = data;
    }

    public void setData(ArrayList<ConfirmOrderBean> data) {
        this.mConfirmOrder = data;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only one view type exists, so viewType is ignored and every outer row uses the group
        // layout.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_confirm_group, parent, false);
        return new AddressViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // getItemCount already reports 0 for a null list, so a bind normally only happens for an
        // existing position; this guard skips binding when the list is null or empty.
        if (null != mConfirmOrder && mConfirmOrder.size() > 0) {
            createItem((AddressViewHolder) holder, position);
        }
    }

    private void createItem(AddressViewHolder holder, int position) {

        ConfirmOrderBean bean = mConfirmOrder.get(position);

        holder.sTextName.setText(bean.getComany());

        // A new inner adapter and layout manager are built on every bind, so a recycled holder
        // drops the previous group's products and shows this position's children.
        holder.mShopDetailsAdapter = new ShopDetailsAdapter(mContext, mConfirmOrder.get(position).getChildData());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        holder.sRecyView.setLayoutManager(linearLayoutManager);
        holder.sRecyView.setAdapter(holder.mShopDetailsAdapter);

    }

    @Override
    public int getItemCount() {
        return mConfirmOrder == null ? 0 : mConfirmOrder.size();
    }

    /**
     * Holds one group row. ButterKnife fills sTextName and sRecyView by id through the generated
     * binder, so those fields must not be private.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView sTextName;
        RecyclerView sRecyView;
        private ShopDetailsAdapter mShopDetailsAdapter;

        public AddressViewHolder(View layout) {
            super(layout);
            ButterKnife.bind(this, layout);

        }
    }

    /**
     * Inner (non-static) adapter listing one group's products; its own mContext field shadows the
     * outer adapter's one.
     */
    class ShopDetailsAdapter extends RecyclerView.Adapter {

        private ArrayList<ConfirmOrderBean.ChildData> mChildList;
        private Context mContext;

        public ShopDetailsAdapter(Context context, ArrayList<ConfirmOrderBean.ChildData> data) {
            mContext = context;
            this.mChildList = data;
        }

        public void setData(ArrayList<ConfirmOrderBean.ChildData> data) {
            this.mChildList = data;
            notifyDataSetChanged();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View layout = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_confirm_child, parent, false);
            return new ConfirmViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (null != mChildList && mChildList.size() > 0) {
                createItem((ConfirmViewHolder) holder, position);
            }
        }

        private void createItem(ConfirmViewHolder holder, int position) {

            ConfirmOrderBean.ChildData data = mChildList.get(position);

            holder.sTextName.setText(data.getTitle());

            holder.sTextSubName.setText(data.getSubTitle());

            // The quantity is shown after a label as X plus the number; for example, a number of 3
            // shows X3.
            holder.sTextSubNumber.setText("数量：X" + data.getNumber());

            holder.sTextPrice.setText("价格：" + data.getPrice());

            // Glide loads the item's image URL into the row's image view; loading into the same
            // view again replaces its earlier request, so a recycled row gets this product's
            // picture.
            Glide.with(mContext).load(data.getUrl()).into(holder.sImageUrl);

        }

        @Override
        public int getItemCount() {
            return mChildList == null ? 0 : mChildList.size();
        }

        /**
         * Product row holder; its five view fields are set by the generated binder when
         * ButterKnife.bind runs in the constructor.
         */
        class ConfirmViewHolder extends RecyclerView.ViewHolder {
            TextView sTextName;
            TextView sTextSubName;
            ImageView sImageUrl;
            TextView sTextSubNumber;
            TextView sTextPrice;

            public ConfirmViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }
        }
    }
}
