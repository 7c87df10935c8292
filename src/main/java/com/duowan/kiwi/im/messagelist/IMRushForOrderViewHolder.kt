/*
 * Renders an IM message card for an accompany-order invitation and lets the user rush to take the
 * order. Either onBind decodes the message bytes into a notify and then an invitation. It fills
 * the avatar, the optional time, the title and a list of requirement rows, and wires the send
 * button. setState then picks the card's look from the invitation's end time and the order's
 * cached state from QuickOrderFilter. A click goes to rushForOrder, which checks expiry, hands the
 * invitation id to the presenter and switches to the in-flight look. refresh re-runs setState for
 * a matching id. The fields that onBind writes are read by every later step, so onBind must run
 * first.
 */
package com.duowan.kiwi.im.messagelist

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.HUYA.AccompanyOrderRequirement
import com.duowan.HUYA.MsgAccompanyNotify
import com.duowan.HUYA.MsgAccompanyOrderInvitation
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.im.api.IImModel.MsgItem
import com.duowan.kiwi.im.api.IImModel.MsgSession
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView
import app.core.ImageConfigConstants
import app.core.MessageTimeUtil
import app.core.ServiceCenter2
import java.util.concurrent.TimeUnit

class IMRushForOrderViewHolder(view: View) : ViewHolder(view) {

    /**
     * Created on first use; each onBind re-points its holder at this instance before any click can
     * reach it.
     */
    private val mPresenter by lazy {
        IMRushForOrderPresenter(this)
    }
    var mMsgItem: MsgItem? = null
    /**
     * Decoded invitation from the latest bind. setState and rushForOrder return early while it is
     * null.
     */
    var mInvitation: MsgAccompanyOrderInvitation? = null
    var mFragment: IMMessageListFragment? = null
    /**
     * Set only by the five-argument onBind, and only when the invitation has a tInvitation.
     */
    var mContainer: TouchRelativeLayout? = null
    var mTipTv: TextView = itemView.findViewById<View>(R.id.tip_tv) as TextView
    var mTimeTv: TextView = itemView.findViewById<View>(R.id.time_tv) as TextView

    var mAvatar: NobleAvatarWithBadgeView = itemView.findViewById(R.id.avatar_img)
    var mContentLayout: ConstraintLayout = itemView.findViewById(R.id.content_layout)
    var mTitleTv: TextView = itemView.findViewById(R.id.title)
    var mRequirementlayout: LinearLayout = itemView.findViewById(R.id.requirement)
    var mStateTv: TextView = itemView.findViewById(R.id.im_corner)
    var mSendButton: LinearLayout = itemView.findViewById(R.id.send_voice_btn)
    var mSendBtnTv: TextView = itemView.findViewById(R.id.send_btn_tv)
    var mLoadingbar: ProgressBar = itemView.findViewById(R.id.loading_bar)

