/*
 * Binds one card of a subscription list. onBind reads the image, name, skill icons and two
 * counters from corner marks of a ViewCard. When the card carries relation data, it decodes that
 * data to show VIP and master levels and to style the subscribe button. setButtonStyle is where
 * the holder records the relation bits and uid, writes the relation back into the card and rewires
 * the button. Button clicks go to subscribe or unSubscribe, which call the subscribe module
 * obtained from ServiceCenter2 and show toasts.
 */
package com.dallevex.pitaya.my.component

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataRelation
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginHelper
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.ui.widget.view.MasterLevelView
import com.duowan.taf.jce.JceInputStream
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.my.R
import ryxq.InflateUtil
import ryxq.LevelUtils
import app.core.ServiceCenter2
import com.duowan.biz.util.ToastUtil

class PitayaSubscribeHolder(itemView: View) : ViewHolder(itemView) {
    private val mImage: SimpleDraweeView = itemView.findViewById(R.id.image)
    private val mName: TextView = itemView.findViewById(R.id.name)
    private val mMiddleLayout: LinearLayout = itemView.findViewById(R.id.info_container)
    private val mSkillLayout: LinearLayout = itemView.findViewById(R.id.skill_icon)
    private val mUserFans: TextView = itemView.findViewById(R.id.user_fans_num)
    private val mSubscribe: TextView = itemView.findViewById(R.id.subscribe)
    private val mVip: ImageView = itemView.findViewById(R.id.vip)
    private val mLevel: MasterLevelView = itemView.findViewById(R.id.level)
    private val mUserOrder: TextView = itemView.findViewById(R.id.user_order_num)
    private var mInfoText: TextView? = null

    /**
     * The card last bound; setButtonStyle writes the updated relation into its tData, so binding
     * the same card again shows the current button state.
     */
    var mData: ViewCard? = null

    /**
     * Relation bits last passed to setButtonStyle; the failure and login paths in subscribe clear
     * bit 1 from this value rather than from the value captured by the click listener.
     */
    var mRelation = 0

    /**
     * Set only by setButtonStyle; read when the item is clicked, and compared in the subscribe
     * callback to tell whether the holder still shows the same user.
     */
    var mUid: Long = 0L

