/*
 * Declares the operations a controller performs on a LelinkServiceInfo device, each call taking
 * its PlayParams2: connect, pause, resume, progress, resolution and disconnect, plus dismissal and
 * a per-device getListener lookup.
 */
package app.core;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface LelinkController {
    void connect(LelinkServiceInfo info, PlayParams2 params);

    void pause(LelinkServiceInfo info, PlayParams2 params);

    void resume(LelinkServiceInfo info, PlayParams2 params);

    void stop(LelinkServiceInfo info, PlayParams2 params);

    void setProgress(LelinkServiceInfo info, PlayParams2 params, long progress, long duration);

    void setResolution(LelinkServiceInfo info, PlayParams2 params, int width, int height);

    void disconnect(LelinkServiceInfo info, PlayParams2 params);

    void onDismiss();

    PlayParams2 getListener(LelinkServiceInfo info);
}
