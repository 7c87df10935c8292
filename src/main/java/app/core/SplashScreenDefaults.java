/*
 * Returns fixed answers for the splash-screen hooks: null for saved state and false for transition
 * memory, ignoring the argument.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;

import io.flutter.embedding.android.SplashScreen;

public final class SplashScreenDefaults {
    @SuppressLint("NewApi")
    @Nullable
    public static Bundle saveSplashScreenState(SplashScreen splashScreen) {
        return null;
    }

    @SuppressLint("NewApi")
    public static boolean doesSplashViewRememberItsTransition(SplashScreen splashScreen) {
        return false;
    }
}
