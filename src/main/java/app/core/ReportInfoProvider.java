/*
 * Supplies fixed report values to the live SDK: the channel name from ArkValue, a constant app
 * key, the SDK version from VoiceChatSdkHelper as the report id, and a report key chosen by the
 * test-environment flag.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.dallevex.live.audiencesdk.common.report.ILiveSdkReportInfoProvider;

public class ReportInfoProvider implements ILiveSdkReportInfoProvider {

    @Override
    public String getChannelName() {
        return ArkValue.channelName();
    }

    @Override
    public String getAppKey() {
        return "YOUR_APP_KEY";
    }

    @Override
    public String getReportId() {
        return VoiceChatSdkHelper.getSdkVersion();
    }

    @Override
    public String getReportKey() {
        return ArkValue.isTestEnv() ? "adr_live_pitaya_test" : "adr_live_pitaya";
    }
}
