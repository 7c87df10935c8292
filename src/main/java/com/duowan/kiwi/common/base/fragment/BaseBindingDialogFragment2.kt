/*
 * Uses the same dialog lifecycle as the reflective variant, except that the subclass supplies the
 * binding's inflate function directly, so no reflection is involved. The binding is a lateinit
 * property set in onCreateView and not reset in onDestroyView.
 */
package com.duowan.kiwi.common.base.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.duowan.ark.ui.BaseDialogFragment

abstract class BaseBindingDialogFragment2<BINDING : ViewBinding> : BaseDialogFragment() {

    /**
     * This property is only valid after `onCreateView`.
     */
    lateinit var binding: BINDING

    val isBindingInitialized: Boolean
        get() = this::binding.isInitialized

    /**
     * Matches the signature of a generated binding's three-argument inflate, so a reference to
     * that function can be supplied here.
     */
    abstract val inflate: (LayoutInflater, ViewGroup?, Boolean) -> (BINDING)

    /**
     * Default style resource handed to setStyle; subclasses may override it.
     */
    open val dialogTheme: Int
        get() = 2131886929

    /**
     * Unlike the reflective variant, both dimensions wrap content by default.
     */
    open val contentWidth: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val contentHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val contentGravity: Int
        get() = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, dialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the root to the fragment framework.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val lp = (dialog?.window?.attributes ?: return)
        (lp.width) = contentWidth
        (lp.height) = contentHeight
        (lp.gravity) = contentGravity
        dialog?.window?.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindView(savedInstanceState)
    }

    abstract fun onBindView(savedInstanceState: Bundle?)
}
