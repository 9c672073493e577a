/*
 * Feeds an expandable list from one PendPayFragmentBean: each entry of its result list is a group,
 * and that entry's product list gives the group's children. setData stores the bean and triggers a
 * redraw, after which the list asks for counts and row views. Group rows show the merchant name.
 * Child rows show the product image, name, sub-name, count and price, and only the last child of a
 * group shows the cash amount, coupon value and delete button. Taps go to three listener
 * interfaces set through setters, and their click handlers call the listeners without a null
 * check.
 */
package com.mirezo.mall.ui.adapter;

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

public class OrderCancelFragmentAdapter extends BaseExpandableListAdapter {
    private Context context;
    private OnShopClickListener onShopClickListener;
    private OnDeleteClickListener listener;
    private OnChidItemClickListener listenerChildItem;
    /**
     * Whole response; null until setData is called, which getGroupCount treats as an empty list.
     */
    private PendPayFragmentBean resultBeans;

    public OrderCancelFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the data wholesale and asks the list to rebind every visible row with the new bean.
     */
    public void setData(PendPayFragmentBean resultBeans) {
        this.resultBeans = resultBeans;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        // Returns 0 for missing data or an empty result list, so the list asks for no groups and
        // the other methods, which read resultBeans without null checks, are not reached.
        if (null != resultBeans && resultBeans.getData().getResult().size() > 0) {
            return resultBeans.getData().getResult().size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null product list counts as zero children, so such a result shows only its store row.
        if (resultBeans.getData().getResult().get(groupPosition).getProductList() != null && resultBeans.getData().getResult().get(groupPosition).getProductList().size() > 0) {
            return resultBeans.getData().getResult().get(groupPosition).getProductList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return resultBeans.getData().getResult().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return resultBeans.getData().getResult().get(groupPosition).getProductList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions, and child ids repeat across groups; hasStableIds returning false
     * tells the list not to rely on them.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Rows are recycled: a new row is inflated with its holder stored in the tag, otherwise
        // the tagged holder is reused and every field below is rewritten.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_cancle_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();

        }
        final PendPayFragmentBean.PendPayData.ResultBean resultBean = resultBeans.getData().getResult().get(groupPosition);
        String merchantName = resultBean.getMerchantName();

        if (merchantName != null) {
            holder.tvStoreName.setText(merchantName);
        } else {
            holder.tvStoreName.setText("");
        }
        // The listener is reset on each bind so a recycled row reports the merchant id of its
        // current group.
        holder.tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShopClickListener.OnShopClickListener(resultBean.getMerchantid());
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_cancle_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        final PendPayFragmentBean.PendPayData.ResultBean bean = resultBeans.getData().getResult().get(groupPosition);
        final PendPayFragmentBean.PendPayData.ResultBean.ProductListBean productListBean = bean.getProductList().get(childPosition);

        String imgUrl = productListBean.getImgUrl();
        // Glide loads the image asynchronously into the reused image view, replacing any earlier
        // request made for that view.
        Glide.with(context).load(imgUrl).into(holder.order_iv_cancle_image);

        String productName = productListBean.getProductName();
        if (productName != null) {
            holder.order_tv_cancle_name.setText(productName);
        } else {
            holder.order_tv_cancle_name.setText("");

        }
        String pName = productListBean.getpName();
        if (pName != null) {
            holder.order_tv_cancle_subname.setText(pName);
        } else {
            holder.order_tv_cancle_subname.setText("");
        }
        // The count gets an "x" prefix, e.g. a count of 3 reads "x3".
        String count = String.valueOf(productListBean.getCount());
        if (count != null) {
            holder.order_tv_cancle_number.setText("x"+ count);
        } else {
            holder.order_tv_cancle_number.setText("");
        }

        String productListBeanPrice = productListBean.getPrice();
        if (productListBeanPrice != null) {
            // The price text is parsed with Double.valueOf, which throws NumberFormatException on
            // non-numeric text, then formatted by Utils.getDoubleString behind the ￥ sign.
            holder.order_tv_cancle_price.setText("￥" + Utils.getDoubleString(Double.valueOf(productListBeanPrice)));
        } else {
            holder.order_tv_cancle_price.setText("");
        }


        // The cash amount belongs to the group, not the product, so every child gets the same
        // text; only the last child makes it visible below.
        String cashPrice = bean.getCashPrice();

        // Null or empty shows blank; any other value is shown followed by a space.
        if (!TextUtils.isEmpty(cashPrice)) {
            holder.tv_order_cancle_xianjin.setText(cashPrice + " ");
        } else {
            holder.tv_order_cancle_xianjin.setText("");
        }


        // The positions are finals captured at bind time, so the callback receives the group and
        // child this row last showed, along with that product bean.
        holder.order_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemDeleteClickListener(groupPosition, childPosition, productListBean);
            }
        });
        holder.order_rl_cancle_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group's id is looked up in resultBeans when the tap happens, not when the
                // row was bound.
                listenerChildItem.OnChidItemClickListener(resultBeans.getData().getResult().get(groupPosition).getId());

            }
        });


        // Totals, coupon and delete button are shown only on the last product of a group
        if (bean.getProductList().size() > 0) {
            // Example: with three products, childPosition 2 is last and shows the totals, while
            // positions 0 and 1 take the else branch. Both branches set each visibility because a
            // recycled row may have been a last child before.
            if (bean.getProductList().size() - 1 == childPosition) {
                holder.tv_order_cancle_xianjin.setVisibility(View.VISIBLE);
                holder.order_tv_cancle_heji.setVisibility(View.VISIBLE);
                holder.order_delete.setVisibility(View.VISIBLE);
                String hqjPrice = bean.getHqjPrice();
                // A missing (null or empty) hqjPrice counts as 0; text throws here. A value of
                // exactly 0 hides the coupon views.
                double hqjPrices = TextUtils.isEmpty(hqjPrice) ? 0 : Double.valueOf(hqjPrice);
                // Blank text, "0" and "0.00" all give 0.0 and hide the coupon views; any other
                // value, negative included, shows the coupon image and label and the raw text
                // after a leading space.
                if (hqjPrices == 0.0) {
                    holder.tv_order_cancle_couponhao.setVisibility(View.GONE);
                    holder.iv_order_cancle_image.setVisibility(View.GONE);
                    holder.tv_order_cancle_coupon.setText("");
                } else {
                    holder.tv_order_cancle_couponhao.setVisibility(View.VISIBLE);
                    holder.iv_order_cancle_image.setVisibility(View.VISIBLE);
                    holder.tv_order_cancle_coupon.setText(" " + hqjPrice);
                }
            } else {
                holder.tv_order_cancle_xianjin.setVisibility(View.GONE);
                holder.tv_order_cancle_couponhao.setVisibility(View.GONE);
                holder.iv_order_cancle_image.setVisibility(View.GONE);
                holder.tv_order_cancle_coupon.setText("");
                holder.order_tv_cancle_heji.setVisibility(View.GONE);
                holder.order_delete.setVisibility(View.GONE);

            }
        }
        return convertView;
    }

    /**
     * With false, child rows get no list-level selection, so taps reach only the click listeners
     * set on the row's views.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void setListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    public void setShopListener(OnShopClickListener onShopClickListener) {
        this.onShopClickListener = onShopClickListener;
    }


    /**
     * Called from a last child's delete button with that row's positions and product.
     */
    public interface OnDeleteClickListener {
        void OnItemDeleteClickListener(int group, int child, PendPayFragmentBean.PendPayData.ResultBean.ProductListBean productListBean);
    }

    /**
     * Called from a group row's store name with the group's merchant id.
     */
    public interface OnShopClickListener {
        void OnShopClickListener(String merchantId);
    }

    /**
     * Called from a tap anywhere on a child row's layout with the group's id.
     */
    public interface OnChidItemClickListener {
        void OnChidItemClickListener(String id);
    }

    public void setChildItemListener(OnChidItemClickListener listenerChildItem) {
        this.listenerChildItem = listenerChildItem;
    }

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
     * Holds one child row's views; the constructor binds them all, and getChildView rewrites their
     * text and visibility on every bind.
     */
    static class ChildViewHolder {
        @BindView(R.id.order_iv_cancle_image)
        ImageView order_iv_cancle_image;
        @BindView(R.id.iv_order_cancle_image)
        ImageView iv_order_cancle_image;
        @BindView(R.id.order_tv_cancle_name)
        TextView order_tv_cancle_name;
        @BindView(R.id.order_tv_cancle_subname)
        TextView order_tv_cancle_subname;
        @BindView(R.id.order_tv_cancle_number)
        TextView order_tv_cancle_number;
        @BindView(R.id.tv_order_cancle_xianjin)
        TextView tv_order_cancle_xianjin;
        @BindView(R.id.tv_order_cancle_coupon)
        TextView tv_order_cancle_coupon;
        @BindView(R.id.tv_order_cancle_couponhao)
        TextView tv_order_cancle_couponhao;
        @BindView(R.id.order_tv_cancle_heji)
        TextView order_tv_cancle_heji;
        @BindView(R.id.order_tv_cancle_price)
        TextView order_tv_cancle_price;
        @BindView(R.id.order_btn_deletepay)
        TextView order_delete;
        @BindView(R.id.order_rl_cancle_layout)
        RelativeLayout order_rl_cancle_layout;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
