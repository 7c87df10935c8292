/*
 * Keeps per-game, per-topic display counters in a JSON-backed preference, where each game id maps
 * to a list of VideoTopicNum records holding a topic id, a show count, a watch count and a
 * timestamp. Every writer is synchronized on the singleton. A writer copies the stored map with
 * copy, builds fresh VideoTopicNum objects for the game's new list and writes the whole map back,
 * so stored records are replaced rather than edited. The show and watch readers scan the game's
 * list and return the first record matching the topic, or 0. A second lazily built preference
 * holds a nested integer map under the limit key.
 */
package com.duowan.kiwi.base.homepage.api;

import android.annotation.SuppressLint;

import com.duowan.HUYA.VideoTopicNum;
import com.duowan.ark.ArkValue;
import com.duowan.ark.preference.JsonPreference;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.core.AppConfig2;
import app.core.MapUtils;
import app.core.ListUtils;

public class VideoTopicAccessLogManager {
    public static final String TAG = "VideoTopicAccessLogManager";
    public static final String VIDEO_TOPIC_NUM_LIMIT = "video_topic_num_limit";
    public static final String GET_TOPIC_ACCESS_LOG = "get_topic_access_log";
    /**
     * Created on first use by getTopicfrequencyJsp; every method here goes through that getter
     * rather than the field, so it is not read while still null.
     */
    public JsonPreference<HashMap<Integer, ArrayList<VideoTopicNum>>> mTopicfrequencyMapJsp;
    public JsonPreference<Map<Integer, Map<Integer, Integer>>> mTopicLimitJsp;

    /**
     * Holder idiom: HolderClass is initialized, and the single instance built, on the first call
     * here, and JVM class initialization runs that only once.
     */
    public static VideoTopicAccessLogManager getInstance() {
        return VideoTopicAccessLogManager.HolderClass.instance;
    }

    public static final class HolderClass {
        public static final VideoTopicAccessLogManager instance = new VideoTopicAccessLogManager();
    }

