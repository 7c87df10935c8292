/*
 * Holds one statistics event: an action name plus an optional label, module, extra text and
 * StatisticsContent. Each constructor fills a wider subset of these fields.
 */
package app.core;

import com.dallevex.statistics.core.StatisticsContent;

public class StatisticsEvent {
    public String action;
    public String module;
    public String label;
    public String extra = null;
    public StatisticsContent content;


    public StatisticsEvent(String action) {
        this(action, null);
    }

    /**
     * The parameter order is action, label, module, which differs from the field order. Fields
     * that are not passed stay null.
     */
    public StatisticsEvent(String action, String label) {
        this.action = action;
        this.label = label;
    }

    public StatisticsEvent(String action, String label, String module) {
        this.action = action;
        this.module = module;
        this.label = label;
    }

    public StatisticsEvent(String action, String label, String module, StatisticsContent content) {
        this.action = action;
        this.module = module;
        this.label = label;
        this.content = content;
    }

    /**
     * Only this constructor sets extra.
     */
    public StatisticsEvent(String action, String label, String module, String extra, StatisticsContent content) {
        this.action = action;
        this.module = module;
        this.label = label;
        this.extra = extra;
        this.content = content;
    }

}
