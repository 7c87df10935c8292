/*
 * Fluent builder that collects hot-fix settings in public fields and turns them into a HotFixSdk
 * in buildSdk. Each setter stores one value and returns this for chaining. buildSdk copies the
 * fields onto a new SDK, adding the device's Android ID and a user-agent string built by
 * genUserAgent. The user agent is either a non-empty caller override or is composed from the base
 * agent, version, channel, suffix and OS API level. Version and channel are read from
 * HotFixStorage when they were not set.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.mivirix.basic.HotFixSdk;
import com.dallevex.mtp.mivirix.basic.UserDataListener;

import java.util.ArrayList;
import java.util.List;

public class HotFixBuilder {
    public String sdkVersion = null;
    public String appVersion = "";
    public String channel = "";
    public String userAgentOverride;
    public long sdkId = 0;
    public String appKey;
    public String baseUserAgent;
    public String uaSuffix = "";
    public String deviceModel = "";
    public boolean enableFlag;
    public boolean forceFlag;
    public HotFixSdk.Callback callback;
    public String platform = "";
    public long timeout = 0;
    public List<String> eabiList = null;
    public String imei = null;
    public UserDataListener userDataListener;
    public boolean flagP = true;
    public boolean flagQ = true;

    /**
     * Reads Settings.Secure.ANDROID_ID through SystemInfoUtils. Any exception is logged and turned
     * into an empty string.
     */
    public static String getAndroidId(Context context) {
        String androidId;
        try {
            androidId = SystemInfoUtils.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            androidId = "";
            MTPApi.LOGGER.error("mivirix", e);
        }
        return androidId;
    }

    /**
     * Fields do not go to same-named setters: baseUserAgent goes to setAppVersion, channel to
     * setPatchVersion, deviceModel to setPatchId, imei to setChannel, appKey to setProcessBit, and
     * sdkVersion to setGuid.
     */
    public HotFixSdk buildSdk(Context context) {
        HotFixSdk sdk = new HotFixSdk();
        sdk.setAppVersion(baseUserAgent);
        sdk.setUserId(getAndroidId(context));
        sdk.setUid(sdkId);

        // The SDK's guid is left at its default unless sdkVersion was set.
        if (sdkVersion != null) {
            sdk.setGuid(sdkVersion);
        }

        sdk.setHuyaUa(genUserAgent(context));
        sdk.setPatchEnabled(forceFlag);
        sdk.setTestMode(enableFlag);
        sdk.setCallback(callback);
        sdk.setPatchVersion(channel);
        sdk.setPlaceholderString(platform);
        sdk.setPatchId(deviceModel);
        sdk.setQueryIntervalMs(timeout);
        sdk.setPlaceholderFlag(flagP);
        sdk.setChannel(imei);
        sdk.setProcessBit(appKey);
        sdk.setCloudQueryEnabled(flagQ);

        // The ABI list is copied, so later changes to the builder's list do not reach the SDK. A
        // null or empty list leaves the SDK's default in place.
        if (eabiList != null && eabiList.size() > 0) {
            sdk.setEabiList(new ArrayList<>(eabiList));
        }
        sdk.setUserDataListener(userDataListener);
        return sdk;
    }

    public final String genUserAgent(Context context) {
        if (userAgentOverride != null && !userAgentOverride.isEmpty()) {
            return userAgentOverride;
        }

        // Stays empty when neither branch applies. That happens when uaSuffix is null, or when
        // appVersion or channel is empty and context is null.
        String ua = "";
        // Example: base "ua", appVersion "1.2", channel "3" and suffix "x" on API 30 give
        // "ua&1.2.3&x&30". A null baseUserAgent is concatenated as "null".
        if (!TextUtils.isEmpty(appVersion) && !TextUtils.isEmpty(channel) && uaSuffix != null) {
            ua = baseUserAgent + "&"
                    + appVersion + "." + channel
                    + "&" + uaSuffix + "&"
                    + Build.VERSION.SDK_INT;
            MTPApi.LOGGER.info("genUa: " + ua);
        } else if (context != null && uaSuffix != null) {
            ua = baseUserAgent + "&"
                    + HotFixStorage.getAppVersion(context) + "." + HotFixStorage.getChannel(context)
                    + "&" + uaSuffix + "&"
                    + Build.VERSION.SDK_INT;
            MTPApi.LOGGER.info("genUa, using pm: " + ua);
        }
        return ua;
    }

    public HotFixBuilder setCallback(HotFixSdk.Callback callback) {
        this.callback = callback;
        return this;
     }

    public HotFixBuilder setUaSuffix(String uaSuffix) {
        this.uaSuffix = uaSuffix;
        return this;
    }

    public HotFixBuilder setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public HotFixBuilder setForceFlag(boolean forceFlag) {
        this.forceFlag = forceFlag;
        return this;
    }

    public HotFixBuilder setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public HotFixBuilder setFlagQ(boolean flagQ) {
        this.flagQ = flagQ;
        return this;
    }

    public HotFixBuilder setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public HotFixBuilder setUserDataListener(UserDataListener userDataListener) {
        this.userDataListener = userDataListener;
        return this;
    }

    public HotFixBuilder setEnableFlag(boolean enableFlag) {
        this.enableFlag = enableFlag;
        return this;
    }

    public HotFixBuilder setBaseUserAgent(String baseUserAgent) {
        this.baseUserAgent = baseUserAgent;
        return this;
    }

    public HotFixBuilder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    /**
     * Ignores its argument and stores nothing. setImei2 is the setter that writes the imei field.
     */
    @Deprecated
    public HotFixBuilder setImei(String imei) {
        return this;
    }

    public HotFixBuilder setImei2(String imei) {
        this.imei = imei;
        return this;
    }

    // a non-empty override is returned as-is instead of a generated user agent
    public HotFixBuilder setUserAgentOverride(String userAgentOverride) {
        this.userAgentOverride = userAgentOverride;
        return this;
    }

    public HotFixBuilder setSdkId(long sdkId) {
        this.sdkId = sdkId;
        return this;
    }

    public HotFixBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public HotFixBuilder setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /**
     * Copies the given list into a new one. Passing null throws, because addAll rejects a null
     * collection.
     */
    public HotFixBuilder setEabi(List<String> eabi) {
        this.eabiList = new ArrayList<>();
        this.eabiList.addAll(eabi);
        return this;
    }

}
