/*
 * Declares one string constant, a dynamic config key for the DAU report service.
 */
package com.duowan.kiwi.services.dau.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String KEY_DAU_REPORT_SERVICE = "huya_dau_report_service";

}
