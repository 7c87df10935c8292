/*
 * Turns each GameBaseModel call into an event on a subject or an entry in a shared interceptor
 * list, which the owning screen reads through the public fields. The configuration and orientation
 * streams both come from onConfigurationChangeProvider, so nothing reaches them until something
 * pushes into it.
 */
package com.duowan.pitaya.game.room

import android.content.res.Configuration

import androidx.annotation.AnyThread
import androidx.annotation.MainThread

import io.reactivex.Observable
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.CopyOnWriteArrayList

import app.core.Disposable
import app.core.ListUtils

internal class DefaultGameBaseModel : GameBaseModel {
    @get:SchedulerSupport("mainThread")
    val exitChannelPageProvider: PublishSubject<Boolean> = PublishSubject.create()
    @MainThread
    override fun exitChannelPage(allowFloatingView: Boolean) {
        exitChannelPageProvider.onNext(allowFloatingView)
    }

    /**
     * A copy-on-write list, so registering or disposing from any thread while the list is being
     * iterated does not throw.
     */
    val onBackPressedInterceptor:CopyOnWriteArrayList<() -> Boolean> = CopyOnWriteArrayList()

    @AnyThread
    override fun onBackPressed(interceptor: () -> Boolean): Disposable {
        ListUtils.add(onBackPressedInterceptor, 0, interceptor)
        return object : Disposable {
            override fun dispose() {
                ListUtils.remove(onBackPressedInterceptor, interceptor)
            }
            // Disposed means the interceptor can no longer be found in the list.
            override fun isDisposed(): Boolean {
                return !ListUtils.contains(onBackPressedInterceptor, interceptor)
            }
        }
    }

    @get:SchedulerSupport("mainThread")
    val onConfigurationChangeProvider: PublishSubject<Configuration> = PublishSubject.create()
    @SchedulerSupport("mainThread")
    override fun onConfigurationChanged(): Observable<Configuration> = onConfigurationChangeProvider
    /**
     * Emits only on a real orientation change: a later configuration change that stays in
     * landscape after a switch to landscape is dropped.
     */
    @SchedulerSupport("mainThread")
    override fun onOrientationChanged(): Observable<Int> = onConfigurationChangeProvider
            .map { it.orientation }
            .distinctUntilChanged()

    /**
     * A BehaviorSubject, so a late subscriber still gets the last requested orientation.
     */
    @get:SchedulerSupport("mainThread")
    val requestOrientationProvider: BehaviorSubject<Int> = BehaviorSubject.create()
    override fun setRequestedOrientation(displayMode: Int) {
        requestOrientationProvider.onNext(displayMode)
    }

    /**
     * Starts as portrait, and no configuration event in this class updates it.
     */
    override var orientation: Int = Configuration.ORIENTATION_PORTRAIT
}
