/*
 * Empty interface that declares no constants or methods.
 */
package com.dallevex.live.textwidget.report;

public interface TextWidgetReportConst {
}
