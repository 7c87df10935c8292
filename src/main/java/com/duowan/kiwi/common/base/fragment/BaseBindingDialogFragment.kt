/*
 * Gives dialog fragments a ViewBinding built by reflection from the subclass's type argument, plus
 * a theme and window layout taken from overridable properties. The order of calls is: onCreate
 * applies the theme, onCreateView inflates the binding through the binding class's static inflate
 * method, onViewCreated passes control to onBindView, onStart sizes the window, and onDestroyView
 * clears the binding. Subclasses must extend this class directly with a concrete binding class as
 * the type argument, because that class is read from javaClass.genericSuperclass.
 */
package com.duowan.kiwi.common.base.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.duowan.ark.ArkUtils
import com.duowan.ark.ui.BaseDialogFragment
import java.lang.reflect.ParameterizedType
import app.core.ArrayUtils2

abstract class BaseBindingDialogFragment<BINDING : ViewBinding> : BaseDialogFragment() {

    /**
     * Backing field for binding. It is null before onCreateView, after onDestroyView, and when
     * reflective inflation fails.
     */
    var _binding: BINDING? = null

    /**
     * This property is only valid between `onCreateView` and
     * `onDestroyView`.
     */
    val binding: BINDING
        get() = _binding!!

    /**
     * Lets callers check first, since the binding getter throws NullPointerException while
     * _binding is null.
     */
    val isBindingInitialized: Boolean
        get() = _binding != null

    /**
     * Style resource passed to setStyle in onCreate; each subclass must supply one.
     */
    abstract val dialogTheme: Int

    /**
     * These three values are written into the dialog window's layout params in onStart; the
     * defaults give a full-width, content-high, centred window.
     */
    open val contentWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    open val contentHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val contentGravity: Int
        get() = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment requires setStyle before the dialog is created, which is why the call
        // sits in onCreate.
        setStyle(STYLE_NORMAL, dialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // Returns without changes when there is no dialog or window to size.
        val lp = (dialog?.window?.attributes ?: return)
        (lp.width) = contentWidth
        (lp.height) = contentHeight
        (lp.gravity) = contentGravity
        // Assigning the params back pushes the new size and gravity to the window.
        dialog?.window?.attributes = lp
    }

    @SuppressLint("AvoidJavaArray")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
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
            // The error goes to ArkUtils.crashIfDebug; returning null leaves the fragment with no
            // view, so the framework skips onViewCreated and therefore onBindView.
            ArkUtils.crashIfDebug("onCreateView", e)
            return null
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because this only runs once a view exists, binding is non-null inside onBindView.
        onBindView(savedInstanceState)
    }

    abstract fun onBindView(savedInstanceState: Bundle?)
}
