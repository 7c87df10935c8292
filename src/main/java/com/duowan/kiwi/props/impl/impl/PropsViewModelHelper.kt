/*
 * Supplies the activity-scoped PropsUIViewModel. Each call builds a new ViewModelProvider over the
 * activity's ViewModelStore. The factory therefore runs only when no instance is stored yet, and
 * later calls return the same object for as long as that store lives.
 */
package com.duowan.kiwi.props.impl.impl

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.props.api.component.IPropsViewModelHelper
import com.duowan.kiwi.props.api.viewmodel.PropsUIViewModel

class PropsViewModelHelper : IPropsViewModelHelper {

    companion object {
        const val TAG = "PropsViewModelHelper"
    }

    private fun getViewModelProvider(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider {
        return ViewModelProvider(viewModelStoreOwner, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                when {
                    modelClass.isAssignableFrom(PropsUIViewModel::class.java) -> {
                        KLog.info(TAG, "init create PropsUIViewModel")
                        // Reflection needs a public no-argument constructor on the requested
                        // class.
                        return modelClass.newInstance()
                    }
                    else -> {
                        // Other classes are reported through crashIfDebug and are then still
                        // created by reflection.
                        ArkUtils.crashIfDebug("LintAutoFix", IllegalArgumentException("Unknown ViewModel class"))
                        return modelClass.newInstance()
                    }
                }
            }
        })
    }

    override fun getPropsUIViewModel(activity: FragmentActivity): PropsUIViewModel {
        return getViewModelProvider(activity)[PropsUIViewModel::class.java]
    }
}
