/*
 * Sends favorite and cancel requests for the item whose id the base class keeps in mId, and routes
 * each outcome back through a callback, main-thread tasks and an optional listener. favorite and
 * cancelFavorite both go through reqFavorite, which returns at once without a button, animates the
 * button ahead of the reply for a favorite, and hands the moment module a new callback holding the
 * operate type. The static getters let those tasks read the listener, button and id; the three id
 * getters all return mId.
 */
package com.duowan.kiwi.base.moment.favorite;

import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.ui.component.favoritebutton.FavoriteButton;

import java.util.ArrayList;

import app.core.FavoriteStrategy;
import app.core.ServiceCenter2;

public class FeedFavoriteStrategy extends FavoriteStrategy {

    public IFeedFavoriteListener favoriteListener;

    public static IFeedFavoriteListener getFavoriteListener(FeedFavoriteStrategy strategy) {
        return strategy.favoriteListener;
    }

    public static long getFavoriteTargetId(FeedFavoriteStrategy strategy) {
        return strategy.mId;
    }

    public static long getCancelTargetId(FeedFavoriteStrategy strategy) {
        return strategy.mId;
    }

    public static FavoriteButton getFavoriteButton(FeedFavoriteStrategy strategy) {
        return strategy.mButton;
    }

    public static long getErrorTargetId(FeedFavoriteStrategy strategy) {
        return strategy.mId;
    }

    @Override
    public void cancelFavorite(ArrayList<Integer> posList) {
        reqFavorite(2, 1, posList, String.valueOf(mId));
    }

    @Override
    public void favorite(ArrayList<Integer> posList) {
        reqFavorite(1, 1, posList, String.valueOf(mId));
    }

    /**
     * objType is 1 from both callers; courseId is mId as a decimal string, so an id of 42 is sent
     * as "42".
     */
    private void reqFavorite(final int operateType, final int objType, final ArrayList<Integer> posList, String courseId) {

        if (null == mButton) {
            return;
        }

        // 1 = favorite, 2 = cancel favorite
        if (operateType == 1) {
             // Shown before the server answers; if the request fails, the error task resets the
             // button to its default state.
             mButton.triggerToLike();
        }

        IMomentModule momentModule = ServiceCenter2.getService(IMomentModule.class);
        momentModule.favorite(operateType, objType, posList, courseId, new FeedFavoriteStrategy$1(this, operateType));
    }

    public void setFavoriteListener(IFeedFavoriteListener listener) {
        this.favoriteListener = listener;
    }
}
