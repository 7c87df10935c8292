/*
 * Binds a small collection tile: an avatar, a price text with two font sizes, and a click that
 * opens the item's route. The route opens only when loginAlert, given the activity passed to the
 * constructor, returns true, while the click statistic is recorded for any non-blank action.
 */
package com.dallevex.pitaya.accompany.recommendmaster.ui

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ViewInflateHelper
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.dallevex.pitaya.accompany.api.domain.MasterAvatarItem
import com.dallevex.pitaya.accompany.util.MasterStatistic
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.noober.background.view.BLTextView
import me.drakeet.multitype.ItemViewBinder

class MasterAlbumItemViewBinder(val activity: Activity?) : ItemViewBinder<MasterAvatarItem, CommonRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: MasterAvatarItem) {
        ImageLoader.getInstance().displayImage(item.avatarUrl, holder.itemView.findViewById<RoundCornerImageView>(R.id.iv_user_avatar))

        // Splits at the first "币": everything up to and including it is 12dp and the rest 8dp,
        // e.g. "30币/局" gives "30币" large and "/局" small; without "币" the text keeps the view's own
        // size.
        val startIndex = item.price.indexOf("币")
        val price = SpannableString(item.price)
        if (startIndex >= 0) {
            price.setSpan(AbsoluteSizeSpan(12, true), 0, startIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            price.setSpan(
                AbsoluteSizeSpan(8, true),
                startIndex + 1,
                item.price.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        holder.itemView.findViewById<BLTextView>(R.id.tv_master_album_price).text = price
        holder.itemView.onSingleClick {
            // A blank action makes the tap do nothing, with no route and no statistic.
            if (!(item.action.isBlank())) {
                if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.to_login_collection)) {
                    KRouterCore.builderFromString(item.action).start(it.context)
                }
                // Sits outside the login check, so the tap is counted even when loginAlert returns
                // false.
                MasterStatistic.clickSmallCollection(item.trace)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(ViewInflateHelper.inflate(inflater.context, parent, R.layout.item_master_album))
    }
}
