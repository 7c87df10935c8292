/*
 * Marker type for the guess tab's presenter, adding nothing to bind and unbind.
 */
package com.duowan.kiwi.gambling.impl.presenter;

public interface IGamblingGuessPresenter extends IGamblingPresenter {
}
