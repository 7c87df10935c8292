package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.kiwi.base.login.api.ILoginComponent;

/**
 * The session values that MemTracker hands to the heap analyzer process: app id, channel, app start
 * time and uid, read when the analyzer starts.
 */
public class ApmConfig {
    private static final ApmConfig INSTANCE = new ApmConfig();

    public static ApmConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The app id is the package name, set by ApmFileUtils.initPaths when the tracker starts.
     */
    public String getAnalyzerName() {
        return ApmFileUtils.appId;
    }

    public String getAnalyzerDetail() {
        return ArkValue.channelName();
    }

    public long getAnalyzerValue() {
        return DisplayTimeReporter.getInstance().appStartTime;
    }

    public long getAnalyzerExtraValue() {
        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
    }
}
