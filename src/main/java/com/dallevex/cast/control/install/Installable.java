/*
 * Contract for a device that takes an APK by file path and launches an application by package
 * name, reporting through callbacks. State names the install phases.
 */
package com.dallevex.cast.control.install;

import androidx.annotation.NonNull;

import com.dallevex.cast.control.install.callback.InstallCallback;
import com.dallevex.cast.control.install.callback.LaunchCallback;

public interface Installable {
    boolean canInstall();

    void installApplication(@NonNull String filePath, @NonNull InstallCallback callback);

    void launchApplication(@NonNull String packageName, @NonNull LaunchCallback callback);

    enum State {Idle, Installing, Verifying}
}
