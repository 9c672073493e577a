/*
 * Lets the signed-in user edit their profile: the stored user record fills the form, a new avatar
 * can be picked from the gallery and uploaded, and all fields are then submitted through the
 * presenter. The avatar path runs from onClick to the picker, then to onActivityResult, which
 * copies the picked image into the cache and asks the presenter to upload it. onSuccessUpLoad then
 * keeps the returned address in mIconUrl and redraws the avatar. Saving sends mIconUrl with the
 * form fields. onSuccess writes the nickname and avatar back to the stored record, posts an event
 * and returns both to the caller. Each request shows a loading state that the matching success
 * callback or onError hides.
 */
package com.mirezo.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.PersonalActivityContract;
import com.mirezo.mall.javabean.LocationUserInfoBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.activity.PersonalActivityPresenter;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 个人资料：头像、昵称、性别、生日、邮箱；保存后把昵称和头像回传给账户设置
 */
public class PersonalActivity extends BaseActivity<PersonalActivityPresenter> implements PersonalActivityContract.View {

    private ImageView mIcon;
    private EditText mName;
    private RadioGroup mGender;
    private EditText mBirthday;
    private EditText mEmail;
    /**
     * Starts as the stored icon and changes only after a successful upload, so saving without
     * picking a new image resends the old address.
     */
    private String mIconUrl;//已上传的头像地址

    @Override
    protected int getLayout() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initInject() {
        mPresenter = new PersonalActivityPresenter();
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("个人资料");
        mIcon = findViewById(R.id.personal_iv_icon);
        mName = findViewById(R.id.personal_et_name);
        mGender = findViewById(R.id.personal_rg_gender);
        mBirthday = findViewById(R.id.personal_et_birthday);
        mEmail = findViewById(R.id.personal_et_email);
        // All three views share onClick, which dispatches on the view id.
        for (int id : new int[]{R.id.ly_title_back, R.id.personal_ll_icon, R.id.personal_tv_save}) {
            findViewById(id).setOnClickListener(this::onClick);
        }
        // Only the nickname and avatar come from the stored record; gender, birthday and email
        // start empty.
        LocationUserInfoBean user = SharePreferencesUtil.fromData(LocationUserInfoBean.class);
        mIconUrl = user.getIcon();
        mName.setText(user.getNickName());
        showIcon();
    }

    private void showIcon() {
        // Circle-cropped; if the load fails, for example when mIconUrl is null, the error image is
        // shown instead.
        RequestOptions options = RequestOptions.circleCropTransform().error(R.mipmap.icon_xqg_write);
        Glide.with(mContext).load(mIconUrl).apply(options).into(mIcon);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            case R.id.personal_ll_icon:
                //从相册选择头像
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
                break;
            case R.id.personal_tv_save:
                String name = mName.getText().toString().trim();
                // The nickname is trimmed first, so "  " becomes "" and stops here before any
                // loading state is shown.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.makeText(mContext, "昵称不能为空");
                    return;
                }
                // With no radio button checked the id is -1, findViewById returns null, and gender
                // is sent as an empty string.
                RadioButton gender = findViewById(mGender.getCheckedRadioButtonId());
                showLoading();
                mPresenter.upDataInfo(mIconUrl, name, gender == null ? "" : gender.getText().toString(),
                        mBirthday.getText().toString().trim(), mEmail.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a content Uri are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            //复制到缓存后上传
            File file = new File(getCacheDir(), "icon.jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1; try-with-resources closes both
                // streams, even when reading fails.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                ToastUtil.makeText(mContext, "图片读取失败");
                // After a read failure nothing is uploaded and no loading state has been started.
                return;
            }
            showLoading();
            mPresenter.upLoadUrl(file.getPath());
        }
    }

    @Override
    public void onSuccessUpLoad(ArrayList<String> urlList) {
        hideLoading();
        // Only the first returned address is used.
        mIconUrl = urlList.get(0);
        showIcon();
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        hideLoading();
        String name = mName.getText().toString().trim();
        // The stored record is reloaded, updated and written back under "loginInfo", so later
        // reads of the user see the new nickname and avatar.
        LocationUserInfoBean user = SharePreferencesUtil.fromData(LocationUserInfoBean.class);
        user.setNickName(name);
        user.setIcon(mIconUrl);
        SharePreferencesUtil.putData("loginInfo", user);
        // Posts a plain string on the default bus so subscribers can refresh their user display.
        EventBus.getDefault().post("updataInfo");
        ToastUtil.makeText(mContext, "保存成功");
        // The caller gets the saved nickname under "name" and the avatar address under "url".
        setResult(RESULT_OK, new Intent().putExtra("name", name).putExtra("url", mIconUrl));
        finish();
    }

    @Override
    public void onError(String errorMsg) {
        hideLoading();
        ToastUtil.makeText(mContext, errorMsg);
    }
}
