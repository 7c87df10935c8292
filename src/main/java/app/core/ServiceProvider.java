/*
 * Exposes the StatisticsCache singleton as the StatisticCallback.
 */
package app.core;

public class ServiceProvider {

    public static StatisticCallback getServiceFactory() {
        return StatisticsCache.getInstance();
    }

}
