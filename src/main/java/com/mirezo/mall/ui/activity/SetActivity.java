/*
 * Account settings screen driven by the mine-fragment presenter: initData shows the saved profile
 * (avatar, nickname, masked phone, set-or-change password label) and the cache size. Rows that
 * need an account open SmsLoginActivity with request code 3 when logged out. onActivityResult
 * handles request code 1 by updating name and avatar, and request code 2 by updating the password
 * label and state. A request-3 result of 3 asks the presenter for the user info, and onSuccess
 * saves it and redraws the profile. Logout blanks the session id, posts "loginout" and finishes.
 */
package com.mirezo.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.fragment.MineFragmentContract;
import com.mirezo.mall.javabean.LocationUserInfoBean;
import com.mirezo.mall.javabean.UserInfoBean;
import com.mirezo.mall.prsenter.fragment.MineFragmentPresenter;
import com.mirezo.mall.utils.DataCleanManager;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.ToastKit;
import com.mirezo.mall.utils.ToastUtil;
import com.mirezo.mall.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 账户设置
 */
public class SetActivity extends BaseActivity<MineFragmentPresenter> implements MineFragmentContract.View {

    TextView mTextTitle;
    TextView mSetnickName;
    ImageView mImageViewHeader;

    TextView mSetIphone;
    TextView mSetPassword; //登录密码
    TextView mTextSetLogin; //已登录
    TextView mSetCaChe;
    LinearLayout set_ll_login;  //手机密码
    LinearLayout mine_ll_address;  //地址信息

    /**
     * Filled by updataUserInfo only while logged in; the password row reads its mobile number from
     * here.
     */
    private LocationUserInfoBean mLocationUserInfoBean;
    /**
     * Holds "", 设置登录密码, 修改登录密码 or the updateName returned for request code 2; the password row
     * picks the ForgetPwdActivity type by exact string match.
     */
    private String mPasswordState = "";   //密码状态：设置或修改登录密码

    @Override
    protected int getLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void initInject() {
        mPresenter = new MineFragmentPresenter();
    }

    @Override
    protected void initData() {
        mTextTitle.setText("账户设置");
        //刷新用户信息
        updataUserInfo();

        //缓存
        String cacheSize = DataCleanManager.getCacheSize(mContext);
        // Measured once here; afterwards only the clear-cache tap changes this label.
        mSetCaChe.setText(cacheSize);
    }

