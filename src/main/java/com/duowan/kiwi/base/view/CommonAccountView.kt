/*
 * Shows the current user's avatar, nickname, id, the chosen balance rows and a noble badge. init
 * fills the avatar, nickname and id once from the user info and portrait services. bindProperty
 * then registers ViewBinders so those fields keep updating. It shows each balance row whose bit is
 * set in mShowFlag, binds that row, and hides the rest. unbindProperty removes the same bindings,
 * checking the same flags. Call setShowContentFlag before bindProperty, and leave the flag
 * unchanged until unbindProperty so both methods agree on which bindings exist.
 */
package com.duowan.kiwi.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.HUYA.NobleInfo
import com.duowan.kiwi.noble.api.INobleComponent
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule
import com.duowan.kiwi.userinfo.base.api.userinfo.IPortraitManagerToolModule
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import java.math.BigDecimal

class CommonAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Bit mask of balance rows to show, defaulting to gold beans only. For example,
     * FLAG_SHOW_GOLD_BEAN or FLAG_SHOW_HUYA_COIN gives 5, which shows the gold bean and coin rows.
     */
    private var mShowFlag = FLAG_SHOW_GOLD_BEAN

    init {
        inflate(context, R.layout.view_common_account, this)
        val userInfoToolView = findViewById<KiwiImageView>(com.duowan.kiwi.base.R.id.imageView_avatar)
        ServiceCenter2.getService(IPortraitManagerToolModule::class.java).updatePortrait(userInfoToolView)
        // Filling nickname and id here means they appear before bindProperty is called.
        val userBaseInfo = ServiceCenter2.getService(IUserInfoModule::class.java).userBaseInfo
        val nickNameView = findViewById<KiwiText>(R.id.tv_nickName)
        nickNameView.text = userBaseInfo.nickName
        val identification = findViewById<KiwiText>(R.id.tv_identification)
        identification.text = userBaseInfo.huyaId
    }

    private fun isShowGoldBean(): Boolean {
        // Infix and binds tighter than ==, so this tests (mShowFlag and flag) == flag. With a mask
        // of 5, the gold bean test gives 5 and 1 = 1, which is true.
        return mShowFlag and FLAG_SHOW_GOLD_BEAN == FLAG_SHOW_GOLD_BEAN
    }

    private fun isShowGoldTicket(): Boolean {
        return mShowFlag and FLAG_SHOW_GOLD_TICKET == FLAG_SHOW_GOLD_TICKET
    }

    private fun isShowHuyaCoin(): Boolean {
        return mShowFlag and FLAG_SHOW_HUYA_COIN == FLAG_SHOW_HUYA_COIN
    }

    private fun isShowSilverBean(): Boolean {
        // With a mask of 5, 5 and 2 = 0, so the silver bean row is hidden.
        return mShowFlag and FLAG_SHOW_SILVER_BEAN == FLAG_SHOW_SILVER_BEAN
    }

    /**
     * Each binder looks up its view by id on every callback and writes the new value into it.
     * Binders are keyed on this view, which is also the key unbindProperty passes.
     */
    fun bindProperty() {
        val userInfoModule = ServiceCenter2.getService(IUserInfoModule::class.java)
        userInfoModule.bindNickName(this, object : ViewBinder<CommonAccountView, String>() {
            override fun bindView(
                activity: CommonAccountView,
                nick: String
            ): Boolean {
                val nickNameView = findViewById<KiwiText>(R.id.tv_nickName)
                nickNameView.text = nick
                return false
            }
        })
        userInfoModule.bindHuyaId(this, object : ViewBinder<CommonAccountView, String>() {
            override fun bindView(
                view: CommonAccountView?,
                huyaId: String?
            ): Boolean {
                val identification = findViewById<KiwiText>(R.id.tv_identification)
                identification.text = huyaId
                return false
            }
        })
        // Visibility is set on every call, so rows turned off by the flag are hidden and get no
        // binder.
        if (isShowGoldBean()) {
            findViewById<KiwiText>(R.id.tv_gold_bean).visibility = VISIBLE
            userInfoModule.bindGoldBean(this, object : ViewBinder<CommonAccountView, Long?>() {
                override fun bindView(
                    view: CommonAccountView,
                    aLong: Long?
                ): Boolean {
                    val textView = findViewById<KiwiText>(R.id.tv_gold_bean)
                    // The value is force-unwrapped, so a null from the module throws here.
                    textView.text = DecimalFormatHelper.formatCountWithUnitPlain(aLong!!)
                    return false
                }
            })
        } else {
            findViewById<KiwiText>(R.id.tv_gold_bean).visibility = GONE
        }
        if (isShowSilverBean()) {
            findViewById<KiwiText>(R.id.tv_silver_bean).visibility = VISIBLE
            userInfoModule.bindSilverBean(this, object : ViewBinder<CommonAccountView, Long?>() {
                override fun bindView(
                    view: CommonAccountView,
                    aLong: Long?
                ): Boolean {
                    val silverBean = findViewById<KiwiText>(R.id.tv_silver_bean)
                    silverBean.text = DecimalFormatHelper.formatCountWithUnitPlain(aLong!!)
                    return false
                }
            })
        } else {
            findViewById<KiwiText>(R.id.tv_silver_bean).visibility = GONE
        }
        if (isShowHuyaCoin()) {
            findViewById<KiwiText>(R.id.tv_huya_coin).visibility = VISIBLE
            userInfoModule.bindHuyaCoin(this, object :
                ViewBinder<CommonAccountView, BigDecimal>() {
                override fun bindView(
                    view: CommonAccountView,
                    huyaCoin: BigDecimal
                ): Boolean {
                    val huyaCoinView = findViewById<KiwiText>(R.id.tv_huya_coin)
                    huyaCoinView.text = DecimalFormatHelper.formatBigDecimalWithUnit(huyaCoin)
                    return false
                }
            })
        } else {
            findViewById<KiwiText>(R.id.tv_huya_coin).visibility = GONE
        }
        if (isShowGoldTicket()) {
            findViewById<KiwiText>(R.id.tv_gold_bean_ticket).visibility = VISIBLE
            userInfoModule.bindGoldBeanTicket(this, object :
                ViewBinder<CommonAccountView, Long?>() {
                override fun bindView(
                    view: CommonAccountView?,
                    vo: Long?
                ): Boolean {
                    // The offline check runs on every callback. Both branches ignore vo and read
                    // goldBeanTicket from userProperty instead.
                    if (ServiceCenter2.getService(IGoldBeanOfflineModule::class.java).isGoldBeanOffline) {
                        val goldFanView = findViewById<KiwiText>(R.id.tv_gold_bean_ticket)
                        // In offline mode the value is divided by 1000 before formatting, so 2500
                        // is passed as 2.5, and the offline icon is set as the left drawable.
                        goldFanView.text = DecimalFormatHelper.formatFloatWithUnit(userInfoModule.userProperty.goldBeanTicket / 1000f)
                        findViewById<KiwiText>(R.id.tv_gold_bean_ticket).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gold_ticket_offline, 0, 0, 0)
                    } else {
                        val ticketView = findViewById<KiwiText>(R.id.tv_gold_bean_ticket)
                        // The other branch formats the raw value as a Long with the floor
                        // formatter and does not change the drawable.
                        ticketView.text = DecimalFormatHelper.formatCountWithUnitFloor(userInfoModule.userProperty.goldBeanTicket.toLong())
                    }
                    return false
                }
            })
        } else {
            findViewById<KiwiText>(R.id.tv_gold_bean_ticket).visibility = GONE
        }
        val nobleComponent = ServiceCenter2.getService(INobleComponent::class.java)
        val nobleModule = nobleComponent.module
        nobleModule.bindNobleInfo(this, object : ViewBinder<CommonAccountView, NobleInfo?>() {
            override fun bindView(
                view: CommonAccountView,
                nobleInfo: NobleInfo?
            ): Boolean {
                // A null NobleInfo or an iNobleStatus of 1 clears the badge image.
                if (nobleInfo == null || nobleInfo.iNobleStatus == 1) {
                    findViewById<KiwiImageView>(R.id.noble_level).setImageBitmap(null)
                } else {
                    // bgType stays 0 when tLevelAttr is null; otherwise it takes the attribute
                    // type, which selects the icon along with the level.
                    var bgType = 0
                    nobleInfo.tLevelAttr?.let {
                        bgType = it.iAttrType
                    }

                    var isShowBadge = false
                    nobleInfo.tLevelAttr?.let {
                        isShowBadge = it.iAttrType != 0
                    }

                    val iconId = nobleModule.getNobleIconResId(nobleInfo.iNobleLevel, bgType)
                    // A resource id of 0 means no icon, so the image is cleared rather than left
                    // on an older badge.
                    if (iconId != 0) {
                        findViewById<KiwiImageView>(R.id.noble_level).setImageResource(iconId)
                    } else {
                        findViewById<KiwiImageView>(R.id.noble_level).setImageBitmap(null)
                    }
                }
                return true
            }
        })
    }

    /**
     * Only stores the mask; it takes effect on the next bindProperty. FLAG_SHOW_NONE hides all
     * four balance rows.
     */
    fun setShowContentFlag(flag: Int) {
        mShowFlag = flag
    }

    /**
     * Nickname, id and noble bindings are always removed. Each balance binding is removed only if
     * its flag bit is still set, which mirrors bindProperty.
     */
    fun unbindProperty() {
        val propertyQuery = ServiceCenter2.getService(IUserInfoModule::class.java)
        propertyQuery.unBindNickName(this)
        propertyQuery.unBindHuyaId(this)
        if (isShowGoldBean()) {
            propertyQuery.unBindGoldBean(this)
        }
        if (isShowSilverBean()) {
            propertyQuery.unBindSilverBean(this)
        }
        if (isShowHuyaCoin()) {
            propertyQuery.unBindHuyaCoin(this)
        }
        if (isShowGoldTicket()) {
            propertyQuery.unBindGoldBeanTicket(this)
        }
        val nobleComponent = ServiceCenter2.getService(INobleComponent::class.java)
        val nobleModule = nobleComponent.module
        nobleModule.unBindNobleInfo(this)
    }

    companion object {
        /**
         * Each flag is a distinct bit, so flags can be combined with or into one mask for
         * setShowContentFlag.
         */
        const val FLAG_SHOW_NONE = 0
        const val FLAG_SHOW_GOLD_BEAN = 1
        const val FLAG_SHOW_SILVER_BEAN = 2
        const val FLAG_SHOW_HUYA_COIN = 4
        const val FLAG_SHOW_GOLD_TICKET = 8
    }
}
