package com.duowan.kiwi.fm.presenter;

import android.app.Activity;

/**
 * Description : the presenter for fm pk
 */
public interface IFMRoomPKPresenter extends IFMRoomPresenter {
    /**
     * This ties the presenter to an Activity. Pair it with unbindActivity for the same Activity.
     */
    void bindActivity(Activity activity);

    void unbindActivity(Activity activity);

    void onLiveEnd();
}
