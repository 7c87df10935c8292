/*
 * Creates ViewModels for ViewModelProvider, reusing one cached instance per class whose name
 * contains any string in GLOBAL_VIEW_MODEL_NAME and building a fresh one otherwise; getInstance
 * lazily creates one shared factory, so that cache spans every provider using it.
 */
package com.duowan.kiwi.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {

    companion object {
        val GLOBAL_VIEW_MODEL_NAME = mutableListOf<String>()
        private var INSTANCE: ViewModelFactory? = null
        fun getInstance(): ViewModelFactory {
            if (INSTANCE == null) {
                INSTANCE = ViewModelFactory()
            }
            return INSTANCE!!
        }
    }

    val viewModels = hashMapOf<Class<out ViewModel>, ViewModel>()

    private fun <T : ViewModel> isGlobalViewModel(modelClass: Class<T>): Boolean {
        GLOBAL_VIEW_MODEL_NAME.forEach {
            if (modelClass.name.contains(it)) {
                return true
            }
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Reflective creation needs modelClass to have a no-argument constructor.
        return (viewModels[modelClass] ?: modelClass.newInstance().also {
            // 只缓存全局 ViewModel，其余每次新建
            if (isGlobalViewModel(modelClass)) {
                viewModels[modelClass] = it
            }
        }) as T
    }

}
