/*
 * Collects a preset width, a topic click listener and description content for a VideoDescView. The
 * setters only store values, and nothing reaches the view until setViewInner runs. setViewInner
 * applies them in order: width, then listener, then content.
 */
package com.duowan.kiwi.listline.params

import com.duowan.HUYA.VideoTopic
import com.duowan.kiwi.ui.widget.view.VideoDescView

class VideoDescViewParams : BaseViewParams<VideoDescView>() {

    var mDescViewWidth : Int? = null
    var mOnTopicClickListener : VideoDescView.OnTopicClickListener? = null
    var topics: List<VideoTopic>? = null
    var tags: List<String>? = null
    var category: String? = null
    fun setContent(topics: List<VideoTopic>?, tags: List<String>?, category: String?) {
        this.topics = topics
        this.tags = tags
        this.category = category
    }

    fun setPreWidth(preWidth: Int) {
        mDescViewWidth = preWidth
    }

    fun setOnTopicClickListener(onTopicClickListener: VideoDescView.OnTopicClickListener) {
        mOnTopicClickListener = onTopicClickListener
    }

    override fun setViewInner(view: VideoDescView?) {
        super.setViewInner(view)
        // The width is pushed only when one was set, so a null width leaves the view's current
        // width.
        if(mDescViewWidth != null && view != null) {
            view.setPreWidth(mDescViewWidth!!)
        }
        if(view != null) {
            // The listener is passed even when it is null.
            view.setOnTopicClickListener(mOnTopicClickListener)
        }

        // setContent is skipped only when all three values are null, so one non-null value sends
        // all three, nulls included.
        if((topics != null || tags != null || category != null) && view != null) {
            view.setContent(topics, tags, category)
        }
    }
}
