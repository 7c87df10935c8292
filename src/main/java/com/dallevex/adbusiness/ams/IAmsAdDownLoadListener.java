/*
 * Callbacks for an ad's download start, download finish and install, each given a qua string.
 */
package com.dallevex.adbusiness.ams;

public interface IAmsAdDownLoadListener {

    /**
     * 开始下载
     */
    void onAdDownloadStart(String qua);

    /**
     * 下载完成
     */
    void onAdDownloadFinished(String qua);

    /**
     * 广告安装完成
     */
    void onAdInstalled(String qua);

}
