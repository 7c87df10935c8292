/*
 * Mutable pair of an event name and its StatisticsContent, set through the constructor.
 */
package app.core;

import com.dallevex.statistics.core.StatisticsContent;

public class StatisticsEvent2 {
    public String name;
    public StatisticsContent content;

    public StatisticsEvent2(final String n, StatisticsContent c) {
        name = n;
        content = c;
    }
}
