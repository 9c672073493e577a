/*
 * Runs the launch screen: it reads a stored first-launch flag and asks the presenter for version
 * info. When the app is up to date, or when the request fails, it opens GuideActivity on a first
 * launch. Otherwise it posts a message that opens HomeActivity after 2000 ms. Update type "1"
 * shows a dialog the user may cancel, and type "2" shows one offering only the download. onDestroy
 * clears any pending message.
 */
package com.mirezo.mall.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.UpdataVersionActivityContract;
import com.mirezo.mall.javabean.VersionBean;
import com.mirezo.mall.prsenter.activity.UpdataVersionActivityPresenter;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.UpdateManager;

public class WelcomeActivity extends BaseActivity<UpdataVersionActivityPresenter> implements UpdataVersionActivityContract.View {

    /**
     * Starts as true and is also the default passed to the preference read, so an absent key
     * counts as a first launch.
     */
    private boolean isFirstUse = true;
    /**
     * Treats every message the same, whatever its what: it opens HomeActivity and closes this
     * screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void initInject() {
        mPresenter = new UpdataVersionActivityPresenter();
    }

    @Override
    protected void initData() {
        // The key "Boolean" is set to false only on the paths that open GuideActivity, so the
        // guide shows once.
        isFirstUse = (boolean) SharePreferencesUtil.getData("Boolean", isFirstUse);
        // The answer comes back through onSuccess, onError or showFail.
        mPresenter.upDataVersion();
    }

    /**
     * With updateType "1" a cancel button is added; any other value leaves only the confirm
     * button. Combined with setCancelable(false) and no outside-touch cancel, the dialog can then
     * be closed only by confirming.
     */
    public void showUpdataDialog(final VersionBean data, String Memo, final String updateType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        AlertDialog dialog = builder.create();
        dialog.setTitle("版本升级");
        dialog.setMessage(Memo);
        dialog.setCanceledOnTouchOutside(false);//使除了dialog以外的地方不能被点击取消
        // Confirm only starts a download of the app URL into the download folder under the app's
        // external files directory. It opens no next screen.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //更新操作
                UpdateManager.getInstance().downloadApk(WelcomeActivity.this,
                        data.getData().getAppUrl(),
                        getExternalFilesDir(null).toString() + "/download/");

            }
        });
        if (updateType.equals("1")){
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (updateType.equals("1")) {
                        // Cancelling continues startup as though the app were up to date.
                        updata();
                        dialog.dismiss();
                    }
                }
            });
        }
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onError(String message) {
        // Network errors still let the user in: for example, on a later launch HomeActivity opens
        // 2000 ms after the failure.
        if (isFirstUse) {
            SharePreferencesUtil.putData("Boolean", false);
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            handler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    @Override
    public void onSuccess(VersionBean bean) {
        //获取版本关系状态 0为最新版本，1为不强制更新，2为强制更新
        String updateType = bean.getData().getIsUpdate();
        // A value other than "0", "1" or "2" matches no branch, so no screen opens and no dialog
        // appears.
        if (updateType.equals("0")) {
            if (isFirstUse) {
                SharePreferencesUtil.putData("Boolean", false);
                startActivity(new Intent(this, GuideActivity.class));
            } else {
                handler.sendEmptyMessageDelayed(0, 2000);
            }
        } else if (updateType.equals("1")) {
            // 不强制更新
            showUpdataDialog(bean, bean.getData().getMemo(), "1");
        } else if (updateType.equals("2")) {
            // 强制更新
            showUpdataDialog(bean, bean.getData().getMemo(), "2");
        }
    }

    @Override
    public void showFail(String message) {
        // Same fallback as onError: the guide on a first launch, otherwise the delayed
        // HomeActivity.
        if (isFirstUse) {
            SharePreferencesUtil.putData("Boolean", false);
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            handler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    /**
     * Shared continuation after an optional update is declined. It matches the up-to-date branch
     * of onSuccess.
     */
    private void updata() {
        if (isFirstUse) {
            SharePreferencesUtil.putData("Boolean", false);
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            handler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A welcome screen left before the delay ends opens no next screen.
        handler.removeCallbacksAndMessages(null);
    }

}
