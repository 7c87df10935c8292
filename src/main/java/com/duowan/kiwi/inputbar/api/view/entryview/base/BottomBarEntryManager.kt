/*
 * Builds a (type, view) pair for a default entry by reflectively calling the class's four-argument
 * constructor with the orientation and context taken from the receiver pair, then setting its
 * title.
 */
package com.duowan.kiwi.inputbar.api.view.entryview.base

import android.content.Context
import android.util.AttributeSet
import com.duowan.kiwi.inputbar.api.view.BaseInputEntryView

fun Pair<Boolean, Context>.kiwiInputEntry(
    entryClass: Class<out BaseInputEntryView>,
    entryDesc: String = ""
): Pair<Int, BaseInputEntryView> {
    val isLandscape = first
    val context = second
    val instance = entryClass.getConstructor(Context::class.java, AttributeSet::class.java, Int::class.java, Boolean::class.java).newInstance(context, null, 0, isLandscape)
    instance.title = entryDesc
    return instance.type to instance
}
