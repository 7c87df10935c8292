package com.dallevex.pitaya.mvp.view

import android.os.Bundle
import com.dallevex.pitaya.mvp.presenter.MvpPresenter
import com.dallevex.pitaya.mvp.presenter.MvpPresenter2

/**
 * Fragment / DialogFragment / Activity 共用：把宿主的生命周期转给 presenter
 */
internal class MvpDelegate<P : MvpPresenter<*>>(private val view: MvpView, private val presenter: P) {

    @Suppress("UNCHECKED_CAST")
    private val target get() = presenter as MvpPresenter<MvpView>

    fun onCreate(savedInstanceState: Bundle?) {
        target.attachView(view)
        target.onCreate(savedInstanceState)
    }

    fun onViewCreated() {
        (presenter as? MvpPresenter2<*>)?.onViewCreated()
    }

    fun onStart() = target.onStart()

    fun onResume() = target.onResume()

    fun onPause() = target.onPause()

    fun onStop() = target.onStop()

    fun onDestroyView() {
        (presenter as? MvpPresenter2<*>)?.onDestroyView()
    }

    fun onDestroy(retainInstance: Boolean) {
        target.onDestroy()
        target.detachView(retainInstance)
    }
}
