/*
 * Binds each MsgCommAction entry in a multitype list to a row with an icon, a title and a divider
 * above it. Tapping the row opens the entry's sAction through the springboard service and reports
 * a click event tagged with its title. onCreateViewHolder inflates the row without attaching it to
 * parent, and ViewHolder looks up its three child views once at creation. onBindViewHolder then
 * only fills content and visibility for each item.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ServiceCenter2
import com.duowan.HUYA.MsgCommAction
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import me.drakeet.multitype.ItemViewBinder

class MsgCommViewBinder(val activity: Activity) : ItemViewBinder<MsgCommAction, MsgCommViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: MsgCommAction) {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) while an adapter update is pending,
        // and -1 passes the non-zero test below just as a later row does.
        val position = holder.adapterPosition
        val divider = holder.divider
        // the first item shows no divider
        (position != 0).so {
            divider.visibility = View.VISIBLE
            divider
        } ?: divider.run {
            visibility = View.GONE
        }
        ImageLoader.getInstance().displayImage(item.sIcon, holder.icon)
        holder.detail.text = item.sActionTitle
        // The handler is registered on every bind with the currently bound item captured, so a
        // recycled row opens and reports its present action rather than an earlier one.
        holder.itemView.onSingleClick {
            ServiceCenter2.getService(ISpringBoard::class.java).iStart(activity, item.sAction)
            ServiceCenter2.getService(IReportModule::class.java).event("Click/NoticeCenter/SystemDefinedMessages", item.sActionTitle)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MsgCommViewBinder.ViewHolder {
        return MsgCommViewBinder.ViewHolder(inflater.inflate(2131494604, parent, false))
    }

    /**
     * The default arguments resolve the views once per holder; detail is found as KiwiText but
     * exposed as TextView, which is all the binder needs to set its text.
     */
    class ViewHolder(
        view: View,
        val icon: KiwiImageView = view.findViewById<KiwiImageView>(R.id.action_icon),
        val detail: TextView = view.findViewById<KiwiText>(R.id.action_detail),
        val divider: View = view.findViewById<View>(R.id.action_divider)
    ) : RecyclerView.ViewHolder(view)
}
