/*
 * An empty interface in the background reporting package that declares no constants or methods.
 */
package com.duowan.kiwi.background.impl.report;

public interface ReportConst {
}
