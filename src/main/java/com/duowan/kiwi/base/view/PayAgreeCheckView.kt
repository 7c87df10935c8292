/*
 * A horizontal layout showing a payment-agreement tip, either with a tick box the user must keep
 * checked or with a plain tip icon that counts as agreement. Construction inflates the layout,
 * picks the mode and the starting tick state from dynamic config, makes the icon and its
 * surrounding layout toggle the tick, and fills the tip text with clickable agreement links. The
 * tick state lives only in the icon's activated flag, while curAgreeIvResId records the mode, and
 * isAgreeServiceSelected reads both. Every tick change goes through setCheckedViewStatus, so
 * checkListener hears it.
 */
package com.duowan.kiwi.base.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText

import app.core.ServiceCenter2
import app.core.WebNavigator

@SuppressLint("DynamicRule")
class PayAgreeCheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Doubles as the mode flag: the check drawable means tick-box mode, the selector means tip
     * mode.
     */
    var curAgreeIvResId = R.drawable.rtmp_renew_pay_agreement_selector
    /**
     * The initial state is set during init, so a listener assigned after construction may miss it
     * unless the asynchronous status arrives later.
     */
    var checkListener: ICheckListener? = null

    init {
        View.inflate(context, R.layout.view_pay_auto_renewal_check, this)

        // A config value of 1 gives tick-box mode; the default 0 or any other value gives tip
        // mode.
        if (ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("hy_enable_show_pay_check_button", SHOW_TIP_BTN) == SHOW_CHECK_BTN) {
            KLog.info(TAG, "SHOW_CHECK_BTN")
            setAgreeIvSrc(R.drawable.ic_check_enable)

            // Only an explicit 0 starts unticked; otherwise the stored status is fetched
            // asynchronously, and the icon keeps its layout state until the callback runs.
            if (ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("hy_default_pay_check_button_state",
                            CHECK_BTN_STATE_SELECTED) == CHECK_BTN_STATE_NOT_SELECTED) {
                KLog.info(TAG, "SHOW_CHECK_BTN CHECK_BTN_STATE_NOT_SELECTED")
                setCheckedViewStatus(false)
            } else {
                handleAgreeServiceCheckedStatus()
            }

        } else {
            KLog.info(TAG, "SHOW_ICON_TIP")

            setAgreeIvSrc(R.drawable.rtmp_renew_pay_agreement_selector)
        }

        findViewById<KiwiImageView>(R.id.chargeIvAgree)?.onSingleClick {
            switchChecked()
        }


        findViewById<View>(R.id.agree_check_layout)?.onSingleClick {
            switchChecked()
        }

        // Sets the tip text only if a top activity exists at construction time; otherwise the text
        // stays as inflated.
        setChargeAgreeSequence()
    }


    /**
     * Returns the activity behind the first entry of BaseApp.gStack, or null when the list is
     * absent or empty or the entry yields null.
     */
    private fun getTopActivity(): Activity? {
        val activityRefList = BaseApp.gStack.activities ?: return null
        return if (activityRefList.isEmpty()) null else activityRefList.firstOrNull()?.get()
    }

    private fun handleAgreeServiceCheckedStatus() {
        val userInfo =  ServiceCenter2.getService(IUserInfoModule::class.java).getUserProperty()
        KLog.info(TAG, "userProperty $userInfo")

        // The callback result is applied on the main thread because views may only be changed
        // there; only the value 1 ticks the box.
        ServiceCenter2.getService(IChargeToolModule::class.java).getAgreeSelectedStatus {
            ThreadUtils.runOnMainThread {
                setCheckedViewStatus(it == CHECK_BTN_STATE_SELECTED)
            }

        }

    }

    private fun setChargeAgreeSequence(serviceUrl: String? = null, serviceText: String? = null) {
        this.getTopActivity()?.let {
            findViewById<KiwiText>(R.id.chargeTvAgreeTip)?.text = ServiceCenter2.getService(IChargeToolModule::class.java).getRechargeServiceSequence(serviceUrl, serviceText, it)
            // LinkMovementMethod lets ClickableSpans in the text receive taps.
            findViewById<KiwiText>(R.id.chargeTvAgreeTip)?.movementMethod = LinkMovementMethod.getInstance()
        }

    }

    private fun switchChecked() {

        // Inverts the activated flag, so false becomes true. If the icon is missing, the elvis
        // gives true and the result is false.
        val isChecked = !(findViewById<ImageView>(R.id.chargeIvAgree)?.isActivated ?: true)

        setCheckedViewStatus(isChecked)
    }

    fun isAgreeServiceSelected(): Boolean {
        KLog.info(TAG, "isAgreeServiceSelected isActivated: ${findViewById<KiwiImageView>(R.id.chargeIvAgree)?.isActivated} isSelected: ${findViewById<KiwiImageView>(R.id.chargeIvAgree)?.isSelected}" +
                "icon_tip :${curAgreeIvResId == R.drawable.rtmp_renew_pay_agreement_selector}")

        if (curAgreeIvResId == R.drawable.ic_check_enable) {
            // In tick-box mode an activated icon counts as agreed, and so does a missing icon. An
            // unticked box falls through to false.
            if (findViewById<KiwiImageView>(R.id.chargeIvAgree)?.isActivated ?: true) {
                return true
            }
        }

        // Tip mode has no box to untick, so it always counts as agreed. Any other id passed to
        // setAgreeIvSrc yields false.
        if (curAgreeIvResId == R.drawable.rtmp_renew_pay_agreement_selector) {
            return true
        }
        return false
    }

    fun setAgreeIvSrc(srcId: Int) {
        curAgreeIvResId = srcId
        // Changes the mode seen by isAgreeServiceSelected but leaves the activated flag untouched.
        findViewById<KiwiImageView>(R.id.chargeIvAgree)?.setImageResource(srcId)
    }

    fun setCheckedViewStatus(isAct: Boolean) {
        KLog.info(TAG, "setCheckedViewStatus isAct : $isAct")
        findViewById<ImageView>(R.id.chargeIvAgree)?.isActivated = isAct

        // Fires even when the value is unchanged.
        checkListener?.onCheckChanged(isAct)
    }


    fun setSubAgreeContent() {
        // Forces tick-box mode without changing the current tick, then rebuilds the tip with one
        // extra link.
        setAgreeIvSrc(R.drawable.ic_check_enable)

        this.getTopActivity()?.let {

            val rechargeServiceSequence = ServiceCenter2.getService(IChargeToolModule::class.java).getRechargeServiceSequence(null, null, it)

            val agree = "及"

            val span = SpannableStringBuilder(rechargeServiceSequence)
                    .append(agree)
                    .append("《自动续费服务规则》", object : ClickableSpan() {
                        public override fun onClick(widget: View) {
                            var title = "自动续费服务规则"
                            if (TextUtils.isEmpty(title)) {
                                title = BaseApp.gContext.getString(R.string.subscribe_hy_pay_privacy)
                            }

                            val bundle = HYWebRouterParamBuilder()
                                    .title(title)
                                    .build()
                            // The page address comes from dynamic config with a built-in default,
                            // and it opens from the activity captured when the text was built.
                            val url = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("hyadr_subscribe_auto_renew_agreement_url", "https://app-agreements.example/19953/mobile/index.html")
                            WebNavigator.openUrlWithBundle(it, url, bundle)

                        }

                        // Drops the default link underline and uses the theme pay colour instead.
                        public override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                            ds.color = BaseApp.gContext.resources.getColor(R.color.subscribe_theme_pay_color)
                        }
                    }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            findViewById<KiwiText>(R.id.chargeTvAgreeTip)?.text = span
            findViewById<KiwiText>(R.id.chargeTvAgreeTip)?.movementMethod = LinkMovementMethod.getInstance()
        }

    }


    /**
     * 抖动
     */
    fun startVibrate() {
        val anim = AnimationUtils.loadAnimation(context, R.anim.vibrate_anim)
        startAnimation(anim)
        // With no vibrator service, only the animation plays.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and later this is a 50 ms one-shot at amplitude 50 on the 1–255 scale;
                // older versions take only the duration.
                vibrator.vibrate(VibrationEffect.createOneShot(50, 50))
            } else {
                vibrator.vibrate(50)
            }
        }
    }

    /**
     * The numbers 0 and 1 serve both config keys: the mode key and the default-tick key.
     * CHECK_BTN_STATE_SELECTED is also compared with the status returned by the charge module.
     */
    companion object {
        const val TAG = "PayAgreeCheckView"
        const val SHOW_TIP_BTN = 0
        const val SHOW_CHECK_BTN = 1
        const val CHECK_BTN_STATE_NOT_SELECTED = 0
        const val CHECK_BTN_STATE_SELECTED = 1

    }

    interface ICheckListener {
        fun onCheckChanged(isAct: Boolean)
    }

}
