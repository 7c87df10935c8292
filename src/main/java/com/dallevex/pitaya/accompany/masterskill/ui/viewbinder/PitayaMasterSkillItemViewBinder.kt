/*
 * Renders one master skill row in a multitype list and handles its two actions. onBindViewHolder
 * fills the name, level tag, serve count, icons, price and discount, tip and status text from a
 * MasterSkillStatus. It then wires the enable switch to presenter.changeSkillState and the row
 * click to toSkillWeb. toSkillWeb picks a base URL by the test-environment check, adds query
 * parameters by a dynamic config flag and the optional skill, then opens it through RouterHelper.
 */
package com.dallevex.pitaya.accompany.masterskill.ui.viewbinder

import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.core.ImageOptions2
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.utils.AccompanyOrderUtil
import com.duowan.kiwi.accompany.api.view.PitayaPriceView
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.switchs.PitayaSwitch
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.accompany.masterskill.MasterSkillPage
import com.dallevex.pitaya.accompany.masterskill.model.MasterSkillStatus

import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewBinder
import android.content.Context
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.common.helper.RouterHelper

/**
 * The presenter is kept only to send enable or disable requests from the switch.
 */
class PitayaMasterSkillItemViewBinder(private val presenter: MasterSkillPage.Presenter) : ItemViewBinder<MasterSkillStatus, PitayaMasterSkillItemViewBinder.ViewHolder>() {

