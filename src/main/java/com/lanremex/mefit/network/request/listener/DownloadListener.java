/*
 * Callback contract for a download, reporting completion, integer progress or a failure message.
 */
package com.lanremex.mefit.network.request.listener;

public interface DownloadListener {

    void downloadFinish();

    void downloadProgress(int progress);

    void downloadFail(String msg);
}
