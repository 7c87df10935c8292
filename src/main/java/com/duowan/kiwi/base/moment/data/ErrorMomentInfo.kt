/*
 * Stores a moment whose draft failed, as a Room row in error_moment_info keyed by draftLocalId,
 * and carries it between Android components through a Parcel. It extends MomentInfo with the
 * draft's upload items and an error message. writeToParcel writes the three constructor values
 * first and then the inherited MomentInfo fields. The Parcel constructor reads them back in the
 * same order, so the two sequences must change together.
 */
package com.duowan.kiwi.base.moment.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.duowan.HUYA.CommentInfo
import com.duowan.HUYA.MomentAttachment
import com.duowan.HUYA.MomentDecorationItem
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.VideoInfo
import kotlin.jvm.JvmField

@SuppressLint("all")
@Entity(tableName = "error_moment_info")
class ErrorMomentInfo(
    @PrimaryKey var draftLocalId: String = "",
    val medias: List<UploadItem>,
    val errorMsg: String
) :
    MomentInfo(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorMomentInfo> =
            object : Parcelable.Creator<ErrorMomentInfo> {
                override fun createFromParcel(source: Parcel): ErrorMomentInfo =
                    ErrorMomentInfo(source)

                override fun newArray(size: Int): Array<ErrorMomentInfo?> = arrayOfNulls(size)
            }
    }

    /**
     * Each read must match the type and position of its write in writeToParcel, or every later
     * value shifts. A null draftLocalId or errorMsg string throws here through !!.
     */
    constructor(source: Parcel) : this(
        source.readString()!!, source.readArrayList(
            UploadItem::class.java.classLoader
        ) as List<UploadItem>, source.readString()!!,
    ) {
        lMomId = source.readLong()
        iType = source.readInt()
        lUid = source.readLong()
        sNickName = source.readString()
        sIconUrl = source.readString()
        sTitle = source.readString()
        sContent = source.readString()
        iFavorCount = source.readInt()
        iCommentCount = source.readInt()
        iShareCount = source.readInt()
        // A null array, as written when vComment was null, leaves vComment null.
        // filterIsInstanceTo drops any element that is not a CommentInfo.
        vComment = source.readParcelableArray(ErrorMomentInfo::class.java.classLoader)
            ?.filterIsInstanceTo(ArrayList(), CommentInfo::class.java)
        iCTime = source.readInt()
        iStatus = source.readInt()
        iOpt = source.readInt()
        // as? yields null when nothing was written or the object is not a VideoInfo.
        tVideoInfo = source.readParcelable<Parcelable>(ErrorMomentInfo::class.java.classLoader) as? VideoInfo
        // readStringList fills this fresh list in place, so vKeyWord always gets a new list
        // object.
        vKeyWord = ArrayList<String>().apply {
            source.readStringList(this)
        }

        iHasDraw = source.readInt()
        vCoverUrl = ArrayList<String>().apply { source.readStringList(this) }
        sHtmlDoc = source.readString()

        vTags = ArrayList<String>().apply { source.readStringList(this) }
        vBelongPlate = ArrayList<String>().apply { source.readStringList(this) }
        iBrowseCount = source.readInt()
        iCardType = source.readInt()
        vMomentAttachment =
            source.readParcelableArray(ErrorMomentInfo::class.java.classLoader)
                ?.filterIsInstanceTo(ArrayList(), MomentAttachment::class.java)
        iStepOnCount = source.readInt()

        iUserOpt = source.readInt()
        vMomentDecoration = source.readParcelableArray(ErrorMomentInfo::class.java.classLoader)
            ?.filterIsInstanceTo(ArrayList(), MomentDecorationItem::class.java)

    }

    /**
     * Narrows MomentInfo.clone to this type by casting the object super.clone returns.
     */
    public override fun clone(): ErrorMomentInfo {
        return super.clone() as ErrorMomentInfo
    }

    /**
     * medias goes out as a generic array, which readArrayList restores using UploadItem's class
     * loader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(draftLocalId)
        dest.writeArray(medias.toTypedArray())
        dest.writeString(errorMsg)

        dest.writeLong(lMomId)
        dest.writeInt(iType)
        dest.writeLong(lUid)
        dest.writeString(sNickName)
        dest.writeString(sIconUrl)
        dest.writeString(sTitle)
        dest.writeString(sContent)
        dest.writeInt(iFavorCount)
        dest.writeInt(iCommentCount)
        dest.writeInt(iShareCount)
        // A null vComment becomes a null array here, which the reader turns back into a null
        // field.
        dest.writeParcelableArray(vComment?.toTypedArray(), flags)
        dest.writeInt(iCTime)
        dest.writeInt(iStatus)
        dest.writeInt(iOpt)
        dest.writeParcelable(tVideoInfo, flags)
        dest.writeStringList(vKeyWord)
        dest.writeInt(iHasDraw)
        dest.writeStringList(vCoverUrl)
        dest.writeString(sHtmlDoc)
        dest.writeStringList(vTags)
        dest.writeStringList(vBelongPlate)
        dest.writeInt(iBrowseCount)
        dest.writeInt(iCardType)
        dest.writeParcelableArray(vMomentAttachment?.toTypedArray(), flags)
        dest.writeInt(iStepOnCount)
        dest.writeInt(iUserOpt)
        dest.writeParcelableArray(vMomentDecoration?.toTypedArray(), flags)
    }
}
