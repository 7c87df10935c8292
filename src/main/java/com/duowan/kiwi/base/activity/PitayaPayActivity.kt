/*
 * Shows a recharge screen whose header displays the user's portrait, nickname, id and bean and
 * coin balances, with a recharge fragment below it. onCreate inflates the layout, then wires the
 * header clicks, registers view binders with the user info module, adds the fragment, asks for
 * fresh balances and sends a page-show report. The binders registered in bindProperty stay active
 * until onDestroy calls unbindProperty, so the two methods must stay in step whenever a balance
 * field is added or removed. onResume refreshes the page tracer and the visibility of the bill
 * settings view each time the screen comes back.
 */
package com.duowan.kiwi.base.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.ui.BaseActivity
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.base.report.tool.IReportToolModule
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.kiwi.base.fragment.RechargePitayaFragment
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.my.api.pitaya.IPitayaMyComponent
import com.duowan.kiwi.pay.api.IExchangeModule
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.CircleImageView
import com.duowan.kiwi.userinfo.base.api.userinfo.IPortraitManagerToolModule
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.draviria.krouter.annotation.RouterPath
import com.noober.background.view.BLView
import app.core.KRouterCore
import app.core.ServiceCenter2
import java.math.BigDecimal

@RouterPath(path = "pitayapay/pay")
class PitayaPayActivity : BaseActivity() {

    /**
     * setContentView must come before initHeadView, bindProperty and addFragment, because each of
     * them looks views up by id in this layout. The page-show event carries a JSON prop such as
     * {"source":"other"}, built from getEntryFrom.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        ServiceCenter2.getService(IReportToolModule::class.java).getHuyaRefTracer().changePage("充值页")
        setContentView(R.layout.activity_pitaya_pay)
        initHeadView()
        bindProperty()
        addFragment()
        queryBalance()
        JsonObject().apply {
            addProperty("source", getEntryFrom())
        }.also {
            it.let {
                ServiceCenter2.getService(IReportModule::class.java).eventDelegate("sys/pageshow/recharge").put("prop", it.toString()).send()
            }
        }
    }

    /**
     * Reads the "entry_from" extra from the launching intent and falls back to "other" when the
     * intent or the extra is missing, so the report always has a source value.
     */
    fun getEntryFrom(): String {
        return intent?.getStringExtra("entry_from")
                ?: "other"
    }

    /**
     * Removes the bindings made in bindProperty so the user info module no longer calls back into
     * this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbindProperty()
    }

    /**
     * The page name is set again here, not only in onCreate, so that coming back from another
     * screen restores it. The settings view is made visible when the so call yields a value and is
     * hidden only when it yields null.
     */
    override fun onResume() {
        super.onResume()
        ServiceCenter2.getService(IReportToolModule::class.java).getHuyaRefTracer().changePage("充值页")
        findViewById<BLView>(R.id.iv_setting)?.also { iv_setting ->
            ServiceCenter2.getService(IPitayaMyComponent::class.java).getBillRedDotStatus().so { iv_setting.visibility = View.VISIBLE; iv_setting } ?: kotlin.run { iv_setting.visibility = View.GONE }
        }
    }

    /**
     * Gives the status bar a light fixed color with dark icons and makes the content fit below it.
     */
    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColorInt(Color.parseColor("#FAFAFA")).init()
    }

    private fun initHeadView() {
        findViewById<ImageView>(R.id.actionbar_back).onSingleClick {
            onBackPressed()
        }
        // Opens the receipt detail fragment through the single-fragment router page, starting it
        // with the clicked view's context.
        findViewById<TextView>(R.id.bill_detail).onSingleClick {
            KRouterCore.builderFromString("ui/singleFragmentX").apply {
                addCustomClass("fragment_class", "mypitaya/receiptDetail")
                start(it.context)
            }
        }
    }

    /**
     * Each binder writes its value into one header TextView. The gold bean row is hidden instead
     * of bound when the gold bean feature is offline.
     */
    fun bindProperty() {
        ServiceCenter2.getService(IPortraitManagerToolModule::class.java).updatePortrait(findViewById<CircleImageView>(R.id.portrait_img))
        ServiceCenter2.getService(IUserInfoModule::class.java).also { userInfoModule ->
            userInfoModule.bindNickName(this, object : ViewBinder<PitayaPayActivity, String>() {
                override fun bindView(activity: PitayaPayActivity, nick: String): Boolean {
                    findViewById<TextView>(R.id.tv_nick).text = nick
                    return false
                }
            }
            )
            userInfoModule.bindHuyaId(this, object : ViewBinder<PitayaPayActivity, String>() {
                override fun bindView(view: PitayaPayActivity?, huyaId: String?): Boolean {
                    findViewById<TextView>(R.id.tv_huyaId).text = huyaId
                    return false
                }
            }
            )
            if (ServiceCenter2.getService(IGoldBeanOfflineModule::class.java).isGoldBeanOffline) {
                findViewById<LinearLayout>(R.id.ll_gold_count).visibility = View.GONE
            } else {
                userInfoModule.bindGoldBean(this, object : ViewBinder<PitayaPayActivity, Long>() {
                    override fun bindView(view: PitayaPayActivity, aLong: Long?): Boolean {
                        findViewById<TextView>(R.id.tv_gold_count).text = DecimalFormatHelper.formatCountWithUnitPlain(aLong!!)
                        return false
                    }
                }
                )
            }
            userInfoModule.bindSilverBean(this, object : ViewBinder<PitayaPayActivity, Long>() {
                override fun bindView(view: PitayaPayActivity, aLong: Long?): Boolean {
                    findViewById<TextView>(R.id.tv_silver_count).text = DecimalFormatHelper.formatCountWithUnitPlain(aLong!!)
                    return false
                }
            }
            )
            userInfoModule.bindHuyaCoin(this, object : ViewBinder<PitayaPayActivity, BigDecimal>() {
                override fun bindView(view: PitayaPayActivity, huyaCoin: BigDecimal): Boolean {
                    findViewById<TextView>(R.id.pitaya_nums).text = DecimalFormatHelper.formatBigDecimalWithUnit(huyaCoin)
                    return false
                }
            }
            )
        }
    }

    /**
     * Sends the balance and gift package queries; their return values are not used here.
     */
    private fun queryBalance(){
        ServiceCenter2.getService(IExchangeModule::class.java).getHuyaCoinBalance()
        ServiceCenter2.getService(IUserInfoModule::class.java).queryGiftPackageAndProperty(false)
    }

    fun unbindProperty() {
        ServiceCenter2.getService(IUserInfoModule::class.java).also { userInfoModule ->
            userInfoModule.unBindNickName(this)
            userInfoModule.unBindHuyaId(this)
            userInfoModule.unBindGoldBean(this)
            userInfoModule.unBindSilverBean(this)
            userInfoModule.unBindHuyaCoin(this)
        }
    }

    /**
     * When the activity is recreated, the fragment manager restores the earlier fragment into the
     * container, so the early return prevents a second copy. The intent extras are passed on as
     * the fragment's arguments, and commitAllowingStateLoss lets the add go through even after
     * state has been saved.
     */
    fun addFragment() {
        if (supportFragmentManager.findFragmentById(R.id.fl_page_parent) != null) return
        val fragment = RechargePitayaFragment()
        fragment.arguments = intent?.extras
        supportFragmentManager.beginTransaction().add(R.id.fl_page_parent, fragment).show(fragment).commitAllowingStateLoss()
    }


}
