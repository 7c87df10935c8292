/*
 * Declares no methods, so implementing it requires nothing; it serves only as a type.
 */
package com.duowan.kiwi.recorder.listener;

public interface RecorderProgressListener {
}
