/*
 * Empty interface with no constants or methods.
 */
package com.duowan.biz.subscribe.impl.report;

public interface ReportConst {
}
