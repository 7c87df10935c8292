package com.duowan.monitor.core;

import org.json.JSONObject;

/**
 * A collector or reporter registered with MonitorSDK.addListener(name, listener): started and stopped with
 * monitoring, and handed the config pushed under its name.
 */
public interface OnStatusChangeListener {

    void onStart();

    void onStop();

    void onConfig(JSONObject config);
}
