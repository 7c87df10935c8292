/*
 * Declares an empty interface with no constants or methods.
 */
package com.duowan.kiwi.videoplayer.report;

public interface ReportConst {
}
