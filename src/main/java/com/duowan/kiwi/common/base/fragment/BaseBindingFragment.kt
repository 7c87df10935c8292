/*
 * Base fragment that builds its ViewBinding by reflection on the subclass's type argument, exposes
 * it between onCreateView and onDestroyView, and adds a one-time onFirstResume hook. The flow is:
 * onCreateView inflates the binding, onViewCreated calls onBindView, onResume fires onFirstResume
 * once per instance, and onDestroyView clears the binding. Subclasses must name a concrete binding
 * class as the type argument of their direct superclass.
 */
package com.duowan.kiwi.common.base.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.duowan.ark.ArkUtils
import com.duowan.ark.ui.BaseFragment
import java.lang.reflect.ParameterizedType
import app.core.ArrayUtils2

abstract class BaseBindingFragment<BINDING : ViewBinding> : BaseFragment() {

    /**
     * Null outside the view's lifetime or after a failed inflation; the binding getter throws in
     * those cases.
     */
    var _binding: BINDING? = null

    /**
     * This property is only valid between `onCreateView` and
     * `onDestroyView`.
     */
    val binding: BINDING
        get() = _binding!!

    val isBindingInitialized: Boolean
        get() = _binding != null

    @SuppressLint("AvoidJavaArray")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing or non-class type argument, a class without inflate(LayoutInflater, ViewGroup,
        // boolean), or a failure inside inflate all land in the catch.
        try {
            // The binding class is the first type argument of the subclass's generic superclass
            _binding = (ArrayUtils2.get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments, 0, null)
                as Class<BINDING>)
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
                .invoke(null, layoutInflater, null, false)
                as BINDING
        } catch (e: Exception) {
            // Returning null gives the fragment no view, so onViewCreated and onBindView do not
            // run this time.
            ArkUtils.crashIfDebug("onCreateView", e)
            return null
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Tracked per instance, not per view, so it stays true when the view is recreated.
     */
    private var isFirstResumeCalled = false

    override fun onResume() {
        super.onResume()
        if (!isFirstResumeCalled) {
            // The hook runs before the flag is set, so if onFirstResume throws, the flag stays
            // false and the hook runs again on the next resume.
            onFirstResume()
            isFirstResumeCalled = true
        }
    }

    /**
     * Empty by default; override it for work that belongs only to the first onResume.
     */
    open fun onFirstResume() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindView(savedInstanceState)
    }

    abstract fun onBindView(savedInstanceState: Bundle?)
}
