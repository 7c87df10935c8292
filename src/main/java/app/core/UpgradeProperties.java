/*
 * Groups shared static properties describing an app upgrade: its state, the last update-info
 * response, and the APK's URL, checksum and version. Each is one final instance, so every reader
 * and writer shares the same values.
 */
package app.core;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;

public class UpgradeProperties {

    public final static Property<MobileUpdateState> upgradeStatus =
            new Property<>(null, "sUpgradeStatus");

    public final static Property<GetMobileUpdateInfoRsp> mobileUpdateInfo =
            new Property<>(null);

    /**
     * Starts as "unknown" rather than null, unlike the two properties above.
     */
    public final static Property<String> updateState =
            new Property<>("unknown");

    public final static StringProperty apkUrl =
            new StringProperty("", "zsApkUrl");

    public final static StringProperty apkMd5 =
            new StringProperty("", "zsApkMd5");

    public final static StringProperty apkVersion =
            new StringProperty("", "zsApkVersion");
}
