/*
 * General-purpose Kotlin helpers for the app: nullable-Boolean scoping (so/not/yes/no), collection
 * calls that clamp counts or fall back to defaults, dimension conversion, View visibility,
 * resource lookup, fragment and dialog display, and main-thread dispatch. The functions keep no
 * state of their own, but several build on each other: Try and the visibility helpers are written
 * with so and the elvis operator, and gap sizes its buffer with collectionSizeOrDefault. The
 * resource and dimension helpers read BaseApp.gContext or the system display metrics on every
 * call, so the global context must be set before they run.
 */
package com.duowan.kiwi.kotlinext

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.dallevex.mtp.utils.Config

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

import app.core.CollectionEx
import com.dallevex.dynamicres.impl.hyex.ListEx
import com.dallevex.dynamicres.impl.hyex.MapEx
import app.core.MathUtils2
import app.core.ParseUtil2

@SyntaxExtend
fun View.setDebounceClickListener(throttle: Long = 500L, callback: (view: View) -> Unit) {
    // Each call wraps the callback in a new DebounceClickListener, which replaces any click
    // listener already set on the view.
    setOnClickListener(DebounceClickListener(throttle, callback))
}

@SuppressLint("AvoidKotlinCollection")
fun <T> Iterable<T>.takeEx(n: Int): List<T> {
    // The standard take throws IllegalArgumentException for a negative count, so a negative n is
    // clamped to zero: takeEx(-3) gives an empty list instead of crashing.
    if (n < 0) {
        return take(0)
    }
    return take(n)
}

@SuppressLint("AvoidKotlinCollection")
fun <T> List<T>.takeLastEx(n: Int): List<T> {
    // Same clamp as takeEx; takeLastEx(-1) yields an empty list.
    if (n < 0) {
        return takeLast(0)
    }
    return takeLast(n)
}

fun <T> List<T>?.getOr(index: Int, defaultValue: T): T {
    if (this != null) {
        // Out-of-range handling is left to ListEx.get; a null list short-circuits to defaultValue
        // below.
        return ListEx.get(this, index, defaultValue)
    }
    return defaultValue
}

fun <K, V> Map<K, V>?.getOr(key: K, defaultValue: V): V {
    if (this == null) {
        return defaultValue
    }
    // ConcurrentHashMap is routed to MapEx's ConcurrentMap overload; every other map uses the
    // plain Map overload.
    return if (this is ConcurrentHashMap) {
        MapEx.get(this as ConcurrentMap<K, V>, key, defaultValue)
    } else {
        MapEx.get(this, key, defaultValue)
    }
}

@SuppressLint("AvoidKotlinCollection")
fun <T> Iterable<T>.dropEx(n: Int): List<T> {
    // A negative n is treated as zero, so dropEx(-2) returns every element instead of throwing.
    if (n < 0) {
        return drop(0)
    }
    return drop(n)
}

@SuppressLint("AvoidKotlinCollection")
fun <T> List<T>.dropLastEx(n: Int): List<T> {
    // dropLastEx(-2) returns the whole list, because the count is clamped to zero.
    if (n < 0) {
        return dropLast(0)
    }
    return dropLast(n)
}
// 作用域切换

@SyntaxExtend
infix fun <T> Boolean?.so(block: () -> T?): T? {
    // Only an explicit true runs the block; false and null both give null. A block that itself
    // returns null can't be told apart from a false condition, so a chained not also runs then.
    return if (this == true) {
        block()
    } else {
        null
    }
}

/**
 * Call form of [so] for use inside scope functions, where the condition can't be the receiver.
 */
@SyntaxExtend
@JvmName("soIf")
fun <T> so(condition: Boolean?, block: () -> T?): T? = condition so block

@SyntaxExtend
fun <T> Boolean?.so(value: T): T? {
    // Eager form: value is already evaluated before the check, unlike the lambda overload.
    return if (this == true) {
        value
    } else {
        null
    }
}

/**
 * Pairs with so: runs block only when the receiver is null, that is when the so condition was not
 * true.
 */
@SyntaxExtend
infix fun <T> T?.not(block: () -> T?): T? {
    // Chained as cond so { a } not { b }: b runs whenever the left side is null.
    return this ?: block()
}

