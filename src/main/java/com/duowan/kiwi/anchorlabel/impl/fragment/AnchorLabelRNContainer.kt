/*
 * Shows a dialog whose content is an RN fragment created asynchronously through the
 * IDynamicResInterceptor service. onCreate applies the dialog style and reads the pid and jumpUrl
 * arguments. onViewCreated registers on the event bus and starts the async load. The load callback
 * adds the returned fragment into the content frame as a child, but only if the dialog and its
 * activity are still alive. The dialog closes itself on a close event from the bus or on any
 * configuration change, and it unregisters from the bus in onDestroyView.
 */
package com.duowan.kiwi.anchorlabel.impl.fragment

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.duowan.ark.ArkUtils
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.kiwi.anchorlabel.api.event.AnchorLabelEvent
import com.duowan.kiwi.api.IDynamicResInterceptor
import com.dallevex.mtp.logwrapper.KLog
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.lang.ref.WeakReference
import app.core.ServiceCenter2

/**
 * Dialog container that hosts the anchor label RN page.
 */
class AnchorLabelRNContainer : BaseDialogFragment() {

    private var mJumpUrl:String?=null
    /**
     * Zero means no pid argument was given; addRNFragment then passes an empty bundle to the RN
     * page.
     */
    private var mUid:Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AnchorLabelRNContainerTheme)
        arguments?.let {
            mUid = it.getLong("pid",0L)
            mJumpUrl = it.getString("jumpUrl")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.s_fragment_anchor_label_rn, container, false)
        return root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ArkUtils.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so the close event is only handled while
        // the view exists.
        ArkUtils.register(this)

        addRNFragment()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onAnchorStartLiveMarqueeNotice(closeEvent:AnchorLabelEvent.CloseAnchorLabelContainer?){
        KLog.info(TAG,"onAnchorStartLiveMarqueeNotice")
        closeDialog()
    }

     /**
      * Any configuration change, such as a rotation, dismisses the dialog.
      */
     override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        closeDialog()
    }

    private fun addRNFragment(){
        // Weak reference so the async callback does not hold the dialog; if the dialog has been
        // collected when the fragment arrives, the result is dropped.
        val dialogRef = WeakReference(this)
        val params = Bundle().apply {
            if(mUid != 0L){
                putLong("pid",mUid)
            }
        }
      // The first lambda only logs progress; the trailing lambda receives the created fragment,
      // and a null fragment is ignored.
      ServiceCenter2.getService(IDynamicResInterceptor::class.java).createRNFragmentWithUriAsync(ANCHOR_URI,params,null,null,{
              editionProgress ->
          KLog.info(TAG,"progress: $editionProgress")
       }){
          fragment->
          if(fragment == null){
              return@createRNFragmentWithUriAsync
          }
          dialogRef.get()?.let {
              val curActivity = it.activity
              // Skips the add when the dialog has no activity or its activity is finishing,
              // because a transaction there would have no live host.
              if(curActivity == null || curActivity.isFinishing){
                  return@createRNFragmentWithUriAsync
              }
              // commitAllowingStateLoss lets the add go through even if the callback lands after
              // state was saved, instead of throwing.
              it.childFragmentManager?.beginTransaction()?.add(R.id.anchor_label_dialog_content_frame,fragment,
                  RN_TAG)?.commitAllowingStateLoss()
          }
      }
    }

    private fun closeDialog(){
        val curActivity = activity
        curActivity?.let {
            // Dismiss is skipped when there is no activity or it is finishing;
            // dismissAllowingStateLoss avoids an exception if state was already saved.
            if (it.isFinishing) {
                return
            }
            dismissAllowingStateLoss()
        }
    }

    companion object{
        const val RN_TAG = "AnchorLabelRN"
        const val TAG = "AnchorLabelRNContainer"
        /**
         * Relative URI made of a query string only; it is parsed once and passed unchanged to
         * createRNFragmentWithUriAsync.
         */
        val ANCHOR_URI: Uri? = Uri.parse("?hyaction=newrn&rnmodule=kiwi-AnniversaryLable&rnentry=kiwi-AnniversaryLable&hideBar=true&backgroundColor=%2300000000")

    }
}
