package app.core;

/**
 * 广告落地页跳出（如打开小程序）时的上报，sdkConf 为广告 sdk 的上报配置
 */
public class AdWebReportEvent {
    public final String sdkConf;

    public AdWebReportEvent(String sdkConf) {
        this.sdkConf = sdkConf;
    }
}
