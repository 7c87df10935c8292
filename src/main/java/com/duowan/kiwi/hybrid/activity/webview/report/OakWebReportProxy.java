/*
 * A process-wide singleton that forwards report-content requests to a delegate installed from
 * elsewhere. Both getters simply pass their arguments through. The delegate has to be set with
 * setReportContentUtilDelegate before either getter is called.
 */
package com.duowan.kiwi.hybrid.activity.webview.report;

public final class OakWebReportProxy {

    public ReportContentUtilDelegate reportContentUtilDelegate;

    public static OakWebReportProxy getInstance() {
        return OakWebReportProxy.InstanceHolder.getInstance();
    }

    public String getReportContent(String url){
        // With no delegate set, this dereferences a null field and throws a NullPointerException.
        return reportContentUtilDelegate.processContent(url);
    }

    public String getReportContentWithParams(String url, String params) {
        return reportContentUtilDelegate.processContentWithParams(url, params);
    }

    public void setReportContentUtilDelegate(ReportContentUtilDelegate reportContentUtilDelegate) {
        this.reportContentUtilDelegate = reportContentUtilDelegate;
    }

    /**
     * The INSTANCE field is built once, when this holder class is first used. It is the object
     * that getInstance returns.
     */
    public static class InstanceHolder {

        public static final OakWebReportProxy INSTANCE = new OakWebReportProxy();

        public  static OakWebReportProxy getInstance() {
            return INSTANCE;
        }
    }


    public interface ReportContentUtilDelegate {

        String processContent(String url);

        String processContentWithParams(String url, String params);
    }

}
