/*
 * Loads a split's native libraries and then its dex or jar code into the class loader that loaded
 * BaseSplitLoader, adding the library load time to the shared static
 * SplitLoadStats.loadLibraryTime. loadCode2 fixes the order: libraries first, then dex. Each stage
 * is skipped when its input is null, and each wraps any Throwable in a SplitLoadException with its
 * own code (-22 for libraries, -23 for dex).
 */
package app.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dallevex.android.qigsaw.core.splitload.SplitLoadException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DexAndLibraryCodeLoader extends BaseSplitLoader {

    public DexAndLibraryCodeLoader(Context base) {
        super(base);

    }

    /**
     * The same paths go through two loaders in turn: first as File objects to DexLoader, then as
     * the original strings to DexInjector. A failure in either one becomes code -23.
     */
    private void loadDex(ClassLoader loader, List<String> apkPaths, File dexOutputDir) throws SplitLoadException {
        if (apkPaths != null) {
            List<File> files = new ArrayList<>(apkPaths.size());
            for (String apk : apkPaths) {
                files.add(new File(apk));
            }
            try {
                DexLoader.load(loader, dexOutputDir, files);
                DexInjector.loadDex(loader, apkPaths, dexOutputDir);
            } catch (Throwable e) {
                throw new SplitLoadException(-23, e);
            }
        }
    }

    /**
     * 加载一个split的so库
     *
     * @param loader               当前app类加载器
     */
    private long loadLibrary(ClassLoader loader, File librarySearchPathDir) throws SplitLoadException {
        // Returns elapsed wall-clock milliseconds. When the directory is null nothing is loaded
        // and the result is close to zero.
        long time = System.currentTimeMillis();
        if (librarySearchPathDir != null) {
            try {
                NativeLibraryLoader.load(loader, librarySearchPathDir);
            } catch (Throwable e) {
                throw new SplitLoadException(-22, e);
            }
        }
        return System.currentTimeMillis() - time;
    }

    @Override
    public void loadCode2(@Nullable List<String> dexAndOdexAndJarPaths, File dexOutputDir, @Nullable File librarySearchPathDir) throws SplitLoadException {
        // Uses the loader of BaseSplitLoader itself, not anything taken from the Context given to
        // the constructor.
        final ClassLoader classLoader = BaseSplitLoader.class.getClassLoader();
        // A library failure throws before the += completes, so dex loading is not attempted and no
        // time is added.
        SplitLoadStats.loadLibraryTime += loadLibrary(classLoader, librarySearchPathDir);
        loadDex(classLoader, dexAndOdexAndJarPaths, dexOutputDir);
    }
}
