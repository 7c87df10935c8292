/*
 * Starts a download of a URL into a file with the given timeouts and reports through the listener;
 * it also lets callers raise the priority of a task.
 */
package com.dallevex.lizard.sdk.download;

import java.io.File;

public interface ILZDownloader {

     /**
      * 资源包下载接口，出现非HTTP_OK的statusCod，listener的onFailed回<br>
      * HttpURLConnection.HTTP_INTERNAL_ERROR：会重试3次<br>
      * IOException类型：会重试3次<br>
      */
     void download(String url, File targetFile, IDownloadListener listener, int readTimeOut, int connectTimeOut, boolean keepSameLinkAtMost);

     void upgradeTaskPriority(String url, File targetFile);
}
