/*
 * An empty interface that declares no constants or methods.
 */
package com.duowan.kiwi.basesubscribe.impl.report;

public interface ReportConst {
}
