/*
 * Declares an empty interface for report constants.
 */
package com.duowan.kiwi.gamecenter.impl.report;

public interface ReportConst {
}
