/*
 * Callback a treasure box view uses to report a click, passing its view, box info and status.
 */
package com.duowan.kiwi.treasurebox.impl.view

import android.view.View
import com.duowan.HUYA.LiveBoxInfo
import com.duowan.kiwi.treasurebox.api.data.TreasureBoxStatusInfo

interface VideoTreasureBoxActiveListener {
    fun onActiveBoxClicked(view: View?, boxInfo: LiveBoxInfo?, boxStatusInfo: TreasureBoxStatusInfo?)
}
