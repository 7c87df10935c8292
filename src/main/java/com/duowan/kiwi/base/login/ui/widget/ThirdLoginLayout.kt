/*
 * Shows a row of third-party login buttons, hides any that dynamic config switches off, and sends
 * each tap through a privacy-consent check before starting the login for that platform. When
 * built, it inflates its layout and queries stored accounts in the background. On the main thread
 * it then records the first account's login type and invalidates, so onDrawForeground paints a
 * rounded "last time" badge over the matching visible button. Click handlers exist only after
 * initThirdLogin is called with an activity. Consent arrives through onPrivacyStatusChange, and
 * the verify logic is registered and unregistered as the view attaches to and detaches from a
 * window.
 */
package com.duowan.kiwi.base.login.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.support.v4.content.res.ResourcesCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.mtp.utils.NetworkUtils
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.base.login.R
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.data.UserAccount
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.login.ui.UserPrivacyStatus
import com.duowan.kiwi.base.login.utils.UserPrivacyHelper
import com.duowan.kiwi.ui.ViewClickProxy
import com.duowan.base.report.generalinterface.IReportModule
import com.brisaria.login.LoginInfo
import app.core.ServiceCenter2
import app.core.SocialLoginManager
import app.core.ThirdLoginVerifyLogic
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.module.LoginReporter

class ThirdLoginLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), UserPrivacyStatus {
    companion object {
        const val TAG = "ThirdLoginLayout"
    }

    /**
     * Created in init and bound to the window lifecycle: registered in onAttachedToWindow and
     * unregistered in onDetachedFromWindow, so it is active only while the view is attached.
     */
    private lateinit var mThirdLoginVerifyLogic: ThirdLoginVerifyLogic

    /**
     * Passed to every LoginReporter click report; it stays empty until setCurrentReportPageName is
     * called.
     */
    private var mReportPageName = ""

    private val mLoginModule = ServiceCenter2.getService(ILoginComponent::class.java).loginModule

    /**
     * Starts at the NO_LOGIN value, so no badge is drawn until the account query returns a type
     * that matches one of the four buttons.
     */
    private var mLastLoginType = LoginInfo.LoginType.NO_LOGIN.value

    /**
     * Defaults to true, so taps go straight to login unless onPrivacyStatusChange has reported
     * false.
     */
    private var mUserPrivacyStatus = true

    override fun onPrivacyStatusChange(select: Boolean) {
        mUserPrivacyStatus = select
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.login_layout_third, this)
        // A ViewGroup skips its own drawing by default; clearing this flag lets the draw pass,
        // including onDrawForeground, run so the badge can be painted.
        setWillNotDraw(false)
        // The callback can arrive off the main thread, so the state change and invalidate are
        // posted to the main thread before they touch the view.
        mLoginModule.queryAccountListAsync(object : EventLogin.QueryAccountListCallBack {
            override fun onAccountListLoaded(accountList: List<UserAccount>?) {
                ThreadUtils.runOnMainThread(Runnable {
                    // Only the first account decides the badge; an empty list gives null, which
                    // setLastLoginType turns into 0.
                    setLastLoginType(accountList!!.firstOrNull())
                })
            }
        }, false)

        mThirdLoginVerifyLogic = ThirdLoginVerifyLogic(this.context)

