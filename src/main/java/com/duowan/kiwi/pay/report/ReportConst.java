/*
 * Empty interface that declares no constants or methods at all.
 */
package com.duowan.kiwi.pay.report;

public interface ReportConst {
}
