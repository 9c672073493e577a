/*
 * Shows a screen whose back view finishes it and whose personal entry opens PersonalActivity. Each
 * time the screen resumes, it blanks the user and gendel text views unless loginout has been set
 * to true.
 */
package com.mirezo.mall.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;

import java.util.Calendar;

public class InformationActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_information;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        init();
    }

    TextView information_tv_user;

    TextView information_tv_gendel;

    TextView information_tv_phone;
    /**
     * Public and false by default; onResume reads it to decide whether to blank the two text
     * views.
     */
    public boolean loginout = false;

    private void init() {
        Calendar calendar = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January here and 11 is December below.
        minDate.set(2013, 0, 23);

        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2029, 11, 28);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the two views are blanked again after returning from
        // PersonalActivity.
        if (!loginout) {
            information_tv_user.setText("");
            information_tv_gendel.setText("");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.information_tv_personal:
                startActivity(new Intent(mContext, PersonalActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
