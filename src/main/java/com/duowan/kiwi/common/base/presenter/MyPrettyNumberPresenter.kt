/*
 * Drives a list screen of the user's ID cards and links it to user state, reporting and
 * navigation. requestHuyaIdCardsInfo fetches the raw UserHuyaIdInfo list and hands it to
 * mView.updateData on the main thread, and convertHuyaIdInfo wraps those entries between a header
 * placeholder (type 0) and a footer placeholder (type 2). The bind methods fill header, card and
 * footer views. A card button either opens a confirm dialog that ends in switchHuyaId, or opens
 * the personal page. The footer entries open the mall. PrettyIdPageHelper.isMyHuyaIdPage is read
 * throughout to choose the page location string and the mall's rso value.
 */
package com.duowan.kiwi.common.base.presenter

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.duowan.HUYA.GetUserHuyaIdListRsp
import com.duowan.HUYA.SwitchUserHuyaIdRsp
import com.duowan.HUYA.UserHuyaIdInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.R
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.common.base.model.MyPrettyNumberModel
import com.duowan.kiwi.common.fragment.MyPrettyNumberFragment
import com.duowan.kiwi.common.fragment.SwitchPrettyNumberDialog
import com.duowan.kiwi.common.helper.PrettyIdPageHelper
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.kotlinext.setDebounceClickListener
import com.duowan.kiwi.ui.widget.GradientButton2
import com.duowan.kiwi.userinfo.base.api.userinfo.HuyaIdWupCallback
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FP
import com.duowan.ark.util.thread.ThreadUtils
import app.core.BaseLifeCycleComponent
import app.core.CenteredImageSpan2
import app.core.ColorUtils3
import app.core.KRouterCore
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.UserHuyaIdStatus

/**
 * Keeps the fragment as mView and calls back into it for its context, activity, data updates, the
 * current ID info and the switch-success notice.
 */
