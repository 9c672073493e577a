/*
 * Shows a list of sale attributes, where each row holds the attribute name and a horizontal list
 * of its values, and reports which value was tapped. Each time a row is bound, the outer adapter
 * builds a fresh ProductTwoAdapter for it. It wires that adapter's child listener so that a tap on
 * value j in row i reaches IsSelectedListener as isSelected(i, j). Checked state is only read from
 * each value's isSelect flag, so the caller must update the flags and rebind, for instance through
 * setData, before a new choice appears.
 */
package com.mirezo.mall.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirezo.mall.R;
import com.mirezo.mall.javabean.SaleAttrList;

import java.util.List;

public class ProductOneAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * May be null, which getItemCount treats as zero rows.
     */
    private List<SaleAttrList> resultBeans;

    public ProductOneAdapter(Context mContext, List<SaleAttrList> data) {
        this.mContext = mContext;
        this.resultBeans = data;
    }

    public void setData(List<SaleAttrList> resultBeans) {
        this.resultBeans = resultBeans;
        notifyDataSetChanged();
    }

    /**
     * Must be set before any value is tapped, because the callback created in createItem calls it
     * without a check.
     */
    public void setSelectedListener(IsSelectedListener mSelectedListener) {
        this.selectedListener = mSelectedListener;
    }

    private IsSelectedListener selectedListener;


    public interface IsSelectedListener {
        void isSelected(int oneSelected, int twoSelected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_product_one, parent, false);
        return new ProductOneAdapter.ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against a null or empty list, although a bind only happens for positions below
        // getItemCount.
        if (resultBeans != null && resultBeans.size() > 0) {
            createItem((ProductViewHolder) holder, position);
        }
    }

    private void createItem(ProductViewHolder holder, final int position) {
        String className = resultBeans.get(position).getSaleAttrNameCn();
        holder.sShopProductClass.setText(className);
        // A new layout manager and inner adapter are made on each bind, so a recycled row shows
        // this position's values and not those of the row it held before.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.sShopProductRecy.setLayoutManager(manager);
        ProductTwoAdapter adapter = new ProductTwoAdapter(mContext, resultBeans.get(position).getAttrVals());
        // The captured final position is the outer row index, which is paired with the inner index
        // to form isSelected(position, selected). For example, tapping the second value of the
        // first attribute reports (0, 1).
        adapter.setSelecterChildListener(new IsSelecterChildListener() {
            @Override
            public void isChildSelected(int selected) {
                selectedListener.isSelected(position, selected);
            }
        });
        holder.sShopProductRecy.setAdapter(adapter);
    }


    @Override
    public int getItemCount() {
        return resultBeans == null ? 0 : resultBeans.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shopdetails_product_class)
        TextView sShopProductClass;
        @BindView(R.id.rl_shopdetails_product_two)
        RecyclerView sShopProductRecy;


        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner adapter for one attribute's values. It keeps no selection state of its own and only
     * forwards taps.
     */
    class ProductTwoAdapter extends RecyclerView.Adapter {
        private Context mContext;
        private List<SaleAttrList.AttrVals> resultBeans;

        public ProductTwoAdapter(Context mContext, List<SaleAttrList.AttrVals> attrVals) {
            this.mContext = mContext;
            this.resultBeans = attrVals;
        }

        public void setSelecterChildListener(IsSelecterChildListener mSelecterChildListener) {
            this.selecterChildListener = mSelecterChildListener;
        }

        private IsSelecterChildListener selecterChildListener;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_product_two, parent, false);
            return new ProductTwoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (resultBeans != null && resultBeans.size() > 0) {
                createItem((ProductTwoViewHolder) holder, position);
            }
        }

        private void createItem(ProductTwoViewHolder holder, final int position) {
            SaleAttrList.AttrVals attrVals = resultBeans.get(position);
            holder.sShopRadioButton.setText(attrVals.getAttrValNameCn());
            // Both the checked state and the border background are set on every bind, so a
            // recycled button never keeps the look of a value it showed earlier.
            if (attrVals.isSelect) {
                holder.sShopRadioButton.setChecked(true);
                holder.sShopRadioButton.setBackgroundResource(R.drawable.textview_border_layout);
            } else {
                holder.sShopRadioButton.setChecked(false);
                holder.sShopRadioButton.setBackgroundResource(R.drawable.textview_border_no_layout);
            }

            holder.sShopRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This only reports the index and does not change isSelect, so the display
                    // changes only after the data is updated and redrawn.
                    selecterChildListener.isChildSelected(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return resultBeans == null ? 0 : resultBeans.size();
        }

        class ProductTwoViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rg_shopdetails_product_radiobuton)
            RadioButton sShopRadioButton;

            public ProductTwoViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


    }

    /**
     * Links an inner adapter to the outer one: the inner adapter passes up the value index, and
     * the outer adapter adds its own row index.
     */
    interface IsSelecterChildListener {
        void isChildSelected(int selected);
    }

}