    /**
     * A null card leaves every view as it was. The VIP, level and button views change only when
     * tData.iType is 5, so for other types they keep what an earlier bind set.
     */
    fun onBind(data: ViewCard?) {
        if(data != null) {
            mData = data

            mImage.setImageURI(data.sImage)

            // Only the first text of corner mark 531 is used; when it is missing or empty, the
            // name keeps its previous text.
            val textValueListPair = data.tPart.mCornerMark[531]
            val values = textValueListPair?.vText
            if (values?.isNotEmpty() == true) {
                mName.text = values[0].tText.sText

                mName.requestLayout()
            }

            if (data.tData.iType == 5) {
                val relation = ViewDataRelation()
                relation.readFrom(JceInputStream(data.tData.vData))

                if (relation.tVipLevel.iLevel > 0) {
                    mVip.visibility = View.VISIBLE
                    mVip.setImageResource(LevelUtils.getVipLevelIcon(relation.tVipLevel.iLevel))
                } else {
                    mVip.visibility = View.GONE
                }

                if (relation.tMasterLevel != null && relation.tMasterLevel.iLevel > 0) {
                    mLevel.setLevel(relation.tMasterLevel.iLevel, relation.tMasterLevel.iLightUp == 1)
                    mLevel.visibility = View.VISIBLE
                } else {
                    mLevel.visibility = View.GONE
                }

                setButtonStyle(relation.iRelation, relation.lUid)
            }

            val textValueList1 = data.tPart.mCornerMark[541]
            val desc = textValueList1?.vText
            if (desc?.isNotEmpty() == true) {
                mMiddleLayout.visibility = View.VISIBLE
                // Icons from an earlier bind are removed first so they don't pile up.
                mSkillLayout.removeAllViews()
                // show at most three skill icons
                var i = 0
                for (icon in desc) {
                    if (i >= 3) {
                        break
                    }
                    i++
                    val sIcon = icon.sIcon
                    mSkillLayout.addView(createGameIcon(sIcon))
                }
            } else {
                mMiddleLayout.visibility = View.GONE
            }

            val textValueList2 = data.tPart.mCornerMark[542]
            val text2 = textValueList2?.vText
            // Corner mark 542 feeds both counters. With two or more texts both views show, with
            // one only the fans view shows, and with none both are hidden.
            if (text2?.size?:0 > 0) {
                mUserFans.text = text2!![0].tText.sText
                mUserFans.visibility = View.VISIBLE
            } else {
                mUserFans.visibility = View.GONE
            }

            if (text2?.size?:0 > 1) {
                mUserOrder.text = text2!![1].tText.sText
                mUserOrder.visibility = View.VISIBLE
            } else {
                mUserOrder.visibility = View.GONE
            }

            // mUid is read when the item is clicked, not when the listener is set, so the page
            // opened is for the uid given to the latest setButtonStyle call.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    RouterHelper.personalPage(v.context, mUid)
                }
            })
        }
    }

    /**
     * Each call installs a new button listener that captures this relation and uid, so the button
     * acts on the state it currently shows.
     */
    fun setButtonStyle(relation: Int, uid: Long) {
        mRelation = relation
        mUid = uid

        // Decodes the stored bytes, replaces only iRelation and encodes them again, so the other
        // relation fields are kept.
        mData?.apply {
            val wd = tData
            val dataRelation = ViewDataRelation()
            val jceInputStream = JceInputStream(tData.vData)
            dataRelation.readFrom(jceInputStream)
            dataRelation.iRelation = relation
            wd.vData = dataRelation.toByteArray()
        }

        // bit 1: subscribed, bit 2: subscribed by the other side as well
        var alreadySubscribe: Boolean = relation and 1 == 1

        // Examples: relation 3 shows subscribe_both, 1 shows already_subscribe, and 0 or 2 show
        // to_subscribe with the other background.
        if (alreadySubscribe) {
            if (relation and 2 == 2) {
                mSubscribe.setText(R.string.subscribe_both)
                mSubscribe.setTextColor(0xFFD8D9DC.toInt())
                mSubscribe.setBackgroundResource(R.drawable.pitaya_subscribed_btn_bg)
            } else {
                mSubscribe.setTextColor(0xFFD8D9DC.toInt())
                mSubscribe.setText(R.string.already_subscribe)
                mSubscribe.setBackgroundResource(R.drawable.pitaya_subscribed_btn_bg)
            }
        } else {
            mSubscribe.setTextColor(0xFF2E3033.toInt())
            mSubscribe.setText(R.string.to_subscribe)
            mSubscribe.setBackgroundResource(R.drawable.pitaya_to_subscribe_btn_bg)
        }


        mSubscribe.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (alreadySubscribe) {
                    unSubscribe(uid)
                    // Clears bit 1 and keeps bit 2 at once, without waiting for the response: 3
                    // becomes 2 and 1 becomes 0.
                    setButtonStyle(relation and 2, uid)
                } else {
                    // Setting bit 1 marks the item as subscribed optimistically; subscribe rolls
                    // the button back if the request fails or the user is sent to login instead.
                    setButtonStyle(relation  or 1, uid)
                    subscribe(uid)
                }
            }
        })
    }

    fun subscribe(uid: Long) {
        var loginComponent = ServiceCenter2.getService(ILoginComponent::class.java)

        // Logged-out users are sent to login and nothing is subscribed; the caller has already
        // switched the button to subscribed, so it is switched back here.
        if(loginComponent.getLoginModule().isLogin) {
            var subscribeComponent = ServiceCenter2.getService(ISubscribeComponent::class.java)

            subscribeComponent.getSubscribeModule().subscribeWithUid(uid,
                "", object : SubscribeCallback.ISubscribeCallBack{
                    override fun onResponse(
                        isSuccess: Boolean,
                        isSubscribe: Boolean,
                        uid: Long,
                        failEvent: SubscribeCallback.SubscribeAnchorFail?
                    ) {
                        if (isSuccess) {
                            ToastUtil.showToast("订阅成功")
                        } else {
                            ToastUtil.showToast("订阅失败")
                            // Rolls back only if the holder still shows this uid; and 1.inv()
                            // clears bit 1, so 3 becomes 2.
                            if (mUid == uid) {
                                setButtonStyle(mRelation and 1.inv(), uid)
                            }
                        }
                    }
                })
        } else {
            setButtonStyle(mRelation and 1.inv(), uid)
            var loginHelper = ServiceCenter2.getService(ILoginHelper::class.java)
            // The cast needs the item view's context to be an Activity.
            loginHelper.login(itemView.context as Activity)
        }
    }

    /**
     * The result is reported only by a toast; on failure, the button state the caller already set
     * stays as it is.
     */
    fun unSubscribe(uid: Long) {
        var subscribeComponent = ServiceCenter2.getService(ISubscribeComponent::class.java)

        subscribeComponent.getSubscribeModule().unSubscribeWithUid(uid,
            object : SubscribeCallback.ISubscribeCallBack{
                override fun onResponse(
                    isSuccess: Boolean,
                    isSubscribe: Boolean,
                    uid: Long,
                    failEvent: SubscribeCallback.SubscribeAnchorFail?
                ) {
                    if (isSuccess) {
                        ToastUtil.showToast("取消订阅成功")
                    } else {
                        ToastUtil.showToast("取消订阅失败")
                    }
                }
            })
    }

    private fun createGameIcon(icon: String): SimpleDraweeView {
        // Inflated with the application context; each icon is a square sized by the dp20
        // dimension, with a right margin from dp8.
        val frescoIcon = InflateUtil.inflate(BaseApp.gContext, R.layout.search_master_profile_skill_image) as SimpleDraweeView
        val size = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp20)
        val lp = LinearLayout.LayoutParams(size, size)
        lp.rightMargin = BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.dp8)
        frescoIcon.layoutParams = lp
        frescoIcon.setImageURI(icon)
        return frescoIcon
    }
}
