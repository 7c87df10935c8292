/*
 * Single-method listener that the guild info dialog calls after handling its jump click.
 */
package com.duowan.kiwi.presenterinfo.callback;

public interface PresenterGuildInfoDialogJumpCallback {
    void onClick();
}
