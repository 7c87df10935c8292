package com.dallevex.pitaya.accompany.heartbeat

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.duowan.HUYA.ACGetFlippedCardRsp
import com.duowan.kiwi.ui.utils.onSingleClick

/**
 * The heartbeat page's header: the user's own card text with the server's message, and
 * the "light up" button that puts the card back on top of the list (shown only with a card).
 */
class PitayaHeartbeatHeaderUi(private val fragment: Fragment) {

    fun onUpdateView(rsp: ACGetFlippedCardRsp, viewModel: FlippedCardViewModel) {
        val root = fragment.view ?: return
        val text = rsp.tCard?.sText
        val header = root.findViewById<View>(R.id.heartbeat_header)
        if (text.isNullOrEmpty()) {
            header.visibility = View.GONE
            return
        }
        header.visibility = View.VISIBLE
        root.findViewById<TextView>(R.id.heartbeat_header_text).text = text
        root.findViewById<TextView>(R.id.heartbeat_header_message).text = rsp.sMessage ?: ""
        root.findViewById<View>(R.id.heartbeat_header_light).onSingleClick {
            viewModel.lightFlippedCard()
        }
    }
}
