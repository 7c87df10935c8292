/*
 * Share-report constant holder that declares no members at all.
 */
package com.duowan.kiwi.base.share.biz.report;

public interface ReportConst {
}
