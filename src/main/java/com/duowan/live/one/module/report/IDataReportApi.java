/*
 * Empty marker interface with no members.
 */
package com.duowan.live.one.module.report;

public interface IDataReportApi {
}
