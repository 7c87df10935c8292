/*
 * Builds JSON payloads that describe makeup use and sends them through StatReporter2.event. The
 * click report takes a config bean and a preview flag. The live report reads the current makeup id
 * and its percent from ChannelBeautyConfig and sends nothing when no makeup is applied.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyMakeupConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

public class MakeupReporter {


    public static void reportMakeupClick(BeautyMakeupConfigBean makeupConfigBean, boolean isPreview) {
        String event;
        String desc;
        // Preview clicks and live clicks use separate event keys; islive below is the inverse of
        // isPreview, so isPreview true gives "0".
        if (isPreview) {
            event = "usr/click/preview/makeups";
            desc = "用户/预览/点击/美妆";
        } else {
            event = "usr/click/makeups";
            desc = "用户/点击/美妆";
        }
        // 埋点上报
        JSONObject json = new JSONObject();
        // A JSONException only leaves the remaining fields out; the event is still sent with
        // whatever fields were already put.
        try {
            json.put("makeup name", ArkValue.gContext.getString(makeupConfigBean.getMakeupName()));
            json.put("game name", MagicsStateHolder.getInstance().getName());
            json.put("islive", isPreview ? "0" : "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatReporter2.event(event, desc, "", json.toString());
    }

    public static void reportMakeupLive() {

        String makeupId = ChannelBeautyConfig.getMakeupNoneKey();
        // With no makeup applied there is nothing to report, so no event is sent.
        if ("id_makeup_none".equals(makeupId)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            int percent = ChannelBeautyConfig.getMakeupPercent(makeupId);
            json.put("makeup name", BeautyIdMapper.getMakeupName(makeupId));
            json.put("game name", MagicsStateHolder.getInstance().getName());
            json.put("parameter", percent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatReporter2.event("usr/click/10s_makeups/live", "用户/点击/10s_美妆/直播间", "", json.toString());
        new StringBuilder().append("reportMakeupLiveEvent:").append(
                json.toString());

    }
}
