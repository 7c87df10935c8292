package com.duowan.kiwi.fm.subtemplate

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * Fragment-style lifecycle callbacks forwarded to a room template, with a lifecycle for the room
 * and a separate one for its view.
 */
interface FragmentLifecycleProvider : LifecycleOwner {
    val viewLifecycleOwner: LifecycleOwner

    fun onCreate()

    fun onViewCreated(view: View, savedInstanceState: Bundle?)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroyView()

    fun onDestroy()
}
