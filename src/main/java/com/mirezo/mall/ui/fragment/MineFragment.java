/*
 * Profile page that shows nickname, avatar, counters and membership level from locally stored
 * login data and routes taps to feature screens. setUserData always redraws from
 * SharePreferencesUtil, never from a network reply. It runs in initView, on the "loginout" event,
 * and in onSuccess after the fresh data has been stored. Login and update events, and the fragment
 * becoming visible again, ask the presenter for user info. Most tap targets send a guest to
 * SmsLoginActivity instead of the requested screen.
 */
package com.mirezo.mall.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseFragment;
import com.mirezo.mall.contract.fragment.MineFragmentContract;
import com.mirezo.mall.javabean.LocationUserInfoBean;
import com.mirezo.mall.javabean.UserInfoBean;
import com.mirezo.mall.prsenter.fragment.MineFragmentPresenter;
import com.mirezo.mall.ui.activity.CollectionActivity;
import com.mirezo.mall.ui.activity.CustomerServiceActivity;
import com.mirezo.mall.ui.activity.DiscountActivity;
import com.mirezo.mall.ui.activity.FollowActivity;
import com.mirezo.mall.ui.activity.FranchiseChainActivity;
import com.mirezo.mall.ui.activity.HorseradishHealthActivity;
import com.mirezo.mall.ui.activity.MTActivity;
import com.mirezo.mall.ui.activity.MessageActivity;
import com.mirezo.mall.ui.activity.MineOrderActivity;
import com.mirezo.mall.ui.activity.SetActivity;
import com.mirezo.mall.ui.activity.ShareRcodeActivity;
import com.mirezo.mall.ui.activity.SmsLoginActivity;
import com.mirezo.mall.ui.activity.WebViewActivity;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.SlidingScrollView;
import com.mirezo.mall.utils.ToastKit;
import com.mirezo.mall.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MineFragmentPresenter> implements MineFragmentContract.View {


    TextView mMineFragmentNickName;
    ImageView mMineHeaderImage;
    TextView mTextShouCang;
    TextView mTextGuanZhu;
    TextView mTextXiaoXi;
    TextView mTextNoJiHup;
    ImageView mImageVipImage;
    TextView mTextVipName;
    RelativeLayout mTopBar;
    SlidingScrollView mScrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MineFragmentPresenter();
    }

    @Override
    protected void initView(View view) {
        setUserData();
        // Shows the top bar once the vertical offset passes the nickname view's height. With a 60
        // px nickname, y = 61 shows the bar and scrolling back to y = 60 hides it.
        mScrollView.setScrollViewListener(new SlidingScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(SlidingScrollView scrollView, int x, int y, int oldx, int oldy) {
                   if (y>mMineFragmentNickName.getHeight()){
                       mTopBar.setVisibility(View.VISIBLE);
                   }else {
                       mTopBar.setVisibility(View.GONE);
                   }
            }
        });
    }

    /**
     * Runs on the main thread because it shows loading and redraws views. "logonin" and
     * "updataInfo" trigger a presenter fetch whose reply lands in onSuccess or onError, both of
     * which hide the loading view. "loginout" only redraws from stored data, and any other string
     * is ignored.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void getMessage(String mass){
        if (mass.equals("logonin")||mass.equals("updataInfo")){
            showLoading();
            mPresenter.showUserInfo();
        }else if (mass.equals("loginout")){
            setUserData();
        }
    }

    /**
     * Login state is read once per tap, before the switch on the tapped view's id. Each case
     * starts at most one activity or shows one toast.
     */
    public void onClick(View v) {
        boolean isLogon = SharePreferencesUtil.isLogin();
        Intent intent ;
        switch (v.getId()) {

            //设置
            case R.id.rl_header_top_layout:
                if (!isLogon) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, SetActivity.class));
                }
                break;

            // Both settings icons share this case and open SetActivity with no login check.
            case R.id.mine_iv_setting :
            case R.id.mine_iv_setting2 :
                startActivity(new Intent(mContext, SetActivity.class));
                break;
            //收藏！
            case R.id.mine_ll_collection:
                if (!isLogon) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, CollectionActivity.class));
                }
                break;
            //关注
            case R.id.mine_ll_follow:
                if (!isLogon) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, FollowActivity.class));
                }
                break;
            //所有订单
            case  R.id.mine_all_order :
                // All-orders and to-pay both pass type 0, so they open MineOrderActivity with the
                // same value; to-deliver passes 1 and to-receive passes 2.
                if (!isLogon) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                } else {
                    intent = new Intent(mContext, MineOrderActivity.class);
                    intent.putExtra("type",0);
                    startActivity(intent);
                }
                break;
            //待付款
            case  R.id.mine_ll_topay :
                if (!isLogon) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                } else {
                    intent = new Intent(mContext, MineOrderActivity.class);
                    intent.putExtra("type",0);
                    startActivity(intent);
                }
                break;
            //待发货
            case  R.id.mine_ll_todeliver :
                if (!isLogon) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                } else {
                    intent = new Intent(mContext, MineOrderActivity.class);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
                break;
            //待收货
            case  R.id.mine_ll_toreceiving :
                if (!isLogon) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                } else {
                    intent = new Intent(mContext, MineOrderActivity.class);
                    intent.putExtra("type",2);
                    startActivity(intent);
                }
                break;
            //折扣金
            case  R.id.mine_tv_discount :
                if (!isLogon) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, DiscountActivity.class));
                }
                break;
            //消息
            case  R.id.mine_ll_balance :
                if (!isLogon) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, MessageActivity.class));
                }
                break;
            //加盟连锁
            case R.id.mine_ll_jiamegn:
                intent = new Intent(mContext, FranchiseChainActivity.class);
                startActivity(intent);
                break;
            //我的团队
            case  R.id.mine_ll_team :
                if (!isLogon) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, MTActivity.class));
                }
                break;
            //分享二维码
            case  R.id.mine_share_recome :
                if (!isLogon) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                } else {
                    // Sharing needs an activated account: stars of 0 counts as not activated, the
                    // same rule setUserData uses to show the not-activated label.
                    LocationUserInfoBean loginInfoBean = SharePreferencesUtil.fromData(LocationUserInfoBean.class);
                    if (loginInfoBean.getStars()!=0){
                        startActivity(new Intent(mContext, ShareRcodeActivity.class));
                    }else {
                        ToastUtil.makeText(mContext,"请先激活账户");
                    }
                }
                break;
            //客服
            case  R.id.mine_ll_kefu :
                // Opens for guests too, in which case both extras are null. The receiving screen
                // must read the keys "name" and "moble" exactly as written here.
                String tjMobile = null;
                String tjName = null;
                if (isLogon) {
                    LocationUserInfoBean loginInfoBean = SharePreferencesUtil.fromData(LocationUserInfoBean.class);
                    tjMobile = loginInfoBean.getTjMobile();
                    tjName = loginInfoBean.getTjName();
                }
                intent = new Intent(mContext, CustomerServiceActivity.class);
                intent.putExtra("name",tjName);
                intent.putExtra("moble",tjMobile);
                startActivity(intent);
                break;

            //百问百答
            case  R.id.mine_ll_question :
                // The FAQ and training entries open fixed pages with no login check, each passing
                // a title for the web screen.
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://shop.example/faq.html");
                intent.putExtra("title", "百问百答");
                startActivity(intent);
                break;
            //企业培训
            case R.id.mine_ll_enterprise :
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://api.shop.example/shopapi/ketang.html");
                intent.putExtra("title", "培训课堂");
                startActivity(intent);
                break;
            //健康档案
            case  R.id.mine_tv_health :
                if (!isLogon) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                } else {
                    LocationUserInfoBean loginInfoBean = SharePreferencesUtil.fromData(LocationUserInfoBean.class);
                    // Passes the star level under the key isActivation, along with the stored
                    // real-name and bank-card values.
                    Intent in = new Intent(mContext,HorseradishHealthActivity.class);
                    in.putExtra("isActivation",loginInfoBean.getStars());
                    in.putExtra("isRealName",loginInfoBean.getIsRealName());
                    in.putExtra("isBankCard",loginInfoBean.getIsBankCard());
                    startActivity(in);
                }
                break;
            //会员权益
            case R.id.iv_mine_quanyi:
                // Membership benefits opens a fixed page for guests as well as logged-in users.
                Intent webIntent = new Intent(mContext, WebViewActivity.class);
                webIntent.putExtra("url","https://shop.example/rai.html");
                webIntent.putExtra("title","会员权益");
                startActivity(webIntent);
                break;
            // Taps on any other id do nothing.
            default:
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment is shown again, user info is requested without showing the
            // loading view, and the reply redraws the page through onSuccess.
            mPresenter.showUserInfo();
        }
    }

    /**
     * Logged in, it fills the header from the stored data; otherwise it shows placeholders. Stars
     * 1 to 4 pick a level name, and any other value leaves it empty. Stars of 0 shows the
     * not-activated label and hides the badge and name. For example, stars 3 shows "健康导师" with the
     * badge visible.
     */
    private void setUserData() {
        boolean isLogin = SharePreferencesUtil.isLogin();
        if (isLogin) {
            LocationUserInfoBean loginInfoBean = SharePreferencesUtil.fromData(LocationUserInfoBean.class);
            mMineFragmentNickName.setText(loginInfoBean.getNickName());
            // Circle-crops the avatar and falls back to the default icon if the image fails to
            // load.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .error(R.mipmap.icon_xqg_write);
            Glide.with(getActivity())
                    .load(loginInfoBean.getIcon())
                    .apply(options)
                    .into(mMineHeaderImage);
            mTextShouCang.setText(loginInfoBean.getCollection());
            mTextGuanZhu.setText(loginInfoBean.getFollows());
            mTextXiaoXi.setText(loginInfoBean.getMessageCount());

            String vipName = "";
            if (loginInfoBean.getStars() == 1) {
                vipName = "健康使者";
            } else if (loginInfoBean.getStars() == 2) {
                vipName = "健康大使";
            } else if (loginInfoBean.getStars() == 3) {
                vipName = "健康导师";
            } else if (loginInfoBean.getStars() == 4) {
                vipName = "健康贵族";
            }
            mTextVipName.setText(vipName);
            if (loginInfoBean.getStars() == 0) {
                mTextNoJiHup.setVisibility(View.VISIBLE);
                mImageVipImage.setVisibility(View.GONE);
                mTextVipName.setVisibility(View.GONE);
            } else {
                mTextNoJiHup.setVisibility(View.GONE);
                mImageVipImage.setVisibility(View.VISIBLE);
                mTextVipName.setVisibility(View.VISIBLE);
            }

        } else {
            // For guests, the default icon is loaded circle-cropped, the counters read "0", and
            // all three membership views are hidden.
            mMineFragmentNickName.setText("点击登录/注册");
            RequestOptions options = RequestOptions.circleCropTransform()
                    .error(R.mipmap.icon_xqg_write);
            Glide.with(getActivity())
                    .load(R.mipmap.icon_xqg_write)
                    .apply(options)
                    .into(mMineHeaderImage);
            mTextShouCang.setText("0");
            mTextGuanZhu.setText("0");
            mTextXiaoXi.setText("0");
            mTextNoJiHup.setVisibility(View.GONE);
            mImageVipImage.setVisibility(View.GONE);
            mTextVipName.setVisibility(View.GONE);

        }

    }

    @Override
    public void onError(String msg) {
        // Closes the loading view opened in getMessage before showing the error text.
        hideLoading();
        ToastKit.showToast(getActivity(), msg);
    }

    @Override
    public void onSuccess(UserInfoBean data) {
        hideLoading();
        // The data must be stored first, because setUserData reads only the stored copy and never
        // this argument.
        SharePreferencesUtil.putData("loginInfo", data.getData());
        setUserData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears sticky events on the default bus for every subscriber, not only for this
        // fragment. After unregistering, getMessage is no longer delivered to the destroyed
        // fragment.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
