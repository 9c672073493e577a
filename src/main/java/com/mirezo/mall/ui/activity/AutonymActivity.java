/*
 * Handles the real-name verification screen. On start it asks the presenter for the stored
 * verification data, which fills the name, ID number and phone fields and sets how many edits
 * remain. The code button starts a 60-second countdown and requests an SMS code for the cached
 * login mobile. The submit button sends name, ID number and code. The ID-card button checks camera
 * permission, then records the scan frame and opens a camera preview in the container. takePic
 * then shoots, rotates and scales the photo to container coordinates, crops the scan frame, runs
 * OCR and writes the card number into the form.
 */
package com.mirezo.mall.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.AutonymActivityContract;
import com.mirezo.mall.javabean.LocationUserInfoBean;
import com.mirezo.mall.javabean.RenzhengBean;
import com.mirezo.mall.javabean.UpDataAutonymBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.prsenter.activity.AutonymActivityPresenter;
import com.mirezo.mall.utils.CameraSurfaceView;
import com.mirezo.mall.utils.PermissionsUtils;
import com.mirezo.mall.utils.RongDivisionEditText;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.ToastUtil;
import com.mirezo.mall.utils.idcard.IdCardUtil;
import com.mirezo.mall.utils.idcard.bean.IDCard;
import com.mirezo.mall.utils.idcard.engine.OcrEngine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Views are assigned by AutonymActivity_ViewBinding; the presenter is created in initInject and
 * answers through the contract callbacks below.
 */
public class AutonymActivity extends BaseActivity<AutonymActivityPresenter> implements AutonymActivityContract.View {
    TextView mTextTitle;
    EditText mCardNumber;
    FrameLayout mSurfaceContainerFl;
    View mScanV;
    TextView mGetCode;
    EditText mAutonymName;
    RongDivisionEditText mAutonymIphone;

    /**
     * Only the camera permission is requested, and only when the ID-card scan button is tapped.
     */
    private String[] permissions = {Manifest.permission.CAMERA};
    EditText mAutonymIphoneNumber;
    TextView mAutonymContent;
    TextView mAutonymSmsLoginBtn;


    @Override
    protected int getLayout() {
        return R.layout.activity_autonym;
    }

    @Override
    protected void initInject() {
        mPresenter = new AutonymActivityPresenter();
    }

