/*
 * Callback that receives the statistics data reported for a given URL.
 */
package app.core;

import anetwork.channel.statist.StatisticData;

public interface StatisticCallback {
    void onStatistic(String url, StatisticData data);
}
