/*
 * Supplies video mix settings as a map of string keys to string values.
 */
package com.dallevex.live.leaf.api;

import java.util.Map;

public interface IMixCb {
    /**
     * 获取视频的mixJson
     */
    public Map<String, String> getJson();

}
