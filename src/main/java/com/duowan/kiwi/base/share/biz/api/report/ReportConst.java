/*
 * Holds a prefix string for share click report action names.
 */
package com.duowan.kiwi.base.share.biz.api.report;

public interface ReportConst {
    String CLICK_SHARE_REPORT = "Click/share/";
}
