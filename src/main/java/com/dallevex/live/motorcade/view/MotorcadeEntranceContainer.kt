/*
 * Drives one floating item in a live room's fast-entrance bar that reflects active motorcade
 * gatherings. Construction builds a MotorcadePresenter, inflates the item view and asks the
 * presenter for current gatherings. Presenter callbacks then fill mGatherMap and mGatherCount,
 * call show() or hide(), and swap the icon, the count badge and a two-line flag label. A click
 * branches on mGatherCount and mResponse: with one gathering it either opens the motorcade
 * extension or sends a response through the presenter, and with several it opens the extension
 * without an id. Hosts supply the three function properties and call onDestroy.
 */
package com.dallevex.live.motorcade.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core.ExtLocalMessage
import app.core.ImageLoader2
import app.core.MapUtils2
import app.core.ToastUtil3
import com.duowan.HUYA.MotorcadeFlag
import com.duowan.ark.ArkUtils
import app.core.ViewInflater
import com.duowan.auk.util.L
import com.dallevex.component.login.api.LoginApi
import com.dallevex.live.interact.IInteract
import com.dallevex.live.interact.IInteractFastEntrance
import com.dallevex.live.motorcade.GatherInfo
import com.dallevex.live.motorcade.IMotorcade
import com.dallevex.live.motorcade.MotorcadeProperties
import com.dallevex.live.motorcade.presenter.MotorcadePresenter

