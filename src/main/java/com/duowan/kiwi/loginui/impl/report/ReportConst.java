/*
 * Empty interface that declares no constants and no methods.
 */
package com.duowan.kiwi.loginui.impl.report;

public interface ReportConst {

}
