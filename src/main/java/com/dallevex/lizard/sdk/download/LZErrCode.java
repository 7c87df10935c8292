/*
 * String error codes for downloading and template loading. CODE_SUCCESS matches the "0" that
 * DownloadAsyncTask puts in a successful report, while its failure reports carry HTTP codes or -1
 * rather than these values.
 */
package com.dallevex.lizard.sdk.download;

public interface LZErrCode {

    String CODE_SUCCESS = "0";

    /**
     * 未定义错误
     */
    public static final String DOWNLOAD_UNKNOWN = "890";

    /**
     * 校验失败
     */
    public static final String DOWNLOAD_CHECK_FAILED = "891";

    /**
     * 文件复制失败
     */
    public static final String DOWNLOAD_COPY_FAILED = "892";

    /**
     * 下载失败
     */
    public static final String DOWNLOAD_FAILED = "901";

    /**
     * 加载异常
     */
    public static final String LOAD_TPL_EXCEPTION = "902";

    /**
     * 模板不存在
     */
    public static final String TPL_NOT_EXIST = "903";

    /**
     * fetchUrl error
     */
    public static final String FETCH_URL_FAILED = "904";

    /**
     * 非法URL，参数错误
     */
    public static final String INVALID_URL = "900";
}