    /**
     * Copies the outer map and each list into new containers, but the VideoTopicNum objects inside
     * are still shared with src; this is why the writers build new records instead of changing
     * fields of items they read.
     */
    public static HashMap<Integer, ArrayList<VideoTopicNum>> copy(HashMap<Integer, ArrayList<VideoTopicNum>> src) {
        HashMap<Integer, ArrayList<VideoTopicNum>> result = new HashMap<Integer, ArrayList<VideoTopicNum>>();
        Iterator<Map.Entry<Integer, ArrayList<VideoTopicNum>>> iterator = MapUtils.entrySet(src).iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            MapUtils.put(result, (Integer) entry.getKey(), new ArrayList<VideoTopicNum>((Collection<VideoTopicNum>) entry.getValue()));
        }
        return result;
    }

    /**
     * The lazy creation has no lock of its own and is reached only from synchronized methods. The
     * trailing {} makes an anonymous subclass, so the full generic type is kept in its class
     * signature. The starting value is an empty map stored under GET_TOPIC_ACCESS_LOG.
     */
    private JsonPreference<HashMap<Integer, ArrayList<VideoTopicNum>>> getTopicfrequencyJsp() {
        if (mTopicfrequencyMapJsp == null)
            mTopicfrequencyMapJsp = new JsonPreference<HashMap<Integer, ArrayList<VideoTopicNum>>>(new HashMap<Integer, ArrayList<VideoTopicNum>>(),
                    GET_TOPIC_ACCESS_LOG) {
            };
        return mTopicfrequencyMapJsp;
    }

    /**
     * Built the same way as the frequency preference, with an empty map stored under
     * VIDEO_TOPIC_NUM_LIMIT as its starting value.
     */
    private JsonPreference<Map<Integer, Map<Integer, Integer>>> getTopicLimitJsp() {
        if (mTopicLimitJsp == null)
            mTopicLimitJsp = new JsonPreference<Map<Integer, Map<Integer, Integer>>>(
                    new HashMap<Integer, Map<Integer, Integer>>(), VIDEO_TOPIC_NUM_LIMIT) {
            };
        return mTopicLimitJsp;
    }

    /**
     * 获取当前tab 页面某个topic当天被展示的次数
     * @param gameId
     * @param topicId
     * @return
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized int getShowNumByGameTopic(int gameId, int topicId) {
        // Null is passed as the fallback for a game with no entry, and an absent or empty list
        // gives 0.
        ArrayList<VideoTopicNum> videoTopicNumList = MapUtils.get(getTopicfrequencyJsp().get(), gameId, null);
        if (FP.empty(videoTopicNumList)) {
            return 0;
        } else {
            // If several records share the topic id, the first one in list order decides the
            // result.
            for (VideoTopicNum item : videoTopicNumList) {
                if (item.iTopicId == topicId) {
                    return item.iShowNum;
                }
            }
        }
        return 0;
    }

    public static boolean isShowDebugPreviewMode() {
        return ArkValue.debuggable() && AppConfig2.isKeywordImgDebugLogShow();
    }

    /**
     * 获取当前tab 页面某个topic 当天右上角显示的次数
     * @param gameId
     * @param topicId
     * @return
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized int getWatchNumByGameTopic(int gameId, int topicId) {
        // Same lookup as getShowNumByGameTopic but returns the watch count, and 0 when the game or
        // topic has no record.
        ArrayList<VideoTopicNum> videoTopicNumList = MapUtils.get(getTopicfrequencyJsp().get(), gameId, null);
        if (FP.empty(videoTopicNumList)) {
            return 0;
        } else {
            for (VideoTopicNum item : videoTopicNumList) {
                if (item.iTopicId == topicId) {
                    return item.iWatchNum;
                }
            }
        }
        return 0;
    }

    /**
     * 获取当前tab下所有topic展示的次数
     * @param gameId
     * @return
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized ArrayList<VideoTopicNum> getVideoTopicNumsByGameId(int gameId) {
        // Uses a null fallback, so callers must handle a game with no entry; unlike the writers,
        // it does not call copy first.
        return MapUtils.get(getTopicfrequencyJsp().get(), gameId, null);
    }

    /**
     * 保存tab页面下背景上的展示
     * @param gameId
     * @param iTopicId
     */
    public synchronized void saveTopicAccessShowLog(int gameId, int iTopicId, int iTimeStamp) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "saveTopicAccessShowLog gameId = %d  topicId = %d", gameId, iTopicId);
        }

        HashMap<Integer, ArrayList<VideoTopicNum>> tInfos = null;
        ArrayList<VideoTopicNum> tNums = null;

        // Works on a copy, so the map held by the preference changes only through the set call at
        // the end.
        tInfos = copy(getTopicfrequencyJsp().get());
        tNums = MapUtils.get(tInfos, gameId, new ArrayList<VideoTopicNum>());

        ArrayList<VideoTopicNum> newtNums = new ArrayList<VideoTopicNum>();
        // A game with no records gets exactly one record: show 1, watch 0 and the given timestamp.
        if (FP.empty(tNums)) {
            VideoTopicNum videoTopicNum = new VideoTopicNum();
            videoTopicNum.iTopicId = iTopicId;
            videoTopicNum.iShowNum = 1;
            videoTopicNum.iWatchNum = 0;
            videoTopicNum.iTimeStamp = iTimeStamp;
            ListUtils.add(newtNums, videoTopicNum);
        } else {
            boolean isContains = false;
            for (int i = 0; i < tNums.size(); i++) {
                VideoTopicNum item = tNums.get(i);

                int iShowNum = item.iShowNum;


                //match topicId
                if (item.iTopicId == iTopicId) {
                    //match iTimeStamp
                    if (item.iTimeStamp == iTimeStamp) {
                        // Same topic and same timestamp: the show count goes up by one and the
                        // watch count is kept, e.g. {show 2, watch 1, ts 100} becomes {show 3,
                        // watch 1, ts 100}.
                        iShowNum = iShowNum + 1;
                        VideoTopicNum videoTopicNum = new VideoTopicNum();
                        videoTopicNum.iTopicId = item.iTopicId;
                        videoTopicNum.iShowNum = iShowNum;
                        videoTopicNum.iWatchNum = item.iWatchNum;
                        videoTopicNum.iTimeStamp = item.iTimeStamp;
                        ListUtils.add(newtNums, videoTopicNum);
                    } else {
                        // Same topic with a different timestamp restarts the record, e.g. {show 3,
                        // watch 1, ts 100} saved with ts 101 becomes {show 1, watch 0, ts 101}, so
                        // counts build up only within one timestamp value.
                        VideoTopicNum videoTopicNum = new VideoTopicNum();
                        videoTopicNum.iTopicId = item.iTopicId;
                        videoTopicNum.iShowNum = 1;
                        videoTopicNum.iWatchNum = 0;
                        videoTopicNum.iTimeStamp = iTimeStamp;
                        ListUtils.add(newtNums, videoTopicNum);
                    }

                    // Set for each matching record, so duplicate entries of a topic are all
                    // updated and no new record is appended.
                    isContains = true;
                } else {
                    // Records of other topics are carried over unchanged, as new objects.
                    VideoTopicNum videoTopicNum = new VideoTopicNum();
                    videoTopicNum.iTopicId = item.iTopicId;
                    videoTopicNum.iShowNum = iShowNum;
                    videoTopicNum.iWatchNum = item.iWatchNum;
                    videoTopicNum.iTimeStamp = item.iTimeStamp;
                    ListUtils.add(newtNums, videoTopicNum);
                }
            }
            // The topic had no record, so one is appended after the existing ones with show 1 and
            // watch 0.
            if (!isContains) {
                VideoTopicNum videoTopicNum = new VideoTopicNum();
                videoTopicNum.iTopicId = iTopicId;
                videoTopicNum.iShowNum = 1;
                videoTopicNum.iWatchNum = 0;
                videoTopicNum.iTimeStamp = iTimeStamp;
                ListUtils.add(newtNums, videoTopicNum);
            }
        }
        MapUtils.put(tInfos, gameId, newtNums);
        // Writes the whole map back, with the game's list replaced by newtNums.
        getTopicfrequencyJsp().set(tInfos);
    }

    /**
     * 保存tab 页下右上角的展示
     * @param gameId
     * @param iTopicId
     */
    public synchronized void saveTopicAccessWatchLog(int gameId, int iTopicId, int iTimeStamp) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "saveTopicAccessWatchLog gameId = %d  topicId = %d", gameId, iTopicId);
        }
        HashMap<Integer, ArrayList<VideoTopicNum>> tInfos = null;
        ArrayList<VideoTopicNum> tNums = null;

        tInfos = copy(getTopicfrequencyJsp().get());
        tNums = MapUtils.get(tInfos, gameId, new ArrayList<VideoTopicNum>());

        ArrayList<VideoTopicNum> newtNums = new ArrayList<VideoTopicNum>();
        if (FP.empty(tNums)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "watch old TopicNum is empty");
            }

            // An empty game list gets one record with show 0, watch 1 and the given timestamp.
            VideoTopicNum oldTopic = new VideoTopicNum();
            oldTopic.iTopicId = iTopicId;
            oldTopic.iShowNum = 0;
            oldTopic.iWatchNum = 1;
            oldTopic.iTimeStamp = iTimeStamp;
            ListUtils.add(newtNums, oldTopic);
        } else {
            boolean isContains = false;
            // Unlike the show log, the timestamp is not compared: a matching record gets watch + 1
            // and keeps its show count and old timestamp, e.g. {show 3, watch 1, ts 100} saved
            // with ts 101 becomes {show 3, watch 2, ts 100}. iTimeStamp is used only for newly
            // created records.
            for (int i = 0; i < tNums.size(); i++) {
                VideoTopicNum item = tNums.get(i);
                int iWatchNum = item.iWatchNum;
                if (item.iTopicId == iTopicId) {
                    iWatchNum = iWatchNum + 1;
                    isContains = true;
                }

                VideoTopicNum videoTopicNum = new VideoTopicNum();
                videoTopicNum.iTopicId = item.iTopicId;
                videoTopicNum.iShowNum = item.iShowNum;
                videoTopicNum.iWatchNum = iWatchNum;
                videoTopicNum.iTimeStamp = item.iTimeStamp;
                ListUtils.add(newtNums, videoTopicNum);
            }
            // The topic had no record, so one is appended with show 0 and watch 1.
            if (!isContains) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "watch isContains false");
                }
                VideoTopicNum oldTopic = new VideoTopicNum();
                oldTopic.iTopicId = iTopicId;
                oldTopic.iShowNum = 0;
                oldTopic.iWatchNum = 1;
                oldTopic.iTimeStamp = iTimeStamp;
                ListUtils.add(newtNums, oldTopic);
            }
        }
        MapUtils.put(tInfos, gameId, newtNums);
        getTopicfrequencyJsp().set(tInfos);
    }


    public synchronized void clearTopicAccessLogByIds(int gameId, ArrayList<Integer> topicIds) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "clearTopicAccessLogByIds gameId = %d", gameId);
        }

        // An empty id list returns before anything is read or written.
        if (FP.empty(topicIds)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "clearTopicAccessLogByIds topic ids is empty");
            }
            return;
        }

        HashMap<Integer, ArrayList<VideoTopicNum>> tInfos = copy(getTopicfrequencyJsp().get());
        ArrayList<VideoTopicNum> videoTopicNumList = MapUtils.get(tInfos, gameId, new ArrayList<VideoTopicNum>());
        // A game without records leaves the preference unwritten.
        if (FP.empty(videoTopicNumList)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "clear Topic Access Log map is empty");
            }
        } else {
            ArrayList<VideoTopicNum> newVideoTopicNumList = new ArrayList<VideoTopicNum>();

            // Keeps only the records whose topic id is not in topicIds, and the kept records are
            // the same objects rather than new ones.
            for (VideoTopicNum videoTopicNum : videoTopicNumList) {
                boolean isContains = ListUtils.contains(topicIds, videoTopicNum.iTopicId);
                if (!isContains) {
                    ListUtils.add(newVideoTopicNumList, videoTopicNum);
                }
            }

            // When every record is removed, the game key is dropped rather than kept with an empty
            // list, e.g. clearing [5] from a list holding only topic 5 removes the game's entry.
            if (FP.empty(newVideoTopicNumList)) {
                MapUtils.remove(tInfos, gameId);
            } else {
                MapUtils.put(tInfos, gameId, newVideoTopicNumList);
            }
            getTopicfrequencyJsp().set(tInfos);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "clear Topic Access Log map is success");
            }
        }
    }
}
