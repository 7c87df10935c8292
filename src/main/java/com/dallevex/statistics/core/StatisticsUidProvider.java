package com.dallevex.statistics.core;

/**
 * Supplies the uid that statistics reports carry, read each time a report is made.
 */
public interface StatisticsUidProvider {
    long getUid();
}
