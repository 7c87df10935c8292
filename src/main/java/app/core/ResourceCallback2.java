/*
 * Callback pair reporting either a ready resource or the exception that stopped loading.
 */
package app.core;

import com.hpplay.glide.load.engine.l;

public interface ResourceCallback2 {
    void onResourceReady(l<?> resource);

    void onLoadFailed(Exception exception);
}
