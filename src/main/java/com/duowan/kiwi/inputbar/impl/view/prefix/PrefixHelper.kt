/*
 * Inserts, removes and strips the PrefixSpan-marked style prefix at the start of the input text.
 * insertPrefix first calls removePrefix, then puts a new Prefix at offset 0.
 * getRealInputStringExceptPrefix works on plain strings, using the style item currently held by
 * IInputBarModule.
 */
package com.duowan.kiwi.inputbar.impl.view.prefix

import android.text.Editable
import android.util.Pair

import app.core.ServiceCenter2

import com.duowan.ark.util.KLog
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem
import com.dallevex.mtp.utils.FP

object PrefixHelper {
    private const val TAG = "PrefixHelper"
    fun insertPrefix(editable: Editable?, item: MessageStyleItem?) {
        // Runs before the null check, so at most one prefix stays after insertion.
        removePrefix(editable)
        if (editable == null) {
            return
        }
        item?.let {
            it.messageStyleInfo?.let { itt ->
                val value = Prefix(itt.name, it.getPubContainerTextColor()).getSpannableString()
                try {
                    // Inserting at offset 0 keeps the prefix ahead of the typed text; a failure is
                    // only logged and leaves the text without a prefix.
                    editable.replace(0, 0, value)
                }catch (e:Exception){
                    KLog.error(TAG,"insertSpannableString error reason :"+e.message)
                }
            }
        }

    }

    fun removePrefix(text: Editable?) {
        if (text == null) {
            return
        }
        //找到PrefixSpan进行删除
        val result = text.getSpans(0, text.length, PrefixSpan::class.java)
        // Only the first PrefixSpan found is deleted, along with the text it covers; an empty
        // result changes nothing.
        val firstSpan = result?.firstOrNull()
        firstSpan?.let {
            val ss = text.getSpanStart(firstSpan)
            val se = text.getSpanEnd(firstSpan)
            try {
                text.replace(ss, se, "")
            }catch (e:Exception){
                KLog.error(TAG,"removePrefix error reason :"+e.message)
            }
        }
    }

    /**
     * 获取真正的文本
     */
    fun getRealInputStringExceptPrefix(s: String):Pair<String,String> {
        var inputString = s
        /*获取对应的前缀文本，如果能获取到前缀，需要去控制输入文本*/
        val value = ServiceCenter2.getService(IInputBarModule::class.java).currentMessageStyleItem
        var prefix = ""
        val styleName = value?.messageStyleInfo?.name
        // With style "Gold", the input "Gold:hi" gives ("hi", "Gold:"), and "hi" gives ("hi",
        // "Gold:"). With no style name, the prefix is the empty string and the input is unchanged.
        if (styleName != null && !FP.empty(styleName)) {
            prefix = styleName + ":"
            if (inputString.startsWith(prefix)) {
                inputString = inputString.substring(prefix.length)
            }
        }
       return Pair.create(inputString,prefix)
    }
}
