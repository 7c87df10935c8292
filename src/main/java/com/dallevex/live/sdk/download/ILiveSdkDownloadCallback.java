package com.dallevex.live.sdk.download;

/**
 * 定义下载回调接口
 *
 */
public interface ILiveSdkDownloadCallback {
}
