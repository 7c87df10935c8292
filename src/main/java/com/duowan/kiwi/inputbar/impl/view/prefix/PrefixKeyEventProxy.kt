/*
 * Makes Delete remove the whole style prefix at once when the cursor sits directly after it, then
 * resets the style bar selection. Every other key, a release, a ranged selection or a cursor
 * elsewhere returns false, leaving normal handling in place.
 */
package com.duowan.kiwi.inputbar.impl.view.prefix

import android.text.Editable
import android.text.Selection
import android.view.KeyEvent

import com.duowan.ark.util.KLog
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil

class PrefixKeyEventProxy : KeyEventProxy {
    private val TAG = PrefixKeyEventProxy::class.java.simpleName
    override fun onKeyEvent(event: KeyEvent, text: Editable): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            val ss = Selection.getSelectionStart(text)
            val se = Selection.getSelectionEnd(text)
            // A ranged selection is left to the default deletion.
            if (se != ss) {
                return false
            }
            val result = text.getSpans(ss, se, PrefixSpan::class.java)
            if (result != null) {
                //循环获取，判断是否对应的选中前缀
                var ps: PrefixSpan? = null
                for (value in result) {
                    // Only a prefix that ends exactly at the cursor counts. For "Gold:hi", a
                    // cursor at 5 matches, while a cursor at 6 does not, so only 'h' is deleted
                    // normally.
                    if (text.getSpanEnd(value) == ss) {
                        ps = value
                        break
                    }
                }
                if (ps == null) {
                    return false
                }
                val start = text.getSpanStart(ps)
                val end = text.getSpanEnd(ps)
                try {
                    text.replace(start, end, "")
                }catch (e:Exception){
                    KLog.error(TAG,"onKeyEvent error reason:"+e.message)
                }

                KLog.info(TAG,"MessageStyle setDefauleSelection onKeyEvent")
                // Once the prefix text is gone, the style bar selection is reset to its default to
                // match.
                MessageStyleBarSelectionUtil.setDefaultSelection()
                // Returning true consumes the key, so the default single-character delete does not
                // run as well.
                return true
            }
        }
        return false
    }
}
