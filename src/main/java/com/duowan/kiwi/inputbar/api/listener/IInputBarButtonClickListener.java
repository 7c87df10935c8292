package com.duowan.kiwi.inputbar.api.listener;

/**
 * Listener handed to the landscape input bar (ILandscapeInputBar); no caller in the build calls a member of it yet.
 */
public interface IInputBarButtonClickListener {
}
