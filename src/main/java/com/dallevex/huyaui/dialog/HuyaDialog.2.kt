package com.dallevex.huyaui.dialog

import facebook.drawee.span.SimpleDraweeSpanTextView

typealias huyaDialogInterface = Pair<CharSequence, Array<Any>>

fun SimpleDraweeSpanTextView.setRichText(text: huyaDialogInterface) {
    // Spreads the stored array back into varargs so each element reaches setRichText as its own
    // argument.
    setRichText(text.first, *text.second)
}
