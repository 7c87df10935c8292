package com.duowan.kiwi.basesubscribe.api.view;

/**
 * The content of a subscribe tip popup that shows a tip text.
 */
public interface ISubscribeTipView {

    void setSubscribeTipText(String text);
}
