/*
 * Declares an interface with no members, so it adds no methods.
 */
package com.duowan.kiwi.hyvideoview.simple;

public interface ListReportHelper {
}
