/*
 * Gives native code static entry points into a Java SmartDnsResolver. Callers can set the server
 * lists, debug mode, network handle and cache. Lookup results are flattened into one byte string
 * that starts with a success or failure marker. init() loads the native library once per process,
 * and that must happen before the native InitSmartDNS is called.
 */
package com.privonix.smartdns;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import resolver.SmartDnsResolver;

public class SmartDnsJni {
    /**
     * getAndSet on this flag makes only the first init() call load the library, even when threads
     * race.
     */
    public static AtomicReference<Boolean> initialized = new AtomicReference<>(false);

    /**
     * 设置ip列表
     *
     * @param mainlandIpListRaw      //以","隔开的ip地址字符串
     * @param mainlandIpv6ListRaw    //原样传递的字符串
     */
    public static void setServerList(String  mainlandIpListRaw, String  mainlandIpv6ListRaw) {

        /*
         *将以","隔开的字符串转化为ArrayList<String>
         */
        String[] vas = mainlandIpListRaw.split(",");
        if (vas != null && vas.length > 0) {
            ArrayList<String> mainland_ip_list = new ArrayList<>();
            for(String s: vas) {
                mainland_ip_list.add(s);
            }

            SmartDnsResolver.setServerList(mainland_ip_list, mainlandIpv6ListRaw);
        }
    }

    public static void setDebugMode(boolean isDebug){
        SmartDnsResolver.setDebugMode(isDebug);
    }

    /*
     * hostname: 需要查询的域名
     * return value: 以"success|"或"fail|"开头的结果字符串的字节数组
     */
    public static byte[] getHostByName(String hostname, long maxDelayTime, int getFastIpMaxCount) {

        SmartDnsResolver.Result dns_ret = SmartDnsResolver.getHostByName(hostname, maxDelayTime, getFastIpMaxCount);
        String ret_value;

        /*
         * 根据返回的结果判断成功还是失败
         */
        if(dns_ret.success) {
            /*
             * 成功，则拼接ip地址列表
             */
            ret_value = ("success|");
            Iterator iter = dns_ret.ips.iterator();
            while (iter.hasNext()) {
                ret_value += (String)iter.next() + ",";
            }
        } else {
            /*
             * 失败，则返回失败以及失败原因
             */
            ret_value = ("fail|") +  dns_ret.reason;
        }
        Log.i("smartdns", "getHostByname ret =" + ret_value);
        // Encoded with the platform default charset.
        return ret_value.getBytes();
    }


    public static void init() {
        Log.i("smartdns", "SmartDnsJni::init");
        if (!initialized.getAndSet(true)) {
            System.loadLibrary("smartdns");
        }
    }

    public static void setNetworkHandle(long networkHandle) {
        SmartDnsResolver.setNetworkHandle(networkHandle);
    }

    public static void clearCache() {
        SmartDnsResolver.clearCache();
    }

    /**
     * Can only be called after init() has loaded the smartdns library.
     */
    public static native void InitSmartDNS();
}
