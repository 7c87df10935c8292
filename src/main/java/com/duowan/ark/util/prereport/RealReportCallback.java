/*
 * Single-method callback that sends the actual report once its view or page is visible.
 */
package com.duowan.ark.util.prereport;

public interface RealReportCallback {
    void onRealReport();
}
