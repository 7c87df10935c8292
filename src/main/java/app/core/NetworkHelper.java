/*
 * Gathers device network facts: the local IP address, a carrier code derived from the SIM
 * operator, and the line-1 phone number. It uses them to start or stop mobile 4G speedup through
 * SpeedUpWupHelper. startSpeedup acts only after a chain of checks passes: non-empty URLs,
 * configured carrier types, a known and listed carrier, a 4G network and a non-null phone number.
 * applyCarrierSpeedup stops speedup for the current carrier when a DNS URL is configured. The
 * speedup methods read the app context from ArkValue; the carrier and SIM helpers take a Context.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.live.speedup.wup.SpeedUpWupHelper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

public class NetworkHelper {
    /**
     * Returns the first non-loopback address on an interface that is up and belongs to the
     * requested family. A string without ":" counts as IPv4. An IPv6 address loses its "%zone"
     * suffix and is uppercased, so "fe80::a%wlan0" becomes "FE80::A". Returns null if nothing
     * matches or if enumeration throws SocketException.
     */
    public static String getLocalIp(boolean useIPv4) {
        try {
            Enumeration<NetworkInterface> interfaces = SystemInfoUtils.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iface = interfaces.nextElement();
                if (!iface.isUp())
                    continue;

                Enumeration<InetAddress> inetAddresses = iface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress addr = inetAddresses.nextElement();
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = SystemInfoUtils.getHostAddress(addr);
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();

        }
        return null;
    }

    /**
     * Classifies the SIM operator string by prefix into 1, 0 or 2, and returns -1 for any prefix
     * not listed.
     */
    public static int getCarrierType(Context context) {
        String iMsiNumric = getSimOperator(context);
        if (iMsiNumric.startsWith("46003") || iMsiNumric.startsWith("46005")) {
            return 1; // China Telecom
        } else if (iMsiNumric.startsWith("46001") || iMsiNumric.startsWith("46006")) {
            return 0; // China Unicom
        } else if (iMsiNumric.startsWith("46000") || iMsiNumric.startsWith("46002") || iMsiNumric.startsWith("46007") || iMsiNumric.startsWith("46020")) {
            return 2; // China Mobile
        } else {
            return -1;
        }
    }

    public static String getPhoneNumber() {
        TelephonyManager tm = (TelephonyManager) ArkValue.gContext.getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNumber = SystemInfoUtils.getLine1Number(tm);
        return phoneNumber;
    }

    public static String getSimOperator(Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        String simOperator = SystemInfoUtils.getSimOperator(telephonyManager);
        return simOperator;
    }

    /**
     * Returns at once when no DNS URL is configured. Otherwise it calls stopMobile4GSpeedUp for
     * the detected carrier code, even when that code is -1.
     */
    public static void applyCarrierSpeedup() {
        String dnsUrl = SpeedUpConfig.dnsUrl.get();
        if (TextUtils.isEmpty(dnsUrl))
            return;

        int carrierType = getCarrierType(ArkValue.gContext);
        SpeedUpWupHelper.stopMobile4GSpeedUp(carrierType);
    }

    public static void startSpeedup(ArrayList<String> rtmpUrl, int zone) {
        if (rtmpUrl == null || rtmpUrl.isEmpty())
            return;

        // carrierTypes is tested with contains, so a config such as "0,2" accepts carrier 2
        // through a substring match.
        String carrierTypes = SpeedUpConfig.carrierTypes.get();
        if (TextUtils.isEmpty(carrierTypes))
            return;

        Application context = ArkValue.gContext;
        int carrierType = getCarrierType(context);
        // The check is a substring test, so an unknown carrier (-1) is skipped before it.
        if (carrierType < 0 || !carrierTypes.contains(String.valueOf(carrierType)))
            return;

        // 移动网络才可以做
        String netType = NetworkUtils2.getNetworkType(context);
        if (!"4G".equals(netType))
            return;

        String phone = getPhoneNumber();
        if (phone == null)
            return;
        // The IPv4 lookup can return null, and that null is passed on to startMobile4GSpeedUp
        // unchanged.
        String localIp = getLocalIp(true);
        String p2PStreamNames = SpeedUpConfig.p2pStreamNames.get();

        // The phone number is passed with "+" stripped; a null number is skipped above.
        SpeedUpWupHelper.startMobile4GSpeedUp(carrierType, localIp, rtmpUrl, phone.replace("+", ""), zone, p2PStreamNames);
    }
}
