/*
 * Callback that receives the media node whose prompt status has changed.
 */
package com.duowan.kiwi.node;

public interface IPromptStatusChangeListener {
    void onPromptStatusChanged(IMediaNode node);
}
