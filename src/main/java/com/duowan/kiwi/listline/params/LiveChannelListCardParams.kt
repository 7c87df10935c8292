/*
 * Binds a LiveChannelInfo to a KiwiListCard as a cover-and-title card, and carries that data
 * through a Parcel. setViewInner first hides the avatar, name, two badge slots, the bottom info
 * container and the more icon. It then loads the screenshot into the cover, sets the cover radius
 * and a one-line title, and styles the corner badges. writeToParcel writes the channel info, the
 * round flag and the radius in the order the Parcel constructor reads them, and CREATOR sends
 * unparceling through that constructor.
 */
package com.duowan.kiwi.listline.params

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.core.ImageConfigConstants
import com.duowan.HUYA.CornerMark
import com.duowan.HUYA.LiveChannelInfo
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.common.base.setCorner
import com.duowan.kiwi.common.base.shouldVisible
import com.dallevex.huyaui.widget.HuyaListCard
import com.dallevex.kiwiui.widget.KiwiListCard

class LiveChannelListCardParams : ViewGroupParams<KiwiListCard>(), Parcelable {
    var liveChannelInfo: LiveChannelInfo? = null
    var isCoverRound = false
    /**
     * Applied only when isCoverRound is true; otherwise the cover radius is forced to 0f, so a
     * stored value such as 12f has no effect while the flag is false.
     */
    var coverRadius = 0f

    constructor(parcel: Parcel) : this() {
        liveChannelInfo = parcel.readParcelable(LiveChannelInfo::class.java.classLoader)
        // The flag travels as one byte, written as 1 or 0, so any nonzero byte reads back as true.
        isCoverRound = parcel.readByte() != 0.toByte()
        coverRadius = parcel.readFloat()
    }

    override fun setViewInner(view: KiwiListCard?) {
        super.setViewInner(view)
        if (view == null) {
            return
        }
        view?.setAvatarVisible(false)
        view?.setNameVisible(false)
        view?.setBadgeVisible(HuyaListCard.BadgePosition.ABOVE_BOTTOM_LEFT, false)
        view?.setBadgeVisible(HuyaListCard.BadgePosition.BOTTOM, false)
        view?.setInfoBottomContainerVisible(false)
        view?.setMoreIconVisible(false)
        ImageLoader.getInstance().displayImage(liveChannelInfo?.sScreenshot, view?.cover, ImageConfigConstants.DisplayConfigs.fadeOffConfig)
        if (isCoverRound) {
            view?.setCoverRadius(coverRadius)
        } else {
            view?.setCoverRadius(0f)
        }
        // The title is limited to one line with an ellipsis at the end, so a long live intro is
        // cut rather than wrapped.
        view?.getTitle()?.ellipsize = TextUtils.TruncateAt.END
        view?.getTitle()?.maxLines = 1
        view?.getTitle()?.text = liveChannelInfo?.sLiveIntro
        // Marks are handled one at a time in list order, and a null vCornerMarks list skips this
        // step. Badge slots with no matching mark are not touched here.
        liveChannelInfo?.vCornerMarks?.forEach {
            // iPos values 1 to 4 pick one of the four corner badges, and any other value falls to
            // the empty else branch and is ignored.
            when (it.iPos) {
                1 -> { // 左上角
                    // A mark that fails shouldVisible hides its slot instead of styling it.
                    if (it.shouldVisible()) {
                        view?.getBadgeView(HuyaListCard.BadgePosition.TOP_LEFT)?.setCorner(it)
                    } else {
                        view?.setBadgeVisible(HuyaListCard.BadgePosition.TOP_LEFT, false)
                    }
                }
                2 -> { // 右上角
                    if (it.shouldVisible()) {
                        view?.getBadgeView(HuyaListCard.BadgePosition.TOP_RIGHT)?.setCorner(it)
                    } else {
                        view?.setBadgeVisible(HuyaListCard.BadgePosition.TOP_RIGHT, false)
                    }
                }
                3 -> { // 左下角
                    if (it.shouldVisible()) {
                        view?.getBadgeView(HuyaListCard.BadgePosition.BOTTOM_LEFT)?.setCorner(it)
                    } else {
                        view?.setBadgeVisible(HuyaListCard.BadgePosition.BOTTOM_LEFT, false)
                    }
                }
                4 -> { // 右下角
                    if (it.shouldVisible()) {
                        view?.getBadgeView(HuyaListCard.BadgePosition.BOTTOM_RIGHT)?.setCorner(it)
                    } else {
                        view?.setBadgeVisible(HuyaListCard.BadgePosition.BOTTOM_RIGHT, false)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(liveChannelInfo, flags)
        // Written as a byte so that it matches the readByte in the Parcel constructor.
        parcel.writeByte(if (isCoverRound) 1 else 0)
        parcel.writeFloat(coverRadius)
    }

    override fun describeContents(): Int {
        // Returns 0 because none of the written content is flagged as special.
        return 0
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Parcelable
     * lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<LiveChannelListCardParams> {
        override fun createFromParcel(parcel: Parcel): LiveChannelListCardParams {
            return LiveChannelListCardParams(parcel)
        }

        override fun newArray(size: Int): Array<LiveChannelListCardParams?> {
            return arrayOfNulls(size)
        }
    }

}
