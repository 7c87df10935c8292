/*
 * Holds the limits on sending barrage messages, loaded from a dynamic config result: three global
 * integers plus optional per-presenter or per-game settings parsed from JSON. updateFromConfig
 * fills both and must run before getSendLimit can return anything but zeros. getSendLimit prefers
 * a matching settings entry and otherwise falls back to the global triple.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.base.barrage.limit.LimitSettings;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

/** 弹幕发送限制
 *
 */
public class BarrageSendLimiter {

    public int maxSendCount;
    public int sendInterval;
    public int sendCooldown;

    @Nullable
    public LimitSettings limitSettings;

    /**
     * When parsing fails the error is logged, and limitSettings keeps whatever value it held
     * before this call.
     */
    private void parseSettingsFromJson(@Nullable String settingsJson) {
        if (TextUtils.isEmpty(settingsJson)) {
            limitSettings = null;
        }
        try {
            limitSettings = new Gson().fromJson(settingsJson, LimitSettings.class);
        } catch (JsonIOException | JsonSyntaxException e) {
            KLog.error("LimitData", "parse settings fail, json=%s", settingsJson);
        }
    }


    /**
     * Returns an array of {max count, interval, cooldown} when a per-presenter or per-game match
     * exists. The fallback order is {max count, interval, cooldown}, so both branches use the
     * same positions.
     */
    public int[] getSendLimit(ILiveTicket liveInfo) {
        // liveInfo is only read when settings exist, so a null ticket is never dereferenced while
        // limitSettings is null.
        if (limitSettings != null) {
            LimitSettings.LimitStruct limit = limitSettings.match(liveInfo.getPresenterUid(),
                                                                  liveInfo.getGameId());
            if (limit != null) {
                return new int[] {limit.maxBarrageSendCnt, limit.minBarrageSendInterval,
                        limit.minBarrageSendCD};
            }
        }

        return new int[] {maxSendCount, sendInterval, sendCooldown};
    }


    public void updateFromConfig(IDynamicConfigResult configResult) {
        // Each missing key reads as 0, so a config without these keys gives the fallback {0, 0,
        // 0}.
        maxSendCount = configResult.getIntValue("maxBarrageSendCnt", 0);
        sendInterval = configResult.getIntValue("minBarrageSendInterval", 0);
        sendCooldown = configResult.getIntValue("minBarrageSendCD", 0);

        // The JSON settings are parsed after the three globals are set, so a parse failure still
        // leaves the new global values in place.
        parseSettingsFromJson(configResult.get("barrageSendSettingJson", null));
    }
}
