/*
 * Turns recorded plugin step durations into lists for reporting. Each method logs the step times
 * held in static fields of PluginInstallStepTime or PluginLoadStepTime. It then derives a final
 * step as the part of the total duration the recorded steps don't cover, and returns all values in
 * step order. The step fields are read at call time, so they must be filled before either method
 * runs.
 */
package app.core;

import com.duowan.ark.util.KLog;

import java.util.ArrayList;
import java.util.List;

public class PluginStepTimeUtils {
    /**
     * Returns ten values: steps one to nine as recorded, then a remainder. duration must be in the
     * same unit as the step fields for the subtraction to mean anything.
     */
    public static List<Long> getInstallStepTimes(long duration) {
        KLog.info("PluginReportInfoUtils", "stepTime1: " + PluginInstallStepTime.stepTime1);
        KLog.info("PluginReportInfoUtils", "stepTime2: " + PluginInstallStepTime.stepTime2);
        KLog.info("PluginReportInfoUtils", "stepTime3: " + PluginInstallStepTime.stepTime3);
        KLog.info("PluginReportInfoUtils", "stepTime4: " + PluginInstallStepTime.stepTime4);
        KLog.info("PluginReportInfoUtils", "stepTime5: " + PluginInstallStepTime.stepTime5);
        KLog.info("PluginReportInfoUtils", "stepTime6: " + PluginInstallStepTime.stepTime6);
        KLog.info("PluginReportInfoUtils", "stepTime7: " + PluginInstallStepTime.stepTime7);
        KLog.info("PluginReportInfoUtils", "stepTime8: " + PluginInstallStepTime.stepTime8);
        KLog.info("PluginReportInfoUtils", "stepTime9: " + PluginInstallStepTime.stepTime9);
        // The remainder is the total minus the nine recorded steps. For example, a duration of
        // 1000 with steps summing to 900 gives 100.
        long stepTime10 = duration - (PluginInstallStepTime.stepTime1 + PluginInstallStepTime.stepTime2
                + PluginInstallStepTime.stepTime3 + PluginInstallStepTime.stepTime4 + PluginInstallStepTime.stepTime5
                + PluginInstallStepTime.stepTime6 + PluginInstallStepTime.stepTime7 + PluginInstallStepTime.stepTime8
                + PluginInstallStepTime.stepTime9);
        // Clamped when the steps add up to more than the duration. For example, 1000 against a sum
        // of 1050 gives 0 instead of -50, so the list never ends in a negative value.
        if (stepTime10 < 0) {
            stepTime10 = 0;
        }
        KLog.info("PluginReportInfoUtils", "stepTime10: " + stepTime10);
        List<Long> list = new ArrayList<>();
        ListUtils.add(list, PluginInstallStepTime.stepTime1);
        ListUtils.add(list, PluginInstallStepTime.stepTime2);
        ListUtils.add(list, PluginInstallStepTime.stepTime3);
        ListUtils.add(list, PluginInstallStepTime.stepTime4);
        ListUtils.add(list, PluginInstallStepTime.stepTime5);
        ListUtils.add(list, PluginInstallStepTime.stepTime6);
        ListUtils.add(list, PluginInstallStepTime.stepTime7);
        ListUtils.add(list, PluginInstallStepTime.stepTime8);
        ListUtils.add(list, PluginInstallStepTime.stepTime9);
        ListUtils.add(list, stepTime10);
        return list;
    }

    /**
     * Same scheme for loading: six recorded steps plus a seventh remainder, seven values in all.
     */
    public static List<Long> getLoadStepTimes(long duration) {
        KLog.info("PluginReportInfoUtils", "stepTime1: " + PluginLoadStepTime.stepTime1);
        KLog.info("PluginReportInfoUtils", "stepTime2: " + PluginLoadStepTime.stepTime2);
        KLog.info("PluginReportInfoUtils", "stepTime3: " + PluginLoadStepTime.stepTime3);
        KLog.info("PluginReportInfoUtils", "stepTime4: " + PluginLoadStepTime.stepTime4);
        KLog.info("PluginReportInfoUtils", "stepTime5: " + PluginLoadStepTime.stepTime5);
        KLog.info("PluginReportInfoUtils", "stepTime6: " + PluginLoadStepTime.stepTime6);
        long stepTime7 = duration - (PluginLoadStepTime.stepTime1 + PluginLoadStepTime.stepTime2
                + PluginLoadStepTime.stepTime3 + PluginLoadStepTime.stepTime4 + PluginLoadStepTime.stepTime5
                + PluginLoadStepTime.stepTime6);
        // Clamped like the install remainder; a duration of 500 with steps summing to 520 yields
        // 0.
        if (stepTime7 < 0) {
            stepTime7 = 0;
        }
        KLog.info("PluginReportInfoUtils", "stepTime7: " + stepTime7);
        List<Long> list = new ArrayList<>();
        ListUtils.add(list, PluginLoadStepTime.stepTime1);
        ListUtils.add(list, PluginLoadStepTime.stepTime2);
        ListUtils.add(list, PluginLoadStepTime.stepTime3);
        ListUtils.add(list, PluginLoadStepTime.stepTime4);
        ListUtils.add(list, PluginLoadStepTime.stepTime5);
        ListUtils.add(list, PluginLoadStepTime.stepTime6);
        ListUtils.add(list, stepTime7);
        return list;
    }
}
