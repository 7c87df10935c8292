/*
 * Makes a BaseLivingFragment act as a LifecycleOwner by feeding its own callbacks into two
 * LifecycleRegistry objects, one for the fragment and one for its view. Start, resume, pause and
 * stop go to both registries. Create and destroy go to the fragment registry from onCreate and
 * onDestroy, and to the view registry from onViewCreated and onDestroyView. Upward events are sent
 * after the super call and downward events before it, so observers tearing down still see a live
 * fragment.
 */
package com.duowan.pitaya.game

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.duowan.kiwi.baseliveroom.baseliving.BaseLivingFragment

abstract class AndroidXLifecycleFragment : BaseLivingFragment(), LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * The lambda reads viewLifecycle on every call, so this owner always points at whichever
     * registry is current, even after onViewCreated replaces it.
     */
    private val viewLifecycleOwner: LifecycleOwner = LifecycleOwner { viewLifecycle }

    private var currentViewLifecycle = LifecycleRegistry(viewLifecycleOwner)

    val viewLifecycle: LifecycleRegistry
        get() = currentViewLifecycle

    override fun getViewLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    override fun onDestroyView() {
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroyView()
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A registry that has reached DESTROYED cannot move to another state, so a view created
        // again after onDestroyView gets a fresh registry. Observers added to the old registry are
        // not carried over.
        if (currentViewLifecycle.currentState == Lifecycle.State.DESTROYED) {
            currentViewLifecycle = LifecycleRegistry(viewLifecycleOwner)
        }
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }
}
