/*
 * Represents a moment draft waiting to be published. It is stored through Room: the draft content
 * is embedded as columns, and the upload items are linked by matching the content's localId to
 * each item's draftId. Equality and hashing use localId alone, while areContentsTheSame also
 * compares content and media for list diffing. Fields marked @Ignore hold runtime state only, and
 * publishProgress merges the two progress subjects into one percentage.
 */
package com.duowan.kiwi.base.moment.data

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.MomentLuckyDrawInfo
import com.duowan.kiwi.base.moment.dao.po.PitayaMomentDraftContent
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 *
 * 发布动态的本地实体
 *
 */
@Parcelize
data class PitayaMomentDraft(
    @Embedded
    val content: PitayaMomentDraftContent,
    @Relation(
        parentColumn = "localId",
        entityColumn = "draftId",
    )
    var medias: List<UploadItem>
) : DiffUtilItem, Parcelable {

    override fun areContentsTheSame(other: Any): Boolean {
        return if (other is PitayaMomentDraft) {
            other.content == content && other.medias == medias
        } else {
            false
        }
    }

    /**
     * Two drafts with the same localId are equal even if their text or media differ, which
     * replaces the data class's generated equality.
     */
    override fun equals(other: Any?): Boolean {
        return other is PitayaMomentDraft && other.content.localId == content.localId
    }

    override fun hashCode(): Int {
        return content.localId.hashCode()
    }

    @Ignore
    var belongPlate: ArrayList<String>? = null

    @Ignore
    var errCode: Int = 0

    @Ignore
    var mediaType = 0

    @Ignore
    var errMsg = ""

    @Ignore
    var remoteId: String = ""

    @Ignore
    val compressProgress: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    @Ignore
    val uploadProgress: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    @Ignore
    private var compress_present = 0.6 // 压缩在整个上传进度中的占比

    @get:Ignore
    private val upload_present
        get() = 1 - compress_present

    @get:Ignore
    val publishProgress: Observable<Int>
        get() = Observable
            .combineLatest(compressProgress, uploadProgress) { compress, upload ->
                if (mediaType == 0 && medias.isNotEmpty()) {
                    mediaType = medias.firstOrNull()?.fileType ?: 0
                }
                compress_present =
                    if (mediaType == 2) 0.6 else 0.1  //计算压缩在总进度中的占比
                // For example, with mediaType 2, compress 100 and upload 50 give 100*0.6 + 0.4*50
                // = 80. Any other type gives 100*0.1 + 0.9*50 = 55. toInt truncates the result.
                val progress =
                    (compress * compress_present + upload_present * upload).toInt()  //计算总的上传进度
                KLog.info("PitayaMomentDraft", "progress:$progress")
                // The content is marked as published only when the truncated progress is exactly
                // 100.
                content.isPublishDone = progress == 100
                progress
            }

    @Ignore
    @JvmOverloads
    constructor(
        content: String,
        medias: List<UploadItem>,
        topics: List<String>? = null,
        ats: List<AtBean>? = null,
        masterSkillDetail: AccompanyMasterSkillDetail? = null,
        luckyDrawInfo: MomentLuckyDrawInfo? = null
    ) : this(
        PitayaMomentDraftContent(
            text = content,
            topics = topics,
            ats = ats,
            masterSkillDetail = masterSkillDetail,
            luckyDrawInfo = luckyDrawInfo,
        ),
        medias,
    )

    /**
     * The init block also runs for the secondary constructor, so each media item takes the new
     * content's localId as its draftId.
     */
    init {
        medias.forEach {
            it.draftId = content.localId
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
