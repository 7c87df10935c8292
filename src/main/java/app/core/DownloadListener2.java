/*
 * Callbacks for a download's start, its failure cause, or the downloaded file.
 */
package app.core;

import java.io.File;

public interface DownloadListener2 {
    void onStart();

    void onError(Throwable t);

    void onSuccess(File file);
}
