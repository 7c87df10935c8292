/*
 * Drives the TV barrage input box: it colours the box and label image for the chosen barrage type,
 * shows or hides the price, keeps a persisted hint text and checks then sends a barrage. The
 * selected item set by setSelectedItem is the shared state that price, image and send logic all
 * read. Module callbacks for DIY config, user info and setting info are bound in onResume and
 * unbound in onPause, so they only update the view while the presenter is resumed. Hints are
 * stored with a timestamp in a Config store and replaced only by a newer suggestion or by sent
 * text.
 */
package com.duowan.kiwi.gotv.impl.barragemode.presenter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import com.duowan.HUYA.OnTVCfgDiy
import com.duowan.HUYA.OnTVSettingInfo
import com.duowan.HUYA.OnTVUserInfoRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.R
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.gotv.api.IGoTVComponent
import com.duowan.kiwi.gotv.api.IGoTVShowModule
import com.duowan.kiwi.gotv.api.util.GoTVShowHelper
import com.duowan.kiwi.gotv.api.view.IGoTVInputType
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVInputView
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn
import com.duowan.kiwi.gotv.impl.events.OnSendTVBarrage
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FP
import app.core.AppUtils3
import app.core.ArrayUtils2
import app.core.BaseLifeCycleComponent
import app.core.ServiceCenter2

/**
 * Presenter for one input view; all view updates go through mView, and module data is read on
 * demand from the service center.
 */
class GoTVInputViewPresenter(private val mView: IGoTVInputView) : BaseLifeCycleComponent() {
    /**
     * Created lazily by getConfig and reused for every hint read and write.
     */
    private var mConfig: Config? = null

    val mDefaultBarrage: String = BaseApp.gContext.resources.getString(R.string.go_tv_default_barrage)
    /**
     * Last hint applied from setting info; sendBarrage compares against it so that sending the
     * hint text unchanged does not save it again.
     */
    private var mHint: String? = ""

    /**
     * Null until setSelectedItem runs; updatePriceUI and sendBarrage stop early while null, and
     * the binders fall back to position 0.
     */
    private var mSelectedItem: IGoTVShowBarrageBtn? = null

    /**
     * 弹幕类型变化弹幕框需要区分不同的颜色
     */
    fun setSelectedItem(item: IGoTVShowBarrageBtn) {
        mSelectedItem = item

        // Clamped into the drawable table, e.g. table size 3 and position 5 gives 2, position -1
        // gives 0.
        var index = item.position

        if (index >= IGoTVInputType.sBarrageTypeDrawableResIds.size) {
            KLog.info(TAG, "position out of index bounds")
            index = IGoTVInputType.sBarrageTypeDrawableResIds.size - 1
        } else if (index <= 0) {
            index = 0
        }

        // Must follow the assignment above, because updatePriceUI reads mSelectedItem.
        updatePriceUI()

        val module: IGoTVShowModule = ServiceCenter2.getService(IGoTVComponent::class.java).module
        val cfgGoTVLabelImg = getCfgGoTVLabelImg(module)
        if (module.isTVCfgDiy && !TextUtils.isEmpty(cfgGoTVLabelImg)) {
            mView.setCfgDiyImg(index, cfgGoTVLabelImg)
        } else {
            mView.setCfgDefaultImg(index)
        }

        // Index 0 uses the plain border colour; other indexes take a colour resource from the type
        // table, defaulting to 0 if absent.
        mView.updateEditTextUI(BaseApp.gContext.resources.getColor(if (index == 0) R.color.gotv_border_color else ArrayUtils2.getInt(IGoTVInputType.sBarrageTypeColorResIds, index, 0)), index)
    }

    /**
     * The price is shown only when the module's partic value is 0.
     */
    private fun isPriceViewVisible(): Boolean = ServiceCenter2.getService(IGoTVComponent::class.java).module.partic == 0

    fun updatePriceUI() {
        // Hiding the price does not need a selection, so this check comes before the null return.
        if (!isPriceViewVisible()) {
            mView.updatePriceUI(false, "")
            return
        }
        val btn = mSelectedItem ?: return
        val module = ServiceCenter2.getService(IGoTVComponent::class.java).module
        val position = btn.position
        val free = isFreePrice(position, module)
        // A free barrage gets an empty price string and the price view is hidden.
        val price = if (free) "" else DecimalFormatHelper.formatCountWithIntUnit(getPriceByPosition(position))
        mView.updatePriceUI(!free, price)
    }

