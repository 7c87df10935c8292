package com.duowan.kiwi.inputbar.api.listener;

/**
 * Listener handed to the landscape input bar (ILandscapeInputBar): returning true takes the tap,
 * and the bar does nothing more with it.
 */
public interface IBanInputBarClickListener {
    boolean onBanInputBarHotwordClick();

    boolean onBanInputBarSmileClick();

    boolean onBanInputBarEditClick();
}
