/*
 * An empty interface that declares no constants or methods.
 */
package com.duowan.kiwi.base.report;

public interface ReportConst {}
