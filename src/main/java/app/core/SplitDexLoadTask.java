/*
 * Loads split APK code through a SplitDexLoader, caching one class loader per split APK path in
 * SplitLoaderManager. The first load of a path builds a SplitDexClassLoader, marks it valid and
 * registers it. Later loads of the same path return the cached loader without loading again.
 * invalidateLoader only flips the valid flag and does not touch the cache.
 */
package app.core;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.android.qigsaw.core.splitload.SplitDexClassLoader;
import com.dallevex.android.qigsaw.core.splitload.SplitLoadException;
import com.dallevex.android.qigsaw.core.splitload.SplitLoadManager;
import com.dallevex.android.qigsaw.core.splitload.listener.OnSplitLoadListener;

import java.io.File;
import java.util.List;

/**
 * DexSplit Loader
 */
public final class SplitDexLoadTask extends SplitLoadTask {

    public SplitDexLoadTask(@NonNull SplitLoadManager manager,
                            @NonNull List<Intent> requestQueue,
                            @Nullable OnSplitLoadListener listener) {
        super(manager, requestQueue, listener);
    }

    @Override
    public BaseSplitLoader createSplitLoader() {
        return new SplitDexLoader(getContext());
    }

    @Override
    public ClassLoader loadCode(String splitApkPath,
                                   List<String> definedSplitNames,
                                   File odexPath,
                                   File libDir,
                                   List<String> soLibsPath) throws SplitLoadException {
        // A cache hit skips the load entirely; the other arguments are then not consulted, so the
        // cached loader is returned even if they differ from the first call.
        ClassLoader classLoader = SplitLoaderManager.getInstance().getClassLoader(splitApkPath);
        if(classLoader == null) {
            SplitDexClassLoader dexClassLoader = getSplitLoader()
                    .loadCode(
                            splitApkPath,
                            definedSplitNames,
                            odexPath,
                            libDir,
                            soLibsPath
                    );
            // The loader is marked valid before it is registered in the cache.
            dexClassLoader.setValid(true);
            SplitLoaderManager.getInstance().addClassLoader(dexClassLoader);
            classLoader = dexClassLoader;
        }
        return classLoader;
    }

    @Override
    public void invalidateLoader(ClassLoader classLoader) {
        // Loaders of any other type pass through unchanged.
        if(classLoader instanceof SplitDexClassLoader) {
            ((SplitDexClassLoader) classLoader).setValid(false);
        }
    }
}
