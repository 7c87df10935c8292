/*
 * A frame view that shows either a guard prompt text or a guard entrance image, chosen by the
 * current guard level. Whenever the view is made visible, the setVisibility override reads the
 * level from IGuardInfo and passes it to level(). level() then picks which child to show, sets the
 * image from the guard type and sends a show report. onClickReport sends a different click event
 * depending on which child is showing. A once-per-day tip rule is kept by storing today's
 * formatted date in Config under a fixed key.
 */
package com.duowan.kiwi.badge.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.Config
import app.core.ServiceCenter2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RefTag(name = "守护按钮", type = 1)
class GuardButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Cached result of the last level() call (true when the level was above zero), returned by
     * hasGuard().
     */
    private var mHasGuard = false
    private val mTvGuard: TextView
    private val mIvGuard: SimpleDraweeView

    init {
        LayoutInflater.from(context).inflate(R.layout.guard_button_view, this, true)
        mTvGuard = findViewById<TextView>(R.id.tvtv_guard)
        mIvGuard = findViewById<SimpleDraweeView>(R.id.tviv_guard)
        // 添加到Ref树
        RefManager.getInstance().addSelfToRef(this)
    }

    private val KEY_SHOW_GUARD_POPUP = "keyShowGuardPopup"

    /**
     * True only in a game room, with subscribe status 1, with no guard level (zero or below), and
     * when the tip has not already been marked shown today.
     */
    private fun canShowTip(): Boolean {
        return ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isGameRoom()
                && ServiceCenter2.getService(ISubscribeBaseModule::class.java).getSubscribeStatus() == 1
                && ServiceCenter2.getService(IGuardInfo::class.java).getGuardLevel() <= 0
                && !isShow()
    }

    /**
     * The day string in the device locale. It changes once per calendar day, which is what makes
     * the tip rule per day.
     */
    private fun getCurr(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
            Date(
                System.currentTimeMillis()
            )
        )
    }

    private fun isShow(): Boolean {
        // A missing stored value gives null, which never equals today's string, so the tip counts
        // as not shown.
        return getCurr() == Config.getInstance(BaseApp.gContext).getString(KEY_SHOW_GUARD_POPUP, null)
    }

    /**
     * Records today's string, so isShow() stays true until the date changes.
     */
    private fun setShow() {
        return Config.getInstance(BaseApp.gContext)
            .setString(KEY_SHOW_GUARD_POPUP, getCurr())
    }

    /**
     * Changes the image only while it is visible. Types 0, 2 and 3 each map to a drawable, and any
     * other value leaves the current image in place.
     */
    fun guardTypeChanged(mGuardType: Int) {
        if (mIvGuard.getVisibility() == View.VISIBLE) {
            if (mGuardType == 0) {
                mIvGuard.setImageURI(
                    UriUtil.getUriForResourceId(
                        R.drawable.img_new_guard_entrance
                    )
                )
            } else if (mGuardType == 2) {
                mIvGuard.setImageURI(
                    UriUtil.getUriForResourceId(
                        R.drawable.img_guard_entrance_full
                    )
                )
            } else if (mGuardType == 3) {
                mIvGuard.setImageURI(
                    UriUtil.getUriForResourceId(
                        R.drawable.img_guard_entrance_poor
                    )
                )
            }
        }
    }

    fun hasGuard(): Boolean {
        return mHasGuard
    }

    fun level(level: Int) {
        // Stored before the visibility check, so hasGuard() reflects the level even while this
        // view is hidden.
        mHasGuard = level > 0

        // All child updates and the report are skipped while hidden. setVisibility(VISIBLE) calls
        // this again, so the children catch up once the view is shown.
        if (getVisibility() == VISIBLE) {
            (!mHasGuard).so {
                mTvGuard.setVisibility(VISIBLE)
            } ?: mTvGuard.setVisibility(GONE)
            mHasGuard.so {
                mIvGuard.setVisibility(VISIBLE)
            } ?: mIvGuard.setVisibility(GONE)

            // entrance image depends on the current guard type
            if (ServiceCenter2.getService(IGuardInfo::class.java)
                    .getGuardType() == 0
            ) {
                mIvGuard.setImageURI(
                    UriUtil.getUriForResourceId(
                        R.drawable.img_new_guard_entrance
                    )
                )
            }
            // The guard type is fetched again for each check. Only types 0, 2 and 3 set an image.
            // Any other type keeps whatever image was set before.
            if (ServiceCenter2.getService(IGuardInfo::class.java)
                    .getGuardType() == 2
            ) {
                mIvGuard.setImageURI(
                    UriUtil.getUriForResourceId(
                        R.drawable.img_guard_entrance_full
                    )
                )
            }
            if (ServiceCenter2.getService(IGuardInfo::class.java)
                    .getGuardType() == 3
            ) {
                mIvGuard.setImageURI(
                    UriUtil.getUriForResourceId(
                        R.drawable.img_guard_entrance_poor
                    )
                )
            }

            // The renew show event fires on every visible refresh that shows the image, not once
            // per session.
            if (mIvGuard.getVisibility() == VISIBLE) {
                ServiceCenter2.getService(IReportModule::class.java)
                    .event("show/guardrenew")
            }
        }
    }

    fun onClickReport() {
        // The visible text means no guard, so this sends the entrance click with the anchor and
        // game ids. Otherwise it sends the renew click with only the anchor id.
        if (mTvGuard.getVisibility() == VISIBLE) {
            ServiceCenter2.getService(INewReportModule::class.java)
                .eventWithRef(
                    "usr/click/guard_entrance",
                    RefManager.getInstance().getViewRef(this),
                    mapOf<String, String?>(
                        "anchor_uid" to ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo()
                            .getPresenterUid().toString(),
                        "game_id" to ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo()
                            .getGameId().toString()
                    )
                )
        } else {
            ServiceCenter2.getService(INewReportModule::class.java)
                .eventWithRef(
                    "click/guardrenew",
                    RefManager.getInstance().getViewRef(this),
                    mapOf<String, String?>(
                        "anchor_uid" to ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo()
                            .getPresenterUid().toString()
                    )
                )
        }
    }

    override fun setVisibility(visibility: Int) {
        // The super call must come first. level() checks getVisibility(), and calling it before
        // this would skip the refresh.
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            level(
                ServiceCenter2.getService(IGuardInfo::class.java).getGuardLevel()
            )

        }
    }
}
