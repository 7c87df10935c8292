/*
 * Installs a SecurityEventHandler and then initialises TrustDeviceNative on a new background
 * thread, so the caller is not blocked. The handler turns init-finished and warning events into
 * one statistics report. Each report bundles a random nonce, the two verify outputs over that
 * nonce, and device, network and account fields. It is tagged with the caller's tag plus the SDK
 * version string. Any exception during setup is printed and dropped.
 */
package com.dallevex.mobile.security.trustdevicesdk;

import android.os.Build;
import android.util.Base64;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mobile.security.script.ScriptEngine;
import com.dallevex.mobile.security.script.utils.CommonUtil;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.statistics.core.StatisticsContent;
import com.sydarel.bean.ResGetTicket;
import com.hysdkproxy.LoginProxy;

import java.util.Random;

public class TrustDeviceEntry {

    public static void startDaemonWithStatisUpload(String tag) {
        // The tag is suffixed with getVersionName, so tag "abc" becomes "abc0.1.13".
        final String tagStr = tag + TrustDeviceNative.getVersionName();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The handler must be set before init, because the static forwarders in
                    // TrustDeviceNative do nothing while handler is null, and any event raised
                    // before then would be dropped.
                    TrustDeviceNative.setSecurityEventCallback(new SecurityEventHandler() {
                        public Random random = new Random();
                        // Nonce length in bytes; each report draws a fresh nonce from the shared
                        // Random.
                        public final int maxRandomByteSize = 8;

                        private void reportTrustData(int event) {
                            int resultSize = maxRandomByteSize;
                            byte[] randomNum = new byte[resultSize];
                            random.nextBytes(randomNum);

                            // verify and verify1 both receive the same nonce, so both results in
                            // the report belong to the nonce sent in the data field.
                            byte[] value = TrustDeviceNative.verify(randomNum);
                            byte[] extravalue = TrustDeviceNative.verify1(randomNum);
                            String osver = Build.VERSION.RELEASE;
                            String platform = "mobile/adr";
                            String kver = TrustDeviceNative.getKernelVersion();
                            // Base64.DEFAULT inserts line breaks and ends with a newline;
                            // stripping them keeps each field on one line, so 8 nonce bytes become
                            // exactly 12 characters.
                            String _data = Base64.encodeToString(randomNum, Base64.DEFAULT).replace("\n", "");
                            String _value = Base64.encodeToString(value, Base64.DEFAULT).replace("\n", "");
                            String _extravalue = Base64.encodeToString(extravalue, Base64.DEFAULT).replace("\n", "");
                            String imei = TrustDeviceNative.getIMEI(TrustDeviceNative.mContext);
                            String mid = TrustDeviceNative.getAndroidId(TrustDeviceNative.mContext);
                            String sre = TrustDeviceNative.getScreenResolution(TrustDeviceNative.mContext);
                            String machine = TrustDeviceNative.getSjm(TrustDeviceNative.mContext);
                            String nt = TrustDeviceNative.getNetworkTypeName(TrustDeviceNative.mContext);
                            String cutc = String.valueOf(System.currentTimeMillis());
                            String rid = "trustdevice";
                            String act = "trustdevice";
                            String os = TrustDeviceNative.getOS();
                            String cdid = CommonUtil.getInstance().getmCdid();
                            String ive = CommonUtil.getInstance().getAppVer();
                            String vc = CommonUtil.getInstance().getAppVer();
                            ResGetTicket token = LoginProxy.getInstance().getDefaultToken();
                            // A missing login token reports uid 0.
                            long uid = token != null ? token.getUid() : 0L;
                            String sguid = "";
                            String sjp = SystemInfoUtils.getBrand();
                            String mac = TrustDeviceNative.getMacFromHardware();
                            String oexp = "";

                            StatisticsContent content = new StatisticsContent();
                            content.put("tag", tagStr);
                            content.put("event", event);
                            content.put("cdid", cdid);
                            content.put("osver", osver);
                            content.put("kver", kver);
                            content.put("data", _data);
                            content.put("value", _value);
                            content.put("extravalue", _extravalue);
                            content.put("ive", ive);
                            content.put("os", os);
                            content.put("imei", imei);
                            content.put("mid", mid);
                            content.put("sre", sre);
                            content.put("machine", machine);
                            content.put("net_type", nt);
                            content.put("cutc", cutc + "");
                            content.put("platform", platform);
                            content.put("rid", rid);
                            content.put("act", act);
                            content.put("uid", uid);
                            content.put("sjp", sjp);
                            content.put("vc", vc);
                            content.put("sguid", sguid);
                            content.put("mac", mac);
                            content.put("oexp", oexp);

                            // The whole content map is sent in one call; nothing is returned or
                            // retried here.
                            LiveStaticsicsSdk.reportStatisticContentAll(content);
                        }

                        @Override
                        public void onWarning() {
                            // Event code 2 marks a warning, and 1 marks init finish.
                            reportTrustData(2);
                        }

                        @Override
                        public void onKeepAlived() {

                        }

                        @Override
                        public void onInitFinish() {
                            reportTrustData(1);
                        }

                        @Override
                        public long getUid() {
                            // Reads the current login token on each call, so the uid follows
                            // logins and logouts; it returns 0 when there is no token.
                            ResGetTicket token = LoginProxy.getInstance().getDefaultToken();
                            return token != null ? token.getUid() : 0;
                        }

                        @Override
                        public boolean injectionWarning() {
                            // Forwards to the script engine's result listener and always returns
                            // false to the caller.
                            ScriptEngine.getInstance().scriptResultListener.injectionWarning();
                            return false;
                        }
                    });
                    // Loads the libraries and stores the context that reportTrustData's device
                    // lookups later read through mContext.
                    TrustDeviceNative.init();


                } catch (Exception e) {
                    // Failures are only printed, and the handler set above stays installed.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
