/*
 * Works out which ARM ABIs the installed APK carries and reduces them to an integer code: 1 for
 * armeabi-v7a, 2 for arm64-v8a, 3 for both and 0 otherwise. getCurApkAbiType reads the list
 * through a process-wide cache. On first use the cache asks the manifest meta-data ABI_TYPE and
 * scans the APK's lib/<abi>/ entries only if that yields nothing. Once stored, the list is shared
 * by every caller, and convertAbiList2AbiTypeVal turns it into the code.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;

import com.dallevex.mtp.utils.ResourceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AbiTypeUtil {

    /**
     * Null until getCurApkSupportAbiListWithCache first fills it; after that the same list
     * instance is handed to every caller, and an empty list also counts as filled.
     */
    public static List<String> curAbiListCache = null;
    public static final Object abiLock = new Object();

    public static final List<String> SUPPORTED_ABIS;

    private static final String NEW_ARCH = "arm64-v8a";
    private static final String OLD_ARCH = "armeabi-v7a";
    static {
        // Fixed-size list in the order armeabi-v7a, arm64-v8a; the manifest path copies it for the
        // universal case.
        SUPPORTED_ABIS = Arrays.asList(OLD_ARCH, NEW_ARCH);
        new Pair<>("universal", AbiTypeUtil.SUPPORTED_ABIS);
    }

    /**
     * Maps an exact ABI name to its code; null or any other string, such as x86, yields 0.
     */
    public static int abiNameToType(String abiName) {
        if (Objects.equals(abiName, AbiTypeUtil.OLD_ARCH)) {
            return 1;
        } else {
            int resultTemp = 0;
            if (Objects.equals(abiName, AbiTypeUtil.NEW_ARCH)) {
                resultTemp = 2;
            }

            return resultTemp;
        }
    }

    public static String getApkSourcePath(Context context) {
        return context.getApplicationInfo().sourceDir;
    }

    public static int getCurApkAbiType(Context context) {
        long start = System.currentTimeMillis();
        List<String> abiList = getCurApkSupportAbiListWithCache(context);

        int abiType = convertAbiList2AbiTypeVal(abiList);
        long timeDelta = System.currentTimeMillis() - start;
        String.format("getCurApkAbiType, abiList:%s, abiType:%s timeDelta:%s ", (Object)abiList, abiType, timeDelta);
        return abiType;
    }

    /**
     * Collapses an ABI list to one code. One entry gives that entry's code. Two entries give 3
     * only when there is one of each known ABI: [arm64-v8a, armeabi-v7a] gives 2 and 1, hence 3,
     * while a repeated or unknown name gives 0. Longer lists give 3 when both known names appear
     * anywhere, so [x86, armeabi-v7a, arm64-v8a] gives 3. Null or empty input gives 0.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static int convertAbiList2AbiTypeVal(List<String> abiList) {
        if (abiList != null && !abiList.isEmpty()) {
            int first = abiNameToType(ListUtils.get(abiList, 0, null));
            if (abiList.size() == 1) {
                return first;
            } else {
                int second;
                if (abiList.size() == 2) {
                    second = abiNameToType(ListUtils.get(abiList, 1, null));
                    if (second == first || first == 0 || second == 0) {
                        new StringBuilder().append("convertAbiList2AbiTypeVal, WTF: may one or more dirty abi! abiList: ").append(abiList);
                        new StringBuilder().append("convertAbiList2AbiTypeVal, WTF: unexpected code! curAbiList: ").append(abiList);
                        return 0;
                    }

                    // 3 is the sum of the two single-ABI codes and stands for both being present.
                    return 3;
                } else {
                    new StringBuilder().append("convertAbiList2AbiTypeVal, WTF: we do NOT support more than 2 abi! curAbiList: ").append(abiList);
                    if (abiList.size() > 2) {
                        second = 0;
                        if (ListUtils.contains(abiList, "arm64-v8a") && ListUtils.contains(abiList, "armeabi-v7a")) {
                            second = 1;
                        }

                        return second != 0 ? 3 : 0;
                    } else {
                        new StringBuilder().append("convertAbiList2AbiTypeVal, WTF: unexpected code! curAbiList: ").append(abiList);
                        return 0;
                    }
                }
            }
        } else {
            new StringBuilder().append("convertAbiList2AbiTypeVal, WTF: empty abiList: ").append(abiList);
            return 0;
        }
    }

    public static boolean isLargeHeap(Context context) {
        // Tests bit 20 (value 1048576) of the application info flags.
        return (context.getApplicationInfo().flags & 1048576) != 0;
    }

    /**
     * Opens the APK as a zip and collects distinct ABI folder names, in entry order, from entries
     * shaped lib/<abi>/<name>.so. lib/arm64-v8a/libfoo.so splits into three parts and contributes
     * arm64-v8a, while deeper paths such as lib/x/y/z.so are skipped. Scanning stops once two
     * names are found. Any exception ends the scan and returns what was collected so far, possibly
     * an empty list, and the zip is closed in every case.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static List<String> getApkSupportAbiListFromApkFile(String apkSourcePath) {
        long start = System.currentTimeMillis();
        ZipFile zf = null;
        List<String> abiList = new ArrayList<String>(2);
        try {
            zf = new ZipFile(apkSourcePath);

            Enumeration<? extends ZipEntry> entries = zf.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName != null && entryName.endsWith(".so")) {
                    if (entryName.startsWith("lib" + File.separator)) {
                        // 期望的结构为 lib/<abi>/xx.so
                        String[] paths = entryName.split(File.separator);
                        if (paths.length != 3) {
                            continue;
                        }

                        String abi = ArrayUtils2.getString(paths, 1, null);
                        if (abi == null) {
                            continue;
                        }

                        if (!ListUtils.contains(abiList, abi)) {
                            ListUtils.add(abiList, abi);
                        }

                        if (abiList.size() >= 2) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            new StringBuilder().append("getAbiList E: ").append(e);
        } finally {
            if (zf != null) {
                try {
                    zf.close();
                } catch (Exception ignored) {
                }
            }
        }
        long timeDelta = System.currentTimeMillis() - start;
        String.format("getApkSupportAbiListFromApkFile, abiList:%s timeDelta:%s ", (Object)abiList, timeDelta);
        return abiList;
    }

    /**
     * Reads meta-data ABI_TYPE: each single ABI name gives an immutable one-element list,
     * universal gives a modifiable copy of both, and any other value gives null, which makes
     * getCurApkSupportAbiList fall back to scanning the APK.
     */
    public static List<String> getApkSupportAbiListFromManifest(Context context) {
        long start = System.currentTimeMillis();
        List<String> supportedAbiList = null;
        String abiType = ResourceUtils.getMetaValue(context, "ABI_TYPE", "");
        if (OLD_ARCH.equals(abiType)) {
            supportedAbiList = Collections.singletonList(OLD_ARCH);
        } else if (NEW_ARCH.equals(abiType)) {
            supportedAbiList = Collections.singletonList(NEW_ARCH);
        } else if ("universal".equals(abiType)) {
            supportedAbiList = new LinkedList<String>(SUPPORTED_ABIS);
        }
        long timeDelta = System.currentTimeMillis() - start;
        String.format("getApkSupportAbiListFromManifest, abiList:%s timeDelta:%s ", (Object)supportedAbiList, timeDelta);
        return supportedAbiList;
    }

    public static List<String> getCurApkSupportAbiList(Context context) {
        List<String> abiList = getApkSupportAbiListFromManifest(context);
        // An empty result is treated like null so the APK scan still runs.
        if (abiList == null || abiList.isEmpty()) {
            abiList = getApkSupportAbiListFromApkFile(getApkSourcePath(context));
        }

        return abiList;
    }


    public static List<String> getCurApkSupportAbiListWithCache(Context context) {
        // The fast path reads the cache without locking. On a miss the field is checked again
        // under abiLock, so only the first thread to take the lock computes the list and later
        // waiters return that result.
        List<String> abiList = curAbiListCache;
        if (abiList != null) {
            return abiList;
        } else {
            synchronized (abiLock) {
                if (curAbiListCache == null) {
                    curAbiListCache = getCurApkSupportAbiList(context);
                }
            }

            return curAbiListCache;
        }
    }

}
