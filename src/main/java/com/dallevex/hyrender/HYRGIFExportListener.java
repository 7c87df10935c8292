/*
 * Callbacks through which a GIF export reports progress as a float, completion with a content
 * string, or failure with an ExportResult.
 */
package com.dallevex.hyrender;

public interface HYRGIFExportListener {

    enum ExportResult {
        Success, Busy, DecodingError, OutputNotReachable
    }

    enum ExportType {
        Gif
    }

    void completeCallback(String content);

    void errorCallback(ExportResult result);

    void progressCallback(float progress);
}
