/*
 * An empty interface that declares no constants or methods.
 */
package com.duowan.kiwi.badge.report;

public interface ReportConst {
}
