/*
 * Fills one live-room card's content binding from a LiveRoomListItem2. Images go through the
 * shared ImageLoader, and each optional field either shows its view or hides it. Because the
 * binding is reused across items, every branch resets visibility, drawables or child views so the
 * previous item's state does not remain. Order matters in two places: the divider reads the
 * game-id view's visibility set just before it, and the badge loop records whether any badge
 * showed so the description row's start margin can follow.
 */
package com.dallevex.pitaya.home.live.list.ui.viewbinder

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.updatePadding
import com.duowan.biz.ui.accompany.skill.setDrawableLeft
import com.duowan.biz.ui.accompany.skill.setTextViewStyle
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.so
import com.dallevex.pitaya.home.fm.databinding.ViewLiveRoomItemContentBinding
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem2

// dp 转 px
private val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun onBindLiveRoomViewHolder(content: ViewLiveRoomItemContentBinding, item: LiveRoomListItem2) {
    ImageLoader.getInstance().displayImage(item.coverImageUrl, content.avatarImage)
    if (!item.bigAvatar.isNullOrBlank()) {
        content.coverImage.visibility = View.VISIBLE
        ImageLoader.getInstance().displayImage(item.bigAvatar, content.coverImage)
    } else {
        // INVISIBLE rather than GONE keeps the cover's space in the layout when there is no big
        // avatar.
        content.coverImage.visibility = View.INVISIBLE
    }
    if (item.userName != null) {
        content.liveRoomNick.visibility = View.VISIBLE
        content.liveRoomNick.setTextViewStyle(item.userName)
        if (!item.smallAvatar.isNullOrBlank()) {
            // 18.dp truncates toward zero: at density 2.75 it gives 49.5, stored as 49 px.
            content.liveRoomNick.setDrawableLeft(
                item.smallAvatar, 1, 18.dp
            )
        } else {
            // Clears any left drawable set when this reused view last showed an item with a small
            // avatar.
            content.liveRoomNick.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    } else {
        content.liveRoomNick.visibility = View.GONE
    }
    content.countText.text = item.title
    ImageLoader.getInstance().displayImage(item.tagUrl, content.moreImage)
    item.tagUrl.isNullOrBlank().so {
        content.moreImage.visibility = View.GONE
    } ?: run {
        content.moreImage.visibility = View.VISIBLE
    }
    content.liveRoomGameId.text = item.categoryOrGameId
    item.categoryOrGameId.isNullOrBlank().so {
        content.liveRoomGameId.visibility = View.GONE
    } ?: run {
        content.liveRoomGameId.visibility = View.VISIBLE
    }

    //内容底部信息中 非空的的大V 角标最多显示3个
    var hasReception = false
    // Slot i shows receptionAvatar[i]. getOrNull hides the slots past the list's length, and
    // entries past the third are ignored. For example, ["a", ""] shows badgeImage only and sets
    // hasReception.
    content.run {
        listOf(
            badgeImage,
            tagImage,
            iconImage
        ).forEachIndexed { index, view ->
            val model = item.receptionAvatar.getOrNull(index)
            if (model?.isNotBlank() == true) {
                view.visibility = View.VISIBLE
                ImageLoader.getInstance().displayImage(model, view)
                hasReception = true
            } else {
                view.visibility = View.GONE
            }
        }
    }


    // Must run after the game-id visibility is set above, since the divider follows that view.
    content.liveRoomGameId.isGone.so {
        content.divider.visibility = View.GONE
    } ?: run {
        content.divider.visibility = View.VISIBLE
    }

    if (!item.fansCountIcon.isNullOrBlank()) {
        content.liveRoomFans.setDrawableLeft(
            item.fansCountIcon, size = 10.dp
        )
    } else {
        content.liveRoomFans.setCompoundDrawables(null, null, null, null)
    }
    content.liveRoomFans.text = item.fansCount

    item.fansCount.isNullOrBlank().so {
        content.liveRoomFans.visibility = View.GONE
    } ?: run {
        content.liveRoomFans.visibility = View.VISIBLE
    }

    content.liveRoomDesc.run {
        // Removes the text views added on a previous bind so description lines do not pile up.
        removeAllViews()
        // The cast requires liveRoomDesc's params to be MarginLayoutParams. Assigning them back
        // requests a new layout, with the 4dp gap only beside reception badges.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = if (hasReception) { 4.dp } else { 0 }
        this.layoutParams = layoutParams
        // A null desc leaves the row with no children.
        item.desc?.forEach { message ->
            val textView = TextView(context).apply {
                text = message.tText?.sText.orEmpty()
                // 2 为加粗样式
                if (message.iStyle == 2) {
                    textSize = 13F
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(Color.parseColor("#45474D"))
                } else {
                    textSize = 12F
                    typeface = Typeface.DEFAULT
                    setTextColor(Color.parseColor("#797B80"))
                }
                updatePadding(right = 4.dp)
            }
            addView(textView)
        }
    }
}
