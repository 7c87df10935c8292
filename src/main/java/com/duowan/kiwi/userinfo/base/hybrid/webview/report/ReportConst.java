/*
 * Declares an empty public interface that has no constants and no methods.
 */
package com.duowan.kiwi.userinfo.base.hybrid.webview.report;

public interface ReportConst {

}
