/*
 * Holds one process-wide delegate that turns report text into a string. The single instance lives
 * in a nested holder class and is reached through getInstance.
 */
package com.duowan.hybrid.webview.utils;

public final class WebReportProxy {

    public ReportContentUtilDelegate reportContentUtilDelegate;

    public interface ReportContentUtilDelegate {
        String  reportContent(String text);
    }

    public static class ReportProxyHolder {
        public static final WebReportProxy instance = new WebReportProxy();

        public static WebReportProxy getInstance() {
            return instance;
        }
    }

    public static WebReportProxy getInstance() {
        return ReportProxyHolder.getInstance();
    }

    /**
     * The delegate must be set through setReportContentUtilDelegate before this is called.
     */
    public String reportContent(String text) {
        return reportContentUtilDelegate.reportContent(text);
    }

    public void setReportContentUtilDelegate(ReportContentUtilDelegate delegate) {
        this.reportContentUtilDelegate = delegate;
    }
    
}
