/*
 * Empty interface in the report package that declares no constants or methods.
 */
package com.duowan.kiwi.usercard.impl.report;

public interface ReportConst {
}
