/*
 * Sends three click statistics for the score-exchange entry that differ only in event id and
 * description: during live, on the pre-live page and on the live-end page. Each builds a JSON
 * object whose gid is the last label id and passes it as the final argument to
 * StatReporter2.event. Any exception, including a JSONException from put, is logged by its message
 * and swallowed, so reporting never throws to callers.
 */
package app.core;

import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;

import org.json.JSONObject;

public class ScoreExchangeReporter {

    public static void reportScoreExchangeLive() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gid", ChannelInfoConfig.getLastLabelId());
            StatReporter2.event("usr/click/scoreexchange/live", "用户/点击/积分兑换流量入口/开播中", "", jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportScoreExchangeLivePre() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gid", ChannelInfoConfig.getLastLabelId());
            StatReporter2.event("usr/click/scoreexchange/livepre", "用户/点击/积分兑换流量入口/开播准备页", "", jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportScoreExchangeLiveEnd() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gid", ChannelInfoConfig.getLastLabelId());
            StatReporter2.event("usr/click/scoreexchange/liveend", "用户/点击/积分兑换流量入口/开播结束页", "", jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }
}
