/*
 * Empty interface that declares no constants or methods.
 */
package com.duowan.kiwi.roomaudit.impl.report;

public interface ReportConst {
}
