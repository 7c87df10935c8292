/*
 * Finds a lowercase hardware name for the device and caches it in a static field. It tries three
 * sources in turn: the Hardware line of /proc/cpuinfo, then Build.HARDWARE, then, on API 31 and
 * up, the ro.soc.model property. That last source is used only when the name so far is empty or
 * qcom.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class HardwareInfo {

    public static String cachedHardware;

    public static String getHardwareName(){
        // An empty cached name does not count as cached, so on a device where every source gives
        // nothing, each call repeats the whole lookup.
        if(!TextUtils.isEmpty(cachedHardware)){
            return cachedHardware;
        }
        String hardware = "";
        BufferedReader reader = null;
        FileReader fileReader = null;
        try {
            fileReader = new FileReader("/proc/cpuinfo");
            reader = new BufferedReader(fileReader);
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("Hardware")) {
                    // Takes the text after the first colon of the first matching line, so
                    // "Hardware : Foo" gives "foo". A matching line with no colon throws
                    // ArrayIndexOutOfBoundsException, which the catch below absorbs, leaving the
                    // name empty.
                    hardware = line.split(":")[1].trim().toLowerCase();
                    break;
                }
            }
        } catch (Exception e) {
            // ignored; falls back to Build.HARDWARE below
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if(TextUtils.isEmpty(hardware)){
            hardware = Build.HARDWARE.trim().toLowerCase();
        }
        // A name of qcom or an empty name is replaced by the SoC model property only when that
        // property is non-empty; otherwise the earlier value is kept.
        if(("qcom".equals(hardware) || TextUtils.isEmpty(hardware)) && Build.VERSION.SDK_INT>=31){
            String socModel = SystemPropertyReader.getInstance().getProperty("ro.soc.model");
            if(!TextUtils.isEmpty(socModel)){
                hardware = socModel.trim().toLowerCase();
            }
        }
        cachedHardware = hardware;
        return cachedHardware;
    }

    // The device-id SDK's RAM, custom-info and short-id lookups: its native part ("hydeviceid") is
    // not in this build, so nothing is collected (-1 / null, read as not available).
    public static long getRamAvailable(Context context) {
        return -1;
    }

    public static String getCustomInfo() {
        return null;
    }

    public static String getShortAndroidId(Context context) {
        return null;
    }
}
