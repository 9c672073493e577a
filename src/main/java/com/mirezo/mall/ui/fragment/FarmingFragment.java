/*
 * Shows a two-column product grid that FarmingFragmentPresenter fills page by page. initView wires
 * up the grid, a LoadMoreWrapper footer, pull-to-refresh and endless scrolling, then requests the
 * first page. Each request goes through submitFarming with the current page index, and the answer
 * returns through onSuccess(FarmingBean), onError or showFail. isRefresh and mRefreshIndex are the
 * shared state: a refresh sets isRefresh and resets the index to 1, while a scroll-triggered load
 * clears isRefresh. onSuccess then either replaces or appends the rows. Tapping a product opens
 * ShopDetailsActivity with its id and computed prices.
 */
package com.mirezo.mall.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseFragment;
import com.mirezo.mall.contract.fragment.FarmingFragmentContract;
import com.mirezo.mall.javabean.FarmingBean;
import com.mirezo.mall.javabean.ShopInfoBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.fragment.FarmingFragmentPresenter;
import com.mirezo.mall.ui.activity.ShopDetailsActivity;
import com.mirezo.mall.ui.adapter.EndlessRecyclerOnScrollListener;
import com.mirezo.mall.ui.adapter.LoadMoreWrapper;
import com.mirezo.mall.utils.GridDividerItemDecoration;
import com.mirezo.mall.utils.ToastUtil;
import com.mirezo.mall.utils.Utils;

import java.util.ArrayList;

/**
 * 商品列表
 */
