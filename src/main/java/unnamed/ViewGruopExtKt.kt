/*
 * Extension helpers that let a ViewGroup's children be iterated, indexed, added and removed with
 * Kotlin operators, and that inflate layouts into it, plus a null-guarded scope helper.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.kotlinext.SyntaxExtend

/**
 * Each iterator() call starts a fresh index at zero, and hasNext rereads childCount, so children
 * added or removed mid-loop change what is visited.
 */
fun ViewGroup.children(): Iterable<View> {
    return Iterable {
        object : Iterator<View> {
            var index = 0
            override fun hasNext(): Boolean {
                return index < this@children.childCount
            }

            override fun next(): View {
                return this@children.getChildAt(index++)
            }
        }
    }
}

fun ViewGroup.contains(child: View): Boolean {
    return indexOfChild(child) != -1
}

/**
 * getChildAt gives null for an out-of-range index, so an empty group yields null.
 */
fun ViewGroup.first(): View? {
    return getChildAt(0)
}

fun ViewGroup.forEach(action: (View) -> Unit) {
    // The count is read once, so children added inside action are not visited.
    val count = childCount
    if (count > 0) { // 只要有一个子View。
        var i = 0 // i从0开始
        do {
            action(getChildAt(i++)) // 执行块，并i++
        } while (i < count) // i是否小于count
    }
}

fun ViewGroup.forEachIndexed(action: (Int, View) -> Unit) {
    val count = childCount
    if (count > 0) { // 只要有一个子View。
        var i = 0 // i从0开始
        do {
            action(i, getChildAt(i++)) // 执行块，并i++
        } while (i < count) // i是否小于count
    }
}

operator fun ViewGroup.get(i: Int): View? {
    return getChildAt(i)
}

fun ViewGroup.inflate(@LayoutRes l: Int): View {
    // Passing false returns the new view unattached; the group only supplies layout parameters.
    return LayoutInflater.from(context).inflate(l, this, false)
}

fun ViewGroup?.inflateLayout(@LayoutRes layoutId: Int): View? {
    // With a non-null group the view is attached and the group itself is returned; with null, the
    // app context is used and the inflated view is returned.
    return LayoutInflater.from(this?.context ?: BaseApp.gContext).inflate(layoutId, this)
}

operator fun ViewGroup.minusAssign(child: View) {
    removeView(child)
}

operator fun ViewGroup.plusAssign(child: View) {
    addView(child)
}


@SyntaxExtend
inline fun <T> safeView(view: T?, block: T.() -> Unit): T? {
    // A null view skips block and returns null.
    return view?.apply { block() }
}
