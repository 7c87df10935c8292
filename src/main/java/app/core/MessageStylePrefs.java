/*
 * Persists a single boolean under a fixed key in the named Config preferences store.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;

public class MessageStylePrefs {

    public static void setUserInfoCloseByTurnScreen(boolean value) {
        Config.getInstance(BaseApp.gContext, "MessageStylePreferences").setBoolean("isUserInfoCloseByTurnScreen", value);
    }
}