        // Each key is read with true as the fallback value, so a platform counts as enabled unless
        // config says otherwise.
        val isQQOpen = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("thirdLogin/qq", true)
        val isWeiboOpen = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("thirdLogin/sina", true)
        val isWechatOpen = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("thirdLogin/wechat", true)
        val isYYOpen = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("thirdLogin/yy", true)
        // Disabled buttons are GONE and take no space, and drawLastTimeView draws no badge over a
        // button that isn't visible.
        findViewById<ImageButton>(R.id.mQQLoginBtn).visibility = if (isQQOpen) View.VISIBLE else View.GONE
        findViewById<ImageButton>(R.id.mWeiboLoginBtn).visibility = if (isWeiboOpen) View.VISIBLE else View.GONE
        findViewById<ImageButton>(R.id.mWechatLoginBtn).visibility = if (isWechatOpen) View.VISIBLE else View.GONE
        findViewById<ImageButton>(R.id.mYYLoginBtn).visibility = if (isYYOpen) View.VISIBLE else View.GONE
    }

    /**
     * Each button's ViewClickProxy hands the listener the touch-down and touch-up points, and the
     * down point feeds reportLoginUserAction. Every handler first checks mUserPrivacyStatus. If it
     * is false, the handler opens the privacy dialog with that platform's label and returns
     * without logging in.
     */
    fun initThirdLogin(activity: Activity, userPrivacyDialogCallBack: UserPrivacyHelper.UserPrivacyDialogCallBack) {
        ViewClickProxy(findViewById<ImageButton>(R.id.mWechatLoginBtn), false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("5", downPoint.x, downPoint.y)
                if (!mUserPrivacyStatus) {
                    UserPrivacyHelper.showPrivacyDialog(activity, userPrivacyDialogCallBack, "\u5fae\u4fe1")
                    return
                }
                // WeChat login needs the client installed; otherwise only a toast appears, but the
                // click report below still runs in both branches.
                if (!SocialLoginManager.isWeChatInstalled(activity)) {
                    ToastUtil.show(R.string.install_weichat_client_tips)
                } else {
                    ServiceCenter2.getService(ILoginComponent::class.java).loginModule.thirdLogin(activity, LoginInfo.LoginType.TYPE_WE_CHAT)
                    ServiceCenter2.getService(IReportModule::class.java).event("Click/Login/ThirdParty", "weixin")
                }
                LoginReporter.reportThirdLoginClicked("Wechat", mReportPageName, 1)
            }
        })

        ViewClickProxy(findViewById<ImageButton>(R.id.mQQLoginBtn), false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("4", downPoint.x, downPoint.y)
                if (!mUserPrivacyStatus) {
                    UserPrivacyHelper.showPrivacyDialog(activity, userPrivacyDialogCallBack, "QQ")
                    return
                }
                // QQ has no install check, so thirdLogin is called as soon as consent is given.
                ServiceCenter2.getService(ILoginComponent::class.java).loginModule.thirdLogin(activity, LoginInfo.LoginType.TYPE_QQ)
                ServiceCenter2.getService(IReportModule::class.java).event("Click/Login/ThirdParty", "QQ")

                LoginReporter.reportThirdLoginClicked("QQ", mReportPageName, 1)
            }
        })

        ViewClickProxy(findViewById<ImageButton>(R.id.mWeiboLoginBtn), false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("6", downPoint.x, downPoint.y)
                if (!mUserPrivacyStatus) {
                    UserPrivacyHelper.showPrivacyDialog(activity, userPrivacyDialogCallBack, "\u5fae\u535a")
                    return
                }
                // Same install gate as WeChat: the toast shows when the client is missing, and the
                // click report still follows.
                if (!SocialLoginManager.isWeiboInstalled(activity)) {
                    ToastUtil.show(R.string.install_weibo_client_tips)
                } else {
                    ServiceCenter2.getService(ILoginComponent::class.java).loginModule.thirdLogin(activity, LoginInfo.LoginType.TYPE_WEI_BO)
                    ServiceCenter2.getService(IReportModule::class.java).event("Click/Login/ThirdParty", "weibo")
                }
                LoginReporter.reportThirdLoginClicked("Weibo", mReportPageName, 1)
            }
        })
        ViewClickProxy(findViewById<ImageButton>(R.id.mYYLoginBtn), false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                // YY differs from the other three: the user action and the click report both sit
                // inside the network-available branch, so an offline tap reports nothing.
                if (!mUserPrivacyStatus) {
                    UserPrivacyHelper.showPrivacyDialog(activity, userPrivacyDialogCallBack, "YY")
                    return
                }
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showToastResId(R.string.no_network)
                } else {
                    ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("3", downPoint.x, downPoint.y)
                    ServiceCenter2.getService(ILoginComponent::class.java).loginModule.thirdLogin(activity, LoginInfo.LoginType.TYPE_YY)
                    LoginReporter.reportThirdLoginClicked("YY", mReportPageName, 1)
                }
            }
        })
    }

    private fun setLastLoginType(account: UserAccount?) {
        // A null account gives 0, which matches no button and so clears the badge; invalidate
        // schedules a redraw so the badge follows the new type.
        this.mLastLoginType = account?.login_type ?: 0
        invalidate()
    }

    /**
     * Should be set before the user taps, since each handler reads the field at click time.
     */
    fun setCurrentReportPageName(pageName: String) {
        mReportPageName = pageName
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    /**
     * Runs after the children are drawn, so the badge sits on top of the buttons rather than under
     * them.
     */
    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)
        KLog.debug(TAG, "onDrawForeground")

        drawLastTimeView(canvas)
    }

    // Draws a rounded "last time" badge at the top-right corner of the last used login button
    private fun drawLastTimeView(canvas: Canvas?) {

        // Maps the stored type to its button; any other value, including NO_LOGIN and 0, gives
        // null and nothing is drawn.
        val button: ImageButton? = if (this.mLastLoginType == LoginInfo.LoginType.TYPE_QQ.value) {
            findViewById<ImageButton>(R.id.mQQLoginBtn)
        } else if (this.mLastLoginType == LoginInfo.LoginType.TYPE_WE_CHAT.value) {
            findViewById<ImageButton>(R.id.mWechatLoginBtn)
        } else if (this.mLastLoginType == LoginInfo.LoginType.TYPE_WEI_BO.value) {
            findViewById<ImageButton>(R.id.mWeiboLoginBtn)
        } else if (this.mLastLoginType == LoginInfo.LoginType.TYPE_YY.value) {
            findViewById<ImageButton>(R.id.mYYLoginBtn)
        } else {
            null
        }

        KLog.debug(TAG, "drawLastTimeView,last type:$mLastLoginType")

        // Also returns early when the canvas is null or when dynamic config has hidden the chosen
        // button.
        if (button == null || canvas == null || button.visibility != View.VISIBLE) {
            return
        }

        // A fresh Paint is built on every draw and reused for the text after the fill.
        val paint = Paint()
        paint.color = ResourcesCompat.getColor(resources, R.color.color_ffa200, null)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        val w = resources.getDimension(R.dimen.dp24)
        val h = resources.getDimension(R.dimen.dp14)
        val l = resources.getDimension(R.dimen.dp5)
        val v = resources.getDimension(R.dimen.dp5)
        val rx = resources.getDimension(R.dimen.dp7)

        // The badge's right edge sits l past the button's right edge, and its top sits v above the
        // button's top. For example, with w=24, h=14 and l=v=5 in px and a button at right=200,
        // top=50: right=205, left=181, top=45, bottom=59.
        var right = (button.right + l)
        var left = right - w
        var top = button.top - v
        var bottom = top + h

        canvas.drawRoundRect(RectF(left, top, right, bottom), rx, rx, paint)

        KLog.debug(TAG, "left:$left,top:$top,right:$right,bottom:$bottom")

        val text = resources.getString(R.string.last_time)
        paint.color = Color.WHITE
        paint.textSize = resources.getDimension(R.dimen.dp8)
        val paddingLeft = resources.getDimension(R.dimen.dp4)
        val paddingTop = resources.getDimension(R.dimen.dp1_half)

        // The text starts paddingLeft inside the left edge. The baseline is lifted by paddingTop
        // plus the font descent, so descenders end paddingTop above the bottom. With bottom=59,
        // paddingTop=1.5 and descent=2, the baseline is at 55.5.
        canvas.drawText(text, left + paddingLeft, bottom - paddingTop - paint.descent(), paint)

        KLog.debug(TAG, "padding left:$paddingLeft,padding top:$paddingTop")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with unregister in onDetachedFromWindow, so re-attaching the view registers again.
        mThirdLoginVerifyLogic.register()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mThirdLoginVerifyLogic.unregister()
    }

}
