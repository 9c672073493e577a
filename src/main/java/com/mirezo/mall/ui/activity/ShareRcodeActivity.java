/*
 * Shows the user's referral code, which is the stored mobile number, and shares an invitation text
 * containing it through WeChat. The button chosen decides whether it goes to a chat or to Moments.
 * Before each share the activity registers itself as the share listener. Each of the five
 * callbacks shows a toast for one outcome. When WxUtils.share returns false, it asks the user to
 * install WeChat.
 */
package com.mirezo.mall.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.javabean.LocationUserInfoBean;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.ToastUtil;
import com.mirezo.mall.wxapi.WxUtils;
import com.mirezo.mall.wxapi.listener.WxShareResultListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 分享推荐码：新用户短信注册时填写的推荐人手机号，经微信分享给好友或朋友圈
 */
public class ShareRcodeActivity extends BaseActivity implements WxShareResultListener {

    private String mCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_share_rcode;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("分享推荐码");
        // The code is read from the stored user record, displayed, and later embedded in the share
        // text.
        mCode = SharePreferencesUtil.fromData(LocationUserInfoBean.class).getMobile();
        ((TextView) findViewById(R.id.tv_share_code)).setText(mCode);
        // One listener serves back and both share buttons, dispatching on id; any other id does
        // nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ly_title_back:
                        finish();
                        break;
                    case R.id.tv_share_session:
                        share(SendMessageToWX.Req.WXSceneSession);
                        break;
                    case R.id.tv_share_timeline:
                        share(SendMessageToWX.Req.WXSceneTimeline);
                        break;
                }
            }
        };
        findViewById(R.id.ly_title_back).setOnClickListener(listener);
        findViewById(R.id.tv_share_session).setOnClickListener(listener);
        findViewById(R.id.tv_share_timeline).setOnClickListener(listener);
    }

    private void share(int scene) {
        // Registered on every share, before sending, so the result callbacks reach this activity.
        WxUtils.setShareListener(this);
        // A false return is treated as WeChat not being installed; the callbacks are not expected
        // then.
        if (!WxUtils.share("我在示例商城购物，注册时填写我的推荐码 " + mCode + " 一起来吧！", scene)) {
            ToastUtil.makeText(mContext, "请先安装微信");
        }
    }

    @Override
    public void OnShareSuccess() {
        ToastUtil.makeText(mContext, "分享成功");
    }

    @Override
    public void OnShareAuthDenied() {
        ToastUtil.makeText(mContext, "分享被拒绝");
    }

    @Override
    public void OnShareUserCancel() {
        ToastUtil.makeText(mContext, "分享已取消");
    }

    @Override
    public void OnShareErrorUnknown() {
        ToastUtil.makeText(mContext, "分享失败");
    }

    @Override
    public void OnShareUnSupport() {
        ToastUtil.makeText(mContext, "微信版本过低，不支持分享");
    }
}