/**
 * Despite the name, the receiver is returned unless it is null, in which case trueValue is used.
 */
fun <T> T?.yes(trueValue: T): T = this ?: trueValue

/**
 * true gives trueValue and false gives null, ready for an elvis or a chained no.
 */
fun <T> Boolean.yes(trueValue: T): T? = if (this) trueValue else null

fun <T> T?.no(falseValue: T): T = this ?: falseValue

fun <T> Boolean.no(falseValue: T): T? = if (this) null else falseValue

/**
 * Keeps the receiver when condition accepts it: 5.or(0) { it > 3 } returns 5, while 2.or(0) { it >
 * 3 } returns 0.
 */
fun <T> T.or(another: T, condition: (T) -> Boolean): T {
    return when {
        condition(this) -> this
        else -> another
    }
}

/**
 * The block runs with a null receiver, so it can only act on outside state; the receiver is
 * returned unchanged either way.
 */
fun <T> T.ifNull(block: T.() -> Unit): T {
    if (this == null) {
        block()
    }
    return this
}

inline fun <T> T.ifNotNull(block: (T) -> Unit): T {
    if (this != null) {
        block(this)
    }
    return this
}

@SyntaxExtend
fun <T> ifAllNotNull(vararg args: Any?, block: () -> T) {
    // Counts the non-null arguments against all of them: (a, null) gives 1 against 2, so the block
    // is skipped. With no arguments at all, 0 equals 0 and the block runs.
    if (args.filterNotNull().size == args.size) {
        block()
    }
}

@SyntaxExtend
fun <T> ifAnyNotNull(vararg args: Any?, block: () -> T) {
    // With no arguments the filtered list is empty, so the block does not run.
    if (args.filterNotNull().isNotEmpty()) {
        block()
    }
}

@SyntaxExtend
inline fun View.updateLayout(block: ViewGroup.LayoutParams.() -> Unit) {
    val params = layoutParams
    block(params)
    // Assigning the params back goes through View.setLayoutParams, which requests a new layout;
    // mutating the params alone would not.
    layoutParams = params
}


inline fun Animator.addListener(crossinline block: AnimatorListenerWrapper.() -> Unit) {
    val wrapper = AnimatorListenerWrapper()
    wrapper.block()
    // The handlers configured in the block are collected on the wrapper and registered as one
    // listener.
    addListener(wrapper.toListener())
}

@SyntaxExtend
@SuppressLint("DynamicRule")
inline fun <T> Try(
        afterCatch: ((Exception) -> T?) = {
            KLog.error("UnHandleException", it)
            null
        },
        ignore: Class<out Exception>? = null,
        block: () -> T?): T? {
    return try {
        block()
    } catch (e: Exception) {
        // Exceptions not of the ignored type also go to crashIfDebug; afterCatch handles every exception
        (ignore == null || !ignore.isInstance(e)).so {
            ArkUtils.crashIfDebug("LintAutoFix", e)
            null
        } ?: afterCatch(e)
    }
}

/**
 * These are the system Resources, not the app's, so they give the device's display metrics.
 */
val displayMetrics: DisplayMetrics
    inline get() = Resources.getSystem().displayMetrics

/**
 * Looked up again on every access rather than cached here.
 */
val config: Config
    get() = Config.getInstance(BaseApp.gContext)

@SyntaxExtend
val Number.dpToPx: Float
    /**
     * Example: with a density of 2.75, 10.dpToPx is 27.5f.
     */
    inline get() = this.toFloat() * displayMetrics.density

@SyntaxExtend
val Number.pxToDp: Float
    /**
     * A density that MathUtils2.orDefault rejects falls back to 1, so pixels pass through unchanged.
     */
    inline get() = this.toFloat() / MathUtils2.orDefault(displayMetrics.density, 1F)

@SyntaxExtend
val Number.pxToSp: Float
    /**
     * A scaledDensity that MathUtils2.orDefault rejects is replaced by 1, leaving the value
     * unchanged.
     */
    inline get() = this.toFloat() / MathUtils2.orDefault(displayMetrics.scaledDensity, 1F)

@SyntaxExtend
val Number.spToPx: Float
    /**
     * scaledDensity includes the user's font scale, so the result follows the system text size.
     */
    inline get() = this.toFloat() * displayMetrics.scaledDensity

