/*
 * Presentation contract: back handling, a bridge callback, and a Bundle that can be replaced and
 * read back.
 */
package com.dallevex.sm.presentation;

import android.os.Bundle;

import com.dallevex.sm.bridge.IPresentationBridgeCallback;

public interface IPresentation {
    boolean onBackPress();

    void registerCallback(IPresentationBridgeCallback bridgeCallback);

    void updateBundle(Bundle bundle);

    Bundle getBundle();
}
