/*
 * Shows saved addresses in a RecyclerView, one row per AddressListBean.DataAddress, and passes row
 * taps and edit-icon taps to an optional listener. The list is held by reference and replaced
 * through setData, which redraws all rows. getItemCount tells RecyclerView how many rows to
 * request, and onBindViewHolder fills each row from the entry at the same index. Taps are reported
 * with the data entry itself, not its index.
 */
package com.mirezo.mall.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirezo.mall.R;
import com.mirezo.mall.javabean.AddressListBean;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private OnClickListener listener;
    /**
     * Backing list; it may be null, in which case getItemCount returns 0 and no rows are shown.
     */
    private ArrayList<AddressListBean.DataAddress>resultBeans;
    public AddressAdapter(Context mContext,ArrayList<AddressListBean.DataAddress>resultBeans) {
        this.mContext = mContext;
        this.resultBeans = resultBeans;
    }
    /**
     * Stores the caller's list reference rather than a copy, so changes the caller makes later
     * appear after the next redraw.
     */
    public void setData(ArrayList<AddressListBean.DataAddress>list){
        this.resultBeans=list;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false);
        return new AddressViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against a null or empty list; since getItemCount returns 0 in both cases, binding
        // normally happens only when entries exist.
        if (resultBeans != null && resultBeans.size() > 0) {
            createItem((AddressViewHolder) holder, position);
        }
    }
    private void createItem(final AddressViewHolder holder, final int position) {
        holder.sTvAddressName.setText(resultBeans.get(position).getContactor());
        holder.sTvAddressIphone.setText(resultBeans.get(position).getMobile());
        // The region name and the street address are joined with three spaces, e.g. region "X" and
        // address "Y" give "X   Y".
        holder.sTvAddress.setText(resultBeans.get(position).getProvinceCityCountyName()+"   "+resultBeans.get(position).getAddress());
        // The default marker shows only when isDefault equals 1. Any other value hides it with
        // GONE, so a recycled row does not keep the marker from an earlier item.
        if(resultBeans.get(position).getIsDefault()==1){
            holder.sTvAddressShow.setVisibility(View.VISIBLE);
        }else{
            holder.sTvAddressShow.setVisibility(View.GONE);
        }
        // Both handlers capture the bound position and read the list when tapped, so they report
        // whatever entry sits at that index in the current list.
        holder.sAddressLayout.setOnClickListener(v->{
            if(listener!=null){
                listener.OnItemClickListener(resultBeans.get(position));
            }
        });
        holder.sImageAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.OnEditClickListener(resultBeans.get(position));
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return resultBeans == null ? 0 : resultBeans.size();
    }
    /**
     * Tap callback; both methods receive the address entry of the tapped row.
     */
    public interface OnClickListener {
        void OnItemClickListener(AddressListBean.DataAddress dataAddress);

        void OnEditClickListener(AddressListBean.DataAddress dataAddress);
    }
    public void setListener(OnClickListener listener) {
        this.listener=listener;
    }
    /**
     * Holds one row's views; ButterKnife fills the annotated fields from the inflated item_address
     * view in the constructor.
     */
    static class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address_tv_name)
        TextView sTvAddressName;
        @BindView(R.id.address_tv_phone)
        TextView sTvAddressIphone;
        @BindView(R.id.address_tv_ads)
        TextView sTvAddress;
        @BindView(R.id.iv_address_default)
        TextView sTvAddressShow;
        @BindView(R.id.address_iv_editor)
        ImageView sImageAddressEdit;
        @BindView(R.id.rl_address_layout)
        RelativeLayout sAddressLayout;
        public AddressViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
