/*
 * Feeds an expandable list of completed orders: each group is one order from the bean's result
 * list, headed by its merchant name, and each child is one product in that order. setData swaps
 * the bean and asks the list to redraw; the view methods reuse rows through holders kept as view
 * tags. Only the last child of a group shows the order's cash total, coupon total and delete
 * button. Taps are passed to three listeners registered through the setters, and the click
 * handlers call them without a null check, so they need to be set before rows are tapped.
 */
package com.mirezo.mall.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mirezo.mall.R;
import com.mirezo.mall.javabean.PendPayFragmentBean;
import com.mirezo.mall.utils.Utils;

public class OrderFinishFragmentAdapter extends BaseExpandableListAdapter {
    /**
     * Used both to inflate rows and as the Glide context for product images.
     */
    private Context context;
    private OnDeleteClickListener listener;
    private OnShopClickListener onShopClickListener;
    private OnChidItemClickListener listenerChildItem;
    /**
     * Null until setData is called; getGroupCount reports no groups in that case.
     */
    private PendPayFragmentBean resultBeans;

    public OrderFinishFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference and notifies the list, which then re-reads counts and rebinds the
     * visible rows.
     */
    public void setData(PendPayFragmentBean resultBeans) {
        this.resultBeans = resultBeans;
        notifyDataSetChanged();
    }
    @Override
    public int getGroupCount() {
        // For example, a result list of 3 orders gives 3 groups, while an empty list or no bean
        // gives 0.
        if (resultBeans != null &&  resultBeans.getData().getResult().size() > 0) {
            return resultBeans.getData().getResult().size();
        }
        return 0;
    }
    @Override
    public int getChildrenCount(int group) {
        // A null or empty product list gives 0 children, so that order shows only its header row.
        if (resultBeans.getData().getResult().get(group).getProductList() != null &&  resultBeans.getData().getResult().get(group).getProductList().size() > 0) {
            return resultBeans.getData().getResult().get(group).getProductList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return resultBeans.getData().getResult().get(groupPosition);
    }

    @Override
    public Object getChild(int group, int child) {
        return resultBeans.getData().getResult().get(group).getProductList().get(child);
    }

    /**
     * Positions serve as ids; with hasStableIds false, the list does not rely on them across data
     * changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int group, int child) {
        return child;
    }
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // A row is inflated only when none is offered for reuse. Otherwise its holder comes back
        // from the tag, so every text and visibility below must be set on every call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_finish_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Captured as final so the shop click sends the merchant of the order this row was last
        // bound to.
        final PendPayFragmentBean.PendPayData.ResultBean resultBean = resultBeans.getData().getResult().get(groupPosition);
        String merchantName = resultBean.getMerchantName();
        if (merchantName != null) {
            holder.tvStoreName.setText(merchantName);
        } else {
            holder.tvStoreName.setText("");
        }
        // The listener is replaced on every bind because a reused row would otherwise keep an
        // earlier order's click.
        holder.tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                onShopClickListener.OnShopClickListener(resultBean.getMerchantid());
            }
        });
        return convertView;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_finish_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
         final PendPayFragmentBean.PendPayData.ResultBean bean   = resultBeans.getData().getResult().get(groupPosition);
         final PendPayFragmentBean.PendPayData.ResultBean.ProductListBean productListBean = bean.getProductList().get(childPosition);
        String imgurl = productListBean.getImgUrl();
        // Glide replaces any earlier load into this ImageView, so a reused row does not end up
        // showing the previous product's image.
        Glide.with(context).load(imgurl).into(holder.order_iv_finish_image);
        String productName = productListBean.getProductName();
        if (productName != null) {
            holder.order_tv_finish_name.setText(productName);
        } else {
            holder.order_tv_finish_name.setText("");
        }
        String pName = productListBean.getpName();
        if (pName != null) {
            holder.order_tv_finish_subname.setText(pName);
        } else {
            holder.order_tv_finish_subname.setText("");
        }
        // Shown as a quantity with an x prefix; for example, a count of 2 becomes "x2".
        String number = String.valueOf(productListBean.getCount());
        if (number != null) {
            holder.order_tv_finish_number.setText("x" + number);
        } else {
            holder.order_tv_finish_number.setText("");
        }
        String price = productListBean.getPrice();
        if (price != null) {
            // The price string is parsed as a double and formatted by Utils.getDoubleString after
            // a yen sign; a non-numeric price throws NumberFormatException.
            holder.order_tv_finish_price.setText("￥" + Utils.getDoubleString(Double.valueOf(price)));
        } else {
            holder.order_tv_finish_price.setText("");
        }
        //总现金
        String cashPrice = bean.getCashPrice();
        // Set on every child, but made visible only on the group's last child further down.
        if (!TextUtils.isEmpty(cashPrice)){
            holder.tv_order_finish_xianjin.setText(cashPrice+" ");
        }else {
            holder.tv_order_finish_xianjin.setText("");
        }
        //删除订单
        holder.order_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the group and child positions plus the product, so the listener can act
                // on the right order.
                listener.OnItemDeleteClickListener(groupPosition, childPosition, productListBean);
            }
        });

        //跳转详情页
        holder.order_rl_finish_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the order id at tap time through the current data and groupPosition,
                // rather than through the captured bean.
                listenerChildItem.OnChidItemClickListener(resultBeans.getData().getResult().get(groupPosition).getId());
            }
        });
        // For example, with 3 products only childPosition 2 shows the totals and delete button,
        // while children 0 and 1 hide them. Both branches set visibility because rows are reused
        // across positions.
        if( bean.getProductList().size() > 0){
                if((bean.getProductList().size()-1) == childPosition){
                    holder.tv_order_finish_xianjin.setVisibility(View.VISIBLE);
                    holder.order_tv_finish_heji.setVisibility(View.VISIBLE);
                    holder.order_delete.setVisibility(View.VISIBLE);
                    //总券
                    String hqjPrice = bean.getHqjPrice();
                    // A missing (null or empty) coupon total counts as zero; Double.valueOf throws
                    // on a non-numeric one. Exactly zero hides the coupon views.
                    if (TextUtils.isEmpty(hqjPrice) || Double.valueOf(hqjPrice)==0){
                         holder.tv_order_finish_couponhao.setVisibility(View.GONE);
                         holder.iv_order_finish_image.setVisibility(View.GONE);
                         holder.tv_order_finish_coupon.setText("");
                    }else {
                        // A non-zero coupon total is shown with a leading space; for example, "5"
                        // is shown as " 5".
                        holder.tv_order_finish_couponhao.setVisibility(View.VISIBLE);
                        holder.iv_order_finish_image.setVisibility(View.VISIBLE);
                        holder.tv_order_finish_coupon.setText(" " + hqjPrice);
                    }
                }else {
                    // This clears the totals on rows that are not last, so a reused row that was
                    // last before does not keep them.
                    holder.tv_order_finish_xianjin.setVisibility(View.GONE);
                    holder.tv_order_finish_couponhao.setVisibility(View.GONE);
                    holder.iv_order_finish_image.setVisibility(View.GONE);
                    holder.tv_order_finish_coupon.setText("");
                    holder.order_tv_finish_heji.setVisibility(View.GONE);
                    holder.order_delete.setVisibility(View.GONE);
                }

        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childposition) {
        // Children are never selectable through the list; taps reach only the click listeners set
        // on the row's views.
        return false;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }
    /**
     * Holds the store-name view and the ll layout of a group row; ButterKnife.bind fills these
     * fields and throws if an id is missing from the row.
     */
    static class GroupViewHolder {
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.ll)
        LinearLayout ll;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holds the views of a product row; the order_delete field is bound to the order_btn_deletepay
     * id.
     */
    static class ChildViewHolder {
        @BindView(R.id.order_iv_finish_image)
        ImageView order_iv_finish_image;
        @BindView(R.id.iv_order_finish_image)
        ImageView iv_order_finish_image;
        @BindView(R.id.order_tv_finish_name)
        TextView order_tv_finish_name;
        @BindView(R.id.order_tv_finish_subname)
        TextView order_tv_finish_subname;
        @BindView(R.id.order_tv_finish_number)
        TextView order_tv_finish_number;
        @BindView(R.id.tv_order_finish_xianjin)
        TextView tv_order_finish_xianjin;
        @BindView(R.id.tv_order_finish_coupon)
        TextView tv_order_finish_coupon;
        @BindView(R.id.tv_order_finish_couponhao)
        TextView tv_order_finish_couponhao;
        @BindView(R.id.order_tv_finish_heji)
        TextView order_tv_finish_heji;
        @BindView(R.id.order_tv_finish_price)
        TextView order_tv_finish_price;
        @BindView(R.id.order_btn_deletepay)
        TextView order_delete;
        @BindView(R.id.order_rl_finish_layout)
        RelativeLayout order_rl_finish_layout;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives delete taps from the last child of an order, together with the positions and the
     * product of that row.
     */
    public interface OnDeleteClickListener {
        void OnItemDeleteClickListener(int groupPosition, int childPosition, PendPayFragmentBean.PendPayData.ResultBean.ProductListBean productListBean);
    }
    /**
     * Receives the merchant id when a group's store name is tapped.
     */
    public interface OnShopClickListener{
        void OnShopClickListener(String merchantid);
    }
    /**
     * Receives the order id when a product row is tapped.
     */
    public interface OnChidItemClickListener {
        void OnChidItemClickListener(String id);
    }

    /**
     * The row click handlers use these registered listeners as soon as a row is tapped.
     */
    public void setListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }
    public void setShopListener(OnShopClickListener onShopClickListener) {
        this.onShopClickListener = onShopClickListener;
    }
    public void setChildItemListener(OnChidItemClickListener listenerChildItem){
        this.listenerChildItem=listenerChildItem;
    }

}
