/*
 * Downloads an APK with OkHttp on a new background thread into a given directory, then on the UI
 * thread hands the file to the system installer through a FileProvider content URI. The singleton
 * keeps no state: each downloadApk call starts its own thread and its own client.
 */
package com.mirezo.mall.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包，完成后交给系统安装
 */
public class UpdateManager {

    private static final UpdateManager instance = new UpdateManager();

    public static UpdateManager getInstance() {
        return instance;
    }

    public void downloadApk(final Activity activity, final String apkUrl, final String dirPath) {
        // The toast is shown on the calling thread before the background thread starts, so
        // downloadApk must be called from the UI thread.
        ToastUtil.makeText(activity, "正在下载新版本");
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(dirPath);
                dir.mkdirs();
                // The file name is the URL's last path segment, so "/download/mall.apk" saves as
                // mall.apk and replaces any file already there with that name.
                final File apk = new File(dir, Uri.parse(apkUrl).getLastPathSegment());
                // try-with-resources closes the file, the stream and the response in reverse
                // order, even when the copy fails.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute();
                     InputStream in = response.body().byteStream();
                     FileOutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // On an I/O failure it logs and returns, so no install is attempted.
                    LogUtil.e("UpdateManager", "download failed: " + e);
                    return;
                }
                // The installer is started on the UI thread through the activity passed in.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        install(activity, apk);
                    }
                });
            }
        }).start();
    }

    private void install(Activity activity, File apk) {
        // The authority is the package name plus ".fileprovider". It must match a provider
        // declared in the manifest whose paths include dirPath, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK starts it in its
        // own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
