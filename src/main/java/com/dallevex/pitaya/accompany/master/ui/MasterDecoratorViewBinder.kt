/*
 * Shows a MasterInfoDecorator as one row in a multitype recycler list. onCreateViewHolder inflates
 * the decorator layout, and onBindViewHolder writes the item's decorateText into that layout's
 * text view.
 */
package com.dallevex.pitaya.accompany.master.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.core.ViewInflater

import com.dallevex.pitaya.accompany.api.domain.MasterInfoDecorator
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder

import me.drakeet.multitype.ItemViewBinder

class MasterDecoratorViewBinder : ItemViewBinder<MasterInfoDecorator, CommonRecyclerViewHolder>() {
    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: MasterInfoDecorator) {
        // The safe call skips binding if the view lookup returns null. The cast throws if the view
        // found is not a TextView.
        holder.holder.getView<View>(R.id.tv_decorator_text)?.run {
            this as TextView
            text = item.decorateText
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(ViewInflater.inflate(inflater.context, parent, R.layout.view_holder_master_decorator))
    }

}
