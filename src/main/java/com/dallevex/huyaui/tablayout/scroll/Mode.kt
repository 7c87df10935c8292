/*
 * Source-retained annotation marking an int that holds a tab scroll mode: MODE_SCROLLABLE (0) or
 * MODE_FIXED (1).
 */
package com.dallevex.huyaui.tablayout.scroll

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@Target(
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class Mode(){
    companion object{
        const val MODE_SCROLLABLE = 0
        const val MODE_FIXED = 1
    }
}
