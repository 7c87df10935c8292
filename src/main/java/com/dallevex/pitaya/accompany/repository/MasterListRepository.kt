/*
 * Builds the accompany home-page data streams by sending requests to the "pitaya_ui" servant and
 * turning the responses into domain items. Skill filters and the hot-area header first show a JCE
 * file cache, and each network response overwrites that cache; publish plus takeUntil drops the
 * cached item once the network emits. The master flow does the same with mPublishSubject, which
 * preloadRecommendMasterListFromLocal feeds from a Base64 snapshot.
 * fetchRecommendMasterListFromNetWork writes that snapshot and also moves the caller's
 * RcmdMasterContext forward, so calls that share one context depend on each other's order.
 */
package com.dallevex.pitaya.accompany.repository

import app.core.MapUtils
import com.duowan.HUYA.ACHotAreaItem
import com.duowan.HUYA.AccompanySkillFilter
import com.duowan.HUYA.AccompanySkillWrapper
import com.duowan.HUYA.GetACHomePageHotAreaInfoReq
import com.duowan.HUYA.GetACHomePageHotAreaInfoRsp
import com.duowan.HUYA.GetACRecMasterListViewCardReq
import com.duowan.HUYA.GetACRecMasterListViewCardRsp
import com.duowan.HUYA.GetACRecSkillListViewDataReq
import com.duowan.HUYA.GetACRecSkillListViewDataRsp
import com.duowan.HUYA.GetAccompanySkillProfileByIdReq
import com.duowan.HUYA.GetAccompanySkillProfileByIdRsp
import com.duowan.HUYA.GetMasterListSkillFilterReq
import com.duowan.HUYA.GetMasterListSkillFilterRsp
import com.duowan.PTY.GetHomePageMasterFlowReq
import com.duowan.PTY.GetHomePageMasterFlowRsp
import com.duowan.PTY.GetHomePageRecMasterFilterReq
import com.duowan.PTY.GetHomePageRecMasterFilterRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.jceCacheFile
import com.duowan.biz.wup.jceReadFromFile
import com.duowan.biz.wup.jceWriteToFileIgnoreResult
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.pitayaui.PitayaUIFunction
import com.duowan.taf.jce.JceDecodeException
import com.duowan.taf.jce.JceInputStream
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.Base64
import com.dallevex.mtp.utils.Config
import com.dallevex.pitaya.accompany.api.domain.HomePageBannerItem
import com.dallevex.pitaya.accompany.api.domain.HomeRecommendHeadData
import com.dallevex.pitaya.accompany.api.domain.HomeRecommendOperationItem
import com.dallevex.pitaya.accompany.api.domain.MasterAlbumExtCollection
import com.dallevex.pitaya.accompany.api.domain.MasterCategoryItem
import com.dallevex.pitaya.accompany.api.domain.MasterInfoDecorator
import com.dallevex.pitaya.accompany.api.domain.MasterInfoItem
import com.dallevex.pitaya.accompany.api.domain.MasterSkillExtItem
import com.dallevex.pitaya.accompany.api.domain.MasterSkillItem
import com.dallevex.pitaya.accompany.api.domain.NestedViewCardItem
import com.dallevex.pitaya.accompany.api.domain.toFilter
import com.dallevex.pitaya.accompany.recommendmaster.domain.MasterItemGroup
import com.dallevex.pitaya.accompany.recommendmaster.model.RecommendMasterFilter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean

object MasterListRepository {

    const val TAG = "MasterListRepository"

    /**
     * A PublishSubject does not replay, so a snapshot pushed by
     * preloadRecommendMasterListFromLocal reaches only the subscribers already attached when it is
     * emitted.
     */
    val mPublishSubject = PublishSubject.create<GetHomePageMasterFlowRsp>()

