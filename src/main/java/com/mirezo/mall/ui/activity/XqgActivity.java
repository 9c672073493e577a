/*
 * Shows the about screen: the title, the running app's version name, links to the service
 * agreement and privacy policy opened in WebViewActivity, and an update check. The update check
 * goes through the presenter only for logged-in users. Its reply comes back through onSuccess,
 * which picks a dialog variant from the isUpdate code or reports that the app is already up to
 * date.
 */
package com.mirezo.mall.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.UpdataVersionActivityContract;
import com.mirezo.mall.javabean.VersionBean;
import com.mirezo.mall.prsenter.activity.UpdataVersionActivityPresenter;
import com.mirezo.mall.utils.CommonUtils;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.ToastUtil;
import com.mirezo.mall.utils.UpdateManager;

public class XqgActivity extends BaseActivity<UpdataVersionActivityPresenter> implements UpdataVersionActivityContract.View {

    TextView mTextTitle;
    TextView mTextVersionCode;

    @Override
    protected void initInject() {
        mPresenter = new UpdataVersionActivityPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_xqg_about;
    }

    @Override
    protected void initData() {
        mTextTitle.setText("关于示例商城APP");
        mTextVersionCode.setText("For Android V"+ CommonUtils.getAppVersionName(mContext));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            case R.id.ly_about_fuwu:
                // Both link rows reuse WebViewActivity, passing the page address and the screen
                // title as the "url" and "title" extras.
                Intent intent1=new Intent(mContext, WebViewActivity.class);
                intent1.putExtra("url","http://mall.example/agreement.html");
                intent1.putExtra("title","服务协议");
                startActivity(intent1);
                break;
            case R.id.ly_about_yinsi:
                Intent intent2=new Intent(mContext, WebViewActivity.class);
                intent2.putExtra("url","http://mall.example/privacy.html");
                intent2.putExtra("title","隐私策略");
                startActivity(intent2);
                break;
            case R.id.ly_about_updataversion:
                // Users who are not logged in are sent to SMS login, and no version request is
                // made.
                if (!SharePreferencesUtil.isLogin()) {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                } else {
                    mPresenter.upDataVersion();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        ToastUtil.makeText(mContext, msg);
    }

    @Override
    public void onSuccess(VersionBean versionBean) {
        hideLoading();
        // isUpdate "1" and "2" both show the dialog with the memo as its text and differ only in
        // the update type passed on. Any other value, for example "0", counts as already up to
        // date and only shows a toast.
        if (versionBean.getData().getIsUpdate().equals("1")) {
            showUpdataDialog(versionBean, versionBean.getData().getMemo(),"1");
        } else if (versionBean.getData().getIsUpdate().equals("2")) {
            showUpdataDialog(versionBean, versionBean.getData().getMemo(),"2");
        } else {
            ToastUtil.makeText(mContext, "您已经是最新版本");
        }
    }

    /**
     * Builds the upgrade dialog. Its confirm button downloads from the response's app URL into a
     * "download" folder under the app's external files directory. The updateType string only
     * decides whether a cancel button is added.
     */
    public void showUpdataDialog(VersionBean data, String message,String updateType) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setTitle("版本升级");
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UpdateManager.getInstance().downloadApk(XqgActivity.this, data.getData().getAppUrl(), getExternalFilesDir(null).toString() + "/download/");
            }
        });

        // only type "1" can be dismissed
        if (updateType.equals("1")){
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        // Together with setCanceledOnTouchOutside(false) above, this keeps the back key and
        // outside touches from closing either variant, so the dialog's buttons are the only way to
        // act on it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
