/*
 * A dialog that hosts a React Native fragment loaded asynchronously: a bottom sheet in portrait
 * and a right-side panel in landscape. onCreateDialog positions the window by orientation.
 * onViewCreated sizes rn_container and asks IDynamicResInterceptor to build the fragment from
 * getRnUri, routerParams and the extras, then swaps it into rn_container under getRnTag. A visible
 * HYRNVisibleEvent is posted when the RN content finishes loading, and a hidden one when the view
 * is destroyed. Any configuration change dismisses the dialog, and show first dismisses an
 * instance already registered under the same tag.
 */
package com.duowan.kiwi.api.rn

import android.app.Dialog
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.kiwi.api.IDynamicResInterceptor
import com.dallevex.hybrid.react.event.HYRNVisibleEvent
import com.dallevex.hybrid.react.ui.HYReactFragment
import com.dallevex.hybrid.react.ui.OnReactLoadListener
import com.dallevex.mtp.logwrapper.KLog
import app.core.ScreenUtil3
import app.core.ServiceCenter2
import java.lang.ref.WeakReference

abstract class BaseRNDialogFragment: BaseDialogFragment(){

    companion object {
        const val TAG = "BaseRNDialogFragment"
    }

    /**
     * Null keeps the layout's own background. It is read only in onViewCreated, so
     * setRnContainerBackground must be called before the view is created to take effect.
     */
    @ColorInt
    private var mRnContainerBgColor: Int? = null

    /**
     * 需要传递给RNFragment的路由参数
     */
    open val routerParams: Bundle? = null

    /**
     * Passed unchanged, with extExtras and routerParams, to createRNFragmentWithUriAsync.
     */
    open val extras: Map<String, Any>? = null
    open val extExtras: Map<String, Any>? = null

    /**
     * The URI the RN fragment is built from in onViewCreated.
     */
    abstract fun getRnUri(): Uri

    /**
     * The tag the loaded RN fragment gets when it replaces rn_container.
     */
    abstract fun getRnTag(): String

