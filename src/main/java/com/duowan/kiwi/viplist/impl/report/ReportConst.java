/*
 * Empty marker interface with no constants or methods.
 */
package com.duowan.kiwi.viplist.impl.report;

public interface ReportConst {
}
