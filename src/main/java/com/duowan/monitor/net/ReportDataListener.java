/*
 * Empty interface with no methods, so implementers take on no obligations.
 */
package com.duowan.monitor.net;

public interface ReportDataListener {
}
