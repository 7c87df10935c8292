/*
 * Reuses the base room-info presenter but, after the base prepare runs, overwrites the
 * announcement label with its own text.
 */
package com.duowan.kiwi.fm.view.roominfo.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

class AuctionRoomInfoPresenter(fragment: Fragment, room: LifecycleOwner): FMRoomInfoPresenter(fragment, room) {
    override fun prepare() {
        super.prepare()
        ui.setAnnouncementText("玩法介绍")
    }
}
