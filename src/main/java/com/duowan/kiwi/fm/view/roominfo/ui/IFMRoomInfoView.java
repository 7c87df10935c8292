/*
 * Declares the calls a room-info view accepts: announcement text and popup, room id, tap handling
 * and video mode.
 */
package com.duowan.kiwi.fm.view.roominfo.ui;

public interface IFMRoomInfoView {
    void closePopupWindow();

    void setAnnouncement(String announcement);

    void setAnnouncementText(CharSequence text);

    void setRoomId(long roomId);

    void performTap();

    void setVideoMode(boolean videoMode);
}