// DIMENSION
@SyntaxExtend
val Int.spToPx: Int get() = (this * displayMetrics.scaledDensity).toInt()

/**
 * Truncates toward zero: 10 dp at a density of 2.75 gives 27, not 28.
 */
@SyntaxExtend
val Int.dpToPx: Int get() = (this * displayMetrics.density).toInt()

/**
 * 27 px at a density of 2.75 is 9.818…, truncated to 9.
 */
@SyntaxExtend
val Int.pxToDp: Int get() = (this / MathUtils2.orDefault(displayMetrics.density, 1F)).toInt()

@SyntaxExtend
val Int.pxToSp: Int get() = (this / MathUtils2.orDefault(displayMetrics.scaledDensity, 1F)).toInt()

/**
 * LayoutInflate
 */
@SyntaxExtend
fun inflate(inflater: LayoutInflater, @LayoutRes resource: Int, root: ViewGroup?): View? {
    // attachToRoot is false, so root only supplies the layout params and the returned view is not
    // added to it.
    return inflater.inflate(resource, root, false)
}

// view 拓展

@SyntaxExtend
@Suppress("UnusedReceiverParameter")
inline fun <T : View> T.visibleIf(visible: Boolean?): T =
        visible.so {
            // true shows the view; false and null both hide it with GONE, which also frees its
            // space in the layout.
            apply { visibility = View.VISIBLE }
        } ?: apply {
            visibility = View.GONE
        }

@SyntaxExtend
@Suppress("UnusedReceiverParameter")
inline fun <T : View> T.invisibleIf(invisible: Boolean?): T =
        invisible.so {
            // Only an explicit true hides the view while keeping its space; null shows it.
            apply { visibility = View.INVISIBLE }
        } ?: apply {
            visibility = View.VISIBLE
        }

@SyntaxExtend
@Suppress("UnusedReceiverParameter")
inline fun <T : View> T.goneIf(gone: Boolean?): T =
        gone.so {
            // null counts as not gone, so the view is made visible.
            apply { visibility = View.GONE }
        } ?: apply {
            visibility = View.VISIBLE
        }

@SyntaxExtend
@Suppress("UnusedReceiverParameter")
fun <T : View> T.visible(): T = this.apply {
    visibility = View.VISIBLE
}

@SyntaxExtend
@Suppress("UnusedReceiverParameter")
fun <T : View> T.gone(): T = this.apply {
    visibility = View.GONE
}

@SyntaxExtend
@Suppress("UnusedReceiverParameter")
fun <T : View> T.invisible(): T = this.apply {
    visibility = View.INVISIBLE
}

@SyntaxExtend
fun View.isGone(): Boolean = visibility == View.GONE

@SyntaxExtend
fun View.isVisible(): Boolean = visibility == View.VISIBLE

@SyntaxExtend
fun View.isInvisible(): Boolean = visibility == View.INVISIBLE

fun Activity?.isNotValid(): Boolean {
    // Any one of the three (a null reference, a destroyed Activity or a finishing one) makes it
    // invalid for UI work.
    return this == null
            || this.isDestroyed
            || this.isFinishing
}

fun Activity?.isValid(): Boolean {
    return !isNotValid()
}

fun Int.bitMatch(check: Int): Boolean {
    // The named infix and binds tighter than ==, so this is (this and check) == check:
    // 0b0110.bitMatch(0b0100) is true, and 0b0100.bitMatch(0b0110) is false because every bit of
    // check must be set.
    return this and check == check
}

fun String?.toIntOr(defaultValue: Int): Int {
    return ParseUtil2.parseIntOr(this, defaultValue)
}

fun String?.toLongOr(defaultValue: Long): Long {
    return ParseUtil2.parseLongOr(this, defaultValue)
}

@SyntaxExtend
public fun <C, R> C.ifNullOrEmpty(defaultValue: () -> R): R where C : R, R : CharSequence? =
        if (this.isNullOrEmpty()) defaultValue() else this

@SyntaxExtend
public fun <C, R> C.ifNullOrBlank(defaultValue: () -> R): R where C : R, R : CharSequence? =
        if (this.isNullOrBlank()) defaultValue() else this