    /**
     * Does nothing when detached (activity is null) or when the activity is finishing. It
     * dismisses with state loss allowed, so it can run after state is saved.
     */
    private fun closeDialog(){
        activity?.run {
            if(this.isFinishing){
                return
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns null, and logs, until the async load has put a HYReactFragment into rn_container, so
     * the identifier and context helpers below are null before then too.
     */
    open fun getRNFragment(): HYReactFragment?{
        val rnFragment = childFragmentManager.findFragmentById(R.id.rn_container)
        return if(rnFragment is HYReactFragment){
            rnFragment
        }else {
            com.duowan.ark.util.KLog.info(TAG, "getRNFragment failed:%s" , this)
            null
        }
    }

    open fun getRNFragmentIdentifier() = getRNFragment()?.identifier

    //RN Instance
    open fun getReactContext() = getRNFragment()?.reactContext

    fun isLandSpace() = getResourceSafely().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun isShowing() = dialog?.isShowing == true

    /**
     * Rotation closes the dialog instead of re-laying it out, because gravity and container size
     * are computed only at creation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        closeDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_BottomDialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState)
        // Landscape pins the window to the right edge, centred vertically. Portrait centres it at
        // the bottom.
        val horGravity =  if(isLandSpace()) Gravity.END or Gravity.CENTER_VERTICAL else Gravity.CENTER or Gravity.BOTTOM
        dialog.window?.setGravity(horGravity)
        dialog.window?.attributes?.dimAmount = 0.5f
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hy_rn_dialog_fragment_base, container , false) ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The context, identifier and module name here may be null if the RN fragment never
        // finished loading.
        ArkUtils.send(HYRNVisibleEvent(false, getReactContext(), getRNFragmentIdentifier(), getRNFragment()?.originModuleName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The padding view acts as the outside area: tapping it closes the dialog.
        findViewById<View>(R.id.rn_dialog_padding)?.setOnClickListener {
            closeDialog()
        }
        // Uses the shorter screen side. For example, on a 1080x2340 screen this is 1080, so
        // portrait gets a 1080x1080 container at the bottom and landscape gets one 1080 wide and
        // full height at the right.
        val screenWidth = kotlin.math.min((ScreenUtil3.getScreenWidth()), (ScreenUtil3.getScreenHeight()))
        findViewById<View>(R.id.rn_container)?.run {

            if(mRnContainerBgColor != null){
                setBackgroundColor(mRnContainerBgColor!!)
            }

            layoutParams?.apply {
                if(isLandSpace()){
                    (this as? FrameLayout.LayoutParams)?.apply {
                        gravity = Gravity.END or Gravity.BOTTOM
                    }
                    width  = screenWidth
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    (this as? FrameLayout.LayoutParams)?.apply {
                        gravity = Gravity.CENTER or Gravity.BOTTOM
                    }
                    width  = screenWidth
                    height = screenWidth
                }
                this@run.layoutParams = this
            }

        }

        // A weak reference, so the pending load does not keep a dismissed dialog alive. The
        // callback returns early if the reference has been collected.
        val wRef = WeakReference(this@BaseRNDialogFragment)
        ServiceCenter2.getService(IDynamicResInterceptor::class.java)
            .createRNFragmentWithUriAsync(getRnUri(), routerParams, extras, extExtras, { progress->
                KLog.info(TAG,"progress: $progress")
            }, { fragment->
                if(fragment!=null){
                    val dialogFragment = wRef.get()?:return@createRNFragmentWithUriAsync
                    dialogFragment.activity?.let{
                        // Skips the transaction when the activity is finishing.
                        // commitAllowingStateLoss lets the commit happen even after state has been
                        // saved.
                        if (!it.isFinishing) {
                            dialogFragment.childFragmentManager
                                .beginTransaction()
                                .replace(R.id.rn_container, fragment!!, getRnTag())
                                .commitAllowingStateLoss()
                        }
                    }
                    (fragment as? HYReactFragment)?.setOnReactLoadListener(object : OnReactLoadListener{
                        override fun onLoadStart() {
                            //no messages
                        }

                        // The visible event waits for RN to report that loading finished, and it
                        // pairs with the hidden event in onDestroyView.
                        override fun onLoadFinished() {
                            ArkUtils.send(HYRNVisibleEvent(true, (fragment as HYReactFragment).reactContext,  (fragment as HYReactFragment).identifier,  (fragment as HYReactFragment).originModuleName))
                        }

                        override fun onLoadError(errMsg: String?) {
                            //no messages
                        }
                    })
                }
            })
    }

    override fun useContextSystemVisibility() = true

    fun setRnContainerBackground(@ColorInt color: Int){
        mRnContainerBgColor = color
    }

    /**
     * Any exception from the dismiss is logged and swallowed.
     */
    open fun safeDismiss(){
        try {
            dismissAllowingStateLoss()
        }catch (e : Exception){
            com.duowan.ark.util.KLog.error(TAG,"dismissAllowingStateLoss crash")
        }
    }

    /**
     * If an instance already sits under the tag, it is dismissed first, or the whole call aborts
     * when the activity cannot run fragment actions. This instance is then shown only if it is not
     * already added, and failures are logged rather than thrown.
     */
    open fun show(activity: FragmentActivity, tag: String) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "show activity:%s", activity)
        }
        (activity.supportFragmentManager.findFragmentByTag(tag) as? BaseRNDialogFragment)?.run{
            if(!shouldExecuteFragmentActions(activity)){
                KLog.info(TAG, "dismiss dialog fail!!")
                return
            }
            dismiss()
        }
        if (!isAdded) {
            if (shouldExecuteFragmentActions(activity)) {
                try {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    super.show(transaction, tag)
                    KLog.info(TAG, "real show!!")
                } catch (e: Exception) {
                    KLog.error(TAG, e)
                }
            }
        }
    }

}
