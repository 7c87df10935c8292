/*
 * Listens for open-decorate-center events on the event bus and opens the pendant center dialog
 * with the event's bundle.
 */
package com.duowan.kiwi.inputbar.impl

import com.duowan.kiwi.inputbar.api.IInputBarUIExtender
import com.duowan.kiwi.inputbar.api.event.InputBarEvent
import com.duowan.kiwi.inputbar.impl.dialog.PendantCenterDialogFragment

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import app.core.ActivityUiExtender

class InputBarUIExtender : ActivityUiExtender(), IInputBarUIExtender {

    /**
     * Runs on the main thread because it shows a dialog fragment from the host activity.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onOpenDecorateCenter(openDecorateCenter: InputBarEvent.OpenDecorateCenter) {
        PendantCenterDialogFragment.show(this.activity, openDecorateCenter.bundle)
    }
}
