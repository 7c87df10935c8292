/*
 * Declares an empty constant interface for scan reporting; it defines no members.
 */
package com.duowan.kiwi.scan.impl.report;

public interface ReportConst {
}
