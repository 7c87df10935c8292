/*
 * Declares one dynamic configuration key used by the barrage report code.
 */
package com.duowan.kiwi.base.barrage.report;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String KEY_BARRAGE_REPORT_ENABLED = "MobileBarrageReportEnabled";
}