@SyntaxExtend
public fun <C : String> C?.ifNullOrEmpty(defaultValue: () -> String): String =
        if (this.isNullOrEmpty()) defaultValue() else this

@SyntaxExtend
public fun <C : String> C?.ifNullOrBlank(defaultValue: () -> String): String =
        if (this.isNullOrBlank()) defaultValue() else this

@SyntaxExtend
public fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return !isNullOrEmpty()
}

@SyntaxExtend
public fun CharSequence?.isNotNullOrBlank(): Boolean {
    return !isNullOrBlank()
}

@SyntaxExtend
public fun <C : String> C?.ifEmptyOrNull(defaultValue: () -> String): String? =
        if (this.isNullOrEmpty()) defaultValue() else this

@SyntaxExtend
public fun <C : String> C?.ifBlankOrNull(defaultValue: () -> String): String? =
        if (this.isNullOrBlank()) defaultValue() else this

/**
 * String from string resource
 */
@SyntaxExtend
fun string(@StringRes resId: Int): String = BaseApp.gContext.getString(resId)

@SyntaxExtend
fun string(@StringRes resId: Int, vararg args: Any?): String = BaseApp.gContext.getString(resId, *args)

/**
 * Drawable from drawable resource
 */
@SyntaxExtend
@ColorInt
fun drawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(BaseApp.gContext, resId)

/**
 * Color from color resource
 */
@SyntaxExtend
@ColorInt
fun color(@ColorRes resId: Int): Int = ContextCompat.getColor(BaseApp.gContext, resId)


// FM交互语法扩展

/**
 * Show Fragment
 * 简化fragment更新步骤
 *
 * @see androidx.fragment.app.Fragment
 * @see androidx.fragment.app.FragmentManager
 */
inline fun <reified T : Fragment> FragmentManager.showFragment(
    containerId: Int, tag: String, args: Bundle? = null, allowStateLoss: Boolean = false
) {
    // The reified T supplies the Class, so callers write showFragment<MyFragment>(id, tag).
    showFragment(this, containerId, T::class.java, tag, args, allowStateLoss)
}


/**
 * 简化fragment更新步骤
 *
 */
@JvmOverloads
fun <T : Fragment> showFragment(
    fragmentManager: FragmentManager, containerId: Int, clazz: Class<T>, tag: String,
    args: Bundle? = null, allowStateLoss: Boolean = false
) {
    // Once the manager is destroyed, a transaction can't be committed, so the call is dropped.
    if (fragmentManager.isDestroyed) {
        return
    }

    // Reuses the fragment already registered under tag; a tag held by a different Fragment class
    // fails the cast and a fresh instance is created.
    // Requires a public no-argument constructor, otherwise reflection throws here.
    val fragment: T = fragmentManager.findFragmentByTag(tag) as? T ?: clazz.newInstance()
    args?.let {
        // New args are merged into the fragment's existing Bundle, where keys already present are
        // overwritten; a fragment without arguments takes the Bundle as it is.
        fragment.arguments?.putAll(it) ?: run {
            fragment.arguments = it
        }
    }

    // An already visible fragment needs no transaction, but it still received the merged args
    // above.
    if (fragment.isVisible) {
        return
    }
    // A fragment that is added but hidden is only shown again; otherwise it is added to
    // containerId under tag, so later calls find it.
    if (fragment.isAdded) {
        fragmentManager.beginTransaction().let { transaction ->
            transaction.show(fragment)
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss()
            } else {
                // commit throws IllegalStateException after the host has saved its state;
                // allowStateLoss trades that for losing the change on restore.
                transaction.commit()
            }
        }
    } else {
        fragmentManager.beginTransaction().let { transaction ->
            transaction.add(containerId, fragment, tag)
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commit()
            }
        }
    }
}

/**
 * Show Dialog
 * 简化Dialog更新步骤
 *
 * @see DialogFragment
 * @see FragmentManager
 */
inline fun <reified T : DialogFragment> FragmentManager.showDialog(
    tag: String, args: Bundle? = null
) {
    if (isDestroyed) {
        return
    }

    // Any fragment already holding the tag, of whatever class, stops a second dialog from being
    // shown.
    findFragmentByTag(tag).apply {
        if (this != null) {
            return
        }
    }

    // Needs a public no-argument constructor, otherwise reflection throws.
    val dialogFragment = T::class.java.newInstance()
    dialogFragment.arguments = args

    dialogFragment.show(this, tag)

}

