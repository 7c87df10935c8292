/*
 * Shows a full-width dialog at the bottom of the screen that describes a fast prop and lets the
 * user send it. Callers set info, giftId and onSendClick before the view is created, because
 * onViewCreated reads them once to fill the texts, request the prop frame drawable and log an
 * exposure. The send button logs a click, dismisses the dialog and then runs onSendClick.
 */
package com.duowan.kiwi.fm.view.fastprops

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.core.ServiceCenter2
import com.duowan.HUYA.FastPropsItemToastInfo
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.kiwi.accompany.api.view.BorderTextView
import com.duowan.kiwi.fm.R
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.noober.background.view.BLTextView

class FMFastPropsDlgFragment : DialogFragment() {

    /**
     * When null, the texts keep their layout defaults and no drawable is requested, but the send
     * button and exposure logging still work.
     */
    var info: FastPropsItemToastInfo? = null

    /**
     * Used for the drawable lookup, the fallback icon and both statistics calls; it stays 0 until
     * set.
     */
    var giftId: Int = 0

    var onSendClick: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Must run before the dialog content is set, which happens after onCreateView returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.ry_fragment_fm_fast_props, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart, when the dialog window exists. Full width and
        // bottom gravity place it as a sheet, and zero decor padding with a null background remove
        // the default frame.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        info?.let {
            view.findViewById<BorderTextView>(R.id.tv_prop_title).text = it.sTitle
            view.findViewById<BorderTextView>(R.id.tv_prop_subtitle).text = it.sTitle
            ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getPropFrameDrawable(giftId, 0) { drawable ->
                ThreadUtils.runOnMainThread {
                    // Looks up the view again instead of capturing it, and returns quietly if the
                    // view has already been destroyed.
                    val imageView =
                        this@FMFastPropsDlgFragment.view?.findViewById<KiwiImageView>(R.id.iv_prop_declare)
                            ?: return@runOnMainThread
                    if (isAdded) {
                        // A null drawable falls back to the static icon URI, and an
                        // AnimationDrawable is shown and started. Any other drawable is ignored.
                        when (drawable) {
                            null -> imageView.setImageURI(
                                ServiceCenter2.getService(IPropsComponent::class.java)
                                    .propsModule.getPropIconUri(giftId)
                            )
                            is AnimationDrawable -> {
                                imageView.setImageDrawable(drawable)
                                drawable.start()
                            }
                        }
                    }
                }
            }

            view.findViewById<KiwiText>(R.id.tv_prop_name).text = it.sPropName
            view.findViewById<KiwiText>(R.id.tv_prop_desc).text = it.sSubTitle
            view.findViewById<BLTextView>(R.id.tv_get_prop).text = it.sTag
            view.findViewById<BLTextView>(R.id.send_button).text = it.sButtonTitle
        }
        val sendButton = view.findViewById<BLTextView>(R.id.send_button)
        sendButton.onSingleClick {
            FMFastPropsStatistic.clickFastPropSendBtn(giftId)
            // Dismissal allows state loss, so the click still closes the dialog after state has
            // been saved. onSendClick runs only after that.
            dismissAllowingStateLoss()
            onSendClick()
        }
        // Logged on every view creation, so a recreated view logs another exposure.
        FMFastPropsStatistic.exposeFastPropsDlg(giftId)
    }
}
