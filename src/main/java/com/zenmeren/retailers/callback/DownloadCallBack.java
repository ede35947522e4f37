/*
 * Callback contract for a download, reporting integer progress, completion, or an error message.
 */
package com.zenmeren.retailers.callback;

public interface DownloadCallBack {

    void onCompleted();

    void onProgress(int progress);

    void onError(String msg);
}
