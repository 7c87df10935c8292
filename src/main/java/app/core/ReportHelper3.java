/*
 * Builds parameter maps for chat-bubble tracking events and sends each one through the report
 * module with the current ref info. Every report method starts with addCommonLiveParams, which
 * adds the presenter uid and game id from the live-info service. Each method then adds its own
 * values, such as orientation, content and role, before calling eventWithRef with a fixed event
 * path.
 */
package app.core;

import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天气泡相关上报
 */
public class ReportHelper3 {

    /**
     * 通用上报参数
     * @param params 参数分装
     */
    public static void addCommonLiveParams(Map<String, String> params) {
        // String concatenation turns the numeric ids into text; for example, uid 12345 is stored
        // as "12345".
        MapUtils.put(params, "ayyuid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() + "");
        MapUtils.put(params, "game_id", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId() + "");
    }

    /**
     * 气泡展示
     */
    public static void reportBubbleShow(String msg, boolean isMe, boolean isShow) {
        // The ref info is read on each call, so the event is attributed to whatever page reference
        // is current when it is reported.
        RefInfo refInfo = RefManagerEx.getInstance().getCurrentReportRefInfo();
        Map<String, String> params = new HashMap<>(6);
        addCommonLiveParams(params);
        // bubble_style is "1" when the bubble was shown and "0" otherwise.
        MapUtils.put(params, "bubble_style", isShow ? "1" : "0");
        // screen_type records orientation at report time: "horizontal" in landscape, "vertical"
        // otherwise.
        MapUtils.put(params, "screen_type", OrientationUtil.isLandscape() ? "horizontal" : "vertical");
        MapUtils.put(params, "content", msg);
        // role is "0" for the user's own message and "1" for anyone else's.
        MapUtils.put(params, "role", isMe ? "0" : "1");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/bubble", refInfo, params);
    }

    /**
     * 气泡复制
     */
    public static void reportBubbleCopy(String msg, boolean isMe, String multiId, String interflow) {
        RefInfo refInfo = RefManagerEx.getInstance().getCurrentReportRefInfo();
        Map<String, String> params = new HashMap<>(6);
        addCommonLiveParams(params);
        // login_status is "1" when the login module reports a logged-in user, else "0".
        MapUtils.put(params, "login_status", ServiceCenter2.getService(ILoginModule.class).isLogin() ? "1" : "0");
        MapUtils.put(params, "screen_type", OrientationUtil.isLandscape() ? "horizontal" : "vertical");
        MapUtils.put(params, "content", msg);
        MapUtils.put(params, "role", isMe ? "0" : "1");
        // multiId and interflow are passed through exactly as given.
        MapUtils.put(params, "multi-screen_id", multiId);
        MapUtils.put(params, "interflow_status", interflow);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/bubble_copy", refInfo, params);
    }

    /**
     * 气泡举报
     */
    public static void reportBubbleReport(String factor, boolean isMe, boolean isShow) {
        RefInfo refInfo = RefManagerEx.getInstance().getCurrentReportRefInfo();
        Map<String, String> params = new HashMap<>(7);
        addCommonLiveParams(params);
        MapUtils.put(params, "bubble_style", isShow ? "1" : "0");
        MapUtils.put(params, "screen_type", OrientationUtil.isLandscape() ? "horizontal" : "vertical");
        MapUtils.put(params, "login_status", ServiceCenter2.getService(ILoginModule.class).isLogin() ? "1" : "0");
        MapUtils.put(params, "content", factor);
        MapUtils.put(params, "role", isMe ? "0" : "1");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/bubble_report", refInfo, params);
    }

    /**
     * 举报确认
     */
    public static void reportCheck(String factor, boolean isCheck) {
        RefInfo refInfo = RefManagerEx.getInstance().getCurrentReportRefInfo();
        Map<String, String> params = new HashMap<>(5);
        addCommonLiveParams(params);
        // button_name tells confirming ("confirm") apart from cancelling ("cancel") the report
        // check.
        MapUtils.put(params, "button_name", isCheck ? "confirm" : "cancel");
        MapUtils.put(params, "screen_type", OrientationUtil.isLandscape() ? "horizontal" : "vertical");
        MapUtils.put(params, "content", factor);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/report_check", refInfo, params);
    }

    /**
     * 复制提示
     * @param event 事件
     */
    public static void reportCopyToast(SendMsgEvent event) {
        RefInfo refInfo = RefManagerEx.getInstance().getCurrentReportRefInfo();
        Map<String, String> params = new HashMap<>(6);
        addCommonLiveParams(params);
        // The outcome comes from the send event: "success" when event.success is true, else
        // "fail".
        MapUtils.put(params, "result", event.success ? "success" : "fail");
        MapUtils.put(params, "screen_type", OrientationUtil.isLandscape() ? "horizontal" : "vertical");
        MapUtils.put(params, "content", event.text);
        // Here role reflects privilege rather than authorship: "1" for a privileged user, "0"
        // otherwise.
        MapUtils.put(params, "role", ServiceCenter2.getService(IPubReportModule.class).isPrivilegeUser() ? "1" : "0");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/copy_toast", refInfo, params);
    }
}
