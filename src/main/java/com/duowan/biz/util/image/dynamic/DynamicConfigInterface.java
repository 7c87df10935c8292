/*
 * Defines the string keys under which image-loading settings are read from dynamic configuration:
 * URLs for the loader switch and forced cache clearing, log level, detaching when invisible,
 * interception and size-report thresholds, and a system-load delegate option. It holds constants
 * only, and as interface fields they are implicitly public, static and final.
 */
package com.duowan.biz.util.image.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    /**
     * ------------------------------------------------------
     * key
     * ------------------------------------------------------
     */
    String IMAGE_LOADER_ENABLE_SWITCH_URL = "image_loader_enable_switch_url";
    String IMAGE_FORCE_CLEAR_CACHE_URL = "image_force_clear_cache_url";
    String IMAGE_LOG_LEVEL = "image_log_level";
    String IMAGE_DETACH_WHEN_INVISIBLE = "image_detach_when_invisible";
    @Deprecated
    String IMAGE_INTERCEPT_URL = "image_intercept_url";
    String IMAGE_INTERCEPT_ENCODE_SIZE = "image_intercept_encode_size";
    String IMAGE_INTERCEPT_MEMORY_SIZE = "image_intercept_memory_size";
    String IMAGE_INTERCEPT_MEMORY_SCREEN_FACTOR = "image_intercept_memory_screen_factor";

    String IMAGE_SIZE_REPORT_ENCODE_SIZE = "image_size_report_encode_size";
    String IMAGE_SIZE_REPORT_MEMORY_SIZE = "image_size_report_memory_size";

    String IMAGE_TRY_SYSTEM_LOAD_DELEGATE = "image_try_system_load_delegate";

}
