/*
 * Holds the string keys under which dynamic configuration switches for resource downloading are
 * looked up.
 */
package com.duowan.kiwi.base.resinfo.module.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    /**
     * 是否使用新的动态组件下载逻辑
     */
    String KEY_USE_NEW_DOWNLOAD_COMPONENT = "key_use_new_download_component";

    /**
     * 是否使用新的资源下载模块
     */
    String KEY_USE_NEW_RES_DOWNLOADER = "use_new_res_donloader";
}
