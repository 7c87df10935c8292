/*
 * Builds JSON payloads for anchor-task analytics events and passes each one to StatReporter2.event
 * together with an event id and label pair held in the static fields. Every payload carries the
 * current channel label id under "gid", read from ChannelInfoConfig at call time. Each report
 * method catches any exception and only logs its message, so a failed report never reaches the
 * caller. At live end, reportEndLiveAnchorTask maps each task id to a status string from
 * getTaskStatus and picks the game or entertainment event by channel type.
 */
package app.core;

import com.duowan.HUYA.CommonTaskInfo;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class AnchorTaskReporter {
    /**
     * These ids and labels are public and not final, so each report sends whatever value the field
     * holds at call time.
     */
    public static String clickLiveEvent = "usr/click/anchortask/live";
    public static String clickLiveLabel = "用户/点击/主播任务入口/开播中";

    public static String gameLiveEndEvent = "sys/status/anchortask/game-liveend";
    public static String gameLiveEndLabel = "系统/状态/主播任务/游戏主播关播时";
    public static String entertainLiveEndEvent = "sys/status/anchortask/entertainment-liveend";
    public static String entertainLiveEndLabel = "系统/状态/主播任务/娱乐主播关播时";

    public static String pageShowLiveEvent = "sys/pageshow/anchortask/live";        // 主播任务开播中页面展示
    public static String pageShowLiveLabel = "系统/页面展示/主播任务入口/开播中";

    public static String taskCompletedEvent = "sys/status/anchortaskcompleted";         //任务完成状态上报
    public static String taskCompletedLabel = "系统/状态/任务完成";

    public static String pageShowAbTestEvent = "sys/pageshow/anchortaskabtest/live";        // 主播任务开播中页面展示
    public static String pageShowAbTestLabel = "系统/页面展示/主播任务入口AB实验/开播中";

    /**
     * 点击主播任务入口
     */
    public static void reportClickLive() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gid", ChannelInfoConfig.getLastLabelId());
            // The third argument is always an empty string here, and the JSON text goes in the
            // last argument.
            StatReporter2.event(clickLiveEvent,clickLiveLabel,"",jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * 在开播界面展示返回任务结果
     */
    public static void reportPageShowLive(String time) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gid", ChannelInfoConfig.getLastLabelId());
            // The caller's time string is stored unchanged under "date".
            jsonObject.put("date", time);
            StatReporter2.event(pageShowLiveEvent,pageShowLiveLabel,"",jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportPageShowAbTest(long time) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gid", ChannelInfoConfig.getLastLabelId());
            // Converting the long to a string makes "date" a JSON string, the same form that
            // reportPageShowLive sends.
            jsonObject.put("date",String.valueOf(time));
            StatReporter2.event(pageShowAbTestEvent, pageShowAbTestLabel, "", jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportTaskCompleted(int taskId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gid", ChannelInfoConfig.getLastLabelId());
            // Unlike "date", the task id is stored as a JSON number.
            jsonObject.put("taskid",taskId);
            StatReporter2.event(taskCompletedEvent,taskCompletedLabel,"",jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportEndLiveAnchorTask(HashMap<Integer, CommonTaskInfo> hashMap) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gid", ChannelInfoConfig.getLastLabelId());
            Iterator<Integer> iterator = MapUtils2.keySet(hashMap).iterator();

            while (iterator.hasNext()) {
                Integer key = iterator.next();
                // Entries whose value is null are skipped, so such a task is left out of the
                // payload rather than reported with a status.
                CommonTaskInfo value = MapUtils2.get(hashMap, key, null);
                if (value != null) {
                    String status = getTaskStatus(value);
                    // Task ids become JSON field names; for example, task 7 with status
                    // "completed" adds "7":"completed" next to "gid".
                    jsonObject.put(String.valueOf(key), status);
                }
            }
            // Both branches send the same payload and differ only in the event id and label,
            // chosen by ChannelTypeUtils.isGameType on the last label type and id.
            if (ChannelTypeUtils.isGameType(ChannelInfoConfig.getLastLabelType(), ChannelInfoConfig.getLastLabelId())) {
                StatReporter2.event(gameLiveEndEvent, gameLiveEndLabel, "",jsonObject.toString());
            } else {
                StatReporter2.event(entertainLiveEndEvent, entertainLiveEndLabel, "",jsonObject.toString());
            }

        } catch (Exception e) {
            L.error(e.getMessage());
        }

    }

    /**
     * Progress is checked first, so a task below its target is "uncompleted" whatever its prize:
     * progress 3 and target 5 gives "uncompleted", progress 5 and target 5 with iAwardPrize 0
     * gives "completed", and any nonzero iAwardPrize gives "awarded".
     */
    public static String getTaskStatus(CommonTaskInfo commonTaskInfo) {
        String status;
        if (commonTaskInfo.iProgress < commonTaskInfo.iTargetLevel) {
            status = "uncompleted";
        } else if (commonTaskInfo.iAwardPrize == 0) {
            status = "completed";
        } else {
            status = "awarded";
        }
        return status;
    }

}
