/*
 * Keeps a process-wide count of channel-page fragments on one lazily created shared instance,
 * raised and lowered through synchronized increase and decrease calls, and sends the current count
 * as a string event under a fixed tag to the report service.
 */
package com.duowan.kiwi.ui.channelpage.cellfragment;

import com.duowan.base.report.generalinterface.IReportModule;

import app.core.ServiceCenter2;

public class ReportFragmentNumberManager {
    public static ReportFragmentNumberManager sReportFragmentNumberManager;
    public static final String FRAGMENT_NUMBER_REPORT_TAG = "ChannelPage/Fragment/Number/Version3";
    public int sFragmentNumber = 0;

    public static synchronized ReportFragmentNumberManager instance() {
        if (sReportFragmentNumberManager == null) {
            sReportFragmentNumberManager = new ReportFragmentNumberManager();
        }
        return sReportFragmentNumberManager;
    }

    public ReportFragmentNumberManager() {
        sFragmentNumber = 0;
    }

    /**
     * Sends the count as it stands at call time; e.g. after three increases and one decrease the
     * event value is "2".
     */
    public void doChannelPageFragmentNumberReport() {
        ServiceCenter2.getService(IReportModule.class)
                      .event(FRAGMENT_NUMBER_REPORT_TAG, String.valueOf(sFragmentNumber));
    }

    public synchronized void onChannelPageFragmentDecrease() {
        sFragmentNumber--;
    }

    public synchronized void onChannelPageFragmentIncrease() {
        sFragmentNumber++;
    }
}
