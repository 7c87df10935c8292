/*
 * Offers coroutine launch helpers for view models, each pairing a suspend block with a Throwable
 * handler. Every helper starts the block through launchWithCatch in viewModelScope, which the
 * framework cancels when the view model is cleared. It then attaches the handler with catch and
 * returns the resulting Job.
 */
package com.duowan.kiwi.common.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.kiwi.common.base.ioDispatcher
import com.duowan.kiwi.common.base.launchWithCatch
import com.duowan.kiwi.common.base.mainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel() {

    /**
     * Caller picks the dispatcher and start mode, and the start mode defaults to immediate
     * scheduling.
     */
    fun launch(
        context: CoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
        catcher: (Throwable) -> Unit,
    ): Job = viewModelScope.launchWithCatch(context, start, block).catch(catcher)

    /**
     * Shortcut that fixes the context to ioDispatcher and uses the default start.
     */
    fun launchOnIO(
        block: suspend CoroutineScope.() -> Unit,
        catcher: (Throwable) -> Unit,
    ): Job = viewModelScope.launchWithCatch(ioDispatcher, CoroutineStart.DEFAULT, block).catch(catcher)

    /**
     * Shortcut that fixes the context to mainDispatcher, for work that touches UI state.
     */
    fun launchOnMain(
        block: suspend CoroutineScope.() -> Unit,
        catcher: (Throwable) -> Unit,
    ): Job = viewModelScope.launchWithCatch(mainDispatcher, CoroutineStart.DEFAULT, block).catch(catcher)
}
