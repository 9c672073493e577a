/*
 * Handles the bank-card screen. On start the name, ID number and phone fields are disabled and
 * getBankInfo is requested; its answer prefills every field. The code button, when logged in,
 * starts a 60-second countdown and requests a code for the cached mobile. The bind button
 * validates card number, code and bank name, then sends them with the name and cached mobile. On
 * success the card number and bank name saved in fields at click time are persisted and the cached
 * login info is marked as having a bank card.
 */
package com.mirezo.mall.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.BankActivityContract;
import com.mirezo.mall.javabean.BankInfoBean;
import com.mirezo.mall.javabean.BindBankBean;
import com.mirezo.mall.javabean.LocationUserInfoBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.activity.BankActivityPresenter;
import com.mirezo.mall.utils.RongDivisionEditText;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.ToastUtil;

public class BankCardActivity extends BaseActivity<BankActivityPresenter> implements BankActivityContract.View {
    TextView mTextTitle;
    EditText mBankName;
    EditText mBankIdCard;
    RongDivisionEditText mBankNumber;
    RongDivisionEditText mBankIphone;
    EditText mBankCode;
    EditText mBankOpening;
    TextView mGetCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_bank;
    }

    @Override
    protected void initInject() {
        mPresenter = new BankActivityPresenter();
    }

    /**
     * Name, ID number and phone are disabled because they come from getBankInfo's response; only
     * card number, bank name and code are typed.
     */
    @Override
    protected void initData() {
        mTextTitle.setText("银行卡管理");
        mBankName.setEnabled(false);
        mBankIdCard.setEnabled(false);
        mBankIphone.setEnabled(false);
        mTimeCount = new TimeCount(1000 * 60, 1000);
        showLoading();
        mPresenter.getBankInfo();
    }


    /**
     * Single handler for the views wired to OnClick, dispatched by view id.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ly_title_back:
                finish();
                break;
            //绑定银行卡
            case R.id.sms_login_btn:
                // Card number and bank name go into fields rather than locals because
                // onSuccessBank saves them after the asynchronous bind returns. The card number is
                // taken untrimmed, unlike the other inputs.
                mCardNumber = mBankNumber.getText().toString();
                String code = mBankCode.getText().toString().trim();
                mOpenBank = mBankOpening.getText().toString().trim();
                String name = mBankName.getText().toString().trim();
                // Checks stop at the first empty value in the order card number, code, bank name;
                // the name comes from the disabled field and is not checked.
                if (TextUtils.isEmpty(mCardNumber)) {
                    ToastUtil.makeText(mContext, "请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.makeText(mContext, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(mOpenBank)) {
                    ToastUtil.makeText(mContext, "请输入开户行名称");
                    return;
                }
                // The mobile sent is the cached login number, not the one displayed.
                LocationUserInfoBean fromData = SharePreferencesUtil.fromData(LocationUserInfoBean.class);
                String mobile = fromData.getMobile();
                BindBankBean bindBankBean = new BindBankBean();
                bindBankBean.setAccountNo(mCardNumber);
                bindBankBean.setBankName(mOpenBank);
                bindBankBean.setMcode(code);
                bindBankBean.setRealName(name);
                bindBankBean.setMobile(mobile);
                showLoading();
                mPresenter.setBank(bindBankBean);
                break;
            //获取验证码
            case R.id.tv_bank_getcode:
                // Without login the user is sent to SmsLoginActivity; otherwise the countdown
                // starts before the request is sent.
                if (SharePreferencesUtil.isLogin()) {
                    mTimeCount.start();
                    LocationUserInfoBean locationBean = SharePreferencesUtil.fromData(LocationUserInfoBean.class);
                    String iphone = locationBean.getMobile();
                    mPresenter.setAutonymCode(iphone);
                } else {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides loading and shows the server message; the code countdown is left as it is.
     */
    @Override
    public void onError(String message) {
        hideLoading();
        ToastUtil.makeText(mContext, message);
    }

    @Override
    public void onSuccessCode(BaseBean bean) {
        ToastUtil.makeText(mContext, "获取验证码成功");
        hideLoading();
    }

    private TimeCount mTimeCount;

    /**
     * Persists the bound card under "bankNumber" and the bank under "bankName", sets isBankCard to
     * "1" in the info stored under "loginInfo", then closes.
     */
    @Override
    public void onSuccessBank(BaseBean bean) {
        SharePreferencesUtil.putData("bankNumber", mCardNumber);
        hideLoading();
        ToastUtil.makeText(mContext, "银行卡绑定成功");
        SharePreferencesUtil.putData("bankName", mOpenBank);
        LocationUserInfoBean fromData = SharePreferencesUtil.fromData(LocationUserInfoBean.class);
        fromData.setIsBankCard("1");
        SharePreferencesUtil.putData("loginInfo", fromData);
        finish();
    }

    private String mCardNumber;
    private String mOpenBank;

    /**
     * Prefills all five fields, including the editable card number and bank name, so an existing
     * binding appears ready to change.
     */
    @Override
    public void onSuccessBankInfo(BankInfoBean.BankInfo bean) {
        hideLoading();
        mBankName.setText(bean.getRealName());
        mBankIdCard.setText(bean.getIdCard());
        mBankIphone.setText(bean.getMobile());
        mBankOpening.setText(bean.getOpenBank());
        mBankNumber.setText(bean.getAccountNo());
    }

    /**
     * Same code-button countdown as the verification screen. onTick shows whole seconds, so 30000
     * ms shows "30s 重新获取", and onFinish makes the button clickable again.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mGetCode.setText("重新获取");
            mGetCode.setClickable(true);
            mGetCode.setTextColor(getResources().getColor(R.color.color99));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mGetCode.setClickable(false);
            mGetCode.setTextColor(getResources().getColor(R.color.color99));
            mGetCode.setText(millisUntilFinished / 1000 + "s" + " 重新获取");
            mGetCode.setBackgroundResource(R.drawable.shape_auth_gray);
        }
    }

    /**
     * Cancelling stops pending ticks from touching mGetCode after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }
}
