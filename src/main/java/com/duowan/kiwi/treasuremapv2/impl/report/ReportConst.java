/*
 * Declares no constants yet; it is an empty namespace for report values.
 */
package com.duowan.kiwi.treasuremapv2.impl.report;

public interface ReportConst {
}
