package com.dallevex.sdk.api;

import java.util.Map;

public interface IHYVodDownloadListener {

    void onDownloadStatus(String url, HYConstant.DownloadState state);

    void onDownloadProgress(String url, double persent, String path);

    void onDownloadTypes(String url, Map<String, String> types);
}
