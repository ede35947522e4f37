/*
 * Builds one cache path, the external storage root plus "/" and the package name, once when the
 * class loads.
 */
package app.storage;

import android.os.Environment;

import com.zenmeren.retailers.common.MyApplication;

public class StoragePaths {
    //缓存文件路径
    public static final String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MyApplication.getContext().getPackageName();
}
