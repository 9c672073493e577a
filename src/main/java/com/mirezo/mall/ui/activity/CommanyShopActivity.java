/*
 * Shows one supplier's shop: a header with its icon, name and follow button, and a two-column grid
 * of its products. initData reads the supplier id, icon URL, name and follow flag from the
 * launching Intent. It asks the presenter for shop info only when the icon or name is missing,
 * then requests the product page. The presenter answers through the View callbacks:
 * onSuccess(FarmingBean) fills the grid, onSuccess(BaseBean) flips the follow state and
 * onSuccessShopInfo redraws the header. The follow state goes back to the caller as the "idFollow"
 * result.
 */
package com.mirezo.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.fragment.FarmingFragmentContract;
import com.mirezo.mall.javabean.FarmingBean;
import com.mirezo.mall.javabean.ShopInfoBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.fragment.FarmingFragmentPresenter;
import com.mirezo.mall.utils.GridDividerItemDecoration;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.ToastUtil;
import com.mirezo.mall.utils.Utils;

import java.util.ArrayList;

public class CommanyShopActivity extends BaseActivity<FarmingFragmentPresenter> implements FarmingFragmentContract.View {
    /**
     * These four views are assigned by CommanyShopActivity_ViewBinding and set to null by its
     * unbind, so they can be used only while bound.
     */
    RecyclerView mRecyView;
    ImageView mShopIcon;
    TextView mShopName;
    TextView mShopGuanZhu;


    private GridLayoutManager mGridLayoutManager;
    private CommanyShopAdapter mCommanyShopAdapter;
    /**
     * Page number sent with submitCommanyShop; it starts at 1 and is read only once, in initData.
     */
    private int mRefreshIndex = 1;
    /**
     * Follow state: seeded from the "isFllow" extra, flipped by each follow success and returned
     * to the caller under "idFollow".
     */
    private boolean mIsFollow;
    /**
     * Supplier id from the "id" extra, sent with every presenter request on this screen.
     */
    private String mSupplierId;
    private FarmingBean mCommanyShopBean;

    @Override
    protected void initInject() {
        mPresenter = new FarmingFragmentPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_commany_shop;
    }

    @Override
    protected void initData() {
        mSupplierId = getIntent().getStringExtra("id");
        String iconUrl = getIntent().getStringExtra("icon_url");

        String commany_name = getIntent().getStringExtra("commany_name");

        mIsFollow = getIntent().getBooleanExtra("isFllow", false);

        // Info is fetched only when the caller left out the icon URL or the name; when both came
        // in the Intent, no request is made.
        if (TextUtils.isEmpty(iconUrl) || TextUtils.isEmpty(commany_name)) {
            mPresenter.submitShopInfo(mSupplierId);
        }
        // With a URL the placeholder appears only if loading fails; without one it is loaded
        // directly. onSuccessShopInfo may later replace either.
        if (!TextUtils.isEmpty(iconUrl)) {
            RequestOptions requestOptions = RequestOptions.circleCropTransform().error(R.mipmap.icon_xxg_black);
            Glide.with(mContext).load(iconUrl).apply(requestOptions).into(mShopIcon);
        } else {
            RequestOptions requestOptions = RequestOptions.circleCropTransform();
            Glide.with(mContext).load(R.mipmap.icon_xxg_black).apply(requestOptions).into(mShopIcon);
        }

        // A null name leaves the text empty until shop info arrives.
        mShopName.setText(commany_name);

        if (!mIsFollow) {
            mShopGuanZhu.setText("关注");

        } else {
            mShopGuanZhu.setText("已关注");
        }

        mCommanyShopAdapter = new CommanyShopAdapter(mContext);
        // Two product columns. The decoration is built with width 10 and the read_bg_default
        // color.
        mGridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyView.setLayoutManager(mGridLayoutManager);
        mRecyView.setAdapter(mCommanyShopAdapter);
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(10, getResources().getColor(R.color.read_bg_default));
        mRecyView.addItemDecoration(gridDividerItemDecoration);
        // The loading view stays up until onSuccess(FarmingBean) or onError hides it.
        showLoading();
        mPresenter.submitCommanyShop(mSupplierId, mRefreshIndex);
    }

