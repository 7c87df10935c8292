/*
 * Holds HuyaDialog objects in a ViewModel map under ids it hands out, for lookup and removal.
 */
package com.dallevex.huyaui.dialog.vm

import androidx.lifecycle.ViewModel
import com.dallevex.huyaui.dialog.HuyaDialog

class DialogBuilderHandlerVM : ViewModel() {
    val builders = mutableMapOf<Int, HuyaDialog>()
    var index = 0
    fun getBuilder(id: Int): HuyaDialog {
        // An unknown id gets a new, unstored HuyaDialog.
        return builders[id] ?: HuyaDialog()
    }

    fun putBuilder(builder: HuyaDialog): Int {
        // Pre-increment makes the first id 1.
        builders[++index] = builder
        return index
    }

    fun removeBuilder(id: Int) {
        builders.remove(id)
    }
}
