/*
 * Listener for recorder lifecycle events, from prepare, start, pause and resume through stop,
 * reset and errors, plus progress updates and the finished file.
 */
package app.core;

import java.io.File;

public interface RecorderListener2 {
    void onStart();
    void onStop();
    void onError();
    void onReset();
    void onPause();
    void onResume();
    void onPrepared();
    void onProgress(int progress);
    void onFinish();
    void onSwitch();
    void onStartRecord();
    void onStopRecord();
    void onFileReady(File file);
}
