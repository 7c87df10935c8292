/*
 * An empty interface that declares no constants or methods.
 */
package com.duowan.kiwi.badge.hybrid.react.report;

public interface ReportConst {
}
