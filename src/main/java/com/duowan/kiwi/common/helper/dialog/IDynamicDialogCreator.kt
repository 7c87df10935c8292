/*
 * Defines a factory with one method that returns an IDynamicDialogFragment.
 */
package com.duowan.kiwi.common.helper.dialog

interface IDynamicDialogCreator {
    fun createFragment(): IDynamicDialogFragment
}
