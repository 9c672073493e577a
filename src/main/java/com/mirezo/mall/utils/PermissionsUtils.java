/*
 * Runs runtime permission checks through one shared instance. checkPermissions stores the callback
 * and calls passPermissions at once when every permission is already granted; otherwise it
 * requests only the missing ones. The activity must forward its onRequestPermissionsResult here,
 * and this reports forbidPermissions as soon as one result is denied, or passPermissions if none
 * is.
 */
package com.mirezo.mall.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：已授权直接通过，否则请求，结果由 Activity 转交回来
 */
public class PermissionsUtils {

    private static final int REQUEST_CODE = 100;
    private static final PermissionsUtils instance = new PermissionsUtils();
    /**
     * Only the most recent callback is kept, so a second check made before the first result
     * arrives replaces it.
     */
    private IPermissionsResult permissionsResult;

    public static PermissionsUtils getInstance() {
        return instance;
    }

    public void checkPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        this.permissionsResult = permissionsResult;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            permissionsResult.passPermissions();
        } else {
            // Fixed request code 100 lets the forwarded result be matched to this request.
            ActivityCompat.requestPermissions(context, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        // Results with another request code, or arriving before any check has been made, are
        // ignored.
        if (requestCode != REQUEST_CODE || permissionsResult == null) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionsResult.forbidPermissions();
                return;
            }
        }
        permissionsResult.passPermissions();
    }

    public interface IPermissionsResult {
        void passPermissions();

        void forbidPermissions();
    }
}
