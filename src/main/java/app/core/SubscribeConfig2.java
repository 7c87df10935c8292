/*
 * Persists a subscribe-disable flag under one Config key in the app context; reads return false
 * while it has never been set.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;

public class SubscribeConfig2 {
	public static void setSubscribeDisabled(boolean isDisabled) {
		Config config = Config.getInstance(ArkValue.gContext);
		config.setBoolean("service_disable_subscribe", isDisabled);
	}

	public static boolean isSubscribeDisabled() {
		return Config.getInstance(ArkValue.gContext).getBoolean("service_disable_subscribe",false);
	}
}
