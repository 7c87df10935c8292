/*
 * An empty interface that declares no constants or methods.
 */
package com.duowan.kiwi.base.login.report;

public interface ReportConst {
}
