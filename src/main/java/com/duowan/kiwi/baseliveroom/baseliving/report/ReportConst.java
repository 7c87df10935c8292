/*
 * Declares no members and serves as an empty holder for report constants.
 */
package com.duowan.kiwi.baseliveroom.baseliving.report;

public interface ReportConst {

}
