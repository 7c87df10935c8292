/*
 * Batches report parameters and sends them later on the startup handler. report() appends under
 * the instance lock and re-posts this Runnable after mDelayTime. run() takes the list under the
 * same lock and gives each item to onSendReport. Each Pool constant holds one shared reporter.
 */
package com.duowan.base.report.hiido.api;

import com.duowan.ark.app.BaseApp;

import java.util.ArrayList;

import app.core.ListUtil;
import app.core.ListUtils;

public abstract class DelayReporter<PARAM> implements Runnable {

    public static final int DEFAULT_DELAY_TIME = 10000;
    public int mDelayTime;
    public ArrayList<PARAM> mParamList;

    public enum Pool {
        GiftGive(new GiftGiveReporter()),
        GiftSent(new GiftSentReporter());
        public DelayReporter mDelayReporter;

        Pool(DelayReporter delayReporter) {
            mDelayReporter = delayReporter;
        }

        public void report(Object param) {
            mDelayReporter.report(param);
        }
    }

    public DelayReporter(int delayTime) {
        mDelayTime = delayTime;
    }

    public DelayReporter() {
        this(DEFAULT_DELAY_TIME);
    }

    public void report(PARAM reportInfoParcelable) {
        synchronized (this) {
            if (mParamList == null) {
                mParamList = new ArrayList<>();
            }
            ListUtils.add(mParamList, reportInfoParcelable);
        }
        // Removing before posting restarts the wait, so a burst is flushed once. With the 10000 ms
        // default, reports at 0 ms and 4000 ms are both sent at about 14000 ms.
        BaseApp.gStartupHandler.removeCallbacks(this);
        BaseApp.gStartupHandler.postDelayed(this, mDelayTime);
    }

    @Override
    public void run() {
        ArrayList<PARAM> reportDataList = null;
        synchronized (this) {
            // Nulling the field inside the lock lets report() start a fresh list while this batch
            // is sent outside the lock.
            reportDataList = mParamList;
            mParamList = null;
        }
        if (!ListUtil.isEmpty(reportDataList)) {
            for (PARAM p : reportDataList) {
                onSendReport(p);
            }
        }
    }


    public abstract void onSendReport(PARAM param);
}
