/*
 * Static entry points for loading a native library: each call builds a new NativeLibraryLoader and
 * delegates to it, so this class keeps no state between loads. The nested interfaces declare the
 * callback, installer, library source and logger contracts.
 */
package app.core;

import android.content.Context;

import java.io.File;

public class NativeLibLoader2 {

    /**
     * 加载 so
     */
    public static void load(Context context, String libName) {
        // Passes null for both the etag and the callback.
        loadWithCallback(context, libName, null, null);
    }

    public static void loadWithCallback(Context context, String libName, String etag, LoadCallback callback) {
        NativeLibraryLoader loader = new NativeLibraryLoader();
        loader.load(context, libName, etag, callback);
    }


    public interface LoadCallback {

        void success();

        void onError(Throwable error);
    }

    public interface LibraryInstaller {
        void install(Context context, String[] abis, String libName, File savedDir, NativeLibraryLoader loader);

    }

    public interface LibrarySource {

        String[] getAbis();

        String getLibPath(String abi);

        void removeLib(String abi);

        void loadLibrary(String libName);

        String getMappedName(String libName);
    }

    public interface Logger {

        void log(String message);

    }
}
