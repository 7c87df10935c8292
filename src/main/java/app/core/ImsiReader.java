/*
 * Reads the SIM subscriber id, first through a helper and then by reflection on TelephonyManager,
 * and returns null when none is found or any step throws.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.FP;

import java.lang.reflect.Method;

public class ImsiReader {
	public static final String LOG_TAG = "p91";

	public static String getImsi() {
		try {
			String imsi = null;
			final TelephonyManager manager = (TelephonyManager) BaseApp.gContext.getSystemService(Context.TELEPHONY_SERVICE);
			imsi = SystemInfoUtils.getSubscriberId(manager);
			if (FP.empty(imsi)) {
				// The fallback uses reflection to call getSubscriberId with the argument 1.
				imsi = invokeByReflect(1, "getSubscriberId", manager);
			}
			// an all-zero subscriber id counts as none
			if("000000000000000".equals(imsi)) {
				imsi = null;
			}
			return imsi;
		} catch (Exception e) {
			KLog.error(LOG_TAG, e);
			return null;
		}
	}

	public static String invokeByReflect(int type, String method, TelephonyManager manager) {
		String imsi = null;
		try {
			// Null parameter types make getMethod look up a no-argument overload; invoking that
			// with one argument throws, and the method then returns null.
			final Class[] paramTypes = getMethodParamTypes(method);
			final Method methodToInvoke = manager.getClass().getMethod(method, paramTypes);
			// A negative type skips the call and returns null.
			if (type >= 0) {
				imsi = (String) methodToInvoke.invoke(manager, type);
			}
		} catch (Exception e) {
			KLog.error(LOG_TAG, "getImsiByReflect error ", e);
		}
		return imsi;
	}

	@SuppressLint("AvoidExMethodDefaultNull")
    public static Class[] getMethodParamTypes(String method) {
		Class[] result = null;
		try {
			final Method[] methods = TelephonyManager.class.getDeclaredMethods();
			// Keeps the parameter types of the last declared method with this name, but stops
			// early at the first one that takes exactly one parameter. Returns null when no method
			// has this name.
			for (int index = 0; index < methods.length; ++index) {
                final Method m = ArrayUtils2.get(methods, index, null);
				if (m != null) {
					if (method.equals(m.getName())) {
						result = m.getParameterTypes();
						if (result.length == 1) {
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			KLog.error(LOG_TAG, "getMethodParamTypes error ", e);
		}
		return result;
	}
}
