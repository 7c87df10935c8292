/*
 * Decides whether the live player may use hardware (OMX) decoding and whether that decoding is
 * switched on. A support status is built from several sources in order: a KitKat app-version
 * blocklist, a remote device list cached in Config, the built-in JSON device list, and a
 * manufacturer allowlist. The status is cached in sSupportStatus and persisted. isSupport turns
 * the status into yes or no, and isSwitchOn combines that with a dynamic-config override or the
 * stored switch state. init should run first to load the persisted status and the initial switch,
 * while fetchRemoteConfig and switchOMX do their slow work on one shared background HandlerThread.
 */
package com.duowan.kiwi.player;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.sdk.live.utils.OMXRemoteConfig;
import com.dallevex.sdk.live.video.harddecode.OMXDecoderRank;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.EmulatorDetector;
import app.core.ServiceCenter2;

public class LiveOMXConfig {
    public static final String TAG = "LiveOMXConfig";

    public static final String CONFIG_NAME = "omx_config";
    public static final String CONFIG_OMX_SWITCH = "omx_switch_new";
    public static final String CONFIG_OMX_SUPPORT = "omx_support";
    public static final int SUPPORT_STATUS_DEFAULT = 0;   //default, means unknown
    /**
     * Returned for a matching list entry with supported 1, or for a manufacturer on the allowlist
     * in getSupportStatusByOMXConfigReal.
     */
    public static final int SUPPORT_STATUS_IN_WHITE_LIST = 1;
    public static final int SUPPORT_STATUS_IN_BLACK_LIST = 2;  //black: disable OMX
    public static final int SUPPORT_STATUS_UNCHECK = 3;   //unchecked
    /**
     * Gray still counts as supported in isSupport; it only makes initSwitchState default the
     * switch to off.
     */
    public static final int SUPPORT_STATUS_IN_GRAY_LIST = 4;  //gray: OMX off by default

    public static final String CONFIG_OMX_HAD_SWITCHED = "omx_had_switched";
    public static final String CONFIG_OMX_HAD_SWITCHED_NEW = "omx_had_switched_new";

    /**
     * fetchRemoteConfig appends "_d" to this base when the debug variant is requested.
     */
    public static final String URL = "https://sdkconf.msstatic.com/android/omx_config_v2";
    /**
     * httpGet also uses this value, in milliseconds, as both its connect timeout and its read
     * timeout.
     */
    public static final int CONFIG_SAVE_DELAY = 60000; //delay to save user choice

    public static boolean sSwitchOn;    //user switch state
    /**
     * Cleared by the first initSwitchState call, so the switch state is derived from storage only
     * once per process.
     */
    public static boolean sFlagInit = true;
    /**
     * UNCHECK marks a status not yet computed; getSupportStatusByOMXConfigReal never returns it,
     * so once it is replaced it only changes again through a remote fetch.
     */
    public static int sSupportStatus = SUPPORT_STATUS_UNCHECK;

    /**
     * Created lazily by initHandler; every task posted to it runs one after another on the same
     * background thread.
     */
    public static Handler mHandler = null;

    /**
     * While true, isSwitchOn ignores the dynamic-config override and uses sSwitchOn.
     */
    public static boolean mIsSwitchByUser;

    /**
     * One device entry parsed from JSON. Its supported codes use their own numbering: black 0 maps
     * to status 2, white 1 to status 1, gray 2 to status 4.
     */
    public static class OMXConfigInfo {
        public static final int SUPPORT_BLACK = 0;
        public static final int SUPPORT_WHITE = 1;
        public static final int SUPPORT_GRAY = 2;

        public String model = "";
        public String manufacturer = "";
        /**
         * A value other than 0, 1 or 2 causes no return on a match, so the search moves on to
         * later entries.
         */
        public int supported;

        /**
         * parseOMXConfig keeps only entries for which this is true.
         */
        public boolean valid() {
            return !StringUtils.isNullOrEmpty(model) && !StringUtils.isNullOrEmpty(manufacturer);
        }
    }