class MotorcadeEntranceContainer(context: Context, interact: IInteract) :
    IMotorcade.IView {

    private lateinit var mRootView: ViewGroup
    private var mIvResponse: ImageView? = null
    private var mTvRedPoint: TextView? = null
    private var mTvFlag: TextView? = null
    private var mIvResBg: ImageView? = null
    /**
     * Whether the current user has already responded to, or started, the single shown gathering; a
     * click uses it to choose between opening the extension and responding.
     */
    private var mResponse = false
    /**
     * Called with the first stored gathering, or null, when a response fails.
     */
    var showJoinMotorcade: ((gatherInfo: GatherInfo?) -> Unit)? = null
    /**
     * Checked after a successful response; when it returns true the acceptance toast is skipped.
     */
    var isExtOpen: (() -> Boolean)? =
        null
    /**
     * Receives the extension value from MotorcadeProperties and a motorcade id as text, or an
     * empty string when several gatherings are active.
     */
    var openMotorcadeExt: ((ref1: String, ref2: String) -> Unit)? = null

    var mContext: Context
    /**
     * Set directly from query results, incremented on gather begin and decremented on gather end,
     * so it need not match the map size.
     */
    private var mGatherCount = 0
    /**
     * Keyed by motorcade id; LinkedHashMap keeps insertion order, so keys.first() is the earliest
     * stored gathering.
     */
    private var mGatherMap: MutableMap<Long, GatherInfo> = LinkedHashMap()
    var presenter: MotorcadePresenter? = null
    var fastEntrance: IInteractFastEntrance? = null
    var mInteract: IInteract


    /**
     * The presenter must exist before init(), because init() queries gatherings through it.
     */
    init {
        mContext = context
        mInteract = interact
        createPresenter()
        presenter?.onCreate()
        init()
    }

    private fun setFlagName(flagName: String) {
        // Keeps the first two characters with a line break between them, so "ABC" becomes "A\nB";
        // both callers pass only names of length two or more.
        val nameString = StringBuilder(flagName.substring(0, 2))
        nameString.insert(1, '\n')
        mTvFlag?.text = nameString
    }

    fun createPresenter() {
        presenter = MotorcadePresenter(this)
    }

    /**
     * Removes the entrance registered under the same hashed key that show() uses; clearing
     * fastEntrance lets the next show() create it again.
     */
    fun hide() {
        fastEntrance?.removeCustomItemView(mRootView)
        mInteract.removeFastEntrance(MOTORCADE_KEY.hashCode())
        fastEntrance = null
    }

    fun init() {
        mRootView = ViewInflater.inflate(mContext, R.layout.layout_motorcade_response, null, false) as ViewGroup
        mIvResponse = mRootView.findViewById(R.id.iv_response_status)
        mTvRedPoint = mRootView.findViewById(R.id.tv_red_point)
        mTvFlag = mRootView.findViewById(R.id.tv_res_name)
        mIvResBg = mRootView.findViewById(R.id.iv_response_bg)
        presenter?.queryGatheringMotorcade()
    }

    fun onDestroy() {
        presenter?.onDestroy()
    }



    fun show() {
        // The null check means repeated callbacks while the entrance is visible only update the
        // views.
        if (fastEntrance == null) {
            L.info("MotorcadeEntranceContainer", "MotorcadeEntranceContainer show!")
            fastEntrance = mInteract.createFastEntrance(MOTORCADE_KEY.hashCode(), Int.MAX_VALUE)
            fastEntrance?.setEntranceClickListener { view: View? ->
                if (mGatherCount == 1) {
                    if (mResponse) {
                        openMotorcadeExt?.let {
                            // If the first entry is missing, the safe call yields null and
                            // toString() turns it into the text "null".
                            it(MotorcadeProperties.motorcadeExt.get(),MapUtils2.get(mGatherMap, mGatherMap.keys.first(),null)?.motorcadeId.toString())
                        }
                        // Also posts an ExtLocalMessage whose page action is built from the
                        // extension value and GOTO_MOTORCADE.
                        ArkUtils.send(
                            ExtLocalMessage(
                                ExtLocalMessage.buildPageAction(
                                    MotorcadeProperties.motorcadeExt.get(),
                                    GOTO_MOTORCADE
                                ), ""
                            )
                        )
                    } else {
                        // Responds to the first stored gathering, using its map key as the
                        // motorcade id along with its gatherId.
                        MapUtils2.get(mGatherMap,mGatherMap.keys.first(),null)?.run {
                            presenter?.responseMotorcadeGather(mGatherMap.keys.first(),gatherId)
                        }
                    }
                } else if (mGatherCount > 1) {
                    openMotorcadeExt?.let {
                        it(MotorcadeProperties.motorcadeExt.get(),"")
                    }
                }
            }
            // A view may have only one parent, and Android throws IllegalStateException when a
            // view that still has one is added again.
            if (mRootView.parent != null && mRootView.parent is ViewGroup) {
                (mRootView.parent as ViewGroup).removeView(mRootView)
            }
            fastEntrance?.addCustomItemView(mRootView)
        }

    }

    override fun onGetMotorcadeDetail(name: String) {

    }

    override fun onMotorcadeGatherBegin(
        motorcadeId: Long,
        gatherId: Long,
        name: String,
        flagName: String,
        icon: String,
        gatherUid: Long
    ) {

        // A new gathering is stored as not yet responded before the count is raised and the
        // entrance shown.
        MapUtils2.put(mGatherMap,motorcadeId, GatherInfo(name, gatherId, motorcadeId, false))
        mGatherCount++
        show()
        // When the current user started the gathering, it counts as responded and shows the list
        // icon.
        if (gatherUid == LoginApi.getUid()) {
            mResponse = true
            mIvResponse?.setImageResource(R.drawable.common_icon_list)
        } else {
            mResponse = false
            mIvResponse?.setImageResource(R.drawable.common_icon_car)
        }
        ImageLoader2.displayImage(mIvResBg, icon)
        // With several gatherings, the count badge and the disabled icon replace the icon set
        // above.
        if (mGatherCount > 1) {
            mTvRedPoint?.visibility =View.VISIBLE
            mTvRedPoint?.text=mGatherCount.toString()
            mIvResponse?.setImageResource(R.drawable.common_icon_vehicle_disabled)
        }
        if (flagName.length >= 2) {
            setFlagName(flagName)
        } else {
            mTvFlag?.text = flagName
        }
    }

    /**
     * Re-queries instead of updating views here, so onQueryGatheringMotorcade redraws the entrance
     * or hides it.
     */
    override fun onMotorcadeGatherEnd(id: Long) {
        MapUtils2.remove(mGatherMap,id)
        mGatherCount--
        presenter?.queryGatheringMotorcade()
    }

    /**
     * The icon depends only on the count: the disabled vehicle when more than one gathering is
     * active, otherwise the plain vehicle.
     */
    override fun onPKNotice(noticeType: Int) {
        if (mGatherCount > 1) {
            mIvResponse?.setImageResource(R.drawable.common_icon_vehicle_disabled)
        } else {
            mIvResponse?.setImageResource(R.drawable.common_icon_vehicle)
        }
    }

    override fun onQueryGatheringMotorcade(
        motorcadeId: Long,
        count: Int,
        gatherId: Long,
        flag: MotorcadeFlag?,
        name: String,
        flagName: String,
        icon: String,
        response: Boolean,
        status: Int
    ) {
        // The reported count replaces the local counter; zero or less hides the entrance and
        // leaves the map untouched.
        mGatherCount = count
        if (count <= 0) {
            hide()
            return
        }

        // Overwrites any earlier entry for the same motorcade id.
        MapUtils2.put(mGatherMap,motorcadeId,GatherInfo(name, gatherId, motorcadeId, response))
        show()
        if (response) {
            mIvResponse?.setImageResource(R.drawable.common_icon_list)
        } else {
            mIvResponse?.setImageResource(R.drawable.common_icon_car)
        }
        mResponse = response
        ImageLoader2.displayImage(mIvResBg, icon)
        if (flagName.length >= 2) {
            setFlagName(flagName)
        } else {
            mTvFlag?.text = flagName
        }
        // For count 3 the badge reads "3" with the disabled icon; for count 1 the badge is hidden
        // and the vehicle icon replaces the list or car icon unless status is 1.
        if (count > 1) {
            mTvRedPoint?.visibility = View.VISIBLE
            mTvRedPoint?.text = count.toString()
            mIvResponse?.setImageResource(R.drawable.common_icon_vehicle_disabled)
        } else {
            mTvRedPoint?.visibility = View.GONE
            if (status != 1) {
                mIvResponse?.setImageResource(R.drawable.common_icon_vehicle)
            }
        }
    }

    override fun onRaiseFlagSuccess() {
        if (mGatherCount > 1) {
            mIvResponse?.setImageResource(R.drawable.common_icon_vehicle_disabled)
        } else {
            mIvResponse?.setImageResource(R.drawable.common_icon_vehicle)
        }
    }

    override fun onResponseGatherRes(motorcadeId: Long, success: Boolean) {
        if (success) {
            // The badge is hidden and the list icon shown only when at most one gathering is
            // counted.
            if (mGatherCount <= 1) {
                mTvRedPoint?.visibility =View.GONE
                mIvResponse?.setImageResource(R.drawable.common_icon_list)
            }
            // Marks the stored gathering as responded so later lookups see it.
            MapUtils2.get(mGatherMap,motorcadeId,null)?.run {
                response = true
            }
            mResponse = true
            isExtOpen?.let {
                // Returning here ends the whole method, which only skips the toast, since the
                // failure branch needs success to be false.
                if (it()) return
              ToastUtil3.showToast(R.string.toast_accept_motorcade)
            }
        }
        if (!success) {
            showJoinMotorcade?.let {
                it(mGatherMap.keys.firstOrNull()?.let { key -> MapUtils2.get(mGatherMap, key, null) })
            }
        }
    }

    companion object {
        const val GOTO_MOTORCADE = "gotoMotorcade"
        /**
         * The hashCode of this string is the entrance id used by both show() and hide().
         */
        const val MOTORCADE_KEY = "motorcade_key"
        const val MOTORCADE_EXT = "kifezyx7"
    }
}
