/*
 * Declares no members, so implementing it adds nothing.
 */
package com.duowan.base.report.tool;

public interface ReportCommonConst {

}
