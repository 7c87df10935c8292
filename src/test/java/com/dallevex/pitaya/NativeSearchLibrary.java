package com.dallevex.pitaya;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Loads the native search library's replacement that the build makes (target/native/libsearch.so,
 * from stubs/native/search) for SearchNative in each Robolectric sandbox, before the test or the
 * start runs; META-INF/services names it, so the tests, AppStart and tools/drive all get it.
 * SearchNative's own System.loadLibrary("search") looks only in the JVM's library path, which holds
 * the system's folders and none of the project's, so it logs a load failure; its native methods
 * bind to the library that their sandbox's class loader (this class's) has loaded. The JVM loads a
 * file into one class loader only, and each sandbox has its own: each loads a copy. Without the
 * file (a build that skipped the step) nothing loads, and a native search throws where it runs.
 */
public class NativeSearchLibrary implements TestEnvironmentLifecyclePlugin {
    private static boolean loaded;

    @Override
    public void onSetupApplicationState() {
        Path lib = Paths.get("target/native/libsearch.so");
        if (loaded || !Files.exists(lib)) return;
        try {
            Path copy = Files.createTempFile("libsearch", ".so");
            copy.toFile().deleteOnExit();
            System.load(Files.copy(lib, copy, StandardCopyOption.REPLACE_EXISTING).toString());
            loaded = true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
