/*
 * Runs sign-in with a phone number and SMS code. The user requests a code, which starts a
 * 60-second countdown on the get-code label, then submits phone, code and an optional referral
 * code to SmsLoginActivityPresenter, which answers through the View callbacks below. On success
 * the session and user ids are saved, "logonin" is posted on EventBus, and the screen finishes
 * with result 3 and the extra "gologin". Switching to password login and returning with result 4
 * ends the same way. An error reported through onErrorCode turns the form into a registration
 * form, and the agreement line carries two clickable spans that open WebViewActivity.
 */
package com.mirezo.mall.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.SmsLoginActivityContract;
import com.mirezo.mall.javabean.SmsLoginBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.activity.SmsLoginActivityPresenter;
import com.mirezo.mall.utils.CommonUtils;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.ToastKit;
import com.mirezo.mall.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 手机验证码 登录
 */

public class SmsLoginActivity extends BaseActivity<SmsLoginActivityPresenter> implements SmsLoginActivityContract.View {
    @BindView(R.id.sms_login_btn)
    TextView mSmsSubmit;
    @BindView(R.id.sms_et_phone)
    EditText mSmsIphone;
    @BindView(R.id.sms_et_againpassword)
    EditText mSmsCodeEdit;
    @BindView(R.id.sms_tv_getcode)
    TextView mSmsGetCode;
    @BindView(R.id.sms_et_recommend)
    EditText mSmsRecommend;
    @BindView(R.id.sms_recommend_layout)
    LinearLayout mSmsRecommendLayout;
    @BindView(R.id.sms_tv_state)
    TextView mSmsState;
    /**
     * Refreshed from the input fields on each submit or code request, just before they are sent to
     * the presenter.
     */
    private String mIphoneNum = "";
    private String mSmsCode = "";
    private String mRecommend = "";
    /**
     * Created once in initData, started on each accepted code request and cancelled in onDestroy.
     */
    private TimeCount mTimeCount;
    /**
     * Static reference set in initInject and cleared in onDestroy.
     */
    static SmsLoginActivity mSmsLoginActivity;

    @Override
    protected int getLayout() {
        return R.layout.login_verifi;
    }

    @Override
    protected void initInject() {
        mSmsLoginActivity = this;
        mPresenter = new SmsLoginActivityPresenter();
    }

