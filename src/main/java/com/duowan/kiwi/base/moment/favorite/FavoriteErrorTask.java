/*
 * Runs on the main thread after a favorite or cancel request fails, posted by the request
 * callback's onError. It reports the failure to the strategy's listener, if one is set, with
 * operate type 0 and a tip. The tip is the error's exception text when that is non-empty, and
 * otherwise a default failure message chosen by operate type.
 */
package com.duowan.kiwi.base.moment.favorite;

import com.duowan.biz.util.callback.CallbackError;
import com.dallevex.mtp.utils.FP;

public class FavoriteErrorTask implements Runnable {
    public final FeedFavoriteStrategy$1 callback;
    public final CallbackError error;
    public FavoriteErrorTask(FeedFavoriteStrategy$1 callback, CallbackError error)
    {
        this.callback = callback;
        this.error = error;
    }
    @Override
    public void run() {
        String reason;
        if (callback.operateType == 1) {
            // Only a favorite attempt was animated in advance by reqFavorite, so only that case
            // needs the button put back.
            FeedFavoriteStrategy.getFavoriteButton(callback.strategy).updateToDefault();
            reason = "收藏失败";
        } else {
            reason = "取消收藏失败";
        }
        reason = FP.empty(error.getException()) ? reason : error.getException();
        IFeedFavoriteListener listener = FeedFavoriteStrategy.getFavoriteListener(callback.strategy);
        if (listener != null) {
            listener.onFavorite(FeedFavoriteStrategy.getErrorTargetId(callback.strategy), 0, reason);
        }
    }
}
