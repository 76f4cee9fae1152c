/*
 * Picks a picture directory: "jianshang/pictures" on mounted external storage if it exists or can
 * be created, otherwise the same path under java.io.tmpdir. The path is returned with a trailing
 * separator so a file name can be appended directly.
 */
package com.selnolin.jianshang.ui.utils;

import android.os.Environment;

import java.io.File;

public class ViewUtils {
    /** Directory for the app's pictures, ending with a separator; created if absent. */
    public static String getPictureDir() {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = new File(Environment.getExternalStorageDirectory(), "jianshang/pictures");
        }
        // mkdirs is tried only when the directory is not already there; if it fails, the temp-dir
        // path is used.
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            dir = new File(System.getProperty("java.io.tmpdir"), "jianshang/pictures");
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
