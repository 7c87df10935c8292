/*
 * Declares an empty interface with no constants or methods.
 */
package com.duowan.kiwi.im.report;

public interface ReportConst {
}
