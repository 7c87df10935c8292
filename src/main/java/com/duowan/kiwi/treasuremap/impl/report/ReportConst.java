/*
 * Declares an empty interface that holds no constants and no methods.
 */
package com.duowan.kiwi.treasuremap.impl.report;

public interface ReportConst {
}
