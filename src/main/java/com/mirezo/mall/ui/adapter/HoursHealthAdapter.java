/*
 * Lists DiscountBean.DiscountData.ResultBean records in a RecyclerView using the item_horse_health
 * row layout. setData replaces the list and addData appends to it, and both redraw every row. Each
 * bind writes the date, a formatted price, a labeled name, phone and order id, and the memo as
 * status text. The type text is the same for every row.
 */
package com.mirezo.mall.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirezo.mall.R;
import com.mirezo.mall.javabean.DiscountBean;
import com.mirezo.mall.utils.Utils;

import java.util.List;

public class HoursHealthAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private OnClickListener listener;
    /**
     * Backing list; addData calls addAll on this same object, so it must be non-null and support
     * adding.
     */
    private List<DiscountBean.DiscountData.ResultBean>resultBeans;
    private LayoutInflater inflater;
    public HoursHealthAdapter(Context mContext, List<DiscountBean.DiscountData.ResultBean>resultBeans) {
        this.mContext = mContext;
        this.resultBeans = resultBeans;
        inflater = LayoutInflater.from(mContext);
    }
    public void setData(List<DiscountBean.DiscountData.ResultBean>list){
        this.resultBeans=list;
        notifyDataSetChanged();
    }
    public void addData(List<DiscountBean.DiscountData.ResultBean>list){
        this.resultBeans.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_horse_health, parent, false);
        return new HoursHealthViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped for a null or empty list, which getItemCount already reports as 0
        // rows.
        if (resultBeans != null && resultBeans.size() > 0) {
            createItem((HoursHealthViewHolder) holder, position);
        }
    }
    private void createItem(final HoursHealthViewHolder holder, final int position) {
        holder.tv_health_time.setText(resultBeans.get(position).getDate());
        // The price arrives as text and is parsed with Double.valueOf before being passed to
        // Utils.getDoubleString. Text that is not a number makes Double.valueOf throw
        // NumberFormatException.
        holder.tv_health_price.setText(Utils.getDoubleString(Double.valueOf(resultBeans.get(position).getPrice())));
        holder.tv_health_name.setText("姓名："+resultBeans.get(position).getUserName());
        holder.tv_health_iphone.setText("联系方式："+resultBeans.get(position).getMobile());
        holder.tv_health_ordernumber.setText("订单编号："+resultBeans.get(position).getOrderId());
        // The record's memo is what fills the status view.
        holder.tv_health_status.setText(resultBeans.get(position).getMemo());
        // The same fixed type string is written for every row, whatever the record holds.
        holder.tv_health_type.setText("返辣木康");
    }
    @Override
    public int getItemCount() {
        return resultBeans == null ? 0 : resultBeans.size();
    }
    public interface OnClickListener {
        void OnItemClickListener(int position);
    }
    public void setListener(OnClickListener listener) {
        this.listener=listener;
    }
    /**
     * Inner class holding one row's views; ButterKnife fills the annotated fields from the
     * inflated view in the constructor.
     */
    class HoursHealthViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_health_time)
        TextView tv_health_time;
        @BindView(R.id.tv_health_name)
        TextView tv_health_name;
        @BindView(R.id.tv_health_iphone)
        TextView tv_health_iphone;
        @BindView(R.id.tv_health_ordernumber)
        TextView tv_health_ordernumber;
        @BindView(R.id.tv_health_status)
        TextView tv_health_status;
        @BindView(R.id.tv_health_type)
        TextView tv_health_type;
        @BindView(R.id.tv_health_price)
        TextView tv_health_price;
        public HoursHealthViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
