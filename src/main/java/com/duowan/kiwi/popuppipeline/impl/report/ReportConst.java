/*
 * Empty interface that declares no constants or methods for the report package.
 */
package com.duowan.kiwi.popuppipeline.impl.report;

public interface ReportConst {
}
