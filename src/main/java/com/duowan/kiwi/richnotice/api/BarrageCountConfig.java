/*
 * Static stores keyed by live id: one map keeps a barrage count text, the other whether it has
 * been clicked. Concurrent maps let any thread set or read entries, and they live for the whole
 * process.
 */
package com.duowan.kiwi.richnotice.api;

import com.duowan.ark.util.KLog;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.core.MapUtils;

public class BarrageCountConfig {
    public static ConcurrentMap<String,String>  barrageCountContentMap = new ConcurrentHashMap<>();
    public static ConcurrentMap<String,Boolean>  clickMap = new ConcurrentHashMap<>();
    public static void setLiveBarrageCount(String liveId,String barrageCountContent) {
        MapUtils.put(barrageCountContentMap,liveId,barrageCountContent);
        KLog.info("BarrageCountConfig","setLiveBarrageCount liveId = " +liveId +", barrageCountContent=" +barrageCountContent);
    }

    public static String getLiveBarrageCount(String liveId) {
        // A live id with no stored text reads as an empty string.
        return MapUtils.get(barrageCountContentMap,liveId ,"")  ;
    }

    public static void setHadClick(String liveId, Boolean isClick) {
        MapUtils.put(clickMap,liveId,isClick);

    }

    public static Boolean hasBeenClick(String liveId) {
        // A live id never marked reads as Boolean.FALSE, so only an explicit setHadClick makes it
        // clicked.
        return MapUtils.get(clickMap, liveId, Boolean.FALSE) ;

    }
}