    public void onClick(View view) {
        // Both buttons need a login. A logged-out user is sent to SmsLoginActivity and this screen
        // stays open, so the back image does not close it either.
        if (!SharePreferencesUtil.isLogin()) {
            startActivity(new Intent(mContext, SmsLoginActivity.class));
            return;
        }
        switch (view.getId()) {
            // Hands the current follow state to the caller before closing.
            case R.id.iv_commanyshop_imageback:
                Intent intent = new Intent();
                intent.putExtra("idFollow", mIsFollow);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_commanyshop_guanzhu:
                // 0 is sent when following, 1 when not. The flag flips when the server answers, in
                // onSuccess(BaseBean), and the label follows it; a failed request leaves both.
                if (mIsFollow) {
                    mPresenter.submitShopGuanZhu(mSupplierId, 0);
                } else {
                    mPresenter.submitShopGuanZhu(mSupplierId, 1);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the result for any key press, then hands the key on, so back still finishes the
        // screen.
        Intent intent = new Intent();
        intent.putExtra("idFollow", mIsFollow);
        setResult(RESULT_OK, intent);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onError(String message) {
        // Shows the presenter's message and hides loading; mIsFollow is not touched here.
        ToastUtil.makeText(mContext, message);
        hideLoading();
    }

    @Override
    public void onSuccess(FarmingBean body) {
        hideLoading();
        // Replaces the adapter's whole list rather than appending to it.
        mCommanyShopAdapter.setData(body.getData().getResult());
    }

    @Override
    public void onSuccess(BaseBean bean) {
        hideLoading();
        // Toggles rather than reading a server value, so the flag stays right only if each follow
        // request gets one success. Example: followed (true), the button sends 0, success makes it
        // false and the label shows the not-followed text.
        mIsFollow = !mIsFollow;
        if (!mIsFollow) {
            mShopGuanZhu.setText("关注");

        } else {
            mShopGuanZhu.setText("已关注");
        }

    }

    @Override
    public void onSuccessShopInfo(ShopInfoBean bean) {
        // getData() is used without a check, so the bean must carry data. Same icon rule as
        // initData: the placeholder is loaded directly when the URL is empty.
        if (!TextUtils.isEmpty(bean.getData().getLogoImgurl())) {
            RequestOptions requestOptions = RequestOptions.circleCropTransform().error(R.mipmap.icon_xxg_black);
            Glide.with(mContext).load(bean.getData().getLogoImgurl()).apply(requestOptions).into(mShopIcon);
        } else {
            RequestOptions requestOptions = RequestOptions.circleCropTransform();
            Glide.with(mContext).load(R.mipmap.icon_xxg_black).apply(requestOptions).into(mShopIcon);
        }

        mShopName.setText(bean.getData().getName());
    }

    /*商家商品列表的adapter*/
    class CommanyShopAdapter extends RecyclerView.Adapter<CommanyShopAdapter.CommanyShopHolder> {
        private LayoutInflater mLayoutInflater;
        private Context mContext;
        /**
         * Null until setData; getItemCount treats null as an empty list.
         */
        private ArrayList<FarmingBean.FarmData.Result> mData;

        public CommanyShopAdapter(Context context) {
            mLayoutInflater = LayoutInflater.from(context);
            this.mContext = context;
        }

        public void setData(ArrayList<FarmingBean.FarmData.Result> data) {
            // Keeps the caller's list reference and redraws every row.
            this.mData = data;
            notifyDataSetChanged();
        }

        @Override
        public CommanyShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mLayoutInflater.inflate(R.layout.item_fragment_farm, parent, false);
            return new CommanyShopHolder(view);
        }

        @Override
        public void onBindViewHolder(CommanyShopHolder holder, int position) {
            // Final so the click listener below captures this row's item.
            final FarmingBean.FarmData.Result data = mData.get(position);
            holder.sTitle.setText(data.getProductName());
            holder.sPrice.setText("￥" + data.getPrice());
            String coupon = Utils.DecimaFormatTwo(data.getCoupon());
            // Coupon and real price are formatted by Utils.DecimaFormatTwo; the formatted real
            // price is what sPrice ends up showing.
            String realPrice = Utils.DecimaFormatTwo(data.getRealPrice());
            holder.sPrice.setText(realPrice);
            holder.sCoupon.setText(coupon);
            Glide.with(mContext).load(data.getImgUrl()).into(holder.sImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same login gate as the header buttons: a logged-out tap opens
                    // SmsLoginActivity instead of the product.
                    if (!SharePreferencesUtil.isLogin()) {
                        startActivity(new Intent(mContext, SmsLoginActivity.class));
                        return;
                    }
                    Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                    // The detail screen receives the product id under "pid".
                    intent.putExtra("pid", data.getProductId());
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }

        class CommanyShopHolder extends RecyclerView.ViewHolder {
            ImageView sImage;
            TextView sTitle, sPrice, sNumbPay;
            TextView sCoupon;

            CommanyShopHolder(View itemView) {
                super(itemView);
                sImage = itemView.findViewById(R.id.iv_farm_image);
                sTitle = itemView.findViewById(R.id.tv_farm_title);
                sPrice = itemView.findViewById(R.id.tv_farm_price);
                sNumbPay = itemView.findViewById(R.id.tv_farm_numberpay);
                sCoupon = itemView.findViewById(R.id.tv_farm_coupon);
            }
        }
    }
}
