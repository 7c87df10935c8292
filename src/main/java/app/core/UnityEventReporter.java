/*
 * Static helpers put event properties into string maps and pass them through report to the
 * dependency listener of UnityManager. Two shared timestamps link the calls: reportSceneStart
 * stores u3dStartTime and restarts LaunchTimer, reportPageShow stores sceneStartTime, ends
 * LaunchTimer and reports the gap as load time, and reportSceneDuration measures from
 * sceneStartTime. The expected order is scene start, page show, then duration; out of order, a
 * timestamp still holds 0 or an earlier scene's value. Empty tags and the tag "main" are ignored
 * by both scene entry points.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.unity.IDataDependencyListener;

import java.util.HashMap;
import java.util.Map;

public class UnityEventReporter {

    /**
     * Zero until the first non-main scene start.
     */
    public static long u3dStartTime = 0;
    public static long sceneStartTime = 0;

    public static void reportFollowClick(String status, String sender) {
        Map<String, String> hashMap = new HashMap();
        MapUtils.put(hashMap, "status", status);
        report("click/follow", sender, hashMap);
    }

    public static void reportUnfollowConfirmClick(String buttonName) {
        Map<String, String> hashMap = new HashMap();
        MapUtils.put(hashMap, "button_name", buttonName);
        report("click/unfollow_confirm_popup", "取消订阅确认弹框", hashMap);
    }

    public static void reportMessageConfirm(int isConfirm) {
        Map<String, String> hashMap = new HashMap();
        MapUtils.put(hashMap, "is_confirm", String.valueOf(isConfirm));
        report("click/pulish_obvious_message", "写留言面板", hashMap);
    }

    public static void reportMessageBuyPopupShow() {
        report("show/obvious_message_buy_popup", "醒目留言购买弹窗", new HashMap<>());
    }

    public static void reportMessageBuyClick(String buttonName, String isSecondConfirm) {
        Map<String, String> hashMap = new HashMap();
        MapUtils.put(hashMap, "button_name", buttonName);
        MapUtils.put(hashMap, "is_secondconfirm", isSecondConfirm);
        report("click/obvious_message_buy_popup", "醒目留言购买弹窗", hashMap);
    }

    public static void reportPageShow(String tag) {
        // TextUtils.isEmpty also treats null as empty, so a null tag is skipped.
        if (!TextUtils.isEmpty(tag) && !tag.equals("main")) {
            Map<String, String> hashMap = new HashMap();
            MapUtils.put(hashMap, "scene", tag);
            report("sys/pageshow/u3dpage", "", hashMap);

            sceneStartTime = System.currentTimeMillis();

            LaunchTimer.markEndTime();

            // Load time example: start at 1000 ms and page show at 3500 ms reports 2500.
            SceneLoadReporter.reportSceneLoad(tag, sceneStartTime - u3dStartTime);
        }
    }

    public static void reportSceneDuration(String sceneTag) {
        Map<String, String> hashMap = new HashMap();
        // Elapsed time since the last page show; with no page show yet it is measured from zero.
        MapUtils.put(hashMap, "duration", String.valueOf((System.currentTimeMillis() - sceneStartTime)));

        // Only these two tags send an event; any other tag builds the map and reports nothing.
        if (sceneTag.equals("GiftEngineScene")) {
            report("sys/time/carstore", "", hashMap);
        } else if (sceneTag.equals("MountPetScene")) {
            report("sys/time/diymount", "", hashMap);
        }
    }

    public static void reportUserInfoClick() {
        report("click/virtual_userinfo", "头像昵称", new HashMap<>());
    }

    public static void reportExitPanel(String payloadType) {
        Map<String, String> hashMap = new HashMap();
        MapUtils.put(hashMap, "type", payloadType);
        // Records which page was current when the panel was exited, as its string form.
        MapUtils.put(hashMap, "exit_page", String.valueOf(PageStateTracker.getCurrentPage()));
        report("click/exit_panel", "退出面板", hashMap);
    }

    public static void reportDancehallClick(long liveId) {
        Map<String, String> hashMap = new HashMap();
        MapUtils.put(hashMap, "anchor_uid", String.valueOf(liveId));
        report("click/virtual_dancehall", "直播信息列表", hashMap);
    }

    public static void reportSceneStart(String sceneTag) {
        if (!TextUtils.isEmpty(sceneTag) && !sceneTag.equals("main")) {
            Map<String, String> hashMap = new HashMap();
            MapUtils.put(hashMap, "scene", sceneTag);
            report("sys/start/u3d", "", hashMap);

            // Restarts LaunchTimer so reportPageShow can later mark its end for the same scene.
            LaunchTimer.restart();

            u3dStartTime = System.currentTimeMillis();
        }
    }

    /**
     * An empty eventId only logs a warning, and a missing listener drops the event silently; the
     * listener always receives an empty string as its second argument.
     */
    public static void report(String eventId, String name, Map<String, String> props) {
        if (TextUtils.isEmpty(eventId)) {
            UnityLog2.warn("UnityInfo", "report failed, eventId is empty");
            return;
        }
        IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
        if (listener != null) {
            listener.report(eventId, "", name, props);
        }
    }
}
