/*
 * Callback that reports the first message of a kind, identified by one of the integer codes in
 * Type.
 */
package com.dallevex.messageboard.api;

public interface FirstMessageCallback {

    interface Type {
        int FIRST_ENTER = 0;
        int FIRST_GIFT = 1;
        int FIRST_SUBSCRIBE = 2;
        int FIRST_CHAT = 3;
    }

    void onFirstMessage(int type);
}