    @Override
    protected void initData() {
        // This HTML text is replaced below by the span version, so only the clickable span text
        // is ever shown once initData returns.
        String states = "未注册的手机号验证后自动为您创建香泉国账户,登录即代表您已并同意<font color=\"#239453\">《香泉国用户协议》,《香泉国隐私政策》</font>";
        mSmsState.setText(Html.fromHtml(states));
        // Span offsets are character indices into this exact string. The first bracketed title
        // runs from index 32 to 40 and the second from 42 to 50, with the comma at 41, so changing
        // the sentence means recomputing both ranges.
        SpannableStringBuilder redContent = new SpannableStringBuilder();
        redContent.append("未注册的手机号验证后自动为您创建香泉国账户,登录即代表您已并同意《香泉国用户协议》,《香泉国隐私政策》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://shop.example/agreement.html");
                startActivity(intent);
            }
        };
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://shop.example/privacy.html");
                startActivity(intent);
            }
        };
        // SPAN_EXCLUSIVE_INCLUSIVE would let text inserted right after a title join that span;
        // nothing is inserted here, so each link covers exactly its 9 characters.
        redContent.setSpan(clickableSpan, 32, 41, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        redContent.setSpan(clickableSpanPrivacy, 42, 51, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mSmsState.setText(redContent);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        mSmsState.setMovementMethod(LinkMovementMethod.getInstance());
        // 60000 ms in total with a 1000 ms interval gives about sixty one-second updates of the
        // get-code label.
        mTimeCount = new TimeCount(60000, 1000);
        mSmsCodeEdit.setFilters(new InputFilter[]{new Utils.SpaceFilter()});
    }




    @Override
    public void onError(String e) {
        // Hides the loading indicator shown by the click that started the request, then shows the
        // message.
        hideLoading();
        ToastKit.showToast(mContext, e);
    }

    @Override
    public void onErrorCode(String e) {
        // Reveals the referral row and relabels submit as registration, so the next submit sends
        // the referral code through the same goSmsLogin call.
        mSmsRecommendLayout.setVisibility(View.VISIBLE);
        mSmsSubmit.setText("注册");
        ToastKit.showToast(mContext, e);
        hideLoading();
    }

    @Override
    public void getCodeonSuccess(BaseBean bean) {
        ToastKit.showToast(this, "验证码已发送至您的手机");
        hideLoading();
    }

    @Override
    public void onSuccessCode(SmsLoginBean bean) {
        hideLoading();
        Intent intent = new Intent();
        intent.putExtra("gologin", "gologin");
        // Result 3 with the extra gologin tells the caller that sign-in finished; onActivityResult
        // sends the same pair after a password login.
        setResult(3, intent);
        // The session and user id are stored before the event is posted and before finish.
        SharePreferencesUtil.putData("sessionid", bean.getData().getSessionId());
        SharePreferencesUtil.putData("userId", bean.getData().getUserId());
        EventBus.getDefault().post("logonin");
        finish();
    }

    @OnClick({R.id.sms_login_btn, R.id.sms_tv_getcode, R.id.sms_tv_recommend, R.id.tv_title_name, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sms_login_btn:
                // Phone and SMS code must be non-empty, while the referral code may stay empty.
                mSmsCode = mSmsCodeEdit.getText().toString();
                mIphoneNum = mSmsIphone.getText().toString();
                mRecommend = mSmsRecommend.getText().toString();
                if (TextUtils.isEmpty(mIphoneNum)) {
                    ToastKit.showToast(this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(mSmsCode)) {
                    ToastKit.showToast(this, "请输入验证码");
                    return;
                }
                showLoading();
                mPresenter.goSmsLogin(mIphoneNum, mSmsCode, mRecommend);
                break;
            case R.id.sms_tv_getcode:
                mIphoneNum = mSmsIphone.getText().toString();
                // A code request needs a number accepted by CommonUtils.isPhoneNumber, while
                // submit only checks for non-empty text. The countdown starts when the request is
                // sent, independent of the getCodeonSuccess or onError reply.
                if (CommonUtils.isPhoneNumber(mIphoneNum)) {
                    showLoading();
                    mPresenter.getSms(mIphoneNum);
                    mTimeCount.start();
                } else {
                    ToastKit.showToast(this, "请输入正确手机号");
                }
                break;
            case R.id.sms_tv_recommend:
                // Starting at alpha 0 and animating to 1 over 3000 ms fades the referral field in;
                // the null listener clears any listener left on the view's animator.
                mSmsRecommend.setAlpha(0);
                mSmsRecommend.setVisibility(View.VISIBLE);
                mSmsRecommend.animate().alpha(1f)
                        .setDuration(3000)
                        .setListener(null);
                mSmsRecommend.requestFocus();
                break;
            case R.id.tv_title_name:
                Intent intent = new Intent(mContext, PwdLoginActivity.class);
                // Passes the typed phone number on to the password screen. Request code 4 is the
                // one matched in onActivityResult.
                intent.putExtra(PwdLoginActivity.PASS_CODE, mSmsIphone.getText().toString());
                startActivityForResult(intent, 4);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 4 on request 4 counts as a finished password login; any other return leaves
        // this screen open.
        if (requestCode == 4 && resultCode == 4) {
            Intent intent = new Intent();
            intent.putExtra("gologin", "gologin");
            setResult(3, intent);
            finish();
        }
    }

    /**
     * An inner class, so its callbacks can reach mSmsGetCode and the enclosing activity's
     * resources.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() { // 计时完毕时触发
            // Makes the label clickable again once the 60 s have run out.
            mSmsGetCode.setText("重新获取");
            mSmsGetCode.setClickable(true);
            mSmsGetCode.setTextColor(getResources().getColor(R.color.color99));

        }

        @Override
        public void onTick(long millisUntilFinished) {  // 计时过程显示
            // Each tick keeps the label unclickable and shows the whole seconds left. For example,
            // 45300 ms remaining shows as 45s because of integer division.
            mSmsGetCode.setClickable(false);
            mSmsGetCode.setTextColor(getResources().getColor(R.color.color99));
            mSmsGetCode.setText(millisUntilFinished / 1000 + "s 重新获取");
            mSmsGetCode.setBackgroundResource(R.drawable.shape_auth_gray);


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            // Stops pending ticks from updating the views of a destroyed activity.
            mTimeCount.cancel();
        }
        // The static field is cleared only while it still points at this instance, so an older
        // instance being destroyed does not wipe a newer one registered in initInject.
        if (mSmsLoginActivity == this) {
            mSmsLoginActivity = null;
        }
    }


}
