/*
 * Shows the QQ, Weibo and WeChat login buttons, hides each one whose dynamic-config switch is off,
 * and draws a rounded "last time" badge over the button matching the most recent account's login
 * type. At construction it loads the account list asynchronously. Back on the main thread it
 * stores the first account's login type and invalidates, so onDrawForeground repaints the badge.
 * The host must call initThirdLogin to wire the click handlers. Each click reports the touch
 * point, then either starts the third-party login or first shows the privacy alert while the
 * privacy status is false. The verify logic is registered while attached to a window and
 * unregistered on detach.
 */
package com.duowan.kiwi.loginui.impl.widget

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.core.content.res.ResourcesCompat

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginHelper
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.data.UserAccount
import com.duowan.kiwi.loginui.impl.activity.UserPrivacyStatus
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper
import com.duowan.kiwi.ui.ViewClickProxy
import com.brisaria.login.LoginInfo.LoginType

import app.core.ColorUtils3
import app.core.ServiceCenter2
import app.core.SocialLoginManager
import app.core.ThirdLoginVerifyLogic

class ThirdLoginLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), UserPrivacyStatus {

    companion object {
        const val TAG = "ThirdLoginLayout"
    }

    /**
     * Updated by onPrivacyStatusChange. While false, every button click shows the privacy alert
     * before any login can start.
     */
    private var mUserPrivacyStatus = true
    /**
     * Passed to every thirdLogin call here. It stays 1 unless the three-argument initThirdLogin
     * replaces it.
     */
    private var mIsAuth = 1
    /**
     * Login type value of the most recent account. Only the QQ, WeChat and Weibo values select a
     * button for the badge.
     */
    private var mLastLoginType = LoginType.NO_LOGIN.value
    private val mLoginModule =
        ServiceCenter2.getService(ILoginComponent::class.java).loginModule
    /**
     * Forwarded to reportThirdLoginClicked; it is empty until setCurrentReportPageName is called.
     */
    private var mReportPageName = ""
    /**
     * Assigned in init, so it exists before onAttachedToWindow registers it.
     */
    private lateinit var mThirdLoginVerifyLogic: ThirdLoginVerifyLogic

    init {
        // Inflates into this view, so the three buttons become children that findViewById can
        // reach.
        LayoutInflater.from(context).inflate(R.layout.lg_login_third_login_layout, this)
        // A ViewGroup skips draw() by default, and onDrawForeground is reached only from draw(),
        // so the badge needs this flag cleared.
        setWillNotDraw(false)
        // The result is posted to the main thread before it touches view state. An empty list
        // gives a null account, which becomes type 0.
        mLoginModule.queryAccountListAsync({
            ThreadUtils.runOnMainThread {
                setLastLoginType(it.firstOrNull())
            }
        }, true)
        mThirdLoginVerifyLogic = ThirdLoginVerifyLogic(context)

        // Each switch defaults to true, so a button stays visible when the config supplies no
        // value for its key.
        val showQQEnable = ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getBoolean("thirdLogin/qq", true)
        val showWeiboEnable = ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getBoolean("thirdLogin/sina", true)
        val showWeiXinEnable = ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getBoolean("thirdLogin/wechat", true)
        // A GONE button takes no space, and drawLastTimeView then also skips its badge.
        findViewById<ImageButton>(R.id.login_tv_qq).setVisibility(if (showQQEnable) VISIBLE else GONE)
        findViewById<ImageButton>(R.id.login_tv_weibo).setVisibility(if (showWeiboEnable) VISIBLE else GONE)
        findViewById<ImageButton>(R.id.login_tv_weixin).setVisibility(if (showWeiXinEnable) VISIBLE else GONE)
    }

    private fun drawLastTimeView(canvas: Canvas?) {
        // Maps the stored type to its button; any other type, including 0, gives null and no
        // badge.
        val lastTimeImg: ImageButton? = when (mLastLoginType) {
            LoginType.TYPE_QQ.value -> findViewById(R.id.login_tv_qq)
            LoginType.TYPE_WE_CHAT.value -> findViewById(R.id.login_tv_weixin)
            LoginType.TYPE_WEI_BO.value -> findViewById(R.id.login_tv_weibo)
            else -> null
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "drawLastTimeView,last type:$mLastLoginType")
        }

        // Stops when no button matches, the canvas is null, or the matched button is not VISIBLE,
        // for example when config hid it.
        if (lastTimeImg == null || canvas == null || lastTimeImg.visibility != View.VISIBLE) {
            return
        }

