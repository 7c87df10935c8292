package com.duowan.kiwi.fm.view.micque.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.duowan.HUYA.ApplyUser
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.fm.R
import com.duowan.kiwi.meeting.api.IMeetingComponent
import app.core.ServiceCenter2

/**
 * The queue as an applicant sees it: the whole list, the login user's place in it and a button
 * that leaves the queue (action 4).
 */
class MyMicQueueDialog : MicQueueDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.cancel_request_btn).setOnClickListener {
            val uid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
            ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.meetingUserAction(uid, 4)
            dismissAllowingStateLoss()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun updateApplyUserList(applyUsers: ArrayList<ApplyUser>) {
        super.updateApplyUserList(applyUsers)
        val uid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        // The place is 1-based; a user no longer in the queue sees neither the place nor the button.
        val index = applyUsers.indexOfFirst { it.lUid == uid }
        val visibility = if (index >= 0) View.VISIBLE else View.GONE
        view?.findViewById<TextView>(R.id.mic_que_current_number)?.let {
            it.visibility = visibility
            it.text = "当前排在第${index + 1}位"
        }
        view?.findViewById<Button>(R.id.cancel_request_btn)?.visibility = visibility
    }
}
