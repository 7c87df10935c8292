/*
 * Same base presenter behavior, with its own announcement label written over the base one in
 * prepare.
 */
package com.duowan.kiwi.fm.view.roominfo.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

class OrderRoomInfoPresenter(fragment: Fragment, room: LifecycleOwner): FMRoomInfoPresenter(fragment, room) {
    override fun prepare() {
        super.prepare()
        ui.setAnnouncementText("点单介绍")
    }
}
