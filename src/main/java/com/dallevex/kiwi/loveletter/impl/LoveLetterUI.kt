package com.dallevex.kiwi.loveletter.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.im.api.IImModel
import com.dallevex.kiwi.loveletter.api.ILoveLetterUI

/**
 * 私聊页的情书入口
 */
class LoveLetterUI : ILoveLetterUI {

    override fun addImLetterButton(context: Context, parent: ViewGroup, layoutParams: ViewGroup.LayoutParams): View {
        val button = TextView(context)
        button.text = "写告白"
        parent.addView(button, layoutParams)
        return button
    }

    override fun showLetterInputDialog(fragment: Fragment, msgSession: IImModel.MsgSession) {
        // 情书写作窗口不在本工程内，只记录
        KLog.info(TAG, "showLetterInputDialog session = %s: the letter input dialog is not here", msgSession.msgSessionId)
    }

    companion object {
        private const val TAG = "LoveLetterUI"
    }
}
