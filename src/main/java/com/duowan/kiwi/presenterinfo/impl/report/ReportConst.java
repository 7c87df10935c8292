/*
 * Declares an empty interface with no constants or methods.
 */
package com.duowan.kiwi.presenterinfo.impl.report;

public interface ReportConst {
}
