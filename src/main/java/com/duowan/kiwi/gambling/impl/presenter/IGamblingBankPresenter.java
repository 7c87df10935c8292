/*
 * Marker type for the bank tab's presenter, adding nothing to bind and unbind.
 */
package com.duowan.kiwi.gambling.impl.presenter;

public interface IGamblingBankPresenter extends IGamblingPresenter {
}
