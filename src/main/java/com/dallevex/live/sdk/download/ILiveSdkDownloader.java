package com.dallevex.live.sdk.download;

import android.os.Bundle;

/**
 * 定义下载协议
 *
 */
public interface ILiveSdkDownloader {


    /**
     * 开启下载
     * @param url 文件下载地址
     * @param fileName 本地文件名
     * @param dir 下载到的目录
     * @param md5 本地文件的MD5校验值
     * @param downloadProgressInterval 触发下载进度callback的间隔
     * @param params 额外参数
     * @param callback 回调
     * @return 返回本次下载的key，用于后续操作该下载任务
     */
    String startDownload(String url, String fileName, String dir, String md5, int downloadProgressInterval,
                         Bundle params, ILiveSdkDownloadCallback callback);

    /**
     * 开放取消任务功能
     * @param key 取消任务key
     */
    void cancel(String key);

    /**
     * 开放暂停功能
     * @param key 任务key
     */
    void pause(String key);
}
