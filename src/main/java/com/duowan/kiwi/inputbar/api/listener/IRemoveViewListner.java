package com.duowan.kiwi.inputbar.api.listener;

/**
 * Told when a guide view has removed itself.
 */
public interface IRemoveViewListner {
    void onRemoveView();
}
