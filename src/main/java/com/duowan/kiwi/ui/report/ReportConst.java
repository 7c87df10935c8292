/*
 * Declares an empty interface with no constants or methods.
 */
package com.duowan.kiwi.ui.report;

public interface ReportConst {
}
