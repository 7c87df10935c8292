package com.dallevex.mtp.api;

import com.dallevex.mtp.utils.DebugUtils;

import app.core.LogApiHolder;

/**
 * MTP 各能力的入口，宿主启动时通过 setXxx 注入实现
 */
public class MTPApi {

    /**
     * 未注入前为空实现
     */
    public static LogApi LOGGER = LogApiHolder.getInstance().getLogApi();

    /**
     * 未注入前按 DebugUtils 的调试开关处理
     */
    public static DebugApi DEBUGGER = new DebugApi() {
        @Override
        public void crashIfDebug(String format, Object... args) {
            DebugUtils.crashIfDebug(format, args);
        }

        @Override
        public void crashIfDebug(Throwable t, String format, Object... args) {
            DebugUtils.crashIfDebug(t, format, args);
        }

        @Override
        public void crashIfDebug(boolean cond, String format, Object... args) {
            if (!cond) {
                DebugUtils.crashIfDebug(format, args);
            }
        }
    };

    public static ContextApi CONTEXT;

    public static MonitorApi MONITOR;

    public static DidApi DID;

    public static final EnvVar ENVVAR = new EnvVar();

    public static void setLogger(LogApi logApi) {
        LOGGER = logApi;
        LogApiHolder.getInstance().setLogApi(logApi);
    }

    public static void setDebugger(DebugApi debugApi) {
        DEBUGGER = debugApi;
    }

    public static void setContextApi(ContextApi contextApi) {
        CONTEXT = contextApi;
    }

    public static void setMonitorApi(MonitorApi monitorApi) {
        MONITOR = monitorApi;
    }

    public static void setDidApi(DidApi didApi) {
        DID = didApi;
    }

    /**
     * 转发到宿主注入的 EnvVarApi，未注入时取默认值
     */
    public static class EnvVar implements EnvVarApi {
        public volatile EnvVarApi mEnvVarApi;

        public void setEnvVarApi(EnvVarApi envVarApi) {
            mEnvVarApi = envVarApi;
        }

        @Override
        public boolean isDebuggable() {
            return mEnvVarApi != null && mEnvVarApi.isDebuggable();
        }

        @Override
        public boolean isTestEnv() {
            return mEnvVarApi != null && mEnvVarApi.isTestEnv();
        }

        @Override
        public int getVersionCode() {
            return mEnvVarApi == null ? 0 : mEnvVarApi.getVersionCode();
        }

        @Override
        public String getChannelName() {
            return mEnvVarApi == null ? "" : mEnvVarApi.getChannelName();
        }

        @Override
        public String getVersionName() {
            return mEnvVarApi == null ? "" : mEnvVarApi.getVersionName();
        }

        @Override
        public int getHotFixVersionCode() {
            return mEnvVarApi == null ? 0 : mEnvVarApi.getHotFixVersionCode();
        }

        @Override
        public boolean isSnapshot() {
            return mEnvVarApi != null && mEnvVarApi.isSnapshot();
        }
    }
}
