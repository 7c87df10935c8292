/*
 * String keys and fixed values shared across the SDK for template metadata, template config,
 * statistics reports and preloading. Because they are interface constants, implementers can use
 * them without qualification.
 */
package com.dallevex.lizard.sdk.constant;

public interface LizardConstant {
    /**
     * 标准化meta信息中的key
     */
    String KEY_NAME = "name";
    /**
     * LZNodeContextWrapper uses KEY_NAME and KEY_VERSION, together with KEY_ERRORCODE, as the keys
     * of its failed-load report.
     */
    String KEY_VERSION = "version";

    /**
     * 标准化config信息中的key
     */
    String KEY_CONFIG_NAME = "_name";
    String KEY_CONFIG_URL = "_url";
    String KEY_CONFIG_MD5 = "_md5";
    String KEY_CONFIG_VERSION = "_ver";
    String KEY_CONFIG_FORCE = "_force";
    String KEY_CONFIG_WIDTH = "_width";
    String KEY_CONFIG_HEIGHT = "_height";
    String KEY_CONFIG_PRELOAD = "_preload";

    /**
     * 上报中的key
     */
    String KEY_DOWNLOAD_URL = "downloadURL";
    String KEY_USE_TIME = "use_time";
    String KEY_ERROR_REASON = "error_reason";
    String KEY_DOWNLOAD_START = "downloadStart";
    String KEY_DOWNLOAD_END = "downloadEnd";
    String KEY_RETRY_TIMES = "retryTimes";

    /**
     * 是否refill的key，和类型
     */
    String KEY_REFILL1 = "_refill";
    String REFILL = "1";

    /**
     * loadTemplate(s) 上报的 errorCode
     */
    String KEY_ERRORCODE = "errorCode";

    /**
     * 埋点事件
     */
    String kLZLoadTemplateSucc = "kLZLoadTemplateSucc";
    /**
     * kLZLoadTemplateFailed is the event name LZNodeContextWrapper reports when a download fails
     * before any template has loaded.
     */
    String kLZLoadTemplateFailed = "kLZLoadTemplateFailed";
    String kLZDownloadTemplateSucc = "kLZDownloadTemplateSucc";
    String kLZDownloadTemplateFailed = "kLZDownloadTemplateFailed";

    /**
     * Written in place of an empty template name or version in failure reports.
     */
    String UNKONW = "unknown";

    /**
     * 预拉相关的key和类型
     */
    String KEY_PRELOAD_TYPE = "_preloadType";
    String KEY_PRELOAD_COUNT = "_preloadCount";
    /**
     * Preload types are decimal strings, not ints, so compare them as strings.
     */
    String TYPE_PRELOAD_ALL = "0";
    String TYPE_PRELOAD_ONE = "1";
    String TYPE_PRELOAD_ON_RESUME = "2";
}
