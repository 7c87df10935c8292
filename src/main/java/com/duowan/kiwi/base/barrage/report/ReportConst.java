/*
 * Empty interface that declares no constants and no methods.
 */
package com.duowan.kiwi.base.barrage.report;

public interface ReportConst {
}
