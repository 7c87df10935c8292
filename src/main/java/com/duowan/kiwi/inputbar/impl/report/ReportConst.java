/*
 * Declares no constants or methods, so implementing it adds nothing but the type.
 */
package com.duowan.kiwi.inputbar.impl.report;

public interface ReportConst {
}
