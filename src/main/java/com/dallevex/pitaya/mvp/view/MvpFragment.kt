package com.dallevex.pitaya.mvp.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dallevex.pitaya.mvp.presenter.MvpPresenter
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * presenter 在第一次访问时由 [createPresenter] 创建；onCreate 时 attach，onDestroy 时 detach
 */
abstract class MvpFragment<P : MvpPresenter<*>> : Fragment(), MvpView, LifecycleProvider<FragmentEvent> {

    val presenter: P by lazy { createPresenter() }

    private val delegate by lazy { MvpDelegate(this, presenter) }

    abstract fun createPresenter(): P

    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()

    /**
     * 在该生命周期事件到来时结束订阅
     */
    override fun <T> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> = RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    override fun lifecycle(): Observable<FragmentEvent> = lifecycleSubject.hide()

    /**
     * 在与当前生命周期对应的结束事件到来时结束订阅
     */
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycleAndroid.bindFragment(lifecycleSubject)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate.onViewCreated()
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
    }

    override fun onStart() {
        super.onStart()
        delegate.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    override fun onResume() {
        super.onResume()
        delegate.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }

    override fun onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        delegate.onPause()
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        delegate.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        delegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        delegate.onDestroy(retainInstance)
        super.onDestroy()
    }
}
