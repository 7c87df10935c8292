/*
 * Narrows HYRGIFExportListener for VOD export by redeclaring its completion, progress and error
 * callbacks, and defines an ExportType enum whose only value is Gif.
 */
package com.dallevex.sdk.api;

import com.dallevex.hyrender.HYRGIFExportListener;

public interface HYVODExportListener extends HYRGIFExportListener {
    public enum ExportType {
        Gif, //导出为Gif
    }
    /**
     * Gif完成回调
     *
     * @param gifFilePath
     */
    @Override
    void completeCallback(String gifFilePath);

    /**
     * 导出进行回调
     *
     * @param progress
     */
    @Override
    void progressCallback(float progress);

    /**
     * 导出错误回调
     */
    @Override
    void errorCallback(ExportResult exportResult);
}
