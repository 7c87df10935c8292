/*
 * Wraps a Context, and its test() method returns true on every call that completes.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

public class CompatChecker {

    public CompatChecker(@NonNull Context hydraCtx) {
        hydraCtx.getContentResolver();
    }

    public boolean test() throws Throwable {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        }
        return true;
    }

}