    fun onBind(msgItem: MsgItem, msgSession: MsgSession, isShowTime: Boolean) {
        mPresenter.holder = this
        this.mMsgItem = msgItem
        // Two-step decode: the item's bytes hold a notify, and the notify's vData bytes hold the
        // invitation. Both results are treated as nullable.
        val msg = WupHelper.parseJce(msgItem.datas, MsgAccompanyNotify())
        this.mInvitation = WupHelper.parseJce(msg?.vData, MsgAccompanyOrderInvitation())
        ImageLoader.getInstance().displayImage(
            msgSession.msgIcon, mAvatar.getAvatarImageView(), ImageConfigConstants.DisplayConfigs.argbCardConfig
        )

        if (isShowTime) {
            mTimeTv.setVisibility(View.VISIBLE)
            mTimeTv.setText(MessageTimeUtil.formatTimeAlt(msgItem.time))
        } else {
            mTimeTv.setVisibility(View.GONE)
        }
        // Holders are recycled, so rows from a previous message are cleared before new ones are
        // added.
        mRequirementlayout.removeAllViews()
        // Title, rows, click handler and state are filled only when the full requirement chain is
        // present. Otherwise this bind updates just the avatar, time and cleared rows.
        if (mInvitation != null && mInvitation?.tInvitation != null && mInvitation?.tInvitation?.tRequirement != null) {
            val irColor = Color.parseColor("#45474D")
            val ikeyColor = Color.parseColor("#FF9A00")

            mTitleTv.setText(msg?.sTitle)
            val requirement = mInvitation?.tInvitation?.tRequirement
            addRequirement("游戏：", requirement?.sSkillName ?: "", false)
            addRequirement("性别：", genderString(requirement?.iGender ?: -1), false)
            addRequirement("区服：", joinListToString(requirement?.vGameZone), false)
            addRequirement("价格：", getPriceText(requirement!!), false)
            addRequirement("备注：", joinListToString(requirement.vRemarkTags), false)

            // Each extra option becomes one more row after the fixed five and is flagged bold.
            // Entries with an empty value are dropped by addRequirement.
            val mExtraOption = requirement?.mExtraOption
            mExtraOption?.let {
                it.entries.forEach {
                    val key = it.key
                    val value = it.value
                    addRequirement(key + "：", value, true)
                }
            }

            mSendButton.setOnClickListener {
                rushForOrder()
            }
            setState()
        }

        // The page-show event is sent on every bind, whether or not the invitation decoded; the
        // title is resolved from the item again here.
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
            "sys/pageshow/message/officialnotice",
            mapOf("title" to msgItem.getResolvedData(MsgAccompanyNotify()).sTitle)
        )
    }

    /**
     * Prices are divided by 100 with integer division, and -1 marks a missing bound. For example,
     * min 1500 with max -1 gives "15币以上", and min 2050 with max 5000 gives "20 - 50币". Both bounds
     * at -1 fall through to "不限".
     */
    private fun getPriceText(require: AccompanyOrderRequirement): String {
        return if (require.iMaxPrice == -1 && require.iMinPrice >= 0) {
            "${require.iMinPrice / 100}币以上"

        } else if (require.iMinPrice == -1 && require.iMaxPrice >= 0) {
            "${require.iMaxPrice / 100}币以内"
        } else if (require.iMaxPrice >= 0 && require.iMinPrice >= 0) {
            "${require.iMinPrice / 100} - ${require.iMaxPrice / 100}币"
        } else {
            "不限"
        }
    }

    /**
     * A null or empty list reads as "不限". Otherwise items are joined with a full-width comma, so
     * [a, b] gives "a，b".
     */
    private fun joinListToString(list: MutableList<String>?): String {
        if (list.isNullOrEmpty()) return "不限"
        return list?.joinToString("，")!!
    }

    /**
     * Only 0 and 1 map to a gender. The -1 passed for a missing value falls to "不限", like any
     * other number.
     */
    private fun genderString(gender: Int): String {
        when (gender) {
            0 -> {
                return "女"
            }
            1 -> {
                return "男"
            }
            else -> {
                return "不限"
            }
        }
    }

    /**
     * An empty value adds no row, so a field with nothing to show disappears instead of printing
     * blank. The row is inflated against the requirement layout without attaching, then added. Its
     * bold flag is stored as a tag on the value view.
     */
    private fun addRequirement(key: String, value: String, isBold: Boolean) {
        if (TextUtils.isEmpty(value))
            return

        val inflate = LayoutInflater.from(BaseApp.gContext)
            .inflate(R.layout.layout_room_playdetail_item, mRequirementlayout, false);
        (inflate.findViewById(R.id.key) as TextView).setText(key)
        (inflate.findViewById(R.id.value) as TextView).apply {
            setText(value)
            setTag(R.id.key_tag_block_my_name, isBold)

        }

        mRequirementlayout.addView(inflate)
    }

    companion object {
        const val TAG = "IMRushForOrderViewHolder"
    }

    /**
     * This variant needs only tInvitation and falls back to an empty requirement for the price. It
     * joins zones with the default separator, drops the remark row when there are no remarks, adds
     * no extra-option rows and sends no report event.
     */
    fun onBind(
        fragment: IMMessageListFragment,
        msgItem: MsgItem,
        msgSession: MsgSession,
        isShowTime: Boolean,
        container: TouchRelativeLayout
    ) {
        mPresenter.holder = this
        this.mFragment = fragment
        this.mMsgItem = msgItem
        val msg = WupHelper.parseJce(msgItem.datas, MsgAccompanyNotify())
        this.mInvitation = WupHelper.parseJce(msg?.vData, MsgAccompanyOrderInvitation())
        ImageLoader.getInstance().displayImage(
            msgSession.msgIcon, mAvatar.getAvatarImageView(), ImageConfigConstants.DisplayConfigs.argbCardConfig
        )

        if (isShowTime) {
            mTimeTv.setVisibility(View.VISIBLE)
            mTimeTv.setText(MessageTimeUtil.formatTimeAlt(msgItem.time))
        } else {
            mTimeTv.setVisibility(View.GONE)
        }
        mRequirementlayout.removeAllViews()
        if (mInvitation != null && mInvitation?.tInvitation != null) {


            mTitleTv.setText(msg?.sTitle)
            val requirement = mInvitation?.tInvitation?.tRequirement
            addRequirement("游戏：", requirement?.sSkillName ?: "", false)
            addRequirement(
                "性别：", when (mInvitation?.tInvitation?.tRequirement?.iGender) {
                    0 -> {
                        "女"
                    }
                    1 -> {
                        "男"
                    }
                    else -> {
                        "不限"
                    }
                }, false
            )
            addRequirement(
                "区服：",
                if (mInvitation?.tInvitation?.tRequirement?.vGameZone.isNullOrEmpty()) {
                    "不限"
                } else {
                    mInvitation?.tInvitation?.tRequirement?.vGameZone?.joinToString() ?: ""
                }, false
            )
            addRequirement(
                "价格：",
                getPriceText(mInvitation?.tInvitation?.tRequirement ?: AccompanyOrderRequirement()),
                false
            )
            addRequirement(
                "备注：",
                if (mInvitation?.tInvitation?.tRequirement?.vRemarkTags.isNullOrEmpty()) {
                    ""
                } else {
                    mInvitation?.tInvitation?.tRequirement?.vRemarkTags?.joinToString("，") ?: ""
                }, false
            )
            mSendButton.setOnClickListener {
                rushForOrder()
            }
            mContainer = container;
            setState()
        }
    }

    private fun setState() {
        if (mInvitation == null) return
        val orderId = mInvitation?.tInvitation?.sInvitationId
        // End time is begin plus expire, in seconds, converted to ms; for example, begin 1000 and
        // expire 300 give 1,300,000 ms.
        val endTimeMs =
            TimeUnit.SECONDS.toMillis((mInvitation?.iBeginTime!! + mInvitation?.iExpire!!).toLong())

        // An invitation without an id is looked up with an empty string. A missing cached order
        // renders as overdue below.
        val quickOrder = QuickOrderFilter.getQuickOrder(orderId ?: "")
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setState order id=${quickOrder?.invitation} ${quickOrder?.state}")
        }
        // Map the cached order state to the card's appearance; unknown states count as overdue
        if (endTimeMs > System.currentTimeMillis() && quickOrder != null) {
            if (quickOrder?.state == 1) {
                onRushing()
            } else if (quickOrder?.state == 2) {
                onSuccess()
            } else if (quickOrder?.state == 3) {
                onOverdue()
            } else if (quickOrder?.state == 5) {
                onTooHot()
            } else if (quickOrder?.state == 4) {
                // State 4 first draws the active look, then overlays the loading bar and the
                // disabled button of a request in flight.
                onRushing()
                onUploading()
            } else {
                onOverdue()
            }
        } else {
            onOverdue()
        }
    }

    /**
     * The button stays visible but disabled, so its text can still be read. The badge, title and
     * rows take the same muted look as overdue.
     */
    private fun onTooHot() {
        mSendBtnTv.setText("订单太火，已抢满")
        mSendButton.visibility = View.VISIBLE
        mSendButton.setEnabled(false)
        mLoadingbar.visibility = View.GONE
        mStateTv.setBackgroundResource(R.drawable.rush_order_state_gray_bg)
        mStateTv.setText(R.string.rush_order_state_overdue)
        mStateTv.setTextColor(-7170918)
        val color = -5591629
        mTitleTv.setTextColor(color)
        setRequirementTextColor(true)
    }

    /**
     * While true, onRushing returns without changing any view.
     */
    private var recording = false
    private fun setRecording(b: Boolean) {
        recording = b
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "set recording $b ${hashCode()}")
        }
    }

    /**
     * Active look: highlighted badge, enabled button with its label, loading bar hidden, and
     * normal text colors for the title and rows.
     */
    private fun onRushing() {
        if (recording) {
            return
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onRushing")
        }
        mSendButton.visibility = View.VISIBLE
        mLoadingbar.visibility = View.GONE
        mStateTv.setBackgroundResource(R.drawable.rush_order_state_highlight_bg)
        mStateTv.setText(R.string.rush_order_state_rushing)
        mStateTv.setTextColor(-1)
        val color = -14540254
        mSendBtnTv.setText("立即抢单")
        var ivEars = BaseApp.gContext.getResources().getDrawable(R.drawable.rush_order_btn_icon)
        ivEars.setBounds(0, 0, ivEars.intrinsicWidth, ivEars.intrinsicHeight);
        mSendBtnTv.setCompoundDrawables(
            null, null, null,
            null
        )
        mTitleTv.setTextColor(color)
        setRequirementTextColor(false)
        mSendButton.setEnabled(true)
    }

    /**
     * true applies the muted color to every row's key and value, false the normal one. Each row
     * must contain both views, which addRequirement's layout provides.
     */
    private fun setRequirementTextColor(b: Boolean) {
        val childCount = mRequirementlayout.childCount
        if (childCount > 0) {
            for (index in 0 until childCount) {
                val child = mRequirementlayout.getChildAt(index)
                (child.findViewById(R.id.key) as TextView).setTextColor(if (b) -5591629 else -12236979)
                (child.findViewById(R.id.value) as TextView).setTextColor(if (b) -5591629 else -12236979)
            }
        }
    }

    /**
     * Hides the button entirely instead of disabling it, and leaves the loading bar and button
     * label untouched.
     */
    private fun onOverdue() {
        mSendButton.visibility = View.GONE
        mStateTv.setBackgroundResource(R.drawable.rush_order_state_gray_bg)
        mStateTv.setText(R.string.rush_order_state_overdue)
        mStateTv.setTextColor(-7170918)
        val color = -5591629
        mTitleTv.setTextColor(color)
        setRequirementTextColor(true)
    }

    /**
     * Keeps the button visible but disabled with the picked-by-owner label, and keeps the
     * highlighted colors.
     */
    private fun onSuccess() {
        mSendButton.visibility = View.VISIBLE
        mSendButton.setEnabled(false)
        mSendBtnTv.setCompoundDrawables(
            null, null, null,
            null
        )
        mSendBtnTv.setText("已抢单，老板挑选中")
        mLoadingbar.visibility = View.GONE
        mStateTv.setBackgroundResource(R.drawable.rush_order_state_highlight_bg)
        mStateTv.setText(R.string.rush_order_state_success)
        mStateTv.setTextColor(-1)
        val color = -14540254
        mTitleTv.setTextColor(color)
        setRequirementTextColor(false)
    }

    private fun onUploading() {
        // State 4 marks a request in flight. A refresh during the upload keeps the card in this
        // in-flight look.
        QuickOrderFilter.getQuickOrder(mInvitation?.tInvitation?.sInvitationId ?: "")?.state = 4

        mLoadingbar.visibility = View.VISIBLE
        mSendBtnTv.setText("正在抢单")
        mSendBtnTv.setCompoundDrawables(
            null, null, null,
            null
        )
        mSendButton.setEnabled(false)
    }

    /**
     * Expiry is checked again at click time, since a card drawn as active can stay on screen past
     * its end time.
     */
    private fun rushForOrder() {
        if (mInvitation == null) return

        if (mInvitation?.tInvitation == null) {
            return
        }
        val endTimeMs =
            TimeUnit.SECONDS.toMillis((mInvitation?.iBeginTime!! + mInvitation?.iExpire!!).toLong())

        if (endTimeMs <= System.currentTimeMillis()) {
            onOverdue()
            ToastUtil.showToast("好可惜订单已过期，下次手速快点~")
            return
        }

        mPresenter.reactiveInvitation(
            "",
            0,
            mInvitation?.tInvitation?.sInvitationId ?: ""
        )

        // The in-flight look is applied right after the request is handed off, without waiting for
        // a result. The card changes again only through refresh or a rebind.
        onUploading()
    }

    fun refresh(invitationId: String) {
        // Re-renders only when the id matches this card's invitation, so updates for other orders
        // are ignored. A card without an invitation never matches.
        if (invitationId == mInvitation?.tInvitation?.sInvitationId) {
            setState()
        }
    }
}
