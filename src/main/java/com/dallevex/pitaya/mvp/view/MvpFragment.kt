package com.dallevex.pitaya.mvp.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dallevex.pitaya.mvp.presenter.MvpPresenter

/**
 * presenter 在第一次访问时由 [createPresenter] 创建；onCreate 时 attach，onDestroy 时 detach
 */
abstract class MvpFragment<P : MvpPresenter<*>> : Fragment(), MvpView {

    val presenter: P by lazy { createPresenter() }

    private val delegate by lazy { MvpDelegate(this, presenter) }

    abstract fun createPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate.onViewCreated()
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

    override fun onDestroyView() {
        delegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        delegate.onDestroy(retainInstance)
        super.onDestroy()
    }
}
