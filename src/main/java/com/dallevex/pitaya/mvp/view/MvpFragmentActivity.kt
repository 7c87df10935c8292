package com.dallevex.pitaya.mvp.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.dallevex.pitaya.mvp.presenter.MvpPresenter

/**
 * 以 Activity 自身为 View 的 MVP 宿主，presenter 的生命周期跟随 Activity
 */
abstract class MvpFragmentActivity<V : MvpView, P : MvpPresenter<V>> : FragmentActivity(), MvpView {

    val presenter: P by lazy { createPresenter() }

    private val delegate by lazy { MvpDelegate(this, presenter) }

    abstract fun createPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        delegate.onStart()
    }

    override fun onResume() {
        super.onResume()
        delegate.onResume()
    }

    override fun onPause() {
        delegate.onPause()
        super.onPause()
    }

    override fun onStop() {
        delegate.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        delegate.onDestroy(false)
        super.onDestroy()
    }
}
