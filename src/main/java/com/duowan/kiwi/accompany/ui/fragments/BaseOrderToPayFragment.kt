/*
 * Drives an order-confirmation screen for booking a master's skill. It reads master, skill and
 * source from the fragment arguments, asks OrderToPayPresenter for the master profile, fills in
 * the skill, price, count and voucher views, and then creates and pays an order. Profile results
 * reach dealWithRsp through onGetUserMasterProfileSuccess; dealWithRsp binds views, recomputes the
 * total through initCount and starts the create-order panel query, and onShowDiscount takes the
 * panel reply. Amounts are kept in hundredths: initCount sets totalAmountWithoutVoucher,
 * onChooseSuitableVoucher and onVoucherChoosed subtract a coupon into totalAmount, and initSummary
 * shows the result and rebinds the pay button. The first pay tap creates the order through
 * createOrder and stores its id in mCreatedOrderId, later taps reuse that id, and both paths open
 * RechargePayOrderFragment.
 */
package com.duowan.kiwi.accompany.ui.fragments

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.ACCouponInfo
import com.duowan.HUYA.ACCreateOrderPanelReq
import com.duowan.HUYA.ACCreateOrderPannelRsp
import com.duowan.HUYA.ACCreateOrderReq
import com.duowan.HUYA.ACCreateOrderRsp
import com.duowan.HUYA.ACGetOrderDetailRsp
import com.duowan.HUYA.ACGetUserMasterProfileRsp
import com.duowan.HUYA.AccompanyMasterProfile
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.UserBase
import com.duowan.ark.ArkProperties.NetworkAvailableSet
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.accessibility.EditTextAccessibility
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.AccompanyEvent
import com.duowan.kiwi.accompany.api.IAccompanyOrderModule
import com.duowan.kiwi.accompany.api.OrderReportHelper
import com.duowan.kiwi.accompany.api.entity.ISkillPopupWindow
import com.duowan.kiwi.accompany.api.event.AccompanyOrderSuccess
import com.duowan.kiwi.accompany.api.utils.AccompanyOrderUtil
import com.duowan.kiwi.accompany.api.view.AccompanyPriceView
import com.duowan.kiwi.accompany.api.view.setMasterLevelX
import com.duowan.kiwi.accompany.impl.order.CTActionProxy
import com.duowan.kiwi.accompany.ui.iview.IOrderToPayView
import com.duowan.kiwi.accompany.ui.order.OrderState
import com.duowan.kiwi.accompany.ui.order.PriceAdapter
import com.duowan.kiwi.accompany.ui.order.PriceItemDecoration
import com.duowan.kiwi.accompany.ui.order.SkillsPopupWindow
import com.duowan.kiwi.accompany.ui.order.StateWaitToPay
import com.duowan.kiwi.accompany.ui.presenter.OrderToPayPresenter
import com.duowan.kiwi.accompany.ui.widget.AccompanyMessageContainer
import com.duowan.kiwi.accompany.ui.widget.PageStatusView
import com.duowan.kiwi.accompany.utils.AccompanyConst
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.pay.api.IExchangeModule
import com.duowan.kiwi.springboard.api.ISPringBoardHelper
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment
import com.duowan.kiwi.ui.widget.view.MasterLevelView
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.JsonObject
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.NetworkUtils

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import io.reactivex.Single

import java.math.BigDecimal

import app.core.ImageConfigConstants
import app.core.KRouterCore
import app.core.ReportHelper2
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.ViewInflater

/**
 * Abstract base: subclasses supply layoutId and onOrderPayed, and may override onPayAnimationEnd,
 * createSkillPopupWindow and isPopupWindow. The voucher row checks for the OrderToPayPopupFragment
 * subclass to choose between posting an event and routing to a page.
 */
abstract class BaseOrderToPayFragment : BaseSlideUpFragment(), IOrderToPayView {

    /**
     * Master profile from the last successful profile response. dealWithRsp sets it, and
     * initIconAndNick and reportPayedOrder dereference it with !!.
     */
    var data: AccompanyMasterProfile? = null
    /**
     * Created together with this view, so the presenter exists before onCreate forwards lifecycle
     * calls to it.
     */
    val mPresenter = OrderToPayPresenter(this)
    /**
     * Top-of-screen order status panel. paseOrderDetailResponse replaces it, destroying the
     * previous one first, and onDestroy destroys it with the fragment.
     */
    var mOrderState: OrderState? = null
    var mScrollView: ScrollView? = null

    var mContainer: ViewGroup? = null //外部容器

    var mNoNetwork: Button? = null
    var mBottomContainer: View? = null
    var mPriceNumberContainer: FrameLayout? = null

    var mPriceNumberRecyclerView: RecyclerView? = null
    var mPriceAdapter: PriceAdapter? = null
    var mSingleCountTextView: TextView? = null
    var mMasterIcon: SimpleDraweeView? = null //陪玩达人头像
    var mInfoIcon: ImageView? = null    //达人详细信息；

    var mMasterNickTextView: TextView? = null

    var mSkillTag: TextView? = null
    var mSkillIconSDV: SimpleDraweeView? = null
    var mSkillTitleTextView: TextView? = null
    var mSkillDesc: TextView? = null
    var mAccompanyPriceView: AccompanyPriceView? = null
    var mSkillPriceTextView: TextView? = null //好评率
    var mCountEditText: EditText? = null
    var mCountReduceImageView: ImageView? = null
    var mCountAddImageView: ImageView? = null
    var mSummaryPreTextView: TextView? = null
    var mAllPriceTextView: TextView? = null
    var mBtnChangeSkill: View? = null
    var mPendant: SimpleDraweeView? = null
    var mVoucherlayout: RelativeLayout? = null
    var mVoucherTextView: TextView? = null
    var mSkillCommentLine: View? = null
    var mSkillCommentLine2: View? = null
    var mStatusView: PageStatusView? = null
    var mTopContainer: FrameLayout? = null
    var mMasterLevelView: MasterLevelView? = null
    var mOrderServiceAgreement: TextView? = null
    /**
     * Coupons from the last create-order panel response, kept in server order.
     * onChooseSuitableVoucher picks the first one whose threshold the pre-voucher total meets, and
     * refresh clears the list.
     */
    private var mCouponInfos: ArrayList<ACCouponInfo>? = null
    /**
     * Coupon currently applied. createOrder sends it as tCP, and whether it is null decides if
     * mDisType is remapped.
     */
    private var mCouponInfo: ACCouponInfo? = null

