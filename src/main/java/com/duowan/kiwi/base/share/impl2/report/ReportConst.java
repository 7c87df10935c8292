/*
 * Declares an empty interface with no constants or methods.
 */
package com.duowan.kiwi.base.share.impl2.report;

public interface ReportConst {
}
