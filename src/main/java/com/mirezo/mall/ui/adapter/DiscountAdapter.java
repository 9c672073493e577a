/*
 * Lists discount order records (DiscountBean.DiscountData.ResultBean) in a RecyclerView, one
 * item_discount row per record. Callers either replace the list with setData or append a page with
 * addData, and both redraw every row. Each bind copies the record's order id, date, user name,
 * phone, price and memo into the row. It also shows the first product name when the record lists
 * any.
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

import java.util.ArrayList;

public class DiscountAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private OnClickListener listener;
    /**
     * Backing list; addData appends into this same object, so it must be non-null and mutable
     * before addData is called.
     */
    private ArrayList<DiscountBean.DiscountData.ResultBean>resultBeans;
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    public DiscountAdapter(Context mContext, ArrayList<DiscountBean.DiscountData.ResultBean>resultBeans) {
        this.mContext = mContext;
        this.resultBeans = resultBeans;
        inflater = LayoutInflater.from(mContext);
    }
    public void setData(ArrayList<DiscountBean.DiscountData.ResultBean>list){
        this.resultBeans=list;
        notifyDataSetChanged();
    }
    /**
     * Appends in place rather than replacing, so the list passed to the constructor or to setData
     * is itself changed by this call.
     */
    public void addData(ArrayList<DiscountBean.DiscountData.ResultBean>list){
        this.resultBeans.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_discount, parent, false);
        return new DiscountActicityViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is null or empty; getItemCount already returns 0 in those
        // cases.
        if (resultBeans != null && resultBeans.size() > 0) {
            createItem((DiscountActicityViewHolder) holder, position);
        }
    }
    private void createItem(final DiscountActicityViewHolder holder, final int position) {
        DiscountBean.DiscountData.ResultBean bean=resultBeans.get(position);
        // Order id and phone are shown after fixed text labels; date, user name, price and memo
        // are shown as they are.
        holder.discount_tv_num.setText("订单编号："+bean.getOrderId());
        holder.discount_tv_consume.setText(bean.getDate());
        holder.discount_tv_qxnj.setText(bean.getUserName());
        holder.discount_tv_phone.setText("联系电话："+bean.getMobile());
        holder.discount_add_num.setText(bean.getPrice());
        holder.tv_discount_memo.setText(bean.getMemo());
        // Only the first product name is shown. With an empty name list the product line is hidden
        // with GONE, so a recycled row loses the previous record's text.
        if(bean.getpNameList().size()>0){
            holder.discount_tv_commodity.setVisibility(View.VISIBLE);
            holder.discount_tv_commodity.setText("商品："+bean.getpNameList().get(0));
        }else{
            holder.discount_tv_commodity.setVisibility(View.GONE);
        }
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
     * Inner (non-static) class, so each holder keeps a reference to its adapter; ButterKnife fills
     * the annotated fields in the constructor.
     */
    class DiscountActicityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.discount_add_num)
        TextView discount_add_num;
        @BindView(R.id.discount_tv_consume)
        TextView discount_tv_consume;
        @BindView(R.id.discount_tv_num)
        TextView discount_tv_num;
        @BindView(R.id.discount_tv_qxnj)
        TextView discount_tv_qxnj;
        @BindView(R.id.discount_tv_phone)
        TextView discount_tv_phone;
        @BindView(R.id.tv_discount_memo)
        TextView tv_discount_memo;
        @BindView(R.id.discount_tv_commodity)
        TextView discount_tv_commodity;
        public DiscountActicityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
