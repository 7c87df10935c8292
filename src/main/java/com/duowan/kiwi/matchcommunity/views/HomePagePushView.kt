/*
 * Shows an in-app push notice inside an inflated KiwiFloatNotify and reports when it is shown,
 * clicked or closed. setPhonePushNotice stores the notice and fills in the title and icon. The
 * setVisibility override keeps the view hidden until a notice is stored. A tap checks the network,
 * reports the click, routes to the notice's sAction and hides the view. Every report carries
 * properties built from the current notice, including a content id read from the action URI for
 * two notice types.
 */
package com.duowan.kiwi.matchcommunity.views

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.util.Consumer

import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.PhonePushNotice
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.dallevex.hybrid.react.utils.ReactUriHelper
import com.dallevex.kiwiui.ext.setColorStyle
import com.dallevex.kiwiui.ext.setSizeStyle
import com.dallevex.kiwiui.widget.KiwiButtonColorStyle
import com.dallevex.kiwiui.widget.KiwiButtonSizeStyle
import com.dallevex.kiwiui.widget.KiwiFloatNotify
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.push.HuyaPushHelper
import com.dallevex.mtp.utils.NetworkUtils

import app.core.KRouterCore
import app.core.MapUtils
import app.core.ServiceCenter2

@RefTag(name = "端内推送弹框", type = 1)
class HomePagePushView : FrameLayout {
    var mKiwiFloatNotify: KiwiFloatNotify? = null
    var mPushNotice: PhonePushNotice? = null
    var onMomentNoticeJumpCallback: OnMomentNoticeJumpCallback? = null

    interface OnMomentNoticeJumpCallback {
        fun onMomentJumpSquare(v: View, momentInfo: MomentInfo)
    }
    /**
     * The title wins over the alert, and a string resource is used when both are empty. A null
     * notice gives null, which leaves the "content" property unset.
     */
    private fun getContent(phonePushNotice: PhonePushNotice?): CharSequence? {
        if (phonePushNotice == null) return null
        return if (TextUtils.isEmpty(phonePushNotice.sTitle)) {
            if (TextUtils.isEmpty(phonePushNotice.sAlert)) BaseApp.gContext.resources.getString(2131824446) else phonePushNotice.sAlert
        } else phonePushNotice.sTitle
    }

    /**
     * For type 513, hyaction in sAction must equal video_square_insert, and the momid value is
     * returned. For type 514, hyaction must equal homeimmersion, and current_id is returned. Any
     * other type, a mismatched hyaction or a caught exception falls through to "". For example,
     * type 513 with hyaction=video_square_insert&momid=42 gives "42".
     */
    private val contentId: String
        private get() {
            if (mPushNotice?.iNoticeType == VALID_ID_INSERT) {
                val uri = Uri.parse(mPushNotice?.sAction)
                if (SQUARE_INSERT == ReactUriHelper.safelyParseString(uri, HY_ACTION, "")) {
                    try {
                        return ReactUriHelper.safelyParseString(
                            uri,
                            MOMENT_ID,
                            ""
                        )
                    } catch (e: Exception) {
                        KLog.info(TAG, "$mPushNotice e:${e.message}")
                    }
                }
            } else if (mPushNotice?.iNoticeType == VALID_ID_HOT_LIVE_INSERT) {
                val uri = Uri.parse(mPushNotice?.sAction)
                if (HOT_LIVE_INSERT == ReactUriHelper.safelyParseString(uri, HY_ACTION, "")) {
                    try {
                        return ReactUriHelper.safelyParseString(uri, CURRENT_ID, "")
                    } catch (e: Exception) {
                        KLog.info(TAG, "$mPushNotice e:${e.message}")
                    }
                }
            }
            return ""
        }
    /**
     * A new map is built on every report, so it reflects whichever notice is stored at that
     * moment. With no notice, push_id and type are null.
     */
    private val currentProps: HashMap<String?, String?>
        private get() {
            val props = HashMap<String?, String?>()
            MapUtils.put(props, "push_id", mPushNotice?.lPushId?.toString())
            MapUtils.put(props, "content_id", contentId)
            MapUtils.put(props, "content_url", mPushNotice?.sAction)
            MapUtils.put(props, "content", getContent(mPushNotice))
            MapUtils.put(props, "type", mPushNotice?.iNoticeType)
            return props
        }
    /**
     * Does nothing when no notice is stored. Otherwise it routes to sAction from the clicked
     * view's context and then hides the view.
     */
    private fun onPushNoticeClick(v: View) {
        KLog.info(TAG, "onPushNoticeClick $mPushNotice")
        if (mPushNotice != null) {
            KRouterCore.builderFromString(mPushNotice?.sAction).start(
                v.context
            )
            visibility = GONE
        }
    }