/**
 * 延迟执行动作
 * 见 [com.duowan.ark.util.thread.ThreadUtils]
 */
@SyntaxExtend
fun delay(delayMills: Long, runnable: Runnable) {
    // The runnable runs on the main thread after delayMills, whatever thread calls this.
    ThreadUtils.runOnMainThread(runnable, delayMills)
}

fun <T, K> Iterable<T?>.associateByNotNull(keySelector: (T) -> K?): Map<K, T> {
    // Null items and items whose key is null are dropped. toMap keeps the last value for a
    // repeated key: [a(id=1), null, b(id=1)] gives {1=b}.
    return mapNotNull { item ->
        item?.let { value ->
            keySelector(value)?.let { key -> key to value }
        }
    }.toMap()
}

fun <T> Iterable<T>.collectionSizeOrDefault(nullCollection: Int): Int {
    // Gives the element count only for a Collection; other Iterables can't be sized without
    // walking them, so the fallback is returned.
    return if (this is Collection<*>) {
        size
    } else {
        nullCollection
    }
}

/**
 * Puts the result of [element] between neighbouring items; [first] and [last] are added at the ends when not null
 */
@SyntaxExtend
fun <T> Iterable<T>.gap(first: (() -> T?)? = null, last: (() -> T?)? = null, element: () -> T): List<T> {
    // Example: [A, B, C] with first F, last L and separator S gives [F, A, S, B, S, C, L];
    // element() runs once per gap, so two times here.
    val list = ArrayList<T>(collectionSizeOrDefault(10))
    first?.invoke()?.let { ListEx.add(list, it) }
    forEachIndexed { index, item ->
        if (index != 0) {
            ListEx.add(list, element())
        }
        ListEx.add(list, item)
    }
    last?.invoke()?.let { ListEx.add(list, it) }
    return list
}

/**
 * Adds each item together with the non-null results of [insertBefore] and [insertAfter] around it
 */
@SyntaxExtend
fun <T> Iterable<T>.gap(insertBefore: (Int, T) -> T?, insertAfter: (Int, T) -> T?): List<T> {
    // For each index the order is before, item, after: [A, B] with a before of X at index 1 gives
    // [A, X, B].
    val list = ArrayList<T>(collectionSizeOrDefault(10))
    fun assemble(index: Int, item: T) {
        insertBefore(index, item)?.let { CollectionEx.add(list, it) }
        CollectionEx.add(list, item)
        insertAfter(index, item)?.let { CollectionEx.add(list, it) }
    }
    forEachIndexed { index, item ->
        assemble(index, item)
    }
    return list
}

fun <K, V> Map<K, V>.insert(key: K, value: V): Map<K, V> {
    // Writes into the receiver itself and returns it, so puts can be chained.
    MapEx.put(this, key, value)
    return this
}

fun <K, V> Map<K, V>.insertIf(key: K, value: V, condition: Boolean): Map<K, V> {
    if (condition) {
        MapEx.put(this, key, value)
    }
    return this
}

// 先切换到主线程，再执行
fun <T> runOnMainThread(block: () -> T) {
    // Already on the main thread, the block runs at once and in order. Otherwise it is posted, and
    // the caller goes on without waiting for the result, which is discarded either way.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        ThreadUtils.runOnMainThread {
            block()
        }
    }
}

fun Context?.orTopActivity(): FragmentActivity? {
    // Fallback order: the receiver itself, then the current active activity, then the top of
    // BaseApp.gStack; the result is null when none is a FragmentActivity.
    if (this is FragmentActivity) {
        return this
    }
    val child = ArkValue.getCurrentActiveActivity()
    if (child is FragmentActivity) {
        return child
    }
    return BaseApp.gStack.currentActivity as? FragmentActivity
}

fun vibrate(context: Context, milliseconds: Long = 20L) {
    // getSystemService can return null, which the safe call handles; failures such as a missing
    // VIBRATE permission are caught and logged instead of thrown.
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    try {
        vibrator?.vibrate(milliseconds)
    } catch (e: Exception) {
        KLog.error("====vibrate error=======")
    }
}
