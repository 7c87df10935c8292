/*
 * Supplies device details: fixed identifier strings, a Wi-Fi MAC address, the active network type
 * and the locale string. getInstance creates the instance lazily and keeps it in a static field,
 * so the MAC address is read once, from the first call's context. getNetworkType and getLocale are
 * static and read the given context on every call.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;

/**
 * 设备信息获取类
 */

public class DeviceInfo2 {
    public static DeviceInfo2 instance;

    /**
     * 获取设备信息帮助类实例
     */
    public static DeviceInfo2 getInstance(Context context) {
        // Only the first call builds the instance; contexts passed in later calls are ignored.
        if (instance == null) {
            instance = new DeviceInfo2(context);
        }

        return instance;
    }

    /**
     * 获取当前手机的国际识别码(IMEI)
     */
    public String getImei(){
        return "000000000000000";
    }

    /**
     * 获取当前手机的国际移动用户识别码(IMSI)
     */
    public String getImsi(){
        return "000000000000000";
    }

    /**
     * mac地址
     **/
    public String macAddress;
    /**
     * mac地址
     */
    public String getMacAddress() {
        return macAddress;
    }

    public DeviceInfo2(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            macAddress = SystemInfoUtils.getMacAddress(SystemInfoUtils.getConnectionInfo(wifi));
        }catch (Exception e){
            ErrorLogger.printException(e);
        }finally {
            // Runs whether the lookup succeeded or threw, so after construction getMacAddress
            // never returns null or an empty string.
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = "00:00:00:00:00:00";
            }
        }
    }

    public static com.alipay.sdk.util.e getNetworkType(Context mContext){

        // Stays as the default when there is no active network, when the type is neither mobile
        // nor Wi-Fi, or when the lookup throws.
        com.alipay.sdk.util.e netType = com.alipay.sdk.util.e.NONE;

        // 获取手机所有连接管理对象
        ConnectivityManager manager = (ConnectivityManager) mContext.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        try {

            NetworkInfo networkInfo = manager.getActiveNetworkInfo();

            if ((networkInfo != null) && (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {

                // For a mobile network the result comes from passing the subtype number to the
                // return type's a method.
                netType =  com.alipay.sdk.util.e.a(networkInfo.getSubtype());
            }
            else if ((networkInfo != null) && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
                netType =  com.alipay.sdk.util.e.WIFI;
            }
        }
        catch (Exception e) {
        }

        return netType;
    }

    static public String getLocale(Context context) {
        if(context == null){
            return "";
        }
        try {
            return context.getResources().getConfiguration().locale.toString();
        }catch (Throwable e){
            return "";
        }
    }
}
