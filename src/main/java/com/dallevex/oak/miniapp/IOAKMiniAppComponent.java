/*
 * Entry point exposing the global extender, the list module and the UI factory, each annotated
 * non-null.
 */
package com.dallevex.oak.miniapp;

import androidx.annotation.NonNull;

public interface IOAKMiniAppComponent {

    @NonNull
    IOAKGlobalMiniAppExtender getGlobalMiniAppExtender();

    @NonNull
    IOAKMiniAppModule getMiniAppModule();

    @NonNull
    IOAKMiniAppUI getMiniAppUI();
}
