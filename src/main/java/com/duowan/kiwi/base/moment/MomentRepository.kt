/*
 * Sends moment and comment requests to the server and returns each result as an RxJava Single.
 * Every request is stamped with the current user id from WupHelper. Most calls go through the
 * sendRequest helper; the rest wrap a WupFunction callback in Single.create, so the network call
 * starts only when something subscribes. Write calls for liking, commenting, removing and sharing
 * then update the cached data inside doOnSuccess, through MomentStore.all with modifyData or
 * removeData. They find the cached entries using the MomentStore.moment and MomentStore.comment
 * matchers. The cached counters are changed step by step on the client, not read back from the
 * response.
 */
package com.duowan.kiwi.base.moment

import android.annotation.SuppressLint
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.CommentAttach
import com.duowan.HUYA.CommentContentRsp
import com.duowan.HUYA.CommentInfo
import com.duowan.HUYA.CommentListRsp
import com.duowan.HUYA.FavorCommentReq
import com.duowan.HUYA.FavorCommentRsp
import com.duowan.HUYA.FavorMomentReq
import com.duowan.HUYA.FavorMomentRsp
import com.duowan.HUYA.GetMomentListByFilterReq
import com.duowan.HUYA.GetMomentListByFilterRsp
import com.duowan.HUYA.GetMomentListByUidReq
import com.duowan.HUYA.GetMomentListByUidRsp
import com.duowan.HUYA.GetUserTypeReq
import com.duowan.HUYA.GetUserTypeRsp
import com.duowan.HUYA.MomentAttachment
import com.duowan.HUYA.MomentContentRsp
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.MomentIntertactionScene
import com.duowan.HUYA.MomentLuckyDrawInfo
import com.duowan.HUYA.PostCommentReq
import com.duowan.HUYA.PostCommentRsp
import com.duowan.HUYA.PostMomentReq
import com.duowan.HUYA.PostMomentRsp
import com.duowan.HUYA.RemoveCommentReq
import com.duowan.HUYA.RemoveCommentRsp
import com.duowan.HUYA.RemoveMomentReq
import com.duowan.HUYA.RemoveMomentRsp
import com.duowan.HUYA.ReportCommentReq
import com.duowan.HUYA.ReportCommentRsp
import com.duowan.HUYA.SetACMomentTopReq
import com.duowan.HUYA.SetACMomentTopRsp
import com.duowan.HUYA.SetCommentTopOperaionReq
import com.duowan.HUYA.SetCommentTopOperaionRsp
import com.duowan.HUYA.ShareMomentReq
import com.duowan.HUYA.ShareMomentRsp
import com.duowan.ark.http.v2.CacheType
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.gamelive.GameLiveWupFunction
import com.duowan.biz.wup.momentui.MomentUiWupFunction
import com.duowan.biz.wup.pitayaui.PitayaUIFunction
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.base.moment.model.MomentStore
import com.duowan.kiwi.floatingvideo.data.ReportInfoData
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError
import io.reactivex.Single
import app.core.MapUtils
import app.core.ServiceCenter2
import app.core.AppUtils3
import java.util.ArrayList

/**
 * 动态模块相关接口，注意，如果 Rsp 里面带有相关的数据需要去更新数据，请转发给 [com.duowan.kiwi.base.moment.model.MomentStore]
 */
@SuppressLint("AvoidJavaCollection")
object MomentRepository {

