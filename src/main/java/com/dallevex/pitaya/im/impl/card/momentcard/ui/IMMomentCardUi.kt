/*
 * Fills the views of a shared-moment card inside a chat list row, reading type, image, image
 * count, content, moment and generateTime from an IMMomentCard. Each view is looked up from
 * holder.itemView on every bind, and its visibility is set in both branches, so a recycled row
 * does not keep the previous card's state.
 */
package com.dallevex.pitaya.im.impl.card.momentcard.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment
import com.duowan.kiwi.kotlinext.so
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.im.impl.card.momentcard.IMMomentCard
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.noober.background.view.BLTextView
import app.core.ServiceCenter2
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Called by IMMomentCardViewBinder after it has set the row header.
 */
@SuppressLint("SetTextI18n", "SimpleDateFormat")
internal fun IMMomentCard.onBindViewHolder(holder: CommonRecyclerViewHolder) {
    val imMomentCardIcon = holder.itemView.findViewById<ImageView>(R.id.im_moment_card_icon)
    (type == 3).so {
        imMomentCardIcon.visibility = View.VISIBLE
    } ?: run { imMomentCardIcon.visibility = View.GONE }

    val imMomentCardVideo = holder.itemView.findViewById<KiwiImageView>(R.id.im_moment_card_image)
    (type == 3 || type == 2).so {
        imMomentCardVideo.visibility = View.VISIBLE
    } ?: run { imMomentCardVideo.visibility = View.GONE }

    holder.itemView.findViewById<KiwiImageView>(R.id.im_moment_card_image).apply {
        ImageLoader.getInstance().displayImage(imageUrl, this)
    }

    holder.itemView.findViewById<BLTextView>(R.id.tv_img_number).run {
        (imageNumber > 1).so {
            visibility = View.VISIBLE
        } ?: run { visibility = View.GONE }
    }
    holder.itemView.findViewById<BLTextView>(R.id.tv_img_number).apply {
        // The counter always starts at 1, so four images read 1/4. It is hidden when there is one
        // image or none.
        text = "${1}/$imageNumber"
    }


    holder.itemView.findViewById<TextView>(R.id.im_moment_card_content).run {
        (!content.isNullOrBlank()).so {
            visibility = View.VISIBLE
        } ?: run { visibility = View.GONE }
    }
    holder.itemView.findViewById<TextView>(R.id.im_moment_card_content).apply {
        text = ServiceCenter2.getService(IPitayaMoment::class.java).ui()
            .buildMomentBody(moment, null, null)
    }

    // Date takes milliseconds since the epoch. The pattern prints a zero-padded year-month-day in
    // the device's default time zone.
    val date = Date(generateTime)
    holder.itemView.findViewById<TextView>(R.id.im_moment_card_time).apply {
        text = SimpleDateFormat("yyyy-MM-dd").format(date)
    }

}
