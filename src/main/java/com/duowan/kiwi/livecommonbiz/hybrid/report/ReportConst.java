/*
 * Declares an interface that has no members, constants or methods.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.report;

public interface ReportConst {
}
