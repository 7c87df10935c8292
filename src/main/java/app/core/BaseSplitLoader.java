/*
 * Base for split-module loaders: subclasses override the two code-loading hooks, which do nothing
 * here (loadCode returns null). Resource loading is final and adds a split archive's resources to
 * the context's Resources.
 */
package app.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dallevex.android.qigsaw.core.splitload.SplitCompatResourcesLoader;
import com.dallevex.android.qigsaw.core.splitload.SplitDexClassLoader;
import com.dallevex.android.qigsaw.core.splitload.SplitLoadException;

import java.io.File;
import java.util.List;

public abstract class BaseSplitLoader {

    public final Context context;

    public BaseSplitLoader(Context context) {
        this.context = context;
    }

    public SplitDexClassLoader loadCode(String moduleName, @Nullable List<String> checkList,
            File optimizedDirectory, @Nullable File librarySearchPath, @Nullable List<String> libCheckList)
            throws SplitLoadException {
        return null;
    }

    public void loadCode2(@Nullable List<String> checkList,
            File libraryPath, @Nullable File optDir) throws SplitLoadException {
    }

    /**
     * Catches Throwable, not only Exception, so errors from the resources loader also reach
     * callers as a SplitLoadException with code -21 and the cause attached.
     */
    public final void loadResources(String zipFile) throws SplitLoadException {
        try {
            SplitCompatResourcesLoader.loadResources(context, context.getResources(), zipFile);
        } catch (Throwable e) {
            throw new SplitLoadException(-21, e);
        }
    }
}
