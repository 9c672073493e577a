package com.mirezo.mall.contract.activity;

import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

public class AddAddressActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Values go as strings, including the three region ids and the default flag, so callers
         * format them before the call.
         */
        void submitAddAddress(String name , String phone , String provinceId , String cityId ,String countyId , String addressDetail , String postalCode , String isDefault);
        /**
         * Takes an address id and, unlike adding, no postal code, so that field can't be changed
         * through this call.
         */
        void submitUpdataAddress(String addressId , String name , String phone , String provinceId , String cityId ,String countyId , String addressDetail , String isDefault);
        void submitDeleteAddress(String addressId);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess(BaseBean baseBean);
        void onError(String errorMsg);
    }
}
