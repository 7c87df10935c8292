/*
 * Reports the result of comment input, where success carries the CommentInfo and a message and
 * failure a string error code and message.
 */
package com.duowan.kiwi.matchcommunity.api;

import com.duowan.HUYA.CommentInfo;

public interface IInputCallback {
    void onError(String errorCode, String errorMessage);

    void onSuccess(CommentInfo commentInfo, String message);
}