    /**
     * 点赞评论
     * param: iOp 0 取消点赞 1 点赞
     */
    fun favorComment(
        comId: Long,
        momId: Long,
        op: Int,
        reportInfoData: ReportInfoData?
    ): Single<FavorCommentRsp> {
        // The report metrics map is built only when reportInfoData is non-null. Otherwise
        // mpReportMetrics keeps whatever value the request object starts with.
        val req = FavorCommentReq().apply {
            tId = WupHelper.getUserId()
            lComId = comId
            lMomId = momId
            iOp = op
            if (reportInfoData != null) {
                mpReportMetrics = mutableMapOf<String, String>().apply {
                    // The report data is serialized to JSON and stored under the single key
                    // "reportInfo".
                    MapUtils.put(this, "reportInfo", reportInfoData.toJson())
                }
            }
        }
        // The cache update below runs only after the server reports success. Subscribers still
        // receive the response object unchanged.
        return sendRequest("moment", "favorComment", req, FavorCommentRsp())
            .doOnSuccess {
                MomentStore.all {
                    modifyData(MomentStore.moment(momId)) {
                        // Only the moment's direct vComment list is searched for comId. If the
                        // comment is not cached there, the block does nothing.
                        it.vComment?.find(MomentStore.comment(comId))?.apply {
                            iOpt = op
                            // Any op other than 0 counts as a like. For example, iFavorCount 5
                            // with op 1 becomes 6 with iOpt 1, and op 0 would make it 4.
                            if (op == 0) {
                                iFavorCount--
                            } else {
                                iFavorCount++
                            }
                        }
                    }
                }
            }
    }

    /**
     * Builds the same request shape as favorComment, but for the moment itself.
     */
    fun favorMoment(momId: Long, op: Int, reportInfoData: ReportInfoData?): Single<FavorMomentRsp> {
        val req = FavorMomentReq().apply {
            tId = WupHelper.getUserId()
            lMomId = momId
            iOp = op
            if (reportInfoData != null) {
                mpReportMetrics = mutableMapOf<String, String>().apply {
                    MapUtils.put(this, "reportInfo", reportInfoData.toJson())
                }
            }
        }
        return sendRequest("moment", "favorMoment", req, FavorMomentRsp())
            .doOnSuccess {
                MomentStore.all {
                    modifyData(MomentStore.moment(momId)) {
                        // Unlike favorComment, only op values 0 and 1 change the cache. Any other
                        // value sends the request but leaves iOpt and iFavorCount as they were.
                        when (op) {
                            1 -> {
                                it.iOpt = 1
                                it.iFavorCount++
                            }
                            0 -> {
                                it.iOpt = 0
                                it.iFavorCount--
                            }
                        }
                    }
                }
            }
    }

    /**
     * Convenience overload for callers that have no report data.
     */
    fun favorMoment(momId: Long, op: Int): Single<FavorMomentRsp> {
        return favorMoment(momId, op, null)
    }

