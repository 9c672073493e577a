/*
 * Lists the user's addresses in a RecyclerView and reloads them when the add or edit screen
 * returns RESULT_OK. initData builds the title bar and the adapter with an empty list and its edit
 * callback, then shows loading and asks the presenter for the list. onSuccess and onError are the
 * two View callbacks, and each one hides that loading. The title-bar button and the edit callback
 * both start AddAddressActivity with request code 1, which is the only code onActivityResult
 * reacts to.
 */
package com.mirezo.mall.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.AddressActivityContract;
import com.mirezo.mall.javabean.AddressListBean;
import com.mirezo.mall.prsenter.activity.AddressActivityPresenter;
import com.mirezo.mall.ui.adapter.AddressAdapter;
import com.mirezo.mall.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 收货地址列表：新增与编辑都打开 AddAddressActivity，返回后重新加载
 */
public class AddressActivity extends BaseActivity<AddressActivityPresenter> implements AddressActivityContract.View {

    /**
     * Created empty in initData and refilled by onSuccess through setData, so it exists before the
     * first load is requested.
     */
    private AddressAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void initInject() {
        mPresenter = new AddressActivityPresenter();
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("地址管理");
        TextView add = findViewById(R.id.tv_titlebar_right);
        add.setText("新增");
        add.setOnClickListener(v -> startActivityForResult(new Intent(mContext, AddAddressActivity.class), 1));
        findViewById(R.id.ly_title_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.address_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddressAdapter(mContext, new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new AddressAdapter.OnClickListener() {
            @Override
            public void OnItemClickListener(AddressListBean.DataAddress dataAddress) {
            }

            @Override
            public void OnEditClickListener(AddressListBean.DataAddress dataAddress) {
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                // Only this launch carries the "address" extra; the intent from the title-bar
                // button has none.
                intent.putExtra("address", dataAddress);
                startActivityForResult(intent, 1);
            }
        });
        showLoading();
        mPresenter.submitAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled return leaves the list as it is. This reload does not call showLoading first,
        // unlike the first load in initData.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mPresenter.submitAddress();
        }
    }

    @Override
    public void onSuccess(AddressListBean addressListBean) {
        hideLoading();
        mAdapter.setData(addressListBean.getData());
    }

    @Override
    public void onError(String errorMsg) {
        hideLoading();
        ToastUtil.makeText(mContext, errorMsg);
    }
}
