package com.dallevex.mobile.experiment;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the in-house A/B experiment library: one instance per name, holding the
 * experiment map last set on it.
 */
public class ExperimentManager {
    private static final Map<String, ExperimentManager> sInstances = new HashMap<>();

    private final Map<String, String> mExperiment = new HashMap<>();

    public static synchronized ExperimentManager getInstance(String name) {
        ExperimentManager manager = sInstances.get(name);
        if (manager == null) {
            manager = new ExperimentManager();
            sInstances.put(name, manager);
        }
        return manager;
    }

    public synchronized void setExperiment(Map<String, String> experiment) {
        mExperiment.clear();
        if (experiment != null) {
            mExperiment.putAll(experiment);
        }
    }
}
