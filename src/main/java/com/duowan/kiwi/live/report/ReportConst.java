/*
 * Declares an empty interface in the live report package; it holds no constants or methods.
 */
package com.duowan.kiwi.live.report;

public interface ReportConst {
}
