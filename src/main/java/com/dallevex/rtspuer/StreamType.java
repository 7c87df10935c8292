/*
 * Stream kind for Rtspuser.pushData, sent as its ordinal: AUDIO 0, VIDEO 1.
 */
package com.dallevex.rtspuer;

public enum StreamType {
    AUDIO, VIDEO,
}
