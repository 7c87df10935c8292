/*
 * Shows a dialog that invites the user to join a motorcade gathering, using the GatherInfo passed
 * to its constructor. getInstance reuses any fragment already registered under TAG, or else
 * creates a new one. onCreate sets the style, onCreateView inflates the layout and sizes the
 * window, and onViewCreated calls initView, which wires the buttons and builds the coloured
 * message. Pressing join calls the optional openMotorcadeExt callback, then posts a local
 * extension message with the motorcade id, then dismisses.
 */
package com.dallevex.live.motorcade.view

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.ExtLocalMessage
import com.duowan.ark.ArkUtils
import com.duowan.auk.util.L
import com.dallevex.live.motorcade.GatherInfo
import com.dallevex.live.motorcade.MotorcadeProperties
import com.dallevex.live.ui.BaseSupportDialogFragment
import com.dallevex.mtp.utils.DensityUtil
import org.json.JSONObject

class MotorcadeJoinDialogFragment(private val mGatherInfo: GatherInfo? = null)
    : BaseSupportDialogFragment() {

    companion object {
        const val TAG: String = "MotorcadeJoinDialogFragment"
        const val MOTORCADE_EXT: String = "kifezyx7"
        const val GOTO_MOTORCADE: String = "gotoMotorcade"
        @JvmField
        var NAME_COLOR = Color.argb(255, 255, 186, 0)
        @JvmField
        var CONTENT_COLOR = Color.argb(255, 136, 159, 255)

        @JvmStatic
        fun getInstance(manager: FragmentManager,
                        gatherInfo: GatherInfo): Fragment {
            // When a fragment with TAG already exists it is returned as is, and the gatherInfo
            // given here is ignored; callers get a plain Fragment and must cast it.
            return manager.findFragmentByTag(TAG)
                    ?: MotorcadeJoinDialogFragment(gatherInfo)
        }
    }

    private lateinit var mIvJoin: ImageView
    private lateinit var mIvClose: ImageView
    private var mTvContent: TextView? = null
    /**
     * Optional hook that receives the extension key and motorcade id when join is pressed; when it
     * is null, only the local message is sent.
     */
    var openMotorcadeExt :((ext: String,joinId: Long) ->Unit)?= null

    fun initView(view: View) {
        // A fragment re-created by the fragment manager has no GatherInfo, so it closes itself.
        if (mGatherInfo == null) {
            dismissAllowingStateLoss()
            return
        }
        mTvContent = findViewById(R.id.tv_content)
        mIvClose = findViewById<ImageView>(R.id.iv_close).apply {
            setOnClickListener {
                dismiss()
            }
        }

        mIvJoin = findViewById<ImageView>(R.id.iv_join).apply {
            setOnClickListener {
                // Any exception from the callback, the message or dismiss is logged, and the
                // dialog stays open if it is thrown before dismiss.
                try {
                    openMotorcadeExt?.invoke(MotorcadeProperties.motorcadeExt.get(),mGatherInfo.motorcadeId)
                    // tell the motorcade extension to open this motorcade
                    var body = JSONObject()
                    body.put("motorcadeId", mGatherInfo.motorcadeId)
                    // The key combines the current motorcadeExt value with GOTO_MOTORCADE, and the
                    // body is JSON such as {"motorcadeId":42}.
                    ArkUtils.send(ExtLocalMessage(
                        ExtLocalMessage.buildKey(MotorcadeProperties.motorcadeExt.get(), GOTO_MOTORCADE), body.toString()))
                    dismiss()
                } catch (e: Exception) {
                    L.error(Log.getStackTraceString(e))
                }
            }
        }

        // Produces "<pre> <name> <next>", with a space on each side of the name.
        var content = SpannableStringBuilder()
        val backStr = getString(R.string.hyzs_motorcade_join_pre)
        val backSpannableStr = SpannableString(backStr).apply {
            // Each span is set on its own piece before appending, so 0..length covers exactly that
            // piece; after appending, the offsets shift with it.
            setSpan(ForegroundColorSpan(CONTENT_COLOR), 0, backStr.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        content.append(backSpannableStr)

        content.append(" ")
        val nameStr = mGatherInfo.name
        val nameSpannableStr = SpannableString(nameStr).apply {
            setSpan(ForegroundColorSpan(NAME_COLOR), 0, nameStr.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        content.append(nameSpannableStr)
        content.append(" ")
        val distanceStr = getString(R.string.hyzs_motorcade_join_next)
        val distanceSpannableStr = SpannableString(distanceStr).apply {
            setSpan(ForegroundColorSpan(CONTENT_COLOR), 0, distanceStr.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        content.append(distanceSpannableStr)
        mTvContent?.text = content

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Theme_ActivityOverlayTransparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.li_motorcade_join_dialog_fragment,
            container, false)
        // The back key closes the dialog, but touches outside it do not.
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }
        // Converts 294×230 dp to pixels. The run block writes the edited attributes back, so the
        // window applies the new size.
        dialog?.window?.attributes?.apply {
            width = DensityUtil.dip2px(activity, 294f)
            height = DensityUtil.dip2px(activity, 230f)

        }?.run {
            dialog?.window?.attributes = this
        }

        // Clears the window background, so only the layout's own drawing shows around the 294×230
        // area.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView needs the inflated view in place before it looks up tv_content, iv_close and
        // iv_join.
        initView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
