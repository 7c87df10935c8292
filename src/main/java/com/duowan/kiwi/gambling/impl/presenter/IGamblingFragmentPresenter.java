/*
 * Fragment presenter contract: the bind pair plus queryAsset for balance and bets.
 */
package com.duowan.kiwi.gambling.impl.presenter;

public interface IGamblingFragmentPresenter extends IGamblingPresenter {

    void queryAsset();
}
