/*
 * Decides from dynamic configuration and device data whether the game-center entry is shown on the
 * homepage and on the my page. Each of these two checks requires the server switch and its own
 * page switch to be on. It then hides the entry if the device's preinstall channel appears in a
 * JSON channel list read from config, or if the device is a preinstalled mobile build and the
 * preinstall switch is off. All boolean switches default to true, and each check logs its inputs.
 */
package com.duowan.kiwi.my.api.dynamic;

import android.os.Build;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.ChannelPreinstalled;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.FP;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import app.core.ServiceCenter2;

public class GameCenterConfigHelper {
    /**
     * Compared against the trimmed, lower-cased manufacturer name in isHeiShaProduct.
     */
    public static final String HEISHA = "blackshark";

    public static List<String> getPreChannelList() {
        try {
            // Reads the channel list as a JSON array string; any parse or service failure goes to
            // the catch block, which logs it and returns the default list.
            String data = ServiceCenter2.getService(IDynamicConfigModule.class).getString(DynamicConfigInterface.KEY_ENABLE_SHOW_GAME_CENTER_ENTRY_PRE_CHANNEL_LIST, "['']");
            JsonElement jsonElement = new JsonParser().parse(data);
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // A JSON null or empty config yields null here, so the default list is returned instead.
            List<String> list = gson.fromJson(jsonElement, type);
            return list != null ? list : Arrays.asList("");
        } catch (Exception e) {
            KLog.error("GameCenterConfigHelper", "getPreChannelList fail: " + e);
            return Arrays.asList("");
        }
    }

    public static boolean isDynamicPreChannel() {
        String preChannel = ChannelPreinstalled.getPreChannel();
        boolean isDynamicPreChannel = false;
        List<String> preChannelList = getPreChannelList();
        for (String targetChannel : preChannelList) {
            // An empty device pre-channel skips every entry, so the result stays false.
            if (FP.empty(preChannel))
                continue;
            // Matches ignoring case and stops at the first hit; for example, pre-channel abc
            // checked against the list x, ABC gives true on the second entry.
            isDynamicPreChannel = preChannel.equalsIgnoreCase(targetChannel);
            if (isDynamicPreChannel)
                break;
        }
        return isDynamicPreChannel;
    }

    public static boolean isHeiShaProduct() {
        // The leading space is removed again by trim, so a manufacturer of BlackShark becomes
        // blackshark and matches.
        String manufactuer = " " + Build.MANUFACTURER;
        boolean isHeiSha = HEISHA.equals(manufactuer.toLowerCase().trim());
        KLog.info("GameCenterConfigHelper", "isHeiShaProduct = " + isHeiSha);
        return isHeiSha;
    }

    public static boolean isShownHomepage() {
        boolean enableShowServer = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(DynamicConfigInterface.KEY_ENABLE_SHOW_GAME_CENTER_ENTRY, true);
        boolean enableShow = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(DynamicConfigInterface.KEY_ENABLE_SHOW_GAME_CENTER_ENTRY_HOMEPAGE, true);
        boolean enablePreInstallMobile = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(DynamicConfigInterface.KEY_ENABLE_SHOW_GAME_CENTER_ENTRY_PREINSTALL_MOBILE, true);
        boolean isShown = enableShowServer && enableShow;
        // The channel checks run only when both switches are on. For example, with both switches
        // true, a preinstalled mobile build and the preinstall switch false, the result is false.
        if (isShown) {
            // 动态预渠道列表
            if (isDynamicPreChannel() || (ChannelPreinstalled.isPreinstalledMobile() && !enablePreInstallMobile)) {
                isShown = false;
            }
        }
        // The log arguments call isHeiShaProduct and isDynamicPreChannel again, which reads the
        // channel list a second time and writes isHeiShaProduct's own log line; the returned value
        // is already fixed.
        KLog.info("GameCenterConfigHelper", String.format(
                " isShown:%s\n enableShowServer:%s\n enableShow:%s\n enablePreInstallMobile:%s\n isHeiShaProduct:%s\n isDynamicPreChannel:%s\n preChannel:%s\n IsPreinstalledMobile:%s\n ",
                isShown, enableShowServer, enableShow, enablePreInstallMobile, isHeiShaProduct(), isDynamicPreChannel(), ChannelPreinstalled.getPreChannel(), ChannelPreinstalled.isPreinstalledMobile()));
        return isShown;
    }

    public static boolean isShownMine() {
        // Follows the same rules as isShownHomepage, with the mine switch in place of the homepage
        // switch.
        boolean enableShowServer = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(DynamicConfigInterface.KEY_ENABLE_SHOW_GAME_CENTER_ENTRY, true);
        boolean enableShow = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(DynamicConfigInterface.KEY_ENABLE_SHOW_GAME_CENTER_ENTRY_MINE, true);
        boolean enablePreInstallMobile = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(DynamicConfigInterface.KEY_ENABLE_SHOW_GAME_CENTER_ENTRY_PREINSTALL_MOBILE, true);
        boolean isShown = enableShowServer && enableShow;
        if (isShown) {
            // 动态预渠道列表
            if (isDynamicPreChannel() || (ChannelPreinstalled.isPreinstalledMobile() && !enablePreInstallMobile)) {
                isShown = false;
            }
        }
        KLog.info("GameCenterConfigHelper", String.format(
                " isShown:%s\n enableShowServer:%s\n enableShow:%s\n enablePreInstallMobile:%s\n isHeiShaProduct:%s\n isDynamicPreChannel:%s\n preChannel:%s\n IsPreinstalledMobile:%s\n ",
                isShown, enableShowServer, enableShow, enablePreInstallMobile, isHeiShaProduct(), isDynamicPreChannel(), ChannelPreinstalled.getPreChannel(), ChannelPreinstalled.isPreinstalledMobile()));
        return isShown;
    }

    public static boolean isShownMineGameCenterOnly() {
        // Reads only the only-mine switch, default true, with no channel or preinstall checks.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(DynamicConfigInterface.KEY_ENABLE_SHOW_GAME_CENTER_ENTRY_ONLY_MINE, true);
    }
}
