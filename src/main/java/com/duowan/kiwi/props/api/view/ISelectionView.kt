/*
 * Declares a number-selection view that holds a maximum and a current number, with listeners for
 * input-bar clicks and index changes.
 */
package com.duowan.kiwi.props.api.view

interface ISelectionView {

    var maxNumber: Int

    var selectionNumber : Int

    fun setOnClickInputBarListener(listener: OnClickInputBarListener?)

    fun setOnSelectionChangedListener(listener: OnSelectionChangedListener?)

    /**
     * As fun interfaces, both listeners can be passed as Kotlin lambdas, and each returns a
     * Boolean.
     */
    fun interface OnClickInputBarListener {
        fun onClick(window: ISelectionWindow): Boolean
    }

    fun interface OnSelectionChangedListener {
        fun onSelected(index: Int) : Boolean
    }
}
