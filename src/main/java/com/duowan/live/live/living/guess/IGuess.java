/*
 * Callback pair reporting whether starting or stopping a guessing game succeeded.
 */
package com.duowan.live.live.living.guess;

public interface IGuess {
    interface Callback {
        void onGuessStarted(boolean result);

        void onGuessStopped(boolean result);
    }

}
