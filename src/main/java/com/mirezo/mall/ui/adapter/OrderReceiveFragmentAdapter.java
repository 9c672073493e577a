/*
 * Feeds an expandable list with orders, taken from a PendPayFragmentBean. Each group is one result
 * entry shown by its merchant name, and each child is one product of that entry. setData swaps in
 * the whole bean and asks the list to redraw. The count and view methods then read the result and
 * product lists by position on every call. Row views are recycled through holders kept as view
 * tags. Only the last product row of a group shows the totals, coupon and two buttons, and clicks
 * are passed to listeners set through setShopListener and setChildItemListener.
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

public class OrderReceiveFragmentAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate both row layouts and as the context for Glide image loads.
     */
    private final Context context;
    /**
     * The full response, held by reference. It stays null until setData runs, and getGroupCount
     * then reports no groups.
     */
    private PendPayFragmentBean resultBeans;
    private OrderReceiveFragmentAdapter.OnShopClickListener onShopClickListener;
    private OnChidItemClickListener listenerChildItem;

    public OrderReceiveFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given bean as is and triggers a full redraw of groups and children.
     */
    public void setData(PendPayFragmentBean result) {
        this.resultBeans = result;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Counts the result entries. A null bean and an empty result list both give 0.
        if (resultBeans != null && resultBeans.getData().getResult().size() > 0) {
            return resultBeans.getData().getResult().size();
        } else {
            return 0;
        }

    }

    @Override
    public int getChildrenCount(int i) {
        // A null product list is treated as zero children rather than failing here.
        if (resultBeans.getData().getResult().get(i).getProductList() != null && resultBeans.getData().getResult().get(i).getProductList().size() > 0) {
            return resultBeans.getData().getResult().get(i).getProductList().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int i) {
        return resultBeans.getData().getResult().get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return resultBeans.getData().getResult().get(i).getProductList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions, and hasStableIds returns false. The child id is only the index
        // within its group, so children of different groups share ids.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        // On first use of a slot, the group layout is inflated and its holder stored as the tag.
        // Recycled views reuse that holder, so ids are looked up once per view.
        if (view == null) {
            view = View.inflate(context, R.layout.item_order_delive_group, null);
            groupViewHolder = new GroupViewHolder(view);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();

        }
        PendPayFragmentBean.PendPayData.ResultBean resultBean = resultBeans.getData().getResult().get(groupPosition);
        String merchantName = resultBean.getMerchantName();
        // A null name becomes empty text, so a recycled view does not keep the previous group's
        // name.
        if (merchantName != null) {
            groupViewHolder.tvStoreName.setText(merchantName);

        } else {
            groupViewHolder.tvStoreName.setText("");
        }
        // A fresh listener is set on every bind, capturing this group's entry. A recycled view
        // therefore reports the merchant id of the group it now shows.
        groupViewHolder.tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShopClickListener.OnShopClickListener(resultBean.getMerchantid());
            }
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_order_delive_child, null);

            childViewHolder = new ChildViewHolder(view);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }

        // The entry and its product are looked up on each bind. childPosition indexes that entry's
        // product list.
        PendPayFragmentBean.PendPayData.ResultBean resultBean = resultBeans.getData().getResult().get(groupPosition);
        PendPayFragmentBean.PendPayData.ResultBean.ProductListBean listBean = resultBean.getProductList().get(childPosition);
        String imgUrl = listBean.getImgUrl();
        // Glide loads the image asynchronously. On a recycled view, the new request for this
        // target replaces the old one.
        Glide.with(context).load(imgUrl).into(childViewHolder.order_iv_receive_image);

        String productName = listBean.getProductName();
        if (productName != null) {
            childViewHolder.order_tv_receive_name.setText(productName);
        } else {
            childViewHolder.order_tv_receive_name.setText("");
        }

        String pName = listBean.getpName();
        if (pName != null) {
            childViewHolder.order_tv_receive_subname.setText(pName);
        } else {
            childViewHolder.order_tv_receive_subname.setText("");
        }

        // The count is shown with an x prefix, so a count of 3 displays as x3.
        String count = String.valueOf(listBean.getCount());
        if (count != null) {
            childViewHolder.order_tv_receive_number.setText("x" + count);
        } else {
            childViewHolder.order_tv_receive_number.setText("");
        }

        String price = listBean.getPrice();
        if (price != null) {
            // The price string is parsed as a double and formatted by Utils.getDoubleString after
            // a yen sign. A non-numeric string throws from Double.valueOf.
            childViewHolder.order_tv_receive_price.setText("￥" + Utils.getDoubleString(Double.valueOf(price)));
        } else {
            childViewHolder.order_tv_receive_price.setText("");
        }

        // cashPrice belongs to the order entry, not the product, and gets a trailing space. Every
        // child row sets it, but only the last row shows it.
        String cashPrice = resultBean.getCashPrice();
        if (!TextUtils.isEmpty(cashPrice)) {
            childViewHolder.tv_order_receive_xianjin.setText(cashPrice + " ");
        } else {
            childViewHolder.tv_order_receive_xianjin.setText("");
        }


        // All three child listeners read the entry again at click time through the captured
        // groupPosition. They pass the entry's id, not a product id, so every product row of one
        // order reports the same id.
        childViewHolder.order_rl_receive_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listenerChildItem.OnChidItemClickListener(resultBeans.getData().getResult().get(groupPosition).getId());
            }
        });

        childViewHolder.order_btn_lookwuliu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listenerChildItem.OnChidItemWuliuClickListener(resultBeans.getData().getResult().get(groupPosition).getId());
            }
        });

        childViewHolder.order_btn_shouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenerChildItem.OnChidItemShouHuoClickListener(resultBeans.getData().getResult().get(groupPosition).getId());
            }
        });


        // Only the row at index size - 1 shows the cash price, total label and both buttons. With
        // 3 products, that is only childPosition 2. Because views are recycled, both branches set
        // each of these views explicitly.
        if (resultBean.getProductList().size() > 0) {
            if ((resultBean.getProductList().size() - 1) == childPosition) {
                childViewHolder.tv_order_receive_xianjin.setVisibility(View.VISIBLE);
                childViewHolder.order_tv_receive_heji.setVisibility(View.VISIBLE);
                childViewHolder.order_btn_lookwuliu.setVisibility(View.VISIBLE);
                childViewHolder.order_btn_shouhuo.setVisibility(View.VISIBLE);
                String hqjPrice = resultBean.getHqjPrice();

                // A null or empty hqjPrice counts as 0; one that is not numeric throws here. An
                // exact 0 hides the coupon label and icon.
                double v = TextUtils.isEmpty(hqjPrice) ? 0 : Double.valueOf(hqjPrice);
                // A value such as 0.00 also parses to 0 and takes this branch.
                if (v == 0) {
                    childViewHolder.tv_order_receive_couponhao.setVisibility(View.GONE);
                    childViewHolder.iv_order_receive_image.setVisibility(View.GONE);
                    childViewHolder.tv_order_receive_coupon.setText("");
                } else {
                    childViewHolder.tv_order_receive_couponhao.setVisibility(View.VISIBLE);
                    childViewHolder.iv_order_receive_image.setVisibility(View.VISIBLE);
                    // The coupon amount is shown as the raw string with a leading space.
                    childViewHolder.tv_order_receive_coupon.setText(" " + hqjPrice);
                }

            } else {
                // Non-last rows also clear the coupon text, so a view recycled from a last row
                // does not carry its amount.
                childViewHolder.tv_order_receive_xianjin.setVisibility(View.GONE);
                childViewHolder.tv_order_receive_couponhao.setVisibility(View.GONE);
                childViewHolder.iv_order_receive_image.setVisibility(View.GONE);
                childViewHolder.tv_order_receive_coupon.setText("");
                childViewHolder.order_tv_receive_heji.setVisibility(View.GONE);
                childViewHolder.order_btn_lookwuliu.setVisibility(View.GONE);
                childViewHolder.order_btn_shouhuo.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows are not selectable, so taps on them reach only the listeners set in
        // getChildView.
        return false;
    }

    /**
     * Replaces any earlier listener. Clicks on group names call it.
     */
    public void setShopListener(OnShopClickListener onShopClickListener) {
        this.onShopClickListener = onShopClickListener;
    }

    /**
     * This single listener receives all three kinds of child-row click.
     */
    public void setChildItemListener(OnChidItemClickListener listenerChildItem) {
        this.listenerChildItem = listenerChildItem;
    }

    /**
     * Called with the merchant id of the tapped group.
     */
    public interface OnShopClickListener {
        void OnShopClickListener(String shopId);
    }

    /**
     * Each method receives the id of the order entry whose row was tapped.
     */
    public interface OnChidItemClickListener {
        void OnChidItemClickListener(String id);

        void OnChidItemWuliuClickListener(String id);

        void OnChidItemShouHuoClickListener(String id);
    }

    /**
     * Holder for a group row. Its two fields are filled in the constructor by ButterKnife.bind
     * through the matching binding class.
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
     * Holder for a product row. Its thirteen views are bound by id when constructed, and
     * getChildView reuses them through the view tag.
     */
    static class ChildViewHolder {
        @BindView(R.id.order_iv_receive_image)
        ImageView order_iv_receive_image;
        @BindView(R.id.iv_order_receive_image)
        ImageView iv_order_receive_image;
        @BindView(R.id.order_tv_receive_name)
        TextView order_tv_receive_name;
        @BindView(R.id.order_tv_receive_subname)
        TextView order_tv_receive_subname;
        @BindView(R.id.order_tv_receive_number)
        TextView order_tv_receive_number;
        @BindView(R.id.tv_order_receive_xianjin)
        TextView tv_order_receive_xianjin;
        @BindView(R.id.tv_order_receive_coupon)
        TextView tv_order_receive_coupon;
        @BindView(R.id.tv_order_receive_couponhao)
        TextView tv_order_receive_couponhao;
        @BindView(R.id.order_tv_receive_heji)
        TextView order_tv_receive_heji;
        @BindView(R.id.order_tv_receive_price)
        TextView order_tv_receive_price;
        @BindView(R.id.order_btn_lookwuliu)
        TextView order_btn_lookwuliu;
        @BindView(R.id.order_btn_shouhuo)
        TextView order_btn_shouhuo;
        @BindView(R.id.order_rl_receive_layout)
        RelativeLayout order_rl_receive_layout;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
