/*
 * Downloads a file named in the intent extras into a "downlaod" folder under the cache path, shows
 * progress in a custom notification, and installs the file as an APK once it completes.
 * onHandleIntent rejects any file name that resolves outside that folder and records the target
 * path in SpUtils. If a non-empty file already exists, it reads a byte offset stored under the URL
 * plus a fixed suffix; when that offset equals the file length, the download is skipped and
 * installation starts at once. ApiManager.downloadFile receives the offset and reports progress,
 * completion and errors through a DownloadCallBack, which updates or cancels the notification or
 * starts installation. installApk picks the install route by Android version, and on 8.0 and later
 * without install permission it posts an EventBus message instead.
 */
package com.zenmeren.retailers.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.callback.DownloadCallBack;

import app.event.OrderInfo;
import app.http.ApiManager;
import app.storage.StoragePaths;
import app.util.SpUtils;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class DownloadIntentService extends IntentService {

    /**
     * Set from each handled intent and used to build the target path.
     */
    public String downloadFileName;

    public DownloadIntentService() {
        // The string passed to super names the IntentService worker thread.
        super("InitializeService");
    }

    /**
     * Shared with the download callback, which re-posts the same notification object on every
     * progress update.
     */
    public NotificationManager notificationManager;
    public Notification notification;

    @Override
    public void onHandleIntent(Intent intent) {

        // The extras must be present; download_id is also used as the notification id.
        String downloadUrl = intent.getExtras().getString("download_url");
        final int downloadId = intent.getExtras().getInt("download_id");
        downloadFileName = intent.getExtras().getString("download_file");
        Log.d("DownloadIntentService","download_url --" + downloadUrl);
        Log.d("DownloadIntentService","download_file --" + downloadFileName);
        final File apkFile = new File(StoragePaths.cachePath + "/downlaod/" + downloadFileName);
        // Comparing canonical paths stops a name such as "../x.apk" from escaping the download
        // folder. A rejected name ends the request before anything is stored.
        if (!isInsideDir(new File(StoragePaths.cachePath + "/downlaod/"), apkFile)) {
            Log.d("DownloadIntentService","download_file rejected --" + downloadFileName);
            return;
        }
        // Records the full target path before any bytes are fetched.
        SpUtils.put("downfile",StoragePaths.cachePath+"/downlaod/"+downloadFileName);
        long range = 0;
        int    percent = 0;

        if (apkFile.exists() && apkFile.length() > 0) {
            // The saved offset is keyed by the URL plus a fixed suffix and defaults to 0 when none
            // is stored.
            range = SpUtils.getLong(downloadUrl+"2.0.1", 0L);
            // Example: an offset of 5,000,000 on a 10,000,000-byte file gives 50. Multiplying in
            // long arithmetic before dividing keeps the integer result exact.
            percent = (int) (range * 100 / apkFile.length());

            // An offset equal to the file's length is treated as a finished download, so
            // installation starts with no network call.
            if (range == apkFile.length()) {
                installApk(apkFile);
                return;
            }
        }
        Log.d("DownloadIntentService","range = " + range);
        // The callback mutates this same RemoteViews instance; because the notification holds it,
        // re-notifying shows the new values.
        final RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notify_download);

        remoteViews.setProgressBar(R.id.pb_progress, 100, percent, false);
        remoteViews.setTextViewText(R.id.tv_progress, "已下载" + percent + "%");

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From Android 8.0 a notification needs a channel; creating a channel with an existing id
        // again is permitted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "channel_id_1";
            String name="channel_name_1";
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(mChannel);
            notification = new Notification.Builder(getApplicationContext(),id)
                    .setChannelId(id)
                    .setContentTitle("正在下载")
                    .setContentIntent(null)
                    .setContentText("正在下载")
                    .setContent(remoteViews)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
        }else{
            // Before 8.0 the builder is created without a channel.
            NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(this);
            // 更新内容
            notifyBuilder.setContent(remoteViews);
            notifyBuilder.setContentTitle("正在下载");
            notifyBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notification = notifyBuilder.build();
        }


        // Shows the starting percent before the download begins.
        notificationManager.notify(downloadId, notification);

        // Passes the offset computed above along with the URL and the file name.
        ApiManager.getInstance().downloadFile(range, downloadUrl, downloadFileName, new DownloadCallBack() {
            @Override
            public void onProgress(int progress) {
                remoteViews.setProgressBar(R.id.pb_progress, 100, progress, false);
                remoteViews.setTextViewText(R.id.tv_progress, "已下载" + progress + "%");



                // Notifying again under the same id replaces the existing notification instead of
                // adding a new one.
                notificationManager.notify(downloadId, notification);
            }

            @Override
            public void onCompleted() {
                Log.d("DownloadIntentService", "下载完成");
                // The progress notification is removed before the installer is launched.
                notificationManager.cancel(downloadId);
                installApk(apkFile);
            }

            @Override
            public void onError(String msg) {
                // On error only the notification is cleared; the partial file is not deleted here.
                notificationManager.cancel(downloadId);
                Log.d("DownloadIntentService", "下载发生错误--" + msg);
            }

        });

    }

    /**
     * Returns true only when the file's canonical path starts with the folder's canonical path
     * plus a separator. The separator stops a sibling such as "downlaod2" from matching
     * "downlaod". The folder itself, or any IOException, yields false.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 安装最新下载的版本
     */
    public final void installApk(File file) {
        // 版本在7.0以上是不能直接通过uri访问的
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //设置Action属性
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Below 7.0 a plain file URI goes to the installer; NEW_TASK is needed because the
            // activity is started from a service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //设置安装包路径和类型，MIME TYPE属性值为"application/vnd.android.package-archive"
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            startActivity(intent);
            // The version string is stored after the installer is launched, not after installation
            // succeeds.
            SpUtils.put("update_version","2.0.1");
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Reports whether the user has allowed this app to install unknown apps.
            boolean haveInstallPermission  = getPackageManager().canRequestPackageInstalls();
             if(haveInstallPermission){
                 Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
                 // The read grant lets the installer open the content URI.
                 intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 // getUriForFile needs the authority to match a declared FileProvider whose paths
                 // cover the file.
                 intent.setDataAndType(FileProvider.getUriForFile(this, "com.zenmeren.retailers.fileprovider", file), "application/vnd.android.package-archive");
                 startActivity(intent);
                 SpUtils.put("update_version","2.0.1");
             }else{
                 /**
                  * 8.0 及以上没有安装未知应用权限时，发送事件通知处理
                  */
                 OrderInfo message = new OrderInfo(32);
                 // Posts OrderInfo(32) so an EventBus subscriber can react; nothing is installed
                 // in this branch.
                 EventBus.getDefault().post(message);
             }

        } else {
            // Covers API 24 and 25, using a FileProvider content URI with ACTION_VIEW.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            //对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
            // The version string is stored here too, once the installer has been started.
            SpUtils.put("update_version","2.0.1");
        }
    }
}
