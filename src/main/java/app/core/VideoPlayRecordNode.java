/*
 * Reports video playback events for a list player node: a first-play event sent in the background
 * after a delay, a play record through reportPlayRecord, and an end-play event carrying the
 * accumulated duration. Each report goes through VideoShowReporter with the refInfo that
 * attachToContainer copies from the container view, or that reportPlayRecord looks up when no copy
 * has been stored yet.
 */
package app.core;

import android.view.ViewGroup;

import com.duowan.HUYA.VideoTopic;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyvideoview.simple.node.ListPlayRecordNode;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.HashMap;

/**
 * 播放记录节点类
 */

public class VideoPlayRecordNode extends ListPlayRecordNode {

    @Override
    public void onFirstPlay() {
        // 延迟1秒在后台上报
        ThreadUtils.runAsync(() -> {
            // videoItem is read only when the task runs, so an item cleared during the delay sends
            // nothing.
            Model.VideoShowItem item = videoItem;
            if (item == null) {
                return;
            }

            HashMap args = new HashMap<>();
            MapUtils.put(args, "ismute", isPlayerMute() ? "1" : "0");
            MapUtils.put(args, "ref", item.ref);

            ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            // Only the live-room recommend scene adds live status, game id and anchor uid; search
            // feed items below add keyword, result type and topic id.
            if ("liveroomRecommend".equals(item.scene)) {
                MapUtils.put(args, "islive", String.valueOf(liveInfo.isLiving() ? 1 : 0));
                MapUtils.put(args, "gid", String.valueOf(liveInfo.getGameId()));
                MapUtils.put(args, "anchor_uid", item.anchoruid);
            }
            if (item.communityKey.startsWith("searchinfoflow_all") || item.communityKey.startsWith("searchinfoflow_post")) {
                MapUtils.put(args, "keyword", item.keyword);
                MapUtils.put(args, "result_type", item.result_type);
                MapUtils.put(args, "topicid", String.valueOf(getTopicId(item)));
            }
            MapUtils.put(args, "schedule_id", String.valueOf(item.scheduleId));
            MapUtils.put(args, "traceid", item.traceId);

            VideoShowReporter.reportEventWithRefInfo(item, "sys/play/video/videornpage", args, refInfo);
        }, 1000L);

    }

    @Override
    public void attachToContainer(ViewGroup containerViewGroup) {
        super.attachToContainer(containerViewGroup);

        if (containerViewGroup != null) {
            // post runs the lookup later on the view's thread, after the current call returns, and
            // a clone is stored rather than the shared RefInfo.
            containerViewGroup.post(() -> {
                        RefInfo refInfo = RefManagerEx.getInstance().getViewRefByTag(mContainer, R.id.game_type_flag, R.id.ids_common_param_video_node_ref);
                        if (refInfo != null) {
                            this.refInfo = (RefInfo) refInfo.clone();
                            if (ArkValue.debuggable()) {
                                KLog.debug("RNListPlayRecordNode", "attachToContainer refInfo : %s", refInfo.toString());
                            }
                        }
                    }
            );
        }
    }

    /**
     * Returns 0 when the item or its first topic is missing.
     */
    public static int getTopicId(Model.VideoShowItem itemData) {
        if (itemData != null) {
            VideoTopic topic = itemData.firstVideoTopic;
            if (topic != null) {
                return topic.iTopicId;
            }
        }
        return 0;
    }

    public void reportEndPlay() {
        Model.VideoShowItem item = videoItem;
        if (item == null) {
            return;
        }

        HashMap args = new HashMap<>();

        // The interval count is multiplied by 1000, so a count of 5 is sent as "5000".
        MapUtils.put(args, "duration", String.valueOf(playIntervalCount.get() * 1000L));
        MapUtils.put(args, "ismute", isPlayerMute() ? "1" : "0");
        MapUtils.put(args, "keyword", item.keyword);
        MapUtils.put(args, "result_type", item.result_type);
        MapUtils.put(args, "schedule_id", item.scheduleId);
        MapUtils.put(args, "traceid", item.traceId);

        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if ("liveroomRecommend".equals(item.scene)) {
            MapUtils.put(args, "islive", String.valueOf(liveInfo.isLiving() ? 1 : 0));
            MapUtils.put(args, "gid", String.valueOf(liveInfo.getGameId()));
        }

        VideoShowReporter.reportEventWithRefInfo(videoItem, "sys/endplay/video/videornpage", args, refInfo);
        // Resets the counter to 1 after reporting, so the next end-play duration starts again from
        // one interval.
        playIntervalCount.set(1L);
    }

    @Override
    public void reportPlayRecord() {
        HashMap args = new HashMap<>();

        MapUtils.put(args, "ismute", isPlayerMute() ? "1" : "0");

        // Falls back to a fresh lookup when the task posted by attachToContainer has not yet
        // stored a copy.
        if (refInfo == null) {
            refInfo = RefManagerEx.getInstance().getViewRefByTag(mContainer, R.id.game_type_flag,
                    R.id.ids_common_param_video_node_ref);
        }
        // Sends only the mute flag as an extra argument.
        VideoShowReporter.reportEventWithRefInfo(videoItem, "sys/play-2s/video/videornpage", args, refInfo);
    }
}
