package com.dallevex.pitaya.mvp.common

import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * 跟踪 Fragment 对用户是否可见：已 start、自身 userVisibleHint 与父页面可见同时成立才算可见
 */
class FragmentVisibleHelper {

    private var started = false
    private var userVisible = true
    private var parentVisible = true

    private val visible = BehaviorSubject.createDefault(false)

    @JvmOverloads
    fun onCreate(savedInstanceState: Bundle? = null) {
        update()
    }

    fun onStart() {
        started = true
        update()
    }

    fun onStop() {
        started = false
        update()
    }

    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        userVisible = isVisibleToUser
        update()
    }

    fun setParentUserVisibleHint(isVisible: Boolean) {
        parentVisible = isVisible
        update()
    }

    fun isVisible(): Boolean = visible.value == true

    private fun update() {
        val now = started && userVisible && parentVisible
        if (visible.value != now) {
            visible.onNext(now)
        }
    }

    /** 从第一次可见起，发出每一次可见性变化（订阅时已可见则先发 true） */
    fun onVisibleChange(): Observable<Boolean> = visible.distinctUntilChanged().skipWhile { !it }

    /** 第一次可见时发出一次 true */
    fun onFirstVisibleChange(): Observable<Boolean> = visible.filter { it }.take(1)
}
