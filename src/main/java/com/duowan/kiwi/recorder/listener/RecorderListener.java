/*
 * Adds no methods; every RecorderListener is also a RecorderProgressListener.
 */
package com.duowan.kiwi.recorder.listener;

public interface RecorderListener extends RecorderProgressListener {

}
