/*
 * Supplies rows for an expandable list of pending-payment orders. Each group is one entry of the
 * result list and shows its merchant name; each child is one product of that order. setData swaps
 * in a whole response bean, and every count, item and view method then reads straight from
 * resultBeans.getData().getResult(), so positions are plain list indices. Product rows share one
 * layout, and only the last product of an order shows the totals, the coupon part and the cancel
 * and pay buttons. Taps are not handled here: they are forwarded by group position or merchant id
 * to three listeners that the caller sets through the setters.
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

public class PendPayFragmentAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The whole response bean. It stays null until setData is first called, and getGroupCount
     * treats that as no orders.
     */
    private PendPayFragmentBean resultBeans;

    public PendPayFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the data and asks the list to rebuild every row, because ids are only positions and
     * no per-item change is tracked.
     */
    public void setData(PendPayFragmentBean resultBeans) {
        this.resultBeans = resultBeans;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        // A null bean gives an empty list. Once the bean is set, getData() and getResult() are
        // read without null checks, so the response must carry both.
        if (resultBeans == null
                || resultBeans.getData().getResult().size() <= 0) {
            return 0;
        }
        return resultBeans.getData().getResult().size();
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // No null check on resultBeans is needed here, because this is only asked for positions
        // below getGroupCount, which is 0 while the bean is null. A null or empty product list
        // gives a header with no product rows under it.
        if (resultBeans.getData().getResult().get(groupPosition).getProductList() == null
                || resultBeans.getData().getResult().get(groupPosition).getProductList().size() <= 0) {
            return 0;
        }
        return resultBeans.getData().getResult().
                get(groupPosition).getProductList().size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return resultBeans.getData().getResult().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return resultBeans.getData().getResult().
                get(groupPosition).getProductList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds returns false, so the list cannot match rows
        // across a setData call and redraws them by position.
        return groupPosition;
    }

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
        GroupViewHolder groupViewHolder;
        // A header view is inflated, and its holder stored as the tag, only when no view is handed
        // in for reuse. A recycled view brings its holder back through getTag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_all_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        final PendPayFragmentBean.PendPayData.ResultBean groupBean = resultBeans.getData().getResult().get(groupPosition);
        String merchantName = groupBean.getMerchantName();
        // The text is set on every call, including for a null name, because a recycled header
        // would otherwise keep the previous order's merchant name.
        if (merchantName != null) {
            groupViewHolder.tvStoreName.setText(merchantName);
        } else {
            groupViewHolder.tvStoreName.setText("");
        }
        // A new listener is attached on each bind so that it captures this group's merchant id.
        // setShopListener must have been called before a tap, since the field is used without a
        // check.
        groupViewHolder.tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShopClickListener.OnShopClickListener(groupBean.getMerchantid());
            }
        });
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // This follows the same inflate-or-reuse pattern as getGroupView, with the ChildViewHolder
        // kept as the row's tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_all_child, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        final PendPayFragmentBean.PendPayData.ResultBean groupBean = resultBeans.getData().getResult().get(groupPosition);
        final PendPayFragmentBean.PendPayData.ResultBean.ProductListBean childBean = groupBean.getProductList().get(childPosition);
        String imgUrl = childBean.getImgUrl();
        // Glide loads the image into the reused ImageView and replaces any load still pending on
        // it from the row it showed before.
        Glide.with(context).load(imgUrl).into(childViewHolder.order_iv_pendpay_image);
        String productName = childBean.getProductName();
        if (productName != null) {
            childViewHolder.order_tv_pendpay_name.setText(productName);
        } else {
            childViewHolder.order_tv_pendpay_name.setText("");
        }
        String pName = childBean.getpName();
        if (pName != null) {
            childViewHolder.order_tv_pendpay_subname.setText(pName);
        } else {
            childViewHolder.order_tv_pendpay_subname.setText("");
        }
        // The count is turned into text and prefixed with x, so a count of 3 shows as x3.
        String count = String.valueOf(childBean.getCount());
        if (count != null) {
            childViewHolder.order_tv_pendpay_number.setText("x" + count);
        } else {
            childViewHolder.order_tv_pendpay_number.setText("");
        }
        String price = childBean.getPrice();
        if (price != null) {
            // The price string must parse as a double, or Double.valueOf throws
            // NumberFormatException. The parsed value is formatted by Utils.getDoubleString and
            // shown after the currency sign.
            String doubleString = Utils.getDoubleString(Double.valueOf(price));
            childViewHolder.order_tv_pendpay_price.setText("￥" + doubleString);
        } else {
            childViewHolder.order_tv_pendpay_price.setText("");
        }
        // cashPrice belongs to the order, not the product, so every product row of one order gets
        // the same text with a trailing space. A null or empty value clears the text.
        String cashPrice = groupBean.getCashPrice();
        if (!TextUtils.isEmpty(cashPrice)) {
            childViewHolder.tv_order_pendpay_xianjin.setText(cashPrice + " ");
        } else {
            childViewHolder.tv_order_pendpay_xianjin.setText("");
        }
        // All three tap handlers report groupPosition, not childPosition, so tapping any product
        // of an order acts on the whole order. Their listeners must be set before a tap.
        childViewHolder.order_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group position tells which order the cancel tap came from.
                listener.OnItemCancleClickListener(groupPosition);
            }
        });
        childViewHolder.order_rl_pendpay_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row layout asks for order details, while the pay button
                // asks for payment. Both go through the same OnPayClickListener.
                paylistener.OnItemDetailsClickListener(groupPosition);
            }
        });
        childViewHolder.order_btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paylistener.OnItemPayClickListener(groupPosition);
            }
        });
        // Totals and order actions are shown only under the last product of an order
        if (groupBean.getProductList().size() > 0) {
            // For example, with 3 products only childPosition 2 takes this branch. Rows 0 and 1 go
            // to the else branch, which hides every order-level view and blanks the coupon text,
            // so a recycled row never keeps an earlier last-row state.
            if (groupBean.getProductList().size() - 1 == childPosition) {
                childViewHolder.tv_order_pendpay_xianjin.setVisibility(View.VISIBLE);
                childViewHolder.order_tv_pendpay_heji.setVisibility(View.VISIBLE);
                childViewHolder.order_delete.setVisibility(View.VISIBLE);
                childViewHolder.order_btn_pay.setVisibility(View.VISIBLE);
                String hqjPrice = groupBean.getHqjPrice();
                // A null or empty hqjPrice counts as 0, otherwise it must be numeric; a value of 0
                // hides the coupon icon and amount.
                if (TextUtils.isEmpty(hqjPrice) || Double.valueOf(hqjPrice) == 0) {
                    childViewHolder.tv_order_pendpay_couponhao.setVisibility(View.GONE);
                    childViewHolder.iv_order_pendpay_image.setVisibility(View.GONE);
                    childViewHolder.tv_order_pendpay_coupon.setText("");
                } else {
                    // Any nonzero value, for example 5, shows both coupon views and sets the text
                    // " 5" with a leading space.
                    childViewHolder.tv_order_pendpay_couponhao.setVisibility(View.VISIBLE);
                    childViewHolder.iv_order_pendpay_image.setVisibility(View.VISIBLE);
                    childViewHolder.tv_order_pendpay_coupon.setText(" " + hqjPrice);
                }
            } else {
                childViewHolder.tv_order_pendpay_xianjin.setVisibility(View.GONE);
                childViewHolder.tv_order_pendpay_couponhao.setVisibility(View.GONE);
                childViewHolder.iv_order_pendpay_image.setVisibility(View.GONE);
                childViewHolder.tv_order_pendpay_coupon.setText("");
                childViewHolder.order_tv_pendpay_heji.setVisibility(View.GONE);
                childViewHolder.order_delete.setVisibility(View.GONE);
                childViewHolder.order_btn_pay.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Each setter stores a single listener, and a later call replaces the earlier one.
     */
    public void setListener(OnCancleClickListener mlistener) {
        this.listener = mlistener;
    }

    public void setPayListener(OnPayClickListener mlistener) {
        this.paylistener = mlistener;
    }

    private OnCancleClickListener listener;

    private OnPayClickListener paylistener;

    public void setShopListener(OnShopClickListener mlistener) {
        this.onShopClickListener = mlistener;
    }

    private OnShopClickListener onShopClickListener;


    /**
     * Receives the merchant id of the header whose store name was tapped.
     */
    public interface OnShopClickListener {
        void OnShopClickListener(String shopId);
    }

    /**
     * Receives the group position of the order whose order_delete view was tapped.
     */
    public interface OnCancleClickListener {
        void OnItemCancleClickListener(int position);
    }

    /**
     * Both callbacks receive the order's group position: details for a tap on the row layout, pay
     * for a tap on the pay button.
     */
    public interface OnPayClickListener {
        void OnItemDetailsClickListener(int position);

        void OnItemPayClickListener(int position);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list also report clicks on product rows, in addition to the
        // click listeners set in getChildView.
        return true;
    }

    /**
     * Holds the header row's views. ButterKnife.bind fills the annotated fields from the view
     * passed to the constructor.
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
     * Holds one product row's views, filled by ButterKnife.bind in the constructor. The holder is
     * kept as the row's tag and reused whenever the row is recycled.
     */
    static
    class ChildViewHolder {
        @BindView(R.id.order_iv_pendpay_image)
        ImageView order_iv_pendpay_image;
        @BindView(R.id.iv_order_pendpay_image)
        ImageView iv_order_pendpay_image;
        @BindView(R.id.order_tv_pendpay_name)
        TextView order_tv_pendpay_name;
        @BindView(R.id.order_tv_pendpay_subname)
        TextView order_tv_pendpay_subname;
        @BindView(R.id.order_tv_pendpay_number)
        TextView order_tv_pendpay_number;

        @BindView(R.id.tv_order_pendpay_xianjin)
        TextView tv_order_pendpay_xianjin;

        @BindView(R.id.tv_order_pendpay_coupon)
        TextView tv_order_pendpay_coupon;

        @BindView(R.id.tv_order_pendpay_couponhao)
        TextView tv_order_pendpay_couponhao;

        @BindView(R.id.order_tv_pendpay_heji)
        TextView order_tv_pendpay_heji;
        @BindView(R.id.order_tv_pendpay_price)
        TextView order_tv_pendpay_price;
        /**
         * Bound to the order_btn_deletepay id. This is the view whose tap calls
         * OnItemCancleClickListener.
         */
        @BindView(R.id.order_btn_deletepay)
        TextView order_delete;
        @BindView(R.id.order_btn_pay)
        TextView order_btn_pay;
        @BindView(R.id.order_rl_pendpay_layout)
        RelativeLayout order_rl_pendpay_layout;


        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

    }
}
