/*
 * Shows a portrait preview from a camera that the caller has already opened. When the surface is
 * created it attaches the camera, rotates the display 90 degrees and starts the preview. When the
 * surface is destroyed it stops and releases the camera, so this view owns the camera once it has
 * been passed in.
 */
package com.mirezo.mall.utils;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 相机竖屏预览，界面销毁时释放相机
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private final Camera camera;

    public CameraSurfaceView(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            LogUtil.e("CameraSurfaceView", "preview: " + e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        camera.stopPreview();
        // After release the camera cannot be used again, so showing the preview again needs a
        // newly opened camera and a new view.
        camera.release();
    }
}
