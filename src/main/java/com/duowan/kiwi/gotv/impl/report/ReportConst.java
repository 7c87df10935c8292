/*
 * Declares an empty constant interface for the report package, with no members.
 */
package com.duowan.kiwi.gotv.impl.report;

public interface ReportConst {
}
