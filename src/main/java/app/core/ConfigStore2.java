package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.inputbar.impl.R;
import com.dallevex.mtp.utils.Config;

/**
 * The input bar's stored flags: whether the speak rules and the magazine guide are still to be
 * shown, and the hint the input box falls back to.
 */
public class ConfigStore2 {

    private static final String KEY_NEED_SHOW_SPEAK_LIMIT = "key_input_need_show_speak_limit";
    private static final String KEY_SHOW_MAGAZINE_GUIDE = "key_input_show_magazine_guide";
    private static final String KEY_SHOW_SUBSCRIBE_TIP = "key_input_show_subscribe_tip";

    private static Config config() {
        return Config.getInstance(BaseApp.gContext);
    }

    /**
     * True until the user agrees to the speak rules.
     */
    public static boolean needShowSpeakLimit() {
        return config().getBoolean(KEY_NEED_SHOW_SPEAK_LIMIT, true);
    }

    public static void setNeedShowSpeakLimit(boolean need) {
        config().setBoolean(KEY_NEED_SHOW_SPEAK_LIMIT, need);
    }

    /**
     * True until the magazine guide has been shown.
     */
    public static boolean needShowMagazineViewUseTip() {
        return config().getBoolean(KEY_SHOW_MAGAZINE_GUIDE, true);
    }

    public static void setShowMagazineGuide(boolean show) {
        config().setBoolean(KEY_SHOW_MAGAZINE_GUIDE, show);
    }

    /**
     * True until the subscribe tip over the colour button has been shown.
     */
    public static boolean shouldShowSubscribeTip() {
        return config().getBoolean(KEY_SHOW_SUBSCRIBE_TIP, true);
    }

    public static void setShouldShowSubscribeTip(boolean show) {
        config().setBoolean(KEY_SHOW_SUBSCRIBE_TIP, show);
    }

    /**
     * Puts the input box's default hint back in place of a room's guide text.
     */
    public static void recoveryHint() {
        UserSession.getInstance().setNick(BaseApp.gContext.getString(R.string.input_bar_hint));
    }
}
