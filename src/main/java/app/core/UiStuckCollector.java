package app.core;

import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.core.UserInfoProvider;

import org.json.JSONObject;

/**
 * 卡顿采集：卡顿日志上报到 blockUrl（服务端不在本机重建），这里只保存配置与开关
 */
public class UiStuckCollector implements OnStatusChangeListener {

    public final String appId;
    public final String blockUrl;
    public final UserInfoProvider userInfoProvider;
    public final boolean debug;
    public boolean enabled;
    public boolean running;

    public UiStuckCollector(String appId, String blockUrl, UserInfoProvider userInfoProvider, boolean debug) {
        this.appId = appId;
        this.blockUrl = blockUrl;
        this.userInfoProvider = userInfoProvider;
        this.debug = debug;
    }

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
