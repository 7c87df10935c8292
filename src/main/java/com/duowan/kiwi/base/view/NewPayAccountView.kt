/*
 * Shows the signed-in user's nickname and id, one balance (silver beans or coins) chosen by a bit
 * flag, and a button that starts recharging coins for someone else. The constructor inflates the
 * layout and fills the user line once. bindProperty then registers binders with the user-info
 * service that refresh the texts on each change, and unbindProperty removes them.
 * setShowContentFlag must be called before bindProperty, and the flag should stay unchanged until
 * unbindProperty, because both read the current flag to decide which balance bindings to add or
 * remove.
 */
package com.duowan.kiwi.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.core.ServiceCenter2.getService
import com.duowan.ark.bind.ViewBinder
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.pay.api.IExchangeModule
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.kiwiui.widget.KiwiText
import java.math.BigDecimal

/**
 *
 * 充值中心 -> 个人信息界面
 */
class NewPayAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * The flags are separate bits (silver bean 2, coin 4) and can be combined with or. With 0,
         * neither balance is shown: bindProperty only unbinds both balances and leaves the labels
         * and the button as inflated.
         */
        const val FLAG_SHOW_NONE = 0
        const val FLAG_SHOW_SILVER_BEAN = 1 shl 1
        const val FLAG_SHOW_HUYA_COIN = 1 shl 2
    }

    /**
     * Defaults to coins only, so a caller who never sets a flag gets the coin balance.
     */
    private var mShowFlag = FLAG_SHOW_HUYA_COIN

    init {
        inflate(context, R.layout.view_new_pay_account, this)
        orientation = VERTICAL
        updateUserInfo()

        // A click opens the recharge-for-others flow and then records a click event.
        findViewById<KiwiText>(R.id.recharge_other_people).onSingleClick {
            getService(IExchangeModule::class.java).showRechargeHuyaCoinToOther(getContext());

            getService(IReportModule::class.java).event("Click/Pay/Substitute")
        }
    }
    private fun isShowHuyaCoin(): Boolean {
        return (mShowFlag and FLAG_SHOW_HUYA_COIN) == FLAG_SHOW_HUYA_COIN
    }

    private fun isShowSilverBean(): Boolean {
        return (mShowFlag and FLAG_SHOW_SILVER_BEAN) == FLAG_SHOW_SILVER_BEAN
    }
    private fun updateUserInfo() {
        val userBaseInfo = getService(IUserInfoModule::class.java).userBaseInfo
        // Runs on both nickname and id changes. Each call rereads both values from the service, so
        // the line shows the latest pair: the nickname followed by the id in full-width
        // parentheses.
        findViewById<KiwiText>(R.id.tvUserId)?.text = "${userBaseInfo.nickName}（${userBaseInfo.huyaId}）"
    }

    fun bindProperty() {
        val userInfoModule = getService(IUserInfoModule::class.java)
        userInfoModule.bindNickName(this, object : ViewBinder<NewPayAccountView, String>() {
            override fun bindView(activity: NewPayAccountView, nick: String): Boolean {
                updateUserInfo()
                return false
            }
        })
        userInfoModule.bindHuyaId(this, object : ViewBinder<NewPayAccountView, String>() {
            override fun bindView(view: NewPayAccountView?, huyaId: String?): Boolean {
                updateUserInfo()
                return false
            }
        })

        // Silver bean is skipped when coin is also shown, so with both flags set the coin branch
        // wins the button visibility, icon and the shared left and right labels.
        if (isShowSilverBean() && !isShowHuyaCoin()) {
            findViewById<KiwiText>(R.id.recharge_other_people).visibility = GONE
            findViewById<KiwiText>(R.id.tvRightText).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_property_bean, 0, 0, 0)
            userInfoModule.bindSilverBean(this, object : ViewBinder<NewPayAccountView, Long>() {
                override fun bindView(view: NewPayAccountView, silverBean: Long?): Boolean {
                    findViewById<KiwiText>(R.id.tvLeftText).text = "我的银豆"
                    // A null bean count is shown as 0.
                    findViewById<KiwiText>(R.id.tvRightText).text = getService(IChargeToolModule::class.java).newFormat((silverBean ?: 0L).toDouble())
                    return false
                }
            })
        } else {
            // Removes a bean binding left over from an earlier bindProperty call made with other
            // flags.
            userInfoModule.unBindSilverBean(this)
        }

        if (isShowHuyaCoin()) {
            findViewById<KiwiText>(R.id.recharge_other_people).visibility = VISIBLE
            findViewById<KiwiText>(R.id.tvRightText).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_property_coin, 0, 0, 0)
            userInfoModule.bindHuyaCoin(this, object : ViewBinder<NewPayAccountView, BigDecimal>() {
                override fun bindView(
                    view: NewPayAccountView,
                    huyaCoin: BigDecimal
                ): Boolean {
                    findViewById<KiwiText>(R.id.tvLeftText).text = "我的虎牙币"
                    findViewById<KiwiText>(R.id.tvRightText).text = getService(IChargeToolModule::class.java).newFormat(huyaCoin.toDouble())
                    return false
                }
            })
        } else {
            // Likewise removes a coin binding left from an earlier call when coins are no longer
            // selected.
            userInfoModule.unBindHuyaCoin(this)
        }
    }

    /**
     * 用于控制显示内容的标志
     */
    fun setShowContentFlag(flags: Int) {
        // The value is only stored; it takes effect on the next bindProperty call.
        mShowFlag = flags
    }

    fun unbindProperty() {
        val userInfoModule = getService(IUserInfoModule::class.java)
        userInfoModule.unBindNickName(this)
        userInfoModule.unBindHuyaId(this)
        // Only the flag bits are checked here, so with both flags set both balance unbinds are
        // issued, although bindProperty bound only coins.
        if (isShowSilverBean()) {
            userInfoModule.unBindSilverBean(this)
        }
        if (isShowHuyaCoin()) {
            userInfoModule.unBindHuyaCoin(this)
        }
    }

}
