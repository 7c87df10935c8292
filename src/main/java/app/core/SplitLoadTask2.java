/*
 * Qigsaw split load task that loads split code through a DexAndLibraryCodeLoader and unloads class
 * loaders through DexLoader.
 */
package app.core;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.android.qigsaw.core.common.SplitLog;
import com.dallevex.android.qigsaw.core.splitload.SplitLoadException;
import com.dallevex.android.qigsaw.core.splitload.SplitLoadManager;
import com.dallevex.android.qigsaw.core.splitload.listener.OnSplitLoadListener;

import java.io.File;
import java.util.List;

public final class SplitLoadTask2 extends SplitLoadTask {

    public SplitLoadTask2(@NonNull SplitLoadManager manager,
                   @NonNull List<Intent> requests,
                   @Nullable OnSplitLoadListener splitLoadListener) {
        super(manager, requests, splitLoadListener);
    }

    @NonNull
    @Override
    public BaseSplitLoader createLoader() {
        // Creates a new loader bound to the task's context on each call.
        return new DexAndLibraryCodeLoader(getContext());
    }

    @Override
    public void unloadClassLoader(ClassLoader classLoader) {
        try {
            // Any Throwable from unloading is swallowed, so unloading never fails the task.
            DexLoader.unLoad(classLoader);
        } catch (Throwable e) {

        }
    }

    @NonNull
    @Override
    public ClassLoader loadCode(@NonNull String splitName, @NonNull List<String> dexPaths, @NonNull final File dexOutputDir, @NonNull File librarySearchPath, @Nullable List<String> requiredDependencies) throws SplitLoadException {
        // Loads the dex files and the library search path through the split loader before anything
        // is logged.
        getSplitLoader().loadCode2(dexPaths, dexOutputDir, librarySearchPath);
        // A null dependency list counts as zero and skips the logging.
        int size = requiredDependencies == null ? 0 : requiredDependencies.size();
        if (size > 0) {
            SplitLog.d("PluginSplitLoadReporter", "dependencies " + size);
            for (String dep : requiredDependencies) {
                SplitLog.d("PluginSplitLoadReporter", "depLib  " + dep);
            }
        }
        // Returns the loader that loaded SplitLoadTask itself, not a loader built for this split.
        return SplitLoadTask.class.getClassLoader();
    }
}
