/*
 * Declares app-wide configuration properties for channel and live-start settings, each built from
 * a default value and a config key string. Most only hold a value. The screen-orientation flag
 * overrides its config read, so each parsed value is also passed to ChannelInfoConfig with its
 * period id before it is returned.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;

import java.util.Map;

public class ChannelInfoProperties {
    public static final BooleanProperty forcePortraitProp = new BooleanProperty(false, "forcePortrait");
    /**
     * Has only an empty default and no key string, unlike the other properties here.
     */
    public static final Property<String> emptyStringProp = new Property<>("");

    public static final StringProperty listPanelExtUuidProp = new StringProperty("", "listPanelExtUuid");

    /**
     * The default extension id differs between debuggable and release builds.
     */
    public static final String payLiveSettingExtId = ArkValue.debuggable() ? "p03qu5m2" : "7c7cs429";
    public static final StringProperty payLiveSettingExtProp = new StringProperty(payLiveSettingExtId, "payLiveSettingExtid");

    // 用于标识是否支持横竖屏切换
    public static final BooleanProperty enableScreenOrientationProp = new BooleanProperty(false, "enableScreenOrientatio") {
        @Override
        public Boolean onConfigGetImpl(Map<String, String> map, long periodId, boolean defaultValue) {
            // Runs the normal boolean parse first and returns that result unchanged. Before
            // returning, it logs the result and hands it to ChannelInfoConfig for this periodId,
            // so that class sees the same value as the property.
            boolean res = super.onConfigGetImpl(map, periodId, defaultValue);
            L.info("ChannelInfoProperties", "onConfigGetImpl setSupportSwitchOrientation gameId=%s,res=%s", periodId, res);
            ChannelInfoConfig.setSupportSwitchOrientation(res, periodId);
            return res;
        }
    };

    // 用于标识是否支持游戏的横竖屏切换
    public static final BooleanProperty enableGameOrientationProp = new BooleanProperty(false, "enableGameOrientation");

    // 用于标识是否支持频道切换
    public static final BooleanProperty enableChannelSwitchProp = new BooleanProperty(true, "enableChannelSwitch");

    public static final BooleanProperty isAppCheckProp = new BooleanProperty(false, "isAppCheck");


    /**
     * 是否保留用户上次选择的开播类型，默认是true。
     */
    public static final BooleanProperty keepLastTypeProp = new BooleanProperty(true, "keepLastType");

    /**
     * 多视角模式开关，默认开
     */
    public static final BooleanProperty enableMultiVideoCheckProp = new BooleanProperty(true, "enableMultiVideoCheck");
}
