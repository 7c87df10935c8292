package app.core;

import com.duowan.base.report.generalinterface.IReportModule;

/**
 * Reports of the barrage repeat button and barrage clicks.
 */
public class BarrageStatReporter {

    public static final String EVENT_REPEAT = "click/barrage/repeat";
    public static final String EVENT_REPEAT_DURATION = "status/barrage/repeat_duration";
    public static final String EVENT_CLICK = "click/barrage";

    public static void reportRepeat() {
        ServiceCenter2.getService(IReportModule.class).event(EVENT_REPEAT);
    }

    /**
     * seconds since the previous repeat.
     */
    public static void reportRepeatDuration(long seconds) {
        ServiceCenter2.getService(IReportModule.class).event(EVENT_REPEAT_DURATION, String.valueOf(seconds));
    }

    public static void reportClick() {
        ServiceCenter2.getService(IReportModule.class).event(EVENT_CLICK);
    }
}
