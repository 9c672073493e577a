/*
 * Shows a list of result items loaded page by page through HealthActivityPresenter, above a header
 * of amounts and dates, and gates the withdraw and record buttons on flags passed in the Intent.
 * initData reads the flags, shows or hides the verification banner and posts mRunnable after 500
 * ms. mRunnable either shows an activation popup, which finishes the screen whenever it closes, or
 * starts the first requests and builds the list. Pull-to-refresh, scroll-to-end loading and the
 * "updataHealth" bus message all go through the same presenter calls. They share mRefreshIndex and
 * isRefresh with the success and error callbacks, which read them to decide whether a response
 * replaces or extends the list.
 */
package com.mirezo.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.HealthActivityContract;
import com.mirezo.mall.javabean.DiscountBean;
import com.mirezo.mall.javabean.LaMuYeInfoBean;
import com.mirezo.mall.prsenter.activity.HealthActivityPresenter;
import com.mirezo.mall.ui.adapter.EndlessRecyclerOnScrollListener;
import com.mirezo.mall.ui.adapter.HoursHealthAdapter;
import com.mirezo.mall.ui.adapter.LoadMoreWrapper;
import com.mirezo.mall.utils.AnimationTextView;
import com.mirezo.mall.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HorseradishHealthActivity extends BaseActivity<HealthActivityPresenter> implements HealthActivityContract.View {

    RecyclerView mDiscountRecyView;
    SwipeRefreshLayout mHealthSwipeRefreshLayout;
    ImageView mImageNoData;
    AnimationTextView mTextMove;
    TextView mTextHealthKeYong;
    TextView mTextHealthTime;
    TextView mTextHealthDaoZhang;
    RelativeLayout mRenZhengLayout;

    private LinearLayoutManager mLayoutManager;
    private HoursHealthAdapter mAdapter;
    /**
     * Withdrawal bounds handed to WithDrawActivity, parsed in onSuccessshowDiscountInfo; both stay
     * null until that response has arrived.
     */
    private Double minPrice;
    private Double maxPrice;
    /**
     * Built when the activity is constructed, so it posts to the thread that created the activity;
     * it delays mRunnable.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds only the latest response: the first page after a refresh, but just the newest page
     * after a load-more, because that branch reassigns instead of appending here.
     */
    private List<DiscountBean.DiscountData.ResultBean> resultBeanList;
    /**
     * True makes the next list response replace the adapter data; false makes it append. Refresh
     * and the bus message set it to true, load-more to false.
     */
    private boolean isRefresh = true;
    /**
     * Next 1-based page to request. A refresh asks for page 1 and its success raises this to 2, so
     * the next load-more asks for page 2 and then 3; a failed request leaves it unchanged, so the
     * same page is asked for again.
     */
    private int mRefreshIndex = 1;
    /**
     * Page size sent with every list request.
     */
    private int mIndexSize = 10;
    private LoadMoreWrapper mLoadMoreWrapper;
    private PopupWindow mPopupWindow;
    private View mPopwindowView;
    private int isActivation; //是否激活
    private String isRealName; //是否实名认证
    private String isBankCard; //是否绑定银行卡

    @Override
    protected int getLayout() {
        return R.layout.activity_hours_health;
    }

    @Override
    protected void initInject() {
        mPresenter = new HealthActivityPresenter();
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0, which sends mRunnable down the activation-popup path.
        isActivation = getIntent().getIntExtra("isActivation", 0);
        isRealName = getIntent().getStringExtra("isRealName");
        isBankCard = getIntent().getStringExtra("isBankCard");
        // "0" marks the user as not verified: the banner that opens AutonymActivity is shown and
        // the animated prompt plays once.
        if (isRealName.equals("0")) {
            mRenZhengLayout.setVisibility(View.VISIBLE);
            mTextMove.setText("请先做实名认证", AnimationUtils.loadAnimation(this, R.anim.anim_text_text_anim), 300);
        }else {
            mRenZhengLayout.setVisibility(View.GONE);
        }
        // The half-second delay runs before any request is made, so nothing loads until mRunnable
        // fires.
        mHandler.postDelayed(mRunnable, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen left within the half second never runs the delayed check.
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * A posted String "updataHealth" reloads the list from page 1 and the info header. Other
     * strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(String message) {
        if (message.equals("updataHealth")) {
            showLoading();
            isRefresh = true;
            mRefreshIndex = 1;
            mPresenter.showDiscountList(mRefreshIndex, mIndexSize);
            mPresenter.showDiscountInfo();
        }
    }

    public void onClick(View view) {
        // Reached through the binding class for the back, withdraw, record and verification-banner
        // views; it switches on the clicked view's id.
        switch (view.getId()) {
            case R.id.ly_health_imageback:
                finish();
                break;
            case R.id.tv_health_withdraw: //提现
                // Both money buttons check the same two flags in order: without verification the
                // prompt is replayed and nothing opens; without a bank card the user is sent to
                // BankCardActivity instead.
                if (isRealName.equals("0")) {
                    mTextMove.removeAllViews();
                    mTextMove.setText("请先做实名认证", AnimationUtils.loadAnimation(this, R.anim.anim_text_text_anim), 300);
                    return;
                }
                if (isBankCard.equals("0")) {
                    startActivity(new Intent(mContext, BankCardActivity.class));
                    return;
                }
                Intent intent = new Intent(mContext, WithDrawActivity.class);
                // These are the bounds from the last info response, or null if no info response
                // has arrived yet.
                intent.putExtra("minPrice", minPrice);
                intent.putExtra("maxPrice", maxPrice);
                startActivity(intent);
                break;
            case R.id.tv_health_record: //提现记录
                if (isRealName.equals("0")) {
                    mTextMove.removeAllViews();
                    mTextMove.setText("请先做实名认证", AnimationUtils.loadAnimation(this, R.anim.anim_text_text_anim), 300);
                    return;
                }
                if (isBankCard.equals("0")) {
                    startActivity(new Intent(mContext, BankCardActivity.class));
                    return;
                }
                startActivity(new Intent(mContext, WithRecordActivity.class));
                break;
            case R.id.rl_go_attestation_layout:
                startActivity(new Intent(mContext, AutonymActivity.class));
                // The screen closes after opening verification, so the user comes back to it only
                // by opening it again with fresh Intent extras.
                finish();
                break;
        }
    }

    /**
     * Decides, once per screen, between the activation popup and normal loading. Only the else
     * branch builds the list, so a screen that shows the popup never gets an adapter or listeners.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (isActivation == 0) {
                showPopwindow();
            } else {
                showLoading();
                mPresenter.showDiscountList(mRefreshIndex, mIndexSize);
                mPresenter.showDiscountInfo();
                // Creates mAdapter and mLoadMoreWrapper, which the list response and error
                // handlers use, right after the first requests are issued.
                discountRecycle();
            }
        }
    };

    /**
     * Full-screen popup over a dimmed window. Every way out of it restores the window alpha and
     * finishes the activity.
     */
    private void showPopwindow() {
        mPopwindowView = LayoutInflater.from(this).inflate(R.layout.activity_hourse_health_popupwindow, null);
        mPopupWindow = new PopupWindow(mPopwindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView iv_close = mPopwindowView.findViewById(R.id.iv_health_close);
        TextView tv_jihuo = mPopwindowView.findViewById(R.id.tv_health_jihuo);
        mPopupWindow.setFocusable(true);
        // Dims the whole window to 60% opacity while the popup is up; each exit path sets it back
        // to 1.
        setBackgroundAlpha(0.6f);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        mPopupWindow.showAtLocation(mPopwindowView, Gravity.CENTER, 0, 0);
        // Runs on any dismissal, not only after the two buttons, so closing the popup by other
        // means also restores the window and finishes the screen.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
                setBackgroundAlpha(1f);
                finish();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                setBackgroundAlpha(1f);
                finish();
            }
        });
        tv_jihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                setBackgroundAlpha(1f);
                // Posts the Integer 2 on the default bus before finishing; this handler does not
                // act on it, since getMessage takes only Strings.
                EventBus.getDefault().post(2);
                finish();
            }
        });
    }

    /**
     * Sets the alpha of mContext's window: 1f is fully opaque, lower values fade the screen.
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
        layoutParams.alpha = f;
        ((Activity) mContext).getWindow().setAttributes(layoutParams);
    }

    /**
     * Wires the list once: a vertical layout, the adapter wrapped in LoadMoreWrapper for the
     * footer state, plus the refresh and scroll listeners that feed the presenter.
     */
    private void discountRecycle() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDiscountRecyView.setLayoutManager(mLayoutManager);
        mDiscountRecyView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new HoursHealthAdapter(this, resultBeanList);
        mLoadMoreWrapper = new LoadMoreWrapper(mAdapter);
        mDiscountRecyView.setAdapter(mLoadMoreWrapper);

        // Pull-to-refresh resets to page 1 and also reloads the header info, like the bus message.
        mHealthSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mRefreshIndex = 1;
                mPresenter.showDiscountList(mRefreshIndex, mIndexSize);
                mPresenter.showDiscountInfo();
            }
        });

        // Requests mRefreshIndex, which the last success has already moved to the next page, and
        // puts the footer in LOADING until a response or error arrives.
        mDiscountRecyView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING);
                mPresenter.showDiscountList(mRefreshIndex, mIndexSize);
            }
        });


    }


    /**
     * Clears the loading dialog, stops the refresh spinner and takes the footer out of LOADING, so
     * the user can pull or scroll again.
     */
    @Override
    public void onError(String msg) {
        hideLoading();
        ToastUtil.makeText(mContext, msg);
        mHealthSwipeRefreshLayout.setRefreshing(false);
        mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
    }

    /**
     * Handled exactly like onError.
     */
    @Override
    public void showFail(String msg) {
        onError(msg);
    }

    @Override
    public void onSuccessshowDiscountList(DiscountBean discountBean) {
        hideLoading();
        // Advanced on every successful list response, including an empty one, before the branch
        // below runs.
        mRefreshIndex++;
        // On refresh the old list is cleared before it is replaced. The no-data image shows, and
        // the list hides, when the refresh brings no results.
        if (isRefresh) {
            if (resultBeanList != null) {
                resultBeanList.clear();
            }
            resultBeanList = discountBean.getData().getResult();
            mAdapter.setData(resultBeanList);
            mHealthSwipeRefreshLayout.setRefreshing(false);
            if (resultBeanList.size() > 0) {
                mHealthSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mImageNoData.setVisibility(View.GONE);
            } else {
                mHealthSwipeRefreshLayout.setVisibility(View.GONE);
                mImageNoData.setVisibility(View.VISIBLE);
            }
        } else {
            // Load-more: an empty page puts the footer in LOADING_END; otherwise the page is added
            // after the existing rows.
            resultBeanList = discountBean.getData().getResult();
            if (resultBeanList.size() == 0) {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_END);
            } else {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
                mAdapter.addData(resultBeanList);
            }
        }
    }

    @Override
    public void onSuccessshowDiscountInfo(LaMuYeInfoBean laMuYeInfoBean) {
        hideLoading();
        // An empty reward leaves whatever text the view already shows; the date and amount below
        // fall back to fixed "no record" and "0" texts instead.
        if (!TextUtils.isEmpty(laMuYeInfoBean.getData().getTransferReward())) {
            mTextHealthKeYong.setText(laMuYeInfoBean.getData().getTransferReward());
        }
        if (!TextUtils.isEmpty(laMuYeInfoBean.getData().getLatestWithdrawalTime())) {
            mTextHealthTime.setText("上次提现时间:" + laMuYeInfoBean.getData().getLatestWithdrawalTime());
        } else {
            mTextHealthTime.setText("上次提现时间：暂无记录");
        }

        if (!TextUtils.isEmpty(laMuYeInfoBean.getData().getArrivedFlag())) {
            mTextHealthDaoZhang.setText("已到账金额:" + laMuYeInfoBean.getData().getArrivedFlag() + "元");
        } else {
            mTextHealthDaoZhang.setText("已到账金额:0元");
        }
        // Kept for the withdraw button, which passes them to WithDrawActivity.
        minPrice = Double.valueOf(laMuYeInfoBean.getData().getLowwerDeal());
        maxPrice = Double.valueOf(laMuYeInfoBean.getData().getUpperCanMonth());
    }
}
