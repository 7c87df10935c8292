package com.dallevex.statistics.core;

import java.util.Map;

/**
 * Supplies the common fields that every statistics report carries, read each time a report is made.
 */
public interface CommonFieldProvider {
    Map<String, String> getLiveCommonField();
}
