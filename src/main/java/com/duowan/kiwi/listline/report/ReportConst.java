/*
 * Empty interface that declares no constants or methods for implementers.
 */
package com.duowan.kiwi.listline.report;

public interface ReportConst {
}
