package com.dallevex.live.base.ui

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlin.LazyThreadSafetyMode

/**
 * 绑定 View 的扩展函数
 * @param idRes 组件ID
 */
fun <ViewT : View> Activity.bindView(@IdRes idRes: Int): Lazy<ViewT> {
    // NONE skips locking, so the first access must come from one thread, normally the UI thread.
    return lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewT>(idRes) }
}

/**
 * 绑定 View 的扩展函数
 * @param idRes 组件ID
 */
fun <ViewT : View> View.bindView(@IdRes idRes: Int): Lazy<ViewT> {
    // Lookup runs on first access and is cached, so later view changes are not seen.
    return lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewT>(idRes) }
}

/**
 * 绑定 View 的扩展函数
 * @param idRes 组件ID
 */
fun <ViewT : View> Fragment.bindView(@IdRes idRes: Int): Lazy<ViewT> {
    return lazy(LazyThreadSafetyMode.NONE) {
        // The fragment's view is null before onViewCreated and after the view is destroyed;
        // reading it then throws here.
        val view = view ?: throw NullPointerException("must call after fragment onViewCreate")
        // Result stays cached after the view is destroyed, so a recreated view needs a fresh
        // delegate.
        view.findViewById<ViewT>(idRes)
    }
}

/**
 * 绑定 View 的扩展函数
 * @param idRes 组件ID
 */
fun <ViewT : View> android.app.Fragment.bindView(@IdRes idRes: Int): Lazy<ViewT> {
    return lazy(LazyThreadSafetyMode.NONE) {
        // Same rule for the framework Fragment: read only while its view exists.
        val view = view ?: throw NullPointerException("must call after fragment onViewCreate")
        view.findViewById<ViewT>(idRes)
    }
}
