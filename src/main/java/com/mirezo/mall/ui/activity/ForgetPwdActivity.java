/*
 * Screen for changing, resetting or setting a login password using a phone number and an SMS code.
 * The "type" extra picks the title, and type 0 also locks the phone field to the number passed in
 * "iphone". Requesting a code checks the phone, calls presenter.findCode and starts a 60-second
 * countdown that keeps the code button unclickable. Submitting requires all three fields and a
 * password accepted by isLetterDigit before presenter.resetPwd runs. Replies come back through
 * onSuccessFindCode, onSuccessResetPwd or onError, and an error also stops the countdown and
 * restores the button.
 */
package com.mirezo.mall.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.ForgetPwdActivityContract;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.activity.ForgetPwdActivityPresenter;
import com.mirezo.mall.utils.CommonUtils;
import com.mirezo.mall.utils.ToastKit;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdActivityPresenter>
        implements ForgetPwdActivityContract.View {

    /**
     * Static reference to the latest instance; onDestroy clears it, so it does not outlive the
     * activity.
     */
    static ForgetPwdActivity mForgetPwdActivity;
    @BindView(R.id.forget_et_phone)
    EditText mForgetIphone;
    @BindView(R.id.forget_et_code)
    EditText mForgetCode;
    @BindView(R.id.forget_et_newpassword)
    EditText mForgetNewPassword;
    @BindView(R.id.tv_title_name)
    TextView mForgetTitleName;
    @BindView(R.id.forget_tv_getcode)
    TextView mGetCode;

    /**
     * account, sms and pwd are refreshed from the fields on each click, so they hold the values
     * read at the last click, not the live text.
     */
    public String account = "";
    public String sms = "";
    public String pwd = "";
    /**
     * Starts false, so the first toggle switches the field to showing the password.
     */
    private boolean isPswVisible;
    private TimeCount mTimeCount;
    /**
     * Stays 0 when the extra is missing, which selects the mode with the locked phone field.
     */
    private int type = 0;

    @Override
    protected int getLayout() {
        return R.layout.forget_pwd;
    }

    @Override
    protected void initInject() {
        mForgetPwdActivity = this;
        mPresenter = new ForgetPwdActivityPresenter();
        // Read here, before initData runs; initData copies it into the phone field only if it is
        // non-empty.
        account = getIntent().getStringExtra("iphone");
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(account)) {
            mForgetIphone.setText(account);
        }
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            mForgetTitleName.setText("修改密码");
            mForgetIphone.setEnabled(false);
        } else if (type == 1) {
            mForgetTitleName.setText("忘记密码");
        } else if (type == 2) {
            mForgetTitleName.setText("设置登录密码");
        }
        // 60000 ms in total with a tick every 1000 ms, giving roughly 60 countdown updates.
        mTimeCount = new TimeCount(60000, 1000);
    }

    private void isPasswordShowListener() {
        isPswVisible = !isPswVisible;
        if (isPswVisible) {
            HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
            mForgetNewPassword.setTransformationMethod(method);
        } else {
            PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
            mForgetNewPassword.setTransformationMethod(method);
        }
        // Puts the cursor back at the end of the password after its display mode changes.
        mForgetNewPassword.setSelection(mForgetNewPassword.getText().toString().length());
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        // CountDownTimer.cancel stops the ticks but does not call onFinish, so onFinish is called
        // directly to restore the button's text and clickability.
        mTimeCount.cancel();
        mTimeCount.onFinish();
        ToastKit.showToast(mContext, msg);
    }

    @Override
    public void onSuccessFindCode(BaseBean bean) {
        hideLoading();
        ToastKit.showToast(this, "验证码已发送至您的手机");
    }

    @Override
    public void onSuccessResetPwd(BaseBean bean) {
        hideLoading();
        // Only the set-password mode (type 2) returns a result to the caller, with an "updateName"
        // extra.
        if (type == 2) {
            Intent intent = new Intent();
            intent.putExtra("updateName", "修改登录密码");
            setResult(RESULT_OK, intent);
        }
        ToastKit.showToast(mContext, "重置密码成功");
        finish();
    }

    @OnClick({R.id.forget_tv_getcode, R.id.forget_tv_commit, R.id.iv_back, R.id.password_ch_showcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_tv_getcode:
                account = mForgetIphone.getText().toString();
                if (CommonUtils.isPhoneNumber(account)) {
                    mPresenter.findCode(account);
                    // The countdown starts as soon as the request is sent, not on success; onError
                    // undoes it.
                    mTimeCount.start();
                } else {
                    ToastKit.showToast(this, "请输入正确的手机号");
                }
                break;
            case R.id.forget_tv_commit:
                account = mForgetIphone.getText().toString();
                sms = mForgetCode.getText().toString();
                pwd = mForgetNewPassword.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastKit.showToast(this, "请输入手机号");
                } else {
                    if (TextUtils.isEmpty(sms)) {
                        ToastKit.showToast(this, "请输入验证码");
                    } else {
                        if (TextUtils.isEmpty(pwd)) {
                            ToastKit.showToast(this, "请输入新密码");
                        } else {
                            boolean isUp = isLetterDigit(pwd);
                            if (isUp) {
                                showLoading();
                                mPresenter.resetPwd(account, sms, pwd);
                            } else {
                                ToastKit.showToast(this, "请输字母加数字");
                            }
                        }
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.password_ch_showcode:
                isPasswordShowListener();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only if str has at least 6 characters, contains at least one digit and one
     * lowercase letter, and matches ^[a-zA-Z0-9]+$. For example, "abc123" passes; "ABC123" fails
     * because it has no lowercase letter; "abc12" fails because its length is 5; "abc12!" fails
     * the pattern.
     */
    public static  boolean isLetterDigit(String str) {
        boolean sizeThan = false, isDigit = false, isLetter = false;
        if (str.length() >= 6) {
            sizeThan = true;
        }
        // The character scan runs only for strings of 6 or more characters, so shorter input
        // leaves both flags false.
        if (sizeThan) {
            for (int index = 0; index < str.length(); index++) {
                if (Character.isDigit(str.charAt(index))) {
                    isDigit = true;
                }
                if (Character.isLowerCase(str.charAt(index))) {
                    isLetter = true;
                }
            }
        }
        return isDigit && sizeThan && isLetter && str.matches("^[a-zA-Z0-9]+$");
    }

    /**
     * 获取验证码按钮倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mGetCode.setText("重新获取");
            mGetCode.setClickable(true);
            mGetCode.setTextColor(getResources().getColor(R.color.color99));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mGetCode.setClickable(false);
            mGetCode.setTextColor(getResources().getColor(R.color.color99));
            mGetCode.setText(millisUntilFinished / 1000 + "s 重新获取");
            mGetCode.setBackgroundResource(R.drawable.shape_auth_gray);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the code button after the activity is gone.
        if (mTimeCount != null)
            mTimeCount.cancel();
        // The static is cleared only if it still points to this instance, so destroying an older
        // instance does not clear a newer one.
        if (mForgetPwdActivity == this)
            mForgetPwdActivity = null;
    }
}
