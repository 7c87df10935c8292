/*
 * Groups two empty nested interfaces that declare no constants.
 */
package com.duowan.kiwi.treasurebox.impl.report;

public interface ReportConst {

    interface BoxTaskState {
    }

    interface GetSuccessWindowEventSource {
    }



}
