/*
 * Holds flags that choose which bubble actions are shown. It also carries the draft, video, moment
 * and report strings those actions use.
 */
package com.duowan.kiwi.base.moment.data

import com.duowan.HUYA.VideoInfo

class FeedBubbleParams {
    var showEdit = false
    var showNoInterested = false
    var showDelete = false
    var showReport = false
    var showRetry = false
    var showEditDraft = false

    var draft: MomentDraft? = null
    var vid = 0L
    var momentId = 0L
    var videoInfo: VideoInfo? = null
    var momentType = 1

    var reportDelete: String? = ""
    var reportTipOff: String? = ""
    var reportEdit: String? = ""
}
