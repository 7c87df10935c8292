package app.core;

import com.duowan.auk.asignal.IntegerProperty;

/**
 * Dynamic settings of the mini-app bridge: maxRate caps getSubscriberSummary calls per second
 * (0 = no cap).
 */
public class ReactSettings {
    public static final IntegerProperty maxRate = new IntegerProperty(0, "hyext_subscriber_summary_max_rate");
}
