/*
 * History presenter contract: the bind pair plus a request for the history list.
 */
package com.duowan.kiwi.gambling.impl.presenter;

public interface IGamblingHistoryPresenter extends IGamblingPresenter {

    void queryGamblingHistoryList();
}
