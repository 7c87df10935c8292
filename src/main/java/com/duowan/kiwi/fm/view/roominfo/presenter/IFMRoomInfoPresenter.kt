/*
 * Adds header-specific actions to the FM room presenter contract.
 */
package com.duowan.kiwi.fm.view.roominfo.presenter

import com.duowan.kiwi.fm.presenter.IFMRoomPresenter

interface IFMRoomInfoPresenter: IFMRoomPresenter {

    fun prepare()

    fun performTab()

    fun closePopupWindow()
}
