/*
 * Static helpers that read device and locale values, the default SharedPreferences and a hidden
 * telephony object through reflection. One more helper formats ad ids taken from a Bundle. Most
 * helpers are direct reads of Build fields, Locale or the context's resources and services.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.android.internal.telephony.ITelephony;
import com.duowan.kiwi.utils.SystemInfoUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceInfoUtil {

    public static String getManufacturer() {
        // Build.MANUFACTURER can be null, so this method always returns a non-null string and uses
        // UNKNOWN as the fallback.
        String ma = android.os.Build.MANUFACTURER;
        if (ma == null) {
            return "UNKNOWN";
        }
        return ma;
    }

    public static String getModel() {
        return SystemInfoUtils.getModel();
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 宽x高，单位像素，例如 1080x2340
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static String getMachineModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 反射,获取itelephony对象
     * @param context
     * @return 返回itelephony对象
     */
    public static ITelephony getITelephony(Context context){

        ITelephony iTelephony = null;
        Method getITelephonyMethod = null;
        try {
            // The method is hidden on TelephonyManager, so it is looked up by name and made
            // accessible. If the lookup throws, the method stays null and the invoke step below is
            // skipped.
            getITelephonyMethod = TelephonyManager.class.getDeclaredMethod("getITelephony");
            getITelephonyMethod.setAccessible(true);//允许访问私有方法

        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Failures in either step are printed rather than thrown, so callers must treat a null
        // return as the failure case.
        try {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (getITelephonyMethod != null) {
                //执行系统TelephonyManager里面的getITelephony()方法
                iTelephony = (ITelephony)getITelephonyMethod.invoke(tManager);//获取到itelephony对象
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return iTelephony;
    }

    public static String formatAdInfo(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // Missing keys read as 0, so a bundle holding only adapter_id=5 and rule_id=9 gives "aid=5
        // mId=0 rId=9 sId=0"; a null bundle returns null instead of a string.
        int adapterId = bundle.getInt("adapter_id");
        int modelCaseId = bundle.getInt("model_case_id");
        int ruleId = bundle.getInt("rule_id");
        int solutionId = bundle.getInt("solution_id");
        String msg = String.format("aid=%d mId=%d rId=%d sId=%d", adapterId, modelCaseId, ruleId, solutionId);
        return msg;
    }


}
