/*
 * Connects the MTP library to the host app. initConfig gives it a SharedPreferences source, and
 * initMtp installs its logger, an application context provider and a monitor bridge. The bridge
 * runs MTP tasks on MonitorThread and converts each MonitorReqData into the monitor SDK's
 * MetricDetail before sending it. The preferences lookup uses MTPApi.CONTEXT at the time of the
 * call, not the context passed to initConfig.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.api.MonitorApi;
import com.dallevex.mtp.utils.Config;

import java.util.ArrayList;

public class MtpSetup {
    /**
     * 使用应用的 SharedPreferences 作为 MTP 配置存储
     */
    public static void initConfig(Context context) {
        Config.init(context, new Config.IConfig() {
            @Override
            public SharedPreferences getSpImpl(Context context, String fileName, boolean bPriorityFirst) {
                // Every preferences file is opened from the application context in private mode.
                // bPriorityFirst has no effect on the result.
                return MTPApi.CONTEXT.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
            }
        });
    }

    public static void initMtp(final Application application) {
        MTPApi.setLogger(new KLogApiAdapter());
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                // Returns the application captured when initMtp was called.
                return application;
            }

            @Override
            public Context getApplicationContext() {
                return application.getApplicationContext();
            }
        });
        MTPApi.setMonitorApi(new MonitorApi() {
            @Override
            public void execute(Runnable runnable) {
                // Task scheduling is handed to MonitorThread, so MTP work runs where the monitor
                // SDK's own work runs.
                MonitorThread.execute(runnable);
            }

            @Override
            public void executeDelayed(Runnable runnable, long l) {
                MonitorThread.executeDelayed(runnable, l);
            }

            @Override
            public void request(final MonitorReqData metricDetail) {
                ArrayList<Dimension> vDimension = new ArrayList<>();
                ArrayList<Field> vField = new ArrayList<>();
                ArrayList<Dimension> vExLog = new ArrayList<>();

                // Each wrapper is copied field by field into a new SDK object, and all three lists
                // keep the input order. An empty input list gives an empty list, not null.
                for (MonitorReqData.DimensionWrapper dw : metricDetail.vDimension) {
                    Dimension dimension = new Dimension();
                    dimension.sName = dw.sName;
                    dimension.sValue = dw.sValue;
                    ListUtils.add(vDimension, dimension);
                }

                for (MonitorReqData.FieldWrapper fw : metricDetail.vField) {
                    Field field = new Field();
                    field.sName = fw.sName;
                    field.fValue = fw.fValue;
                    ListUtils.add(vField, field);
                }

                // Extra-log entries use the same Dimension name/value type as dimensions.
                for (MonitorReqData.DimensionWrapper dw : metricDetail.vExLog) {
                    Dimension dimension = new Dimension();
                    dimension.sName = dw.sName;
                    dimension.sValue = dw.sValue;
                    ListUtils.add(vExLog, dimension);
                }


                MetricDetail monitorKiwiMetricDetail = new MetricDetail();
                monitorKiwiMetricDetail.sMetricName = metricDetail.sMetricName;
                monitorKiwiMetricDetail.iTS = metricDetail.iTS;
                monitorKiwiMetricDetail.vDimension = vDimension;
                // The SDK field is spelled vFiled, and it receives the converted fields.
                monitorKiwiMetricDetail.vFiled = vField;
                monitorKiwiMetricDetail.vExLog = vExLog;

                MonitorSDK.request(monitorKiwiMetricDetail);
            }
        }) ;
    }
}
