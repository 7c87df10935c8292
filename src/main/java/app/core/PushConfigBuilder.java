/*
 * Fluent builder for push settings: most setters store a value in a public field and return this,
 * so calls chain. setDeviceToken, setUserAlias and setPushTime store nothing here. Each passes its
 * argument straight to a static HuyaPushHelper setter (setBizAccount, setDeviceId and setYyUid
 * respectively), so its effect is global and happens at call time.
 */
package app.core;

import com.dallevex.mtp.push.HuyaPushConstants;
import com.dallevex.mtp.push.HuyaPushHelper;

/**
 * 推送配置建造类
 */
public class PushConfigBuilder {

    /**
     * Each String field stays null until its setter runs.
     */
    public String appId;
    public String sound;
    public String category;
    public String ticker;
    public String channel;
    /**
     * Defaults until set: not sticky, priority 0, no extra, umSwitch OPEN. No setter here assigns
     * extra or umSwitch.
     */
    public boolean sticky = false;
    public int priority = 0;
    public String title;
    public String content;

    public String extra = null;
    public HuyaPushConstants.UmSwitch umSwitch = HuyaPushConstants.UmSwitch.OPEN;

    public PushConfigBuilder setAppIdField(String appId) {
        this.appId = appId;
        return this;
    }

    public PushConfigBuilder setDeviceToken(String deviceToken){
        HuyaPushHelper.setBizAccount(deviceToken);
        return this;
    }

    public PushConfigBuilder setUserAlias(String userAlias){
        HuyaPushHelper.setDeviceId(userAlias);
        return this;
    }

    public PushConfigBuilder setSound(String sound) {
        this.sound = sound;
        return this;
    }

    public PushConfigBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public PushConfigBuilder setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public PushConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public PushConfigBuilder setSticky(boolean sticky) {
        this.sticky = sticky;
        return this;
    }

    public PushConfigBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public PushConfigBuilder setPushTime(long pushTime) {
        HuyaPushHelper.setYyUid(pushTime);
        return this;
    }

    public PushConfigBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public PushConfigBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public PushConfigBuilder ignoreExtra(String url) {
        return this;
    }

    /**
     * @deprecated {@link #setAppIdField(String)}
     */
    @Deprecated
    public PushConfigBuilder setAppId(String appIdStr) {
        return setAppIdField(appIdStr);
    }

}
