/*
 * Receives the result of a bet placed from the view.
 */
package com.duowan.kiwi.gambling.impl.view;

public interface IGamblingView {

    void betCallback(boolean isRedo);
}
