/*
 * Exposes the host's ID, name, platform and version as non-null strings.
 */
package com.dallevex.oak.miniapp.delegate;

import androidx.annotation.NonNull;

public interface IHostDelegate {
    @NonNull
    String getHostId();

    @NonNull
    String getName();

    @NonNull
    String getPlatform();

    @NonNull
    String getVersion();
}
