package com.mirezo.mall.contract.activity;

import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

public class AddAddressActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Values go as strings: province, city and area ids, the address id ("" when adding), the
         * detail, the contact, the mobile and the default flag ("1" or "0").
         */
        void submitAddAddress(String pid, String cid, String aid, String arid, String dt, String ct, String mb, String isDef);
        void submitUpdataAddress(String pid, String cid, String aid, String arid, String dt, String ct, String mb, String isDef);
        void submitDeleteAddress(String addressId);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess(BaseBean baseBean);
        void onError(String errorMsg);
    }
}
