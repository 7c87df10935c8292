/*
 * Holds the floating PK icon, which starts and stops its wave effect, exposes its view and is
 * bound to an IMultiPK.
 */
package com.dallevex.live.multipk.api;

import android.view.View;

public interface IPkIconContainer {
    void startWave();

    void stopWave();

    void setPkManager(IMultiPK pkManager);

    View getFloatView();

    void destroy();
}