    /**
     * Built-in device list, and every entry in it has supported 0, so a match here always gives
     * the black status. It is searched after the cached remote list, so a remote entry for the
     * same device wins.
     */
    public static final String omx_config_str = "[\n" +
            "    {\n" +
            "        \"model\": \"Lenovo A820t\",\n" +
            "        \"manufacturer\": \"LENOVO\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Lenovo A656\",\n" +
            "        \"manufacturer\": \"LENOVO\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"GT-I8552\",\n" +
            "        \"manufacturer\": \"samsung\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"GT-S7898I\",\n" +
            "        \"manufacturer\": \"samsung\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"ThL W7\",\n" +
            "        \"manufacturer\": \"ThL\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"GN705W\",\n" +
            "        \"manufacturer\": \"GiONEE\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"HUAWEI Y300C\",\n" +
            "        \"manufacturer\": \"HUAWEI\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"LNV-Lenovo A630e\",\n" +
            "        \"manufacturer\": \"LENOVO\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad8295M\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"_comment\": \"added by crash report\",\n" +
            "        \"model\": \"MI 1S\",\n" +
            "        \"manufacturer\": \"Xiaomi\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"SCH-I739\",\n" +
            "        \"manufacturer\": \"samsung\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"GT-I8262D\",\n" +
            "        \"manufacturer\": \"samsung\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"SCH-I829\",\n" +
            "        \"manufacturer\": \"samsung\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5891\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5891Q\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5951\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5950\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"A388t\",\n" +
            "        \"manufacturer\": \"LENOVO\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"A398t+\",\n" +
            "        \"manufacturer\": \"LENOVO\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"C8815\",\n" +
            "        \"manufacturer\": \"HUAWEI\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"V972 Core4\",\n" +
            "        \"manufacturer\": \"unknown\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"S1\",\n" +
            "        \"manufacturer\": \"unknown\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"7s\",\n" +
            "        \"manufacturer\": \"IPHONG\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Readboy_G50\",\n" +
            "        \"manufacturer\": \"unknown\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5879\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5872\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0,\n" +
            "        \"_comment\": \"end added by crash report\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"SONY\",\n" +
            "        \"manufacturer\": \"unknown\",\n" +
            "        \"supported\": 0\n" +
            "    }\n" +
            "]";

    /**
     * Starts the background thread only on the first call; the thread is never quit, so later
     * posts reuse it.
     */
    public static void initHandler() {
        if (mHandler == null) {
            HandlerThread handlerThread = new HandlerThread(TAG);
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
        }
    }

    /**
     * The stored status falls back to the current field value, which is UNCHECK on a first run.
     * isSupport runs before initSwitchState because it may compute and store the status that
     * initSwitchState reads for its black/gray default.
     */
    public static void init(){
        sSupportStatus = Config.getInstance(BaseApp.gContext).getInt(CONFIG_OMX_SUPPORT, sSupportStatus);
        boolean isSupport = isSupport();
        initSwitchState();
        KLog.info(TAG, "LiveOMXConfig init, isSupport=%b, model=%s, manufacturer=%s",isSupport,SystemInfoUtils.getModel(), Build.MANUFACTURER);
    }