    /*
     更新用户数据
     */
    private void updataUserInfo() {
        // Every logged-in branch below reads the saved LocationUserInfoBean, so it must be stored
        // whenever the user is logged in.
        if (SharePreferencesUtil.isLogin()) {
            //已登录
            mLocationUserInfoBean = SharePreferencesUtil.fromData(LocationUserInfoBean.class);
            //设置用户头像
            RequestOptions options = RequestOptions.circleCropTransform().error(R.mipmap.icon_xqg_write);
            // A load failure shows the error image instead of the avatar.
            Glide.with(mContext).load(mLocationUserInfoBean.getIcon()).apply(options).into(mImageViewHeader);
            //设置已登录
            mTextSetLogin.setVisibility(View.VISIBLE);
            //设置昵称
            mSetnickName.setText(mLocationUserInfoBean.getNickName());
            //设置手机号码
            if (mLocationUserInfoBean.getMobile() != null) {
                // The mask is applied only when a mobile is present; otherwise the phone label
                // keeps its previous text.
                String hiddenPhone = Utils.iphoneHiddFour(mLocationUserInfoBean.getMobile());
                mSetIphone.setText(hiddenPhone);
            }
            String isPassword = mLocationUserInfoBean.getIsPassword();
            String password = "";
            // Only the exact string "true" selects the change-password label; any other value
            // selects set-password.
            if (isPassword.equals("true")) {
                password = "修改登录密码";
            } else {
                password = "设置登录密码";
            }

            // Mirrors password into mPasswordState; the "" default stays only while the user is
            // logged out.
            if (password.equals("设置登录密码")) {
                mPasswordState = "设置登录密码";
            } else {
                mPasswordState = "修改登录密码";
            }

            mSetPassword.setText(password);
        } else {
            //未登录
            mSetnickName.setText("点击登录/注册");
            //设置未登录
            mTextSetLogin.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ly_title_back:
                finish();
                break;

            case R.id.set_personal_login:
                //个人登录信息
                if (SharePreferencesUtil.isLogin()) {
                    // Request code 1 comes back in onActivityResult with the new name and avatar
                    // URL.
                    startActivityForResult(new Intent(mContext, PersonalActivity.class), 1);
                } else {
                    Intent intent = new Intent(mContext, SmsLoginActivity.class);
                    intent.putExtra("login", "login");
                    // Request code 3 with result code 3 makes onActivityResult ask the presenter
                    // for the profile.
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.set_ll_login:
                //密码信息
                if (SharePreferencesUtil.isLogin()) {
                    //已登录
                    Intent intent = new Intent(mContext, ForgetPwdActivity.class);
                    // Type 0 is sent for change-password, type 2 for set-password (started for
                    // request code 2 so the label can update), and type 1 for the empty state.
                    if (mPasswordState.equals("")) {
                        intent.putExtra("type", 1);
                        intent.putExtra("iphone", mLocationUserInfoBean.getMobile());
                        startActivity(intent);
                    } else if (mPasswordState.equals("设置登录密码")) {
                        intent.putExtra("type", 2);
                        intent.putExtra("iphone", mLocationUserInfoBean.getMobile());
                        startActivityForResult(intent, 2);
                    } else if (mPasswordState.equals("修改登录密码")) {
                        intent.putExtra("type", 0);
                        intent.putExtra("iphone", mLocationUserInfoBean.getMobile());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, SmsLoginActivity.class);
                    intent.putExtra("login", "login");
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.set_ll_login_autonym:
                //实名信息
                if (SharePreferencesUtil.isLogin()) {
                    startActivity(new Intent(mContext, AutonymActivity.class));
                } else {
                    Intent intent = new Intent(mContext, SmsLoginActivity.class);
                    intent.putExtra("login", "login");
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.set_ll_login_bank:
                //银行卡信息
                if (SharePreferencesUtil.isLogin()) {
                    //判断是否实名认证
                    LocationUserInfoBean userInfoBean = SharePreferencesUtil.fromData(LocationUserInfoBean.class);
                    // The profile is read from preferences again rather than from
                    // mLocationUserInfoBean; only the exact value "0" blocks binding, any other
                    // value opens BankCardActivity.
                    if (userInfoBean.getIsRealName().equals("0")) {
                        //0是未认证，去做认证
                        ToastUtil.makeText(mContext, "请先实名认证，再绑定银行卡");
                    } else {
                        //实名认证成功，去绑定银行卡
                        startActivity(new Intent(mContext, BankCardActivity.class));
                    }
                } else {
                    Intent intent = new Intent(mContext, SmsLoginActivity.class);
                    intent.putExtra("login", "login");
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.mine_ll_address:
                //地址管理
                if (SharePreferencesUtil.isLogin()) {
                    startActivity(new Intent(mContext, AddressActivity.class));
                } else {
                    Intent intent = new Intent(mContext, SmsLoginActivity.class);
                    intent.putExtra("login", "login");
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.set_ll_cachelayout:
                //清除缓存
                long cacheSizeInt = DataCleanManager.getCacheSizeInt(mContext);
                // A zero size only shows a toast; otherwise the app data and the webDetails folder
                // on external storage are deleted and the label is set straight to 0.0M without
                // measuring again.
                if (cacheSizeInt != 0) {
                    DataCleanManager.cleanApplicationData(mContext, "");
                    String path = Environment.getExternalStorageDirectory().toString() + "/webDetails";
                    DataCleanManager.deleteFolderFile(path, true);
                    mSetCaChe.setText("0.0M");
                } else {
                    ToastUtil.makeText(mContext, "已经很干净了！！！！");
                }
                break;
            case R.id.set_tv_out:
                //退出
                SharePreferencesUtil.putData("sessionid", "");
                EventBus.getDefault().post("loginout");

                ToastUtil.makeText(mContext, "退出登录成功");
                finish();
                break;
            case R.id.about_app:
                //关于应用
                startActivity(new Intent(mContext, XqgActivity.class));
                break;
        }
    }

    /*
     图片回传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for requests 1 and 2 is handled, so a cancelled child screen leaves the
        // labels unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("name");
            String url = data.getStringExtra("url");
            //设置名字
            mSetnickName.setText(name);
            //从网络加载头像
            RequestOptions options = RequestOptions.circleCropTransform().error(R.mipmap.icon_xqg_write);
            Glide.with(mContext).load(url).apply(options).into(mImageViewHeader);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String updateName = data.getStringExtra("updateName");
            mSetPassword.setText(updateName);
            // The returned text becomes the new state, so the next password tap chooses its type
            // from it.
            mPasswordState = updateName;
        } else if (requestCode == 3 && resultCode == 3) {
            //登录
            mPresenter.showUserInfo();
        }
    }

    @Override
    public void onError(String message) {
        ToastKit.showToast(mContext, message);
        hideLoading();
    }

    @Override
    public void onSuccess(UserInfoBean userInfoBean) {
        // Saves the profile under "loginInfo" before refreshing, since updataUserInfo reads it
        // back from preferences.
        SharePreferencesUtil.putData("loginInfo", userInfoBean.getData());
        updataUserInfo();
    }
}
