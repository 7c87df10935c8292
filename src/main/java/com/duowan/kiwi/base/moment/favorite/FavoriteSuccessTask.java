/*
 * Posted to the main thread by the request callback's onResponse, and does nothing when no
 * listener is set. For operate type 1 it reports the favorite target id with a saved tip; for any
 * other type it reports the cancel target id with a cancelled tip.
 */
package com.duowan.kiwi.base.moment.favorite;

public class FavoriteSuccessTask implements Runnable {
    public final FeedFavoriteStrategy$1 callback;
    public FavoriteSuccessTask(FeedFavoriteStrategy$1 callback)
    {
        this.callback = callback;
    }
    @Override
    public void run() {
        if(FeedFavoriteStrategy.getFavoriteListener(callback.strategy) != null) {
            if (callback.operateType == 1) {
                FeedFavoriteStrategy.getFavoriteListener(callback.strategy).onFavorite(FeedFavoriteStrategy.getFavoriteTargetId(callback.strategy), callback.operateType, "收藏成功");
            } else {
                FeedFavoriteStrategy.getFavoriteListener(callback.strategy).onFavorite(FeedFavoriteStrategy.getCancelTargetId(callback.strategy), callback.operateType, "已取消收藏");
            }
        }
    }
}
