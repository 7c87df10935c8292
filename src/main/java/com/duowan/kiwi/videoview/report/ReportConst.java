/*
 * Declares an interface with no members in the report package.
 */
package com.duowan.kiwi.videoview.report;

public interface ReportConst {
}
