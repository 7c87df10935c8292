/*
 * Shows a web page in a dialog fragment that sits at the bottom of the screen in portrait and on
 * the end edge in landscape. The static show helpers find the host FragmentActivity, put the url,
 * height and hide flag into the arguments and commit the fragment under TAG. onViewCreated styles
 * and loads the web view, and onStart clears the dim and sizes the window. The dialog closes on a
 * configuration change when the flag asks for it, or when a matching HyactionCloseEventToHide
 * arrives.
 */
package com.duowan.hybrid.webview.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.duowan.ark.ArkValue
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.hybrid.webview.event.HyactionCloseEventToHide
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.oakweb.KiwiWebView
import com.tencent.smtt.sdk.WebView
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class OakWebDialogFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "OakWebDialogFragment"
        const val KEY_URL = "key_webview_url"
        const val KEY_WEBVIEW_HEIGHT = "key_webview_height"
        const val KEY_HIDE_WHEN_CONFIGURE_CHANGE = "key_hide_when_configure_change"

        /**
         * Follows the baseContext chain until a FragmentActivity turns up; returns null for a null
         * context or when a context that is not a ContextWrapper ends the chain.
         */
        private fun tryGetActivity(context: Context?): FragmentActivity? {
            var ctx = context
            while (ctx != null) {
                if (ctx is FragmentActivity) {
                    return ctx
                }

                if (ctx is ContextWrapper) {
                    ctx = ctx.baseContext
                } else {
                    break
                }
            }
            return null
        }

        @JvmOverloads
        @JvmStatic
        fun show(context: Context?, url: String, hideWhenConfigureChange: Boolean = false, webViewHeight: Int = 0): OakWebDialogFragment? {
            val fragmentManager = tryGetActivity(context)?.supportFragmentManager ?: return null
            val fragment = OakWebDialogFragment()
            val bundle = Bundle().apply {
                putString(KEY_URL, url)
                putInt(KEY_WEBVIEW_HEIGHT, webViewHeight)
                putBoolean(KEY_HIDE_WHEN_CONFIGURE_CHANGE, hideWhenConfigureChange)
            }
            fragment.arguments = bundle
            fragment.show(fragmentManager)
            return  fragment
        }

        /**
         * When show finds no activity, this returns null and the listener is dropped.
         */
        fun showWithDismissListener(context: Context?,
                                    url: String,
                                    hideWhenConfigureChange: Boolean = false,
                                    webViewHeight: Int = 0,
                                    dismissListener: DialogInterface.OnDismissListener) : OakWebDialogFragment? {
            val dialog= show(context, url, hideWhenConfigureChange, webViewHeight)
            dialog?.dismissListener = dismissListener
            return dialog
        }
    }

    private val url by argument(KEY_URL, "")

    /**
     * Read once from the url's borderRadius query parameter and treated as dp; opaque URIs such as
     * mailto: have no query, and a missing or non-numeric value gives 0f, e.g.
     * "...?borderRadius=12" yields 12f.
     */
    private val borderRadius: Float by lazy(LazyThreadSafetyMode.NONE) {
        val webURI = Uri.parse(this.url)
        if (webURI.isOpaque) {
            0f
        } else {
            webURI.getQueryParameter("borderRadius")?.toFloatOrNull() ?: 0f
        }
    }

    @Suppress("MemberVisibilityCanPrivate")
    var dismissListener: DialogInterface.OnDismissListener? = null

    private val isLandSpace: Boolean get() = resourceSafely.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @SuppressLint("WrongConstant")
    private fun initLayout() {
        val window = dialog?.window ?: return

        // The default is the short side divided by 0.66, so 1080 becomes 1636; a stored argument
        // overrides it, and because show stores 0 when no height is given, 0 is mapped back to the
        // default.
        var fixedHeight = (ArkValue.gShortSide / 0.66f).toInt()
        fixedHeight = arguments?.getInt(KEY_WEBVIEW_HEIGHT, fixedHeight) ?: fixedHeight
        fixedHeight = if (fixedHeight == 0) (ArkValue.gShortSide / 0.66f).toInt() else fixedHeight
        // Landscape docks the dialog at the end edge at full height, with its width capped at half
        // the long side: a short side of 1080 and a long side of 2340 give min(1080, 1170) = 1080.
        if (isLandSpace) {
            window.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            window.setLayout(
                    Math.min(ArkValue.gShortSide, ArkValue.gLongSide / 2),
                    WindowManager.LayoutParams.MATCH_PARENT)
        } else {
            window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, fixedHeight)
        }
    }

    /**
     * Must run after inflation, since every lookup goes through requireView.
     */
    private fun initWeb() {
        //虚拟视图实现WebView圆角
        if (borderRadius > 0f) {
            // The outline is clipped on the web view's first child when it has one, otherwise on
            // the view itself; the radius is scaled by the system density, so 12 at density 3
            // rounds the corners by 36 px.
            val webView = if ((requireView().findViewById<OakActivityWebView>(R.id.web_dialog_fragment_webview)).childCount > 0)
                (requireView().findViewById<OakActivityWebView>(R.id.web_dialog_fragment_webview)).getChildAt(0)
            else
                requireView().findViewById<View>(R.id.web_dialog_fragment_webview)
            webView?.clipToOutline = true
            webView?.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        Rect(0, 0, view.width, view.height),
                        borderRadius * Resources.getSystem().displayMetrics.density
                    )
                }
            }
        } else {
            (requireView().findViewById<OakActivityWebView>(R.id.web_dialog_fragment_webview)).setBackgroundColor(ArkValue.gContext.resources.getColor(R.color.ui_common_color_transparent))
        }

        (requireView().findViewById<OakActivityWebView>(R.id.web_dialog_fragment_webview)).setNeedClearHistory(true)
        (requireView().findViewById<OakActivityWebView>(R.id.web_dialog_fragment_webview)).showProgress(true)
        (requireView().findViewById<OakActivityWebView>(R.id.web_dialog_fragment_webview)).loadUrl(url)
        (requireView().findViewById<OakActivityWebView>(R.id.web_dialog_fragment_webview)).isVerticalScrollBarEnabled = false
    }

    override fun useContextSystemVisibility(): Boolean {
        return true
    }

    /**
     * dismissAllowingStateLoss does not fail if state was already saved; otherwise the window is
     * resized for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val hideChange = argument(KEY_HIDE_WHEN_CONFIGURE_CHANGE, false).value
        if (hideChange) {
            dismissAllowingStateLoss()
        } else {
            initLayout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.OakDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside or pressing back closes the dialog through onDismiss, which also
        // notifies dismissListener.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_web_dialog, container, false)
    }

    override fun onDestroyView() {
        // The view is still attached here, so the web view can be found and destroyed.
        val web = view?.findViewById<KiwiWebView>(R.id.web_dialog_fragment_webview)
        web?.destroy()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after the fragment's own dismiss handling.
        dismissListener?.onDismiss(dialog)
    }

    /**
     * An identifier of -1 closes this dialog unconditionally; any other value closes it only when
     * it equals the hashCode of this dialog's web view, so dialogs whose web view does not match
     * stay open.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEventToHide(eventToHide: HyactionCloseEventToHide) {
        if (eventToHide.identifier != -1){
            val hide = eventToHide.identifier
            val web = view?.findViewById<OakActivityWebView>(R.id.web_dialog_fragment_webview)
            if (web == null || hide != web.hashCode()) {
                return
            }
        }

        dismissAllowingStateLoss()
    }

    /**
     * The web view pauses before the fragment does; onResume keeps the same order.
     */
    override fun onPause() {
        val web = view?.findViewById<WebView>(R.id.web_dialog_fragment_webview)
        web?.onPause()
        super.onPause()
    }

    override fun onResume() {
        val web = view?.findViewById<WebView>(R.id.web_dialog_fragment_webview)
        web?.onResume()
        super.onResume()
    }

    /**
     * The dialog window exists by now, so setting the dim to 0 leaves the content behind
     * undarkened and the size set in initLayout takes effect.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val layoutParams = window.attributes
        layoutParams.dimAmount = 0f
        window.attributes = layoutParams
        initLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWeb()
    }

    /**
     * Does nothing if this instance is already added. A fragment already under TAG is removed in
     * the same transaction that adds this one, so the new dialog replaces it. A destroyed manager,
     * or any exception thrown while showing, is only logged and the dialog stays hidden.
     */
    fun show(manager: FragmentManager) {
        if (isAdded) return

        val fragment = manager.findFragmentByTag(TAG)
        val transaction = manager.beginTransaction()
        if (fragment != null) {
            transaction.remove(fragment)
        }

        try {
            if (manager.isDestroyed) {
                KLog.info(TAG, "===show, but manager is destroy====")
                return
            }
            super.show(transaction, TAG)
        } catch (e: Exception) {
            KLog.info(TAG, "===show Exception:%s====", e)
        }
    }
}
