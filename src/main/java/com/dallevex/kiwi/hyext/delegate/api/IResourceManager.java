package com.dallevex.kiwi.hyext.delegate.api;

import androidx.annotation.NonNull;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import app.core.CompletionCallback;

/**
 * 小程序离线资源管理
 */
public interface IResourceManager {

    /**
     * 检查文件资源是否已经下载好
     *
     * @param extMain  需要关注的ExtMain
     * @param extRes   具体的ExtRes
     * @param fileUri  判断的文件
     * @param callback 资源准备好时的回调
     * @return 是否已经准备好
     */
    boolean checkFileReadyAsync(@NonNull ExtMain extMain, @NonNull ExtComEndpoint extRes, String fileUri, CompletionCallback callback);

    /**
     * 检查文件资源是否已经下载好
     *
     * @param extMain 需要关注的ExtMain
     * @param extRes  具体的ExtRes
     * @param fileUri 判断的文件
     * @return 文件的路径
     */
    String checkFileReadySync(@NonNull ExtMain extMain, @NonNull ExtComEndpoint extRes, String fileUri);

    /**
     * 下载ExtComEndpoint到本地
     *
     * @param extMain  需要关注的ExtMain
     * @param extRes   具体的ExtRes
     * @param callback 下载完成回调
     */
    void requestDownload(@NonNull ExtMain extMain, @NonNull ExtComEndpoint extRes, @NonNull FileRequestListener<RequestCacheKey<?>> callback);
}
