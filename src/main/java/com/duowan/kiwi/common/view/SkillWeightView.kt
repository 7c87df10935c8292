/*
 * Shows one paid skill entry as an icon plus a single text line of name, price and unit, and
 * routes taps on it. display stores the detail, then fills the row, or hides it when the detail or
 * its tBase is null. The listeners from setCallback read that stored detail only when tapped, so a
 * tap before any display call or after display(null) sends master id 0 and skill id 0. The jump
 * text opens the order-pay route and the whole row opens the master page, and each then notifies
 * the CallBack.
 */
package com.duowan.kiwi.common.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.core.BundleKeys
import app.core.KRouterCore
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.facebook.drawee.view.SimpleDraweeView

/**
 * describe：陪玩项目收费项目
 */
class SkillWeightView @JvmOverloads constructor(context: Context?,attrs: AttributeSet?=null,defStyleAttr:Int=0): FrameLayout(context!!,attrs,defStyleAttr) {
    private var rootLayout: View? =null
    private var iconIv:SimpleDraweeView?=null
    private var contentTv:TextView?=null
    private var jumpTv:TextView?=null
    /**
     * Kept from the last display call so the listeners, attached once, always see the current
     * detail.
     */
    private var mDetail: AccompanyMasterSkillDetail? = null
    companion object{
        private const val TAG="SkillWeightView"
    }
    init {
        // Inflating with this view as root attaches the layout inside the FrameLayout, which is
        // what lets the findViewById lookups below find the children.
        LayoutInflater.from(context).inflate(R.layout.layout_skill_widget,this)
        rootLayout=findViewById<View>(R.id.skill_item_layout)
        iconIv=findViewById<SimpleDraweeView>(R.id.skill_item_img)
        contentTv=findViewById(R.id.skill_item_content)
        jumpTv=findViewById(R.id.skill_item_jump)
    }
    fun display(detail:AccompanyMasterSkillDetail?){
        mDetail=detail
        if (detail?.tBase != null){
            rootLayout?.visibility=View.VISIBLE
            iconIv?.setImageURI(detail.tBase?.sIcon ?: "")
            val builder = SpannableStringBuilder(detail.tBase?.sName ?: "")
            builder.append(" ")
            // Integer division by 100 drops any remainder, so a discount price of 1999 shows as
            // 19; a missing tStat or discount info shows 0.
            builder.append(((detail.tStat?.tDiscountsInfo?.iDiscountPrice ?:0) / 100).toString())
            // A null sUnit falls back to an empty string, like sName and sIcon.
            builder.append("币/"+(detail.tBase?.sUnit ?: ""))
            contentTv?.text=builder.toString()
        }else{
            rootLayout?.visibility=View.GONE
        }
    }
    fun setCallback(callBack:CallBack){
        jumpTv?.setOnClickListener{
            var activity=context ?:return@setOnClickListener
            // Source type 4 and an empty srcExt go to the pay route, matching the "4" the row
            // click sends as SRC_TYPE; traceId stays at its null default.
            startPayActivity(activity
                    ,mDetail?.tStat?.lMasterUid ?:0
                    ,mDetail?.tBase?.iId?:0
                    , 4,"")
            callBack.onClick(mDetail?.tStat?.lMasterUid ?:0,mDetail?.tBase?.iId?:0)
        }
        rootLayout?.setOnClickListener {
            val activity = context ?:return@setOnClickListener
            KRouterCore.builderForHyAction("accompanymasterpage")
                .withString(BundleKeys.MASTER_UID, (mDetail?.tStat?.lMasterUid ?: 0).toString())
                .withString(BundleKeys.SKILL_ID,(mDetail?.tBase?.iId ?: 0).toString())
                .withString(BundleKeys.SRC_TYPE, "4")
                .start(activity)
            callBack.onRootClick(mDetail?.tStat?.lMasterUid ?:0,mDetail?.tBase?.iId?:0)

        }
    }
    interface CallBack {
        fun onClick(masterUid:Long,skillId:Int)
        fun onRootClick(masterUid:Long,skillId:Int)
    }

    private fun startPayActivity(context: Context?, masterId: Long, skillId: Int, srcType: Int, srcExt: String?, traceId: String? = null) {
        KRouterCore.builderFromString("accompany/orderPay")
            .withString("srcExt", srcExt)
            .withInt("skillId", skillId)
            .withInt("orderSource", srcType)
            .withLong("masterId", masterId)
            .withString("trace_id", traceId)
            .start(context)
    }
}
