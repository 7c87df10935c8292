/*
 * Declares one call, pause(), with no arguments and no result.
 */
package com.duowan.base.report.tool;

public interface IReportDelayerModule {
    void pause();
}
