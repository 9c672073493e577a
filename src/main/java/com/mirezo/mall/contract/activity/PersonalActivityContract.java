package com.mirezo.mall.contract.activity;

import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

import java.util.ArrayList;

/**
 * Contract for the profile screen: upload an image, then save the fields.
 */
public class PersonalActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void upLoadUrl(String path);
        /**
         * Every field goes as a string, including gender and birthday; empty ones are not sent.
         */
        void upDataInfo(String icon, String name, String gender, String birthday, String email);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess(BaseBean baseBean);
        /**
         * An upload returns a list of URLs, and one can then be passed as avatar to upDataInfo.
         */
        void onSuccessUpLoad(ArrayList<String> urlList);
        void onError(String errorMsg);
    }
}
