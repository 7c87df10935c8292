/*
 * Chooses the icon URL and title for each menu component from its ComponentInfo and the current
 * live state. getIconUrlBySpecialFlag and getTitleBySpecialFlag match the component's special flag
 * against fixed strings and compute a feature-enabled boolean from live config, properties or
 * switches. They pass that boolean to getIconUrl or getTitle, which use the click variant only
 * when it is non-empty and the boolean is true. The pay-encryption flag instead picks one of three
 * icons from JSON in sExtContent according to the channel mode. A single shared instance with no
 * fields is reached through getInstance.
 */
package com.dallevex.settingboard.hyaction;

import android.text.TextUtils;

import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.live.living.component.ui.IMenuFunCons;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.interact.game.api.bean.ComponentInfo;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.liveconfig.api.LiveProperties;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.core.AudioSessionHelper;
import app.core.LiveConfigManager;
import app.core.MapUtils;
import app.core.UserConfigStore;

public class MoreFuncCons implements IMenuFunCons {
    /**
     * The constructor is private, so the holder below creates the only instance.
     */
    private MoreFuncCons() {

    }

    /**
     * INSTANCE is built when SingletonHolder is first initialized. The JVM runs class
     * initialization once, so concurrent first calls still get the same object.
     */
    public static class SingletonHolder {
        public final static MoreFuncCons INSTANCE = new MoreFuncCons();

        public static MoreFuncCons getInstance() {
            return SingletonHolder.INSTANCE;
        }

    }

    public static MoreFuncCons getInstance() {
        return MoreFuncCons.SingletonHolder.getInstance();
    }

    @NotNull
    @Override
    public String getIconUrl(@NotNull ComponentInfo componentInfo, boolean isFeatureEnable) {
        // For example, with mClickIconUrl "b.png" and enabled true, the result is "b.png". With an
        // empty click URL or enabled false, the result falls back to sIconUrl.
        if (!TextUtils.isEmpty(componentInfo.mClickIconUrl) && isFeatureEnable) {
            return componentInfo.mClickIconUrl;
        }
        return componentInfo.sIconUrl;
    }

    /**
     * 金钱加密图标URL
     */
    @NotNull
    public String getIconUrlByMode(@NotNull ComponentInfo componentInfo, int encrypt) {
        // sIconUrl is the result when sExtContent is empty or the mode is not 1, 2 or 3.
        String return_value = componentInfo.sIconUrl;
        if (!componentInfo.sExtContent.isEmpty()) {
            String str = componentInfo.sExtContent;
            Type type = (new TypeToken<Map<String, String>>() {
            }).getType();
            // The text must be a JSON object of string values; malformed JSON makes Gson throw
            // JsonSyntaxException, which this method does not catch.
            Map<String, String> map = new Gson().fromJson(str, type);
            //模式: 1 默认图标, 2 付费图标, 3 加密图标
            String payIcon = MapUtils.get(map, "payIconUrl", "");
            String encryptionIcon = MapUtils.get(map, "encryptionIconUrl", "");
            // Modes 2 and 3 return the looked-up value as it is and do not fall back to sIconUrl.
            switch (encrypt) {
                case 1:
                    return_value = componentInfo.sIconUrl;
                    break;
                case 2:
                    return_value = payIcon;
                    break;
                case 3:
                    return_value = encryptionIcon;
                    break;
            }
        }
        return return_value;
    }

    @NotNull
    @Override
    public String getIconUrlBySpecialFlag(@NotNull ComponentInfo info) {
        // Several flags pass a negated state. For example, Torch with isPending() false gives
        // enabled true, which selects mClickIconUrl if it is set.
        if ("HYLMoreActionMirror".equals(info.mSpecialFlag)) {
            return getIconUrl(info, !LiveConfigManager.getInstance().isMirror2());
        } else if ("HYLMoreActionTorch".equals(info.mSpecialFlag)) {
            return getIconUrl(info, !LiveConfigManager.getInstance().isPending());
        } else if ("HYLMoreActionMicCall".equals(info.mSpecialFlag)) {
            return getIconUrl(info, LiveProperties.enableAudioFocus.get());
        } else if ("HYLMoreActionMultiCam".equals(info.mSpecialFlag)) {
            return getIconUrl(info, AudioSessionHelper.isMultiCamEnabled(LoginApi.getUid(), LiveConfigManager.getInstance().getLiveId()));
        } else if ("HYLMoreActionGGiftSplitScreen".equals(info.mSpecialFlag)) {
            return getIconUrl(info, !UserConfigStore.isOptionDEnabled());
        } else if ("HYLMoreActionFriendMicphone".equals(info.mSpecialFlag)) {
            return getIconUrl(info, !LiveConfigManager.getInstance().isRecording());
        } else if ("HYLMoreActionPayEncryption".equals(info.mSpecialFlag)) { //付费模式（直播模式）
            // The pay-encryption flag does not use the click-URL rule; the current channel mode
            // picks the icon directly.
            return getIconUrlByMode(info, ChannelInfoConfig.liveConfigData.getMode());
        }
        // Unmatched flags end here. A null mSpecialFlag matches no branch, because equals on a
        // string literal returns false for null.
        return info.sIconUrl;
    }

    @NotNull
    @Override
    public String getTitle(@NotNull ComponentInfo componentInfo, boolean isFeatureEnable) {
        if (!TextUtils.isEmpty(componentInfo.mClickTitle) && isFeatureEnable) {
            return componentInfo.mClickTitle;
        }
        return componentInfo.sTitle;
    }

    @Nullable
    @Override
    public ArrayList<String> getTitleListByJson(@NotNull JSONObject jsonObject) {
        // Returns null for every input, so callers must handle null.
        return null;
    }

    @NotNull
    @Override
    public String getTitleBySpecialFlag(@NotNull ComponentInfo info) {
        // This flag set differs from the icon version: it adds FriendMultiPKStartEnd and has no
        // PayEncryption branch.
        if ("HYLMoreActionMirror".equals(info.mSpecialFlag)) {
            return getTitle(info, !LiveConfigManager.getInstance().isMirror2());
        } else if ("HYLMoreActionTorch".equals(info.mSpecialFlag)) {
            return getTitle(info, !LiveConfigManager.getInstance().isPending());
        } else if ("HYLMoreActionMicCall".equals(info.mSpecialFlag)) {
            return getTitle(info, LiveProperties.enableAudioFocus.get());
        } else if ("HYLMoreActionMultiCam".equals(info.mSpecialFlag)) {
            return getTitle(info, AudioSessionHelper.isMultiCamEnabled(LoginApi.getUid(), LiveConfigManager.getInstance().getLiveId()));
        } else if ("HYLMoreActionGGiftSplitScreen".equals(info.mSpecialFlag)) {
            return getTitle(info, !UserConfigStore.isOptionDEnabled());
        } else if ("HYLMoreActionFriendMultiPKStartEnd".equals(info.mSpecialFlag)) {
            // Enabled when either the voice-chat PK switch or the virtual PK switch is on.
            return getTitle(info, FunSwitch.getInstance().voiceChatPk.get()
                    || FunSwitch.getInstance().vcVirtualPk.get());
        } else if ("HYLMoreActionFriendMicphone".equals(info.mSpecialFlag)) {
            return getTitle(info, !LiveConfigManager.getInstance().isRecording());
        }
        return info.sTitle;
    }

    @Override
    public boolean isShowRedNumber(ComponentInfo component) {
        // Only the chat-message component shows a red number; every other flag, including null,
        // gives false.
        if ("HYLMoreActionChatMessage".equals(component.mSpecialFlag)) {
            return true;
        }
        return false;
    }
}
