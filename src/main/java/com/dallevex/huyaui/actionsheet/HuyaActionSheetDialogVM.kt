/*
 * Maps increasing integer ids, starting at 1, to action-sheet builders within one ViewModel scope.
 * An unknown id yields a fresh default builder.
 */
package com.dallevex.huyaui.actionsheet

import androidx.lifecycle.ViewModel

class HuyaActionSheetDialogVM : ViewModel() {

    private var index: Int = 0
    private val builders = LinkedHashMap<Int, HuyaActionSheet>()

    fun getBuilder(id : Int) : HuyaActionSheet {
        return builders[id] ?: HuyaActionSheet()
    }

    fun putBuilder(builder: HuyaActionSheet) : Int {
        builders[++index] = builder
        return index
    }

    fun removeBuilder(id : Int) {
        builders.remove(id)
    }

}
