/*
 * Static helpers for package queries, process detection and local-day time arithmetic.
 * getPackageInfo wraps the package manager lookup and turns any failure into null. The signature
 * digest and version name helpers build on it and return fallback strings instead of throwing.
 * isProcessRunning tries up to three independent sources in turn, stops at the first match and
 * swallows their failures. The day helpers use the default time zone through GregorianCalendar.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public class PackageUtils2 {

    /**
     * Any Throwable, such as the lookup failing for a package that is not installed, yields null,
     * so callers check for null instead of catching.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName, int flag) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flag);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Returns local midnight of the day containing timeMillis; clearing the time fields leaves
     * year, month and day to rebuild the time, so 15:30:12.500 becomes 00:00:00.000 of the same
     * day.
     */
    public static long getDayStart(long timeMillis) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTimeInMillis(timeMillis);
        // These indices are the Calendar fields HOUR_OF_DAY, HOUR, MINUTE, SECOND and MILLISECOND.
        gregorianCalendar.clear(11);
        gregorianCalendar.clear(10);
        gregorianCalendar.clear(12);
        gregorianCalendar.clear(13);
        gregorianCalendar.clear(14);
        // AM_PM as well, otherwise afternoon times resolve to noon
        gregorianCalendar.clear(9);
        return gregorianCalendar.getTimeInMillis();
    }

    /**
     * At 01:00:00 local time this returns 3600000.
     */
    public static long getMillisSinceDayStart() {
        long currentTimeMillis = System.currentTimeMillis();
        long dayStart = getDayStart(currentTimeMillis);
        return currentTimeMillis - dayStart;
    }

    /**
     * Returns false for a null context or name; otherwise each later check runs only when the
     * earlier ones found nothing.
     */
    public static boolean isProcessRunning(Context context, String processName) {
        List runningAppProcesses;
        if (context == null || processName == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean found = false;
        // First check: a case-insensitive name match against the running app processes.
        if ((runningAppProcesses = SystemInfoUtils.getRunningAppProcesses(activityManager)) != null) {
            Iterator it = runningAppProcesses.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (processName.equalsIgnoreCase(((ActivityManager.RunningAppProcessInfo) it.next()).processName)) {
                    found = true;
                    break;
                }
            }
        }
        // Second check: runs ps and reads lines until an empty or null line; a line splitting on
        // whitespace into exactly 9 columns whose ninth equals the name, case-sensitively,
        // supplies its second column as the pid, and only a pid above 0 counts.
        if (!found) {
            int pid = -1;
            try {
                Process psProcess = Runtime.getRuntime().exec("ps");
                InputStreamReader inputStreamReader = new InputStreamReader(psProcess.getInputStream());
                BufferedReader bufferedReader = null;
                try {
                    bufferedReader = new BufferedReader(inputStreamReader);
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (!TextUtils.isEmpty(line)) {
                            String[] columns = line.split("[\\s]+");
                            if (columns.length == 9 && columns[8].equals(processName)) {
                                pid = Integer.parseInt(columns[1]);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                } catch (Throwable th) {
                }
                // Readers are closed and the ps process waited for; any exception here or above
                // leaves pid at -1.
                try {
                    inputStreamReader.close();
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (Throwable th2) {
                }
                psProcess.waitFor();
            } catch (Throwable th3) {
            }
            if (pid > 0) {
                found = true;
            }
        }
        // Third check: a case-insensitive match on the process name of any running service;
        // failures count as not found.
        if (!found) {
            try {
                Iterator<ActivityManager.RunningServiceInfo> serviceIterator = ((ActivityManager) context.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE).iterator();
                while (true) {
                    if (!serviceIterator.hasNext()) {
                        break;
                    }
                    ActivityManager.RunningServiceInfo serviceInfo = serviceIterator.next();
                    if (serviceInfo != null && processName.equalsIgnoreCase(serviceInfo.process)) {
                        found = true;
                        break;
                    }
                }
            } catch (Throwable th4) {
            }
        }
        return found;
    }

    /**
     * Returns the MD5 of the package's first signing certificate as 32 uppercase hex chars, or an
     * empty string for an empty name, a missing package or any failure.
     */
    public static String getSignatureMd5(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                PackageInfo packageInfo2 = getPackageInfo(context, str, PackageManager.GET_SIGNATURES);
                if (packageInfo2 != null) {
                    Signature[] signatureArr = packageInfo2.signatures;
                    MessageDigest instance = MessageDigest.getInstance("MD5");
                    // If the package reports no signatures, nothing is fed to the digest, yet the
                    // digest is still formatted and returned.
                    if (signatureArr != null && signatureArr.length > 0) {
                        instance.update(signatureArr[0].toByteArray());
                    }
                    byte[] digest = instance.digest();
                    // Each of the 16 digest bytes becomes two chars, high nibble first: byte -89
                    // masks to 167, giving 167 >>> 4 = 10 ('A') and 167 & 15 = 7 ('7').
                    char[] cArr = new char[32];
                    char[] charArray = "0123456789ABCDEF".toCharArray();
                    for (int i = 0; i < digest.length; i++) {
                        int i2 = digest[i] & 255;
                        cArr[i * 2] = charArray[i2 >>> 4];
                        cArr[(i * 2) + 1] = charArray[i2 & 15];
                    }
                    return new String(cArr);
                }
            } catch (Throwable th) {
            }
        }
        return "";
    }


    /**
     * Returns the trimmed versionName, or "0" when the package cannot be read or its versionName
     * is empty.
     */
    public static String getVersionName(Context context, String packageName) {
        String versionName;
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageInfo(context, packageName, PackageManager.GET_SERVICES);
        } catch (Throwable th) {
        }
        if (packageInfo == null || TextUtils.isEmpty(packageInfo.versionName)) {
            versionName = "0";
        } else {
            versionName = packageInfo.versionName.trim();
        }
        return versionName;

    }

}
