/*
 * Sends one monitoring report on whether a dynamic resource module was intercepted, but only when
 * the 32-bit check reports success and the code runs in the main process. The two service handles
 * are fetched on first use and cached in static volatile fields, and then logging and reporting
 * run on a background thread.
 */
package com.duowan.kiwi.api;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.dallevex.base.dynamicres.api.IDynamicResModule;
import com.duowan.ark.util.thread.ThreadUtils;

import com.dallevex.component.login.module.ProcessConstant;
import app.core.ServiceCenter2;

public class DyResInterceptorReport {
    public static final String TAG = "DyResInterceptorReport";
    public static volatile IMonitorCenter mService;
    public static volatile IDynamicResModule mDynamicService;

    public static void reportDyResInterceptResult(final String moduleName, final boolean isIntercept, final String extraInfo, final long interceptTime) {
        // Returns before any service lookup, so nothing is cached when this check fails.
        if (!ServiceCenter2.getService(IDynamicResInterceptor.class).is32BitSuccess()) {
            return;
        }
        if (!ProcessConstant.curIsMainProcess()) {
            return;
        }
        if (mService == null) {
            mService = ServiceCenter2.getService(IMonitorCenter.class);
        }
        if (mDynamicService == null) {
            mDynamicService = ServiceCenter2.getService(IDynamicResModule.class);
        }
        // The module's try-net flag is read inside the runnable, so it reflects the state at
        // report time, not at call time.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "reportDyResInterceptResult moduleName:%s | isIntercept:%s | extraInfo:%s", moduleName, isIntercept, extraInfo);
                mService.reportDyResInterceptInfo(moduleName, isIntercept, extraInfo, interceptTime, mDynamicService.getIsModuleTryNet(moduleName));
            }
        });
    }

}
