package com.dallevex.statistics.core;

/**
 * Supplies the uid of the last successful login, read each time a report is made.
 */
public interface StatisticsLastUidProvider {
    long getLastUid();
}
