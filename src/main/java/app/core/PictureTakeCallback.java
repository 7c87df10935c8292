/*
 * Receives a captured picture's bytes, a cache directory and a callback, or an error.
 */
package app.core;

import java.io.File;

public interface PictureTakeCallback {

    void onPictureTaken(byte[] bytes, File dirCache, DataCallback2 onPictureTakeToDir);
    void onPictureTakeError();
}
