/*
 * Fragment base that adds a lazily created, fragment-scoped view model to BaseBindingFragment,
 * taking the view model class from its second type argument.
 */
package com.duowan.kiwi.common.base.fragment

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.duowan.kiwi.common.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import app.core.ArrayUtils2

/**
 * BaseVMFragment
 *
 * Base template for Fragment holds its own ViewModel.
 */
@SuppressLint("AvoidJavaArray")
abstract class BaseVMFragment<BINDING: ViewBinding, VM: BaseViewModel> : BaseBindingFragment<BINDING>() {

    /**
     * The subclass must directly extend this base with concrete type arguments, or the
     * ParameterizedType cast fails on first access.
     */
    val viewModel: VM by lazy {
        val index = 1
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val clz = ArrayUtils2.get(type.actualTypeArguments, index, null) as Class<VM>
        ViewModelProvider(this).get(clz)
    }
}
