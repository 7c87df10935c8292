/*
 * Cleans barrage text by turning line breaks and tabs into spaces, then sends it as the props of
 * one of two report events: copying a barrage, which also records the screen orientation, or
 * repeating a barrage. Both report methods run the text through formatContent before it goes into
 * the event map.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

public class BarrageReportHelper {

    public static String formatContent(String content) {
        if (FP.empty(content)) {
            return "";
        }

        // Stays empty if the replacement throws, so a failure yields an empty string rather than
        // the raw text.
        String replacedContent = "";

        try {
            // Each call swaps one control character for a space, so the text a, newline, b, tab, c
            // becomes "a b c" and the length is unchanged.
            replacedContent = content.replaceAll("\n", " ").replaceAll("\t", " ").replaceAll("\r", " ");
        } catch (Exception e) {
            KLog.error("RepeatBarrageReportHelper", "getFormatedContent error: %s", e.toString());
        }

        if (ArkValue.debuggable()) {
            KLog.debug("getFormatedContent", "original content = [%s], result = [%s]", content, replacedContent);
        }

        return replacedContent;
    }

    /**
     * 复制弹幕上报
     */
    public static void reportCopyBarrage(String text) {
        String screenType = "";
        // The status value is chosen from the orientation at the moment of the report.
        if (OrientationUtil.isLandscape()) {
            screenType = "horizontallive-success";
        } else {
            screenType = "verticallive-success";
        }
        String pubScreenText = formatContent(text);
        Map<String, String> reportMap = new HashMap<>(1);
        MapUtils.put(reportMap, "scr_type-statu", screenType);
        MapUtils.put(reportMap, "text", pubScreenText);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/copy/barrage/liveroom", reportMap);
    }

    /**
     * 重复弹幕上报
     */
    public static void reportRepeatText(String text) {
        Map<String, String> reportMap = new HashMap<>(1);
        MapUtils.put(reportMap, "text", formatContent(text));
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/repeat/barrage", reportMap);
    }
}
