/*
 * Builds and sends one begin-live monitoring report per reportStartLive call, and only while
 * enabled is true. onConfig sets enabled from the monitor config. Each report looks up the result
 * constant for rectCode and resolves a message. It then fills a list of named Dimension values,
 * sends them to ReportManager under "anchor.beginlive", and sends the same pairs as a map to
 * Func.report. The timing fields and setResultTime feed the "ext" dimension, and each sent report
 * clears the first-broadcast marker in ChannelInfoConfig.
 */
package app.core;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.ciku.apm.util.DeviceInfo;
import com.dallevex.live.tracker.constant.BeginLiveConstant;
import com.dallevex.live.tracker.model.StartLiveCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LiveStartReporter implements OnStatusChangeListener {

    /**
     * Emitted as sTime in the ext dimension. Nothing in this class sets it.
     */
    public long sessionTime;

    /**
     * Emitted as rTime in ext. It is set through setResultTime.
     */
    public long resultTime;

    /**
     * Baseline subtracted from tTime in reportStartLive. The tTime value in ext is therefore a
     * duration, not a timestamp.
     */
    public long startTime;

    /**
     * False until onConfig receives a config whose "enabled" is true. While it is false,
     * reportStartLive sends nothing.
     */
    public boolean enabled;

    public boolean stopRequested = false;


    /**
     * Nothing is sent when rectCode has no BeginLiveConstant. In that case the first-broadcast
     * marker is also left as it is.
     */
    public void reportStartLive(int rectCode, int second, String msg, long uid, boolean isWatchLive, int gid, long pTime, long bTime, long iTime, long tTime, float tCpu, boolean isUseTurbo) {
        if (!enabled) {
            return;
        }
        // This local shadows the field. For example, tTime 5000 with a field startTime of 3800
        // reports tTime=1200.
        long startTime = tTime - this.startTime;
        BeginLiveConstant code = BeginLiveConstant.get(rectCode);
        if (code != null) {
            String msgLabel;
            Map<Integer, String> data = code.data();
            // Message lookup order: the constant's map entry for the second code, then the
            // constant's own msg, then "". So defaultMsg is never null.
            if (data != null) {
                msgLabel = MapUtils2.get(data, second, "");
            } else {
                msgLabel = null;
            }
            if (TextUtils.isEmpty(msgLabel)) {
                msgLabel = code.msg();
            }
            String defaultMsg = TextUtils.isEmpty(msgLabel) ? "" : msgLabel;

            List<Dimension> dimensions = new ArrayList<>();
            Dimension dimension;

            dimension = new Dimension();
            dimension.sName = "uid";
            dimension.sValue = uid + "";
            CrashSafeListUtil.add(dimensions, dimension);

            dimension = new Dimension();
            dimension.sName = "rect_code";
            dimension.sValue = rectCode + "";
            CrashSafeListUtil.add(dimensions, dimension);

            dimension = new Dimension();
            dimension.sName = "second_code";
            dimension.sValue = second + "";
            CrashSafeListUtil.add(dimensions, dimension);

            dimension = new Dimension();
            dimension.sName = "success";
            dimension.sValue = String.valueOf((code.success() ? 1 : 0));
            CrashSafeListUtil.add(dimensions, dimension);

            dimension = new Dimension();
            dimension.sName = "msg";
            // A non-empty caller message takes priority over the message resolved from the
            // constant.
            dimension.sValue = !TextUtils.isEmpty(msg) ? msg : defaultMsg;
            CrashSafeListUtil.add(dimensions, dimension);

            dimension = new Dimension();
            dimension.sName = "live_type";
            // Encodes the live kind as 2 for a watch-live start and 1 otherwise.
            dimension.sValue = String.valueOf((isWatchLive ? 2 : 1));
            CrashSafeListUtil.add(dimensions, dimension);

            dimension = new Dimension();
            dimension.sName = "device";
            dimension.sValue = DeviceInfo.c;
            CrashSafeListUtil.add(dimensions, dimension);

            dimension = new Dimension();
            dimension.sName = "os_version";
            dimension.sValue = Build.VERSION.RELEASE;
            CrashSafeListUtil.add(dimensions, dimension);

            dimension = new Dimension();
            dimension.sName = "gid";
            dimension.sValue = "" + gid;
            CrashSafeListUtil.add(dimensions, dimension);

            dimension = new Dimension();
            dimension.sName = "ext";
            StringBuilder builder = new StringBuilder();
            // Fields are written as key=value pairs joined by semicolons, such as
            // "tTime=1200;bTime=...". hPassword records only whether the channel password is
            // non-empty, never the password itself.
            builder
                    .append("tTime=").append(startTime)
                    .append(";bTime=").append(bTime)
                    .append(";sTime=").append(sessionTime)
                    .append(";iTime=").append(iTime)
                    .append(";pTime=").append(pTime)
                    .append(";rTime=").append(resultTime)
                    .append(";first=").append(ChannelInfoConfig.getFirstBroadcast())
                    .append(";useTurbo=").append(isUseTurbo)
                    .append(";tCpu=").append(tCpu)
                    .append(";cur=").append("long")
                    .append(";mode=").append(ChannelInfoConfig.liveConfigData.getMode())
                    .append(";hPassword=").append(!ChannelInfoConfig.liveConfigData.getPassword().isEmpty())
                    .append(";sid=").append(ChannelInfoConfig.liveConfigData.getsSessionId());
            dimension.sValue = builder.toString();
            CrashSafeListUtil.add(dimensions, dimension);


            //add live mode
            dimension = new Dimension();
            dimension.sName = "live_mode";
            dimension.sValue = "" + LiveConfigManager.getInstance().getFrameIndex();
            CrashSafeListUtil.add(dimensions, dimension);

            // Counted as a single event: the value is 0 with a count unit, so the data lives in
            // the dimensions.
            ReportManager.getInstance().requestWithoutUserId("anchor.beginlive", 0, EUnit.EUnit_Count, dimensions);

            // Flattens the same dimensions into name/value pairs for Func.report. Every dimension
            // name above is distinct, so no entry overwrites another.
            Map<String, String> report = new HashMap<>();
            for (int i = 0; i < dimensions.size(); i++) {
                Dimension dim = CrashSafeListUtil.get(dimensions, i, null);
                if (dim != null) {
                    MapUtils2.put(report, dim.sName, dim.sValue);
                }
            }
            Func.report(code.success() ? StartLiveCode.Code.START_LIVE_SUCCESS : StartLiveCode.Code.START_LIVE_FAIL, report);

            // Runs only after a report is sent, so later reports read the marker in its cleared
            // state.
            ChannelInfoConfig.clearFirstBroadcast();

        }

    }

    @Override
    public void onConfig(JSONObject config) {
        // A null config, or one without "enabled", turns reporting off.
        enabled = config != null ? config.optBoolean("enabled") : false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        if (!stopRequested && ReportManager.getInstance().isActive()) {

        }
    }

    public void setResultTime(long resultTime) {
        this.resultTime = resultTime;
    }
}