    /**
     * HOME_RECOMMEND_KEY and HOME_RECOMMEND_CONFIG name the Config store and key where the
     * Base64-encoded master flow snapshot is written and read back.
     */
    const val HOME_RECOMMEND_KEY = "home_recommend_key"
    const val HOME_RECOMMEND_CONFIG = "home_recommend_config"

    data class MasterSkill(
        val recommendSkill: List<MasterSkillItem>,
        val skillGroup: List<MasterCategoryItem>,
        val ext: List<MasterSkillExtItem>,
        val onlineMasterCount: Int,
        val skillIconMap :kotlin.collections.Map<Int, String>
    )

    @SchedulerSupport(SchedulerSupport.IO)
    fun fetchSkillFilterInfoWithExt(): Observable<MasterSkill> {
        val cacheFile = jceCacheFile("pitaya_ui", "getACRecSkillListViewData")

        val netOnlyObservable = fetchSkillFilterInfoFromNet()
            .doOnNext { jceWriteToFileIgnoreResult(it, cacheFile) }

        // 进入之后先从 Disk 中读取上次的内容
        val diskCacheObservable = jceReadFromFile(GetACRecSkillListViewDataRsp(), cacheFile)
            .toObservable()

        /**
         * When offline, the disk cache is not read at all, and each network response is turned
         * into an empty MasterSkill.
         */
        if (!ArkUtils.networkAvailable()) {
            return netOnlyObservable.map { MasterSkill(emptyList(), emptyList(), emptyList(), 0, mutableMapOf()) }
        }

        // 网络数据到达前使用磁盘缓存，网络数据到达后丢弃缓存
        return netOnlyObservable.publish { net ->
            Observable.merge(net, diskCacheObservable.takeUntil(net))
        }
            .map {
                with(it) {
                    // One cover map is passed to every item and also returned as skillIconMap; if
                    // mSkillNavCover is null, all of them share a new empty map.
                    val map = mSkillNavCover ?: mutableMapOf()
                    val recommendSkill = vSkill?.map { MasterSkillItem(it, map) } ?: emptyList()
                    val group = vSkillGroup?.map { MasterCategoryItem(it, map) } ?: emptyList()
                    val ext = vExtItem?.map { MasterSkillExtItem(it, map) } ?: emptyList()
                    val onlineMasterCount = iOnlineMasterCount
                    MasterSkill(recommendSkill, group, ext, onlineMasterCount, map)
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Has no cache. Only the first skill is preselected, and an empty list leaves nothing
     * selected.
     */
    fun fetchSkillFilterInfos(): Observable<List<MasterSkillItem>> {
        return fetchSkillFilterInfoFromNet()
            .map {
                val recommendSkill = it.vSkill?.map { MasterSkillItem(it) } ?: emptyList()
                if (recommendSkill.isNotEmpty()) {
                    recommendSkill[0].isSelected = true
                }
                recommendSkill
            }
    }

    /**
     * Adapts the callback request to an Observable: a non-null response is emitted and then
     * completes the stream, and a non-null error is forwarded; null values are not passed on.
     */
    private fun fetchSkillFilterInfoFromNet(): Observable<GetACRecSkillListViewDataRsp> {
        return Observable.create {
            object : PitayaUIFunction.getACRecSkillListViewData(GetACRecSkillListViewDataReq()) {
                override fun onResponse(
                    response: GetACRecSkillListViewDataRsp?,
                    fromCache: Boolean
                ) {
                    super.onResponse(response, fromCache)
                    response?.let { r ->
                        it.onNext(r)
                        it.onComplete()
                    }
                }

                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    error?.let { e -> it.onError(e) }
                }
            }.execute()
        }
    }

    @SchedulerSupport(SchedulerSupport.IO)
    fun fetchHomeRecommendHotAreaInfo(): Observable<HomeRecommendHeadData> {

        val cacheFile = jceCacheFile("pitaya_ui", "getACHomePageHotAreaInfo")

        val netOnlyObservable = fetchHomeRecommendHotAreaInfoInnerNet()
            .doOnNext { jceWriteToFileIgnoreResult(it, cacheFile) }

        // 进入之后先从 Disk 中读取上次的内容
        val diskCacheObservable = jceReadFromFile(GetACHomePageHotAreaInfoRsp(), cacheFile)
            .toObservable()

        if (!ArkUtils.networkAvailable()) {
            return netOnlyObservable.map {
                HomeRecommendHeadData(
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    HomeRecommendOperationItem(),
                    emptyList()
                )
            }
        }

        // 网络数据到达前使用磁盘缓存，网络数据到达后丢弃缓存
        return netOnlyObservable.publish { net ->
            Observable.merge(net, diskCacheObservable.takeUntil(net))
        }
            .map {
                with(it) {
                    // isMaster is true when "is_master" equals "0", and also when the key or the
                    // whole map is missing, because the default is "0"; for example
                    // {"is_master":"1"} gives false.
                    val isMaster = MapUtils.get(mpExtraInfo ?: mutableMapOf(), "is_master", "0") == "0"

                    // Skill group and skill area items get fresh empty maps rather than a shared
                    // cover map.
                    val vSkillGroup = vSkillGroup?.map { MasterCategoryItem(it, mutableMapOf()) } ?: emptyList()
                    val vSkillArea = vSkillArea?.map { MasterSkillItem(it, mutableMapOf(), isMaster) } ?: emptyList()
                    val vBannerArea = vBannerArea?.map {
                        HomePageBannerItem(
                            it?.sAction ?: "",
                            it?.sImage ?: "",
                            it?.sTrace ?: ""
                        )
                    } ?: emptyList()
                    // Only the first activity entry is used; a null or empty list falls back to a
                    // default ACHotAreaItem, so every field becomes "" or the default value.
                    val vActivityArea = vActivityArea?.firstOrNull() ?: ACHotAreaItem()
                    val vActivityArea1 = HomeRecommendOperationItem(
                        vActivityArea.sTitle ?: "",
                        vActivityArea.sDesc ?: "",
                        vActivityArea.sBgUrl ?: "",
                        vActivityArea.sIcon ?: "",
                        vActivityArea.sAction ?: "",
                        vActivityArea.sTrace ?: "",
                        vActivityArea.iType,
                        isMaster,
                        vActivityArea.iLogin > 0,
                        )
                    val vFunctionArea = vFunctionArea?.map {
                        HomeRecommendOperationItem(
                            it.sTitle ?: "",
                            it.sDesc ?: "",
                            it.sBgUrl ?: "",
                            it.sIcon ?: "",
                            it.sAction ?: "",
                            it.sTrace ?: "",
                            it.iType,
                            isMaster,
                            it.iLogin > 0
                            )
                    } ?: emptyList()
                    HomeRecommendHeadData(
                        vSkillArea,
                        vSkillGroup,
                        vBannerArea,
                        vActivityArea1,
                        vFunctionArea
                    )
                }
            }
            .onErrorReturnItem(
                HomeRecommendHeadData(
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    HomeRecommendOperationItem(),
                    emptyList()
                )
            )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Returns a Single from sendRequest as an Observable so it can be published and merged with
     * the disk stream.
     */
    private fun fetchHomeRecommendHotAreaInfoInnerNet(): Observable<GetACHomePageHotAreaInfoRsp> {
        return sendRequest(
            "pitaya_ui",
            "getACHomePageHotAreaInfo",
            GetACHomePageHotAreaInfoReq().apply {
                tId = WupHelper.getUserId()
            },
            GetACHomePageHotAreaInfoRsp()
        ).toObservable()
    }

    /**
     * Gender entries are built with fixed arguments false and 1, and distinct() then removes
     * entries that are equal.
     */
    fun fetchRecommendMasterFilter(): Single<RecommendMasterFilter> {
        return sendRequest(
            "pitaya_ui",
            "getHomePageRecMasterFilter",
            GetHomePageRecMasterFilterReq().apply { tId = WupHelper.getUserId() },
            GetHomePageRecMasterFilterRsp()
        ).map {
            val sex =
                it.vGender.map { g -> RecommendMasterFilter.Gender(g, false, 1) }.distinct()
            val skill =
                it.vSkid.map { skillId -> RecommendMasterFilter.Skill(skillId) }.distinct()
            RecommendMasterFilter(
                sex,
                skill
            )
        }
    }

    fun fetchRecommendMasterListFromLocal(): Observable<GetHomePageMasterFlowRsp> = mPublishSubject

    /**
     * The network stream is merged with mPublishSubject until the network emits, so a preloaded
     * snapshot can fill the list first. With refresh set, context.distinct is cleared on every
     * emission, cached or live, before the context is passed to initMasterFlowGroup.
     */
    fun fetchRecommendMasterList(
        refresh: Boolean,
        gender: Int,
        skillId: Int,
        context: RcmdMasterContext,
        selectedFilter: Map<Int, ArrayList<Int>>
    ): Observable<MasterItemGroup> {
        return fetchRecommendMasterListFromNetWork(
            refresh,
            gender,
            skillId,
            context,
            selectedFilter
        ).subscribeOn(Schedulers.io())
            .publish { net ->
                Observable.merge(
                    net,
                    fetchRecommendMasterListFromLocal().subscribeOn(Schedulers.io()).takeUntil(net)
                )
            }
            .map { response ->
                if (refresh) {
                    context.distinct.clear()
                }
                MasterItemGroup(
                    MasterItemGroup.initBannerGroup(response.vGroup),
                    MasterItemGroup.initMasterFlowGroup(response.vGroup, context)
                )
            }

    }

    /**
     * The AtomicBoolean is shared with RecommendMasterFlowFunction. Disposing the stream cancels
     * the request only while no response or error has arrived. Each response saves its vContext
     * into context, so the next call sends that value.
     */
    fun fetchRecommendMasterListFromNetWork(
        refresh: Boolean,
        gender: Int,
        skillId: Int,
        context: RcmdMasterContext,
        selectedFilter: Map<Int, ArrayList<Int>>
    ): Observable<GetHomePageMasterFlowRsp> = Observable.create<GetHomePageMasterFlowRsp> {
        val flg = AtomicBoolean(false)
        val recommendMasterFlowFunction = RecommendMasterFlowFunction(
            flg,
            it,
            GetHomePageMasterFlowReq().apply {
                tId = WupHelper.getUserId()
                vContext = context.context
                iGender = gender
                iSkillId = skillId
                mSelectedFilter = selectedFilter
            })
        it.setCancellable {
            if (!flg.get()) {
                recommendMasterFlowFunction.cancel()
            }
        }
        recommendMasterFlowFunction.execute(CacheType.NetOnly)
    }.map {
        context.context = it.vContext
        // Only a refresh with gender 2 and skillId 0 stores the response, serialised and
        // Base64-encoded, for preloadRecommendMasterListFromLocal to decode later; any other call
        // does not change the snapshot.
        if (refresh && gender == 2 && skillId == 0) {
            val data = Base64.encodeToString(it.toByteArray())
            Config.getInstance(BaseApp.gContext, HOME_RECOMMEND_CONFIG)
                .setString(HOME_RECOMMEND_KEY, data)
        }
        it
    }.onErrorResumeNext(Function<Throwable, Observable<GetHomePageMasterFlowRsp>> {
        KLog.error(TAG, "fetchRecommendMasterListFromNetWork fail:${it.message}")
        Observable.error<GetHomePageMasterFlowRsp>(it)
    })


    /**
     * Returns the response's tracing string, or "" if it is null, paired with the cards turned
     * into items by iStyle. Styles other than 18, 4, 10 and 29 are skipped; for example styles [4,
     * 7, 29] give a MasterInfoItem and a MasterAlbumExtCollection.
     */
    fun fetchMasterInfos(skillItem: MasterSkillItem, tracing: String): Observable<Pair<String, List<Any>>> =
        Observable.create<GetACRecMasterListViewCardRsp> {
            GetACRecMasterListViewCardReq().apply {
                tFilter = skillItem.toFilter()
                sTracing = tracing
            }.let { req ->
                object : PitayaUIFunction.GetACRecMasterListViewCard(req) {

                    override fun onResponse(
                        response: GetACRecMasterListViewCardRsp?,
                        fromCache: Boolean
                    ) {
                        super.onResponse(response, fromCache)
                        response?.let { rsp -> it.onNext(rsp);it.onComplete() }
                    }

                    override fun onError(error: DataException?, fromCache: Boolean) {
                        super.onError(error, fromCache)
                        error?.let { e -> it.onError(e) }
                    }

                }
            }.execute()
        }.map { rsp ->
            (rsp.sTracing ?: "") to kotlin.collections.ArrayList<kotlin.Any>().apply {
                rsp.vCard?.forEach { card ->
                    when (card.iStyle) {
                        18 -> add(NestedViewCardItem(card))
                        4 -> add(MasterInfoItem(card))
                        10 -> add(
                            MasterInfoDecorator(
                                card
                            )
                        )
                        29 -> add(objAlbum@MasterAlbumExtCollection(card))
                    }
                }
            }
        }

    /**
     * Sends a request for a single skill ID and returns that ID's entry from mSkill2. If the map
     * or the key is missing, the !! throws a NullPointerException, which the Single delivers as an
     * error.
     */
    fun getAccompanySkillProfileById(
        skillId: Int
    ): Single<AccompanySkillWrapper>{
        return Single.create<GetAccompanySkillProfileByIdRsp> {
            GetAccompanySkillProfileByIdReq().apply {
                vSkillId = arrayListOf(skillId)
            }.let { req ->
                object : PitayaUIFunction.ACGetSkillProfileById(req) {

                    override fun onResponse(
                        response: GetAccompanySkillProfileByIdRsp?,
                        fromCache: Boolean
                    ) {
                        super.onResponse(response, fromCache)
                        response?.let(it::onSuccess)
                    }

                    override fun onError(error: DataException?, fromCache: Boolean) {
                        super.onError(error, fromCache)
                        // tryOnError does not route the error to the global handler when the
                        // Single has already been disposed.
                        error?.let(it::tryOnError)
                    }

                }
            }.execute()
        }.map {
            it.mSkill2?.get(skillId)!!
        }
    }

    /**
     * If mpId2Filter has no entry for skillId, map receives null, and RxJava turns that into a
     * NullPointerException error.
     */
    fun getMasterListSkillFilter(skillId: Int): Single<AccompanySkillFilter> {

        val req = GetMasterListSkillFilterReq().apply {
            vSkillId = arrayListOf(skillId)
            tId = WupHelper.getUserId()
        }
        val rsp = GetMasterListSkillFilterRsp()

        return sendRequest("pitaya_ui", "getMasterListSkillFilter", req, rsp)
            .map { it.mpId2Filter[skillId] }
    }

    /**
     * Runs on the IO scheduler. An empty string means no snapshot was saved. A JceDecodeException
     * is swallowed, so a corrupt snapshot emits nothing instead of failing.
     */
    fun preloadRecommendMasterListFromLocal() {
        Schedulers.io().scheduleDirect {
            val string = Config.getInstance(BaseApp.gContext, HOME_RECOMMEND_CONFIG)
                .getString(HOME_RECOMMEND_KEY, "")
            if (string.isNotEmpty()) {
                try {
                    val response = GetHomePageMasterFlowRsp()
                    response.readFrom(JceInputStream().apply {
                        warp(Base64.decodeString(string))
                    })
                    mPublishSubject.onNext(response)
                } catch (e: JceDecodeException) {
                }
            }
        }
    }
}
