/*
 * Reads per-user gift display settings from LoginApi's config store. Every getter builds its key
 * from the base key, then the uid, then -1 when ArkValue.debuggable() is true or -2 otherwise.
 * When no value is stored, it falls back to a fixed default.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.dallevex.component.login.api.LoginApi;

public class GiftConfig {
    /**
     * Base keys are public and non-final, so reassigning one makes its getter read a different
     * stored value.
     */
    public static String messageStreamModeKey = "gift_message_stream_mode";
    public static String messageStreamMoneyKey = "gift_message_stream_money";
    public static String bigEffectModeKey = "gift_big_effect_mode";
    public static String bigEffectMoneyKey = "gift_big_effect_money";
    public static String bigBannerModeKey = "gift_big_banner_mode";
    public static String bigBannerMoneyKey = "gift_big_banner_money";

    static {
        ArkValue.debuggable();
    }

    /**
     * 礼物消息流模式设置
     */
    public static int getMessageStreamMode(){
        int visibility = 0;
        // With uid 123 and debuggable true, the key reads "gift_message_stream_mode123-1"; the
        // default here is 0.
        return LoginApi.config().getInt(messageStreamModeKey + LoginApi.getUid() + (ArkValue.debuggable() ? -1 : -2), visibility);
    }

    /**
     * 礼物消息流金额设置
     */
    public static int getMessageStreamMoney(){
        // Defaults differ per getter: 6 for message stream money, 300 for big effect, 5000 for big
        // banner, and 0 for every mode.
        int money = 6;
        return LoginApi.config().getInt(messageStreamMoneyKey + LoginApi.getUid() + (ArkValue.debuggable() ? -1 : -2), money);
    }

    /**
     * 大型礼物特效模式设置
     */
    public static int getBigEffectMode(){
        int visibility = 0;
        return LoginApi.config().getInt(bigEffectModeKey + LoginApi.getUid() + (ArkValue.debuggable() ? -1 : -2), visibility);
    }

    /**
     * 大型礼物特效金额设置
     */
    public static int getBigEffectMoney(){
        int money = 300;
        return LoginApi.config().getInt(bigEffectMoneyKey + LoginApi.getUid() + (ArkValue.debuggable() ? -1 : -2), money);
    }

    /**
     * 大型礼物横幅模式设置
     */
    public static int getBigBannerMode(){
        int visibility = 0;
        return LoginApi.config().getInt(bigBannerModeKey + LoginApi.getUid() + (ArkValue.debuggable() ? -1 : -2), visibility);
    }

    /**
     * 大型礼物横幅金额设置
     */
    public static int getBigBannerMoney(){
        int money = 5000;
        return LoginApi.config().getInt(bigBannerMoneyKey + LoginApi.getUid() + (ArkValue.debuggable() ? -1 : -2), money);
    }
}
