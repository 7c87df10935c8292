/*
 * Loads native libraries by name, retrying failed ones in rounds, and records names that never
 * load in a shared list that a reader drains under a lock. It also puts a folder at the front of a
 * class loader's native library search path by reflecting into its pathList, choosing a strategy
 * by SDK level and falling back to older ones when a newer one throws. installSo applies that to
 * this class's own loader and skips repeat work for a loader it has already handled. A separate
 * path swaps the process's package manager binder for a dynamic proxy that rewrites
 * nativeLibraryDir in each ApplicationInfo returned by getApplicationInfo.
 */
package com.dallevex.dynamicres.impl.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dallevex.dynamicres.impl.hyex.ListEx;
import com.dallevex.mtp.api.MTPApi;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SoInstaller {

    public static final String TAG = "SoInstaller";

    /**
     * Tries each name once, in list order. Any single failure clears isOk and hands the whole
     * original list, including names that already loaded, to forceFix_UnsatisfiedLinkError, whose
     * result becomes the return value. On null or empty input isOk stays true, so the method logs
     * a warning and returns true.
     */
    public static boolean fix_UnsatisfiedLinkError(List<String> soLoadSequence) {
        boolean isOk = true;
        if (soLoadSequence == null || soLoadSequence.isEmpty()) {
            MTPApi.LOGGER.warn(TAG, "fix_UnsatisfiedLinkError, WTF: soLoadSequence empty!");
        } else {
            for (String soItem : soLoadSequence) {
                try {
                    MTPApi.LOGGER.info(TAG,
                            "prepare to load so : %s" + " classloader:%s", soItem, SoInstaller.class.getClassLoader() == null ? "null" : (SoInstaller.class.getClassLoader().toString() + SoInstaller.class.getClassLoader().hashCode()));
                    // System.loadLibrary takes a short name that the platform maps to a file, so
                    // the entry is reduced first. Because soItem is reassigned, the error log
                    // shows the reduced name whenever the failure comes from loadLibrary.
                    soItem = Utils.getPureSoName(soItem);
                    System.loadLibrary(soItem);
                } catch (Throwable e) {
                    MTPApi.LOGGER.error(TAG,
                            "fix_UnsatisfiedLinkError, err load so:" + soItem + " ,soClassLoader:" + (SoInstaller.class.getClassLoader() == null ? "null" : (SoInstaller.class.getClassLoader().toString() + SoInstaller.class.getClassLoader().hashCode())) + " ,exception " + (e.getClass().getClassLoader() == null ? "null" : (e.getClass().getClassLoader().toString() + e.getClass().getClassLoader().toString().hashCode())),
                            e);
                    isOk = false;
                }
            }
        }
        MTPApi.LOGGER.info(TAG, "fix_UnsatisfiedLinkError, soLoadSequence:%s | isOk %s", Utils.list2Str(soLoadSequence), isOk);
        if (!isOk) {
            MTPApi.LOGGER.info(TAG, "fix_UnsatisfiedLinkError, normal fix failed! so try forceFix!");
            isOk = forceFix_UnsatisfiedLinkError(soLoadSequence);
        }
        return isOk;
    }


    /**
     * Works on a copy, so the caller's list is not changed. Each round loads every remaining name
     * and then removes the names that loaded. It stops when the list empties, when a round loads
     * nothing, or after as many rounds as there were names. For example, if a loads only after b
     * and b only after c, then [a, b, c] shrinks to [a, b], then [a], then [], and the method
     * returns true. Whatever is left over is recorded as failed.
     */
    public static boolean forceFix_UnsatisfiedLinkError(@NotNull List<String> soLoadSequence) {
        ArrayList<String> list = new ArrayList<>(soLoadSequence);
        int tryCnt = list.size();
        // The counter is decremented after the test, so for three names the logs show tryCnt
        // values of 2, 1 and 0.
        while (tryCnt-- > 0 && !list.isEmpty()) {
            MTPApi.LOGGER.info(TAG, " ===== forceFix_UnsatisfiedLinkError ... tryCnt: %s | list:%s", tryCnt, Utils.list2Str(list));
            ArrayList<String> tmpOkList = loopLoad(list);
            MTPApi.LOGGER.info(TAG, " ----- forceFix_UnsatisfiedLinkError ... tryCnt: %s | tmpOkList:%s", tryCnt, Utils.list2Str(tmpOkList));
            if (tmpOkList.isEmpty()) {
                break;
            } else {
                ListEx.removeAll(list, tmpOkList, false);
            }
        }
        recordErrorList(list);
        return list.isEmpty();
    }

    @NotNull
    public static ArrayList<String> loopLoad(ArrayList<String> list) {
        ArrayList<String> tmpOkList = new ArrayList<>();
        for (String item : list) {
            try {
                MTPApi.LOGGER.info(TAG, " ... loopLoad , prepare load so:%s, classLoader:%s", item, SoInstaller.class.getClassLoader() == null ? "null" : (SoInstaller.class.getClassLoader().toString() + SoInstaller.class.getClassLoader().hashCode()));
                System.loadLibrary(Utils.getPureSoName(item));
                ListEx.add(tmpOkList, item);
                MTPApi.LOGGER.info(TAG, " ... loopLoad, ok one: %s, classLoader:%s", item, SoInstaller.class.getClassLoader() == null ? "null" : (SoInstaller.class.getClassLoader().toString() + SoInstaller.class.getClassLoader().hashCode()));
            } catch (Throwable e) {
                MTPApi.LOGGER.error(TAG,
                        "loopLoad, err load so:" + item + " ,soClassLoader:" + (SoInstaller.class.getClassLoader() == null ? "null" : (SoInstaller.class.getClassLoader().toString() + SoInstaller.class.getClassLoader().hashCode())) + " ,exception " + (e.getClass().getClassLoader() == null ? "null" : (e.getClass().getClassLoader().toString() + e.getClass().getClassLoader().toString().hashCode())),
                        e);
            }
        }
        if (tmpOkList.isEmpty()) {
            MTPApi.LOGGER.info(TAG, "loopLoad, WTF! no so load success cur loop!");
        }
        return tmpOkList;
    }

    /**
     * Accumulates failed names across calls until getRecordErrorList drains it. Every read or
     * write in this class holds errorSoListLock.
     */
    public static final ArrayList<String> sErrorSoList = new ArrayList<>();
    public static final Object errorSoListLock = new Object();

    public static void recordErrorList(ArrayList<String> soLoadSequence) {
        synchronized (errorSoListLock) {
            // A list that ListEx.empty reports as empty records nothing, not even a log line.
            if (ListEx.empty(soLoadSequence)) {
                return;
            }
            MTPApi.LOGGER.info(TAG, "RecordErrorList = " + soLoadSequence);
            ListEx.addAll(sErrorSoList, soLoadSequence, false);
        }
    }

    /**
     * Copies the recorded names and then clears the list under the same lock, so each name is
     * handed out only once. A second call with no new failures in between returns an empty list.
     */
    public static ArrayList<String> getRecordErrorList() {
        synchronized (errorSoListLock) {
            ArrayList<String> tmp = new ArrayList<>();
            ListEx.addAll(tmp, sErrorSoList, false);
            ListEx.clear(sErrorSoList);
            return tmp;
        }
    }

    public interface OnInstallDynamicSoListener {
        void done();
    }

    /**
     * Forwards every call on the proxy to mBase, the real package manager object. Only
     * getApplicationInfo results are changed, and they are changed in place before being returned.
     */
    public static class IPackageManagerServiceHandler implements InvocationHandler {
        public Object mBase;

        public IPackageManagerServiceHandler(Object base) {
            mBase = base;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            MTPApi.LOGGER.info("VIPER", String.format("invoke %s", method.getName()));
            try {
                if (method.getName().equals("getApplicationInfo")) {
                    Object info = method.invoke(mBase, args);
                    MTPApi.LOGGER.info("VIPER", "print info " + (info == null ? "null" : info.getClass()));
                    hookApplicationInfo(info);
                    return info;

                } else {
                    return method.invoke(mBase, args);
                }
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers of the proxy see the exception the
                // real service threw. A wrapper with no cause is rethrown as is.
                throw e.getCause() != null ? e.getCause() : e;
            }
        }
    }


    /**
     * Null and non-ApplicationInfo values are ignored. The object is mutated in place, so whoever
     * receives it sees the new value. For example, a dataDir of d gives a nativeLibraryDir of d +
     * "/app_libs".
     */
    public static void hookApplicationInfo(Object info) {
        if (!(info instanceof ApplicationInfo)) {
            return;
        }
        ApplicationInfo applicationInfo = (ApplicationInfo) info;
        try {
            applicationInfo.nativeLibraryDir = applicationInfo.dataDir + "/app_libs";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * sPackageManager is read and written through ActivityThread, and one proxy wrapping the
     * current value is built before either write, so both places end up holding the same proxy.
     * The context's PackageManager keeps its own mPM reference, which is why that field is
     * replaced too. Any exception is printed and swallowed, with no rollback: a failure after the
     * first write leaves sPackageManager proxied while mPM is not.
     */
    public static void hookPackageManagerService(Context context) {
        try {
            Class mainThreadCls = Class.forName("android.app.ActivityThread");
            Method currentThreadMethod = mainThreadCls.getDeclaredMethod("currentActivityThread");
            Object currentActivityThread = currentThreadMethod.invoke(null);
            Field sPackageManager = mainThreadCls.getDeclaredField("sPackageManager");
            sPackageManager.setAccessible(true);
            Object packageManagerImpl = sPackageManager.get(currentActivityThread);
            //生成代理类的Service类
            Class packageManagerCls = Class.forName("android.content.pm.IPackageManager");
            Object packageManagerProxy = Proxy.newProxyInstance(packageManagerCls.getClassLoader(),
                    new Class[]{
                            packageManagerCls
                    },
                    new IPackageManagerServiceHandler(packageManagerImpl));
            sPackageManager.set(currentActivityThread, packageManagerProxy);
            //获取当前的packageManager的实例，
            PackageManager packageManager = context.getPackageManager();
            Class mPMClass = packageManager.getClass();
            Field mPMField = mPMClass.getDeclaredField("mPM");
            mPMField.setAccessible(true);
            mPMField.set(packageManager, packageManagerProxy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File lastSoDir;

    /**
     * Fallback chain: on SDK 25 and above V25 runs, then V23, then V14. On SDK 23 and 24, V23
     * runs, then V14. On SDK 14 to 22 only V14 runs, and below 14 nothing is installed. It returns
     * false only for a null loader, a null folder or a missing folder. Otherwise it returns true
     * and sets lastSoDir, even when every attempt threw, because the outer catch only logs.
     */
    public static synchronized boolean installNativeLibraryPath(ClassLoader classLoader, File folder) {
        if (classLoader == null || folder == null || !folder.exists()) {
            MTPApi.LOGGER.error(TAG, "classLoader or folder is illegal " + folder);
            return false;
        }
        try {
            boolean realV25 = Build.VERSION.SDK_INT >= 25;
            if (realV25) {
                try {
                    MTPApi.LOGGER.info(TAG, "realV25");
                    V25.install(classLoader, folder);
                } catch (Throwable vThrowable) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        try {
                            V23.install(classLoader, folder);
                        } catch (Throwable vvThrowable) {
                            V14.install(classLoader, folder);
                        }
                    } else if (Build.VERSION.SDK_INT >= 14) {
                        V14.install(classLoader, folder);
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    try {
                        MTPApi.LOGGER.info(TAG, "realV23");
                        V23.install(classLoader, folder);
                    } catch (Throwable vThrowable) {
                        V14.install(classLoader, folder);
                    }
                } else if (Build.VERSION.SDK_INT >= 14) {
                    MTPApi.LOGGER.info(TAG, "realV14");
                    V14.install(classLoader, folder);
                }
            }
        } catch (Throwable throwable) {
            MTPApi.LOGGER.error(TAG, "installNativeLibraryPath Exception: " + throwable, throwable);
        }
        // Remembered as the folder of the latest install.
        lastSoDir = folder;
        return true;
    }

    /**
     * For loaders whose nativeLibraryDirectories field is an array. ReflectUtil.expandFieldArray
     * grows that array with folder.
     */
    public static final class V14 {
        @SuppressWarnings("unchecked")
        public static void install(ClassLoader classLoader, File folder)
                throws Throwable {
            Field pathListField = ReflectUtil.findField(classLoader, "pathList");
            Object dexPathList = pathListField.get(classLoader);
            MTPApi.LOGGER.info(TAG, "v14install");
            ReflectUtil.expandFieldArray(dexPathList, "nativeLibraryDirectories", new File[]{folder});
        }
    }

    /**
     * For loaders whose nativeLibraryDirectories field is a List and whose lookup uses the
     * nativeLibraryPathElements array. Folder is moved to the front of the list, and the elements
     * are rebuilt with the three-argument makePathElements.
     */
    public static final class V23 {
        @SuppressWarnings("unchecked")
        public static void install(ClassLoader classLoader, File folder)
                throws Throwable {
            Field pathListField = ReflectUtil.findField(classLoader, "pathList");
            Object dexPathList = pathListField.get(classLoader);

            List<File> nativeLibraryDirectories;
            Field nativeLibraryDirectoriesField = ReflectUtil.findField(dexPathList, "nativeLibraryDirectories");
            nativeLibraryDirectories = (List<File>) nativeLibraryDirectoriesField.get(dexPathList);
            if (nativeLibraryDirectories == null) {
                nativeLibraryDirectories = new ArrayList<>(2);
            }

            // Removes at most one entry: only an entry equal to folder is removed.
            for (Iterator<File> libDirIt = ListEx.iterator(nativeLibraryDirectories); libDirIt.hasNext(); ) {
                final File libDir = libDirIt.next();
                if (folder.equals(libDir)) {
                    libDirIt.remove();
                    MTPApi.LOGGER.info(TAG, "lhzlhz libDirIt.remove() " + folder.getAbsolutePath());
                    break;
                }
            }

            // Together with the removal above, this moves folder to index 0, so it is searched
            // first. For example, [x, folder, y] becomes [folder, x, y], and an install into [x,
            // y] gives [folder, x, y].
            ListEx.add(nativeLibraryDirectories, 0, folder);

            List<File> systemNativeLibraryDirectories;
            Field systemNativeLibraryDirectoriesField = ReflectUtil.findField(dexPathList, "systemNativeLibraryDirectories");
            systemNativeLibraryDirectories = (List<File>) systemNativeLibraryDirectoriesField.get(dexPathList);
            if (systemNativeLibraryDirectories == null) {
                systemNativeLibraryDirectories = new ArrayList<>(2);
            }
            MTPApi.LOGGER.info(TAG, "lhzlhz systemLibDirs,size=" + systemNativeLibraryDirectories.size());
            Method makeElements = ReflectUtil.findMethod(dexPathList, "makePathElements",
                    List.class, File.class, List.class);

            List<IOException> suppressedExceptionList = new ArrayList<>();
            // The system directories are merged into a copy of the list because
            // nativeLibraryPathElements is rebuilt from this single list, and leaving them out
            // would drop them from the search path.
            List<File> allNativeLibraryDirectories = new ArrayList<>(nativeLibraryDirectories);
            ListEx.addAll(allNativeLibraryDirectories, systemNativeLibraryDirectories, false);
            // The elements are built from the merged copy in its order, so folder comes first and
            // the system directories come last.
            Object[] elements = (Object[]) makeElements.invoke(dexPathList, allNativeLibraryDirectories, null, suppressedExceptionList);
            Field nativeLibraryPathElements = ReflectUtil.findField(dexPathList, "nativeLibraryPathElements");
            nativeLibraryPathElements.setAccessible(true);
            // Replacing this array is what changes lookup. The merged copy is not written back to
            // nativeLibraryDirectories.
            nativeLibraryPathElements.set(dexPathList, elements);
        }
    }

    /**
     * Same front-insertion as V23, but it uses the one-argument makePathElements. It also merges
     * the system directories into the loader's own list and writes that list back.
     */
    public static final class V25 {
        @SuppressWarnings("unchecked")
        public static void install(ClassLoader classLoader, File folder)
                throws Throwable {
            Field pathListField = ReflectUtil.findField(classLoader, "pathList");
            Object dexPathList = pathListField.get(classLoader);

            List<File> nativeLibraryDirectories;
            Field nativeLibraryDirectoriesField = ReflectUtil.findField(dexPathList, "nativeLibraryDirectories");
            nativeLibraryDirectories = (List<File>) nativeLibraryDirectoriesField.get(dexPathList);
            for (File file : nativeLibraryDirectories) {
                MTPApi.LOGGER.warn(TAG, ">>> old so path: " + file);
            }
            if (nativeLibraryDirectories == null) {
                nativeLibraryDirectories = new ArrayList<>(2);
            }

            // Same removal rule as in V23: at most one entry, equal to folder, is removed.
            for (Iterator<File> libDirIt = ListEx.iterator(nativeLibraryDirectories); libDirIt.hasNext(); ) {
                final File libDir = libDirIt.next();
                if (folder.equals(libDir)) {
                    libDirIt.remove();
                    MTPApi.LOGGER.info(TAG, "lhzlhz libDirIt.remove()" + folder.getAbsolutePath());
                    break;
                }
            }

            ListEx.add(nativeLibraryDirectories, 0, folder);

            List<File> systemNativeLibraryDirectories;
            Field systemNativeLibraryDirectoriesField = ReflectUtil.findField(dexPathList, "systemNativeLibraryDirectories");
            systemNativeLibraryDirectories = (List<File>) systemNativeLibraryDirectoriesField.get(dexPathList);
            if (systemNativeLibraryDirectories == null) {
                systemNativeLibraryDirectories = new ArrayList<>(2);
            }
            MTPApi.LOGGER.info(TAG, "lhzlhz systemLibDirs,size=" + systemNativeLibraryDirectories.size());
            Method makeElements = ReflectUtil.findMethod(dexPathList, "makePathElements",
                    List.class);

            ListEx.addAll(nativeLibraryDirectories, systemNativeLibraryDirectories, false);

            // After this write, nativeLibraryDirectories also holds the system directories, not
            // only the app directories.
            nativeLibraryDirectoriesField.set(dexPathList, nativeLibraryDirectories);

            Object[] elements = (Object[]) makeElements.invoke(dexPathList, nativeLibraryDirectories);
            Field nativeLibraryPathElements = ReflectUtil.findField(dexPathList, "nativeLibraryPathElements");
            nativeLibraryPathElements.setAccessible(true);
            nativeLibraryPathElements.set(dexPathList, elements);
        }
    }

    /**
     * These two fields together mark that an install returned true for the loader with the
     * recorded hash code. They are volatile so that values written in the synchronized installSo
     * are visible to any thread.
     */
    public static volatile boolean mIsPrivateLibDirInstaller = false;
    public static volatile int sLastInjectClassLoaderHashCode;

    /**
     * Skips all work when the last install succeeded for a loader with the same hash code. Loaders
     * are matched by hashCode alone, not by identity. The hash is stored even when the install
     * returns false, but the flag is then false, so the next call tries again.
     */
    public synchronized static boolean installSo(String soPath, Context context) {
        Context applicationContext = context.getApplicationContext();
        ClassLoader currentClassLoader = SoInstaller.class.getClassLoader();
        if (mIsPrivateLibDirInstaller && sLastInjectClassLoaderHashCode == currentClassLoader.hashCode()) {
            return true;
        }

        MTPApi.LOGGER.info(TAG, String.format("--installSo, pre, application ctx:%s, cl:%s, clHash:%s",
                applicationContext,
                applicationContext.getClassLoader(),
                applicationContext.getClassLoader().hashCode()));

        MTPApi.LOGGER.info(TAG, String.format("--installSo, pre, ctx:%s, cl:%s, clHash:%s",
                applicationContext,
                currentClassLoader,
                currentClassLoader.hashCode()));

        mIsPrivateLibDirInstaller = installNativeLibraryPath(currentClassLoader, new File(soPath));
        // The context and loader are read again only for the log below. Neither value feeds the
        // install.
        Context appContextAfterInstall = context.getApplicationContext();
        ClassLoader currentClassLoaderAfterInstall = SoInstaller.class.getClassLoader();

        MTPApi.LOGGER.info(TAG, String.format("--installSo, after installNativeLibraryPath, ctx:%s, cl:%s, clHash:%s , mIsPrivateLibDirInstaller:%s",
                appContextAfterInstall,
                currentClassLoaderAfterInstall,
                currentClassLoaderAfterInstall.hashCode(),
                mIsPrivateLibDirInstaller
        ));
        sLastInjectClassLoaderHashCode = currentClassLoaderAfterInstall.hashCode();

        return mIsPrivateLibDirInstaller;
    }
}
