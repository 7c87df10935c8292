/*
 * Lazily finds a view by id in the fragment's view, and if read before that view exists, the null
 * result is cached.
 */
package com.duowan.kiwi.base.expansion

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlin.Lazy

fun <T : View> Fragment.bindView(@IdRes res: Int): Lazy<T?> = lazy {
    view?.findViewById<T>(res)
}
