/*
 * Declares an empty public interface: no constants, no methods.
 */
package com.duowan.kiwi.base.share.biz.hybrid.report;

public interface ReportConst {
}
