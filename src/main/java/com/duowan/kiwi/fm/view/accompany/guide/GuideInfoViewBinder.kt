/*
 * Multitype item binder that shows ACGuideSkillInfo items in a RecyclerView. onCreateViewHolder
 * inflates the skill item layout. ViewHolder looks up the icon and name views once, through its
 * default constructor arguments. onBindViewHolder loads the item's icon through ImageLoader and
 * sets its name text.
 */
package com.duowan.kiwi.fm.view.accompany.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.ACGuideSkillInfo
import com.duowan.biz.util.image.ImageLoader
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import me.drakeet.multitype.ItemViewBinder

class GuideInfoViewBinder : ItemViewBinder<ACGuideSkillInfo, GuideInfoViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: ACGuideSkillInfo) {
        ImageLoader.getInstance().displayImage(item.sIcon, holder.skillIcon)
        holder.skillName.text = item.sName
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val viewRoot = inflater.inflate(R.layout.accompany_guide_skill_item, parent, false)
        return ViewHolder(viewRoot)
    }

    class ViewHolder(
        view: View,
        val skillIcon: KiwiImageView = view.findViewById(R.id.accompany_guide_skill_icon),
        val skillName: TextView = view.findViewById<KiwiText>(R.id.accompany_guide_skill_name)
    ) : RecyclerView.ViewHolder(view)

}