    private fun isFreePrice(position: Int, goTVShowModule: IGoTVShowModule): Boolean {
        // Super fans are free for every TV type, before any fan-level threshold is checked.
        val isSuperFans = ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.isSuperFans();
        if (isSuperFans) {
            return true
        }

        // TV types 0, 1 and 2 map to their own fan-level threshold; any other type uses the
        // black-and-white threshold.
        var freePriceLevel = when (goTVShowModule.getTVTypeByPosition(position)) {
            0 -> goTVShowModule.whiteBlackTVFansLevel
            1 -> goTVShowModule.colorTVFansLevel
            2 -> goTVShowModule.largeColorTVFansLevel
            else -> goTVShowModule.whiteBlackTVFansLevel
        }

        // A threshold of 0 or less means no free tier; with threshold 5, fan level 6 is free and
        // level 4 pays.
        return freePriceLevel > 0 && goTVShowModule.getFansLevelOfCurrentAnchor() >= freePriceLevel
    }

    /**
     * 按位置获取弹幕价格
     *
     * 实际价格需要考虑粉丝等级
     */
    fun getPriceByPosition(position: Int): Long {
        val module = ServiceCenter2.getService(IGoTVComponent::class.java).module
        val tvType = module.getTVTypeByPosition(position)
        val priceByTVType = module.getPriceByTVType(tvType)
        // -1 from the module means no configured price, so the static table is used by position,
        // giving 0 when the position is outside it.
        val price = if (priceByTVType == -1L) ArrayUtils2.getInt(IGoTVInputType.sPrices, position, 0).toLong() else priceByTVType
        // Returning 0 for free barrages lets sendBarrage skip the balance check.
        return if(isFreePrice(position, module)) 0 else price
    }

