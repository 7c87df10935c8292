package com.dallevex.unity;

/**
 * 主进程 AB下载 监听器
 *
 */
public interface IABDownloadListener {

}
