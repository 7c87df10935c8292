/*
 * Shows a frameless dialog with the current meeting's intimacy mode and lets the user toggle it.
 * When the view is created, it reads the meeting module's state once to set the switch's text,
 * colour and background. Tapping outside the inner container dismisses the dialog, and the tips
 * entry opens a second dialog. Tapping the switch sends a request to flip the state and closes the
 * dialog without waiting for the reply. If the request fails, only a WupError cause carrying this
 * response type produces a toast.
 */
package com.duowan.kiwi.fm.view.intimacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.core.ServiceCenter2
import com.duowan.HUYA.ModifyMeetingIntimacyModeReq
import com.duowan.HUYA.ModifyMeetingIntimacyModeRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.mtp.hyns.wup.WupError
import com.noober.background.view.BLTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IntimacyModeDialog : DialogFragment() {
    companion object {
        const val TAG = "IntimacyModeDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the default dialog frame, so the inflated layout supplies all
        // visible chrome.
        setStyle(STYLE_NO_FRAME, R.style.meeting_ks_input_lyric_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater,container,savedInstanceState)

        val view = inflater.inflate(R.layout.dialog_intimacy_mode, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state is read once here to style the switch, and the styling is never refreshed
        // because toggling closes the dialog.
        val hasIntimacy = ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.hasIntimacy()
        if (hasIntimacy) {
            requireView().findViewById<BLTextView>(R.id.intimacy_switch).setText(R.string.meeting_intimacy_open)
            requireView().findViewById<BLTextView>(R.id.intimacy_switch).setTextColor(resources.getColor(R.color.color65E197))
            requireView().findViewById<BLTextView>(R.id.intimacy_switch).setBackground(resources.getDrawable(R.drawable.drawable_meeting_intimacy_mode_open, null))
        } else {
            requireView().findViewById<BLTextView>(R.id.intimacy_switch).setText(R.string.meeting_intimacy_close)
            requireView().findViewById<BLTextView>(R.id.intimacy_switch).setTextColor(resources.getColor(R.color.color_999999))
            requireView().findViewById<BLTextView>(R.id.intimacy_switch).setBackground(resources.getDrawable(R.drawable.drawable_meeting_intimacy_mode_close, null))
        }
        // A root click dismisses the dialog, but clicks inside the container are swallowed below,
        // so only taps outside the content close it.
        view.onSingleClick {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<View>(R.id.intimacy_container).onSingleClick {
            // Consumes clicks so they don't reach the root view's dismiss handler
        }
        requireView().findViewById<View>(R.id.intimacy_tips).onSingleClick {
            try {
                val dialog = IntimacyTipsDialog()
                // If the fragment is detached, fragmentManager is null and nothing is shown; any
                // exception from creating or showing the tips dialog is logged instead of
                // propagated.
                val fragmentManager = fragmentManager
                fragmentManager?.let {
                    dialog.show(it, "IntimacyTipsDialog")
                }
            } catch (e: Exception) {
                KLog.error(TAG, "showIntimacyTipsDialog:%s", e.message)
            }
        }
        requireView().findViewById<View>(R.id.intimacy_switch).onSingleClick {

            // The state is read again at click time rather than reusing the outer value, so the
            // request is based on the state as it is now.
            val hasIntimacy = ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.hasIntimacy()

            val modeReq = ModifyMeetingIntimacyModeReq()
            modeReq.tId = WupHelper.getUserId()
            // iState is the target state: if the mode is currently on, 0 is sent; if it is off, 1
            // is sent.
            modeReq.iState = if (hasIntimacy) 0 else 1
            modeReq.lSessionId = ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.sessionId

            sendRequest("mfui", "modifyMeetingIntimacyMode", modeReq, ModifyMeetingIntimacyModeRsp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { rsp, throwable ->
                    if (rsp != null) {
                        KLog.info(TAG, "ModifyMeetingIntimacyMode success")
                    } else {
                        KLog.error(TAG, "ModifyMeetingIntimacyMode fail$throwable")
                        // Only a WupError cause whose response is ModifyMeetingIntimacyModeRsp
                        // shows its server message; every other failure is only logged.
                        if (throwable.cause is WupError) {
                            val wupError = throwable.cause as WupError
                            val response = (wupError).mResponse
                            if (response is ModifyMeetingIntimacyModeRsp){
                                ToastUtil.showToast(response.sMessage)
                            }
                        }
                    }
                }

            // The dialog closes straight after subscribing, so the callback may run after
            // dismissal, because the subscription is not kept or disposed here.
            dismiss()
        }
    }
}
