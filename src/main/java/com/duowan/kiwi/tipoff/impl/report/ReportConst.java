/*
 * Empty interface that declares no constants or methods.
 */
package com.duowan.kiwi.tipoff.impl.report;

public interface ReportConst {
}
