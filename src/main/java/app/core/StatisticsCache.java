/*
 * Records, per API key, a small JSON-style string of one-way time and total size from each network
 * statistic callback, in a map held by a singleton that its holder class creates on first use.
 */
package app.core;

import anet.channel.util.StringUtils;

import anetwork.channel.stat.NetworkStatCache$1;
import anetwork.channel.statist.StatisticData;

import java.util.Collections;
import java.util.Map;

public class StatisticsCache implements StatisticCallback {

    public Map<String, String> statsMap;

    public static class StatisticsHolder {
        public static StatisticsCache instance = new StatisticsCache();
    }

    public static StatisticsCache getInstance() {
        return StatisticsHolder.instance;
    }

    public StatisticsCache() {
        // The synchronized wrapper serializes each put coming from concurrent callbacks.
        statsMap = Collections.synchronizedMap(new NetworkStatCache$1(this));
    }

    @Override
    public void onStatistic(String apiKey, StatisticData statisticData) {
        // Blank keys are ignored, and a repeated key overwrites the previous entry; e.g. values
        // 120 and 2048 store {"oneWayTime" : 120, "totalSize" : 2048}.
        if (StringUtils.isBlank(apiKey)) {
            return;
        }

        StringBuilder builder = new StringBuilder(48);

        builder.append("{\"oneWayTime\" : ").append(statisticData.oneWayTime_ANet);
        builder.append(", \"totalSize\" : ").append(statisticData.totalSize);
        builder.append("}");

        statsMap.put(apiKey, builder.toString());

    }

}