    /**
     * The report module service must be registered, because a null service throws at the !!.
     */
    private fun report(eventId: String) {
        ServiceCenter2.getService(INewReportModule::class.java)!!.eventWithRef(
            eventId,
            RefManager.getInstance().getViewRef(this),
            currentProps
        )
    }

    /**
     * Sends the exposure through two channels: HuyaPushHelper, with push id -1 when no notice is
     * stored, and the report module as EVENT_SHOW.
     */
    fun reportExplore() {
        HuyaPushHelper.reportPushEvent(2, mPushNotice?.lPushId ?: -1L, 13)
        report(EVENT_SHOW)
    }

    /**
     * A null notice hides the view but keeps any earlier notice. A non-null notice leaves
     * visibility unchanged, so the caller must show the view itself.
     */
    fun setPhonePushNotice(phonePushNotice: PhonePushNotice?) {
        if (phonePushNotice == null) {
            KLog.info(TAG, "setPhonePushNotice: notice is null")
            visibility = GONE
            return
        }
        mPushNotice = phonePushNotice
        mKiwiFloatNotify?.setTitle(getContent(phonePushNotice))
        mKiwiFloatNotify?.setIconUrl(phonePushNotice.sImageUrl)
    }

    // The view stays hidden as long as no notice has been set.
    override fun setVisibility(visibility: Int) {
        // GONE is always applied. VISIBLE or INVISIBLE is turned into GONE while mPushNotice is
        // null, so calling setVisibility(VISIBLE) before setPhonePushNotice leaves the view gone.
        if (visibility == GONE) {
            super.setVisibility(visibility)
        } else if (mPushNotice == null) {
            super.setVisibility(GONE)
        } else {
            super.setVisibility(visibility)
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    )

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    companion object {
        // Auto-hide delay in milliseconds: the config value (default 12) times 1000, so 12000 by
        // default. It is read once, when the companion object is initialized, and the config
        // service must exist for the !! to pass.
        val mDelay: Long =
            1000 * ServiceCenter2.getService(IDynamicConfigModule::class.java)?.getLong(
                "hyadr_home_page_popup_push_auto_hide",
                12L
            )!!
        const val EVENT_SHOW = "show/hotpush"
        const val EVENT_CLICK = "click/hotpush"
        const val EVENT_CLOSE = "click/hotpush_close"
        const val TAG = "HomePagePushView"
        const val HY_ACTION = "hyaction"
        const val MOMENT_ID = "momid"
        const val CURRENT_ID = "current_id"
        const val DISCOVERY_TAB = "discoverytab"
        const val HOT_LIVE_INSERT = "homeimmersion"
        const val SQUARE_INSERT = "video_square_insert"
        // Codes compared against iNoticeType. In this class, only 513 and 514 select a content id.
        const val VALID_ID_NORMAL = 512
        const val VALID_ID_INSERT = 513
        const val VALID_ID_HOT_LIVE_INSERT = 514
        const val VALID_ID_HU_CHE_TAB = 515
        const val UID = "uid"
    }

    /**
     * Inflates the layout, styles the notify button and wires its close action to report
     * EVENT_CLOSE and then hide the view.
     */
    init {
        LayoutInflater.from(context).inflate(2131493899, this)
        mKiwiFloatNotify = findViewById<KiwiFloatNotify>(R.id.float_notify)
        if (mKiwiFloatNotify != null) {
            mKiwiFloatNotify!!.getButton()?.setColorStyle(KiwiButtonColorStyle.FILLED_01)
            mKiwiFloatNotify!!.getButton()?.setSizeStyle(KiwiButtonSizeStyle.SMALL)
            mKiwiFloatNotify!!.setShadow(true)
            mKiwiFloatNotify!!.getSubTitleView(1)?.visibility =
                GONE
            mKiwiFloatNotify!!.onCloseListener = Consumer { v ->
                report(EVENT_CLOSE)
                visibility = GONE
            }
        }
        // Without a network it only shows a toast, so nothing is reported and no navigation
        // happens.
        setOnClickListener(View.OnClickListener { v ->
            KLog.info(TAG, "HomePagePushView click")
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtil.showToastResId(2131824796)
                return@OnClickListener
            }
            HuyaPushHelper.reportPushEvent(1, mPushNotice?.lPushId ?: -1L, 13)
            report(EVENT_CLICK)
            onPushNoticeClick(v)
        })
        // Registers the view with RefManager, which report relies on through getViewRef(this).
        RefManager.getInstance().addSelfToRef(this)
    }
}
