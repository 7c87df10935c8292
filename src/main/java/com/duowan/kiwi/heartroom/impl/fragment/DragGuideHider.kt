/*
 * Clears the fragment's showDragGuide flag if it is set. Calling it again leaves the flag false.
 */
package com.duowan.kiwi.heartroom.impl.fragment

internal class DragGuideHider(private val fragment: HeartRoomFragmentInit) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            if (showDragGuide) {
                showDragGuide = false
            }
        }
    }
}
