/*
 * Startup task registered under "MTP_TASK" whose run step calls initAll. It first installs context
 * and monitor adapters into MTPApi, then initializes the HAL service with the global app context
 * and starts the signal push manager. The monitor adapter forwards execution to MonitorThread and
 * converts wrapper request data into the monitor SDK's metric types before submitting it.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import com.duowan.ark.app.BaseApp;
import com.duowan.hal.IHal;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.data.MonitorReqData;
import com.dallevex.hysignal.biz.HySignalPushManager;
import com.dallevex.liteinitial.LiteInitialApplication;
import com.dallevex.liteinitial.core.BaseTask;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.api.MonitorApi;

import java.util.ArrayList;

/**
 * <p/>
 * Mtp 任务
 */
public class MtpInitTask extends BaseTask {

    public MtpInitTask() {
        super("MTP_TASK");
    }

    @Override
    public void run(String processName) {
        initAll();
    }

    public final void initMtpApis() {
        // Context
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                // Both getters return the same application instance, which also serves as the
                // Context.
                return LiteInitialApplication.sInstance;
            }

            @Override
            public Context getApplicationContext() {
                return LiteInitialApplication.sInstance;
            }
        });
        // Monitor
        MonitorApi monitorApi = new MonitorApi() {
            @Override
            public void execute(Runnable runnable) {
                // Immediate and delayed work both run on MonitorThread, so monitor callbacks do
                // not run on the caller's thread.
                MonitorThread.execute(runnable);
            }

            @Override
            public void executeDelayed(Runnable command, long delayed) {
                MonitorThread.executeDelayed(command, delayed);
            }

            @Override
            public void request(MonitorReqData data) {

                // Builds a MetricDetail by copying each wrapper entry name and value into a new
                // SDK object; extra log entries reuse the Dimension type, the same as dimensions.
                ArrayList<Dimension> vDim = new ArrayList<>();
                ArrayList<Field> vField = new ArrayList<>();
                ArrayList<Dimension> vExLog = new ArrayList<>();

                // vDimension, vField and vExLog must be non-null, because iterating a null list
                // throws NullPointerException; empty lists yield empty metric lists.
                for (MonitorReqData.DimensionWrapper dim : data.vDimension) {
                    Dimension dime = new Dimension();
                    dime.sName = dim.sName;
                    dime.sValue = dim.sValue;
                    ListUtils.add(vDim, dime);
                }

                for (MonitorReqData.FieldWrapper field : data.vField) {
                    Field f = new Field();
                    f.sName = field.sName;
                    f.fValue = field.fValue;
                    ListUtils.add(vField, f);
                }

                for (MonitorReqData.DimensionWrapper exLog : data.vExLog) {
                    Dimension dim = new Dimension();
                    dim.sName = exLog.sName;
                    dim.sValue = exLog.sValue;
                    ListUtils.add(vExLog, dim);
                }

                // The metric name and timestamp are copied as is; only the three lists are
                // rebuilt.
                MetricDetail metricDetail = new MetricDetail();

                metricDetail.sMetricName = data.sMetricName;
                metricDetail.iTS = data.iTS;
                metricDetail.vDimension = vDim;
                metricDetail.vFiled = vField;
                metricDetail.vExLog = vExLog;

                // Submission happens on the calling thread; any threading is left to MonitorSDK.
                MonitorSDK.request(metricDetail);
            }
        };
        MTPApi.setMonitorApi(monitorApi);

        // Context
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return LiteInitialApplication.sInstance;
            }

            @Override
            public Context getApplicationContext() {
                return LiteInitialApplication.sInstance;
            }
        });
    }

    public final void initHal() {
        // The HAL service is looked up and initialized before the push manager is initialized.
        ServiceCenter2.getService(IHal.class).init(BaseApp.gContext);
        HySignalPushManager.getInstance().init();
    }

    public final void initAll() {
        // The MTP adapters are installed before HAL and push initialization run.
        initMtpApis();
        initHal();
    }
}