        val paint = Paint()
        paint.color = ResourcesCompat.getColor(resources, R.color.button_bg_color, null)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        val width = resources.getDimension(R.dimen.third_login_last_time_button_width)
        val height = resources.getDimension(R.dimen.third_login_last_time_button_height)
        val offsetXToButton =
            resources.getDimension(R.dimen.third_login_last_time_button_offset_to_button)
        val offsetYToButton =
            resources.getDimension(R.dimen.third_login_last_time_button_offset_to_button)
        val round = resources.getDimension(R.dimen.third_login_last_time_button_round)
        // Places the badge in this layout's coordinates, sticking out past the button's top-right
        // corner; both offsets read the same dimension. Example: button right 300, top 100, offset
        // 10, width 80, height 30 gives right 310, left 230, top 90, bottom 120.
        val right = lastTimeImg.right + offsetXToButton
        val left = right - width
        val top = lastTimeImg.top - offsetYToButton
        val bottom = top + height
        canvas.drawRoundRect(RectF(left, top, right, bottom), round, round, paint)
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "left:$left,top:$top,right:$right,bottom:$bottom")
        }

        //draw text
        val text = resources.getString(R.string.last_time)
        paint.color = ColorUtils3.getColor(R.color.white)
        paint.textSize = resources.getDimension(R.dimen.third_login_last_time_text_size)
        val paddingX = resources.getDimension(R.dimen.third_login_last_time_text_padding_x)
        val paddingY = resources.getDimension(R.dimen.third_login_last_time_text_padding_y)
        val textBaseLineX = left + paddingX
        // Raises the baseline by the padding and the font descent so descenders stay inside the
        // badge. Example: bottom 120, paddingY 4, descent 3 gives a baseline of 113.
        val testBaseLineY = bottom - paddingY - paint.descent()
        canvas.drawText(text, textBaseLineX, testBaseLineY, paint)
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "padding left:$paddingX,padding top:$paddingY")
        }
    }

    /**
     * Called only on the main thread from the account query. invalidate schedules the redraw that
     * moves the badge.
     */
    private fun setLastLoginType(account: UserAccount?) {
        mLastLoginType = account?.login_type ?: 0
        invalidate()
    }

    /**
     * The handlers read mIsAuth at click time, so the value set here applies to every later click.
     */
    fun initThirdLogin(
        activity: Activity,
        userPrivacyDialogCallBack: UserPrivacyHelper.UserPrivacyDialogCallBack,
        isAuth: Int
    ) {
        mIsAuth = isAuth
        initThirdLogin(activity, userPrivacyDialogCallBack)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister in onDetachedFromWindow, so the verify logic is active only while
        // the view is attached.
        mThirdLoginVerifyLogic.register()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mThirdLoginVerifyLogic.unregister()
    }

    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDrawForeground")
        }
        drawLastTimeView(canvas)
    }

    /**
     * Takes effect on the next click, because each handler checks mUserPrivacyStatus when it runs.
     */
    override fun onPrivacyStatusChange(isAccept: Boolean) {
        mUserPrivacyStatus = isAccept
    }

    fun setCurrentReportPageName(reportPageName: String) {
        mReportPageName = reportPageName
    }

    /**
     * Attaches a ViewClickProxy to each button; its listener receives the touch-down and touch-up
     * points of the click.
     */
    fun initThirdLogin(
        activity: Activity,
        userPrivacyDialogCallBack: UserPrivacyHelper.UserPrivacyDialogCallBack
    ) {
        ViewClickProxy(
            findViewById<ImageButton>(R.id.login_tv_weixin), false,
            object : ViewClickProxy.OnClickListener {
                override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                    // Shared by the direct path and the alert's agree path. Without WeChat
                    // installed it shows a tip instead of logging in, but the click report below
                    // is sent in both cases.
                    fun weiXinLogin() {
                        if (!SocialLoginManager.isWeChatInstalled(activity)) {
                            ToastUtil.showLongToastResId(R.string.login_wechat_not_install_tips)
                        } else {
                            ServiceCenter2.getService(ILoginComponent::class.java)
                                .loginModule.thirdLogin(
                                    activity,
                                    LoginType.TYPE_WE_CHAT,
                                    mIsAuth
                                )
                            ServiceCenter2.getService(IReportModule::class.java)
                                .event("Click/Login/ThirdParty", "weixin")
                        }
                        ServiceCenter2.getService(ILoginHelper::class.java)
                            .reportThirdLoginClicked(
                                "Wechat",
                                mReportPageName,
                                loginReportScene
                            )
                    }

                    // Reports the touch-down position with action code "5" before the privacy
                    // check, so a declined alert still counts. QQ uses "4" and Weibo "6".
                    ServiceCenter2.getService(ILoginModule::class.java)
                        .reportLoginUserAction(
                            "5",
                            downPoint.x,
                            downPoint.y
                        )
                    // The alert's accept state goes to the caller's callback, and login starts
                    // only when onButtonClick reports agreement.
                    if (!mUserPrivacyStatus) {
                        UserPrivacyHelper.showAlert(
                            activity,
                            object :
                                UserPrivacyHelper.UserPrivacyDialogCallBack {
                                override fun setAcceptUserSecret(isAccept: Boolean) {
                                    userPrivacyDialogCallBack.setAcceptUserSecret(isAccept)
                                }

                                override fun onButtonClick(isClickAgree: Boolean) {
                                    if (isClickAgree) {
                                        weiXinLogin()
                                    }
                                }
                            },
                            "微信"
                        )
                    } else {
                        weiXinLogin()
                    }
                }
            })
        // QQ has no installed check. Its login call, event and click report appear twice, after
        // alert agreement and on the direct path, so both copies must stay in step.
        ViewClickProxy(
            findViewById<ImageButton>(R.id.login_tv_qq), false,
            object : ViewClickProxy.OnClickListener {
                override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                    // Same touch report as WeChat, with action code "4".
                    ServiceCenter2.getService(ILoginModule::class.java)
                        .reportLoginUserAction(
                            "4",
                            downPoint.x,
                            downPoint.y
                        )
                    if (!mUserPrivacyStatus) {
                        UserPrivacyHelper.showAlert(activity,
                            object :
                                UserPrivacyHelper.UserPrivacyDialogCallBack {
                                override fun onButtonClick(isClickAgree: Boolean) {
                                    if (isClickAgree) {
                                        ServiceCenter2.getService(
                                            ILoginComponent::class.java
                                        ).loginModule.thirdLogin(
                                            activity,
                                            LoginType.TYPE_QQ,
                                            mIsAuth
                                        )
                                        ServiceCenter2.getService(
                                            IReportModule::class.java
                                        )
                                            .event("Click/Login/ThirdParty", "QQ")
                                        ServiceCenter2.getService(
                                            ILoginHelper::class.java
                                        )
                                            .reportThirdLoginClicked(
                                                "QQ",
                                                mReportPageName,
                                                loginReportScene
                                            )
                                    }
                                }

                                override fun setAcceptUserSecret(isAccept: Boolean) {
                                    userPrivacyDialogCallBack.setAcceptUserSecret(isAccept)
                                }
                            }, "QQ")
                    } else {
                        ServiceCenter2.getService(ILoginComponent::class.java)
                            .loginModule.thirdLogin(
                                activity,
                                LoginType.TYPE_QQ,
                                mIsAuth
                            )
                        ServiceCenter2.getService(IReportModule::class.java)
                            .event("Click/Login/ThirdParty", "QQ")
                        ServiceCenter2.getService(ILoginHelper::class.java)
                            .reportThirdLoginClicked(
                                "QQ",
                                mReportPageName,
                                loginReportScene
                            )
                    }
                }
            })
        ViewClickProxy(findViewById<ImageButton>(R.id.login_tv_weibo),
            false,
            object : ViewClickProxy.OnClickListener {
                override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                    // Same shape as the WeChat helper: the missing-app tip replaces the login, but
                    // the Weibo click report still runs.
                    fun weiboLogin() {
                        if (!SocialLoginManager.isWeiboInstalled(activity)) {
                            ToastUtil.showLongToastResId(R.string.login_weibo_not_install_tips)
                        } else {
                            ServiceCenter2.getService(ILoginComponent::class.java)
                                .loginModule.thirdLogin(
                                    activity,
                                    LoginType.TYPE_WEI_BO,
                                    mIsAuth
                                )
                            ServiceCenter2.getService(IReportModule::class.java)
                                .event("Click/Login/ThirdParty", "weibo")
                        }
                        ServiceCenter2.getService(ILoginHelper::class.java)
                            .reportThirdLoginClicked(
                                "Weibo",
                                mReportPageName,
                                loginReportScene
                            )
                    }

                    ServiceCenter2.getService(ILoginModule::class.java)
                        .reportLoginUserAction(
                            "6",
                            downPoint.x,
                            downPoint.y
                        )
                    // Login proceeds only from the agree button in the alert; the accept state is
                    // forwarded as for the other buttons.
                    if (!mUserPrivacyStatus) {
                        UserPrivacyHelper.showAlert(
                            activity,
                            object :
                                UserPrivacyHelper.UserPrivacyDialogCallBack {
                                override fun onButtonClick(isClickAgree: Boolean) {
                                    if (isClickAgree) {
                                        weiboLogin()
                                    }
                                }

                                override fun setAcceptUserSecret(isAccept: Boolean) {
                                    userPrivacyDialogCallBack.setAcceptUserSecret(isAccept)
                                }
                            },
                            "微博"
                        )
                    } else {
                        weiboLogin()
                    }
                }
            })
    }


    /**
     * Constant scene value 1, sent with every reportThirdLoginClicked call in this view.
     */
    private val loginReportScene: Int
        get() = 1
}