class MyPrettyNumberPresenter(@JvmField val mView: MyPrettyNumberFragment) :
    BaseLifeCycleComponent() {

    /**
     * 前往靓号商城(通过 H5 方式实现).
     */
    private fun goToPrettyIdMall() {
        // The mall URL gets rso 5 from the "my ID" page and 4 from the other page; the value goes
        // only into the query string.
        val rso = if (PrettyIdPageHelper.isMyHuyaIdPage) {
            5
        } else {
            4
        }
        // The test and production URLs differ only in host and path; both carry the same query
        // parameters.
        val url = if (ArkValue.isTestEnv()) { //测试环境
            "https://test-hd.mall.example/h5/prop_shop/test/index.html?rso=$rso&use304Cache=1&hideShareButton=1&tabType=2&hideBar=1"
        } else {//正式环境
            "https://hd.mall.example/h5/prop_shop/index.html?rso=$rso&use304Cache=1&hideShareButton=1&tabType=2&hideBar=1"

        }

        KRouterCore.builderFromString(url).navigate(mView.context)

        // Falls back to a fresh RefInfo when no current one exists, so the report below always has
        // a ref to send.
        val refInfo = RefManager.getInstance().currentReportRefInfo ?: RefInfo()
        val location = if (PrettyIdPageHelper.isMyHuyaIdPage) {
            "我的靓号"
        } else {
            "我的靓号/全部"
        }
        // For example, on the "my ID" page this becomes "我的靓号/前往靓号商城".
        refInfo.curlocation = "$location/前往靓号商城"

        ServiceCenter2.getService(INewReportModule::class.java).run {
            eventWithRef("click/pretty_number_store", refInfo)
        }
    }

    /**
     * 卡片曝光/点击上报.
     */
    fun reportHyIdCardEvent(click: Boolean, info: MyPrettyNumberModel?, position: Int, btnName: String?) {

        // 空数据不上报 (这里的空数据不包含占位数据)
        info ?: return

        // The initial value also covers any status outside the three known ones, so unknown states
        // report as "未使用".
        var statusDesc = "未使用"
        info.run {
            when (status) {
                UserHuyaIdStatus.EFFECT.value -> statusDesc = "未使用"
                UserHuyaIdStatus.USING.value -> statusDesc = "使用中"
                UserHuyaIdStatus.FROZEN.value -> statusDesc = "已过期"
            }
        }

        val refInfo = RefManager.getInstance().currentReportRefInfo ?: RefInfo()
        val location = if (PrettyIdPageHelper.isMyHuyaIdPage) {
            "我的靓号"
        } else {
            "我的靓号/全部"
        }
        // convertHuyaIdInfo puts the header placeholder at index 0. If positions follow that list,
        // the first real card (position 1) reports as "index0".
        refInfo.curlocation = "$location/index${position - 1}"

        // button_name is added only for clicks, so the btnName given with an exposure report is
        // not sent.
        val map = HashMap<String, String>().apply {
            MapUtils.put(this, "item_id", info.huyaId)
            MapUtils.put(this, "item_source", info.getFrom)
            MapUtils.put(this, "item_status", statusDesc)
            if (click) {
                MapUtils.put(this, "button_name", btnName)
            }
        }

        // The same map and ref go to both events; only the event name depends on click.
        val type = if (click) "click/package_item" else "show/package_item"
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(type, refInfo, map)
    }

    /**
     * show/click 切换 ID 弹窗.
     */
    private fun reportSwitchIdDialogEvent(show: Boolean = false, positive: Boolean = false) {
        // popup_type is common to both events; only the click event also carries button_name.
        val props = HashMap<String, String>().apply {
            MapUtils.put(this, "popup_type", "change_huya_number")
        }
        if (show) {
            ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("show/double_confirm_popup", props)
        } else {
            // positive maps to "change" and anything else to "wait".
            MapUtils.put(props, "button_name", if (positive) "change" else "wait")
            ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/double_confirm_popup", props)
        }
    }

    /**
     * Sends the switch request. Null response data does nothing. A non-zero iRetCode shows the
     * server's sToast. Zero updates the local user info and login module, sends two events, and
     * then tells the fragment on the main thread.
     */
    fun switchHuyaId(newId: String, isPrettyId: Boolean) {
        ServiceCenter2.getService(IUserInfoModule::class.java).switchHuyaId(
            newId,
            object : HuyaIdWupCallback<SwitchUserHuyaIdRsp> {
                override fun onResponse(data: SwitchUserHuyaIdRsp?, fromCache: Boolean) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(this::class.java.simpleName, "onResponse: $data")
                    }
                    data?.run {
                        if (iRetCode == 0) {
                            ToastUtil.showToastResId(R.string.myprettynumberfragment_switch_succ)
                            // Pretty IDs are stored as state 3 and others as 2. bindIdCardView
                            // uses the same rule, so the two must change together.
                            val huyaIdState = if (isPrettyId) 3 else 2
                            ServiceCenter2.getService(IUserInfoModule::class.java).userBaseInfo.huyaId =
                                newId

                            ServiceCenter2.getService(ILoginComponent::class.java)
                                .loginModule.huyaUserId = newId

                            ServiceCenter2.getService(ILoginComponent::class.java)
                                .loginModule.huyaUserIdState = huyaIdState

                            // The events are sent only after the user info and both login fields
                            // hold newId.
                            ArkUtils.send(EventUserInfo.HuyaIdChangedEvent(newId))
                            ArkUtils.send(EventUserInfo.PrettyNumberChangeHuyaIdEvent())
                            ThreadUtils.runOnMainThread { mView.onSwitchIdSuccess() }
                        } else {
                            ToastUtil.showToast(sToast)
                        }
                    }
                }

                // A failed request only shows a network toast; no local ID state is touched.
                override fun onError(error: DataException?, fromCache: Boolean) {
                    ThreadUtils.runOnMainThread {
                        ToastUtil.showToastResId(R.string.base_err_check_network)
                    }
                }
            })
    }

    /**
     * 动态地为底部入口赋值.
     */
    fun bindFooterView(view: View?, data: List<UserHuyaIdInfo>?) {

        KLog.info(this::class.java.simpleName, "bindFooterView run.")

        view ?: return

        // Views are found by ID without null checks, so the footer layout must contain all three.
        val footerView = view.findViewById<CardView>(R.id.footerCardView)
        val buyBtn = view.findViewById<GradientButton2>(R.id.buyPrettyIdTv)
        val notHaveTipsTv = view.findViewById<TextView>(R.id.notHavePrettyIdTipsTv)

        // The types come from convertHuyaIdInfo, so the two placeholder models are checked along
        // with the real cards; null data leaves only the placeholders.
        val idTypeList = arrayListOf<Int>().apply {
            convertHuyaIdInfo(data).forEach {
                add(it.idType)
            }
        }
        // idType 1 means a pretty ID, as in bindIdCardView. If any card has it, the buy card is
        // hidden and the "check now" tip is shown; otherwise the reverse.
        val isHavePrettyId = ListUtils.contains(idTypeList, 1)

        if (isHavePrettyId) footerView.visibility = View.GONE
        else footerView.visibility = View.VISIBLE

        if (isHavePrettyId) notHaveTipsTv.visibility = View.VISIBLE
        else notHaveTipsTv.visibility = View.GONE

        // Both strings must be non-empty, because each drawable span covers the range [length - 1,
        // length) and replaces the last character.
        SpannableString(BaseApp.gContext.getString(R.string.myprettynumberfragment_buy_prettyid)).also { span ->
            SpannableString(BaseApp.gContext.getString(R.string.check_now)).also { checkNowSpan ->
                val rightArrow = ContextCompat.getDrawable(
                    BaseApp.gContext, R.drawable.padlock_card_btn_icon
                )
                // Two arrow drawables are used: one for the buy button and a "no top" one for the
                // tip text.
                val rightArrowNoTop = ContextCompat.getDrawable(
                    BaseApp.gContext, R.drawable.padlock_card_btn_icon_no_top
                )

                rightArrow?.run {
                    // The bounds are left, top, right, bottom in px. 8, 0, 12, 8 dp gives a 4×8 dp
                    // arrow shifted 8 dp right inside its span.
                    setBounds(
                        DensityUtil.dip2px(BaseApp.gContext, 8f),
                        DensityUtil.dip2px(BaseApp.gContext, 0f),
                        DensityUtil.dip2px(BaseApp.gContext, 12f),
                        DensityUtil.dip2px(BaseApp.gContext, 8f)
                    )

                    val imgSpan = CenteredImageSpan2(this)
                    span.setSpan(imgSpan, span.length - 1, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // The text is set only when the drawable loads; otherwise the button keeps its
                    // layout text.
                    buyBtn.text = span
                }

                rightArrowNoTop?.run {
                    // This arrow is a plain 16×16 dp square starting at the span's origin.
                    setBounds(
                        DensityUtil.dip2px(BaseApp.gContext, 0f),
                        DensityUtil.dip2px(BaseApp.gContext, 0f),
                        DensityUtil.dip2px(BaseApp.gContext, 16f),
                        DensityUtil.dip2px(BaseApp.gContext, 16f)
                    )

                    val imgSpan = CenteredImageSpan2(this)
                    checkNowSpan.setSpan(imgSpan, checkNowSpan.length - 1, checkNowSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    notHaveTipsTv.text = checkNowSpan
                }
            }
        }

        // Both entries lead to the same mall page, with debounced clicks.
        buyBtn.setDebounceClickListener { goToPrettyIdMall() }
        notHaveTipsTv.setDebounceClickListener { goToPrettyIdMall() }
    }

    /**
     * 绑定头部 header view.
     */
    fun bindHeaderView(view: View?) {
        KLog.info(this::class.java.simpleName, "bindHeaderView run.")

        view ?: return

        // Looked up as nullable, so a header layout without recTipsTv is tolerated; the tip shows
        // only on the "my ID" page.
        val recTipsTxv = view.findViewById<View?>(R.id.recTipsTv)
        if (PrettyIdPageHelper.isMyHuyaIdPage) {
            recTipsTxv?.visibility = View.VISIBLE
        } else {
            recTipsTxv?.visibility = View.GONE
        }
    }

    /**
     * 绑定卡片数据.
     */
    fun bindIdCardView(view: View?, position: Int, info: MyPrettyNumberModel?) {
        KLog.info(this::class.java.simpleName, "bindIdCardView run.")

        view ?: return

        val outlineIv = view.findViewById<SimpleDraweeView>(R.id.outlineSdv)
        val bgIv = view.findViewById<SimpleDraweeView>(R.id.backgroundSdv)
        val mainIdTv = view.findViewById<TextView>(R.id.mainHuyaIdValueTv)

        val contentTv = view.findViewById<TextView>(R.id.contentTv)
        val huyaIdTv = view.findViewById<TextView>(R.id.huyaIdTv)
        val tipsTv = view.findViewById<TextView>(R.id.tipsTv)

        val typeIv = view.findViewById<ImageView>(R.id.typeIv)
        val useTv = view.findViewById<TextView>(R.id.useTv)
        val btnTv = view.findViewById<TextView>(R.id.btnTv)

        val defaultColor = ContextCompat.getColor(BaseApp.gContext, R.color.pinkred3)

        // A null info counts as a non-pretty card with status 0. That matches none of the three
        // known states, so all three flags below are false.
        val isPrettyId = info?.idType == 1
        val status = info?.status ?: 0
        val isCanUseState = status == UserHuyaIdStatus.EFFECT.value
        val isUsingState = status == UserHuyaIdStatus.USING.value
        val isExpState = status == UserHuyaIdStatus.FROZEN.value

        ImageLoader
            .getInstance()
            .displayImage(info?.iconBgUrl, bgIv)

        ImageLoader
            .getInstance()
            .displayImage(info?.outlineUrl, outlineIv)

        huyaIdTv.text = (
                (info?.idDesc ?: "") +
                        " " +
                        (info?.huyaId ?: "")
                )

        contentTv.text = (info?.getFrom ?: "")

        tipsTv.text = (info?.tips ?: "")

        // Only pretty IDs show the large main ID; for the others the text is cleared and the view
        // is hidden further down.
        mainIdTv.text = (if (isPrettyId) info?.huyaId else "") ?: ""
        // idColor was forced opaque in convertHuyaIdInfo; pinkred3 is used only when info is null.
        mainIdTv.setTextColor (info?.idColor ?: defaultColor)

        // 同步当前使用中的 ID
        if (isUsingState) {
            // Every bind of a card in USING state writes the user info and login fields and sends
            // both change events again, with the same state rule as switchHuyaId.
            ServiceCenter2.getService(IUserInfoModule::class.java).userBaseInfo
                .huyaId = info?.huyaId ?: ""

            val userState = if (isPrettyId) {
                3
            } else {
                2
            }
            ServiceCenter2.getService(ILoginComponent::class.java)
                .loginModule.huyaUserId = info?.huyaId ?: ""
            ServiceCenter2.getService(ILoginComponent::class.java)
                .loginModule.huyaUserIdState = userState

            ArkUtils.send(EventUserInfo.HuyaIdChangedEvent(info?.huyaId ?: ""))
            ArkUtils.send(EventUserInfo.PrettyNumberChangeHuyaIdEvent())
        }

        // 已过期隐藏按钮
        if (isExpState) btnTv.visibility = View.GONE
        else btnTv.visibility = View.VISIBLE
        // 已过期显示 icon
        if (isExpState) typeIv.visibility = View.VISIBLE
        else typeIv.visibility = View.GONE

        // 使用中状态
        if (isUsingState) useTv.visibility = View.VISIBLE
        else useTv.visibility = View.GONE
        // 靓号视图
        if (isPrettyId) outlineIv.visibility = View.VISIBLE
        else outlineIv.visibility = View.GONE
        if (isPrettyId) mainIdTv.visibility = View.VISIBLE
        else mainIdTv.visibility = View.GONE

        // 按钮状态
        btnTv.setClickable(true)
        // FROZEN gets empty text, but its button is hidden anyway. Unknown statuses show "使用" even
        // though clicking them triggers only the click report.
        when (status) {
            UserHuyaIdStatus.EFFECT.value -> btnTv.text = "使用"
            UserHuyaIdStatus.USING.value -> btnTv.text = "查看"
            UserHuyaIdStatus.FROZEN.value -> btnTv.text = ""
            else -> btnTv.text = "使用"
        }

        // 设置曝光上报
        reportHyIdCardEvent(false, info, position, btnTv.text.toString())

        // 按钮点击事件
        btnTv.setDebounceClickListener {
            if (ArkValue.debuggable()) {
                KLog.debug("Tracer** Click card button: [${btnTv.text}].")
            }

            // 点击事件上报
            reportHyIdCardEvent(true, info, position, btnTv.text.toString())
            // The branches use states captured at bind time, so a card must be rebound after its
            // status changes to act on the new state.
            when {
                isCanUseState -> {
                    // 使用靓号
                    reportSwitchIdDialogEvent(true, false)
                    // The show report goes out before the dialog opens. The dialog receives the
                    // fragment's current ID info and this card's info.
                    SwitchPrettyNumberDialog.show(
                        mView.activity,
                        mView.getCurHuyaIdInfo(),
                        info,
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                reportSwitchIdDialogEvent(false, true)
                                // A null info still reports "change" but sends no switch request.
                                info?.let {
                                    switchHuyaId(it.huyaId, isPrettyId)
                                }
                            }
                        },
                        object : View.OnClickListener {
                            // Dismissing with the negative button only reports "wait"; no state
                            // changes.
                            override fun onClick(v: View?) {
                                reportSwitchIdDialogEvent(false, false) // 仅上报
                            }
                        }
                    )
                }
                // Opens the personal page for the logged-in uid.
                isUsingState -> {
                    // 查看靓号
                    RouterHelper.personalPage(
                        mView.activity,
                        0,
                        ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
                    )
                }
            }
        }
    }

    /**
     * 转换.
     */
    fun convertHuyaIdInfo(data: List<UserHuyaIdInfo>?): List<MyPrettyNumberModel> = arrayListOf<MyPrettyNumberModel>().apply {
        // 头部占位
        ListUtils.add(this, MyPrettyNumberModel(0))

        // 中部数据
        data?.forEach {
            // A non-empty sIdShowBottomImg gives 1 and an empty one gives 0; the same string also
            // becomes outlineUrl.
            val isBottomImgShow =
                if (!FP.empty(it.sIdShowBottomImg)) 1 else 0 // 匹配底图展示 0: 不展示 1:展示
            val iconBgUrl = it.sIdIcon
            val outlineUrl = it.sIdShowBottomImg
            val idColor = ColorUtils3.withOpaqueAlpha(it.iIdShowColor)
            val huyaId = it.sHuyaId
            val idType = it.sIdType
            val idDesc = it.sGetType
            val tips = it.sTips
            val state = it.iIdStatus

            // Arguments are positional, so their order must match MyPrettyNumberModel's
            // constructor; type 1 marks a real card row. For example, two entries yield four rows:
            // header, two cards, footer. Null data yields just header and footer.
            ListUtils.add(
                this,
                MyPrettyNumberModel(
                    1,
                    iconBgUrl,
                    outlineUrl,
                    idColor,
                    huyaId,
                    isBottomImgShow,
                    idType,
                    idDesc,
                    tips,
                    state
                )
            )
        }

        // 尾部占位
        ListUtils.add(this, MyPrettyNumberModel(2))
    }

    /**
     * 获取用户当前使用的 ID 对应的 info 信息.
     */
    fun getCurrentHyIdInfo(data: List<UserHuyaIdInfo>?): MyPrettyNumberModel? {
        // Converts again on each call and returns the first USING model in list order, or null if
        // none is in use.
        convertHuyaIdInfo(data).forEach { model ->
            if (model.status == UserHuyaIdStatus.USING.value) {
                return model
            }
        }
        return null
    }

    fun requestHuyaIdCardsInfo() {
        // A logged-out user gets an empty list at once, and no request is made.
        if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin) {
            mView.updateData(emptyList())
            return
        }
        ServiceCenter2.getService(IUserInfoModule::class.java)
            .getUserHuyaIdList(
                object : HuyaIdWupCallback<GetUserHuyaIdListRsp> {
                    // fromCache is ignored, so cached and fresh responses both update the list.
                    // Null data or a null vIdList becomes an empty list.
                    override fun onResponse(data: GetUserHuyaIdListRsp?, fromCache: Boolean) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(this::class.java.simpleName, "onResponse: $data")
                        }
                        ThreadUtils.runOnMainThread {
                            mView.updateData(data?.vIdList ?: emptyList())
                        }
                    }

                    // On failure the fragment receives an empty list, which looks the same as
                    // having no IDs.
                    override fun onError(error: DataException?, fromCache: Boolean) {
                        ThreadUtils.runOnMainThread {
                            mView.updateData(emptyList())
                        }
                    }
                })
    }
}
