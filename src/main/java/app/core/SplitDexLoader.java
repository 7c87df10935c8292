/*
 * Creates the class loader for one split's dex code and turns any failure into a
 * SplitLoadException.
 */
package app.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dallevex.android.qigsaw.core.splitload.SplitDexClassLoader;
import com.dallevex.android.qigsaw.core.splitload.SplitLoadException;

import java.io.File;
import java.util.List;

public final class SplitDexLoader extends BaseSplitLoader {

    public SplitDexLoader(Context context) {
        super(context);
    }

    @Override
    public SplitDexClassLoader loadCode(String splitName, @Nullable List<String> activatedDexSplitNames,
                                        File dexClassLoaderSplitCodeDir, @Nullable File dexClassLoaderSplitNativeCodeDir, @Nullable List<String> activatedSplitRootDirs) throws SplitLoadException {
        // The nullable lists and the native directory are passed through unchanged. Throwable is
        // caught, so Errors as well as exceptions reach callers as a SplitLoadException, with the
        // cause kept.
        try {
            return SplitDexClassLoader.create(splitName,
                    activatedDexSplitNames,
                    dexClassLoaderSplitCodeDir,
                    dexClassLoaderSplitNativeCodeDir,
                    activatedSplitRootDirs);
        } catch (Throwable e) {
            // -27: creating the split's dex class loader failed
            throw new SplitLoadException(-27, e);
        }
    }
}