    /**
     * Turns the callback-based getCommentContent call into a Single and then unwraps the comment
     * from the response.
     */
    fun fetchComment(commentId: Long, momentId: Long): Single<CommentInfo> {
        return Single.create<CommentContentRsp> {
            // The anonymous request object is created and executed inside create, so each
            // subscription sends its own request. The super calls keep the base class's own
            // handling before the emitter is signalled.
            object : MomentUiWupFunction.getCommentContent(commentId, momentId) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    it.onError(error)
                }

                override fun onResponse(rsp: CommentContentRsp, fromCache: Boolean) {
                    super.onResponse(rsp, fromCache)
                    it.onSuccess(rsp)
                }
            }.execute()
        }.map {
            // RxJava does not allow null values, so a response without tComment ends this Single
            // with an error, not a null success.
            it.tComment
        }
    }

    /**
     * All arguments are passed straight to getCommentList. Because the defaulted lastComId comes
     * before iIsGetHotComment, Kotlin callers that rely on the default must pass iIsGetHotComment
     * by name.
     */
    fun fetchMomentCommentList(
        parentId: Long,
        momId: Long,
        lastComId: Long = -1,
        iIsGetHotComment: Int
    ): Single<CommentListRsp> {
        // Same callback-to-Single bridge as fetchComment, but the whole CommentListRsp is emitted.
        return Single.create<CommentListRsp>({
            object : MomentUiWupFunction.getCommentList(
                parentId,
                momId,
                lastComId,
                iIsGetHotComment
            ) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    it.onError(error)
                }

                override fun onResponse(rsp: CommentListRsp, fromCache: Boolean) {
                    super.onResponse(rsp, fromCache)
                    it.onSuccess(rsp)
                }
            }.execute()
        })
    }

    /**
     * videoId defaults to 0 and is forwarded together with momentId to getMomentContent.
     */
    fun fetchMomentInfo(momentId: Long, videoId: Long = 0): Single<MomentContentRsp> {
        return Single.create<MomentContentRsp>({ emitter ->
            object : MomentUiWupFunction.getMomentContent(momentId, videoId) {
                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    // The callback parameters here are nullable, so the emitter is signalled only
                    // when a value is actually present.
                    if (error != null) {
                        emitter.onError(error)
                    }
                }

                override fun onResponse(rsp: MomentContentRsp?, fromCache: Boolean) {
                    super.onResponse(rsp, fromCache)
                    if (rsp != null) {
                        emitter.onSuccess(rsp)
                    }
                }
            }.execute(CacheType.NetFirst)
        })
    }

    fun fetchMomentList(
        uid: Long,
        seed: Long,
        momentOrderType: Int,
        fromTable: Int,
        adSdkInfo: String? = null
    ): Single<GetMomentListByUidRsp> {
        // The free-flow flag is read from IFreeFlowModule each time a request is built, so it
        // reflects the state at call time.
        val req = GetMomentListByUidReq().apply {
            lUid = uid
            lSeed = seed
            iOrderType = momentOrderType
            iFromTable = fromTable
            sSdkInfo = adSdkInfo
            iFreeFlag = ServiceCenter2.getService(IFreeFlowModule::class.java).freeFlag
            tId = WupHelper.getUserId()
        }
        // The fifth argument to sendRequest is a cache key. It is built only from the servant and
        // function names, so it is the same for every uid and seed.
        val rsp = GetMomentListByUidRsp()
        // cache key in the form "servant#function"
        return sendRequest(
            "moment",
            "getMomentListByUid",
            req,
            rsp,
            String.format("%s#%s", "moment", "getMomentListByUid")
        )
    }

    /**
     * Wraps GameLiveWupFunction.GetUserType in a Single in the same way as the other callback
     * fetches. The result is not written to MomentStore.
     */
    fun getUserType(uid: Long, presenterUid: Long): Single<GetUserTypeRsp> {
        return Single.create<GetUserTypeRsp> {
            object : GameLiveWupFunction.GetUserType(
                GetUserTypeReq().apply {
                    lUid = uid
                    lPresenterUid = presenterUid
                }
            ) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    it.onError(error)
                }

                override fun onResponse(rsp: GetUserTypeRsp, fromCache: Boolean) {
                    super.onResponse(rsp, fromCache)
                    it.onSuccess(rsp)
                }
            }.execute()
        }
    }

    @JvmOverloads
    @SuppressLint("AvoidJavaCollection")
    fun postComment(
        parentId: Long,
        momId: Long,
        content: String,
        replyToUid: Long,
        replyToComId: Long,
        belongPlate: String = "",
        commentAttach: ArrayList<CommentAttach>? = null,
        tScene: MomentIntertactionScene? = null,
        reportInfo: String? = null,
    ): Single<PostCommentRsp> {
        val req = PostCommentReq().apply {
            tId = WupHelper.getUserId()
            lParentId = parentId
            lMomId = momId
            // The text is passed through the emoticon module's transformEng2ChsEmo before sending,
            // so the server receives the transformed string, not the raw input.
            sContent =
                ServiceCenter2.getService(IEmoticonComponent::class.java).module.transformEng2ChsEmo(content)
            lReplyToUid = replyToUid
            lReplyToComId = replyToComId
            sBelongPlate = belongPlate
            vCommentAttach = commentAttach
            this.tScene = tScene

            // Report metrics are attached only when reportInfo is given, using the same
            // "reportInfo" key as the like calls.
            if (reportInfo != null) {
                val metricsMap = mutableMapOf<String, String>()
                MapUtils.put(metricsMap, "reportInfo", reportInfo)
                mpReportMetrics = metricsMap
            }
        }
        return sendRequest("moment", "postComment", req, PostCommentRsp(), null, 0)
            .doOnSuccess { rsp ->
                MomentStore.all {
                    modifyData(MomentStore.moment(momId)) {
                        // A parentId equal to momId marks a top-level comment, which is appended
                        // to the moment's own list. Otherwise the new comment is nested under the
                        // matching parent. In both cases the moment's iCommentCount goes up. For
                        // example, a reply to comment 55 on a moment with 3 comments gives
                        // iCommentCount 4 and raises comment 55's iReplyCount by one. The moment
                        // count rises even when comment 55 is not cached.
                        if (parentId == momId) {
                            it.iCommentCount++
                            it.vComment?.add(rsp.tComment)
                        } else {
                            it.iCommentCount++
                            it.vComment?.find { it.lComId == parentId }?.apply {
                                iReplyCount++
                                vComment?.add(rsp.tComment)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Builds a PostMomentReq with iType fixed at 3 and sends it through PitayaUIFunction. The
     * cache is not touched, so callers have to add the new moment to MomentStore themselves if it
     * should appear locally.
     */
    fun postMoment(
        localId: String?,
        videoId: Long,
        attachments: ArrayList<MomentAttachment>?,
        belongPlateList: ArrayList<String>?,
        setTDrawInfo: MomentLuckyDrawInfo?,
        skillDetail: AccompanyMasterSkillDetail?
    ): Single<PostMomentRsp> {
        val req = PostMomentReq().apply {
            tId = WupHelper.getUserId()
            iType = 3
            sUniqueFlag = localId
            vMomentAttachment = attachments
            tDrawInfo = setTDrawInfo
            lVideoId = videoId
            if (skillDetail?.tStat != null) {
                // A single tag is added only when both skillDetail and its tStat exist. For
                // example, iSkillId 7 gives the tag "skill-7".
                vTags = arrayListOf("skill-${skillDetail.tStat?.iSkillId}")
            }
            vBelongPlate = belongPlateList
        }

        return Single.create<PostMomentRsp> {
            object : PitayaUIFunction.postMoment(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    // The DataException is replaced by the WupError that AppUtils3 extracts from
                    // it, when one exists. tryOnError drops the error instead of sending it to the
                    // global RxJava error handler if the subscriber has already gone.
                    val err = AppUtils3.getWupError(error)
                    it.tryOnError(err ?: error)
                }

                override fun onResponse(rsp: PostMomentRsp, fromCache: Boolean) {
                    super.onResponse(rsp, fromCache)
                    it.onSuccess(rsp)
                }
            }.execute()
        }
    }

    /**
     * Cache handling mirrors postComment, as explained inside the success block.
     */
    fun removeComment(parentId: Long, comId: Long, momId: Long): Single<RemoveCommentRsp> {
        val req = RemoveCommentReq().apply {
            tId = WupHelper.getUserId()
            lParentId = parentId
            lComId = comId
            lMomId = momId
        }
        return sendRequest("moment", "removeComment", req, RemoveCommentRsp())
            .doOnSuccess {
                MomentStore.all {
                    modifyData(MomentStore.moment(momId)) {
                        // Same parent rule as postComment. The counters drop only when removeAll
                        // actually removed something, so removing a comment that is not cached
                        // leaves counts as they were. Like posting, a removed reply lowers both
                        // the parent's iReplyCount and the moment's iCommentCount.
                        if (parentId == momId) {
                            if (it.vComment?.removeAll(MomentStore.comment(comId)) == true) {
                                it.iCommentCount--
                            }
                        } else {
                            it.vComment?.find(MomentStore.comment(parentId))?.apply {
                                if (vComment?.removeAll(MomentStore.comment(comId)) == true) {
                                    iReplyCount--
                                    it.iCommentCount--
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * On success the whole moment entry is removed from every MomentStore collection that
     * MomentStore.all covers, not just its counters.
     */
    fun removeMoment(momId: Long, vid: Long): Single<RemoveMomentRsp> {
        val req = RemoveMomentReq().apply {
            lMomId = momId
            lVideoId = vid
            tId = WupHelper.getUserId()
        }
        return sendRequest("moment", "removeMoment", req, RemoveMomentRsp())
            .doOnSuccess {
                MomentStore.all {
                    removeData(MomentStore.moment(momId))
                }
            }
    }

    /**
     * Only sends the report; no cached data changes.
     */
    fun reportComment(commentId: Long, momentId: Long): Single<ReportCommentRsp> {
        val req = ReportCommentReq().apply {
            tId = WupHelper.getUserId()
            lComId = commentId
            lMomId = momentId
        }
        return sendRequest("moment", "reportComment", req, ReportCommentRsp())
    }

    /**
     * Sends the full CommentInfo together with opt and leaves the cache untouched. Any change to
     * pinned state in MomentStore has to be made by the caller.
     */
    fun setCommentTop(opt: Int, commentInfo: CommentInfo): Single<SetCommentTopOperaionRsp> {
        val req = SetCommentTopOperaionReq().apply {
            tId = WupHelper.getUserId()
            iOpt = opt
            tComment = commentInfo
        }
        return sendRequest("moment", "setCommentTopOperaion", req, SetCommentTopOperaionRsp())
    }

    /**
     * This is the only sendRequest call here that targets the "pitaya_ui" servant instead of
     * "moment". toTop is encoded as iOpt 1 or 0.
     */
    fun setMomentTop(toTop: Boolean, momentInfo: MomentInfo): Single<SetACMomentTopRsp> {
        val request = SetACMomentTopReq().apply {
            tId = WupHelper.getUserId()
            tMoment = momentInfo
            iOpt = if (toTop) 1 else 0
        }
        // Every failure is turned into a WupError. Its message is the server's sMsg when the
        // wrapped response is a SetACMomentTopRsp, and a fixed fallback string otherwise.
        // Subscribers therefore never see the original exception type.
        return sendRequest("pitaya_ui", "setACMomentTop", request, SetACMomentTopRsp()).onErrorResumeNext {
            val rsp = AppUtils3.getWupError(it)?.mResponse as? SetACMomentTopRsp
            Single.error<SetACMomentTopRsp>(WupError(rsp?.sMsg ?: "\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38"))
        }
    }

    /**
     * Each successful share adds exactly one to the cached iShareCount.
     */
    fun shareMoment(momId: Long): Single<ShareMomentRsp> {
        val req = ShareMomentReq().apply {
            tId = WupHelper.getUserId()
            lMomId = momId
        }
        return sendRequest("moment", "shareMoment", req, ShareMomentRsp())
            .doOnSuccess {
                MomentStore.all {
                    modifyData(MomentStore.moment(momId)) {
                        it.iShareCount++
                    }
                }
            }
    }

    /**
     * Same as the single-argument shareMoment, but this overload always attaches reportInfo under
     * the "reportInfo" metrics key.
     */
    fun shareMoment(momId: Long, reportInfo: String): Single<ShareMomentRsp> {

        val metricsMap = mutableMapOf<String, String>()
        MapUtils.put(metricsMap, "reportInfo", reportInfo)
        val req = ShareMomentReq().apply {
            tId = WupHelper.getUserId()
            lMomId = momId
            mpReportMetrics = metricsMap
        }
        return sendRequest("moment", "shareMoment", req, ShareMomentRsp())
            .doOnSuccess {
                MomentStore.all {
                    modifyData(MomentStore.moment(momId)) {
                        it.iShareCount++
                    }
                }
            }
    }

    /**
     * This overload selects moments by a filter string. Unlike the uid-based fetchMomentList, it
     * sets no free-flow flag, passes no cache key, and writes nothing to MomentStore.
     */
    fun fetchMomentList(
      uid: Long,
      seed: Long,
      filter: String
    ): Single<GetMomentListByFilterRsp> {
        val req = GetMomentListByFilterReq().apply {
            lSeed = seed
            lUid = uid
            sFilter = filter
            tId = WupHelper.getUserId()
        }
        return sendRequest("moment", "getMomentListByFilter", req, GetMomentListByFilterRsp())
    }
}
