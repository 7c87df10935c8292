/*
 * Reads teenager-mode settings from the dynamic config module. A lazily created single instance is
 * reached through getInstance. The holder class initializes INSTANCE on first use, and the config
 * service is looked up once when that instance is built. Each getter passes a fixed key and a
 * fallback, which is false for the switches, empty text, 22 and 6 for the time bounds, or app
 * string resources for the lock texts.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;

public class TeenagerModeConfig {
    public static class SingletonHolder2 {
        public static final TeenagerModeConfig INSTANCE = new TeenagerModeConfig();

        public static TeenagerModeConfig get() {
            return INSTANCE;
        }
    }

    public IDynamicConfigModule config = ServiceCenter2.getService(IDynamicConfigModule.class);

    public static TeenagerModeConfig getInstance() {
        return SingletonHolder2.get();
    }

    public boolean isGuideDialogEnabled() {
        return this.config.getBoolean("hyadr_teenager_guide_dialog_enable", false);
    }

    public boolean isFirstInstallYouthWindowEnabled() {
        return this.config.getBoolean("hy_enable_show_youth_window_first_install", false);
    }

    public boolean isGuideDuringUsingEnabled() {
        return this.config.getBoolean("hyadr_teenager_show_guide_during_using", false);
    }

    public String getGuideDialogText() {
        return this.config.getString("hyadr_teenager_guide_dialog_text", "");
    }

    public int getForbiddenBeginTime() {
        return this.config.getInt("hyadr_teenager_forbidden_begin_time", 22);
    }

    public int getForbiddenEndTime() {
        return this.config.getInt("hyadr_teenager_forbidden_end_time", 6);
    }

    public String getTimeoutLockText() {
        // The fallback string is loaded from resources on every call, even when the config holds a
        // value.
        return this.config.getString("hyadr_teenager_timeout_lock_text", BaseApp.gContext.getResources().getString(2131826138));
    }

    public String getForbiddenLockText() {
        return this.config.getString("hyadr_teenager_forbidden_lock_text", BaseApp.gContext.getResources().getString(2131821934));
    }

    public TeenagerModeConfig() {
    }
}
