/*
 * Turns one ACEvaluateListItem review into a LineItem drawn by CommentComponent, filling a fresh
 * ViewObject from the review (tEv) and its author (tUser). parse applies reset first, then fills
 * the avatar, name, text, time, stars, tags and reception label. It then passes the object to
 * wrapper with the caller's event delegate. Tag views are not built here; a callback is stored
 * that builds them when the flow layout is bound.
 */
package com.duowan.kiwi.accompany.ui.components

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.HUYA.ACEvaluateListItem
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.accompany.api.ICommentFactory.BaseCommentEventDelegate
import com.duowan.kiwi.accompany.ui.components.CommentComponent.ViewObject
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import app.core.DateFormatPool
import app.core.ImageOptions2
import app.core.ViewInflater
import java.util.Date
import kotlin.math.min

internal object CommentListParser {

    /**
     * Applies the base state shared by every comment row (clicks disabled, mini card background);
     * parse calls it before filling any field.
     */
    private fun reset(viewObject: ViewObject) {
        viewObject.disableClickable()
        viewObject.mMProcessingContainerParams.setBackgroundResource(R.drawable.bg_card_mini)
    }

    private fun wrapper(viewObject: ViewObject, event: BaseCommentEventDelegate): LineItem<ViewObject, BaseCommentEventDelegate> {
        return LineItemBuilder<ViewObject, BaseCommentEventDelegate>()
            .setLineViewType(CommentComponent::class.java)
            .setViewObject(viewObject)
            .setLineEvent(event)
            .build()
    }

    @SuppressLint("NewApi")
    fun parse(data: ACEvaluateListItem, event: BaseCommentEventDelegate): LineItem<ViewObject, BaseCommentEventDelegate> {
        val viewObject = ViewObject()
        reset(viewObject)
        // The raw item is stored in the extra bundle as a Parcelable, so event handlers for the
        // row can read it back by this key.
        viewObject.mExtraBundle.putParcelable("KEY_EVALUATE_LIST_ITEM", data)
        viewObject.mMProcessingContainerParams.let {
            it.setClickable(true)
        }
        viewObject.mAvatarImageParams.let {
            // iShowType 1 marks an anonymous review: the avatar URL is then empty and the name
            // below becomes a fixed label, whatever tUser holds.
            val isAnonymous = data.tEv?.iShowType == 1
            val commentAvatar = if (isAnonymous) "" else data.tUser?.sAvatarUrl ?: ""
            it.mImageUrl = commentAvatar
            it.config = ImageOptions2.progressiveConfig
        }
        viewObject.mNameParams.let {
            if (data.tEv?.iShowType == 1) {
                it.setText("匿名用户")
            } else {
                val nickName = data.tUser?.sNickName ?: ""
                // Names of zero or one character show only the mask, so a one-letter name is never
                // shown whole; for example "abc" becomes "****c".
                if (TextUtils.isEmpty(nickName) || nickName.length <= 1) {
                    it.setText("****")
                } else {
                    // only the last character of the nickname stays visible
                    val maskedName = "****" + nickName.substring(nickName.length - 1)
                    it.setText(maskedName)
                }
            }
        }
        if (TextUtils.isEmpty(data.tEv?.sText)) {
            viewObject.mContentParams.setVisibility(GONE)
        } else {
            viewObject.mContentParams.setVisibility(VISIBLE)
            viewObject.mContentParams.let {
                it.setText(data.tEv?.sText)
            }
        }
        viewObject.mTimeParams.let {
            // tEv must be non-null here or !! throws; lTime is taken as seconds, so multiplying by
            // 1000 gives the milliseconds Date expects.
            val time = data.tEv!!.lTime
            it.setText(DateFormatPool.getInstance().obtainDateFormat("MM-dd | HH:mm").format(Date(time * 1000)))
        }
        viewObject.mRatingBarParams.let {
            // Stars are capped at five, and zero or negative stars hide the bar; for example iStar
            // 7 shows 5.0 and iStar 0 shows nothing.
            val star = min(5, data.tEv!!.iStar)
            if (star <= 0) {
                it.setVisibility(GONE)
            } else {
                it.setVisibility(VISIBLE)
                it.mRating = star.toFloat()
            }
        }
        // Each time the callback runs, it inflates one TextView per tag and appends it to the root
        // view with an 8dp right margin; a null review or a missing or empty tag list hides the
        // layout instead.
        viewObject.mFlowLayoutParams.let { params ->
            params.setOnBindCallBack { rootView ->
                val evaluateItem = data.tEv
                val tags = evaluateItem?.vTags
                if (evaluateItem == null || tags == null || tags.isEmpty()) {
                    params.setVisibility(GONE)
                } else {
                    params.setVisibility(VISIBLE)
                    for (tag in tags) {
                        val textView = ViewInflater.inflate(BaseApp.gContext, R.layout.item_comment_tag) as TextView
                        textView.text = tag.sTag
                        val layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                        layoutParams.rightMargin = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp8)
                        rootView.addView(textView, layoutParams)
                    }
                }
            }
        }
        viewObject.mReceptionTagParams.also {
            // iEvType 1 marks a reception review, which shows a fixed label; every other type
            // hides the label.
            if (data.tEv?.iEvType == 1) {
                it.setText("接待评价")
                it.setVisibility(VISIBLE)
            } else {
                it.setVisibility(GONE)
            }
        }
        return wrapper(viewObject, event)
    }
}
