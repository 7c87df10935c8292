/*
 * Supplies the host activity's ViewModelStore as a function, so ViewModels obtained through it
 * share the activity's scope.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
