/*
 * Models a floating entry element that either routes to a live-room action or opens the match
 * community screen, and passes itself through a Parcel. The isLiveRoomData check also needs a
 * non-empty sAction, and clearLiveRoomData empties those live-room fields. Identity rests on key
 * alone. Parcel read and write orders must stay matched.
 */
package com.duowan.kiwi.matchcommunity.data

import android.app.Activity
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import com.duowan.kiwi.matchcommunity.api.IMatchCommunity
import kotlin.jvm.JvmOverloads
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import app.core.KRouterCore
import app.core.ServiceCenter2

@Parcelize
data class SectionToName @JvmOverloads constructor(
    var key: Long,
    var value: String?,
    val matchType: Int = 0,
    var subValue: String? = "",
    var noticeId: Long = 0L,
    var mainTitle: String? = "",
    var subTitle: String? = "",
    var sAction: String? = "",
    var toTime: Long = 0L,
    var uid: Long = 0L
) : FloatingEnterElement(key, value, subValue) {

    /**
     * Reads the ten fields in exactly the order write emits them; reordering either side shifts
     * every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun onClick(v: View, isLiveRoomData: Boolean, activity: Activity?) {
        // With live-room data and an activity, sAction is routed directly; otherwise, including a
        // null activity, the match community screen opens for this key and value.
        if (isLiveRoomData && activity != null) {
            KRouterCore.builderFromString(sAction).start(activity)
        } else {
            ServiceCenter2.getService(IMatchCommunity::class.java)
                .matchCommunityUI
                .showMatchCommunityActivity(getEnterKey(), getEnterValue(), elementType)
        }
    }

    override val bubbleNoticeId: Long get() = noticeId

    /**
     * Only matchType 1 gives type 1, which picks the esport icon; 0, 2 or any other value gives 0.
     */
    override val elementType: Int get() = if (matchType != 1) {
        0
    } else {
        1
    }

    override fun getIconResId(): Int = if (elementType == 1) {
        R.drawable.mc_live_room_esport_refresh
    } else {
        R.drawable.mc_live_room_nba_refresh
    }

    /**
     * An empty or null sAction forces false even when the parent check passes.
     */
    override fun isLiveRoomData(isLiveRoom: Boolean): Boolean = super.isLiveRoomData(isLiveRoom) && !TextUtils.isEmpty(sAction)

    /**
     * Entries with the same key compare equal whatever their titles or action; hashCode also uses
     * only key, so sets and maps stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is SectionToName && other.key == key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    /**
     * Key, value, matchType and subValue are kept, so equality and elementType are unchanged after
     * clearing.
     */
    override fun clearLiveRoomData() {
        super.clearLiveRoomData()
        mainTitle = ""
        subTitle = ""
        sAction = ""
        toTime = 0L
        uid = 0L
        noticeId = 0L
    }

    // Writes the fields in the same order the Parcel constructor reads them
    companion object : Parceler<SectionToName> {
        override fun create(parcel: Parcel): SectionToName = SectionToName(parcel)

        override fun SectionToName.write(parcel: Parcel, flags: Int) {
            parcel.writeLong(key)
            parcel.writeString(value)
            parcel.writeInt(matchType)
            parcel.writeString(subValue)
            parcel.writeLong(noticeId)
            parcel.writeString(mainTitle)
            parcel.writeString(subTitle)
            parcel.writeString(sAction)
            parcel.writeLong(toTime)
            parcel.writeLong(uid)
        }
    }
}
