/*
 * Adds launch and cancel shortcuts for views, fragments and activities. Views use viewScope from
 * ViewScopeDelegate, a MainScope that is cancelled when the view detaches; fragments and
 * activities use their lifecycleScope.
 */
package com.duowan.kiwi.common.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

val View.viewScope by ViewScopeDelegate()

/**
 * After this cancel, the next viewScope read yields a fresh MainScope, because the delegate
 * replaces inactive scopes.
 */
fun View.cancel() = viewScope.cancel()

fun View.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = viewScope.launch(context, start, block)

fun Fragment.cancel() = lifecycleScope.cancel()

/**
 * Unlike View.launch, the fragment and activity variants return Unit, so the caller gets no Job to
 * cancel that one coroutine.
 */
fun Fragment.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch(context, start, block)
}

fun AppCompatActivity.cancel() = lifecycleScope.cancel()

fun AppCompatActivity.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch(context, start, block)
}
