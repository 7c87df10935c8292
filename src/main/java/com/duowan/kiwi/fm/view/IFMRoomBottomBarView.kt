/*
 * Contract for the room's bottom bar that presenters drive: they toggle buttons, push admin,
 * link-mic and queue-size state, set the input hint, and reach the comment and apply-mic text
 * views directly, which may be null.
 */
package com.duowan.kiwi.fm.view

import android.widget.TextView

interface IFMRoomBottomBarView : IFMRoomView {

    var listener: FMRoomBottomBarView.BottomBarViewListener?

    fun showTestMicButton(isShow: Boolean)

    fun showHostMicButton(isShow: Boolean)

    fun showOrderGiftButton(isShow: Boolean)

    fun bindIsAdministrator(isAdministrator: Boolean)

    fun bindLinkMicStatus(linkMicStatus: Int)

    fun showInputRedDot()

    fun bindMicQueueSize(position: Int)

    fun setHint(text: CharSequence?)

    fun getMenuCommentView(): TextView?

    fun getApplyMicView(): TextView?

    override fun register()

    override fun unregister()
}
