package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * 服务端推送的日志收集请求
 */
public class CollectLogPushMsg {

    public Detail detail;

    public static class Detail {
        /** 截止时间（毫秒），过期后不再收集 */
        public long logDeadlineTime;
        /** 目标平台，android 或 ios */
        public String deviceType;
        /** 目标版本，空表示所有版本 */
        public String appVersion;

        public long getLogDeadlineTime() {
            return logDeadlineTime;
        }

        public boolean isAndroidDevice() {
            return "android".equalsIgnoreCase(deviceType);
        }

        public String getAppVersion() {
            return appVersion;
        }
    }
}
