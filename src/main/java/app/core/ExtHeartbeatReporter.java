package app.core;

import com.duowan.MidExtQuery.ExtMain;

/**
 * Usage statistics of extensions: the list showing an extension, the extension starting, and its
 * first heartbeat after a launch (labelled with the launch's session).
 */
public class ExtHeartbeatReporter {

    private static String label(ExtMain extMain, String extType) {
        return (extMain == null ? "" : extMain.extUuid) + "|" + extType;
    }

    public static void reportExtListShow(ExtMain extMain, String extType) {
        StatReporter2.event("Show/Live2/MiniProgram/List", "展示/直播间/小程序/列表", label(extMain, extType));
    }

    public static void reportToolStartup(ExtMain extMain, String extType) {
        StatReporter2.event("Status/Live2/MiniProgram/Startup", "状态/直播间/小程序/启动", label(extMain, extType));
    }

    public static void reportFirstHeartbeat(ExtMain extMain, String extType, String sessionId) {
        StatReporter2.event("Status/Live2/MiniProgram/Heartbeat", "状态/直播间/小程序/心跳", label(extMain, extType), sessionId);
    }

    /**
     * A mini-app's panel or popup turned visible; startUid ties the show to its later heartbeats.
     */
    public static void reportPanelShow(String extUuid, String extType, String startUid) {
        StatReporter2.event("Show/Live2/MiniProgram/Panel", "展示/直播间/小程序/面板", extUuid + "|" + extType, startUid);
    }

    /**
     * Periodic heartbeat of a white board a mini-app has open; reportType tells the board kind.
     */
    public static void reportWhiteboardHeartbeat(ExtMain extMain, String extType, String sessionId, String reportType) {
        StatReporter2.event("Status/Live2/MiniProgram/WhiteboardHeartbeat", "状态/直播间/小程序/白板心跳", label(extMain, extType) + "|" + reportType, sessionId);
    }
}
