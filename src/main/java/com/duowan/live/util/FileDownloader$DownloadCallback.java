package com.duowan.live.util;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface FileDownloader$DownloadCallback {
}
