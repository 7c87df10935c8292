/*
 * Declares what a publisher screen exposes: counter and publish button updates, emoji input and
 * deletion, keyboard state, media updates, click reporting and back handling. PublisherView
 * implements it, and its counts are checked against MAX_CONTENT_LENGTH.
 */
package com.duowan.kiwi.matchcommunity.impl.view.publisher;

import android.widget.EditText;

import app.core.UIHandler;

/**
 * 中转_activity的事件
 */
public interface IPublisherView {
    /**
     * The editor accepts longer text. PublisherView colors the counter above this value and
     * refuses to publish while the count exceeds it.
     */
    int MAX_CONTENT_LENGTH = 140; // 最大输入长度
    void updateContentCounterUI(int count);

    void updatePublishBtnStatus(String content, int count);

    void updatePicImageButtonUI(boolean enable);

    void showEmojiPager();

    void doInputEmoji(String content);

    void doDeleteContent();

    void showKeyboard();

    UIHandler getUIHandler();

    EditText getEditText();

    void onShowKeyboard();

    void onHideKeyboard();

    void setMedias(Object pictures,boolean arrangeAllItems);

    void reportViewClick(String eventName);

    void onResume();

    void setPublisherHandler(IPublisherHandler handler);

    void onBackPressed(boolean checkEmoji);

}
