/*
 * Offers one process-wide instance, created on the first getInstance call, whose methods take a
 * RefInfo for page-exposure and list-exposure reporting.
 */
package com.duowan.ark.util.ref.repoort;

import com.duowan.ark.util.ref.data.RefInfo;

public class RefGlobalReportModule {
    public static final String TAG = "RefGlobalReportModule";
    public static volatile RefGlobalReportModule mRefGlobalReportModule;

    /**
     * Double-checked locking: the volatile field lets other threads see only a fully built
     * instance, and the second null check inside the lock stops two threads from each creating
     * one.
     */
    public static RefGlobalReportModule getInstance() {
        if (mRefGlobalReportModule == null) {
            synchronized (RefGlobalReportModule.class) {
                if (mRefGlobalReportModule == null) {
                    mRefGlobalReportModule = new RefGlobalReportModule();
                }
            }
        }
        return mRefGlobalReportModule;
    }

    public void reportAllPageExpose(RefInfo refInfo) {
        new StringBuilder().append("reportAllPageExpose: ").append(refInfo.toString());
    }

    public void reportAllListExpose(RefInfo refInfo) {
        new StringBuilder().append("reportAllListExpose: ").append(refInfo.toString());
    }
}