    /**
     * 大主播信息、供选择技能
     */
    var mSkills: ArrayList<AccompanyMasterSkillDetail>? = null
    /**
     * 当前技能详情
     */
    var skillDetail: AccompanyMasterSkillDetail? = null

    var mMessageContainer: AccompanyMessageContainer? = null
    /**
     * Created anew on each change-skill tap and kept so that orientation changes and onDestroyView
     * can reach the open window.
     */
    private var skillPopupWindow: ISkillPopupWindow? = null

    /**
     * Discount type from the panel response. createOrder remaps it when no coupon is applied, and
     * a successful profile load resets it to 0.
     */
    private var mDisType: Int = 0

    /**
     * Master and skill for which onShowDiscount confirmed a first-order discount. They are set to
     * -1 when it did not, which makes needDiscount false.
     */
    var discountMasterId: Long = 0
    var discountSkillId: Int = 0
    //键盘高度
    var mKeyboardHeight: Int = 0

    /**
     * Total in hundredths after count and skill discount but before any coupon. It is the base for
     * coupon thresholds and the price passed to the voucher list.
     */
    private var totalAmountWithoutVoucher: Long = 0
    /**
     * Amount actually charged, in hundredths, after any coupon. initSummary keeps it in step with
     * the summary text, and createOrder sends it as lCost.
     */
    var totalAmount: Long = 0
    abstract val layoutId: Int
    /**
     * Id of the order created on the first pay tap. While it is set, the pay button reopens
     * payment for that order instead of creating another one.
     */
    var mCreatedOrderId: String? = null

    override fun getMessageLifeCycle(): Int {
        return 5
    }

    /**
     * Always true here. It gates selecting all text after afterTextChanged clamps the count.
     */
    val isSelectAllEnabled: Boolean
        get() = true

