/*
 * Contract for a speak-time check and for speaking text with an interrupt flag.
 */
package com.dallevex.messageboard.api;

public interface ISpeechApi {

    boolean checkSpeakTime();

    void speak(String text, boolean interrupt);
}
