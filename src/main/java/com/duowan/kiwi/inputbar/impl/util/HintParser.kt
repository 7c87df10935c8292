/*
 * Helpers for input hints. hasContent reports whether a field shows any text. parse turns a hint
 * string into display text, sending it through the emoticon module only when that module finds
 * smileys in it.
 */
package com.duowan.kiwi.inputbar.impl.util

import android.widget.EditText
import android.widget.TextView
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule
import app.core.ServiceCenter2

class HintParser {
    companion object {
        @JvmStatic
        fun hasContent(inputEdit: EditText?): Boolean {
            return inputEdit != null && inputEdit.text.toString().isNotEmpty()
        }

        /**
         * The TextView overload covers views that are not EditText; an EditText still resolves to
         * the more specific overload.
         */
        @JvmStatic
        fun hasContent(inputEdit: TextView?): Boolean {
            return inputEdit != null && inputEdit.text.toString().isNotEmpty()
        }

        @JvmStatic
        fun parse(hint: String?): CharSequence {
            // Both null and empty hints return an empty string.
            if (hint.isNullOrEmpty()) {
                return ""
            }
            var result: CharSequence = hint
            // A hint without smileys is returned as the plain String, unchanged.
            if (ServiceCenter2.getService(IEmoticonModule::class.java).hasSmile(hint)) {
                result = ServiceCenter2.getService(IEmoticonModule::class.java).matchText(BaseApp.gContext, hint)
            }
            return result
        }
    }
}
