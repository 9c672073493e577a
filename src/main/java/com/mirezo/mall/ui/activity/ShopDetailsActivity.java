/*
 * Shows one product's detail screen and the popup used to pick and buy a variant. initData draws
 * the prices passed in the Intent and requests the details. onSuccess stores the response in
 * mShopDetailsBean and fills the header, image carousel, attribute model and default selection
 * from it. Reaching the lower page loads the description HTML, from the cache directory or after a
 * download. The popup matches the chosen attribute values against the SKU list and keeps the
 * matched SKU's id, price, coupon share, stock and amount in fields that the cart and order
 * buttons read, so the details must arrive before the popup opens.
 */
package com.mirezo.mall.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.ShopDetailsActivityContract;
import com.mirezo.mall.javabean.AddCartBean;
import com.mirezo.mall.javabean.ConfirmOrderBean;
import com.mirezo.mall.javabean.GetShopDetailsBean;
import com.mirezo.mall.javabean.SaleAttrList;
import com.mirezo.mall.javabean.ShopCarFragmentBean;
import com.mirezo.mall.javabean.ShopDetailsBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.activity.ShopDetailsActivityPresenter;
import com.mirezo.mall.ui.adapter.ProductOneAdapter;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.StringUtils;
import com.mirezo.mall.utils.ToastUtil;
import com.mirezo.mall.utils.Utils;
import com.mirezo.mall.utils.indicator.NumberIndicater;
import com.mirezo.mall.utils.pagescrool.Page;
import com.mirezo.mall.utils.pagescrool.PageBehavior;
import com.mirezo.mall.utils.pagescrool.PageContainer;
import com.mirezo.mall.view.AountView;
import com.mirezo.mall.view.WebViewWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Presenter results arrive through the contract View callbacks (onSuccess, onSuccessShouCang,
 * onSuccessGuanzhu, OnSuccessaddCart, onError). The popup's ProductOneAdapter reports each tapped
 * attribute value through isSelected.
 */
public class ShopDetailsActivity extends BaseActivity<ShopDetailsActivityPresenter> implements ShopDetailsActivityContract.View, PageBehavior.OnPageChanged, ProductOneAdapter.IsSelectedListener {
    /**
     * Set to the current instance in initData.
     */
    static ShopDetailsActivity mShopDetailsActivity;
    private Context mContext;
    /**
     * Null until onSuccess runs. mRunnable, showPopwindow, the follow button and the store button
     * all read it.
     */
    private ShopDetailsBean mShopDetailsBean;
    private ProductOneAdapter mProductOneAdapter;
    /**
     * Built by SetShopProductOneData with one entry per sale attribute. Each value carries an
     * isSelect flag, which DefaultSelectShop and isSelected set and the popup adapter displays.
     */
    private ArrayList<SaleAttrList> mShopProductOne;
    private View mPopwindowContentView;
    private PopupWindow mPopupWindow;
    private PagerAdapter mPictureAdapter;
    private RecyclerView mPopupRecyView;
    private AountView mAountView;
    private TextView mTotalPrice;
    private TextView mCouPon;
    private TextView mPtextGuige;
    private TextView mPtextKuCun;
    private TextView mPtextXianJin;
    private ImageView mPopImage;
    private ImageView mLeaf;
    /**
     * initData writes to several of these views, so they must be bound before it runs.
     */
    @BindView(R.id.page)
    PageContainer mPageContainer;
    @BindView(R.id.page_indicator)
    NumberIndicater mNumberIndicater;
    @BindView(R.id.vp_shopdtails_picture)
    ViewPager mViewPager;
    /**
     * Shows the coupon share as "+amount" next to the leaf icon, not the cash price.
     */
    @BindView(R.id.tv_shopdetails_guigepice)
    TextView mShopDetailsXianJia;
    @BindView(R.id.tv_shopdetails_guigename)
    TextView mShopDetailsName;
    @BindView(R.id.tv_shopdetails_shoucang)
    TextView mShopDetailsShouCang;
    @BindView(R.id.wb_shopdetails_view)
    WebViewWrapper mWebview;
    @BindView(R.id.tv_shopdetails_kucun)
    TextView mShopDetailsKuCun;
    @BindView(R.id.tv_shopdetails_commanyname)
    TextView mShopDetailsCommanyName;
    @BindView(R.id.rl_shopdetails_commanyguanzhu_layout)
    RelativeLayout mShopDetailsCommanyGuanZhu;
    @BindView(R.id.iv_shopedtails_icon)
    ImageView mShopDetailsCommanyIcon;
    @BindView(R.id.iv_shopdetails_guanzhu)
    ImageView mShopDetailsGuanzhu;
    @BindView(R.id.tv_shopdetails_guige)
    TextView mShopDetailsGuige;
    /**
     * Shows the cash price: the Intent's value first, then the first SKU's value from
     * SetShopProductOneData.
     */
    @BindView(R.id.tv_shopdetails_yuanjia)
    TextView mShopDetailsYuanJia;
    @BindView(R.id.iv_shopdetails_leaf)
    ImageView mShopDetailsLeaf;
    /**
     * Shows the Intent's total, struck through. It is written only in initData.
     */
    @BindView(R.id.tv_shopdetails_yenumber)
    TextView mShopDetailsZongJia;
    @BindView(R.id.ll_shopdetails_fuwu)
    LinearLayout mfuWuLayout;
    /**
     * Image URLs of the first display attribute value. They feed the carousel, the popup thumbnail
     * guard and the order's image URL.
     */
    Page mPage;
    /**
     * Names found in the description cache directory. The list is replaced on each bottom-page
     * visit.
     */
    private ArrayList<String> mViewPagerData;
    private ArrayList<String> mDownloadName;
    /**
     * Intent extra "all". The value "1" opens the popup automatically after the details arrive.
     */
    private String mAll;

    /**
     * Created on the main thread. It posts mRunnable.
     */
    private Handler mHandler = new Handler();

