package com.dallevex.pitaya.home.widget

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.MainThread

import com.google.android.material.tabs.TabLayout

import app.core.ListUtils

open class InterceptableTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {
    /**
     * Every select passes through these; one veto is enough to block it.
     */
    open val interceptors: MutableList<Interceptor> = mutableListOf()

    /**
     * Interceptor to disable [InterceptableTabLayout]
     */
    fun interface Interceptor {
        /**
         * @return true to intercept [tab]'s select event.
         */
        fun intercept(tab: Tab?): Boolean
    }

    /**
     * Add Interceptor function.
     */
    @MainThread
    open fun addInterceptor(i: Interceptor) {
        ListUtils.add(interceptors, i)
    }

    /**
     * Remove Interceptor function.
     */
    @MainThread
    open fun removeInterceptor(i: Interceptor) {
        ListUtils.remove(interceptors, i)
    }

    /**
     * Remove All Interceptor function.
     */
    fun removeAllInterceptor() {
        ListUtils.clear(interceptors)
    }

    /**
     * Select tab function.
     */
    override fun selectTab(tab: Tab?) {
        // Forwards to the two-argument overload so both entry points are filtered.
        selectTab(tab, true)
    }


    /**
     * Select tab function.
     */
    override fun selectTab(tab: Tab?, updateIndicator: Boolean) {
        // 拦截器
        if (interceptors.none { it.intercept(tab) }) {
            super.selectTab(tab, updateIndicator)
        }
    }
}
