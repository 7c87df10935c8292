/*
 * Holds the views of one skill row in a RecyclerView list, each found by id once when the holder
 * is built so that binding code can reuse them for every item shown. @JvmField makes each view a
 * plain public field when read from Java. The row root is made non-clickable at construction.
 */
package com.dallevex.pitaya.accompany.skill.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.accompany.api.view.PitayaPriceView
import com.facebook.drawee.view.SimpleDraweeView

class SkillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Outer container of the row; its clickable flag is turned off in init.
     */
    @JvmField
    val mRootView: ViewGroup = itemView.findViewById(R.id.layout_root)
    /**
     * 技能图标
     */
    @JvmField
    val mSkillImage: SimpleDraweeView = itemView.findViewById(R.id.skill_icon)

    /**
     * 技能名称
     */
    @JvmField
    val mSkillName = itemView.findViewById<TextView>(R.id.skill_title)

    /**
     * 技能详情
     */
    @JvmField
    val mSkillDes: TextView = itemView.findViewById(R.id.skill_desc)

    /**
     * 技能价格
     */
    @JvmField
    val mSkillPrice: TextView = itemView.findViewById(R.id.skill_price)

    /**
     * 技能等级
     */
    @JvmField
    val mSkillLevel: TextView = itemView.findViewById(R.id.skill_label)

    /**
     * 开始下单按钮
     */
    @JvmField
    val mStartOrderButton: TextView = itemView.findViewById(R.id.btn_order)

    /**
     * Image view found under the pendant id; it is shown as a drawee like the skill icon.
     */
    @JvmField
    val mPendant: SimpleDraweeView = itemView.findViewById(R.id.pendant)

    /**
     * 价格视图
     */
    @JvmField
    val mAccompanyPriceView: PitayaPriceView = itemView.findViewById(R.id.accompany_price_view)

    /**
     * 评论线（左）
     */
    @JvmField
    val mCommentLineLeft: View = itemView.findViewById(R.id.skill_comment_1)

    /**
     * 评论线（右）
     */
    @JvmField
    val mCommentLineRight: View = itemView.findViewById(R.id.skill_comment_2)

    /**
     * Runs after all field lookups, so mRootView is already set when its clickable flag is
     * cleared.
     */
    init {
        mRootView.isClickable = false
    }
}
