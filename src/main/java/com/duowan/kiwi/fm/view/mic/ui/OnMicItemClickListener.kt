package com.duowan.kiwi.fm.view.mic.ui

import com.duowan.HUYA.MeetingSeat

/**
 * Clicks on a mic seat row and on its admin-authorisation tag.
 */
interface OnMicItemClickListener {
    fun onItemClick(position: Int, meetingSeat: MeetingSeat)

    fun onMasterTagClick(meetingSeat: MeetingSeat)
}