    /**
     * Creates the 60000 ms countdown with 1000 ms ticks before any click can start it, then shows
     * loading and requests stored verification data, which arrives in onSuccessAutonymRenZheng.
     * The phone field is made unfocusable because its value comes from that data.
     */
    @Override
    protected void initData() {
        mTextTitle.setText("实名认证");
        mTimeCount = new TimeCount(1000 * 60, 1000);
        mAutonymIphone.setFocusable(false);
        showLoading();
        mPresenter.getAutonym();

        // The ID number is checked only when the field loses focus; a failing number moves the
        // cursor to the end and shows a toast, but the submit handler itself checks only that the
        // field is non-empty.
        mCardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                if (!focus) {
                    new IdCardUtil(mCardNumber.getText().toString());
                    boolean isReal = IdCardUtil.isRealIDCard(mCardNumber.getText().toString());
                    if (!isReal) {
                        mCardNumber.setSelection(mCardNumber.getText().length());
                        ToastUtil.makeText(mContext, "请输入真实身份证号");
                    }
                }
            }
        });

    }

    /**
     * Forwards the result to PermissionsUtils so the helper that issued the request can react to
     * the grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(AutonymActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * 拍照发起权限请求
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        // Runs once camera access is granted: records the scan frame after layout, opens the
        // default camera and adds a preview to the container. mCameraInstance becomes non-null
        // only here, which is what takePic checks.
        @Override
        public void passPermissions() {
            setViews();
            mCameraInstance = Camera.open();
            CameraSurfaceView cameraSurfaceView = new CameraSurfaceView(AutonymActivity.this, mCameraInstance);
            mSurfaceContainerFl.addView(cameraSurfaceView);
        }

        // A denial leaves the camera unopened, so takePic returns immediately.
        @Override
        public void forbidPermissions() {

        }
    };

    /**
     * Single handler for every clickable view wired in AutonymActivity_ViewBinding, dispatched by
     * view id.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back://返回
                finish();
                break;
            case R.id.tv_autonym_card://识别身份证
                PermissionsUtils.getInstance().checkPermissions(this, permissions, permissionsResult);
                break;
            case R.id.tv_autonym_camera:
                takePic();
                break;
            case R.id.tv_autonym_getcode:
                // The countdown starts before the request goes out, disabling the button; onError
                // cancels it and re-enables the button. The number sent is the cached login
                // mobile, not the one shown on screen.
                if (SharePreferencesUtil.isLogin()) {
                    mTimeCount.start();
                    LocationUserInfoBean fromData = SharePreferencesUtil.fromData(LocationUserInfoBean.class);
                    String mobile = fromData.getMobile();
                    mPresenter.setAutonymCode(mobile);
                } else {
                    startActivity(new Intent(mContext, SmsLoginActivity.class));
                }
                break;
            //更新认证信息
            case R.id.sms_login_btn:
                //判断修改次数
                if (updataInfo == 0) {
                    // updataInfo stays 0 until the server data reports a count, so a submit before
                    // onSuccessAutonymRenZheng, or after an empty count, is refused.
                    mAutonymSmsLoginBtn.setBackgroundResource(R.drawable.loginno_loginno_layout);
                    ToastUtil.makeText(mContext, "认证信息已到达最大修改次数");
                } else {
                    // Fields are trimmed and checked in the order name, ID number, code; only the
                    // first empty one is reported, and the request is sent only when all three are
                    // present.
                    String realName = mAutonymName.getText().toString().trim();
                    String cardNumber = mCardNumber.getText().toString().trim();
                    String numberCode = mAutonymIphoneNumber.getText().toString().trim();
                    UpDataAutonymBean upDataAutonymBean = new UpDataAutonymBean();
                    upDataAutonymBean.setRealName(realName);
                    upDataAutonymBean.setIdCard(cardNumber);
                    upDataAutonymBean.setMobilCode(numberCode);
                    if (TextUtils.isEmpty(realName)) {
                        ToastUtil.makeText(mContext, "姓名不能为空");
                    } else if (TextUtils.isEmpty(cardNumber)) {
                        ToastUtil.makeText(mContext, "身份证不能为空");
                    } else if (TextUtils.isEmpty(numberCode)) {
                        ToastUtil.makeText(mContext, "验证码不能为空");
                    } else {
                        showLoading();
                        mPresenter.setAutonym(upDataAutonymBean);
                    }
                }
            default:
                break;
        }
    }

    /**
     * Created in initData; used by the code button, onError and onDestroy.
     */
    private TimeCount mTimeCount;
    //剩余修改次数
    private int updataInfo;

    /**
     * Shared failure path for every presenter call. It calls onFinish directly because
     * CountDownTimer.cancel does not trigger it, so the code button becomes clickable again.
     */
    @Override
    public void onError(String message) {
        hideLoading();
        ToastUtil.makeText(mContext, message);
        mTimeCount.cancel();
        mTimeCount.onFinish();
    }

    @Override
    public void onSuccess(BaseBean bean) {
        hideLoading();
        ToastUtil.makeText(mContext, "获取验证码成功");
    }

    /**
     * After a successful submit the cached login info is marked verified with "1" and stored back
     * under "loginInfo" before the screen closes.
     */
    @Override
    public void onSuccessAutonym(BaseBean autonymBean) {
        hideLoading();
        LocationUserInfoBean fromData = SharePreferencesUtil.fromData(LocationUserInfoBean.class);
        fromData.setIsRealName("1");
        SharePreferencesUtil.putData("loginInfo", fromData);
        ToastUtil.makeText(mContext, "认证成功");
        finish();
    }

    /**
     * Fills the form and parses realNameCount as a decimal integer; for "3", updataInfo becomes 3
     * and the label shows 3 remaining edits. An empty count leaves updataInfo unchanged, shows 0
     * and greys the submit button.
     */
    @Override
    public void onSuccessAutonymRenZheng(RenzhengBean bean) {
        hideLoading();
        mAutonymName.setText(bean.getData().getRealName());
        mCardNumber.setText(bean.getData().getIdCard());
        mAutonymIphone.setText(bean.getData().getMobile());
        if (!TextUtils.isEmpty(bean.getData().getRealNameCount())) {
            updataInfo = Integer.valueOf(bean.getData().getRealNameCount());
            mAutonymContent.setText("实名认证信息剩余（" + bean.getData().getRealNameCount() + "）次修改");
        } else {
            mAutonymContent.setText("实名认证信息剩余（0）次修改");
            mAutonymSmsLoginBtn.setBackgroundResource(R.drawable.loginno_loginno_layout);
        }

    }

    /**
     * Countdown that keeps the code button disabled while it runs.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mGetCode.setText("重新获取");
            mGetCode.setClickable(true);
            mGetCode.setTextColor(getResources().getColor(R.color.color99));
        }

        /**
         * Integer division shows whole seconds left; for example, 59400 ms remaining gives "59s
         * 重新获取".
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mGetCode.setClickable(false);
            mGetCode.setTextColor(getResources().getColor(R.color.color99));
            mGetCode.setText(millisUntilFinished / 1000 + "s" + " 重新获取");
            mGetCode.setBackgroundResource(R.drawable.shape_auth_gray);
        }
    }

    /**
     * Cancelling stops pending ticks from updating mGetCode after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    /**
     * Null until passPermissions opens the camera.
     */
    private Camera mCameraInstance;
    //扫描框左边x坐标
    private int mScanLeft;
    //扫描框顶边y坐标
    private int mScanTop;
    //扫描框右边x坐标
    private int mScanRight;
    //扫描框底部y坐标
    private int mScanBottom;
    //以控件左上角为坐标原点 扫描框的宽度
    private int mScanWidth;
    //以控件左上角为坐标原点 扫描框的高度
    private int mScanHeight;

    /**
     * Copies the scan frame's position within its parent into the mScan fields, which takePic
     * later uses as the crop rectangle.
     */
    private void setViews() {
        //必须post，因为要在控件完成绘制之后，才能获取控件的位置信息。
        mScanV.post(new Runnable() {

            @Override
            public void run() {
                mScanLeft = mScanV.getLeft();
                mScanTop = mScanV.getTop();
                mScanRight = mScanV.getRight();
                mScanBottom = mScanV.getBottom();
                mScanWidth = mScanV.getWidth();
                mScanHeight = mScanV.getHeight();
            }
        });
    }

    /**
     * 拍照
     */
    private void takePic() {
        //相机尚未打开
        if (mCameraInstance == null) {
            return;
        }
        //拍照 按照 surfaceContainerFl 的宽高按照比例截取相应bitmap内容 再通过BitmapRegionDecoder按照扫描框的位置再次截取
        mCameraInstance.takePicture(null, null, new Camera.PictureCallback() {
            // The JPEG bytes arrive asynchronously, and every processing step below runs inside
            // this callback.
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // takePicture stops the preview; restart it so another picture can be taken.
                camera.startPreview();
                // The first decode reads only the dimensions. The same options object is reused,
                // with inJustDecodeBounds reset, for the region decode.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                //只读取图片尺寸
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                options.inJustDecodeBounds = false;
                try {
                    int width = options.outWidth;
                    int height = options.outHeight;
                    // maxLength is the longer side; for a 1920x1080 photo, (1920+1080)-1080 =
                    // 1920.
                    int maxLength = (width + height) - (width >= height ? height : width);
                    // After the 90 degree rotation the shorter side becomes the width, so it is
                    // scaled to the container width and the longer side to the container height.
                    // With a 720x1280 container and a 1920x1080 photo, both factors are 720/1080 =
                    // 1280/1920 ≈ 0.667, so the bitmap comes out 720x1280 and lines up with
                    // container pixels.
                    float verticalPercent = ((float) mSurfaceContainerFl.getWidth()) / ((float) (width >= height ? height : width));
                    float horizontalPercent = ((float) mSurfaceContainerFl.getHeight()) / ((float) maxLength);

                    //设置矩阵
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    matrix.postScale(verticalPercent, horizontalPercent);
                    //创建新的图片
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    //按照实际大小截取图片
                    Rect rect = new Rect(mScanLeft, mScanTop, mScanRight, mScanBottom);
                    // The scaled image is re-encoded as JPEG because BitmapRegionDecoder reads
                    // encoded data; the rectangle is the scan frame in container pixels, so only
                    // the card area is decoded.
                    Bitmap cardBitmap = BitmapRegionDecoder.newInstance(baos.toByteArray(), 0, baos.toByteArray().length, false).decodeRegion(rect, options);
                    ByteArrayOutputStream mapBaos = new ByteArrayOutputStream();
                    cardBitmap.compress(Bitmap.CompressFormat.JPEG, 100, mapBaos);
                    // The cropped card is encoded again for the OCR engine, and only the
                    // recognised card number is copied into the form.
                    OcrEngine ocrEngine = new OcrEngine();
                    IDCard result = ocrEngine.recognize(AutonymActivity.this, 0x02, mapBaos.toByteArray(), null);
                    Log.d("hezd", "idcard recognized");
                    mCardNumber.setText(result.getCardNo());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
