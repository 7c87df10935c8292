package app.core;

import com.duowan.monitor.core.OnStatusChangeListener;

import org.json.JSONObject;

/**
 * 耗电采集：只记录监控是否开启及下发的开关，本身不上报指标
 */
public class PowerCollector implements OnStatusChangeListener {

    public boolean running;

    public boolean enabled;

    @Override
    public void onStart() {
        running = true;
    }

    @Override
    public void onStop() {
        running = false;
    }

    @Override
    public void onConfig(JSONObject configObj) {
        enabled = configObj != null && configObj.optBoolean("enabled");
    }
}