    @SuppressLint("NewApi")
    private fun bindValues() {

        mModule.bindTVCfgDiy(this, object : ViewBinder<GoTVInputViewPresenter, OnTVCfgDiy>() {
            override fun bindView(presenter: GoTVInputViewPresenter, value: OnTVCfgDiy?): Boolean {
                // The DIY label image is used only when DIY config is on and an icon string
                // exists; otherwise the default image is restored.
                if (mModule.isTVCfgDiy) {
                    val cfgGoTVLabelImg = getCfgGoTVLabelImg(mModule)

                    if (!TextUtils.isEmpty(cfgGoTVLabelImg)) {
                        mView.setCfgDiyImg(mSelectedItem?.position ?: 0, cfgGoTVLabelImg)
                    } else {
                        KLog.info(TAG, "label icon is null")
                        mView.setCfgDefaultImg(mSelectedItem?.position ?: 0)
                    }
                } else {
                    mView.setCfgDefaultImg(mSelectedItem?.position ?: 0)
                }

                return false
            }
        })

        mModule.bindOnTVUserInfoRsp(this, object : ViewBinder<GoTVInputViewPresenter, OnTVUserInfoRsp?>() {
            override fun bindView(view: GoTVInputViewPresenter?, vo: OnTVUserInfoRsp?): Boolean {
                // User info changes re-run the visibility and free-price checks.
                updatePriceUI()
                return false
            }
        })
        mModule.bindOnTVSettingInfo(this, object : ViewBinder<GoTVInputViewPresenter?, OnTVSettingInfo?>() {
            override fun bindView(view: GoTVInputViewPresenter?, info: OnTVSettingInfo?): Boolean {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onTVSettingInfo: %s", info)
                }
                if (info == null) {
                    return false
                }
                // A missing suggestion map leaves the current hint untouched.
                val mSuggestBarrage = info.mSuggestBarrage ?: return false
                var timeMills: Long = 1
                var hint = ""
                // The last entry with a non-empty key wins; its value is treated as the
                // suggestion's timestamp, starting from 1 when none qualifies.
                for ((key, value) in mSuggestBarrage) {
                    if (!FP.empty(key)) {
                        timeMills = value
                        hint = key
                    }
                }
                // The returned hint is either the new suggestion or the stored one, and is cached
                // for the send comparison.
                val actualHint = getHint(hint, timeMills)
                mHint = actualHint
                mView.updateEditTextHint(actualHint)
                return false
            }
        })
    }

    fun getCfgGoTVLabelImg(
        goTVShowModule: IGoTVShowModule,
    ): String {
        val tvCfgMsg = goTVShowModule.tvCfgDiy
        var tvCfgLabelImg = ""

        // Yields an empty string when the config, its barrage part or its icon is absent; callers
        // treat empty as "use the default image".
        tvCfgMsg?.tBarrage?.let { tBarrage ->
            if (tBarrage.sIcon != null) {
                tvCfgLabelImg = tBarrage.sIcon!!
            }
        }

        return tvCfgLabelImg
    }

    private fun getHint(hint: String, timeMills: Long): String {
        val config = getConfig()
        val actualHint = config.getString(KEY_HINT, mDefaultBarrage)
        // A suggestion replaces the stored hint only if its time is later, e.g. stored 100 and
        // incoming 200 saves the new hint, incoming 50 keeps the stored one; with nothing stored
        // the time reads 0, so any positive time wins.
        if (timeMills > config.getLong(KEY_TIME_MILLIS, 0)) {
            saveHint(hint, timeMills)
            return hint
        }
        // Falls back to the default barrage text when no hint has been stored.
        return actualHint
    }

    private fun getConfig(): Config {
        if (mConfig == null) {
            mConfig = Config.getInstance(BaseApp.gContext, KEY_CONFIG)
        }
        return mConfig!!
    }

    private fun saveHint(hint: String, timeMills: Long) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "saveHint, hint = %s, timeMillis = %s", hint, timeMills)
        }
        val config = getConfig()
        // Hint and time are written together so the next getHint comparison uses the time of the
        // hint it returns.
        config.setString(KEY_HINT, hint)
        config.setLong(KEY_TIME_MILLIS, timeMills)
    }

    /**
     * Mirrors bindValues; every binding made on resume is removed on pause.
     */
    private fun unbindValues() {
        mModule.unbindTVCfgDiy(this)
        mModule.unbindOnTVUserInfoRsp(this)
        mModule.unbindOnTVSettingInfo(this)
    }

    override fun onResume() {
        super.onResume()
        bindValues()
    }

    override fun onPause() {
        super.onPause()
        unbindValues()
    }

    /**
     * Background colour depends on dark mode; the 8dp corner and 1.5dp stroke are converted to
     * pixels for the current density.
     */
    fun getDrawableByPosition(position: Int, darkMode: Boolean): Drawable {
        val color = if (!darkMode) {
            mView.context.resources.getColor(R.color.gotv_btn_bg)
        } else {
            mView.context.resources.getColor(R.color.gotv_landscape_separation)
        }
        val corner = DensityUtil.dip2px(BaseApp.gContext, 8f)
        val border = DensityUtil.dip2px(BaseApp.gContext, 1.5f)
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadius = corner.toFloat()
        // clamp the position into the color table before choosing the stroke color
        val index = if (position < 0) 0 else if (position >= IGoTVInputType.sBarrageTypeColorResIds.size) IGoTVInputType.sBarrageTypeColorResIds.size - 1 else position
        drawable.setStroke(
            border, BaseApp.gContext.resources.getColor(
                if (index == 0) R.color.gotv_border_color else ArrayUtils2.getInt(
                    IGoTVInputType.sBarrageTypeColorResIds, index, 0
                )
            )
        )
        return drawable
    }

    /**
     * Checks run in order: selection, qualification, balance, empty content; true is returned only
     * when the barrage is handed to the module.
     */
    fun sendBarrage(content: String): Boolean {
        if (mSelectedItem == null) {
            return false
        }

        // An unqualified item closes the landscape bar and posts a failed send event with the item
        // instead of sending.
        if (mSelectedItem?.isQualified != true) {
            mView.hideLandscapeInputBar()
            ArkUtils.send(OnSendTVBarrage(false, mSelectedItem))
            return false
        }
        val selectedPosition = mSelectedItem?.position ?: 0

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "selectedPosition: $selectedPosition")
        }
        val price = getPriceByPosition(selectedPosition)
        val silverBean = ServiceCenter2.getService(IUserInfoModule::class.java).userProperty.silverBean
        // Balance is checked only for paid barrages; a shortfall opens the recharge dialog.
        if (price > 0 && silverBean < price) {
            GoTVShowHelper.showGoTVShowRechargeDialog(AppUtils3.getActivity(mView.context), false)
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "silver is not enough")
            }
            return false
        }
        if (TextUtils.isEmpty(content)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "content is empty")
            }
            ToastUtil.showToastResId(R.string.gotv_input_empty_tip)
            return false
        }
        // Sent text becomes the new hint but keeps the stored timestamp, so a later suggestion
        // still has to be newer than that time to replace it.
        if (!FP.empty(content) && content != mHint) {
            val config = getConfig()
            saveHint(content, config.getLong(KEY_TIME_MILLIS, 0))
            mView.updateEditTextHint(content)
        }

        // The raw selected position and the price computed above are passed on unchanged.
        ServiceCenter2.getService(IGoTVComponent::class.java).module.sendOnTVBarrage(content, selectedPosition, price)
        return true
    }

    companion object {
        const val KEY_CONFIG = "GoTVConfigs"
        const val KEY_HINT = "hint"
        const val KEY_TIME_MILLIS = "timeMills"
        const val TAG = "GoTVInputViewPresenter"

        /**
         * Fetched once when the companion is first used and shared by all presenters; bindings are
         * keyed by the presenter instance passed to them.
         */
        val mModule: IGoTVShowModule = ServiceCenter2.getService(IGoTVComponent::class.java).module
    }
}
