package com.dallevex.mtp.api;

/**
 * 宿主的环境变量（版本、渠道、调试开关）
 */
public interface EnvVarApi {

    boolean isDebuggable();

    boolean isTestEnv();

    int getVersionCode();

    String getChannelName();

    String getVersionName();

    int getHotFixVersionCode();

    boolean isSnapshot();
}
