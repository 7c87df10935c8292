/*
 * Callback reporting, as one Boolean, whether toggling a section to common succeeded.
 */
package com.duowan.kiwi.category.api

interface IToggleSectionToCommonCallback {
    fun onResult(isSuccess: Boolean)
}
