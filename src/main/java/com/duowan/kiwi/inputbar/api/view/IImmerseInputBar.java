package com.duowan.kiwi.inputbar.api.view;

/**
 * View created through IInputBarUI; no caller in the build calls a member of it yet.
 */
public interface IImmerseInputBar {
}
