/*
 * Sends profile edits and avatar uploads for the personal-info screen and reports the outcome to
 * the view. upDataInfo puts only the non-empty fields under short keys, adds the stored user id,
 * and posts the map. upLoadUrl builds a multipart form from a local file path and posts its parts.
 * Both requests use the shared scheduler and lifecycle transformers and show the networkerror text
 * on a thrown error.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.PersonalActivityContract;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BasePresenter;
import com.mirezo.mall.utils.SharePreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息的Activity
 */
public class PersonalActivityPresenter extends BasePresenter<PersonalActivityContract.View> implements PersonalActivityContract.Presenter {

    @Override
    public void upDataInfo(String icon, String name, String gender, String birthday, String email) {
        // Each optional field is added only when TextUtils.isEmpty reports it non-empty, so null
        // and "" are both left out. For example, upDataInfo(null, "abc", "", null, "") sends just
        // nm=abc and uid.
        ArrayMap<String,String> map=new ArrayMap<>();
        if (!TextUtils.isEmpty(icon)){
            map.put("icon",icon);
        }
        if (!TextUtils.isEmpty(name)){
            map.put("nm",name);
        }
        if (!TextUtils.isEmpty(gender)){
            map.put("gd",gender);
        }
        if (!TextUtils.isEmpty(birthday)){
            map.put("bd",birthday);
        }
        if (!TextUtils.isEmpty(email)){
            map.put("el",email);
        }
        // The stored id goes under the key "uid" here, not "userId" as in the other presenters,
        // and it is always sent.
        map.put("uid", SharePreferencesUtil.getData("userId","").toString());

        RetrofitManager.createApi().upDataUserInfo(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // -2021 opens login, 200 reaches onSuccess with the BaseBean, and other
                        // codes show the server message.
                        if (bean.getCode()==-2021){
                            mView.startLoginActivity();
                        }else if (bean.getCode() == 200) {
                            mView.onSuccess(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });
    }
    @Override
    public void upLoadUrl(String filePath){
        // The File is only wrapped here; RequestBody.create reads its contents when the body is
        // written.
        File file = new File(filePath);
        // The first form part, "filelName", carries the full path string as given, not just the
        // file name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("filelName", filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file content goes in a part named "file", using file.getName() as the multipart
        // filename.
        builder.addFormDataPart("file", file.getName(), fileBody);
        // The built MultipartBody is used only to get its parts, which uploadMemberIcon takes as a
        // list.
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitManager.createApi().uploadMemberIcon(parts)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseBean<ArrayList<String>>>() {
                    @Override
                    public void accept(BaseBean<ArrayList<String>> bean) throws Exception {
                        // This reply has no -2021 branch, so that code falls to onError. On 200
                        // only the bean's ArrayList<String> data is handed to onSuccessUpLoad.
                        if (bean.getCode() == 200) {
                            mView.onSuccessUpLoad(bean.getData());
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });
    }
}
