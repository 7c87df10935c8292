package com.dallevex.statistics.core;

import java.util.Map;

/**
 * Supplies the fields of the page that is current when a report is made.
 */
public interface CommonPageInfoProvider {
    Map<String, String> getCommonPageInfo();
}