    /**
     * Only builds the URL and queues the request; the network call runs later on the handler
     * thread.
     */
    public static void fetchRemoteConfig(boolean useDebugUrl) {
       String url = URL;
        if (useDebugUrl) {
            url += "_d";
        }
        KLog.info(TAG, "OMX config fetch remote url = " + url);
        try {
            initHandler();
            // Copied because url is reassigned above and so cannot be captured by the anonymous
            // Runnable.
            String tmp = url;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    httpGet(tmp);
                }
            });
        } catch (Exception e) {
        }
    }

    public static void httpGet(String urlLoc) {
        HttpURLConnection connection = null;
        BufferedReader reader = null;

        try {
            URL url = new URL(urlLoc);
            connection = (HttpURLConnection) url.openConnection();
            // Both limits apply separately, so a slow server can hold the handler thread for up to
            // two delay periods.
            connection.setConnectTimeout(CONFIG_SAVE_DELAY);
            connection.setReadTimeout(CONFIG_SAVE_DELAY);
            connection.connect();

            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            StringBuilder strOut = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so the lines are joined with no separator,
                // which is harmless for JSON.
                strOut.append(line);
            }
            String reslut = strOut.toString();

            // Reached only when the whole body was read without an IOException.
            onFetchConfigSuccess(reslut);

        } catch (IOException e) {
            // A failed fetch is only logged; the body cached by an earlier fetch stays in Config
            // and remains in use.
            KLog.error(TAG, "fetchConfig error ", e);
        } finally {
            if (connection != null) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                connection.disconnect();
            }
        }
    }

    /**
     * The raw body is stored before the recompute because getSupportStatusByOMXConfigReal reads
     * the remote list back from Config. The status is written only when it changes. The switch
     * state is not recomputed here, because initSwitchState has already run once.
     */
    public static void onFetchConfigSuccess(String result) {
        if (!StringUtils.isNullOrEmpty(result)) {
            KLog.info(TAG, "fetch remote config success");
            Config.getInstance(BaseApp.gContext).setString(CONFIG_NAME, result);
            int status = getSupportStatusByOMXConfigReal();
            if (status != sSupportStatus) {
                sSupportStatus = status;
                Config.getInstance(BaseApp.gContext).setInt(CONFIG_OMX_SUPPORT, sSupportStatus);
            }
        }
    }

    public static List<OMXConfigInfo> parseOMXConfig(String result) {
        // If parsing yields null, the else branch gives an empty list, so callers can always
        // iterate the result.
        OMXConfigInfo[] infoArray = JsonUtils.parseJson(result, OMXConfigInfo[].class);
        List<OMXConfigInfo> infoList;
        if (infoArray != null) {
            List<OMXConfigInfo> all = FP.toList(infoArray);
            infoList = FP.filter(new FP.Pred<OMXConfigInfo>() {
                @Override
                public boolean pred(OMXConfigInfo info) {
                    return info.valid();
                }
            }, all);

        } else {
            infoList = new ArrayList<>();
        }
        return infoList;
    }

    /**
     * Returns the first decision found, in this order: KitKat version block, device-list match
     * (remote entries before built-in ones), manufacturer allowlist, then DEFAULT. For example, a
     * device with a remote entry of supported 1 and a built-in entry of supported 0 gets WHITE,
     * because the remote entry is seen first.
     */
    public static int getSupportStatusByOMXConfigReal() {
        int versionStatus = getSupportStatusByAppVersionForKITKat();
        // The version check returns only BLACK or DEFAULT, so DEFAULT falls through to the device
        // checks.
        if (SUPPORT_STATUS_IN_BLACK_LIST ==  versionStatus) return versionStatus;

        String localModel = SystemInfoUtils.getModel();
        String localManufacturer = Build.MANUFACTURER;
        //first apply, then local config
        List<OMXConfigInfo> configInfoList = FP.concat(
                parseOMXConfig(Config.getInstance(BaseApp.gContext).getString(CONFIG_NAME, "")),
                parseOMXConfig(omx_config_str)
        );
        for (OMXConfigInfo info : configInfoList) {
            // Entries that passed valid are non-empty already; this guard protects the
            // compareToIgnoreCase calls below.
            if (info.model == null || info.manufacturer == null)
                continue;

            //check model and manufacturer
            if (info.model.compareToIgnoreCase(localModel) == 0
                    && info.manufacturer.compareToIgnoreCase(localManufacturer) == 0) {
                if (info.supported == OMXConfigInfo.SUPPORT_WHITE) {
                    return SUPPORT_STATUS_IN_WHITE_LIST;
                } else if (info.supported == OMXConfigInfo.SUPPORT_BLACK) {
                    return SUPPORT_STATUS_IN_BLACK_LIST;
                } else if (info.supported ==  OMXConfigInfo.SUPPORT_GRAY) {
                    return SUPPORT_STATUS_IN_GRAY_LIST;
                }
            }
        }

        //in white list
        String[] supportedList = new String[] {
                "xiaomi",       //小米
                "oppo",         //OPPO
                "bbk",          //Vivo
                "meizu",        //魅族
        };
        // Matches the raw manufacturer string ignoring case; the model is not considered here.
        for (String manu : supportedList) {
            if (Build.MANUFACTURER.equalsIgnoreCase(manu))
                return SUPPORT_STATUS_IN_WHITE_LIST;
        }
        // DEFAULT means unknown; isSupport then allows OMX only if a best decoder can be found.
        return SUPPORT_STATUS_DEFAULT;
    }

    /**
     * Computes the status only while it is UNCHECK. Otherwise it returns the cached value, which
     * may have been loaded by init from an earlier run, so no list is re-read.
     */
    public static int getSupportStatusByOMXConfig() {
        if (SUPPORT_STATUS_UNCHECK == sSupportStatus) {
            int tmp = getSupportStatusByOMXConfigReal();
            if (tmp != sSupportStatus) {
                sSupportStatus = tmp;
                Config.getInstance(BaseApp.gContext).setInt(CONFIG_OMX_SUPPORT, sSupportStatus);
            }
        }
        return sSupportStatus;
    }

    /**
     * Applies only on API 19 and 20. The remote value is a comma-separated list of app version
     * names. Example: with "1.2.3,1.2.4" and a local version of "1.2.4", the result is BLACK. The
     * items are not trimmed, so " 1.2.4" would not match.
     */
    public static int getSupportStatusByAppVersionForKITKat() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
            try {
                String closeOMXByAppVersion = OMXRemoteConfig.getInstance(BaseApp.gContext).getString("switch/closeOMXOn4.4ByAppVersion", "");
                String appversion = VersionUtil.getLocalName(BaseApp.gContext);
                if (!StringUtils.isNullOrEmpty(closeOMXByAppVersion)) {
                    String[] appVersion4KK = closeOMXByAppVersion.split(",");
                    for (int i = 0; i < appVersion4KK.length; i++) {
                        if (appversion.equalsIgnoreCase(ArrayUtils2.getString(appVersion4KK, i, ""))) {
                            KLog.info(TAG, "not support for KITKAT %s", appversion);
                            return SUPPORT_STATUS_IN_BLACK_LIST;
                        }
                    }
                }
                KLog.info(TAG, "support for KITKAT");
            } catch (Exception e) {
                KLog.info(TAG, "LiveOMXConfig parse closeOMXByAppVersion error " + e.getMessage());
            }
        }
        KLog.info(TAG, "support for app version");
        return SUPPORT_STATUS_DEFAULT;
    }

    /**
     * Debug builds on an emulator are always supported. Below API 17 the answer is always false.
     * Otherwise only BLACK, or DEFAULT with no usable decoder, gives false; WHITE and GRAY give
     * true.
     */
    public static boolean isSupport() {
        if(ArkValue.debuggable() && EmulatorDetector.isSimulator()){
            KLog.info(TAG, "debuggable isSupport = true");
            return true;
        }
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            int status = getSupportStatusByOMXConfig();
            // This downgrade to BLACK is local to the call and is not written back to
            // sSupportStatus or to storage.
            if (status == SUPPORT_STATUS_DEFAULT && OMXDecoderRank.instance().getBestDecoder() == null){
                KLog.info(TAG, "isSupport not valid decoder.");
                status = SUPPORT_STATUS_IN_BLACK_LIST;
            }

            result = (status != SUPPORT_STATUS_IN_BLACK_LIST);
        }
        KLog.info(TAG, "isSupport=%b", result);
        return result;
    }

    // 动态配置 omx_soft_hard_decoding_switch：0 跟随本地开关，1 强制开启，其他值强制关闭；用户手动切换过时以用户选择为准
    public static synchronized boolean isSwitchOn() {
        boolean result = false;
        if (isSupport()) {
            // An absent key reads as 0, which means the override is off and the local switch is
            // used.
            int androidConfig = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("omx_soft_hard_decoding_switch", 0);
            if(!mIsSwitchByUser && androidConfig != 0){
                if(androidConfig == 1){
                    result = true;
                }else{
                    result = false;
                }
            }else{
                result = sSwitchOn;
            }

        }
        KLog.info(TAG, "isSwitchOn result=%b", result);
        return result;
    }

    public static void initSwitchState() {
        KLog.info(TAG, "OMX config init switch state");
        // The stored switch is read at most once; later changes arrive only through switchOMX.
        if (sFlagInit) {
            sFlagInit = false;

            if (isUserHadChoice()) {
                // If the choice came only from the old-version check, the stored key may be
                // absent, and the default true turns the switch on.
                sSwitchOn = Config.getInstance(BaseApp.gContext).getBoolean(CONFIG_OMX_SWITCH, true);
                mIsSwitchByUser  = true;
                KLog.info(TAG, "use user choice: %b", sSwitchOn);
            } else if (ArkValue.debuggable() && EmulatorDetector.isSimulator()) {
                sSwitchOn = true;
                KLog.info(TAG, "use emulator  sSwitchOn = : %b", sSwitchOn);
            } else if (SUPPORT_STATUS_IN_BLACK_LIST == sSupportStatus
                        || SUPPORT_STATUS_IN_GRAY_LIST == sSupportStatus) {
                sSwitchOn = false;
                KLog.info(TAG, "default close cause in black or gray list");
            } else {
                sSwitchOn = true;
            }
        }
    }

    /**
     * The new flag written by switchOMX decides first. For the old keys, reading the switch with a
     * false default and then a true default tells stored from absent: if the key is absent the
     * reads give false and true, so the condition below holds only if a value was stored or the
     * old switched flag is set.
     */
    public static synchronized boolean isUserHadChoice() {
        // 新版本的选择
        if (Config.getInstance(BaseApp.gContext).getBoolean(CONFIG_OMX_HAD_SWITCHED_NEW, false))
            return true;

        // 老版本的选择
        boolean hadChoice = Config.getInstance(BaseApp.gContext).getBoolean(CONFIG_OMX_SWITCH, false);
        boolean defaultChoice = Config.getInstance(BaseApp.gContext).getBoolean(CONFIG_OMX_SWITCH, true);

        boolean hasSwitched = Config.getInstance(BaseApp.gContext).getBoolean(CONFIG_OMX_HAD_SWITCHED, false);

        // 以下情况，认为用户选择过
        // 1. 旧版本存储过开关值
        // 2. 旧版本已经切换过
        if (hadChoice || !defaultChoice || hasSwitched) {
            // 进一步验证旧版本的配置
            hadChoice = Config.getInstance(BaseApp.gContext).getBoolean(CONFIG_OMX_SWITCH, false);
            if (hadChoice)
                return true;   // 旧版本用户主动启动过

            // 旧版本用户没有主动启动过，也可能是默认值（因为默认值是true），根据设备的比例确定是否生效
            int appRate = OMXRemoteConfig.getInstance(BaseApp.gContext).getInt("params/omxIgnoreOldVersionChoiceRate", 100);
            // Maps the hash into 0..99 even when hashCode is negative: -7 % 100 is -7, plus 100 is
            // 93, and 93 % 100 is 93.
            int hash = (DeviceUtils.getImei(BaseApp.gContext).hashCode()%100 + 100)%100;
            KLog.info(TAG, "ignore old version choice. hash: %d, rate: %d", hash, appRate);
            // With the default rate of 100, every hash is lower, so a stored old "off" is ignored
            // on all devices. With rate 0 it is always honored. With rate 30, a device with hash
            // 93 keeps its old choice.
            if (appRate > hash){
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Updates the in-memory state at once, but stores it only after CONFIG_SAVE_DELAY and only
     * when byUser is true. A call with byUser false also clears mIsSwitchByUser, which lets the
     * dynamic-config override apply again. Earlier pending saves are not removed; they run in call
     * order, so the last one wins.
     */
    public static synchronized void switchOMX(final boolean on, final boolean byUser) {
        KLog.info(TAG, "switchOMX on=%b, byUser=%b", on, byUser);
        sSwitchOn = on;
        mIsSwitchByUser = byUser;
        try{
            initHandler();
            mHandler.postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          if (byUser) {
                                              KLog.info(TAG, "saveConfig: on=%b", on);
                                              Config.getInstance(BaseApp.gContext).setBoolean(CONFIG_OMX_SWITCH, on);
                                              // Setting the new flag makes isUserHadChoice return
                                              // true on the next launch without consulting the old
                                              // keys.
                                              Config.getInstance(BaseApp.gContext).setBoolean(CONFIG_OMX_HAD_SWITCHED_NEW, true);
                                          }
                                      }
                                  }
                    , CONFIG_SAVE_DELAY);
        }catch (Exception e){
            KLog.error(TAG, "switchOMX error ", e);
        }
    }
}
