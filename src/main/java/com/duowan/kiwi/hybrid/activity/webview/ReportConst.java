/*
 * Empty marker interface that declares no constants or methods.
 */
package com.duowan.kiwi.hybrid.activity.webview;

public interface ReportConst {
}
