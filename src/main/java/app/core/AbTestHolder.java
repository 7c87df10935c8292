package app.core;

import com.dallevex.mobile.experiment.ExperimentManager;

/**
 * The live SDK's A/B test experiments, chosen by its report channel at start.
 */
public class AbTestHolder {

    public static volatile ExperimentManager abTest;

    public static void set(ExperimentManager experiments) {
        abTest = experiments;
    }

    public static ExperimentManager get() {
        return abTest;
    }
}
