/*
 * Confirms a finished payment and offers two ways on: the order list or back home. Half a second
 * after initData, a queued runnable loads LocationUserInfoBean from shared preferences and, when
 * its stars value is 0, shows a centred popup over a dimmed window. The window returns to full
 * brightness when the popup is dismissed. Each exit closes ConfirmOrderActivity and
 * ShopDetailsActivity through their static references when those are set, then finishes this
 * screen; onDestroy removes the pending runnable.
 */
package com.mirezo.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.javabean.LocationUserInfoBean;
import com.mirezo.mall.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 微信支付成功
 */
public class WeiXinPaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView mTextTitle;
    /**
     * Created on the activity's thread, so mRunnable runs there and may touch views.
     */
    private Handler mHandler = new Handler();
    private View mPopwindowContentView;
    private PopupWindow mPopupWindow;

    @Override
    protected int getLayout() {
        return R.layout.activity_weixin_pay_success;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        mTextTitle.setText("支付成功");
        // Posts this exact mRunnable instance, which is the one removeCallbacks in onDestroy can
        // cancel.
        mHandler.postDelayed(mRunnable, 500);
    }

    /**
     * 弹框
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            LocationUserInfoBean infoBean = SharePreferencesUtil.fromData(LocationUserInfoBean.class);
            // Only a stored stars value of exactly 0 opens the popup; any other value leaves the
            // page as it is.
            if (infoBean.getStars() == 0) {
                showPopupWindow();
            }

        }
    };

    @OnClick({R.id.iv_weixin_pay_lookorder, R.id.iv_weixin_pay_backhome, R.id.ly_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_weixin_pay_lookorder:
            case R.id.ly_title_back:
                Intent intent = new Intent(mContext, MineOrderActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                // The order screen opens with type 1; checkout and product screens are closed when
                // the payment came through them (not when it came from order details).
                finishPurchaseScreens();
                finish();
                break;
            case R.id.iv_weixin_pay_backhome:
                // 返回首页
                EventBus.getDefault().post(0);
                finishPurchaseScreens();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup still waiting when the page goes is not shown on its finished window.
        mHandler.removeCallbacks(mRunnable);
    }

    private void finishPurchaseScreens() {
        // Each static reference is checked for null, because those screens may already be gone or
        // may never have been opened.
        if (ConfirmOrderActivity.mConfirmOrderActivity != null) {
            ConfirmOrderActivity.mConfirmOrderActivity.finish();
        }
        if (ShopDetailsActivity.mShopDetailsActivity != null) {
            ShopDetailsActivity.mShopDetailsActivity.finish();
        }
    }

    private void showPopupWindow() {

        //设置contentView
        mPopwindowContentView = LayoutInflater.from(mContext).inflate(R.layout.activity_isjiankang_popupwindow, null);
        // The popup is full width and as tall as its content.
        mPopupWindow = new PopupWindow(mPopwindowContentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        setBackgroundAlpha(0.6f);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击外部消失
        mPopupWindow.setOutsideTouchable(true);
        //设置可以点击
        mPopupWindow.setTouchable(true);
        //进入退出的动画
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);

        // Anchored to its own content view with CENTER gravity and no offset, so it appears in the
        // middle of the screen.
        mPopupWindow.showAtLocation(mPopwindowContentView, Gravity.CENTER, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    //设置屏幕背景透明度
    public void setBackgroundAlpha(float alpha) {
        // Requires mContext to be an Activity. The changed attributes are passed back through
        // setAttributes so that the window applies the new alpha.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

}
