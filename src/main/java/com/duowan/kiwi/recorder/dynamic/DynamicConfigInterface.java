/*
 * Holds two string key constants; as interface fields they are implicitly public, static and
 * final.
 */
package com.duowan.kiwi.recorder.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String KEY_SHOULD_SHUT_DOWN_DURING_CONGRESS = "shouldShutDownDuringCongress";

    /**
     * 不需要插入MediaDB的制造商列表
     */
    String KEY_NO_NEED_INSERT_VALUES_TO_VIDEO_MEDIA_DB_MANUFACTURER_LIST = "no_need_insert_values_to_video_media_db_manufacturer_list";
}
