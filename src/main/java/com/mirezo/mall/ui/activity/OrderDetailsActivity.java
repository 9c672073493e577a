/*
 * Shows one order. On start it reads the order's status code and id from the intent, adjusts
 * labels and action buttons for that status, and asks the presenter for the details. When
 * onDetailsOrderSuccess delivers them, the screen fills in the address, item rows, totals and
 * creation time, and it starts a countdown to the order's deadline. The buttons either open a
 * confirmation dialog (cancel, confirm receipt or delete), open logistics, or post a payment
 * request. onSuccess returns RESULT_OK and closes the screen, while onSuccessSetWeiXin hands the
 * payment reply to WxUtils.
 */
package com.mirezo.mall.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.OrderDetailsActivityContract;
import com.mirezo.mall.javabean.ConfirmOrderPayBean;
import com.mirezo.mall.javabean.ConfirmOrderSetWeiXinBean;
import com.mirezo.mall.javabean.OrderDetailsStatBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.activity.OrderDetailsActivityPresenter;
import com.mirezo.mall.utils.CommonUtils;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.ToastUtil;
import com.mirezo.mall.utils.Utils;
import com.mirezo.mall.wxapi.WxUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderDetailsActivity extends BaseActivity<OrderDetailsActivityPresenter> implements
    OrderDetailsActivityContract.View {
    
    /**
     * None of the view fields below are assigned in this class, yet initData uses them, so they
     * must already be bound when it runs.
     */
    RecyclerView mOrderDetailsList;
    
    TextView mTextTitle;
    
    TextView mTextTitleRight;
    
    TextView mTextTypeName;
    
    TextView mTextAddressName;
    
    TextView mTextAddressNumber;
    
    TextView mTextAddressInfo;
    
    TextView mTextAddressZongJia;
    
    TextView mTextAddressYunFei;
    
    TextView mTextAddressCoupon;
    
    TextView mTextAddressXianJInPrice;
    
    TextView mTextAddressCouponPrice;
    
    TextView mTextAddressNumberNO;
    
    TextView mTextAddressTime;
    
    TextView mTextOrderDetailsTimerTime;
    
    TextView mTextOrderDetailsDelete;
    
    TextView mTextOrderDetailsPendPay;
    
    LinearLayout mLinCaoZuo;
    
    LinearLayout mLinearLayoutZhiFu;
    
    private OrderDetailsMyAdapter mOrderDetailsAdapter;
    /**
     * Null until the details arrive. After that it is the same list the adapter shows.
     */
    private ArrayList<OrderDetailsStatBean.OrderData.Order.OrderItemDTOs> mOrderItemDTOs;
    /**
     * Null until onDetailsOrderSuccess, which is why the pay button checks it before reading the
     * order.
     */
    private OrderDetailsStatBean mOrderDetailsStatBean;
    /**
     * Counts down to the order's deadline. onDestroy cancels it so ticks stop writing to the label
     * after the screen closes.
     */
    private Updatatimer mUpdatatimer;
    
    private LinearLayoutManager mLayoutManager;
    /**
     * The status title set in initData. showDeleteDialog compares against it to decide both the
     * dialog message and which presenter call the confirm button makes.
     */
    private String mTitleName;
    
    @Override
    protected int getLayout() {
        return R.layout.activity_order_details;
        
    }
    
    @Override
    protected void initInject() {
        mPresenter = new OrderDetailsActivityPresenter();
    }
    
    @Override
    protected void initData() {
        mTextTitle.setText("订单详情");
        mTextTitleRight.setVisibility(View.VISIBLE);
        mTextTitleRight.setBackgroundResource(R.mipmap.icon_order_details_kefu);
        
        // orderType must be present. Its values "1" to "5" stand for awaiting payment, shipment,
        // receipt, completed and cancelled, and they decide which controls show. "order" is the
        // order id passed to every presenter call.
        String type = getIntent().getStringExtra("orderType");
        String order = getIntent().getStringExtra("order");
        
        // Example: for "1" the left button reads "Cancel order" and the countdown label is shown.
        // For "3" the buttons become "Confirm receipt" and "View logistics".
        if (type.equals("1")) {
            mTitleName = "等待付款";
            mTextOrderDetailsDelete.setText("取消订单");
            mTextOrderDetailsTimerTime.setVisibility(View.VISIBLE);
        } else if (type.equals("2")) {
            mTitleName = "待发货";
            mLinCaoZuo.setVisibility(View.GONE);
            mLinearLayoutZhiFu.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            mTitleName = "待收货";
            mLinCaoZuo.setVisibility(View.VISIBLE);
            mLinearLayoutZhiFu.setVisibility(View.GONE);
            mTextOrderDetailsDelete.setText("确认收货");
            mTextOrderDetailsPendPay.setText("查看物流");
        } else if (type.equals("4")) {
            mTitleName = "已完成";
            mLinCaoZuo.setVisibility(View.GONE);
            mLinearLayoutZhiFu.setVisibility(View.GONE);
        } else if (type.equals("5")) {
            mTitleName = "已取消";
            mTextOrderDetailsPendPay.setVisibility(View.GONE);
            mLinearLayoutZhiFu.setVisibility(View.GONE);
        }
        mTextTypeName.setText(mTitleName);
        
        // Replies come back through onDetailsOrderSuccess or onError.
        mPresenter.OrderDetails(order);
        
        mLayoutManager = new LinearLayoutManager(this);
        mOrderDetailsList.setLayoutManager(mLayoutManager);
        // The adapter starts with whatever mOrderItemDTOs holds; it is null unless details have
        // already arrived, and getItemCount shows null as zero rows.
        mOrderDetailsAdapter = new OrderDetailsMyAdapter(mOrderItemDTOs);
        mOrderDetailsList.setAdapter(mOrderDetailsAdapter);
    }
    
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            // This left action button's meaning depends on the status; showDeleteDialog picks it.
            case R.id.tv_order_details_detect:
                showDeleteDialog();
                break;
            case R.id.tv_order_details_pay:
                // Both actions need the order's details: until they have arrived a tap does nothing.
                if (mOrderDetailsStatBean == null) {
                    break;
                }
                // The button text, set in initData only for status "3", decides between opening
                // logistics and paying.
                if (mTextOrderDetailsPendPay.getText().equals("查看物流")) {
                    Intent mIntent = new Intent(mContext, CheckLogisticsActivity.class);
                    mIntent.putExtra("orderNo", mOrderDetailsStatBean.getData().getOrder().getOrderNo());
                    startActivity(mIntent);
                } else {
                    // Payment method code chosen from the order's coupon and cash amounts
                    String bpm = "30";
                    
                    String hqjprice = mOrderDetailsStatBean.getData().getOrder().getHqjPrice();
                    // Example: a coupon amount of "5" is greater than 0, so bpm is "80". A coupon
                    // of "0" with cash "-1" gives "90", and with cash "20" it gives "30".
                    double hqj = Double.valueOf(Utils.DecimaFormatTwo(hqjprice));
                    
                    // A positive coupon amount gives "80". Otherwise a negative cash amount gives
                    // "90", and anything else keeps "30". A missing coupon amount counts as 0; the
                    // cash amount must parse as a number.
                    if (hqj > 0) {
                        bpm = "80";
                    } else {
                        String cashPrice = mOrderDetailsStatBean.getData().getOrder().getCashPrice();
                        double cash = Double.valueOf(cashPrice);
                        
                        if (cash < 0) {
                            bpm = "90";
                        } else {
                            bpm = "30";
                        }
                    }
                    
                    // The JSON body carries the order price, the user id saved in preferences, the
                    // chosen bpm, the device's local IP, the fixed cn "3" and the order id as oid.
                    Gson gson = new Gson();
                    
                    ConfirmOrderPayBean bean = new ConfirmOrderPayBean();
                    bean.setPa(mOrderDetailsStatBean.getData().getOrder().getPrice());
                    bean.setCid(SharePreferencesUtil.getData("userId", "").toString());
                    bean.setBpm(bpm);
                    bean.setIp(Utils.getLocalIp());
                    bean.setCn("3");
                    bean.setOid(mOrderDetailsStatBean.getData().getOrder().getId());
                    String json = gson.toJson(bean);
                    // The body is sent as UTF-8 JSON for the presenter to post.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    
                    mPresenter.goConfirmPay(body);
                }
                break;
            case R.id.tv_titlebar_right:
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "10000000000");
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }
    
    /**
     * Asks for confirmation before the left button's operation runs. Both the message and the
     * operation follow mTitleName: awaiting payment cancels the order, awaiting receipt confirms
     * receipt, and every other status deletes it.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        String title;
        
        if (mTitleName.equals("等待付款")) {
            title = "确定要取消订单吗？";
        } else if (mTitleName.equals("待收货")) {
            title = "是否收到该订单商品？";
        } else {
            title = "确认删除订单？";
        }
        builder.setMessage(title);
        // Cancelling the dialog only closes it; no request is made.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel, confirm receipt and delete pass the order id the screen was opened with,
                // so they work before the details have arrived.
                if (mTitleName.equals("等待付款")) {
                    mPresenter.cancleOrder(getIntent().getStringExtra("order"));
                } else if (mTitleName.equals("待收货")) {
                    mPresenter.shouhuoOrder(getIntent().getStringExtra("order"));
                } else {
                    mPresenter.deleteOrder(getIntent().getStringExtra("order"));
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    
    @Override
    public void onError(String msg) {
        // The loading indicator is hidden before the message is shown, so a failed request does
        // not leave it on screen.
        hideLoading();
        ToastUtil.makeText(mContext, msg);
    }
    
    @Override
    public void onDetailsOrderSuccess(OrderDetailsStatBean orderDetailsStatBean) {
        // gameoverDate must parse as epoch milliseconds. Example: a deadline 90000 ms after now
        // gives a 90-second countdown that ticks each second. A deadline already passed gives a
        // length of zero or less, for which CountDownTimer calls onFinish at once and the label is
        // hidden.
        String gameoverDate = orderDetailsStatBean.getData().getOrder().getGameoverDate();
        
        Long deadline = Long.valueOf(gameoverDate);
        Long now = System.currentTimeMillis();
        
        // The countdown runs for every status, but initData shows its label explicitly only for
        // status "1".
        Long remaining = deadline - now;
        mUpdatatimer = new Updatatimer(remaining, 1000);
        mUpdatatimer.start();
        mOrderDetailsStatBean = orderDetailsStatBean;
        mOrderItemDTOs = orderDetailsStatBean.getData().getOrder().getOrderItemDTOs();
        mOrderDetailsAdapter.setData(mOrderItemDTOs);
        mTextAddressName.setText(orderDetailsStatBean.getData().getOrder().getReceiveName());
        mTextAddressNumber.setText(orderDetailsStatBean.getData().getOrder().getReceiveMobilePhone());
        mTextAddressInfo.setText(orderDetailsStatBean.getData().getOrder().getReceiveAddress());
        double price = 0;
        
        // Sums each item's unit price times its quantity. Each pass rewrites the total, so with an
        // empty list the label keeps its layout text.
        for (int i = 0; i < mOrderItemDTOs.size(); i++) {
            // Price and quantity are strings parsed with Double.valueOf, so non-numeric text
            // throws. Example: items at "12.5" x "2" and "3" x "1" give 25 + 3 = 28.
            double itemTotal = Double.valueOf(mOrderItemDTOs.get(i).getPrice()) * Double.valueOf(mOrderItemDTOs.get(i).getSkuQty());
            price += itemTotal;
            mTextAddressZongJia.setText("￥" + Utils.getDoubleString(price));
        }
        
        // Shipping is always shown as 0.
        mTextAddressYunFei.setText("0");
        
        // The coupon amount fills both the coupon line and the coupon-price line. The cash amount
        // must parse as a number.
        mTextAddressCoupon.setText(Utils.DecimaFormatTwo(orderDetailsStatBean.getData().getOrder().getHqjPrice()));
        mTextAddressXianJInPrice.setText(Utils.getDoubleString(Double.valueOf(orderDetailsStatBean.getData().getOrder().getCashPrice()).doubleValue()));
        mTextAddressCouponPrice.setText(Utils.DecimaFormatTwo(orderDetailsStatBean.getData().getOrder().getHqjPrice()));
        
        // The order-number label shows the order id, which is the same value sent as oid when
        // paying.
        mTextAddressNumberNO.setText(orderDetailsStatBean.getData().getOrder().getId());
        // The creation time is formatted by stampToDate.
        mTextAddressTime.setText(stampToDate(orderDetailsStatBean.getData().getOrder().getCreateTime()));
    }
    
    @Override
    public void onSuccess(BaseBean result) {
        hideLoading();
        // Returns RESULT_OK with an empty intent to whatever started this screen for a result,
        // then closes it.
        setResult(RESULT_OK, new Intent());
        finish();
    }
    
    @Override
    public void onSuccessSetWeiXin(ConfirmOrderSetWeiXinBean result) {
        // The payment reply goes straight to WxUtils.wxpay; the loading indicator is hidden
        // afterwards.
        WxUtils.wxpay(result);
        hideLoading();
    }
    
    /**
     * Formats an epoch stamp as year-month-day-hour:minute in the device's default time zone. A
     * stamp of any length other than 10 is taken as milliseconds unchanged, and non-digit text
     * throws NumberFormatException.
     */
    public String stampToDate(String stamp) {
        String timestamp = stamp;
        // Seconds-based stamps are padded to milliseconds
        if (timestamp.length() == 10) {
            // Example: "1500000000" becomes "1500000000000" before it is formatted.
            timestamp += "000";
        }
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm");
        long lt = new Long(timestamp);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when the details never arrived, because only onDetailsOrderSuccess
        // creates it.
        if (mUpdatatimer != null) {
            mUpdatatimer.cancel();
        }
    }
    
    /**
     * Renders the order's item rows. setData replaces the list reference as a whole and redraws
     * every row.
     */
    public class OrderDetailsMyAdapter extends RecyclerView.Adapter {
        private ArrayList<OrderDetailsStatBean.OrderData.Order.OrderItemDTOs> resultBeans;
        private LayoutInflater inflater;
        
        public OrderDetailsMyAdapter(ArrayList<OrderDetailsStatBean.OrderData.Order.OrderItemDTOs> resultBeans) {
            this.resultBeans = resultBeans;
            inflater = LayoutInflater.from(mContext);
        }
        
        public void setData(ArrayList<OrderDetailsStatBean.OrderData.Order.OrderItemDTOs> list) {
            this.resultBeans = list;
            notifyDataSetChanged();
        }
        
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_details_order_all, parent, false);
            return new OrderDetailsViewHolder(view);
        }
        
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // With a null or empty list getItemCount is 0, so this guard only matters if binding
            // happens anyway.
            if (resultBeans != null && resultBeans.size() > 0) {
                createItem((OrderDetailsViewHolder) holder, position);
            }
        }
        
        private void createItem(OrderDetailsViewHolder holder, int position) {
            OrderDetailsStatBean.OrderData.Order.OrderItemDTOs item = resultBeans.get(position);
            // Only the first row shows the supplier name; other rows clear it, as a recycled holder
            // may have been the first row.
            if (position == 0) {
                holder.tv_order_details_name.setText(item.getSupplierName());
            } else {
                holder.tv_order_details_name.setText("");
            }
            Glide.with(mContext).load(item.getImgUrl()).into(holder.iv_item_order_details_image);
            holder.iv_item_order_details_name.setText(item.getpName());
            holder.iv_item_order_details_subname.setText(item.getSkuNameCn());
            holder.iv_item_order_details_number.setText("x" + item.getSkuQty());
            // The price string is parsed with Double.valueOf before formatting, so it must be
            // numeric.
            holder.iv_item_order_details_price.setText("￥ " + Utils.getDoubleString(Double.valueOf(item.getPrice()).doubleValue()));
        }
        
        @Override
        public int getItemCount() {
            // A null list counts as empty, which covers the period before the details arrive.
            return resultBeans == null ? 0 : resultBeans.size();
        }
        
        class OrderDetailsViewHolder extends RecyclerView.ViewHolder {
            TextView tv_order_details_name;
            
            ImageView iv_item_order_details_image;
            
            TextView iv_item_order_details_name;
            
            TextView iv_item_order_details_subname;
            
            TextView iv_item_order_details_number;
            
            TextView iv_item_order_details_price;
            
            /**
             * ButterKnife.bind fills the fields below through the OrderDetailsViewHolder binding
             * class.
             */
            public OrderDetailsViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
    
    /**
     * Drives the countdown label. Each tick, every second as created, rewrites the text from
     * CommonUtils.finishHoursMinute, and finishing hides the label.
     */
    private class Updatatimer extends CountDownTimer {
        
        public Updatatimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        
        @Override
        public void onFinish() {
            mTextOrderDetailsTimerTime.setVisibility(View.GONE);
        }
        
        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is switched off again on every tick while the countdown runs.
            mTextOrderDetailsTimerTime.setClickable(false);
            String hms = CommonUtils.finishHoursMinute(millisUntilFinished);
            mTextOrderDetailsTimerTime.setText(hms);
        }
    }
}
