/*
 * Form screen titled 转辣木叶. initData shows the available amount, read from the "number" intent
 * extra, and the submit tap checks the trimmed phone, name and amount before sending phone,
 * amount, name and note to the presenter. The presenter reports back through onError, which shows
 * the message, or through onSuccess. onSuccess returns result code 1 with a "result" extra of
 * "updata" and finishes.
 */
package com.mirezo.mall.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.RotateHorseradishActivityContract;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.activity.RotateHorseradishActivityPresenter;
import com.mirezo.mall.utils.ToastUtil;

public class RotateHorseradishActivity extends BaseActivity<RotateHorseradishActivityPresenter> implements RotateHorseradishActivityContract.View {

    TextView mTextTitle;

    EditText mRotatehorseradishIphone;
    EditText mRotatehorseradishName;
    TextView mRotatehorseradishZhuanNumber;
    EditText mRotatehorseradishNumber;
    EditText mRotatehorseradishLeave;

    @Override
    protected int getLayout() {
        return R.layout.activity_rotatehorseradish;
    }

    @Override
    protected void initInject() {
        mPresenter=new RotateHorseradishActivityPresenter();
    }

    @Override
    protected void initData() {
        mTextTitle.setText("转辣木叶");
        String number = getIntent().getStringExtra("number");
        // A missing "number" extra is joined into the label as the text null.
        mRotatehorseradishZhuanNumber.setText("可转出数量为"+number+"辣木叶");

    }


    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            case R.id.tv_rotatehorseradish_commint:
                //转辣木叶
                String iphone = mRotatehorseradishIphone.getText().toString().trim();
                String name = mRotatehorseradishName.getText().toString().trim();
                String number = mRotatehorseradishNumber.getText().toString().trim();
                String leave = mRotatehorseradishLeave.getText().toString().trim();
                // Checks run in order and only the first empty field is reported; the note is
                // never checked, so an empty note is sent.
                if(TextUtils.isEmpty(iphone)){
                    ToastUtil.makeText(mContext,"请输入手机号");
                }else if(TextUtils.isEmpty(name)){
                    ToastUtil.makeText(mContext,"请输入名字");
                }else if(TextUtils.isEmpty(number)){
                    ToastUtil.makeText(mContext,"请输入辣木叶");
                }else {
                    showLoading();
                    // The argument order is phone, amount, name, note, which differs from the
                    // order the fields are read above.
                    mPresenter.setRotateHorseradish(iphone,number,name,leave);
                }
                break;
        }
    }

    @Override
    public void onError(String message) {
        hideLoading();
        ToastUtil.makeText(mContext,message);
    }

    @Override
    public void onSuccess(BaseBean result) {
        hideLoading();
        Intent intent=new Intent();
        intent.putExtra("result","updata");
        // Result code 1 is a plain int rather than RESULT_OK, so the caller has to compare against
        // 1.
        setResult(1,intent);
        ToastUtil.makeText(mContext,"转劵成功");
        finish();
    }
}