    /**
     * Cache subdirectory where description files are stored and looked up by file name.
     */
    private String mDownUrlpath;

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void initInject() {
        mContext = this;
        mDownUrlpath = new File(getCacheDir(), "webDetails").getPath();
        mPresenter = new ShopDetailsActivityPresenter();
    }

    /**
     * Written by toTop and toBottom and read by toggle.
     */
    private boolean mIsTop = true;
    /**
     * Collection state taken from the response and flipped only on a successful request.
     */
    private boolean mShouCang = false;
    /**
     * Follow state taken from the response, from onSuccessGuanzhu or from the store screen's
     * result.
     */
    private boolean mGuanZhu = false;
    /**
     * Popup mode: "" shows the add and buy pair, while "add" or "buy" shows one button that
     * performs that action.
     */
    private String isPay = "";
    /**
     * Stock of the SKU last matched. A value of 0 blocks both add and buy.
     */
    private int neiKuCun = 0;
    /**
     * Quantity the amount view reports. It is reset to 1 on each popup opening.
     */
    private int mSkuNumber = 1;
    /**
     * Holds the supplier id from onSuccess. It is sent as "id" to the store screen.
     */
    private String mProductID;
    private String mPid ="";
    /**
     * Id of the SKU matching the current selection. It stays null until a match is found.
     */
    private String mSkuID;
    private Double mDoublexianjia;
    /**
     * Coupon share as text. It comes from the Intent at first and from SetShopProductOneData once
     * the details arrive.
     */
    private String mStringCoupon;
    private Double mDoubleZongJia;
    /**
     * Per-unit coupon share: domestic price minus cash price. For example, 100 - 80 = 20.
     */
    private Double mDPriceCoupon;
    /**
     * Unit cash price of the matched SKU. goConfirmOrder replaces it with the total for the
     * amount.
     */
    private String mDPrice;
    /**
     * Cash total for the current amount. For example, unit 80 at amount 3 gives 240.0.
     */
    private String mDPriceShow;

