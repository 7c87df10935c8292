/*
 * Reads the device maker from Build. It also keeps the ROM type, the ROM version code and two
 * audio-with-no-video flags in the "MobileRomPreference" config store, with each setter paired
 * with a getter on the same key.
 */
package app.core;

import android.os.Build;

import java.util.Locale;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;

public class DeviceInfo3 {

    /**
     * The device maker in lower case, e.g. "xiaomi".
     */
    public static String getManufacturer() {
        // Locale.ROOT keeps lower-casing independent of the user's locale, so a Turkish locale
        // cannot turn "I" into a dotless i. A null MANUFACTURER gives an empty string.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    public static void setRomType(String romType){
        Config.getInstance(BaseApp.gContext, "MobileRomPreference").setString("mobileRomTypeVersion2", romType);
    }

    public static String getRomType(){
        // Null until setRomType has stored a value.
        return Config.getInstance(BaseApp.gContext, "MobileRomPreference").getString("mobileRomTypeVersion2", null);
    }

    public static void setRomVersionCode(String romHuaweiType){
        Config.getInstance(BaseApp.gContext, "MobileRomPreference").setString("mobileRomVersionCodeVersion2", romHuaweiType);
    }

    public static String getRomVersionCode(){
        // Null until a version code has been stored.
        return Config.getInstance(BaseApp.gContext, "MobileRomPreference").getString("mobileRomVersionCodeVersion2", null);
    }

    public static void setOppoAudioWithNoVideo(boolean audioWithNoVideo){
        Config.getInstance(BaseApp.gContext, "MobileRomPreference").setBoolean("oppoAudioWithNoVideo", audioWithNoVideo);
    }

    public static boolean isOppoAudioWithNoVideo(){
        // Defaults to true when never set; the other audio flag below behaves the same way.
        return Config.getInstance(BaseApp.gContext, "MobileRomPreference").getBoolean("oppoAudioWithNoVideo", true);
    }

    public static void setVivoAudioWithNoVideo(boolean audioWithNoVideo){
        Config.getInstance(BaseApp.gContext, "MobileRomPreference").setBoolean("vivoAudioWithNoVideo", audioWithNoVideo);
    }

    public static boolean isVivoAudioWithNoVideo(){
        return Config.getInstance(BaseApp.gContext, "MobileRomPreference").getBoolean("vivoAudioWithNoVideo", true);
    }


}
