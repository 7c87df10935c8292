/*
 * Empty constant holder interface for FM reporting; it declares no members.
 */
package com.duowan.kiwi.fm.report;

public interface ReportConst {
}
