/*
 * Caches the device's Android ID in a static field, fetching it through SystemInfoUtils.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.provider.Settings.Secure;

import com.duowan.kiwi.utils.SystemInfoUtils;

public class DeviceInfo5 {
	public static String androidId;


	@TargetApi(3)
	public static String getAndroidId(Context context) {
		try {
			if (null != androidId) {
				return androidId;
			}

			// A null result leaves the cache empty, so the next call tries again. Exceptions are
			// swallowed and the cached value, possibly null, is returned.
			androidId = SystemInfoUtils.getString(context.getContentResolver(), Secure.ANDROID_ID);
		} catch (Exception e) {

		}

		return androidId;
	}


}
