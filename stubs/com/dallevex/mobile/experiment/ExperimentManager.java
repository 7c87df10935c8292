package com.dallevex.mobile.experiment;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the in-house A/B experiment library: one instance per name, holding the
 * experiment map last set on it; the app's own experiments are the instance of no name.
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

    public static ExperimentManager getInstance() {
        return getInstance("");
    }

    /**
     * The experiments of one A/B test channel.
     */
    public static ExperimentManager getAbTest(String channel) {
        return getInstance(channel);
    }

    /**
     * The experiments as the "oexp" field that reports and shared links carry: the map as JSON.
     */
    public synchronized String getOexp() {
        return new JSONObject(mExperiment).toString();
    }

    public synchronized void setExperiment(Map<String, String> experiment) {
        mExperiment.clear();
        if (experiment != null) {
            mExperiment.putAll(experiment);
        }
    }
}
