/*
 * Holds an item view with its id, its weight and an init flag.
 */
package com.duowan.kiwi.passage.api.view

class PassageItem(val itemView: IPassageItemView, val id: Int, val weight: Int) {
    var hasInit = false
}