public class FarmingFragment extends BaseFragment<FarmingFragmentPresenter>
        implements FarmingFragmentContract.View {

    /**
     * These view fields are set by the generated FarmingFragment_ViewBinding, so they stay
     * non-private and hold views only after binding.
     */
    LinearLayout mBackLayout;
    TextView mTextTitle;
    ImageView mImageViewNo;
    RecyclerView mRecyView;
    SwipeRefreshLayout mRefreshLayout;
    private GridLayoutManager mGridLayoutManager;
    private LoadMoreWrapper mLoadMoreWrapper;
    private FarmAdapter mFarmAdapter;
    private ArrayList<FarmingBean.FarmData.Result> mFarmingBean;
    /**
     * True while the pending request is a refresh, whose rows replace the list; false for a
     * load-more, whose rows are appended.
     */
    private boolean isRefresh = true;
    /**
     * Page index for the next request, starting at 1.
     */
    private int mRefreshIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_farming;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FarmingFragmentPresenter();
    }


    @Override
    protected void initView(View root) {

        mBackLayout.setVisibility(View.GONE);
        mTextTitle.setText("商品");
        // Until a non-empty first page arrives, the empty-state image is shown and the refresh
        // layout stays hidden.
        mImageViewNo.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);

        mFarmAdapter = new FarmAdapter(mContext);
        // The wrapper adds the load-more footer around FarmAdapter, so the grid's adapter is the
        // wrapper while row data goes to mFarmAdapter.
        mLoadMoreWrapper = new LoadMoreWrapper(mFarmAdapter);
        mGridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyView.setLayoutManager(mGridLayoutManager);
        mRecyView.setAdapter(mLoadMoreWrapper);
        GridDividerItemDecoration dividerItemDecoration = new GridDividerItemDecoration(30,
                getResources().getColor(R.color.read_bg_default));
        mRecyView.addItemDecoration(dividerItemDecoration);

        showLoading();
        // First load: the index is 1 and isRefresh starts true, so the answer goes through the
        // replace branch of onSuccess.
        mPresenter.submitFarming(1, mRefreshIndex);

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.green_));

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mRefreshIndex = 1;
                showLoading();
                mPresenter.submitFarming(1, mRefreshIndex);
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING);
            }
        });

        // The index is only advanced in onSuccess.
        mRecyView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Marks the pending request as an append, so onSuccess adds the rows after the
                // current ones instead of replacing them.
                isRefresh = false;
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING);
                // Requests the page at mRefreshIndex; for example, after page 1 has arrived the
                // index is 2, so page 2 is requested.
                mPresenter.submitFarming(1, mRefreshIndex);
            }
        });

    }


    /**
     * Generic result callback of the contract; the product list arrives through
     * onSuccess(FarmingBean), and this screen leaves this one empty.
     */
    @Override
    public void onSuccess(BaseBean baseBean) {

    }

    /**
     * Stops the spinners on failure and sets the footer back to complete; the page index stays
     * unchanged, so the same page is requested again.
     */
    @Override
    public void onError(String error) {

        ToastUtil.makeText(mContext, error);
        hideLoading();
        mRefreshLayout.setRefreshing(false);
        mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
    }

    /**
     * A request that got no answer ends the same way.
     */
    @Override
    public void showFail(String msg) {
        super.showFail(msg);
        mRefreshLayout.setRefreshing(false);
        mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
    }

    @Override
    public void onSuccess(FarmingBean bean) {

        hideLoading();
        // Incremented for every successful answer, an empty page included, before either branch
        // runs.
        mRefreshIndex++;
        if (isRefresh) {
            if (null != mFarmingBean) {
                // Empties the list object the field currently points at, before the field is
                // repointed to the new page's result.
                mFarmingBean.clear();
            }
            // The page's result list itself becomes the adapter's backing list, and later appends
            // add into it.
            mFarmingBean = bean.getData().getResult();
            mFarmAdapter.setData(mFarmingBean);
            mRefreshLayout.setRefreshing(false);

            // With an empty first page, the empty-state image and the refresh layout keep the
            // visibility they had.
            if (bean.getData().getResult().size() > 0) {

                mImageViewNo.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty page sets the footer to LOADING_END; a non-empty one sets LOADING_COMPLETE
            // and appends the rows.
            if (bean.getData().getResult().size() == 0) {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_END);
            } else {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
                mFarmingBean = bean.getData().getResult();
                // AddData appends into the adapter's backing list, which is only ever assigned by
                // setData in the refresh branch.
                mFarmAdapter.AddData(mFarmingBean);
            }

        }

    }

    /**
     * Declared by the view contract; this screen leaves it empty.
     */
    @Override
    public void onSuccessShopInfo(ShopInfoBean bean) {

    }

    /**
     * Reloads page 1 each time the fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            isRefresh = true;
            mRefreshIndex = 1;
            // Unlike pull-to-refresh, this reload does not call showLoading or change the footer
            // state.
            mPresenter.submitFarming(1, mRefreshIndex);
        }
    }


    /**
     * Inner adapter holding the product rows; it starts with no data, so getItemCount is 0 until
     * setData runs.
     */
    class FarmAdapter extends RecyclerView.Adapter<FarmAdapter.MyFarmHolder> {

        private LayoutInflater mLayoutInflater;
        private Context mContext;
        private ArrayList<FarmingBean.FarmData.Result> mData;

        public FarmAdapter(Context context) {
            mLayoutInflater = LayoutInflater.from(context);
            mContext = context;
        }

        public void setData(ArrayList<FarmingBean.FarmData.Result> data) {
            mData = data;
            notifyDataSetChanged();
        }

        /**
         * Appends into the existing list, so setData must have run first to make mData non-null.
         */
        public void AddData(ArrayList<FarmingBean.FarmData.Result> data) {
            mData.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public MyFarmHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = mLayoutInflater.inflate(R.layout.item_fragment_farm, parent, false);
            return new MyFarmHolder(view);
        }

        @Override
        public void onBindViewHolder(MyFarmHolder holder, int position) {

            FarmingBean.FarmData.Result data = mData.get(position);

            Double sNewPrice = null, sYuanPrice = null;
            String sCoupon = null;

            // An empty coupon, or one that formats to "0.00", counts as none, so the plain price is
            // shown and the coupon views of a recycled holder are hidden.
            if (!TextUtils.isEmpty(data.getCoupon()) && !Utils.DecimaFormatTwo(data.getCoupon()).equals("0.00")) {

                holder.sHaveCoupon.setVisibility(View.VISIBLE);
                holder.sLayoutCoupon.setVisibility(View.VISIBLE);
                holder.szongjia.setVisibility(View.VISIBLE);
                sCoupon = Utils.DecimaFormatTwo(data.getCoupon());
                // The sale price is the two-decimal price minus the coupon. For a price formatted
                // as 20.00 and a coupon of 5.00 it is 15.0, and the original price below works
                // back to 15.0 + 5.0 = 20.0.
                sNewPrice = Double.valueOf(Utils.DecimaFormatTwo(data.getPrice())) - Double.valueOf(sCoupon);
                holder.sPrice.setText("￥" + Utils.getDoubleString(sNewPrice));
                holder.sconpon.setText(Utils.getDoubleString(Double.valueOf(sCoupon)));
                sYuanPrice = sNewPrice + Double.valueOf(sCoupon);
                holder.szongjia.setText("原价" + Utils.getDoubleString(sYuanPrice));
                holder.szongjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            } else {
                // INVISIBLE keeps the coupon block and the original price taking their space in
                // the cell, while GONE removes the coupon badge from the layout.
                holder.sLayoutCoupon.setVisibility(View.INVISIBLE);
                holder.sHaveCoupon.setVisibility(View.GONE);
                holder.szongjia.setVisibility(View.INVISIBLE);
                sNewPrice = Double.valueOf(Utils.DecimaFormatTwo(data.getPrice()));
                holder.sPrice.setText("￥" + Utils.getDoubleString(sNewPrice));
            }

            holder.sTitle.setText(data.getProductName());

            Glide.with(mContext).load(data.getImgUrl()).into(holder.sImage);
            // Copies are needed because the anonymous listener can only capture effectively final
            // locals, and these three were reassigned in the branches above.
            Double finalSNewPrice = sNewPrice;
            String finalSCoupon = sCoupon;
            Double finalzongjia = sYuanPrice;
            // A new listener is set on every bind, replacing a recycled holder's previous one, so
            // a tap opens the product now shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getActivity() is the enclosing fragment's method, reachable here because
                    // FarmAdapter is an inner class.
                    Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
                    intent.putExtra("pid", data.getProductId());
                    // For a product without a coupon (empty or zero) the coupon and
                    // original-price extras are null.
                    intent.putExtra("xianjia", finalSNewPrice);
                    intent.putExtra("lamuye", finalSCoupon);   //部分优惠券
                    intent.putExtra("zongjia", finalzongjia);   //原价 / 总价
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }

        /**
         * Caches the row's views with findViewById once per inflated layout, so a bind does not
         * search the view hierarchy again.
         */
        class MyFarmHolder extends RecyclerView.ViewHolder {

            private ImageView sImage;
            private ImageView sHaveCoupon;
            private TextView szongjia;
            private TextView sTitle;
            private TextView sPrice;
            private TextView sNumbPay;
            private TextView sconpon;
            private LinearLayout sLayoutCoupon;

            MyFarmHolder(View itemView) {
                super(itemView);
                sImage = itemView.findViewById(R.id.iv_farm_image);
                sHaveCoupon = itemView.findViewById(R.id.iv_farm_have_coupon);
                szongjia = itemView.findViewById(R.id.tv_farm_zongjia);
                sTitle = itemView.findViewById(R.id.tv_farm_title);
                sPrice = itemView.findViewById(R.id.tv_farm_price);
                sNumbPay = itemView.findViewById(R.id.tv_farm_numberpay);
                sconpon = itemView.findViewById(R.id.tv_farm_coupon);
                sLayoutCoupon = itemView.findViewById(R.id.ly_farmcoupon_layout);

            }
        }
    }
}
