/*
 * A screen that adds, edits or deletes a delivery address. The region picker is built from three
 * lists, province, city and area, loaded from the bundled regions JSON. Picking a province fills
 * the city list, picking a city fills the area list, and picking an area commits all three ids.
 * Save checks the fields and calls the presenter to add or update, and delete calls it to remove.
 * All three operations report back through onSuccess or onError.
 */
package com.mirezo.mall.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.AddAddressActivityContract;
import com.mirezo.mall.javabean.AddClassBean;
import com.mirezo.mall.javabean.AddressListBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.activity.AddAddressActivityPresenter;
import com.mirezo.mall.ui.adapter.AreaAdapter;
import com.mirezo.mall.ui.adapter.CityAdapter;
import com.mirezo.mall.ui.adapter.ProvinceAdapter;
import com.mirezo.mall.utils.CommonUtils;
import com.mirezo.mall.utils.ToastUtil;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 新增、编辑或删除收货地址；省市区从随应用的 regions 数据中选择
 */
public class AddAddressActivity extends BaseActivity<AddAddressActivityPresenter> implements AddAddressActivityContract.View {

    private EditText mContact;
    private EditText mMobile;
    private EditText mDetail;
    private TextView mRegion;
    private View mPicker;
    private CheckBox mDefault;
    /**
     * Null in add mode. Its non-null value switches the title, shows the delete button and makes
     * save call update instead of add.
     */
    private AddressListBean.DataAddress mAddress;//编辑的地址，新增时为 null
    private ProvinceAdapter mProvinceAdapter;
    private CityAdapter mCityAdapter;
    private AreaAdapter mAreaAdapter;
    /**
     * The province and city picked most recently, kept so the area click can read their ids and
     * names.
     */
    private AddClassBean mProvince;
    private AddClassBean.ChildCity mCity;
    /**
     * Empty until an area is picked or an edited address supplies the ids. An empty county id
     * blocks save with "请选择所在地区".
     */
    private String mProvinceId = "";
    private String mCityId = "";
    private String mCountyId = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initInject() {
        mPresenter = new AddAddressActivityPresenter();
    }

