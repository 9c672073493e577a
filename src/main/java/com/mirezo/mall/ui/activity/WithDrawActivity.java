/*
 * Lets the user request a withdrawal to a bound bank card, within limits passed in the starting
 * intent. On start it shows those limits and asks the presenter for bank info. That info fills the
 * card fields and decides whether tapping the bank row opens card binding. Submitting checks the
 * typed amount against the limits before sending it through the presenter. On success it posts an
 * EventBus event and closes.
 */
package com.mirezo.mall.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.WithDrawActivityContract;
import com.mirezo.mall.javabean.BankInfoBean;
import com.mirezo.mall.javabean.WithRecordBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.activity.WithDrawActivityPresenter;
import com.mirezo.mall.utils.ToastUtil;
import com.mirezo.mall.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述: 提现
 */
public class WithDrawActivity extends BaseActivity<WithDrawActivityPresenter> implements WithDrawActivityContract.View {

    /**
     * These views are assigned by WithDrawActivity_ViewBinding and set back to null by its unbind.
     */
    TextView mTextTitle;
    TextView mBankName;
    TextView mBankNumber;
    EditText mEditPrice;
    TextView mTextInfo;
    /**
     * Filled by onSuccessBankInfo. While both are empty, no card is treated as bound.
     */
    private String mStringBankName, mStringBankNumber;
    /**
     * Read from intent extras, with 0 when an extra is absent.
     */
    private Double minPrice, maxPrice;

    @Override
    protected void initInject() {
        mPresenter = new WithDrawActivityPresenter();
    }

    @Override
    protected void initData() {
        mTextTitle.setText("提现申请");
        minPrice = getIntent().getDoubleExtra("minPrice", 0);
        // If maxPrice is missing it becomes 0, and then any positive amount fails the upper-limit
        // check.
        maxPrice = getIntent().getDoubleExtra("maxPrice", 0);
        mTextInfo.setText("单笔最低提现金额￥" + Utils.getDoubleString(minPrice) + ",本月累计提现限额剩余￥" + Utils.getDoubleString(maxPrice));
        // The result arrives in onSuccessBankInfo.
        mPresenter.getBankInfo();
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            case R.id.rl_bank_layout:
                // Opens card binding only when both name and number are empty. If either one is
                // set, a toast appears instead.
                if (TextUtils.isEmpty(mStringBankName) && TextUtils.isEmpty(mStringBankNumber)) {
                    startActivity(new Intent(mContext, BankCardActivity.class));
                } else {
                    ToastUtil.makeText(mContext, "您已经有绑定银行卡");
                }
                break;
            case R.id.tv_withdraw_comment:
                String priceText = mEditPrice.getText().toString();
                // The amount must be non-empty (a lone decimal point counts as empty). It must also
                // be at least minPrice and at most maxPrice. For example, with maxPrice 500, entering
                // 500 is accepted.
                if (TextUtils.isEmpty(priceText) || priceText.equals(".")) {
                    ToastUtil.makeText(mContext, "金额不能为空");
                } else if (minPrice > Double.valueOf(priceText)) {
                    // For example, with minPrice 10, entering 9.5 stops here and nothing is sent.
                    ToastUtil.makeText(mContext, "不能小于最小提现金额");
                } else if (Double.valueOf(priceText) > maxPrice) {
                    ToastUtil.makeText(mContext, "不能大于限额");
                } else {
                    // The loading indicator stays up until onError or onSuccess hides it.
                    showLoading();
                    mPresenter.setWithDraw(priceText);
                }
                break;
        }

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void onError(String message) {
        hideLoading();
        ToastUtil.makeText(mContext, message);
    }

    @Override
    public void onSuccess(BaseBean bean) {
        hideLoading();
        // Posts the plain string on the default bus before closing, for any String subscribers.
        EventBus.getDefault().post("updataHealth");
        finish();
    }

    @Override
    public void onSuccessRecord(WithRecordBean bean) {
        // A record response also closes the screen.
        hideLoading();
        finish();
    }

    @Override
    public void onSuccessBankInfo(BankInfoBean.BankInfo bean) {
        // Storing these lets the bank-row click know that a card is already bound.
        mStringBankName = bean.getOpenBank();
        mStringBankNumber = bean.getAccountNo();
        mBankName.setText(bean.getOpenBank());
        // Shows only the last five characters of the account number, all of a shorter one (empty
        // while no card is bound).
        mBankNumber.setText(bean.getAccountNo().substring(Math.max(0, bean.getAccountNo().length() - 5)));
    }
}
