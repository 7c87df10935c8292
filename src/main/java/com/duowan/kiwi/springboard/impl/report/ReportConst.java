/*
 * Shares one date formatter, pattern year/month/day hour:minute:second in the device locale, for
 * deeplink reporting.
 */
package com.duowan.kiwi.springboard.impl.report;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public interface ReportConst {

    interface DEEPLINK {
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
    }
}
