/*
 * Declares an interface with no members, so implementing it adds nothing.
 */
package com.duowan.kiwi.freeflow.impl.report;

public interface ReportConst {
}
