/*
 * FM room mic queue presenter contract adding a per-user meeting action.
 */
package com.duowan.kiwi.fm.view.micque.presenter;

import com.duowan.kiwi.fm.presenter.IFMRoomPresenter;

public interface IOldFMRoomMicQueuePresenter extends IFMRoomPresenter {
    void meetingUserAction(long userId, int action);
}
