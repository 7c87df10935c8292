/*
 * Lazily finds a view by id on first access, so it must not be read before the content view is
 * set.
 */
package com.duowan.kiwi.base.expansion

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import kotlin.Lazy

fun <T : View> Activity.bindView(@IdRes res: Int): Lazy<T> = lazy {
    findViewById<T>(res)
}
