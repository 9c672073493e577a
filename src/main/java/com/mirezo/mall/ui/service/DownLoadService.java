/*
 * Downloads a text file over HTTP into local storage in the background and reports the outcome
 * through EventBus. Each start request reads the filepath, filename and urlpath extras and queues
 * a Runnable on the shared ThreadManager. That Runnable calls getBookByNet, which skips the
 * download when the file is already present, otherwise signs the URL, reads the body as UTF-8 and
 * writes it with writeTxtToFile. A success or a skipped download posts an EventDownLoad with the
 * manager's task counts; any exception posts one marked failed.
 */
package com.mirezo.mall.ui.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.mirezo.mall.javabean.EventDownLoad;
import com.mirezo.mall.manager.ThreadManager;
import com.mirezo.mall.net.ApiConstant;
import com.mirezo.mall.utils.LogUtil;
import com.mirezo.mall.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 *
 *     desc   : IntentService 后台下载文件
 */
public class DownLoadService extends IntentService {

    /**
     * Shared executor obtained in onCreate; its task counts go into every EventDownLoad this
     * service posts.
     */
    private ThreadManager manager;

    public DownLoadService() {
        // The name passed up labels the IntentService worker thread, which here only runs the
        // empty onHandleIntent.
        super("load");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        manager = ThreadManager.getThreadManager();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs only when at least one task was queued and the completed count has caught up with
        // it; with no tasks yet (0 == 0) the reset is skipped.
        if(manager.getTaskCount()>0&&manager.getCompletedTaskCount()==manager.getTaskCount()) {
            manager.clear();
            manager= ThreadManager.getThreadManager();
            LogUtil.e("managerclear:","clear");
        }
        // Any missing extra arrives here as null and only fails later, inside the worker, which
        // then posts a failed event.
        final String filepath=intent.getStringExtra("filepath");
        final String filename=intent.getStringExtra("filename");
        final String urlpath=intent.getStringExtra("urlpath");
        Runnable r=new Runnable() {
            @Override
            public void run() {
                try {
                    // Errors are printed and posted as a failed event, so listeners learn of them.
                    getBookByNet(filepath,filename,urlpath);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The failed event carries the same counts and folder as a success event and
                    // differs only in the failed flag.
                    EventDownLoad event = new EventDownLoad(manager.getTaskCount(),manager.getCompletedTaskCount(),filepath);
                    event.setFailed(true);
                    EventBus.getDefault().post(event);
                }
            }
        };
        // The download runs on the manager, not in onHandleIntent, which does nothing.
        manager.add(r);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Left empty: every download is queued on ThreadManager in onStartCommand instead.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

    }


    /**
     * 下载文本文件并保存到本地
     */
    private void getBookByNet(final String filepath,final String filename,final String urlpath) throws Exception {
        String path = filepath;
        // An existing file at filepath/filename skips the network entirely, yet the success event
        // below is still posted.
        if (!fileIsExists(path + "/" + filename)) {
            // Only the signed form of the URL is logged and fetched.
            String bookUrl = Utils.SignUrl(urlpath);
            LogUtil.e("book网络获取path:",bookUrl);
            StringBuffer sb=new StringBuffer("");
            URL url = new URL(bookUrl);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            conn.setRequestMethod("GET");
            // Connecting and each read give up after 5000 ms by throwing, which the Runnable
            // reports as a failed event.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // Only a 200 response is read; any other code throws, so nothing is written.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();

                // The body is decoded as UTF-8 whatever charset the server declares.
                InputStreamReader isr = new InputStreamReader(is, "utf-8");
                String str = "";
                while (true) {
                    // Only the first readCount chars are filled; a read of 10 chars still turns
                    // 30000 chars into a String, and the trailing \0 padding is then stripped below.
                    char[] buffer = new char[30000];
                    int readCount = isr.read(buffer);

                    if (readCount == -1)
                        break;
                    str = new String(buffer);
                    //把字符串中的\0去掉
                    str = str.replaceAll("\0", "");
                    sb.append(str);
                }
                //关流
                isr.close();
                // trim drops leading and trailing whitespace of the whole text before it is
                // written.
                writeTxtToFile(sb.toString().trim(), path, filename);
            }else{
                throw new Exception("资源异常");
            }

        }
        // Counts are read from the manager at post time; filepath names the target folder, not the
        // file.
        EventBus.getDefault().post(new EventDownLoad(manager.getTaskCount(),manager.getCompletedTaskCount(),filepath));
    }




    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service can only be started.
        return null;
    }

    /**
     * @param filePath
     * @return boolean
     * @Fuction: 判断文件是否存在
     */
    public boolean fileIsExists(String filePath) {
        // Returns false when the path is missing or File.exists throws; otherwise true, which
        // includes a directory of that name.
        boolean status = true;
        try {
            File f = new File(filePath);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return status;
    }


    /**
     * @param newStr 新的字符串
     * @Fuction: 将字符串写入到文本文件中
     */
    public void writeTxtToFile(String newStr, String filePath,
                               String fileName) throws IOException {
        // 生成文件夹之后，再生成文件，不然会出错
        makeFilePath(filePath, fileName);

        // makeFilePath has usually created an empty file here already, so the creation branch is
        // skipped and fileLength is 0, making the append a plain write of newStr.
        String strFilePath = filePath + "/" + fileName;
        RandomAccessFile rAccessFile = null;
        try {
            File file = new File(strFilePath);
            // 判断文件是否存在，如果不存在就新建一个txt
            if (!file.exists()) {
                LogUtil.d("TestFile", "Create the file:" + strFilePath);
                file.getParentFile().mkdirs();// 有必要的情况下一起创建父目录
                file.createNewFile();
            }
            // Mode rwd writes every change to the file's content to storage synchronously.
            rAccessFile = new RandomAccessFile(file, "rwd");
            long fileLength = file.length();

            rAccessFile.seek(fileLength);// 移到文件末尾追加内容
            // getBytes() with no argument encodes with the platform default charset.
            rAccessFile.write(newStr.getBytes());
            rAccessFile.close();
        } catch (Exception e) {
            // Write errors are logged, the unfinished file is closed and removed so a later request
            // downloads it again, and the error goes on to the caller.
            LogUtil.e("TestFile", "Error on write File:" + e);
            if (rAccessFile != null) {
                rAccessFile.close();
            }
            new File(strFilePath).delete();
            throw e;
        }
    }


    /**
     * @param filePath
     * @return
     * @Fuction: 创建文件
     */
    public File makeFilePath(String filePath, String fileName) {
        // 生成目录
        makeRootDirectory(filePath);
        File file = null;
        // Creation errors are printed and swallowed, so writeTxtToFile carries on and any problem
        // surfaces when it opens the file.
        try {
            file = new File(filePath, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * @param filePath
     * @Fuction: 创建文件夹
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            // Whatever filePath is, the fixed ApiConstant.FILE_PATH root is prepared first; a
            // plain file in its place is deleted and not replaced by a directory in this step.
            file = new File(ApiConstant.FILE_PATH);
            if (!file.exists()) {
                file.mkdirs();
            } else if (!file.isDirectory()) {
                file.delete();
            }

            file = new File(filePath);
            if (!file.exists()) {
                // mkdirs also creates any missing parent folders of filePath.
                file.mkdirs();
            }
        } catch (Exception e) {
            // Exceptions are only logged, so callers get no signal that the folders are missing.
            LogUtil.i("error:", e + "");
        }
    }

}
