/*
 * Declares an empty constant holder for the meeting report package.
 */
package com.duowan.kiwi.meeting.impl.report;

public interface ReportConst {
}