    @Override
    protected void initData() {
        mContact = findViewById(R.id.add_et_contact);
        mMobile = findViewById(R.id.add_et_mobile);
        mDetail = findViewById(R.id.add_et_detail);
        mRegion = findViewById(R.id.add_tv_region);
        mPicker = findViewById(R.id.add_ll_picker);
        mDefault = findViewById(R.id.add_cb_default);
        // The back, region, save and delete views all use the one onClick switch.
        for (int id : new int[]{R.id.ly_title_back, R.id.add_tv_region, R.id.add_tv_save, R.id.add_tv_delete}) {
            findViewById(id).setOnClickListener(this::onClick);
        }
        // Each province item carries its cities and each city carries its areas, so the whole tree
        // is read in one parse.
        List<AddClassBean> provinces = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.regions),
                StandardCharsets.UTF_8), new TypeToken<List<AddClassBean>>() {
        }.getType());
        mProvinceAdapter = new ProvinceAdapter(R.layout.item_region, provinces);
        // The city and area lists start with no data until a parent item is clicked.
        mCityAdapter = new CityAdapter(R.layout.item_region, null);
        mAreaAdapter = new AreaAdapter(R.layout.item_region, null);
        setList(R.id.add_rv_province, mProvinceAdapter);
        setList(R.id.add_rv_city, mCityAdapter);
        setList(R.id.add_rv_area, mAreaAdapter);
        // Only the clicked province gets status true before the list is refreshed. The area list
        // is cleared so that areas of a different province cannot be picked. The stored ids stay
        // unchanged until an area is clicked.
        mProvinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            mProvince = mProvinceAdapter.getItem(position);
            for (AddClassBean province : mProvinceAdapter.getData()) {
                province.setStatus(province == mProvince);
            }
            mProvinceAdapter.notifyDataSetChanged();
            mCityAdapter.setNewData(mProvince.getCity());
            mAreaAdapter.setNewData(null);
        });
        // Same pattern one level down. It marks only the clicked city and replaces the area list
        // with that city's areas.
        mCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCity = mCityAdapter.getItem(position);
            for (AddClassBean.ChildCity city : mCityAdapter.getData()) {
                city.setStatus(city == mCity);
            }
            mCityAdapter.notifyDataSetChanged();
            mAreaAdapter.setNewData(mCity.getArea());
        });
        // Runs only after a province and a city were clicked, because an area list exists only
        // then. Picking province P, city C and area A sets the three ids, shows "P C A" and closes
        // the picker.
        mAreaAdapter.setOnItemClickListener((adapter, view, position) -> {
            AddClassBean.ChildCity.AreaCity area = mAreaAdapter.getItem(position);
            for (AddClassBean.ChildCity.AreaCity item : mAreaAdapter.getData()) {
                item.setStatus(item == area);
            }
            mAreaAdapter.notifyDataSetChanged();
            mProvinceId = mProvince.getId();
            mCityId = mCity.getId();
            mCountyId = area.getId();
            mRegion.setText(mProvince.getName() + " " + mCity.getName() + " " + area.getName());
            mPicker.setVisibility(View.GONE);
        });

        // The address passed in by the caller under the "address" key decides whether the screen
        // is in add or edit mode.
        mAddress = (AddressListBean.DataAddress) getIntent().getSerializableExtra("address");
        ((TextView) findViewById(R.id.tv_title_name)).setText(mAddress == null ? "新增地址" : "编辑地址");
        if (mAddress != null) {
            mContact.setText(mAddress.getContactor());
            mMobile.setText(mAddress.getMobile());
            mDetail.setText(mAddress.getAddress());
            mRegion.setText(mAddress.getProvinceCityCountyName());
            // The ids are prefilled so that an edit can be saved without reopening the region
            // picker.
            mProvinceId = mAddress.getProvinceId();
            mCityId = mAddress.getCityId();
            mCountyId = mAddress.getCountyId();
            // Only the integer 1 checks the box; any other value leaves it unchecked.
            mDefault.setChecked(mAddress.getIsDefault() == 1);
            findViewById(R.id.add_tv_delete).setVisibility(View.VISIBLE);
        }
    }

    private void setList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Handles every click registered in initData; the switch on the view id picks the action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            case R.id.add_tv_region:
                mPicker.setVisibility(View.VISIBLE);
                break;
            case R.id.add_tv_save:
                // The text is trimmed first, so input made only of spaces counts as empty.
                String contact = mContact.getText().toString().trim();
                String mobile = mMobile.getText().toString().trim();
                String detail = mDetail.getText().toString().trim();
                String isDefault = mDefault.isChecked() ? "1" : "0";
                // The checks run in order and only the first failure shows a toast. For example,
                // an empty name with a bad phone number shows just "请输入收货人".
                if (TextUtils.isEmpty(contact)) {
                    ToastUtil.makeText(mContext, "请输入收货人");
                } else if (!CommonUtils.isPhoneNumber(mobile)) {
                    ToastUtil.makeText(mContext, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(mCountyId)) {
                    ToastUtil.makeText(mContext, "请选择所在地区");
                } else if (TextUtils.isEmpty(detail)) {
                    ToastUtil.makeText(mContext, "请输入详细地址");
                } else if (mAddress == null) {
                    showLoading();
                    // Add passes an empty string in the position where update passes the address
                    // id.
                    mPresenter.submitAddAddress(mProvinceId, mCityId, mCountyId, "", detail, contact, mobile, isDefault);
                } else {
                    showLoading();
                    mPresenter.submitUpdataAddress(mProvinceId, mCityId, mCountyId, mAddress.getId(), detail, contact, mobile, isDefault);
                }
                break;
            case R.id.add_tv_delete:
                // Reached only in edit mode because the delete button stays hidden otherwise, so
                // mAddress is non-null here.
                showLoading();
                mPresenter.submitDeleteAddress(mAddress.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Shared by add, update and delete. RESULT_OK tells the calling screen that the address list
     * changed.
     */
    @Override
    public void onSuccess(BaseBean baseBean) {
        hideLoading();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The screen stays open so the user can correct the input and try again.
     */
    @Override
    public void onError(String errorMsg) {
        hideLoading();
        ToastUtil.makeText(mContext, errorMsg);
    }
}