    /**
     * True only when onShowDiscount recorded a first-order discount for the master and skill now
     * selected. After a skill switch this is false, and the first-order price is dropped until a
     * matching panel response arrives.
     */
    private val needDiscount: Boolean
        get() = discountMasterId == mPresenter.masterId && discountSkillId == mPresenter.selectedSkillId
    /**
     * Registered with ArkUtils in onCreate and unregistered in onDestroy; it carries the
     * voucher-selection handler. A dismiss event without a coupon is ignored and keeps the current
     * choice.
     */
    var eventSubscriber: Any = object : Any() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onAccompanyDismissVouchers(event: AccompanyEvent.AccompanyDismissVouchers) {
            val couponInfo = event.couponInfo ?: return
            onVoucherChoosed(couponInfo)
        }
    }

    /**
     * Runs after RechargePayOrderFragment finishes its success animation. It does nothing unless a
     * subclass overrides it.
     */
    open val onPayAnimationEnd: (RechargePayOrderFragment) -> Unit = { }
    /**
     * Called with the order id once payment succeeds, either from RechargePayOrderFragment or
     * after an auto-paid createOrder.
     */
    abstract val onOrderPayed: (String) -> Unit

    /**
     * Current order count. It is -1 until initCount first runs; after that it is the value sent as
     * iNum, shown in the summary and used in reports.
     */
    @JvmField
    var num = -1

    /**
     * Guards refresh against overlapping loads. It is cleared when the profile load succeeds or
     * fails, or when showNetworkError runs.
     */
    var isRefreshIng = false

    /**
     * Builds the skill picker from the selected skill id, mSkills and the current orientation. If
     * a subclass returns null, the change-skill tap shows nothing.
     */
    open fun createSkillPopupWindow(): ISkillPopupWindow? {
        return SkillsPopupWindow(activity, mPresenter.selectedSkillId, this.mSkills,
                resources.configuration.orientation)
    }

    /**
     * Presenter onCreate runs before super. When arguments are present, the master, skill, source,
     * extension and trace id become the presenter's order info, with missing numbers defaulting to
     * 0, and a make-order page report is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mPresenter.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (null != bundle) {
            val masterId = bundle.getLong("masterId", 0)
            val skillId = bundle.getInt("skillId", 0)
            val orderSource = bundle.getInt("orderSource", 0)
            val srcExt = bundle.getString("srcExt")
            val traceId = bundle.getString("trace_id")
            mPresenter.order = OrderToPayPresenter.OrderInfo(masterId, skillId, orderSource, srcExt)
            mPresenter.traceId = traceId
            // 开始下单
            ReportHelper2.reportMakeOrderPage(masterId, skillId, orderSource, traceId)
        }
        ArkUtils.register(eventSubscriber)
    }

    /**
     * Dismisses any open skill window before the view it was shown over is torn down.
     */
    override fun onDestroyView() {
        skillPopupWindow?.dismiss()
        super.onDestroyView()
    }

    /**
     * refreshMessage does nothing until initBottomContainer has bound mMessageContainer. A resume
     * that happens before the profile arrives therefore shows no messages.
     */
    override fun onResume() {
        mPresenter?.onResume()
        super.onResume()
        refreshMessage()
    }

    /**
     * Stops the presenter, then hides the soft keyboard through the price list view before the
     * fragment pauses.
     */
    override fun onPause() {
        mPresenter.onPause()
        hideSoftKeyboard()
        super.onPause()
    }


    /**
     * Passes the new orientation on so that an open skill window can lay itself out again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        skillPopupWindow?.onOrientationChanged(newConfig.orientation)
    }


    /**
     * Unregisters the voucher subscriber and stops the presenter, then destroys the status panel
     * if one was created.
     */
    override fun onDestroy() {
        ArkUtils.unregister(eventSubscriber)
        mPresenter.onDestroy()
        super.onDestroy()
        if (mOrderState != null) {
            mOrderState!!.onDestroy()
        }
    }

    /**
     * Binds every view field and wires the listeners; the !! dereferences assume the layout
     * contains each id. The last step seeds the count field from the order_count argument (default
     * 1), which runs the text watcher and so initCount.
     */
    open fun initView() {
        mNoNetwork = findViewById(R.id.retry) as Button?
        mNoNetwork!!.visibility = View.GONE

        //default state is gone
        mContainer = findViewById(R.id.acc_mtp_container) as ViewGroup?
        mContainer!!.setOnTouchListener { v, event ->
            mContainer!!.requestFocus()
            // Returning true consumes the touch, so a tap on empty space moves focus from the
            // count field to the container instead of reaching its children.
            true
        }
        mBottomContainer = findViewById(R.id.bottom_container)
        mPriceNumberContainer = findViewById(R.id.price_number_container) as FrameLayout?

        mPriceNumberRecyclerView = findViewById(R.id.ace_price_number_rv) as RecyclerView?
        initPriceNumber()


        // The single-count label stays hidden until onOrderCreated shows it with the ordered
        // count.
        mSingleCountTextView = findViewById(R.id.single_count) as TextView?
        mSingleCountTextView!!.visibility = View.GONE

        mInfoIcon = findViewById(R.id.info_icon) as ImageView?
        mMasterIcon = findViewById(R.id.iv_musician_image) as SimpleDraweeView?
        mSkillTag = findViewById(R.id.skill_tag) as TextView?

        mMasterNickTextView = findViewById(R.id.tv_nickname_content) as TextView?
        mSkillIconSDV = findViewById(R.id.skill_title_icon) as SimpleDraweeView? //技能图片
        mScrollView = findViewById(R.id.kiwi_pay_scrollview) as ScrollView? //技能简介容器
        mSkillTitleTextView = findViewById(R.id.skill_title_content) as TextView? //技能简介
        mSkillDesc = findViewById(R.id.skill_desc) as TextView?
        mSkillPriceTextView = findViewById(R.id.skill_price_content) as TextView? //好评率
        mAccompanyPriceView = findViewById(R.id.ace_accompanyPriceView) as AccompanyPriceView?
        mSkillCommentLine = findViewById(R.id.ace_skill_comment_group)
        mSkillCommentLine2 = findViewById(R.id.ace_skill_comment_group_line2)
        mCountEditText = findViewById(R.id.count_edittext) as EditText?
        mCountEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(pCharSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Empty or non-numeric text counts as 1 and the field is not rewritten. Above 9999, or
            // at 0 and below, the text is replaced. Replacing it re-enters this watcher with 9999
            // or 1, which then reaches initCount. For example, typing 12000 becomes 9999, and
            // initCount(9999) disables the add button.
            override fun afterTextChanged(s: Editable) {
                val orderNum = s.toString().toIntOrNull() ?: 1
                if (orderNum > 9999) {
                    //限制输入内容最大订单数
                    s.replace(0, s.length, 9999.toString())
                    if (isSelectAllEnabled) {
                        mCountEditText!!.selectAll()
                    }
                } else if (orderNum <= 0) {
                    //限制输入内容最小为一
                    s.replace(0, s.length, "1")
                    if (isSelectAllEnabled) {
                        mCountEditText!!.selectAll()
                    }
                } else {
                    initCount(orderNum)
                }
                // 选择框一个也没有选
                mPriceAdapter!!.clearSelectPrice()
                // Runs on every text change, including the nested pass after a clamp, and reports
                // the order source.
                ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/changenumber/confirmorder", mapOf(
                        "src_type" to mPresenter.order.orderSource.toString()
                ))
            }
        })
        mCountEditText!!.accessibilityDelegate = EditTextAccessibility()
        mCountReduceImageView = findViewById(R.id.count_reduce) as ImageView? //减少
        mCountReduceImageView!!.setOnClickListener {
            // Moves focus to the container and hides the keyboard, so a stepper tap ends any
            // typing in the count field.
            mContainer!!.requestFocus()
            hideSoftKeyboard()
            // Missing or unparsable text is taken as 0 before the decrement. setText then runs the
            // watcher, which calls initCount again and clamps a result of 0 up to 1.
            val text = mCountEditText?.text?.toString() ?: "0"
            var count = text.toIntOrNull() ?: 0// 现在就几个
            count--
            initCount(count)
            mCountEditText!!.setText(count.toString() + "")
        }
        // Clickability is cleared after setOnClickListener because setting a listener makes the
        // view clickable. The reduce button starts disabled to match the initial count of 1.
        mCountReduceImageView!!.setImageResource(R.drawable.btn_reduce_disable)
        mCountReduceImageView!!.isClickable = false

        mCountAddImageView = findViewById(R.id.count_add) as ImageView? //增加
        mCountAddImageView!!.setOnClickListener {
            mContainer!!.requestFocus()
            hideSoftKeyboard()
            val text = mCountEditText?.text?.toString() ?: "0"
            var count = text.toIntOrNull() ?: 0// 现在就几个
            // Unparsable text starts from 0, so the result is 1. initCount disables this button at
            // 9999, which stops further increments.
            count++
            initCount(count)
            mCountEditText!!.setText(count.toString() + "")
        }

        mSummaryPreTextView = findViewById(R.id.payment_confirm_summary_pre) as TextView? //几单
        mAllPriceTextView = findViewById(R.id.payment_confirm_all_price) as TextView? //总价格
        mStatusView = findViewById(R.id.statusView) as PageStatusView?

        mBtnChangeSkill = findViewById(R.id.btn_change_skill)
        // Shown here first; dealWithRsp then hides it unless the master has more than one skill.
        mBtnChangeSkill!!.visibility = View.VISIBLE
        mBtnChangeSkill!!.setOnClickListener {
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/changeskill/confirmorder", mapOf(
                    "src_type" to mPresenter.order.orderSource.toString()
            ))

            // A fresh window on each tap reflects the current selection. It is stored so it can be
            // dismissed and told about orientation changes.
            skillPopupWindow = createSkillPopupWindow()
            skillPopupWindow?.showFromBottom(mContainer)
        }
        mPendant = findViewById(R.id.service_icon) as SimpleDraweeView?
        mContainer!!.isFocusable = true
        // The container must be focusable in touch mode to take focus from the count field on
        // taps. The initial request keeps the field from grabbing focus when the screen opens.
        mContainer!!.isFocusableInTouchMode = true
        mContainer!!.requestFocus()

        mVoucherlayout = findViewById(R.id.voucher_layout) as RelativeLayout?
        mVoucherTextView = findViewById(R.id.voucher_value) as TextView?
        mVoucherlayout!!.setOnClickListener {
            if (mCouponInfos == null || ListUtils.empty(mCouponInfos!!)) {
                return@setOnClickListener
            }
            // Reports the room id, then opens the voucher list with a copy of the coupons and the
            // pre-voucher total as an Int. The popup subclass posts AccompanyShowVouchers instead
            // of routing to the voucher_list page. A coupon delivered back in
            // AccompanyDismissVouchers is applied by the eventSubscriber handler.
            val roomid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().roomid
            val `object` = JsonObject()
            `object`.addProperty("roomId", roomid)
            ServiceCenter2.getService(IReportModule::class.java).event("usr/view/makeOrder/coupon", `object`)

            if (this@BaseOrderToPayFragment is OrderToPayPopupFragment) {
                ArkUtils.send(AccompanyEvent.AccompanyShowVouchers(ArrayList(mCouponInfos!!), totalAmountWithoutVoucher.toInt()))
            } else {
                KRouterCore.builderFromString("accompanyKiwi/voucher_list")
                        .withParcelableArrayList("voucher_list", ArrayList(mCouponInfos!!))
                        .withInt("voucher_price", totalAmountWithoutVoucher.toInt())
                        .withBoolean("choose_to_pay_order", true)
                        .navigate(activity)
            }
        }
        mMasterLevelView = findViewById(R.id.master_level_view) as MasterLevelView?
        mTopContainer = findViewById(R.id.order_top_container) as FrameLayout?
        mOrderServiceAgreement = findViewById(R.id.ace_order_agreement_confirm_title) as TextView?
        initOrderServiceAgreementText()
        // Seeds the count from the arguments after all listeners exist, so the watcher sets num
        // and the button states.
        mCountEditText!!.setText(arguments?.getInt("order_count", 1).toString())
    }

    /**
     * Builds the agreement line from a prefix and two clickable titles joined by a connective.
     * LinkMovementMethod is what lets the ClickableSpans receive taps.
     */
    private fun initOrderServiceAgreementText() {
        val protocolPrefix = "已阅读并同意"

        val protocolTitle = "《组队（含带粉上车）服务协议》"
        val protocolKeyword = "及"
        val serveGuideTitle = "《组队（含带粉上车）服务指南》"

        val protocol = SpannableString(protocolTitle)
        protocol.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }, 0, protocolTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val serveGuide = SpannableString(serveGuideTitle)
        serveGuide.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }, 0, serveGuideTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(protocolPrefix).append(protocol).append(protocolKeyword).append(serveGuide)
        mOrderServiceAgreement?.text = stringBuilder
        mOrderServiceAgreement?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Horizontal list of preset counts from AccompanyConst. Choosing one writes it to the count
     * field, which passes through the text watcher, puts the cursor at the end and hides the
     * keyboard.
     */
    private fun initPriceNumber() {
        mPriceNumberRecyclerView!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val priceList = AccompanyConst.getPriceList()
        mPriceAdapter = PriceAdapter(priceList) { price ->
            val text = price.toString()
            mCountEditText!!.setText(text)
            mCountEditText!!.setSelection(text.length)
            ViewInflater.hideKeyboard(mPriceNumberRecyclerView)
        }
        mPriceNumberRecyclerView!!.adapter = mPriceAdapter
        mPriceNumberRecyclerView!!.addItemDecoration(PriceItemDecoration())
    }

    /**
     * Saves the coupons and discount type from the panel response. A response for a skill or
     * master other than the one displayed only re-picks a voucher. Otherwise, a first-order
     * discount below the list price records discountMasterId and discountSkillId, which makes
     * needDiscount true, and initCount(num) recomputes the total with the discounted first unit.
     * In any other case both ids are cleared to -1.
     */
    override fun onShowDiscount(rsp: ACCreateOrderPannelRsp, req: ACCreateOrderPanelReq) {
        mCouponInfos = rsp.vCpInfo
        mDisType = rsp.iDisType
        val profile = skillDetail?.tStat
        if (profile == null || req.iSkillId != profile.iSkillId || mPresenter.masterId != req.lMTUid) {
            onChooseSuitableVoucher()
            return
        }
        KLog.info(TAG, "skillId=%d, discount=%s", mPresenter.selectedSkillId, rsp.toString())
        // Example: list iPrice 2000 and panel iPrice 1000 with a first-order type show 20 as the
        // grey high price and tDiscountsInfo.iDiscount/100 as the green low price.
        if (activity != null && profile.iPrice > rsp.iPrice && AccompanyOrderUtil.isDiscountFirstOrder(rsp.iDisType)) {
            discountMasterId = req.lMTUid
            discountSkillId = req.iSkillId
            mAccompanyPriceView!!.setDiscountType(String.format("首单"))
            mAccompanyPriceView!!.setHighPrice(String.format(
                    "%d币/" + skillDetail!!.tBase?.sUnit, profile.iPrice / 100),
                    Color.LTGRAY,
                    13)
            mAccompanyPriceView!!.setLowPrice(String.format(
                    "%d币/" + skillDetail!!.tBase?.sUnit, (profile.tDiscountsInfo?.iDiscount
                    ?: 0) / 100),
                    activity!!.resources.getColor(R.color.acc_green),
                    13, true)
            initCount(num)
        } else {
            discountSkillId = -1
            discountMasterId = (-1).toLong()
        }
        // Runs in both branches. In the discount branch initCount has already chosen once, so this
        // picks again from the stored coupons against the current total.
        onChooseSuitableVoucher()
    }

    /**
     * Fills the skill icon, name, good rate, level, served count and price text, and starts the
     * panel query. It returns early when there is no skill or when its base or stat is missing.
     */
    private fun initSkillDesc() {
        if (skillDetail == null) {
            return
        }
        val skillBase = skillDetail!!.tBase
        val skillStat = skillDetail!!.tStat
        if (skillBase == null || skillStat == null) {
            return
        }
        ImageLoader.getInstance().displayImage(skillBase.sIcon, mSkillIconSDV, ImageConfigConstants.DisplayConfigs.avatarRgbConfig)
        mSkillTitleTextView!!.text = skillBase.sName
        val iGoodRate = skillStat.iGoodRate
        // The good-rate label is shown only for a positive rate; for example, 96 becomes 好评率96%.
        if (iGoodRate > 0) {
            mSkillPriceTextView!!.text = String.format("好评率%s%%", iGoodRate)
            mSkillPriceTextView!!.visibility = View.VISIBLE
        } else {
            mSkillPriceTextView!!.visibility = View.GONE
        }

        if (TextUtils.isEmpty(skillStat.sLevel)) {
            mSkillTag!!.visibility = View.GONE
        } else {
            mSkillTag!!.visibility = View.VISIBLE
            mSkillTag!!.text = skillStat.sLevel
        }

        // The divider lines follow the visibility of the level tag and the good-rate label, so a
        // divider is hidden whenever its field is hidden.
        mSkillCommentLine!!.visibility = mSkillTag!!.visibility
        mSkillCommentLine2?.visibility = mSkillPriceTextView?.visibility ?: View.GONE
        mSkillDesc!!.visibility = View.VISIBLE
        mSkillDesc!!.text = AccompanyOrderUtil.getServeCount(skillStat.iCustomerCount)
        // The default low price is the list price in whole coins; for example, iPrice 1050 gives
        // 10 followed by 币/ and the unit.
        var lowStr = String.format("%d币/" + skillBase.sUnit, skillStat.iPrice / 100)
        var disTypeStr: String? = null
        if ((skillStat.tDiscountsInfo?.iType ?: 0) > 0) {
            // Type 1 shows the discounted price alone, with the rate in tenths (iDiscount 85 gives
            // 8折), and hides the high price. The first-order case applies only while needDiscount
            // holds, and it shows the list price as the high price.
            if (skillStat.tDiscountsInfo?.iType == 1) {
                lowStr = String.format("%d币/" + skillBase.sUnit, (skillStat.tDiscountsInfo?.iDiscountPrice
                        ?: 0) / 100)
                disTypeStr = String.format("%d折", (skillStat.tDiscountsInfo?.iDiscount ?: 0) / 10)
                mAccompanyPriceView!!.hideHighPrice()
            } else if (AccompanyOrderUtil.isDiscountFirstOrder(skillStat.tDiscountsInfo?.iType
                            ?: 0) && needDiscount) {
                disTypeStr = String.format("首单")
                mAccompanyPriceView!!.setHighPrice(lowStr, -73418548, 13)
                lowStr = String.format("%d币/" + skillBase.sUnit,
                        (skillStat.tDiscountsInfo?.iDiscount ?: 0) / 100)
            }
        }
        // Requests the create-order panel for this master and skill. onShowDiscount handles such
        // responses and may redraw the price view.
        mPresenter.queryCreateOrderPanel(1, skillStat.lMasterUid, skillStat.iSkillId)

        mAccompanyPriceView!!.setDiscountType(disTypeStr)
        mAccompanyPriceView!!.setLowPrice(lowStr, ContextCompat.getColor(activity!!, R.color.acc_green),
                13, true)
    }

    /**
     * Shows the master's avatar and nickname from data.tUserBase.
     */
    private fun initIconAndNick() {
        ImageLoader.getInstance().displayImage(data!!.tUserBase?.sAvatarUrl, mMasterIcon, ImageConfigConstants.DisplayConfigs.wideAvatarConfig)
        mMasterNickTextView!!.text = data!!.tUserBase?.sNickName
    }

    /**
     * Stores the count and sets the stepper buttons: reduce is disabled at 1, add is disabled at
     * 9999, and both are enabled in between. When a skill stat is loaded, it also recomputes the
     * totals in hundredths. A percentage discount charges the floored discount price for every
     * unit. A first-order discount covers one unit only; for example, count 3, iDiscountPrice 550
     * and iPrice 1050 give 500 + 2*1000 = 2500.
     */
    private fun initCount(count: Int) {
        this.num = count
        if (count == 1) {
            mCountReduceImageView!!.setImageResource(R.drawable.btn_reduce_disable)
            mCountReduceImageView!!.isClickable = false
            if (!mCountAddImageView!!.isClickable) {
                mCountAddImageView!!.setImageResource(R.drawable.btn_add_enable)
                mCountAddImageView!!.isClickable = true
            }
        } else if (count == 9999) {
            mCountAddImageView!!.setImageResource(R.drawable.btn_add_disable)
            mCountAddImageView!!.isClickable = false
            if (!mCountReduceImageView!!.isClickable) {
                mCountReduceImageView!!.setImageResource(R.drawable.btn_reduce_enable)
                mCountReduceImageView!!.isClickable = true
            }
        } else {
            if (!mCountAddImageView!!.isClickable) {
                mCountAddImageView!!.setImageResource(R.drawable.btn_add_enable)
                mCountAddImageView!!.isClickable = true
            }
            if (!mCountReduceImageView!!.isClickable) {
                mCountReduceImageView!!.setImageResource(R.drawable.btn_reduce_enable)
                mCountReduceImageView!!.isClickable = true
            }
        }
        // Without a skill stat only num and the buttons change, and the totals keep their previous
        // values.
        val skillStat = skillDetail?.tStat ?: return
        var allPrice: Long
        // Price math rounds down to whole coins (units of 100) before multiplying out. Example:
        // count 3, iPrice 1050 gives 1050/100*100=1000, 3*1000=3000.
        allPrice = count.toLong() * (skillStat.iPrice / 100 * 100).toLong()
        if ((skillStat.tDiscountsInfo?.iType ?: 0) > 0) {
            if (AccompanyOrderUtil.isDiscountPercentage(skillStat.tDiscountsInfo?.iType ?: 0)) {//折扣
                allPrice = ((skillStat.tDiscountsInfo?.iDiscountPrice ?: 0) / 100).toLong() * 100L * count.toLong()
            } else if (AccompanyOrderUtil.isDiscountFirstOrder(skillStat.tDiscountsInfo?.iType
                            ?: 0) && needDiscount) {  //首单
                allPrice = (skillStat.tDiscountsInfo?.iDiscountPrice ?: 0) / 100 * 100L + (count - 1).toLong() * (skillStat.iPrice / 100 * 100).toLong()
            }
        }
        // The final floor keeps the total a whole number of coins before it becomes both totals
        // and the voucher base.
        allPrice = allPrice / 100 * 100
        totalAmount = allPrice
        totalAmountWithoutVoucher = totalAmount
        initSummary(num, totalAmount)
        // Re-picks the voucher because the new total may have crossed a coupon threshold.
        onChooseSuitableVoucher()
    }

    // 选中第一张满足门槛的代金券
    private fun onChooseSuitableVoucher() {
        // With no coupons the voucher row is hidden and totalAmount stays as initCount left it. A
        // missing threshold counts as 0, so such a coupon qualifies for any non-negative total.
        // When no coupon qualifies, the voucher is cleared.
        val couponInfos = mCouponInfos
        if (ListUtils.empty(couponInfos)) {
            mVoucherlayout!!.visibility = View.GONE
            return
        }
        mVoucherlayout!!.visibility = View.VISIBLE
        for (couponInfo in couponInfos!!) {
            if ((couponInfo.tCP?.iThreshold ?: 0) <= totalAmountWithoutVoucher) {
                onVoucherChoosed(couponInfo)
                return
            }
        }
        onVoucherChoosed(null)
    }

    /**
     * Applies a coupon to totalAmountWithoutVoucher, or clears it. Null empties the label and
     * shows the pre-voucher total. A coupon whose threshold exceeds the total leaves the label and
     * the totals unchanged. Otherwise, for example with a total of 3000 and coupon iPrice 500, the
     * label reads - ¥5 and totalAmount becomes 2500.
     */
    private fun onVoucherChoosed(couponInfo: ACCouponInfo?) {
        mCouponInfo = couponInfo //后面需要用，所以直接保存
        if (couponInfo == null) {
            mVoucherTextView!!.text = ""
            initSummary(num, totalAmountWithoutVoucher)
            return
        }
        if ((couponInfo.tCP?.iThreshold ?: 0) > totalAmountWithoutVoucher) {
            return
        }
        val iPrice = couponInfo.tCP?.iPrice ?: 0
        val disValue = String.format("- ¥%d", iPrice / 100)
        mVoucherTextView!!.text = disValue
        totalAmount = totalAmountWithoutVoucher - iPrice
        initSummary(num, totalAmount)//减去代金卷之后
    }

    /**
     * Writes the count and the total; allCost 2550 shows 25.00 because the division is integral.
     * It then sets totalAmount and rebinds the pay button with the cached coin balance.
     */
    private fun initSummary(count: Int, allCost: Long) {
        mSummaryPreTextView!!.text = String.format("共%d单 共计：", count)
        mAllPriceTextView!!.text = String.format("%s.00", allCost / 100)
        totalAmount = allCost
        val huyaCoin = ServiceCenter2.getService(IUserInfoModule::class.java).getUserProperty().huyaCoin
        dealWithPayButton(huyaCoin)
    }

    /**
     * Binds the message view and shows its messages, requests a fresh balance, and binds the pay
     * button with the balance currently cached.
     */
    private fun initBottomContainer() {
        mMessageContainer = findViewById(R.id.msg_container) as AccompanyMessageContainer?
        refreshMessage()
        ServiceCenter2.getService(IExchangeModule::class.java).getHuyaCoinBalance()
        val huyaCoin = ServiceCenter2.getService(IUserInfoModule::class.java).getUserProperty().huyaCoin
        dealWithPayButton(huyaCoin)
    }


    /**
     * Replaces the pay button's listener on each call, capturing hyCoin and payStatus as they are
     * at that moment. payStatus compares the balance in coins with totalAmount/100 (2500 becomes
     * 25.0) and is used only in reports. The lint suppression covers the unused result of
     * subscribe.
     */
    @SuppressLint("CheckResult")
    private fun dealWithPayButton(hyCoin: BigDecimal) {
        val btn = findViewById(R.id.payment_confirm_button) as TextView?
        val payStatus = hyCoin.compareTo(BigDecimal((totalAmount / 100f).toString())) >= 0
        btn?.text = "确认组队"
        btn?.setOnClickListener {
            // The checks run in order: network, then login prompt, then skill data. Any failure
            // ends the tap.
            if (NetworkUtils.isNetworkAvailable()) {
                if (!ServiceCenter2.getService(ISPringBoardHelper::class.java).loginAlert(activity, R.string.need_login)) {
                    return@setOnClickListener
                }
                if (skillDetail!!.tBase == null) {
                    ToastUtil.showToast("数据异常，请稍后再试")
                    return@setOnClickListener
                }

                // The first tap creates the order, and its doOnSuccess stores the id. Later taps
                // take the else branch, reuse that id and send a different report event.
                if (mCreatedOrderId.isNullOrBlank()) {
                    createOrder().subscribe({ rsp ->
                        KLog.info("rc123", "mCreatedOrderId.isNullOrBlank(), create order success: %s", rsp.sOrderId)
                        // Payment opens with totalAmount as it is when the order response arrives,
                        // not as it was when the button was bound.
                        showPayOrderRecharge(false, totalAmount, rsp.sOrderId ?: "")

                        ServiceCenter2.getService(IReportModule::class.java).eventWithProps("sys/pageshow/payway_fastrecharge", mapOf(
                                "src_type" to mPresenter.orderSource.toString(),
                                "pay_is_ok" to if (payStatus) 1.toString() else 0.toString()
                        ))

                        val `object` = JsonObject()
                        `object`.addProperty("src_type", mPresenter.orderSource)
                        `object`.addProperty("master_uid", mPresenter.masterId)
                        `object`.addProperty("balance", hyCoin.toString())
                        `object`.addProperty("pay_is_ok", if (payStatus) 1 else 0)
                        `object`.addProperty("price", totalAmount)
                        `object`.addProperty("skillid", mPresenter.selectedSkillId)
                        `object`.addProperty("traceid", mPresenter.traceId)
                        ServiceCenter2.getService(IReportModule::class.java).event("usr/click/orderbtn/confirmorder", `object`)
                    }, { e ->
                        KLog.info("rc123", "mCreatedOrderId.isNullOrBlank(), create order failed: %s", e.message)
                        // Falls back to a fixed message when the error has none. createOrder's
                        // doOnError has already started a refresh by this point.
                        val message = if (e.message.isNullOrBlank()) "创建组队失败" else e.message
                        ToastUtil.showToast(message)
                    })
                } else {
                    KLog.info("rc123", "btn, create order success: %s", mCreatedOrderId)
                    showPayOrderRecharge(false, totalAmount, mCreatedOrderId!!)


                    ServiceCenter2.getService(IReportModule::class.java).eventWithProps("sys/pageshow/payway_fastrecharge", mapOf(
                            "src_type" to mPresenter.orderSource.toString(),
                            "pay_is_ok" to if (payStatus) 1.toString() else 0.toString()
                    ))

                    val `object` = JsonObject()
                    `object`.addProperty("src_type", mPresenter.orderSource)
                    `object`.addProperty("master_uid", mPresenter.masterId)
                    `object`.addProperty("balance", hyCoin.toString())
                    `object`.addProperty("pay_is_ok", if (payStatus) 1 else 0)
                    `object`.addProperty("price", totalAmount)
                    `object`.addProperty("skillid", mPresenter.selectedSkillId)
                    `object`.addProperty("traceid", mPresenter.traceId)
                    ServiceCenter2.getService(IReportModule::class.java).event("usr/click/paybtn/orderdetail_non-payment_page", `object`)
                }
            } else {
                ToastUtil.showToast("网络不可用，请检查网络")
            }
        }
    }

    /**
     * 订单为待支付时，在顶部显示待支付状态
     */
    private fun paseOrderDetailResponse(rsp: ACGetOrderDetailRsp?) {
        // Skipped once the activity is gone, since the detail callback can arrive after the screen
        // closes. A failed lookup hides the top panel. An order with iStatus 1 replaces the panel
        // with StateWaitToPay and hides the change-skill button. Other statuses leave the screen
        // as it is.
        if (activity == null || activity!!.isDestroyed || activity!!.isFinishing) {
            KLog.info(TAG, "paseOrderDetailResponse activity destroy")
            return
        }
        if (rsp == null) {
            mTopContainer?.visibility = View.GONE
            return
        }
        val orderBase = rsp.tOrder?.tOrderBase
        if (orderBase?.iStatus == 1) {
            // 待支付
            KLog.info(TAG, "paseOrderDetailResponse show StateWaitToPay")
            mOrderState?.onDestroy()

            mOrderState = StateWaitToPay(mTopContainer, null, null, null, rsp.tOrder, activity, false)
            mOrderState?.initView()
            mTopContainer?.visibility = View.VISIBLE
            mBtnChangeSkill?.visibility = View.GONE
        }
    }

    /**
     * Drops the coupon state and shows loading before asking the presenter to reload. While a load
     * is pending, further calls return at once.
     */
    fun refresh() {
        if (isRefreshIng) {
            return
        }
        isRefreshIng = true

        mStatusView!!.showLoading()
        mCouponInfos = null
        mCouponInfo = null
        mPresenter.refresh(mPresenter.masterId)
    }

    /**
     * @param canPayByHyCoin 是否自动支付
     */

    private fun createOrder(canPayByHyCoin: Boolean = false): Single<ACCreateOrderRsp> {
        // Wraps the callback API in a Single that emits on the main thread and sends nothing until
        // it is subscribed. Without a coupon, disType 4, 5 and 6 are sent as 0, 1 and 2; other
        // values, and every value when a coupon is applied, are sent unchanged. Success requires
        // iRet 0 and a non-empty order id; otherwise the server description, or an empty string,
        // becomes a DataException.
        return Single.create<ACCreateOrderRsp> { emitter ->
            var disCoupon = mDisType
            if (mCouponInfo != null) {
                // 有代金券时原样发送 iDisType
            } else if (disCoupon == 4) {
                disCoupon = 0
            } else if (disCoupon == 5) {
                disCoupon = 1
            } else if (disCoupon == 6) {
                disCoupon = 2
            }
            val req = ACCreateOrderReq().apply {
                iNum = this@BaseOrderToPayFragment.num
                iSkillId = mPresenter.selectedSkillId
                lMTUid = mPresenter.masterId
                iPayType = 0
                iSrcType = mPresenter.orderSource
                sSrcExt = mPresenter.srcExt
                // Sends the list price and discount info of the current skill alongside lCost,
                // which is the amount after any coupon.
                iPrice = skillDetail!!.tStat?.iPrice ?: 0
                tDisc = skillDetail!!.tStat?.tDiscountsInfo
                lCost = totalAmount
                tCP = mCouponInfo
                iDisType = disCoupon
                iAutoPay = if (canPayByHyCoin) 1 else 0
            }

            CTActionProxy.acCreateOrder(req, object : DataCallback<ACCreateOrderRsp>() {
                override fun onResponse(data: ACCreateOrderRsp, extra: Any) {
                    ThreadUtils.runOnMainThread {
                        if (data.tRet?.iRet == 0 && !TextUtils.isEmpty(data.sOrderId)) {
                            emitter.onSuccess(data)
                        } else {
                            emitter.onError(DataException(data.tRet?.sDes ?: ""))
                        }
                    }
                }

                override fun onError(error: CallbackError) {
                    ThreadUtils.runOnMainThread {
                        KLog.error(TAG, error.exception)
                        emitter.onError(error)
                    }
                }
            })
        }.doOnSuccess {
            // Each success records the id and switches the screen to pay mode. With auto-pay it
            // also reports the payment, refreshes the balance and marks the message session with
            // the master as read.
            onOrderCreated(it.sOrderId ?: "")
            if (canPayByHyCoin) {
                onOrderPayed(it.sOrderId ?: "")
                ServiceCenter2.getService(IExchangeModule::class.java).getHuyaCoinBalance()
                ServiceCenter2.getService(IImComponent::class.java).markMsgSessionRead(mMessageContainer!!.latestMsgId, mMessageContainer!!.msgSessionId, null)

                reportPayedOrder(it.sOrderId ?: "")
            }
        }.doOnError {
            KLog.info(TAG, "createOrder err: %s", it.message)
            refresh()  // 创建订单失败，直接重新刷新数据
        }
    }

    /**
     * Switches the bottom bar to pay mode: the button reads 立即支付, the price layout hides and the
     * single-count label shows num. It then loads the order detail and passes the result, or null
     * on error, to paseOrderDetailResponse on the main thread.
     */
    private fun onOrderCreated(orderId: String) {
        mCreatedOrderId = orderId
        view?.findViewById<TextView>(R.id.payment_confirm_button)?.text = "立即支付"
        view?.findViewById<LinearLayout>(R.id.paython_price_layout)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.single_count)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.single_count)?.text = num.toString()

        val service = ServiceCenter2.getService(IAccompanyOrderModule::class.java)
        service.getOrderDetail(orderId, object : DataCallback<ACGetOrderDetailRsp>() {
            override fun onResponse(rsp: ACGetOrderDetailRsp?, extra: Any?) {
                KLog.info(TAG, "onOrderCreated getOrderDetail success")
                ThreadUtils.runOnMainThread { paseOrderDetailResponse(rsp) }
            }

            override fun onError(error: CallbackError) {
                KLog.info(TAG, "onOrderCreated getOrderDetail onError")
                ThreadUtils.runOnMainThread { paseOrderDetailResponse(null) }
            }
        })
    }

    /**
     * 展示充值支付弹窗
     */
    fun showPayOrderRecharge(paying: Boolean = false, orderValue: Long = 0L, orderId: String) {
        // Passes the amount, paying flag, master, source and order id as arguments. The payment
        // callback receives whether coins were charged and forwards it to onOrderPayed and
        // reportPayedOrder. The dialog is not shown when there is no fragment manager, and an
        // IllegalStateException from show is swallowed, so no dialog appears in that case.
        val rechargePayOrderFragment = RechargePayOrderFragment()
        val bundle = Bundle()
        bundle.putLong("order_value", orderValue)
        bundle.putBoolean("show_paying_status", paying)
        bundle.putLong("master_id", mPresenter.masterId)
        bundle.putInt("order_source", mPresenter.orderSource)
        bundle.putString("order_id", orderId)
        rechargePayOrderFragment.arguments = bundle
        rechargePayOrderFragment.onPaySuccessAfterAnimation = { onPayAnimationEnd(rechargePayOrderFragment) }

        rechargePayOrderFragment.onOrderPayed = { chargeHuyaCoin ->
            onOrderPayed(orderId)
            reportPayedOrder(orderId, chargeHuyaCoin)
        }
        if (fragmentManager != null) {
            try {
                rechargePayOrderFragment.show(fragmentManager!!, "")
            } catch (ignore: IllegalStateException) {
            }

        }
    }

    /**
     * Reports the paid order with totalAmount and num, using order type 0 when coins were charged
     * during payment and 1 otherwise. It then posts AccompanyOrderSuccess with the amount as text.
     * skillDetail and data must already be set.
     */
    private fun reportPayedOrder(orderId: String, withChargeHuyaCoin: Boolean = false) {
        OrderReportHelper.build("event/peiwan/order/boss/payorder")
                .withTime(System.currentTimeMillis())
                .withOrderId(orderId)
                .withSrcType(mPresenter.orderSource)
                .withSkillName(skillDetail!!.tBase?.sName)
                .withSkillId(mPresenter.selectedSkillId)
                .withPrice(totalAmount.toInt())
                .withAmount(num)
                .withUid(ServiceCenter2.getService(ILoginModule::class.java).getUserId())
                .withMasterId(mPresenter.masterId)
                .withChannelId(data!!.sSignChannel)
                .withOrderType(if (withChargeHuyaCoin) "0" else "1")
                .report()
        ArkUtils.send(AccompanyOrderSuccess(totalAmount.toString()))
    }

    /**
     * The view must carry MarginLayoutParams; reassigning layoutParams is what makes the new
     * bottom margin take effect.
     */
    private fun setBottomMarge(view: View?, margin: Int) {
        val params = view!!.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = margin
        view.layoutParams = params
    }

    open fun isPopupWindow(): Boolean {
        return false
    }

    /**
     * Allows refresh to run again. Error code 903 shows the no-skill state; any other code shows
     * the server-error state.
     */
    override fun onGetUserMasterProfileFail(error: CallbackError) {
        isRefreshIng = false
        KLog.info(TAG, "error:" + error.exception)
        val errCode = error.errorCode
        if (errCode == 903) {
            emptyStatus()
        } else {
            showServerError()
        }
    }

    /**
     * Ignored once the activity is finishing. Otherwise it shows the content, keeps the voucher
     * row hidden until a panel response brings coupons, and applies the profile. mDisType is reset
     * afterwards, and onShowDiscount sets it again.
     */
    override fun onGetUserMasterProfileSuccess(rsp: ACGetUserMasterProfileRsp, extra: Any?) {
        if (activity == null || activity!!.isFinishing) {
            return
        }
        isRefreshIng = false
        mNoNetwork!!.visibility = View.GONE
        mScrollView!!.visibility = View.VISIBLE
        mVoucherlayout!!.visibility = View.GONE
        hideStatusView()
        dealWithRsp(rsp, 0)
        mDisType = 0
    }

    /**
     * Needs initBottomContainer to have bound the container first. It shows the conversation with
     * the current master, tagged with the order source.
     */
    override fun refreshMessage() {
        if (mMessageContainer != null) {
            val uid = UserBase()
            uid.lUid = mPresenter.masterId
            mMessageContainer!!.showMessage(uid, "usr/click/peiwan-masterpanel-orderdetail-message/liveroom", mPresenter.orderSource)
        }
    }

    /**
     * Presenter onViewCreated runs first; initView then binds the views once the fragment view
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mPresenter.onViewCreated(view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Applies a profile. The change-skill button is shown only for more than one skill, and a
     * missing selected skill, base or stat shows the no-skill state. Otherwise it binds the bottom
     * bar, recomputes the total from the count field (1 if unparsable) and fills the skill and
     * master views. It then picks a status: master uid 0 shows the network error, the viewer's own
     * uid shows the self-purchase message, and any other uid hides the status view.
     */
    fun dealWithRsp(rsp: ACGetUserMasterProfileRsp, refreshSource: Int) {
        data = rsp.data
        mSkills = data?.vSkill
        skillDetail = mPresenter.selectedSkill
        mBtnChangeSkill?.visibility = if ((mSkills?.size ?: -1) > 1) View.VISIBLE else View.GONE
        if (mPresenter.selectedSkillId == 0 || skillDetail?.tBase == null || skillDetail?.tStat == null) {
            emptyStatus()
            return
        }
        mScrollView!!.visibility = View.VISIBLE   //把信息数据补进去
        initBottomContainer()
        val count = mCountEditText?.text.toString().toIntOrNull() ?: 1
        initCount(count)
        initSkillDesc()
        initIconAndNick()
        if (data != null && data!!.tUserBase != null && data!!.tUserBase?.lUid == 0L) {
            showNetworkError()

        } else if (ServiceCenter2.getService(ILoginModule::class.java).getUid() == data?.tUserBase?.lUid) {
            showOrderError()
        } else {
            hideStatusView()
        }
        val fm = fragmentManager
        if (fm != null) {
            // The level view receives the fragment manager through a lambda. This step is skipped
            // when no manager is attached.
            mMasterLevelView!!.setMasterLevelX({ fm }, data?.tLevel)
        }
    }

    /**
     * 显示服务端异常的提示信息
     */
    fun showServerError() {
        KLog.info(TAG, "network error")
        mStatusView!!.showEmpty(R.string.error_server_error)
    }

    /**
     * 显示无技能的提示信息
     */
    private fun emptyStatus() {
        KLog.info(TAG, " this master have not skill ")
        mStatusView!!.showEmpty(R.string.acc_skill_empty)
    }

    /**
     * 隐藏状态提示
     */
    fun hideStatusView() {
        mStatusView!!.hide()
    }

    /**
     * 显示自己不能购买自己提示信息
     */
    fun showOrderError() {
        KLog.info(TAG, resources.getString(R.string.can_not_pay_for_self))
        mStatusView!!.showEmpty(R.string.can_not_pay_for_self)
    }

    /**
     * 网络不正常的重刷功能补偿
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.PostThread)
    fun onNetworkAvailable(event: NetworkAvailableSet<Boolean>) {
        // Reloads only when the network becomes available. refresh's guard drops the call if a
        // load is already in progress.
        if (event.newValue) {
            refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSkillChanged(notice: AccompanyEvent.OnSkillChangedNotice) {
        mPresenter.onSkillChage(notice.newSkillId)
    }

    /**
     * Also clears isRefreshIng, so a later refresh can run after this error state is shown.
     */
    override fun showNetworkError() {
        KLog.info(TAG, "network error")
        isRefreshIng = false
        mStatusView!!.showEmpty(R.string.net_work_not_well)
    }

    /**
     * Does nothing until initView has bound the price list view.
     */
    fun hideSoftKeyboard() {
        if (mPriceNumberRecyclerView != null) {
            ViewInflater.hideKeyboard(mPriceNumberRecyclerView)
        }
    }

    fun dismiss() {
        hideSoftKeyboard()
        hideView()
    }

    companion object {

        const val TAG = "BaseOrderToPayFragment"
    }

}
