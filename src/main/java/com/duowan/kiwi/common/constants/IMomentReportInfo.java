/*
 * Declares an empty interface with no methods or constants.
 */
package com.duowan.kiwi.common.constants;

public interface IMomentReportInfo {
}
