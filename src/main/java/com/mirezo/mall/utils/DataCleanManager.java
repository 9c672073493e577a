/*
 * Measures and clears the app's cache. The size is the recursive sum of file lengths in the
 * internal and external cache directories, formatted as K or M text. Cleaning empties those two
 * directories but keeps the directories themselves, and fully deletes any extra paths the caller
 * passes.
 */
package com.mirezo.mall.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清除缓存（内部与外部缓存目录）
 */
public class DataCleanManager {

    public static String getCacheSize(Context context) {
        long size = getCacheSizeInt(context);
        // Sizes under 1 MiB are shown in K with one decimal, so 1,536 bytes gives "1.5K" and
        // 3,145,728 bytes gives "3.0M".
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fK", size / 1024.0);
        }
        return String.format(Locale.US, "%.1fM", size / (1024.0 * 1024));
    }

    public static long getCacheSizeInt(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts a null directory as 0.
        return getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
    }

    /**
     * 清除内部与外部缓存，以及给出的其他目录（空路径跳过）
     */
    public static void cleanApplicationData(Context context, String... filepaths) {
        // false keeps the cache directory itself and deletes only what is inside it.
        deleteFolderFile(context.getCacheDir().getPath(), false);
        if (context.getExternalCacheDir() != null) {
            deleteFolderFile(context.getExternalCacheDir().getPath(), false);
        }
        for (String path : filepaths) {
            if (!TextUtils.isEmpty(path)) {
                // Extra paths are deleted together with the directory itself, and null or empty
                // entries are skipped.
                deleteFolderFile(path, true);
            }
        }
    }

    /**
     * 删除目录下的文件，deleteThisPath 为 true 时连目录本身一起删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        // listFiles returns null for a plain file or a missing path, which ends the recursion at
        // that point.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFolderFile(child.getPath(), true);
            }
        }
        // A plain file is deleted even when deleteThisPath is false, while a directory is deleted
        // only when it is true. The results of delete are not checked.
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            // A non-directory adds its own length; a path that does not exist adds 0.
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }
}