    @Override
    protected void initData() {
        // A missing double extra becomes 0.0, and a missing string extra becomes null.
        mPid = getIntent().getStringExtra("pid");
        mDoublexianjia = getIntent().getDoubleExtra("xianjia", 0.00);
        mStringCoupon = getIntent().getStringExtra("lamuye");
        mDoubleZongJia = getIntent().getDoubleExtra("zongjia", 0.00);
        mAll = getIntent().getStringExtra("all");

        mViewPagerData = new ArrayList<>();
        mDownloadName = new ArrayList<>();
        //显示默认价格
        mShopDetailsActivity = this;
        GetShopDetailsBean getShopDetailsBean = new GetShopDetailsBean();
        getShopDetailsBean.setPid(mPid);
        getShopDetailsBean.setReqKey("android");
        // A user who is not logged in is sent with an empty user id.
        getShopDetailsBean.setUserId(SharePreferencesUtil.getData("userId", "").toString());
        mShopDetailsYuanJia.setText(Utils.getDoubleString(mDoublexianjia));
        // The test compares text, so only the exact string "0.00" or null hides the leaf and the
        // struck-through total.
        if (mStringCoupon != null) {
            if (!mStringCoupon.equals("0.00")) {
                mShopDetailsLeaf.setVisibility(View.VISIBLE);
                mShopDetailsXianJia.setText("+" + Utils.getDoubleString(Double.valueOf(mStringCoupon)));
                mShopDetailsZongJia.setVisibility(View.VISIBLE);
                mShopDetailsZongJia.setText("总价：" + Utils.getDoubleString(Double.valueOf(mDoubleZongJia)));
                mShopDetailsZongJia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                mShopDetailsZongJia.setVisibility(View.GONE);
                mShopDetailsLeaf.setVisibility(View.GONE);
            }
        } else {
            mShopDetailsZongJia.setVisibility(View.GONE);
            mShopDetailsLeaf.setVisibility(View.GONE);

        }
        // The loading indicator is hidden by the details response or by onError.
        showLoading();
        // The listener registered here is this anonymous one, not the activity. Its toBottom loads
        // the description on every visit to the lower page.
        mPresenter.submitShopDetails(getShopDetailsBean);
        mPageContainer.setOnPageChanged(new PageBehavior.OnPageChanged() {
            @Override
            public void toTop() {

            }

            @Override
            public void toBottom() {
                showLoading();
                // The description is a URL. Its file name is the text after the last slash, so
                // ".../x/desc.html" gives "desc.html", and a value with no slash gives the whole
                // string.
                String Description = mShopDetailsBean.getData().getProductNew().getB2cDescription();
                String descriptionName = Description.substring(Description.lastIndexOf("/") + 1);
                // The name must match exactly. When more than one entry matches, the last one is
                // kept.
                mDownloadName = Utils.GetVideoFileName(mDownUrlpath);
                String DowName = "";
                if (mDownloadName.size() > 0) {
                    for (int i = 0; i < mDownloadName.size(); i++) {
                        if (mDownloadName.get(i).equals(descriptionName)) {
                            DowName = mDownloadName.get(i);
                        }
                    }
                }
                // An empty name means no cached copy exists.
                if (DowName.equals("")) {
                    // The download reports back through mHandlerWebViewDownload with what == 0 and
                    // the file name in obj. Loading stays shown until that message arrives.
                    Utils.downLoadUrl(mDownUrlpath, Description, descriptionName, mHandlerWebViewDownload);
                } else {
                    File file = new File(mDownUrlpath, DowName);
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(file);
                        byte[] bytes = new byte[1024];
                        // The bytes are gathered first and decoded once, so a character split
                        // across two reads stays whole.
                        ByteArrayOutputStream builder = new ByteArrayOutputStream();
                        int len = -1;
                        // The buffer holds 1024 bytes. Only the len bytes actually read are
                        // appended, so a short final read adds no stale bytes.
                        while ((len = fis.read(bytes)) != -1) {
                            builder.write(bytes, 0, len);

                        }
                        // The whole file goes to the web view as one UTF-8 string.
                        mWebview.loadDataUrl(builder.toString("UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // hideLoading is reached only when the stream was opened. A file that
                        // fails to open leaves the loading indicator shown.
                        if (fis != null) {
                            try {
                                hideLoading();
                                fis.close();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
        // Pages reuse the ImageViews in mImageList at the same index. Their count follows
        // mViewPagerData, and ViewPagerImageAndPath fills both lists together, so the indexes line
        // up.
        mPictureAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mViewPagerData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // Each call loads the URL into the prebuilt view, adds it to the pager and returns
            // that view as the page key. isViewFromObject then matches by identity.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                String data = mViewPagerData.get(position);
                Glide.with(ShopDetailsActivity.this)
                        .load(data)
                        .into(mImageList.get(position));
                container.addView(mImageList.get(position));
                return mImageList.get(position);
            }

            // Only detaches the view. It stays in mImageList for when the page returns.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mImageList.get(position));
            }
        };
        // The popup opens with isPay still "", so it shows the add and buy pair.
        if (!TextUtils.isEmpty(mAll) && mAll.equals("1")) {
            mHandler.postDelayed(mRunnable, 500);
        }

    }

    /**
     * Created as a field initializer, so it runs on the main thread, where the web view can be
     * touched. Messages with any other what value are ignored.
     */
    private Handler mHandlerWebViewDownload = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The file name comes back as msg.obj and is resolved inside the same cache
                // directory.
                File file = new File(mDownUrlpath, msg.obj.toString());
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(file);
                    byte[] bytes = new byte[1024];
                    ByteArrayOutputStream builder = new ByteArrayOutputStream();
                    int len = -1;
                    while ((len = fis.read(bytes)) != -1) {
                        builder.write(bytes, 0, len);

                    }
                    mWebview.loadDataUrl(builder.toString("UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fis != null) {
                        try {
                            hideLoading();

                            fis.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
    };

    /**
     * Posted from initData. showPopwindow needs mShopDetailsBean, so it waits another 500 ms
     * while the details response has not arrived.
     */
    private Runnable mRunnable = new Runnable() {
        // The runnable posts itself again every 500 ms until onSuccess has stored the details,
        // then opens the popup once.
        @Override
        public void run() {
            if (mShopDetailsBean == null) {
                mHandler.postDelayed(this, 500);
                return;
            }
            showPopwindow();
        }
    };

    /**
     * Called from ViewPagerImageAndPath after the adapter is set. The handler belongs to the
     * calling main thread.
     */
    private void startLoop() {
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A product without images has no page to move to.
                if (mViewPager != null && mPictureAdapter.getCount() > 0) {
                    int current = mViewPager.getCurrentItem();
                    // The index wraps past the last page. With 3 images, current 2 becomes (2 + 1)
                    // % 3 = 0.
                    current = (current + 1) % mPictureAdapter.getCount();
                    mViewPager.setCurrentItem(current);
                }
            }
        };
        // The first tick comes after 300 ms and then every 3 s. The timer thread only posts a
        // message, so the pager is moved on the main thread. onDestroy cancels it.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 300, 3000);
    }

    /**
     * One ImageView per image URL, index-aligned with mViewPagerData.
     */
    private ArrayList<ImageView> mImageList = new ArrayList<>();
    private Timer timer;

    /**
     * Every button except back and the cart shortcut first checks login. A user who is not logged
     * in is sent to SmsLoginActivity and nothing else happens.
     */
    @OnClick({R.id.iv_shopdetails_back
            , R.id.tv_shopdetails_shoucang
            , R.id.ly_shopdetails_addcar_layout
            , R.id.ly_shopdetails_buy_layout
            , R.id.ly_shopdetails_car_layout
            , R.id.iv_shopdetails_commanyguanzhu
            , R.id.ly_shopdetails_guigelay
            , R.id.ly_shopdetails_dianpu_layout
            , R.id.rl_shopdetails_commanyguanzhu_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_shopdetails_addcar_layout:
                if (!SharePreferencesUtil.isLogin()) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                    return;
                }
                // isPay is set before showPopwindow, which reads it to choose between the single
                // button and the pair.
                isPay = "add";
                showPopwindow();
                break;
            case R.id.ly_shopdetails_buy_layout:
                if (!SharePreferencesUtil.isLogin()) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                    return;
                }
                isPay = "buy";
                showPopwindow();
                break;
            case R.id.ly_shopdetails_car_layout:
                // Posts the Integer 4 on the default EventBus and closes this screen.
                EventBus.getDefault().post(4);
                finish();
                break;
            case R.id.tv_shopdetails_shoucang:
                if (!SharePreferencesUtil.isLogin()) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                    return;
                }
                showLoading();
                // The flag flips when the server answers, in onSuccessShouCang, which draws the
                // icon from it. A failed request reaches only onError and leaves both as they are.
                if (mShouCang) {
                    // 0 asks to remove the collection and 1 asks to add it, sent with the product
                    // id from the Intent.
                    mPresenter.shopShouCang(mPid, 0);
                } else {
                    mPresenter.shopShouCang(mPid, 1);
                }
                break;
            case R.id.iv_shopdetails_commanyguanzhu:
                if (!SharePreferencesUtil.isLogin()) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                    return;
                }
                showLoading();
                // The follow flag flips the same way, in onSuccessGuanzhu. 0 means unfollow and 1
                // means follow, sent with the supplier id.
                if (mGuanZhu) {
                    // The supplier id is read from the response, so this needs the details loaded.
                    mPresenter.shopDianPu(mShopDetailsBean.getData().getSupplierStore().getSupplierId(), 0);
                } else {
                    mPresenter.shopDianPu(mShopDetailsBean.getData().getSupplierStore().getSupplierId(), 1);

                }

                break;
            case R.id.iv_shopdetails_back:
                finish();
                break;
            case R.id.ly_shopdetails_guigelay:
                if (!SharePreferencesUtil.isLogin()) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                    return;
                }
                isPay = "";
                showPopwindow();
                break;
            case R.id.ly_shopdetails_dianpu_layout:
            case R.id.rl_shopdetails_commanyguanzhu_layout:
                if (!SharePreferencesUtil.isLogin()) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                    return;
                }
                // Opens the store screen with its icon, name, supplier id and current follow flag.
                // Request code 1 is matched in onActivityResult.
                Intent intent = new Intent(mContext, CommanyShopActivity.class);
                intent.putExtra("icon_url", mShopDetailsBean.getData().getProductNew().getCompanyIcon());
                intent.putExtra("commany_name", mShopDetailsBean.getData().getProductNew().getCompanyName());
                intent.putExtra("id", mProductID);
                intent.putExtra("isFllow", mGuanZhu);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and any result other than RESULT_OK leave the follow state alone.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // If the store screen returns no "idFollow" extra, the current follow state is kept.
            // The flag takes the store screen's state and the icon is redrawn from it.
            mGuanZhu = data.getBooleanExtra("idFollow", mGuanZhu);
            if (!mGuanZhu) {
                Glide.with(mContext).load(R.mipmap.icon_shopdetails_guanzhu).into(mShopDetailsGuanzhu);
            } else {
                Glide.with(mContext).load(R.mipmap.icon_shopdetails_noguanzhu).into(mShopDetailsGuanzhu);

            }
        }
    }

    /**
     * 切换到顶部或底部页面
     */
    public void toggle() {
        // The direction depends on mIsTop, which the activity's toTop and toBottom set. When it is
        // true, the container goes back to the top. Otherwise it scrolls to the bottom.
        if (mIsTop) {
            mPageContainer.backToTop();
        } else {
            mPageContainer.scrollToBottom();
            mIsTop = false;
        }
    }

    /**
     * Names of the selected values in attribute order, joined with '+' for the labels.
     */
    private ArrayList<String> mShopSelectName = new ArrayList<>();
    /**
     * Ids of the selected values, with the first attribute's FondID at index 0. Their
     * StringUtils.listToString form must equal a SKU's getAttrValIdV exactly for that SKU to
     * match.
     */
    private ArrayList<String> mShopSelectID = new ArrayList<>();

    /**
     * 展示弹框
     */
    private void showPopwindow() {
        // Each call inflates a new layout and builds a new PopupWindow, replacing the previous
        // references.
        mPopwindowContentView = LayoutInflater.from(mContext).inflate(R.layout.activity_shopdetails_popupwindow, null);
        mPopupWindow = new PopupWindow(mPopwindowContentView, LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗外点击消失
        mPopupWindow.setFocusable(true);
        //设置透明度
        setBackgroundAlpha(0.6f);
        // Focusable, an outside-touchable window and a background drawable together let a tap
        // outside close the popup. The dim from setBackgroundAlpha is undone by the dismiss
        // listener.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        mPopupWindow.showAtLocation(mPopwindowContentView, Gravity.BOTTOM, 0, 0);
        mPopupRecyView = mPopwindowContentView.findViewById(R.id.rv_shopdetails_poprvview);
        mAountView = mPopwindowContentView.findViewById(R.id.av_shopdetails_popnum);
        // The new amount view starts at 1, and so does the amount sent.
        mSkuNumber = 1;
        mPopImage = mPopwindowContentView.findViewById(R.id.iv_shopdetails_popimage);
        // Caps the amount at the first SKU's stock. Only isSelected changes the cap to a newly
        // matched SKU's stock.
        mAountView.setGoods_storage(Integer.valueOf(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(0).getSkuQty()));
        // This null test comes after mShopDetailsBean has already been used on the line above. A
        // product without images shows none.
        if (mShopDetailsBean != null && !mViewPagerData.isEmpty()) {
            Glide.with(mContext).load(mShopDetailsBean.getData().getProductNew().getShowProdAttr().getProdAttrVals().get(0).getImages().get(0)).into(mPopImage);
        }
        mPtextGuige = mPopwindowContentView.findViewById(R.id.tv_shopdetails_popselect);
        mPtextKuCun = mPopwindowContentView.findViewById(R.id.tv_shopdetails_popkucun);
        mPtextXianJin = mPopwindowContentView.findViewById(R.id.tv_shopdetails_popprice);
        mTotalPrice = mPopwindowContentView.findViewById(R.id.av_shopdetails_popzongjia);
        mLeaf = mPopwindowContentView.findViewById(R.id.av_shopdetails_popimage);
        mCouPon = mPopwindowContentView.findViewById(R.id.tv_shopdetails_popyenumber);
        LinearLayout addCarLayout = mPopwindowContentView.findViewById(R.id.ly_pop_shopdetails_addcar_layout);
        LinearLayout buyLayout = mPopwindowContentView.findViewById(R.id.ly_pop_shopdetails_buy_layout);
        LinearLayout addAndPayLayout = mPopwindowContentView.findViewById(R.id.ly_pop_shopdetails_addandpay_layout);
        TextView addtextview = mPopwindowContentView.findViewById(R.id.tv_pop_shopdetails_addcar);

        // Once the details arrive, mStringCoupon holds the formatted difference, so the leaf shows
        // even for a zero coupon.
        if (TextUtils.isEmpty(mStringCoupon)) {
            mLeaf.setVisibility(View.GONE);
        } else {
            mLeaf.setVisibility(View.VISIBLE);
        }
        // An empty isPay shows the add and buy pair and hides the single button. "add" or "buy"
        // does the reverse.
        if (isPay.equals("")) {
            addAndPayLayout.setVisibility(View.VISIBLE);
            addtextview.setVisibility(View.GONE);
        } else {
            addAndPayLayout.setVisibility(View.GONE);
            addtextview.setVisibility(View.VISIBLE);
        }
        // Requires a matched price, a SKU id and nonzero stock, then sends that SKU and amount.
        // The popup closes in OnSuccessaddCart.
        addCarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mDPrice)) {
                    ToastUtil.makeText(mContext, "请选择商品");
                    return;
                }
                if (TextUtils.isEmpty(mSkuID)) {
                    ToastUtil.makeText(mContext, "请选择商品");
                    return;
                }
                if (neiKuCun == 0) {
                    ToastUtil.makeText(mContext, "库存为0，不能购买");
                    return;
                }
                mPresenter.addshopCard(mSkuID, mSkuNumber);
            }
        });
        // The same checks as add-to-cart, then the order screen.
        buyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mDPrice)) {
                    ToastUtil.makeText(mContext, "请选择商品");
                    return;
                }
                if (TextUtils.isEmpty(mSkuID)) {
                    ToastUtil.makeText(mContext, "请选择商品");
                    return;
                }
                if (neiKuCun == 0) {
                    ToastUtil.makeText(mContext, "库存为0，不能购买");
                    return;
                }
                goConfirmOrder();
            }
        });
        addtextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same checks as the two buttons: a matched SKU with stock of its own.
                if (TextUtils.isEmpty(mSkuID)) {
                    ToastUtil.makeText(mContext, "请选择商品");
                    return;
                }
                if (neiKuCun == 0) {
                    ToastUtil.makeText(mContext, "库存为0，不能购买");
                    return;
                }
                // An empty isPay never reaches this, because the single button is hidden in that
                // mode.
                if (isPay.equals("add")) {
                    mPresenter.addshopCard(mSkuID, mSkuNumber);
                } else if (isPay.equals("buy")) {
                    goConfirmOrder();
                }
            }
        });
        // The adapter shows mShopProductOne, and taps come back to isSelected on this activity.
        mProductOneAdapter = new ProductOneAdapter(mContext, mShopProductOne);
        mPopupRecyView.setAdapter(mProductOneAdapter);
        mProductOneAdapter.setSelectedListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mPopupRecyView.setLayoutManager(layoutManager);
        mPopupRecyView.setItemAnimator(new DefaultItemAnimator());
        // Restores full window opacity however the popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);

            }
        });
        mAountView.setOnAmountChangeListener(new AountView.OnAmountChangeListener() {
            // It needs a matched price. The unit price is taken from mDPrice, not from the running
            // total. With unit 80, coupon 20 and amount 3, it shows 240 and 60 and stores 240.0 as
            // the total.
            @Override
            public void onAmountChange(View view, int amount) {
                if (!TextUtils.isEmpty(mDPriceShow)) {
                    mDPriceShow = mDPrice;
                    Double unitPrice = Double.valueOf(Utils.DecimaFormatTwo(String.valueOf(mDPriceShow)));
                    mSkuNumber = amount;
                    Double mtotalPriceD = unitPrice * amount;
                    mTotalPrice.setText("合计:" + Utils.getDoubleString(mtotalPriceD) + "元 + ");
                    mCouPon.setText(String.valueOf(Utils.getDoubleString(mDPriceCoupon * amount)));
                    mDPriceShow = String.valueOf(mtotalPriceD);
                } else {
                    ToastUtil.makeText(mContext, "请选择规格");
                }
            }
        });

        // Rebuilds the label and the match from the current selection, so a reopened popup shows
        // the last chosen SKU.
        mPtextGuige.setText("已选择：" + Utils.listToString(mShopSelectName, '+'));
        String mShopDetailsSelected = StringUtils.listToString(mShopSelectID);
        // With no matching SKU, the price and stock views keep their layout text and the fields
        // keep their earlier values.
        for (int i = 0; i < mShopDetailsBean.getData().getProductNew().getSkuShowList().size(); i++) {
            if (mShopDetailsBean.getData().getProductNew().getSkuShowList().get(i).getAttrValIdV().equals(mShopDetailsSelected)) {
                mPtextKuCun.setText("库存：" + mShopDetailsBean.getData().getProductNew().getSkuShowList().get(i).getSkuQty());
                neiKuCun = Integer.valueOf(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(i).getSkuQty());
                mSkuID = mShopDetailsBean.getData().getProductNew().getSkuShowList().get(i).getSkuId();
                String mCashPrice = Utils.DecimaFormatTwo(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(i).getCashHqj());
                String mPrice = Utils.DecimaFormatTwo(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(i).getDomesticPrice());
                // Example: domestic 100 and cash 80 give a per-unit coupon of 20.
                Double mSubtract = Double.valueOf(mPrice) - Double.valueOf(mCashPrice);
                mDPrice = String.valueOf(mCashPrice);
                mDPriceShow = String.valueOf(mCashPrice);
                mDPriceCoupon = Double.valueOf(Utils.DecimaFormatTwo(String.valueOf(mSubtract)));
                mPtextXianJin.setText("￥" + Utils.getDoubleString(Double.valueOf(mCashPrice)));
                // The new amount view starts at 1, so the total equals the unit price.
                mTotalPrice.setText("合计：" + Utils.getDoubleString(Double.valueOf(mCashPrice)) + "元 + ");
                mCouPon.setText(String.valueOf(Utils.getDoubleString(mSubtract)));
            }
        }
    }

    /**
     * 跳转到订单页面
     */
    private void goConfirmOrder() {
        // Dismissing also restores the window alpha through the dismiss listener.
        mPopupWindow.dismiss();
        String payType = null;
        // payType uses the unit cash price and the per-unit coupon. Both positive gives "80",
        // coupon only gives "90", cash only gives "30", and neither leaves null. For example, cash
        // 80 and coupon 20 give "80".
        Double cash = Double.valueOf(mDPrice);
        Double coupon = mDPriceCoupon;
        if (coupon > 0 && cash > 0) {
            payType = "80";
        } else if (coupon > 0 && cash <= 0) {
            payType = "90";
        } else if (cash > 0 && coupon <= 0) {
            payType = "30";
        }
        // From here on mDPrice is the total for the amount. For example, 80 at amount 3 gives
        // "240.0", and every price field below gets that total.
        mDPrice = mDPriceShow;
        ArrayList<ConfirmOrderBean> confirmOrderList = new ArrayList<>();
        ConfirmOrderBean confirmOrderBean = new ConfirmOrderBean();
        // One order entry and one SKU entry are made for the matched SKU. With no match, both
        // lists go out empty.
        ArrayList<ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean> orderShop = new ArrayList<>();
        String mShopDetailsSelected = StringUtils.listToString(mShopSelectID);
        for (int i = 0; i < mShopDetailsBean.getData().getProductNew().getSkuShowList().size(); i++) {
            if (mShopDetailsBean.getData().getProductNew().getSkuShowList().get(i).getAttrValIdV().equals(mShopDetailsSelected)) {
                confirmOrderBean.setComany(mShopDetailsBean.getData().getProductNew().getCompanyName());
                confirmOrderBean.setPrice(String.valueOf(mDPrice));
                confirmOrderBean.setCoupon(String.valueOf(mDPriceCoupon));
                ArrayList<ConfirmOrderBean.ChildData> listChild = new ArrayList<>();
                ConfirmOrderBean.ChildData childData = new ConfirmOrderBean.ChildData();
                childData.setTitle(mShopDetailsBean.getData().getProductNew().getB2cProductName());
                childData.setPrice(mDPrice);
                childData.setNumber(String.valueOf(mSkuNumber));
                childData.setUrl(mViewPagerData.isEmpty() ? null : mViewPagerData.get(0));
                confirmOrderBean.setPriceShop(mDPrice);

                childData.setSubTitle(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(i).getSkuNameCn());
                listChild.add(childData);
                confirmOrderBean.setChildData(listChild);
                confirmOrderList.add(confirmOrderBean);
                ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean skuListBean = new ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean();
                skuListBean.setSkuId(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(i).getSkuId());
                skuListBean.setSupplierName(mShopDetailsBean.getData().getSupplierStore().getStoreName());
                skuListBean.setpName(mShopDetailsBean.getData().getProductNew().getB2cProductName());
                skuListBean.setQty(String.valueOf(mSkuNumber));
                skuListBean.setSkuName(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(i).getSkuNameCn());
                // The merchant id field also receives the SKU id.
                skuListBean.setMearchantid(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(i).getSkuId());
                skuListBean.setIsGift("0");
                skuListBean.setCashHqj(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(i).getCashHqj());
                skuListBean.setProductType(mShopDetailsBean.getData().getProductNew().getProductType());
                skuListBean.setPid(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(i).getProductId());
                skuListBean.setPrice(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(i).getDomesticPrice());
                skuListBean.setSupplierId(mShopDetailsBean.getData().getSupplierStore().getSupplierId());
                skuListBean.setImgUrl(mViewPagerData.isEmpty() ? null : mViewPagerData.get(0));
                orderShop.add(skuListBean);
            }
        }
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Order_finish", confirmOrderList);
        bundle.putSerializable("total_price_String", mDPrice);
        // The coupon total is the per-unit share times the amount: 20 x 3 = 60.0.
        bundle.putSerializable("total_coupon", mDPriceCoupon * mSkuNumber);
        bundle.putSerializable("orderShop", orderShop);
        bundle.putSerializable("payType", payType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Copies the sale attributes into the popup's list model and shows the first SKU's price
     * split. It must run before DefaultSelectShop, which reads mShopProductOne.
     */
    private void SetShopProductOneData(ShopDetailsBean data) {
        // Uses the first SKU for the header price. Cash 80 and domestic 100 give a coupon of 20,
        // shown with "+" and the leaf.
        hideLoading();
        String cashHqj = data.getData().getProductNew().getSkuShowList().get(0).getCashHqj();
        //设置金额 显示问题；
        mDoublexianjia = Double.valueOf(Utils.DecimaFormatTwo(cashHqj));
        String mCashPrice = Utils.DecimaFormatTwo(cashHqj);
        String mPrice = Utils.DecimaFormatTwo(data.getData().getProductNew().getSkuShowList().get(0).getDomesticPrice());
        Double mSubtract = Double.valueOf(mPrice) - Double.valueOf(mCashPrice);
        String mCouPonString = Utils.DecimaFormatTwo(String.valueOf(mSubtract));
        mStringCoupon = String.valueOf(mCouPonString);
        mShopDetailsYuanJia.setText(Utils.getDoubleString(mDoublexianjia));
        if (mStringCoupon != null) {
            if (!mStringCoupon.equals("0.00")) {
                mShopDetailsLeaf.setVisibility(View.VISIBLE);
                mShopDetailsXianJia.setText("+" + Utils.getDoubleString(Double.valueOf(mStringCoupon)));
            } else {
                mShopDetailsLeaf.setVisibility(View.GONE);
            }
        } else {
            mShopDetailsLeaf.setVisibility(View.GONE);

        }
        // Copies the response's attributes into new SaleAttrList objects, so selection flags live
        // only in this model.
        mShopProductOne = new ArrayList<>();
        for (int i = 0; i < data.getData().getProductNew().getSaleAttrList().size(); i++) {
            SaleAttrList saleAttrList = new SaleAttrList();
            ArrayList<SaleAttrList.AttrVals> mAttrVals = new ArrayList<>();
            saleAttrList.setSaleAttrId(data.getData().getProductNew().getSaleAttrList().get(i).getSaleAttrId());
            saleAttrList.setProductId(data.getData().getProductNew().getSaleAttrList().get(i).getProductId());
            saleAttrList.setSaleAttrNameCn(data.getData().getProductNew().getSaleAttrList().get(i).getSaleAttrNameCn());
            // Sortval is the attribute's own, as the fields above are.
            saleAttrList.setSortval(data.getData().getProductNew().getSaleAttrList().get(i).getSortval());
            // Every entry gets the first display value's id as FondID. DefaultSelectShop and
            // isSelected read it only from entry 0.
            saleAttrList.setFondID(data.getData().getProductNew().getShowProdAttr().getProdAttrVals().get(0).getAttrValIdV());
            for (int j = 0; j < data.getData().getProductNew().getSaleAttrList().get(i).getAttrVals().size(); j++) {
                SaleAttrList.AttrVals attrVals = new SaleAttrList.AttrVals();
                attrVals.setAttrValId(data.getData().getProductNew().getSaleAttrList().get(i).getAttrVals().get(j).getAttrValId());
                attrVals.setAttrValIdV(data.getData().getProductNew().getSaleAttrList().get(i).getAttrVals().get(j).getAttrValIdV());
                attrVals.setAttrValNameCn(data.getData().getProductNew().getSaleAttrList().get(i).getAttrVals().get(j).getAttrValNameCn());
                attrVals.setAttrValNameCnExt(data.getData().getProductNew().getSaleAttrList().get(i).getAttrVals().get(j).getAttrValNameCnExt());
                mAttrVals.add(attrVals);
                // The same list is set on each pass. An attribute with no values never has
                // setAttrVals called.
                saleAttrList.setAttrVals(mAttrVals);
            }
            mShopProductOne.add(saleAttrList);
        }
    }

    /**
     * 商品详情 成功
     *
     * @param data data
     */
    @Override
    public void onSuccess(ShopDetailsBean data) {
        // The flags must be set before GuanZhuAndShouCang draws them. SetShopProductOneData must
        // run before DefaultSelectShop, and the images before any popup thumbnail.
        hideLoading();
        mShopDetailsBean = data;
        // The supplier id is kept in mProductID for the store screen.
        mProductID = mShopDetailsBean.getData().getSupplierStore().getSupplierId();

        // These are string comparisons. Any value other than exactly "false", including "False",
        // counts as true.
        mShouCang = !mShopDetailsBean.getData().isCollect().equals("false");
        mGuanZhu = !mShopDetailsBean.getData().isFllow().equals("false");
        SetShopProductOneData(mShopDetailsBean);
        // The header stock is the sum over all SKUs. For example, "3", "0" and "5" give 8. Each
        // quantity must parse as an integer.
        int sum = 0;
        for (int i = 0; i < mShopDetailsBean.getData().getProductNew().getSkuShowList().size(); i++) {
            sum += Integer.valueOf(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(i).getSkuQty());
        }
        mShopDetailsKuCun.setText("" + sum);
        mShopDetailsName.setText(mShopDetailsBean.getData().getProductNew().getB2cProductName());
        mShopDetailsCommanyName.setText(mShopDetailsBean.getData().getProductNew().getCompanyName());
        Glide.with(mContext).load(mShopDetailsBean.getData().getProductNew().getCompanyIcon()).into(mShopDetailsCommanyIcon);
        GuanZhuAndShouCang();
        ViewPagerImageAndPath();
        DefaultSelectShop();
    }

    private void DefaultSelectShop() {
        // Marks the first value of each attribute as selected and collects the selected ids and
        // names. For colors [red, blue] and sizes [S, M], the label becomes red+S.
        for (int i = 0; i < mShopProductOne.size(); i++) {
            for (int j = 0; j < mShopProductOne.get(i).getAttrVals().size(); j++) {
                if (j == 0) {
                    mShopProductOne.get(i).getAttrVals().get(j).isSelect = true;
                }
                if (mShopProductOne.get(i).getAttrVals().get(j).isSelect) {
                    mShopSelectID.add(mShopProductOne.get(i).getAttrVals().get(j).getAttrValIdV());
                    mShopSelectName.add(mShopProductOne.get(i).getAttrVals().get(j).getAttrValNameCn());
                }
            }
        }
        // The first attribute's FondID is prepended so the joined ids can match a SKU's
        // getAttrValIdV. This needs at least one attribute.
        mShopSelectID.add(0, mShopProductOne.get(0).getFondID());
        mShopDetailsGuige.setText(Utils.listToString(mShopSelectName, '+'));
    }

    /**
     * 关注和收藏
     */
    private void GuanZhuAndShouCang() {
        // setCompoundDrawables draws a drawable within its own bounds, so the bounds are set to
        // the intrinsic minimum size first.
        if (!mShouCang) {
            Drawable shoucangno = getResources().getDrawable(R.mipmap.icon_shopdetails_shoucangno);
            shoucangno.setBounds(0, 0, shoucangno.getMinimumWidth(), shoucangno.getMinimumHeight());
            mShopDetailsShouCang.setCompoundDrawables(shoucangno, null, null, null);
        } else {
            Drawable shoucang = getResources().getDrawable(R.mipmap.icon_shopdetails_shoucang);
            shoucang.setBounds(0, 0, shoucang.getMinimumWidth(), shoucang.getMinimumHeight());
            mShopDetailsShouCang.setCompoundDrawables(shoucang, null, null, null);
        }
        // Not followed loads icon_shopdetails_guanzhu and followed loads
        // icon_shopdetails_noguanzhu. onSuccessGuanzhu and onActivityResult must keep to the same
        // mapping.
        if (!mGuanZhu) {
            Glide.with(mContext).load(R.mipmap.icon_shopdetails_guanzhu).into(mShopDetailsGuanzhu);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_shopdetails_noguanzhu).into(mShopDetailsGuanzhu);
        }
    }

    /**
     * viewpager picture
     */
    private void ViewPagerImageAndPath() {
        // Only the first display value's images are used. Its images list must exist.
        ArrayList<ShopDetailsBean.ShowProdAttr.ProdAttrVals> data = mShopDetailsBean.getData().getProductNew().getShowProdAttr().getProdAttrVals();
        int length = data.get(0).getImages().size();
        for (int i = 0; i < length; i++) {
            mViewPagerData.add(mShopDetailsBean.getData().getProductNew().getShowProdAttr().getProdAttrVals().get(0).getImages().get(i));
        }
        // One full-size ImageView is made per URL, in the same order as the URLs.
        for (int i = 0; i < mViewPagerData.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mImageList.add(imageView);
        }
        // The adapter is set after both lists are filled, so the pager sees the final count. Then
        // the indicator is bound and the carousel starts.
        mViewPager.setAdapter(mPictureAdapter);
        mNumberIndicater.bindViewPager(mViewPager);
        startLoop();

    }

    /**
     * 收藏
     *
     * @param baseBean baseBean
     */
    @Override
    public void onSuccessShouCang(BaseBean baseBean) {
        hideLoading();
        // The flag flips on any success response, whatever baseBean contains, and the icon follows
        // the new flag.
        mShouCang = !mShouCang;
        if (mShouCang) {
            Drawable shoucang = getResources().getDrawable(R.mipmap.icon_shopdetails_shoucang);
            shoucang.setBounds(0, 0, shoucang.getMinimumWidth(), shoucang.getMinimumHeight());
            mShopDetailsShouCang.setCompoundDrawables(shoucang, null, null, null);
        } else {
            Drawable shoucangno = getResources().getDrawable(R.mipmap.icon_shopdetails_shoucangno);
            shoucangno.setBounds(0, 0, shoucangno.getMinimumWidth(), shoucangno.getMinimumHeight());
            mShopDetailsShouCang.setCompoundDrawables(shoucangno, null, null, null);
        }
    }

    /**
     * 关注店铺
     *
     * @param baseBean baseBean
     */
    @Override
    public void onSuccessGuanzhu(BaseBean baseBean) {
        hideLoading();
        // Flips and redraws with the same icon mapping as GuanZhuAndShouCang.
        mGuanZhu = !mGuanZhu;
        if (!mGuanZhu) {
            Glide.with(mContext).load(R.mipmap.icon_shopdetails_guanzhu).into(mShopDetailsGuanzhu);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_shopdetails_noguanzhu).into(mShopDetailsGuanzhu);
        }
    }

    /**
     * 添加购物车成功
     *
     * @param addCartBean addCartBean
     */
    @Override
    public void OnSuccessaddCart(AddCartBean addCartBean) {
        ToastUtil.makeText(mContext, "添加购物车成功");
        // Posts the String "shopCar" on the default EventBus. Only the popup can start this
        // request, so mPopupWindow is set.
        EventBus.getDefault().post("shopCar");
        mPopupWindow.dismiss();
        hideLoading();
    }

    /**
     * 错误
     *
     * @param str err
     */
    @Override
    public void onError(String str) {
        // Shared by every request. It shows the message and hides the loading indicator, leaving
        // all state unchanged.
        ToastUtil.makeText(mContext, str);
        hideLoading();
    }

    /**
     * 设置窗口的透明度
     *
     * @param bgAlpha ba
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's whole window. The popup sets 0.6 and its dismiss
        // sets 1.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only once details with images have started the carousel, hence the null
        // test.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Called through the OnPageChanged interface. It records the top page for toggle.
     */
    @Override
    public void toTop() {
        mIsTop = true;
    }

    @Override
    public void toBottom() {
        mIsTop = false;
    }

    /**
     * i is the attribute index and position the value index. Clearing row i before setting the one
     * value keeps a single selection per attribute.
     */
    @Override
    public void isSelected(int i, int position) {
        for (int j = 0; j < mShopProductOne.get(i).getAttrVals().size(); j++) {
            mShopProductOne.get(i).getAttrVals().get(j).isSelect = false;
        }
        mShopProductOne.get(i).getAttrVals().get(position).isSelect = true;
        mShopSelectName.clear();
        mShopSelectID.clear();
        // Rebuilds both lists in attribute order, then prepends FondID, as DefaultSelectShop does,
        // to form the id string to match.
        for (int j = 0; j < mShopProductOne.size(); j++) {
            for (int k = 0; k < mShopProductOne.get(j).getAttrVals().size(); k++) {
                if (mShopProductOne.get(j).getAttrVals().get(k).isSelect) {
                    mShopSelectID.add(mShopProductOne.get(j).getAttrVals().get(k).getAttrValIdV());
                    mShopSelectName.add(mShopProductOne.get(j).getAttrVals().get(k).getAttrValNameCn());
                }
            }
        }
        mShopSelectID.add(0, mShopProductOne.get(0).getFondID());
        String mShopDetailsSelected = StringUtils.listToString(mShopSelectID);
        // At most the matched SKU updates the price, coupon, stock and SKU id. Without a match,
        // they keep their previous values.
        for (int j = 0; j < mShopDetailsBean.getData().getProductNew().getSkuShowList().size(); j++) {
            if (mShopDetailsBean.getData().getProductNew().getSkuShowList().get(j).getAttrValIdV().equals(mShopDetailsSelected)) {
                String mCashPrice = Utils.DecimaFormatTwo(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(j).getCashHqj());
                String mPrice = Utils.DecimaFormatTwo(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(j).getDomesticPrice());
                Double mSubtract = Double.valueOf(mPrice) - Double.valueOf(mCashPrice);
                mPtextXianJin.setText("￥" + Utils.getDoubleString(Double.valueOf(mCashPrice)));
                mSkuID = mShopDetailsBean.getData().getProductNew().getSkuShowList().get(j).getSkuId();
                mDPrice = String.valueOf(mCashPrice);
                // The total and the coupon text are for the current amount, as onAmountChange
                // computes them.
                Double mtotalPriceD = Double.valueOf(mCashPrice) * mSkuNumber;
                mDPriceShow = String.valueOf(mtotalPriceD);
                mDPriceCoupon = Double.valueOf(Utils.getDoubleString(mSubtract));
                mCouPon.setText(String.valueOf(Utils.getDoubleString(mDPriceCoupon * mSkuNumber)));
                mTotalPrice.setText("合计：" + Utils.getDoubleString(mtotalPriceD) + "元 + ");
                // The quantity cap and the stock check follow the newly matched SKU's stock.
                neiKuCun = Integer.valueOf(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(j).getSkuQty());
                // The amount view's cap follows the matched SKU's stock.
                mAountView.setGoods_storage(Integer.valueOf(mShopDetailsBean.getData().getProductNew().getSkuShowList().get(j).getSkuQty()));
                mPtextKuCun.setText("库存：" + mShopDetailsBean.getData().getProductNew().getSkuShowList().get(j).getSkuQty());
            }
        }
        mPtextGuige.setText("已选择:" + Utils.listToString(mShopSelectName, '+'));
        mShopDetailsGuige.setText(Utils.listToString(mShopSelectName, '+'));
        // Hands the updated flags back to the adapter so the chips redraw.
        mProductOneAdapter.setData(mShopProductOne);
    }
}
