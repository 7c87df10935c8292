/*
 * Receives the reply to one favorite or cancel request and posts the matching success or error
 * task to the main thread, so the button and listener are handled there. It carries the strategy
 * and the operate type so those tasks can reach the button, listener and target id.
 */
package com.duowan.kiwi.base.moment.favorite;

import androidx.annotation.NonNull;

import com.duowan.HUYA.OperateCollectionRsp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.ark.util.thread.ThreadUtils;

    public class FeedFavoriteStrategy$1 extends DataCallback<OperateCollectionRsp> {
        public final FeedFavoriteStrategy strategy;
        /**
         * 1 for favorite and 2 for cancel, as passed by reqFavorite; both tasks branch only on
         * whether it equals 1.
         */
        public final int operateType;
        public FeedFavoriteStrategy$1(FeedFavoriteStrategy strategy, int i)
        {
            this.strategy = strategy;
            this.operateType = i;
        }

        @Override
        public void onError(@NonNull CallbackError error) {
            KLog.info("FeedFavoriteStrategy", "reqFavorite error " + error);
            ThreadUtils.runOnMainThread(new FavoriteErrorTask(this, error));
        }

        @Override
        public void onResponse(OperateCollectionRsp result, Object extra) {
            KLog.info("FeedFavoriteStrategy", "reqFavorite " + result);
            ThreadUtils.runOnMainThread(new FavoriteSuccessTask(this));
        }
    }
