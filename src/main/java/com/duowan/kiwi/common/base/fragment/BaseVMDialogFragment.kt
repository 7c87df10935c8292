/*
 * Base dialog fragment that builds its view binding and view model from the type arguments a
 * concrete subclass passes to it. onCreateView reflectively calls the static inflate method of the
 * first type argument and stores the result until onDestroyView. The view model is created lazily
 * from the second type argument and scoped to this fragment. Subclasses put their setup in
 * onBindView, which runs only once the binding exists.
 */
package com.duowan.kiwi.common.base.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.kiwi.common.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import app.core.ArrayUtils2

/**
 * BaseVMDialogFragment
 *
 * Base template for DialogFragment with view binding and dedicated view model.
 */
abstract class BaseVMDialogFragment<BINDING : ViewBinding, VM : BaseViewModel> : BaseDialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView.
     */
    private var _binding: BINDING? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding
        get() = _binding!!

    /**
     * Reading binding while it is null throws NullPointerException, so check this first when the
     * timing is unsure.
     */
    fun isBindingInitialized() = _binding != null

    val viewModel: VM by lazy {
        val index = 1
        // Works only when the runtime class directly extends this base with concrete type
        // arguments; otherwise the cast throws ClassCastException.
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val clz = ArrayUtils2.get(type.actualTypeArguments, index, null) as Class<VM>
        ViewModelProvider(this).get(clz)
    }

    @SuppressLint("AvoidJavaArray")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val index = 0
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val rootViewClass = type.actualTypeArguments[index]
        val rootBinding = rootViewClass as Class<BINDING>
        // The static inflate(LayoutInflater, ViewGroup, boolean) method is invoked with a null
        // receiver, no parent and attach set to false.
        val rootView = rootBinding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, layoutInflater, null, false)
        _binding = rootView as BINDING
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; binding throws again from here on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindView(savedInstanceState)
    }

    abstract fun onBindView(savedInstanceState: Bundle?)
}
