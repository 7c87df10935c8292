/*
 * Empty interface that declares no constants or methods.
 */
package com.duowan.kiwi.tvscreen.impl.report;

public interface ReportConst {
}
