/*
 * Empty interface that declares no constants or methods.
 */
package com.duowan.kiwi.userinfo.report;

public interface ReportConst {
}
