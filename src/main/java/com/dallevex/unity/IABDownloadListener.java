/*
 * Callbacks signalling that asset bundle, jar and native downloads have completed.
 */
package com.dallevex.unity;

/**
 * 主进程 AB下载 监听器
 *
 */
public interface IABDownloadListener {

    void unity3dAssetBundlesDownloadComplete();

    void unity3dJarDownloadComplete();

    void unity3dNativeDownloadComplete();

}
