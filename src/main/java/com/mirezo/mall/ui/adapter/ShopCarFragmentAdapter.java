/*
 * Shows a shopping cart as an expandable list: each group is one cart group bean, and its children
 * are the SKUs of its first activity group. All selection state lives in the isSonSelect flags on
 * those SKU beans. Every click handler changes the beans and calls notifyDataSetChanged, so the
 * list redraws and getGroupView recomputes the group check marks, the select-all mark and the
 * price and coupon totals from those flags. The caller passes in the footer views, and
 * getGroupView re-attaches their click listeners on each run. setData must supply the list before
 * rows are drawn. Quantity, delete, details and shop clicks go out through four listener
 * interfaces.
 */
package com.mirezo.mall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.mirezo.mall.javabean.ShopCarFragmentBean;
import com.mirezo.mall.ui.activity.ConfirmOrderActivity;
import com.mirezo.mall.utils.ToastUtil;
import com.mirezo.mall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShopCarFragmentAdapter extends BaseExpandableListAdapter {
    /**
     * These footer views belong to the caller; the adapter writes totals and the select-all state
     * into them on every group redraw.
     */
    private final TextView tvTotalPrice;
    private final TextView tvTotalCoupon;
    /**
     * The totals are rebuilt from zero in each getGroupView call, and the order button reads
     * whatever the latest group redraw left here.
     */
    private double total_price;
    private double total_coupon;
    /**
     * Whole-cart selection flag; getGroupView recomputes it and the select-all click flips it.
     */
    private boolean isSelectAll = false;
    private final Context context;
    private final LinearLayout llSelectAll;
    private final ImageView ivSelectAll;
    private final TextView btnOrder;
    private final TextView btnDelete;
    private final RelativeLayout rlTotalPrice;
    /**
     * The adapter reads and changes this list in place (selection flags, quantities); setData
     * stores the caller's reference as is.
     */
    private ArrayList<ShopCarFragmentBean.CartShop.CartGroupVOListBean> mCartGroupVOListBeans;
    //删除接口回调
    private ShopCarFragmentAdapter.OnDeleteListener mDeleteListener;
    //商品详情接口回调
    private OnDetailsListener mDetailsListener;
    //修改数量接口回调
    private ShopCarFragmentAdapter.OnChangeCountListener mChangeCountListener;
    //商铺详情回调
    private OnShopClickListener onShopClickListener;
    /**
     * Title of the group drawn most recently; only getGroupView uses it.
     */
    String store_name;


    /**
     * Only stores the footer views; no data is set and no listeners are attached until
     * getGroupView runs.
     */
    public ShopCarFragmentAdapter(Context context, LinearLayout llSelectAll, ImageView ivSelectAll, TextView btnOrder, TextView btnDelete, RelativeLayout rlTotalPrice, TextView tvTotalPrice, TextView tvTotalCoupon) {

        this.context = context;
        this.llSelectAll = llSelectAll;
        this.ivSelectAll = ivSelectAll;
        this.btnOrder = btnOrder;
        this.btnDelete = btnDelete;
        this.rlTotalPrice = rlTotalPrice;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalCoupon = tvTotalCoupon;
    }

    /**
     * Replaces the list reference and redraws; passing null makes getGroupCount return 0.
     */
    public void setData(ArrayList<ShopCarFragmentBean.CartShop.CartGroupVOListBean> mCartGroupVOListBeans) {
        this.mCartGroupVOListBeans = mCartGroupVOListBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null or empty list gives zero groups, so no row methods are asked for views.
        if (mCartGroupVOListBeans != null && mCartGroupVOListBeans.size() > 0) {
            return mCartGroupVOListBeans.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children come only from the first activity group, and a null SKU list counts as zero
        // children.
        if (mCartGroupVOListBeans.get(groupPosition).getActivityGroupList().get(0).getSkuList() != null && mCartGroupVOListBeans.get(groupPosition).getActivityGroupList().get(0).getSkuList().size() > 0) {
            return mCartGroupVOListBeans.get(groupPosition).getActivityGroupList().get(0).getSkuList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mCartGroupVOListBeans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Uses the same first-activity-group SKU list as getChildrenCount, so child positions line
        // up with it.
        return mCartGroupVOListBeans.get(groupPosition).getActivityGroupList().get(0).getSkuList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids and hasStableIds returns false, so ids shift whenever the list
        // changes.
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
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_car_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);

        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        final ShopCarFragmentBean.CartShop.CartGroupVOListBean cartGroupVOListBean = mCartGroupVOListBeans.get(groupPosition);
        // A missing title is shown as empty text, so a recycled row does not keep the previous
        // store name.
        store_name = cartGroupVOListBean.getTitle();
        if (store_name != null) {
            groupViewHolder.tvStoreName.setText(store_name);
        } else {
            groupViewHolder.tvStoreName.setText("");
        }
        groupViewHolder.tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This throws if no shop listener has been set.
                onShopClickListener.OnShopClickListener(cartGroupVOListBean.getCartSkuDTOList().get(0).getSupplierId());
            }
        });

        // Derives the group flag from its children. It becomes true only if every SKU is selected;
        // the first unselected SKU sets it false and ends the loop. With an empty SKU list the
        // loop never runs and the stored flag stays as it was.
        for (int i = 0; i < cartGroupVOListBean.getActivityGroupList().get(0).getSkuList().size(); i++) {
            if (!cartGroupVOListBean.getActivityGroupList().get(0).getSkuList().get(i).isSonSelect()) {
                cartGroupVOListBean.setSelect_shop(false);
                break;
            } else {
                cartGroupVOListBean.setSelect_shop(true);
            }
        }
        // The drawn state is captured for the click below, which sets the group and every child to
        // the opposite; for example, a shop drawn as selected becomes fully unselected.
        final boolean isSelect_shop = cartGroupVOListBean.isSelect_shop();
        if (isSelect_shop) {
            groupViewHolder.ivSelect.setImageResource(R.mipmap.select);
        } else {
            groupViewHolder.ivSelect.setImageResource(R.mipmap.unselect);
        }

        groupViewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartGroupVOListBean.setSelect_shop(!isSelect_shop);
                List<ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean> sonList = cartGroupVOListBean.getActivityGroupList().get(0).getSkuList();
                for (int i = 0; i < sonList.size(); i++) {

                    sonList.get(i).setSonSelect(!isSelect_shop);
                }
                notifyDataSetChanged();
            }
        });

        // Select-all is set only when every SKU of every group is selected.
        outer:
        for (int i = 0; i < mCartGroupVOListBeans.size(); i++) {
            // With three groups where group 2 has an unselected SKU, the labelled break ends both
            // loops at that SKU and leaves the flag false. Groups with empty SKU lists do not
            // change the flag.
            List<ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean> sonList = mCartGroupVOListBeans.get(i).getActivityGroupList().get(0).getSkuList();
            for (int j = 0; j < sonList.size(); j++) {
                if (!sonList.get(j).isSonSelect()) {
                    isSelectAll = false;
                    break outer;
                } else {
                    isSelectAll = true;
                }
            }
        }


        if (isSelectAll) {
            ivSelectAll.setBackgroundResource(R.mipmap.select);
        } else {
            ivSelectAll.setBackgroundResource(R.mipmap.unselect);
        }
        // This listener is re-attached on every group redraw and reads the shared list at click
        // time. A click flips the flag and writes it to every SKU in every group; the redraw then
        // recomputes the flag from the SKUs.
        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectAll = !isSelectAll;
                if (isSelectAll) {

                    for (int i = 0; i < mCartGroupVOListBeans.size(); i++) {
                        List<ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean> sonList = mCartGroupVOListBeans.get(i).getActivityGroupList().get(0).getSkuList();
                        for (int j = 0; j < sonList.size(); j++) {
                            //商品子类是否选中
                            sonList.get(j).setSonSelect(true);
                        }
                    }
                } else {
                    for (int i = 0; i < mCartGroupVOListBeans.size(); i++) {
                        List<ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean> sonList = mCartGroupVOListBeans.get(i).getActivityGroupList().get(0).getSkuList();
                        for (int j = 0; j < sonList.size(); j++) {
                            sonList.get(j).setSonSelect(false);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        });

        // The totals are reset and rebuilt from the whole cart on each group row, so every group
        // redraw yields the same figures. The text is rewritten only inside the loop, so with
        // nothing selected the zero strings set here remain.
        total_price = 0;
        tvTotalPrice.setText("¥0.00");
        total_coupon = 0;
        tvTotalCoupon.setText("0.00");
        //计算总价钱
        for (int i = 0; i < mCartGroupVOListBeans.size(); i++) {
            List<ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean> sonList = mCartGroupVOListBeans.get(i).getActivityGroupList().get(0).getSkuList();

            for (int j = 0; j < sonList.size(); j++) {
                ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean skuListBeanchild = sonList.get(j);
                if (skuListBeanchild.isSonSelect()) {
                    String qty = String.valueOf(skuListBeanchild.getQty());
                    String cashHqj = String.valueOf(skuListBeanchild.getCashHqj());
                    // The per-unit coupon is the domestic price minus the cash price, each first
                    // passed through Utils.DecimaFormatTwo. For example, a selected SKU with cash
                    // price 10.00, coupon 2.50 and quantity 3 adds 30.0 to total_price and 7.5 to
                    // total_coupon.
                    String coupon = String.valueOf(Double.valueOf(Utils.DecimaFormatTwo(String.valueOf(skuListBeanchild.getDomesticPrice()))) - Double.valueOf(Utils.DecimaFormatTwo(cashHqj)));
                    double number = Double.parseDouble(qty);
                    double unitPrice = Double.parseDouble(cashHqj);
                    double unitCoupon = Double.parseDouble(coupon);
                    total_price += (unitPrice * number);

                    total_coupon += (unitCoupon * number);
                    tvTotalPrice.setText("¥" + Utils.getDoubleString(total_price));
                    tvTotalCoupon.setText(Utils.getDoubleString(total_coupon));
                }

            }
        }


        // Collects the selected SKUs at click time. With none selected it shows a toast; otherwise
        // it starts ConfirmOrderActivity with the cart and the totals.
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean> orderShop = new ArrayList<>();
                for (int i = 0; i < mCartGroupVOListBeans.size(); i++) {
                    ArrayList<ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean> sonList = mCartGroupVOListBeans.get(i).getActivityGroupList().get(0).getSkuList();
                    for (int j = 0; j < sonList.size(); j++) {
                        ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean skuListBeanchild = sonList.get(j);
                        if (skuListBeanchild.isSonSelect()) {
                            orderShop.add(skuListBeanchild);
                        }
                    }

                }
                if (orderShop.size() > 0) {
                    String payType = null;
                    Double price = total_price;
                    // payType comes from the two totals: both positive gives "80", coupon only
                    // gives "90", and price only gives "30". When both are zero or below, it stays
                    // null and is still put in the bundle.
                    if (total_coupon > 0 && price > 0) {
                        payType = "80";
                    } else if (total_coupon > 0 && price <= 0) {
                        payType = "90";
                    } else if (price > 0 && total_coupon <= 0) {
                        payType = "30";
                    }
                    Intent intent = new Intent(context, ConfirmOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole cart list is passed as well as the selected SKUs, and the totals
                    // are the values from the latest redraw.
                    bundle.putSerializable("Order", mCartGroupVOListBeans);
                    bundle.putSerializable("total_price", total_price);
                    bundle.putSerializable("total_coupon", total_coupon);
                    bundle.putSerializable("orderShop", orderShop);
                    bundle.putSerializable("payType", payType);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    ToastUtil.makeText(context, "请选择要购买的商品");
                }


            }
        });


        // Delete only notifies the listener, if one is set; the adapter itself removes nothing
        // from the list.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteListener != null) {
                    mDeleteListener.onDelete();
                }

            }
        });

        return convertView;
    }

    /**
     * Binds one SKU row. Its click handlers capture this SKU bean and its selection state as
     * drawn, and each ends with notifyDataSetChanged, so the group marks and footer totals
     * refresh.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_car_child, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        final ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean skuListBeanchild = mCartGroupVOListBeans.get(groupPosition).getActivityGroupList().get(0).getSkuList().get(childPosition);//获取子节点数据
        final String imgUrl = skuListBeanchild.getImgUrl();
        String pName = skuListBeanchild.getpName();
        final String qty = String.valueOf(skuListBeanchild.getQty());
        String skuName = skuListBeanchild.getSkuName();
        final boolean isSelect = skuListBeanchild.isSonSelect();
        String cashHqj = Utils.DecimaFormatTwo(skuListBeanchild.getCashHqj());
        // Uses the same coupon derivation as the totals loop, so row figures and footer sums come
        // from the same numbers.
        String coupon = String.valueOf(Double.valueOf(Utils.DecimaFormatTwo(skuListBeanchild.getDomesticPrice())) - Double.valueOf(cashHqj));
        childViewHolder.tvPriceValue.setText(Utils.getDoubleString(Double.valueOf(cashHqj)));//价格
        childViewHolder.tv_price_coupon.setText(Utils.getDoubleString(Double.valueOf(coupon)));//海券
        Glide.with(context).load(imgUrl).into(childViewHolder.ivPhoto);//图片
        // Null strings are replaced with empty text, so a recycled row never shows the previous
        // SKU's values.
        if (pName != null) {
            childViewHolder.tvName.setText(pName);
        } else {
            childViewHolder.tvName.setText("");
        }

        if (qty != null) {
            childViewHolder.tvEditBuyNumber.setText(qty);
        } else {
            childViewHolder.tvEditBuyNumber.setText("");
        }

        if (skuName != null) {
            childViewHolder.tvTextSubName.setText(skuName);
        } else {
            childViewHolder.tvTextSubName.setText("");
        }
        // The quantity overlay is hidden when the sold-out field is "1" and shown for any other
        // value.
        if (skuListBeanchild.getIsSoldOut().equals("1")) {
            childViewHolder.iv_photo_quantity.setVisibility(View.GONE);
        } else {
            childViewHolder.iv_photo_quantity.setVisibility(View.VISIBLE);
        }


        if (isSelect) {
            childViewHolder.ivSelect.setImageResource(R.mipmap.select);
        } else {
            childViewHolder.ivSelect.setImageResource(R.mipmap.unselect);
        }
        // Flips the SKU's flag relative to the state captured at bind time. The redraw then
        // updates the group mark, the select-all mark and the totals.
        childViewHolder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skuListBeanchild.setSonSelect(!isSelect);
                if (!isSelect == false) {
                    skuListBeanchild.setSonSelect(false);
                }
                notifyDataSetChanged();

            }
        });

        childViewHolder.ivEditAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is parsed from its string form; for example, "2" becomes 3 and is
                // stored back as "3", and a non-numeric value throws NumberFormatException.
                Integer add = Integer.valueOf(String.valueOf(skuListBeanchild.getQty())) + 1;
                skuListBeanchild.setQty(String.valueOf(add));
                notifyDataSetChanged();
                //增加接口回调
                if (mChangeCountListener != null) {
                    // Sends the SKU id, true for an increase, and the text currently in the row's
                    // quantity view.
                    mChangeCountListener.onChangeCount(skuListBeanchild.getSkuId(), true, childViewHolder.tvEditBuyNumber.getText().toString());//请求参数是商品id
                }
            }
        });

        childViewHolder.ivEditSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer sub = Integer.valueOf(String.valueOf(skuListBeanchild.getQty()));
                // Quantity never goes below 1. At 1 the bean is left unchanged, no callback fires
                // and a toast is shown, though the row is still redrawn.
                if (sub > 1) {
                    Integer subtract = sub - 1;
                    skuListBeanchild.setQty(String.valueOf(subtract));
                    //减少接口回调
                    if (mChangeCountListener != null) {
                        mChangeCountListener.onChangeCount(skuListBeanchild.getSkuId(), false, childViewHolder.tvEditBuyNumber.getText().toString());//请求参数是商品id
                    }
                } else {
                    ToastUtil.makeText(context, "商品不能再减少了");
                }

                notifyDataSetChanged();
            }
        });

        childViewHolder.detailsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details listener is called without a null check, so setOnDetailsListener
                // must be called before any row can be clicked.
                mDetailsListener.onClickID(skuListBeanchild.getPid());
            }
        });

        // Hides the divider under the last SKU of a group; for example, in a three-SKU group it is
        // hidden for child 2 and shown for children 0 and 1.
        if (childPosition == mCartGroupVOListBeans.get(groupPosition).getActivityGroupList().get(0).getSkuList().size() - 1) {
            childViewHolder.view.setVisibility(View.GONE);
        } else {
            childViewHolder.view.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows report themselves as not selectable, so selection changes only through the click
        // listeners set on the row views.
        return false;
    }

    /**
     * 删除接口回调
     */
    public interface OnDeleteListener {
        /**
         * Fired by the footer delete button with no arguments.
         */
        void onDelete();
    }

    /**
     * 增加和减少接口回调
     */
    public interface OnChangeCountListener {
        /**
         * skuId is the changed SKU, isAdd is true for plus and false for minus, and count is the
         * text of the row's quantity view.
         */
        void onChangeCount(String skuId, boolean isAdd, String count);
    }

    /**
     * 商品详情查看接口回调
     */
    public interface OnDetailsListener {
        /**
         * pid is the product id taken from the SKU bean of the clicked row's details area.
         */
        void onClickID(String pid);
    }

    /**
     * 设置删除接口回调
     *
     * @param deleteListener
     */
    public void setOnDeleteListener(ShopCarFragmentAdapter.OnDeleteListener deleteListener) {
        mDeleteListener = deleteListener;
    }

    /**
     * 设置商品详情查看接口回调
     *
     * @param detailsListener
     */
    public void setOnDetailsListener(OnDetailsListener detailsListener) {
        mDetailsListener = detailsListener;
    }

    /**
     * 设置增加和减少接口回调
     *
     * @param changeCountListener
     */
    public void setOnChangeCountListener(ShopCarFragmentAdapter.OnChangeCountListener changeCountListener) {
        mChangeCountListener = changeCountListener;
    }

    /**
     * 设置商铺详情回调
     */
    public interface OnShopClickListener {
        /**
         * Receives the supplier id of the first SKU DTO of the group whose store name was clicked.
         */
        void OnShopClickListener(String shopId);
    }

    public void setShopListener(OnShopClickListener onShopClickListener) {
        this.onShopClickListener = onShopClickListener;
    }

    /**
     * Row views for one SKU, filled from item_shopping_car_child by ButterKnife.bind.
     */
    static class ChildViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.iv_photo_quantity)
        ImageView iv_photo_quantity;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price_key)
        TextView tvPriceKey;
        @BindView(R.id.tv_price_value)
        TextView tvPriceValue;
        @BindView(R.id.iv_edit_subtract)
        ImageView ivEditSubtract;
        @BindView(R.id.tv_edit_buy_number)
        TextView tvEditBuyNumber;
        @BindView(R.id.tv_subname)
        TextView tvTextSubName;
        @BindView(R.id.iv_edit_add)
        ImageView ivEditAdd;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.ly_details_layout)
        LinearLayout detailsCheck;

        @BindView(R.id.tv_price_coupon)
        TextView tv_price_coupon;


        /**
         * Binding happens in the constructor, so the holder is complete before getChildView stores
         * it as the row's tag for reuse.
         */
        ChildViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row views for one store group, filled from item_shopping_car_group and reused through the
     * row's tag.
     */
    class GroupViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.ll)
        LinearLayout ll;

        GroupViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
