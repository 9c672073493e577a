/*
 * Pairs a view callback interface with a presenter request interface through BaseContract:
 * presenter calls take a shop id with a page or type int, or isSelfRun with a page, and results
 * reach the view as FarmingBean, ShopInfoBean, BaseBean or an error message.
 */
package com.mirezo.mall.contract.fragment;

import com.mirezo.mall.javabean.FarmingBean;
import com.mirezo.mall.javabean.ShopInfoBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

public class FarmingFragmentContract {
    public interface View extends BaseContract.BaseView{
        void onSuccess(FarmingBean bean);
        void onSuccessShopInfo(ShopInfoBean bean);
        void onError(String msg);
        /**
         * Overloads onSuccess(FarmingBean); Java picks between the two at compile time by the
         * argument's static type.
         */
        void onSuccess(BaseBean bean);
    }
    public interface Presenter extends BaseContract.BasePresenter<View>{
        /**
         * isSelfRun and page are passed through as given, with no range check.
         */
        void submitFarming(int isSelfRun,int page);
        void submitShopInfo(String shopId);
        void submitCommanyShop(String shopId, int page);
        void submitShopGuanZhu(String shopId, int type);
    }
}
