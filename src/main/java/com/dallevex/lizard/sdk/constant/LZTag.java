/*
 * Log tag strings; LOAD_TPL labels the template-loading log lines written by LZNodeContextWrapper.
 */
package com.dallevex.lizard.sdk.constant;

public interface LZTag {
    String DOWNLOAD = "LZDownloadTag";
    String LOAD_TPL = "LZLoadTpl";
}
