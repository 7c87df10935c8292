/*
 * Wires the MTP facade to concrete services. Each static init method first sets up an underlying
 * component (file logger, debug flag, monitor SDK, device-id manager) and then hands MTPApi an
 * adapter that forwards to it. The nested classes are those adapters. Only DefaultContextGetter
 * holds state, a single Application reference. The init methods do not depend on one another, but
 * within each one the component is set up before its adapter is registered.
 */
package com.dallevex.mtp.api.impl;

import android.app.Application;
import android.content.Context;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.DebugApi;
import com.dallevex.mtp.api.DidApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.api.MonitorApi;
import com.dallevex.mtp.deviceid.HuyaDidClient;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.DebugUtils;
import com.dallevex.mtp.utils.FP;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.DeviceIdManager;
import app.core.KLogApiAdapter;

public class DefaultMtpInitializer {

    public static void initLogger(Context context, String logFolder, int logLevel) {
        // When FP.empty reports the folder as empty, logging falls back to a "log" directory under
        // the app's external files dir, e.g. <externalFilesDir>/log.
        if (FP.empty(logFolder)) {
            logFolder = context.getExternalFilesDir("") + File.separator + "log";
        }
        KLog.init(context.getApplicationContext(), logFolder); //初始化klog文件日志
        KLog.setLogLevel(logLevel);
        KLog.setLogEnabled(true);

        //需要封装klog到mtp的日志接口
        KLogApiAdapter logApiAdapter = new KLogApiAdapter();
        //mtp设置KLog封装适配器
        MTPApi.setLogger(logApiAdapter);

    }

    public static void initDebugger(boolean debuggable) {

        DebugUtils.setDebuggable(debuggable);
        MTPApi.setDebugger(new DefaultDebuggerImpl());
    }

    public static void initContext(Application context) {
        MTPApi.setContextApi(new DefaultContextGetter(context));
    }

    public static void initMonitor(MonitorSDK.Config2 config) {

        MonitorSDK.init(config);
        MTPApi.setMonitorApi(new DefaultMonitorImpl());
    }

    public static void initDid(Context context) {

        // The client is added before init, so it is already registered when the manager starts.
        DeviceIdManager.getInstance().addClient(new HuyaDidClient() {
            @Override
            public void onOaidReceived(String oaid) {
                String netInfo = "onOaidReceived, oaid=%s" + oaid;
            }
        });
        DeviceIdManager.getInstance().init(context);
        MTPApi.setDidApi(new DefaultDidImpl());
    }

    /**
     * Both getters return the same Application, so a caller asking for an application context gets
     * the Application itself.
     */
    public static class DefaultContextGetter implements ContextApi {

        public Application mAppContext;

        public DefaultContextGetter(Application context) {
            mAppContext = context;
        }

        @Override
        public Application getApplication() {
            return mAppContext;
        }

        @Override
        public Context getApplicationContext() {
            return mAppContext;
        }

    }

    public static class DefaultMonitorImpl implements MonitorApi {
        @Override
        public void execute(Runnable runnable) {
            MonitorThread.execute(runnable);
        }

        @Override
        public void executeDelayed(Runnable runnable, long delayMillis) {
            MonitorThread.executeDelayed(runnable, delayMillis);
        }

        @Override
        public void request(MonitorReqData data) {

            // The three wrapper lists are copied, in order, into the monitor SDK's own Dimension
            // and Field types, and one MetricDetail stamped with data.iTS is sent. vDimension,
            // vField and vExLog are iterated directly, so each must be non-null; an empty list
            // just yields an empty SDK list. Extra log entries reuse the Dimension name/value
            // shape.
            final ArrayList<Dimension> dimensions = new ArrayList<>();
            final ArrayList<Field> fields = new ArrayList<>();
            final ArrayList<Dimension> exLogs = new ArrayList<>();

            List<MonitorReqData.DimensionWrapper> _dimensions = data.vDimension;
            for (MonitorReqData.DimensionWrapper dimensionWrapper : _dimensions) {

                dimensions.add(new Dimension(dimensionWrapper.sName, dimensionWrapper.sValue));
            }
            List<MonitorReqData.FieldWrapper> _fields = data.vField;
            for (MonitorReqData.FieldWrapper fieldWrapper : _fields) {

                fields.add(new Field(fieldWrapper.sName, fieldWrapper.fValue));
            }
            List<MonitorReqData.DimensionWrapper> _exLogs = data.vExLog;
            for (MonitorReqData.DimensionWrapper exLogWrapper : _exLogs) {

                exLogs.add(new Dimension(exLogWrapper.sName, exLogWrapper.sValue));
            }

            MetricDetail info = new MetricDetail(data.sMetricName, data.iTS, dimensions, fields, exLogs);
            MonitorSDK.request(info);
        }

    }

    public static class DefaultDebuggerImpl implements DebugApi {

        @Override
        public void crashIfDebug(String msg, Object... args) {
            DebugUtils.crashIfDebug(msg, args);
        }

        @Override
        public void crashIfDebug(Throwable e, String msg, Object... args) {
            DebugUtils.crashIfDebug(e, msg, args);
        }

        /**
         * Works as an assertion: a true value returns at once. Only a false value reaches the
         * two-argument crashIfDebug, with tag used as the message.
         */
        @Override
        public void crashIfDebug(boolean value, String tag, Object... args) {

            if (value) {
                return;
            }

            crashIfDebug(tag, args);
        }

    }

    public static class DefaultDidImpl implements DidApi {

        /**
         * Answers with whatever DeviceIdManager reports as its device id, relying on the manager
         * that initDid set up.
         */
        @Override
        public String getOaid() {
            return DeviceIdManager.getInstance().getDeviceId();
        }

    }
}
