/*
 * Adapts the shared DynamicResLoadComponent singleton to the IDynamicResModule service, supplying
 * the app context and user agent on init and delegating loads and directory lookups. initOnlyOnce
 * also registers a listener whose onDone feeds reportDynamicResOptResult. That method sends a
 * monitor report only in the main process and only when the 32-bit interceptor reports success,
 * and then only when a business id's error code differs from the last one sent. The two static
 * maps keep, per id, the last reported code and its try-net flag; getIsModuleTryNet reads that
 * flag.
 */
package com.dallevex.base.dynamicres.impl;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.dallevex.base.dynamicres.api.IDynamicResModule;
import com.dallevex.dynamicres.api.BusinessIdLoadResInfo;
import com.dallevex.dynamicres.api.DynamicResErrCode;
import com.dallevex.dynamicres.api.DynamicResLoadComponent;
import com.dallevex.dynamicres.api.callback.OnDynamicResProcessOutPutListener;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.dallevex.component.login.module.ProcessConstant;
import app.core.ServiceCenter2;
import app.core.MapUtils;

@Service
public class DynamicResModule extends AbsXService implements IDynamicResModule {
    public static final String TAG = "DynamicResModule";
    public IMonitorCenter mService;
    /**
     * Last error code sent per business id; used to suppress repeated reports of the same outcome.
     */
    public final static Map<String, DynamicResErrCode> sHasReportMap = new ConcurrentHashMap<>();
    /**
     * Try-net flag stored at report time; ids never reported have no entry here.
     */
    public final static Map<String, Boolean> sIsModuleTryNetMap = new ConcurrentHashMap<>();


    @Override
    public void initFor32Bit(int uid, final String huanid, BusinessIdLoadResInfo businessIdLoadResInfo) {
        DynamicResLoadComponent.getInstance().initForTopModule(
                BaseApp.gContext,
                uid,
                huanid,
                businessIdLoadResInfo,
                WupHelper.getHuYaUA());
    }

    @Override
    public void initOnlyOnce(int uid, final String huanid, List<BusinessIdLoadResInfo> info, List<String> comfirmBusinessIdList) {
        DynamicResLoadComponent.getInstance().initOnlyOnce(
                BaseApp.gContext,
                uid,
                huanid,
                info,
                comfirmBusinessIdList,
                WupHelper.getHuYaUA());

        // Only onDone is acted on; start and progress events are ignored.
        DynamicResLoadComponent.getInstance().registerOnDynamicResProcessListener(new OnDynamicResProcessOutPutListener() {
            @Override
            public void onStart(String businessId) {
            }

            @Override
            public void onProgress(String businessId, int Progress) {
            }

            @Override
            public void onDone(final String businessId, boolean success, DynamicResErrCode dynamicResErrCode, String message, boolean isTriedNetUpdate, long costMS) {
                // The message argument lands in the filePath parameter, so the log and the monitor
                // report carry the message text there.
                reportDynamicResOptResult(businessId, dynamicResErrCode, isTriedNetUpdate, message, costMS);
            }
        });
    }


    @Override
    public void processLoadResAsync(List<String> confirmBusinessIdList) {
        DynamicResLoadComponent.getInstance().processLoadResAsync(confirmBusinessIdList);
    }

    private void reportDynamicResOptResult(final String businessids, DynamicResErrCode errorCode, boolean isTriedNetUpdate, String filePath, long costMS) {
        try {
            // Outside the main process, or without 32-bit success, nothing is logged, stored or
            // sent, so getIsModuleTryNet stays false for those ids.
            if (ServiceCenter2.getService(IDynamicResInterceptor.class).is32BitSuccess() && ProcessConstant.curIsMainProcess()) {
                // The monitor service is looked up on first use and then cached in the field.
                if (mService == null) {
                    mService = ServiceCenter2.getService(IMonitorCenter.class);
                }

                // Example: first onDone for id "a" with CODE_OK finds no entry, so it compares
                // CODE_NONE with CODE_OK and reports. A second CODE_OK matches the stored value
                // and is only logged. A later, different code reports again.
                boolean canReport = MapUtils.get(
                        sHasReportMap,
                        businessids,
                        DynamicResErrCode.CODE_NONE
                ) != errorCode;

                KLog.error(TAG, "reportDynamicResOptResult, businessId=%s, DynamicResErrCode=%s, isTriedNetUpdate=%s, errMsg=%s, do_real_report:%s, costTime=%s",
                        businessids, errorCode, isTriedNetUpdate, filePath,
                        canReport, costMS
                );
                if (!canReport) {
                    return;
                }
                // Both maps are updated before sending, so if the report call throws, this code is
                // still recorded and the same code won't be resent.
                MapUtils.put(sHasReportMap, businessids, errorCode);
                MapUtils.put(sIsModuleTryNetMap, businessids, isTriedNetUpdate);
                // CODE_OK_BUT_NOT_LOAD also counts as success, so a resource that did not load is
                // still reported as 0.
                boolean downSuccess = errorCode == DynamicResErrCode.CODE_OK || errorCode == DynamicResErrCode.CODE_OK_BUT_NOT_LOAD;
                // 0 reports success, 1 reports failure
                mService.reportDynamicSoOptResult(
                        businessids,
                        downSuccess ? 0 : 1,
                        isTriedNetUpdate,
                        filePath,
                        costMS);
            }
        } catch (Exception e) {
            // Any exception, including from service lookups, is logged here instead of propagating
            // into the load component's callback.
            KLog.error(TAG, "reportDynamicResOptResult:%s", e.getMessage());
        }
    }

    @Override
    public File getDynamicSoDir() {
        return DynamicResLoadComponent.getInstance().getDynamicSoDir();
    }

    @Override
    public File getDynamicAssetsDir() {
        return DynamicResLoadComponent.getInstance().getDynamicAssetsDir();
    }

    @Override
    public boolean forceLoadSoUnSafely(List<String> businessIdList) {
        return DynamicResLoadComponent.getInstance().forceLoadSoUnSafely(businessIdList);
    }

    @Override
    public boolean forceLoadAssetsUnSafely(List<String> businessIdList) {
        return DynamicResLoadComponent.getInstance().forceLoadAssetsUnSafely(businessIdList);
    }

    @Override
    public boolean getIsModuleTryNet(final String businessId) {
        Boolean r = MapUtils.get(sIsModuleTryNetMap, businessId, false);
        // Guards against a null stored value before unboxing.
        return r != null && r;
    }

    /**
     * Lifecycle hooks do nothing; all work is driven by the interface calls.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
