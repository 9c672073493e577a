/*
 * Password login screen: initData fills the phone field from the launching intent, and the login
 * tap checks that phone and password are non-empty before handing them to the presenter, which
 * answers through onError or onSuccessPwdLogin. On success it stores the user id and session id in
 * preferences, posts "logonin" on the default EventBus, sets result code 4 with a "close" extra
 * and finishes. The show-password tap flips isPswVisible and swaps the field's transformation
 * method. The forget-password tap opens ForgetPwdActivity with type 1 and the typed phone.
 */
package com.mirezo.mall.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.PwdLoginActivityContract;
import com.mirezo.mall.javabean.PwdLoginBean;
import com.mirezo.mall.prsenter.activity.PwdLoginActivityPresenter;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.ToastKit;
import com.mirezo.mall.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 密码登录界面
 */
public class PwdLoginActivity extends BaseActivity<PwdLoginActivityPresenter> implements PwdLoginActivityContract.View {

    EditText mPasswordIphone;
    EditText mPasswordEdit;
    private boolean isPswVisible; // 密码是否可见
    /**
     * Intent extra key read in initData; it is public static so launching code can use the same
     * key, and being non-final any reassignment changes the key read here.
     */
    public static String PASS_CODE = "iphone"; //接收iphone
    private String mIphone;
    /**
     * Set to this instance in initInject and cleared in onDestroy, so it does not keep a finished
     * login screen.
     */
    static PwdLoginActivity mPwdLoginActivity;

    @Override
    protected int getLayout() {
        return R.layout.login_pwd;
    }

    @Override
    protected void initInject() {
        mPwdLoginActivity = this;
        mPresenter = new PwdLoginActivityPresenter();
    }

    @Override
    protected void initData() {
        // Null when the extra is absent; setText then shows an empty field, which the empty check
        // on login catches.
        mIphone = getIntent().getStringExtra(PASS_CODE);
        mPasswordIphone.setText(mIphone);
    }


    /**
     * 密码是否显示
     */
    private void isPasswordShowListener() {
        isPswVisible = !isPswVisible; // 默认隐藏密码
        if (isPswVisible) {
            //设置密码可见
            mPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //设置密码不可见
            mPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Places the cursor after the last character again once the transformation method has been
        // swapped.
        mPasswordEdit.setSelection(mPasswordEdit.getText().toString().length());
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.password_title_name:
            case R.id.iv_back:
                finish();
                break;
            case R.id.password_tv_showcode:
                //密码是否可见监听
                isPasswordShowListener();
                break;
            case R.id.password_forget_password:
                //进入修改密码界面
                Intent intent = new Intent(mContext, ForgetPwdActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("iphone", mPasswordIphone.getText().toString());
                startActivity(intent);

                break;
            case R.id.password_login_btn:
                String iphone = mPasswordIphone.getText().toString();
                String pwd = mPasswordEdit.getText().toString();
                // Both values are checked untrimmed, so a phone or password made of spaces passes
                // and is sent as typed.
                if (TextUtils.isEmpty(iphone) || TextUtils.isEmpty(pwd)) {
                    ToastKit.showToast(PwdLoginActivity.this, "手机号或密码不能为空");
                } else {
                    // The loading indicator shown here is hidden only in onError or
                    // onSuccessPwdLogin, so the presenter must call one of them.
                    showLoading();
                    mPresenter.goPwdLogin(iphone, pwd);
                }
                break;
        }
    }

    @Override
    public void onError(String message) {
        hideLoading();
        ToastKit.showToast(mContext, message);
    }


    @Override
    public void onSuccessPwdLogin(PwdLoginBean pwdLoginBean) {
        hideLoading();
        Intent intent = new Intent();
        intent.putExtra("close", "close");
        // Result code 4 and the "close" extra go to whichever activity started this one for a
        // result; they are set before finish so they are delivered.
        setResult(4, intent);

        SharePreferencesUtil.putData("userId", pwdLoginBean.getData().getUserId());

        ToastUtil.makeText(mContext, pwdLoginBean.getMsg());
        SharePreferencesUtil.putData("sessionid", pwdLoginBean.getData().getSessionId());

        // Posted after both ids are saved, so subscribers that read preferences see the new
        // session.
        EventBus.getDefault().post("logonin");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPwdLoginActivity == this) {
            mPwdLoginActivity = null;
        }
    }
}
