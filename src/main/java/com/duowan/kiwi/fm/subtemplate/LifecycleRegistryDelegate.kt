/*
 * Drives two LifecycleRegistry instances from fragment-style callbacks: one for the room, returned
 * by getLifecycle, and one for its view, reached through viewLifecycleOwner. Start, resume, pause
 * and stop go to both registries, create and destroy only to the room's, and onViewCreated and
 * onDestroyView only to the view's. The view registry can therefore end and restart while the room
 * registry stays alive. Callbacks must arrive in normal lifecycle order for the registries to step
 * through their states.
 */
package com.duowan.kiwi.fm.subtemplate

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class LifecycleRegistryDelegate : FragmentLifecycleProvider {

    private val lifecycleRegistry = LifecycleRegistry(this)

    // Separate owner whose lifecycle follows the view rather than the room itself
    override val viewLifecycleOwner: LifecycleOwner = LifecycleOwner { viewLifecycle }

    /**
     * The viewLifecycleOwner lambda reads this var on each call, so replacing it in onViewCreated
     * makes the same owner report the new registry.
     */
    private var viewLifecycle = LifecycleRegistry(viewLifecycleOwner)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun onCreate() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onDestroyView() {
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStart() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A DESTROYED LifecycleRegistry does not move back up, so a recreated view gets a fresh
        // registry; observers on the old one are not carried over.
        if (viewLifecycle.currentState == Lifecycle.State.DESTROYED) {
            viewLifecycle = LifecycleRegistry(viewLifecycleOwner)
        }
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }
}
