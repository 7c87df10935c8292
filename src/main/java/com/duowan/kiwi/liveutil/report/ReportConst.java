/*
 * An empty interface that declares no constants or methods and adds nothing to implementers.
 */
package com.duowan.kiwi.liveutil.report;

public interface ReportConst {
}