    /**
     * Treats the input as Unix seconds, so it multiplies by 1000 to get the milliseconds Date
     * expects (1 becomes 1000 ms) and formats in the device's time zone; any exception yields a
     * fixed placeholder instead.
     */
    @SuppressLint("SimpleDateFormat")
    private fun date(timeInSecond: Long): String {
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(timeInSecond * 1000L))
        } catch (e: Throwable) {
            "---- --:--"
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, skill: MasterSkillStatus) {
        holder.name.text = skill.tBase.sName
        // The tag and its divider are shown or hidden together, so the divider only appears when
        // there is level text beside it.
        if (!TextUtils.isEmpty(skill.tStat.sLevel)) {
            holder.tag.text = skill.tStat.sLevel
            holder.tag.visibility = View.VISIBLE
            holder.divide.visibility = View.VISIBLE
        } else {
            holder.tag.visibility = View.GONE
            holder.divide.visibility = View.GONE
        }
        holder.count.text = AccompanyOrderUtil.getServeCount(skill.tStat.iCustomerCount)
        holder.icon.setImageURI(skill.tBase.sIcon)
        // Only the first tag's icon is used; a null list, an empty list or a null URL all fall
        // back to an empty string, which hides the pendant.
        val sUrl = skill.tStat.vTags?.firstOrNull()?.sIconUrl ?: ""
        if (!TextUtils.isEmpty(sUrl)) {
            holder.pendant.visibility = View.VISIBLE
            ImageLoader.getInstance().displayImage(sUrl, holder.pendant, ImageOptions2.fitCenterFadeConfig)
        } else {
            holder.pendant.visibility = View.GONE
        }
        // Prices are divided by 100 with integer division, so an iPrice of 1250 shows as "12" and
        // the remainder is dropped.
        var price = String.format("%d", skill.tStat.iPrice / 100)
        val discountsInfo = skill.tStat.tDiscountsInfo
        // Type 1 labels the discount as iDiscount / 10 (85 gives "8折") and replaces the shown
        // price with iDiscountPrice / 100. Any other positive type keeps the base price and labels
        // a first-order amount of iDiscount / 100 coins (500 gives 5). Null info or a type of zero
        // or below clears the label.
        if (discountsInfo != null && discountsInfo.iType > 0) {
            if (discountsInfo.iType == 1) {
                holder.price.setDiscountType(String.format("%d折", discountsInfo.iDiscount / 10))
                price = String.format("%d", discountsInfo.iDiscountPrice / 100)
            } else {
                holder.price.setDiscountType(String.format("首单%d币", discountsInfo.iDiscount / 100))
            }
        } else {
            holder.price.setDiscountType(null)
        }
        holder.price.setUnit("币/${skill.tBase.sUnit}")
        holder.price.setLowPrice(price, 0xFFFA7D50.toInt(), 13)
        holder.price.hideHighPrice()
        // INVISIBLE rather than GONE keeps the tip's space in the layout. The view is looked up
        // again on each bind because the ViewHolder does not cache it.
        if (skill.skillHintTip.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.skill_tip).visibility = View.INVISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.skill_tip).visibility = View.VISIBLE
        }
        // A null status falls through to the else branch. Status 3 shows the start and end times
        // formatted by date, status 4 shows a fixed text, and every other value hides the line.
        val status = skill.status?.iStatus
        when (status) {
            3 -> {
                holder.enableState.visibility = View.VISIBLE
                holder.enableState.text = "下架周期：${date(skill.status.lDisableStartTime)} 至 ${date(skill.status.lDisableEndTime)}"
            }
            4 -> {
                holder.enableState.visibility = View.VISIBLE
                holder.enableState.text = "永久下架"
            }
            else -> {
                holder.enableState.visibility = View.GONE
            }
        }

        // Clearing the listener before setting isChecked stops the previous listener of a recycled
        // row from sending changeSkillState for the new skill. The tag records which skill the row
        // now shows, so the async callback can check for identity.
        holder.enableSwitch.setOnCheckedChangeListener(null)
        holder.enableSwitch.tag = skill
        holder.enableSwitch.isChecked = skill.enable
        // Taps on the surrounding container are forwarded to the switch's own click handling,
        // which gives the switch a larger touch area.
        holder.enableSwitchContainer.onSingleClick {
            holder.enableSwitch.performClick()
        }
        // After the request, if the row still shows this skill, the switch is reset silently to
        // skill.enable, so it reflects the model state whether the call succeeded or failed; on
        // failure the error message is toasted.
        holder.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.changeSkillState(skill, isChecked).subscribe { state, throwable ->
                if (holder.enableSwitch.tag === skill) {
                    holder.enableSwitch.checkSilently(skill.enable)
                }
                throwable?.let {
                    ToastUtil.showToast(it.message)
                }
            }
        }
        // A row click opens the skill page with this skill's id and name.
        holder.itemView.onSingleClick {
            toSkillWeb(it.context, skill)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.lay_pitaya_master_skill_item, parent, false))
    }

    /**
     * Child views are looked up once through default constructor arguments, so binds reuse these
     * references.
     */
    class ViewHolder(
        itemView: View,
        val price: PitayaPriceView = itemView.findViewById(R.id.price_unit),
        val tag: TextView = itemView.findViewById(R.id.tv_tag),
        val count: TextView = itemView.findViewById(R.id.tv_count),
        val name: TextView = itemView.findViewById(R.id.tv_name),
        val icon: SimpleDraweeView = itemView.findViewById(androidx.constraintlayout.widget.R.id.icon),
        val divide: View = itemView.findViewById(R.id.divide),
        val pendant: SimpleDraweeView = itemView.findViewById(R.id.img_pendant),
        val enableState: TextView = itemView.findViewById(R.id.skill_state_tip),
        val enableSwitchContainer: ViewGroup = itemView.findViewById<ConstraintLayout>(R.id.switch_container),
        val enableSwitch: PitayaSwitch = itemView.findViewById(R.id.enable_switch)
    ) : RecyclerView.ViewHolder(itemView)
}

/**
 * The base URL depends on the test-environment check. The config flag adds hideBar=1 as the first
 * query parameter, so skill parameters must join with "&" when it is set and with "?" when it is
 * not.
 */
fun toSkillWeb(context: Context, skill: MasterSkillStatus?) {
    val isHideNav = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_master_skill_need_hide_bar", false)
    val url = if (ArkValue.isTestEnv()) {
        "http://test.skill-site.example/auth_h5/app/test/master.html"
    } else {
        "https://skill-site.example/auth_h5/app/master.html"
    }
    // For example, with the flag on and a skill, the query becomes
    // "?hideBar=1&submit_type=4&skill_id=…&skill_name=…". With the flag off, it starts at
    // "?submit_type=4". With a null skill, only the hideBar part, if any, is added.
    var result = if (isHideNav) "$url?hideBar=1" else url
    if (null != skill){
        if(isHideNav){
            // Skill name is appended URL-encoded from tBase.sName.
            result += "&submit_type=4&skill_id=${skill.tStat.iSkillId}&skill_name=${Uri.encode(skill.tBase.sName)}"
        }else{
            result += "?submit_type=4&skill_id=${skill.tStat.iSkillId}&skill_name=${Uri.encode(skill.tBase.sName)}"
        }
    }
    RouterHelper.web(context, result, false)
}
