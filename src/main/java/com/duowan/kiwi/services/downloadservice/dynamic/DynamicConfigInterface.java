/*
 * Holds the key strings under which download behaviour is read from dynamic config.
 * DownloadFrequencyInterceptor reads the business download keys through IDynamicConfigModule and
 * supplies its own defaults. The same key names also serve as field names inside its per-source
 * frequency config.
 */
package com.duowan.kiwi.services.downloadservice.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String KEY_MAX_DOWNLOAD_TASK_SIZE = "key_max_download_task_size"; //下载任务的最大数

    @Deprecated
    String KEY_DOWNLOAD_PCDN_HOST_CONFIG = "key_download_pcdn_host_config"; //PCDN Host白名单

    String KEY_DOWNLOAD_PCDN_HOST_CONFIG_V2 = "key_download_pcdn_host_config_v2"; //PCDN Host白名单

    String KEY_DOWNLOAD_PCDN_SOURCE_CONFIG = "key_download_pcdn_source_config"; //PCDN Source 名单

    String KEY_DOWNLOAD_PCDN_INTERVAL_HOURS_CONFIG = "key_download_pcdn_interval_hours_config"; // 控制多次请求Pcdn是否忽略间隔的配置

    String KEY_DOWNLOAD_PCDN_INTERVAL_IGNORE_LIST = "key_download_pcdn_interval_ignore_list"; // 控制多次请求Pcdn是否忽略间隔的白名单

    String KEY_DOWNLOAD_PATH_REPORT_TIME_OUT = "key_download_path_report_time_out"; //记录downloadPath超时时间

    String KEY_DOWNLOAD_DEFAULT_LOCAL_FILE_CACHE = "key_download_default_local_file_cache"; //是否开启默认检测本地文件逻辑

    String KEY_DOWNLOAD_FILE_CONTENT_REPORT_SIZE = "key_download_file_content_report_size"; //下载文件内容上报长度

    String KEY_DOWNLOAD_FILE_CONTENT_REPORT_SUFFIX = "key_download_file_content_report_suffix"; //下载文件内容上报后缀


    String KEY_DOWNLOAD_MAIN_THREAD_AS_CALLBACK_THREAD = "key_download_main_thread_as_callback_thread"; //使用主线程作为回调线程

    String KEY_USE_DEFAULT_DOWNLOAD_CHECK_LOCAL_FILE = "key_use_default_download_check_local_file"; //下载是否要判断本地文件



    String KEY_USE_REMOTE_DOWNLOAD_SERVICE_NEW = "key_use_remote_download_service_new"; // 进程内的Service 和进程间的Service


    String KEY_DOWNLOAD_MAX_INTENT_ORDER_SIZE = "key_download_max_intent_order_size";

    String KEY_DOWNLOAD_DELAY_ENABLE_STREAM_VALUE = "key_download_delay_enable_stream_value";


    String KEY_DOWNLOAD_CONNECT_TIME_OUT = "key_download_connect_time_out";


    String KEY_DOWNLOAD_DELAY_MS = "key_download_delay_ms";

    String KEY_SET_CUSTOM_UA = "key_set_custom_ua";

    String KEY_DOWNLOAD_NOTIFY_SHOW_CUSTOM_ICON = "huya_download_notify_show_custom_icon";

    String KEY_DOWNLOAD_THREAD_SIZE_LIMIT_JSON = "key_download_thread_size_limit_json";

    String KEY_DOWNLOAD_CORE_POOL_SIZE = "key_download_core_pool_size";

    String KEY_DOWNLOAD_RETRY_TIMES = "key_download_retry_times"; // 下载失败重试次数


    String KEY_DOWNLOAD_SEND_INTENT_INTERVAL = "key_download_send_intent_interval";

    String KEY_DOWNLOAD_MAX_ORDER_FAIL_COUNT = "key_download_max_order_fail_count";


    @Deprecated
    String KEY_USE_NEW_DOWNLOAD_MANAGER_REPLACE_HALLEY = "key_use_new_download_manager_replace_halley"; // 是否使用新的下载库

    String KEY_DEFAULT_DOWNLOADER = "key_default_downloader";

    /**
     * Read as an int with default 3: how many downloads of one URL pass before the retry interval
     * list applies. It can also appear as a field in a source's frequency entry.
     */
    String KEY_BUSINESS_DOWNLOAD_NORMAL_RETRY_COUNT = "key_business_download_normal_retry_count";

    /**
     * JSON array of millisecond intervals, default [1200000, 2400000, 4800000], that is 20, 40 and
     * 80 minutes. It can also appear as a JSON string inside a source's frequency entry.
     */
    String KEY_BUSINESS_DOWNLOAD_RETRY_INTERVAL_LIST = "key_business_download_retry_interval_list";

    /**
     * Int with default 6; a URL that reaches this many counted downloads is refused until its
     * record resets.
     */
    String KEY_BUSINESS_DOWNLOAD_MAX_RETRY_COUNT = "key_business_download_max_retry_count";

    /**
     * Int with default 1000, read once when the interceptor is built, giving the capacity of its
     * record map.
     */
    String KEY_BUSINESS_DOWNLOAD_LRU_COUNT = "key_business_download_lru_count";

    /**
     * JSON array of URLs that are always refused.
     */
    String KEY_BUSINESS_DOWNLOAD_BLACK_LIST = "key_business_download_black_list";

    /**
     * JSON object mapping a source name to an object of string fields keyed by the names above.
     */
    String KEY_BUSINESS_DOWNLOAD_FREQ_CONFIG = "key_business_download_freq_config";

    @Deprecated
    String KEY_DOWNLOAD_PCDN_CONFIG = "kiwisdkDownloaderBusinessConfig"; //Pcdn配置

    String KEY_HYSDK_DOWNLOADER_CACHE_SIZE = "key_hysdk_downloader_cache_size"; //hysdkDownloader cache size

    String KEY_HYSDK_DOWNLOADER_P2P = "key_hysdk_downloader_p2p";

    String KEY_SOURCE_DOWNLOADER_CONFIG = "key_source_downloader_config";

}
